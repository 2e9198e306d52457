// Part of the backend stand-in (see Backend): video lessons over the seeded courses and their sections. A course's
// catalogue (chapters and sections) says which sections the user may play: all of a free course, a section marked
// free, and what a paid order of theirs holds (Orders.has); the rest is not bought. Watch records that the player
// submits are kept (table watch_records) and a section's last one is where it continues. A section's handouts come
// from the table section_handouts. The app has a section's id as a number: the seeded id with its "-" read as "0" (11-1 is
// 1101); a chapter's id is the course's id and the chapter's number (111).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Video {
    private Video() {}

    static final String NEVER = "4102444800";

    static void register(Backend b) {
        for (String t : new String[]{"watch_records", "section_handouts"}) {
            if (b.table(t) == null) b.seed.add(t, new JsonArray());
        }

        // the lesson catalogue of a course: chapters with their sections, bought or not, and where the user left off
        b.route("port/video2/get_video_zhanglist2", r -> {
            JsonObject course = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (course == null || !course.has("sections")) return Backend.answer(0, "课程不存在", null);
            String uid = r.params.getOrDefault("uid", "0");
            JsonObject user = Accounts.find(b.table("users"), "uid", uid);
            boolean freeCourse = Double.parseDouble(course.get("price").getAsString()) == 0;
            String courseExpire = Lives.expire(b, uid, course);
            long now = System.currentTimeMillis() / 1000;
            JsonArray dirs = new JsonArray();
            JsonObject dir = null;
            for (JsonElement e : course.getAsJsonArray("sections")) {
                JsonObject s = e.getAsJsonObject();
                String chapter = s.get("chapter").getAsString();
                if (dir == null || !dir.get("order").getAsString().equals(chapter)) {
                    dir = new JsonObject();
                    dir.addProperty("id", course.get("id").getAsString() + chapter);
                    JsonObject ch = course.has("chapters") ? Accounts.find(course.getAsJsonArray("chapters"), "order", chapter) : null;
                    dir.addProperty("video_title", ch != null ? ch.get("title").getAsString() : "第" + chapter + "章");
                    dir.addProperty("order", chapter);
                    dir.add("jielist", new JsonArray());
                    dirs.add(dir);
                }
                String sid = s.get("id").getAsString();
                boolean free = freeCourse || s.has("free") && s.get("free").getAsInt() == 1;
                String expire = free ? NEVER : !"0".equals(courseExpire) ? courseExpire
                        : user != null && Orders.has(b, user, sid) ? NEVER : "0";
                boolean bought = !"0".equals(expire);
                JsonObject jie = new JsonObject();
                jie.addProperty("id", number(sid));
                jie.add("video_id", s.get("vid"));
                jie.add("video_title", s.get("title"));
                jie.addProperty("order", String.valueOf(dir.getAsJsonArray("jielist").size() + 1));
                int d = s.get("duration").getAsInt();
                jie.addProperty("duration", String.format("%02d:%02d", d / 60, d % 60));
                jie.addProperty("expire_time", expire);
                jie.addProperty("expire", bought && Long.parseLong(expire) < now);
                jie.addProperty("allow_download", "1");
                jie.addProperty("isBuy", bought ? 1 : 0);
                jie.addProperty("is_single_buy", 0);
                jie.addProperty("shiti", 0);
                jie.addProperty("topic", "");
                JsonObject last = lastRecord(b, uid, sid);
                jie.addProperty("isStudy", last == null ? 0 : 1);
                JsonObject study = new JsonObject();
                study.addProperty("video_to", last == null ? "0" : last.get("video_to").getAsString());
                jie.add("study", study);
                dir.getAsJsonArray("jielist").add(jie);
            }
            JsonObject data = new JsonObject();
            data.add("dir", dirs);
            JsonObject price = new JsonObject();
            price.addProperty("can_buy_section", 0);
            data.add("priceDetail", price);
            return Backend.answer(1, "成功", data);
        });

        // watch records (base64 of a JSON list of {kid, zid, jid, studytime, endtime, video_from, video_to}): kept
        b.route("port/video/upload_watch_records", r -> {
            if (Accounts.find(b.table("users"), "uid", r.get("uid")) == null) return Backend.answer(0, "用户不存在", null);
            JsonArray list;
            try {
                list = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(r.params.getOrDefault("records", "")),
                        StandardCharsets.UTF_8)).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.answer(0, "记录格式错误", null);
            }
            JsonArray records = b.table("watch_records");
            for (JsonElement e : list) {
                JsonObject rec = e.getAsJsonObject().deepCopy();
                String sid = seeded(b, rec.get("jid").getAsString());
                if (sid != null) rec.addProperty("jid", sid);
                rec.addProperty("uid", r.get("uid"));
                if (!rec.has("video_to")) rec.add("video_to", rec.get("endtime"));
                records.add(rec);
            }
            return Backend.answer(1, "上传成功", null);
        });

        // a section's handouts
        b.route("port/video2/get_video_exercise", r -> {
            String sid = seeded(b, r.params.getOrDefault("jid", ""));
            JsonArray data = new JsonArray();
            for (JsonElement e : b.table("section_handouts")) {
                JsonObject h = e.getAsJsonObject();
                if (!h.get("jid").getAsString().equals(sid)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("jid", number(sid));
                row.addProperty("order", data.size() + 1);
                row.addProperty("porder", sid.substring(sid.indexOf('-') + 1));
                row.add("title", h.get("title"));
                data.add(row);
            }
            return Backend.answer(1, "成功", data);
        });

        // whether the user collected a section (the collections table, as the personal centre lists it)
        b.route("port/video/is_favorite2", r -> {
            String sid = seeded(b, r.params.getOrDefault("kid", ""));
            boolean yes = false;
            for (JsonElement e : b.table("collections")) {
                JsonObject f = e.getAsJsonObject();
                yes |= f.get("uid").getAsString().equals(r.get("uid")) && f.get("item_id").getAsString().equals(sid == null ? r.get("kid") : sid);
            }
            JsonObject a = Backend.answer(1, "成功", null);
            a.addProperty("data", yes);
            return a;
        });
    }

    /** The number that the app has for a seeded section id. */
    static String number(String sid) {
        return sid.replace("-", "0");
    }

    /** The seeded id of a section, from itself or from its number; null if there is none. */
    static String seeded(Backend b, String id) {
        for (JsonElement c : b.table("courses")) {
            if (!c.getAsJsonObject().has("sections")) continue;
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sections")) {
                String sid = s.getAsJsonObject().get("id").getAsString();
                if (sid.equals(id) || number(sid).equals(id)) return sid;
            }
        }
        return null;
    }

    private static JsonObject lastRecord(Backend b, String uid, String sid) {
        JsonObject last = null;
        for (JsonElement e : b.table("watch_records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("uid").getAsString().equals(uid) && rec.get("jid").getAsString().equals(sid)
                    && (last == null || rec.get("endtime").getAsLong() >= last.get("endtime").getAsLong())) last = rec;
        }
        return last;
    }
}
