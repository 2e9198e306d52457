// Part of the backend stand-in (see Backend): downloads for offline viewing. The sections of a course with what may be
// downloaded (a bought course's sections that allow it), the video files of the download host (dl.video-school.example,
// /videos/<course>/<video>.tmp, with Range for a resumed download) and the files of live replays for the Gensee
// downloader's stand-in. A file's bytes are derived from its id, so that a test can compare what arrived.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Downloads {
    private Downloads() {}

    /** The bytes of the video (or replay) with this id: a few hundred KB, the same each time. */
    public static byte[] file(String id) {
        Random random = new Random(id.hashCode());
        byte[] bytes = new byte[300_000 + random.nextInt(50_000)];
        random.nextBytes(bytes);
        return bytes;
    }

    static void register(Backend b) {
        // the chapters and sections of a course (Lives answers for a course with lives and hands the others here)
        b.route("port/video2/get_video_zhanglist2", r -> {
            JsonObject course = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (course == null) return Backend.answer(0, "课程不存在", null);
            Map<String, JsonObject> dirs = new LinkedHashMap<>();
            for (JsonElement e : course.getAsJsonArray("sections")) {
                JsonObject s = e.getAsJsonObject();
                String expire = Lives.expire(b, r.params.getOrDefault("uid", "0"), course, s.get("id").getAsString());
                boolean bought = !expire.equals("0");
                String chapter = s.get("chapter").getAsString();
                JsonObject dir = dirs.get(chapter);
                if (dir == null) {
                    dir = new JsonObject();
                    dir.addProperty("id", course.get("id").getAsString() + "0" + chapter);
                    JsonObject named = course.has("chapters") ? Accounts.find(course.getAsJsonArray("chapters"), "order", chapter) : null;
                    dir.addProperty("video_title", named != null ? named.get("title").getAsString() : "第" + chapter + "章");
                    dir.addProperty("order", chapter);
                    dir.add("jielist", new JsonArray());
                    dirs.put(chapter, dir);
                }
                JsonObject jie = new JsonObject();
                jie.add("id", s.get("id"));
                jie.add("video_id", s.get("vid"));
                jie.add("video_title", s.get("title"));
                jie.addProperty("order", String.valueOf(dir.getAsJsonArray("jielist").size() + 1));
                jie.addProperty("duration", String.valueOf(s.get("duration").getAsInt()));
                jie.addProperty("expire_time", expire);
                jie.addProperty("isBuy", bought ? 1 : 0);
                jie.addProperty("isStudy", bought || s.get("free").getAsInt() == 1 ? 1 : 0);
                jie.addProperty("is_single_buy", 0);
                jie.add("allow_download", s.get("allow_download"));
                dir.getAsJsonArray("jielist").add(jie);
            }
            JsonObject data = new JsonObject();
            data.addProperty("kctype", "1");
            JsonArray dir = new JsonArray();
            dirs.values().forEach(dir::add);
            data.add("dir", dir);
            JsonObject price = new JsonObject();
            price.addProperty("can_buy_section", 0);
            data.add("priceDetail", price);
            return Backend.answer(1, "成功", data);
        });
        // the video files of each course's sections, from the byte that a Range asks for
        for (JsonElement c : b.table("courses")) {
            JsonObject course = c.getAsJsonObject();
            if (!course.has("sections")) continue;
            b.route("videos/" + course.get("id").getAsString() + "/*", r -> {
                String name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\.tmp$", "");
                for (JsonElement e : course.getAsJsonArray("sections")) {
                    if (e.getAsJsonObject().get("vid").getAsString().equals(name)) return range(file(name), r.headers.get("Range"));
                }
                return Backend.answer(0, "文件不存在", null);
            });
        }
        // the file of a live's replay, for the Gensee downloader
        b.route("gensee/vod/download", r -> {
            JsonObject live = Accounts.find(b.table("lives"), "vod_id", r.get("vod_id"));
            if (live == null) return Backend.answer(0, "回放不存在", null);
            return range(file(r.get("vod_id")), r.headers.get("Range"));
        });
    }

    /** The part of the file that a Range header ("bytes=from-to", to inclusive and clamped) asks for; all of it without one. */
    static byte[] range(byte[] bytes, String range) {
        // A suffix range such as "bytes=-500" does not match here and gets the whole file, where a
        // server that follows HTTP sends the last 500 bytes. A start at or past the end gives an
        // empty body rather than HTTP's 416.
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) return bytes;
        int from = (int) Math.min(Long.parseLong(m.group(1)), bytes.length);
        int to = m.group(2).isEmpty() ? bytes.length : (int) Math.min(Long.parseLong(m.group(2)) + 1, bytes.length);
        return Arrays.copyOfRange(bytes, from, Math.max(from, to));
    }
}
