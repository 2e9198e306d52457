// Part of the backend stand-in (see Backend): the study centre's lists of a user's courses: those that a paid order of
// theirs holds and the free ones they have taken (a study record on them), filtered, sorted and a page at a time, or
// grouped by how far the user has got. Progress is the study records' learned sections; the last study time, the
// player's watch records; a bought course closes when its order runs out (Lives.expire).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StudyCenter {
    private StudyCenter() {}

    static void register(Backend b) {
        long now0 = System.currentTimeMillis() / 1000;   // the seed's live times are seconds from the start of the server
        // my courses: filtered by kind, category, subject, progress and whether they are closed; the last studied or the
        // last bought first
        b.route("port/ucenter/get_myvideo_list_all22", r -> {
            String uid = r.get("uid");
            if (Accounts.find(b.table("users"), "uid", uid) == null) return Backend.answer(0, "请先登录", null);
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(b, uid)) {
                JsonObject row = row(b, c, uid, now0);
                long expire = Long.parseLong(Lives.expire(b, uid, c));
                if (!matches(r.get("kctype"), row.get("kctype").getAsString())
                        || !matches(r.get("category"), "") && !Courses.parents(b, c).contains(r.get("category"))   // a course's own categories and those above
                        || !matches(r.get("subject"), text(c, "subject"))
                        || !matches(r.get("study_rate"), row.get("learned_count").getAsInt() == 0 ? "1" : "2")
                        || !matches(r.get("expire"), expire < now ? "1" : "2")) continue;
                row.addProperty("expire", expire < now);
                if (!row.has("last_opened_section")) row.add("last_opened_section", new JsonObject());
                row.getAsJsonObject("last_opened_section").addProperty("last_study_time", lastStudied(b, uid, text(c, "id")));
                rows.add(row);
            }
            boolean byPurchase = "purchase".equals(r.get("orderby"));
            rows.sort((x, y) -> Long.compare(byPurchase ? boughtAt(b, uid, text(y, "id")) : studied(y), byPurchase ? boughtAt(b, uid, text(x, "id")) : studied(x)));
            int page = Integer.parseInt(r.params.getOrDefault("page", "1"));
            int size = Integer.parseInt(r.params.getOrDefault("pagesize", "10"));
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) pageRows.add(rows.get(i));
            JsonObject a = Backend.answer(1, "成功", pageRows);
            a.addProperty("total_count", rows.size());
            return a;
        });
        // my courses by the stage the user has reached in them: started, not started, finished
        b.route("port/ucenter/get_mine_video_list", r -> {
            String uid = r.get("uid");
            if (Accounts.find(b.table("users"), "uid", uid) == null) return Backend.answer(0, "请先登录", null);
            Map<String, JsonArray> stages = new LinkedHashMap<>();
            for (String name : new String[]{"正在学习", "还未开始", "已经学完"}) stages.put(name, new JsonArray());
            for (JsonObject c : mine(b, uid)) {
                JsonObject row = row(b, c, uid, now0);
                int learned = row.get("learned_count").getAsInt(), total = row.get("total_count").getAsInt();
                stages.get(learned == 0 ? "还未开始" : learned < total ? "正在学习" : "已经学完").add(row);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> e : stages.entrySet()) {
                if (e.getValue().size() == 0) continue;
                JsonObject stage = new JsonObject();
                stage.addProperty("name", e.getKey());
                stage.add("list", e.getValue());
                data.add(stage);
            }
            return Backend.answer(1, "成功", data);
        });
    }

    /** The user's courses: held by a paid order of theirs, or free and taken (a study record on them). */
    private static List<JsonObject> mine(Backend b, String uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean free = Double.parseDouble(text(c, "price").isEmpty() ? "0" : text(c, "price")) == 0;
            if (free ? study(b, uid, text(c, "id")) != null : !"0".equals(Lives.expire(b, uid, c))) mine.add(c);
        }
        return mine;
    }

    /** The course as the study centre lists it, with the user's progress and its lives' times. */
    private static JsonObject row(Backend b, JsonObject c, String uid, long now0) {
        JsonArray sections = c.has("sections") ? c.getAsJsonArray("sections") : new JsonArray();
        JsonObject study = study(b, uid, text(c, "id"));
        JsonArray learned = study == null ? new JsonArray() : study.getAsJsonArray("learned");
        JsonObject row = new JsonObject();
        row.add("id", c.get("id"));
        row.addProperty("kctype", c.has("kctype") ? text(c, "kctype") : "1");
        row.add("video_title", c.get("title"));
        row.addProperty("imgurl", text(c, "image"));
        row.addProperty("learned_count", learned.size());
        row.addProperty("total_count", sections.size());
        JsonArray teachers = new JsonArray();
        JsonObject t = Accounts.find(b.table("teachers"), "id", text(c, "teacher"));
        if (t != null) {
            JsonObject name = new JsonObject();
            name.add("name", t.get("name"));
            teachers.add(name);
        }
        row.add("teachers", teachers);
        JsonObject live = live(b, c, now0);
        row.addProperty("broadcast_time", String.valueOf(live == null ? 0 : now0 + live.get("starts_in").getAsLong()));
        row.addProperty("broadcast_endtime", String.valueOf(live == null ? 0 : now0 + live.get("ends_in").getAsLong()));
        row.addProperty("live_playback_url", live == null ? "" : text(live, "live_playback_url"));
        if (learned.size() > 0) {
            JsonObject s = Accounts.find(sections, "id", learned.get(learned.size() - 1).getAsString());
            if (s != null) {
                int order = 0;
                for (JsonElement e : sections) {
                    if (e.getAsJsonObject().get("chapter").getAsInt() == s.get("chapter").getAsInt()) order++;
                    if (e == s) break;
                }
                JsonObject last = new JsonObject();
                last.addProperty("chapter_order", text(s, "chapter"));
                last.addProperty("order", String.valueOf(order));
                last.add("video_title", s.get("title"));
                row.add("last_opened_section", last);
            }
        }
        return row;
    }

    private static JsonObject study(Backend b, String uid, String kid) {
        for (JsonElement e : b.table("study")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "uid").equals(uid) && text(s, "kid").equals(kid)) return s;
        }
        return null;
    }

    /** When the user last watched the course (its latest watch record), or 0. */
    private static long lastStudied(Backend b, String uid, String kid) {
        long last = 0;
        JsonArray records = b.table("watch_records");
        for (JsonElement e : records == null ? new JsonArray() : records) {
            JsonObject w = e.getAsJsonObject();
            if (text(w, "uid").equals(uid) && text(w, "kid").equals(kid)) last = Math.max(last, Long.parseLong(text(w, "studytime")));
        }
        return last;
    }

    /** When the user's latest paid order holding the course was made, or 0. */
    private static long boughtAt(Backend b, String uid, String kid) {
        return Math.max(0, Orders.paidAt(b, Accounts.find(b.table("users"), "uid", uid), kid));
    }

    /** The course's live on the air or next to come, else the last one (null when it has none). */
    static JsonObject live(Backend b, JsonObject c, long now0) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject live = null;
        for (JsonElement e : b.table("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (!text(l, "kid").equals(text(c, "id"))) continue;
            if (live == null) { live = l; continue; }
            boolean was = over(live, now0, now), is = over(l, now0, now);
            long start = l.get("starts_in").getAsLong(), chosen = live.get("starts_in").getAsLong();
            if (was && !is || was == is && (is ? start > chosen : start < chosen)) live = l;
        }
        return live;
    }

    private static boolean over(JsonObject live, long now0, long now) {
        return now0 + live.get("ends_in").getAsLong() <= now;
    }

    private static long studied(JsonObject row) {
        return row.getAsJsonObject("last_opened_section").get("last_study_time").getAsLong();
    }

    /** A filter left empty takes all. */
    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
