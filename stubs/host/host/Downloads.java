// Part of the backend stand-in (see Backend): downloads for offline viewing. The video files of the download host
// (dl.video-school.example, /videos/<course>/<video>.tmp, with Range for a resumed download) and the files of live
// replays for the Gensee downloader's stand-in (whether a section may be downloaded is in Video's catalogue: a section's
// allow_download as seeded, and whether it is bought). A file's bytes are derived from its id, so that a test can
// compare what arrived.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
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
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) return bytes;
        int from = (int) Math.min(Long.parseLong(m.group(1)), bytes.length);
        int to = m.group(2).isEmpty() ? bytes.length : (int) Math.min(Long.parseLong(m.group(2)) + 1, bytes.length);
        return Arrays.copyOfRange(bytes, from, Math.max(from, to));
    }
}
