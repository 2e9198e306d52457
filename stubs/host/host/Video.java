// Part of the backend stand-in (see Backend): video lessons over the seeded courses and their sections. The catalogue
// of a course (Downloads': a section is bought when a paid order has it, see Orders.has, or the course is free) gets where
// the user left off each section. Watch records that the player submits are kept (table watch_records) and a
// section's last one is where it continues. A section's handouts come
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

    static void register(Backend b) {
        for (String t : new String[]{"watch_records", "section_handouts"}) {
            if (b.table(t) == null) b.seed.add(t, new JsonArray());
        }

        // a course's catalogue is Downloads' (chapters, sections, bought or not); the player needs each section's id as
        // the number the app keeps, and where the user left off it (study.video_to, from the last watch record)
        Backend.Handler sections = b.routes.get("port/video2/get_video_zhanglist2");
        b.route("port/video2/get_video_zhanglist2", r -> {
            JsonObject a = (JsonObject) sections.handle(r);
            if (a.get("flag").getAsInt() != 1) return a;
            String uid = r.params.getOrDefault("uid", "0");
            for (JsonElement d : a.getAsJsonObject("data").getAsJsonArray("dir")) {
                for (JsonElement j : d.getAsJsonObject().getAsJsonArray("jielist")) {
                    JsonObject jie = j.getAsJsonObject();
                    String sid = jie.get("id").getAsString();
                    jie.addProperty("id", number(sid));
                    if (!jie.has("allow_download") || jie.get("allow_download").isJsonNull()) jie.addProperty("allow_download", "1");
                    jie.addProperty("expire", jie.get("isBuy").getAsInt() == 1
                            && Long.parseLong(jie.get("expire_time").getAsString()) < System.currentTimeMillis() / 1000);
                    JsonObject last = lastRecord(b, uid, sid), study = new JsonObject();
                    study.addProperty("video_to", last == null ? "0" : last.get("video_to").getAsString());
                    jie.add("study", study);
                }
            }
            return a;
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
