// Part of the backend stand-in (see Backend): live classes over the seeded lives (live sections of courses), with the notes,
// watch records, feedback and comments that the live screens send; and the stand-in of the live-class service (Gensee) that
// the com.gensee stand-in talks to (paths gensee/...): rooms that are joined with the course's client token, keep the chat
// sent in them and count the answers to their votes, and recordings with the chat recorded in them.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Lives {
    private Lives() {}

    /** A bought course stays open this long after its order. */
    static final long VALID_SECONDS = 730L * 24 * 3600;
    /** The live-class service's user ids are the app's uid plus this. */
    static final long GENSEE_UID = 1000000000L;

    static void register(Backend b) {
        long now0 = System.currentTimeMillis() / 1000;   // the seed's times are seconds from the start of the server
        for (String t : new String[]{"notes", "watch_records", "feedback"}) {
            if (b.table(t) == null) b.seed.add(t, new JsonArray());
        }
        JsonArray notes = b.table("notes"), records = b.table("watch_records"), feedback = b.table("feedback");
        Map<String, Map<String, String>> rooms = new HashMap<>();   // room number -> (live-class uid -> name) of who is in

        // a course's live catalogue: chapters with their lives, whether the user may watch them, and what they watched
        Backend.Handler lessons = b.routes.get("port/video2/get_video_zhanglist2");
        b.route("port/video2/get_video_zhanglist2", r -> {
            JsonObject course = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (lessons != null && (course == null || Accounts.find(b.table("lives"), "kid", course.get("id").getAsString()) == null)) {
                return lessons.handle(r);
            }
            if (course == null) return Backend.answer(0, "课程不存在", null);
            String uid = r.params.getOrDefault("uid", "0");
            String expire = expire(b, uid, course);
            Map<String, JsonObject> dirs = new LinkedHashMap<>();
            for (JsonElement e : b.table("lives")) {
                JsonObject live = e.getAsJsonObject();
                if (!live.get("kid").getAsString().equals(course.get("id").getAsString())) continue;
                JsonObject dir = dirs.get(live.get("zid").getAsString());
                if (dir == null) {
                    dir = new JsonObject();
                    dir.add("id", live.get("zid"));
                    dir.add("video_title", live.get("chapter"));
                    dir.addProperty("order", String.valueOf(dirs.size() + 1));
                    dir.add("jielist", new JsonArray());
                    dirs.put(live.get("zid").getAsString(), dir);
                }
                JsonObject jie = new JsonObject();
                jie.add("id", live.get("id"));
                jie.add("video_id", live.get("id"));
                jie.add("video_title", live.get("title"));
                jie.addProperty("order", String.valueOf(dir.getAsJsonArray("jielist").size() + 1));
                JsonObject teacher = Accounts.find(b.table("teachers"), "id", live.get("teacher").getAsString());
                jie.addProperty("teacher_name", teacher == null ? "" : teacher.get("name").getAsString());
                long start = now0 + live.get("starts_in").getAsLong(), end = now0 + live.get("ends_in").getAsLong();
                jie.addProperty("duration", String.valueOf(end - start));
                jie.addProperty("broadcast_time", String.valueOf(start));
                jie.addProperty("broadcast_endtime", String.valueOf(end));
                jie.add("live_playback_url", live.get("live_playback_url"));
                jie.add("live_room_id", live.get("live_room_id"));
                jie.add("live_sdk_id", live.get("live_sdk_id"));
                jie.addProperty("expire_time", expire);
                jie.addProperty("isBuy", expire.equals("0") ? 0 : 1);
                jie.addProperty("is_single_buy", 0);
                JsonObject last = null;
                for (JsonElement re : records) {
                    JsonObject rec = re.getAsJsonObject();
                    if (rec.get("uid").getAsString().equals(uid) && rec.get("jid").getAsString().equals(live.get("id").getAsString())) last = rec;
                }
                JsonObject study = new JsonObject();   // empty before any record: the catalogues read it for each lesson
                if (last != null) {
                    study.add("id", last.get("id"));
                    study.add("video_to", last.get("video_to"));
                    study.add("endtime", last.get("endtime"));
                }
                jie.add("study", study);
                dir.getAsJsonArray("jielist").add(jie);
            }
            JsonObject data = new JsonObject();
            data.addProperty("kctype", "2");
            JsonArray dir = new JsonArray();
            dirs.values().forEach(dir::add);
            data.add("dir", dir);
            JsonObject price = new JsonObject();
            price.addProperty("can_buy_section", 0);
            data.add("priceDetail", price);
            return Backend.answer(1, "成功", data);
        });

        // a course's comments (evaluations): those of one user when uid is given, else a page of them all
        serve(b, "port/video/get_comments", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("evaluations")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("kid").getAsString().equals(r.get("kid"))) continue;
                if (r.get("uid") != null && !c.get("uid").getAsString().equals(r.get("uid"))) continue;
                JsonObject user = Accounts.find(b.table("users"), "uid", c.get("uid").getAsString());
                JsonObject row = new JsonObject();
                row.add("uname", user == null ? null : user.get("uname"));
                row.add("headimg", user == null ? null : user.get("userface"));
                row.add("content", c.get("content"));
                row.add("score", c.get("score"));
                row.add("ctime", c.get("ctime"));
                list.add(row);
            }
            return Backend.answer(1, "成功", page(list, r, "page_index", "page_size"));
        });

        // notes: a learner's note on a section is kept; a course's list shows the notes made public, newest first
        serve(b, "port/video/add_new_note", r -> {
            if (Accounts.find(b.table("users"), "uid", r.get("uid")) == null) return Backend.answer(0, "请先登录", null);
            if (Accounts.find(b.table("courses"), "id", r.get("kid")) == null) return Backend.answer(0, "课程不存在", null);
            if (r.get("note") == null || r.get("note").trim().isEmpty()) return Backend.answer(0, "笔记不能为空", null);
            JsonObject note = new JsonObject();
            note.addProperty("id", String.valueOf(notes.size() + 1));
            for (String k : new String[]{"uid", "kid", "zid", "jid", "note"}) note.addProperty(k, r.params.getOrDefault(k, ""));
            note.addProperty("is_open", r.params.getOrDefault("is_open", "0"));
            note.addProperty("video_time_sec", r.params.getOrDefault("video_time_sec", "0"));
            note.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            notes.add(note);
            return Backend.answer(1, "添加成功", null);
        });
        Backend.Handler noteList = b.routes.get("port/video2/get_note_list");
        b.route("port/video2/get_note_list", r -> {
            if (noteList != null) {
                JsonObject a = (JsonObject) noteList.handle(r);
                JsonArray shown = new JsonArray();
                for (JsonElement e : a.getAsJsonObject("data").getAsJsonArray("notes")) {
                    JsonObject n = Accounts.find(notes, "id", e.getAsJsonObject().get("id").getAsString());
                    if (n != null && n.get("is_open").getAsString().equals("1")) shown.add(e);
                }
                a.getAsJsonObject("data").add("notes", shown);
                return a;
            }
            JsonArray list = new JsonArray();
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject n = notes.get(i).getAsJsonObject();
                if (!n.get("kid").getAsString().equals(r.get("kid")) || !n.get("is_open").getAsString().equals("1")) continue;
                JsonObject live = Accounts.find(b.table("lives"), "id", n.get("jid").getAsString());
                JsonObject user = Accounts.find(b.table("users"), "uid", n.get("uid").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", n.get("id"));
                row.add("note_description", n.get("note"));
                row.addProperty("screenshot", "");
                row.add("ctime", n.get("ctime"));
                row.addProperty("video_title", live == null ? "" : live.get("title").getAsString());
                row.add("video_time_sec", n.get("video_time_sec"));
                JsonObject u = new JsonObject();
                u.add("uname", user == null ? null : user.get("uname"));
                u.add("headimg", user == null ? null : user.get("userface"));
                row.add("user", u);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("notes", page(list, r, "page", "pagesize"));
            return Backend.answer(1, "成功", data);
        });

        // watch records (base64 of a JSON list of {kid, zid, jid, studytime, endtime, ...}): kept for the user
        Backend.Handler studied = b.routes.get("port/video/upload_watch_records");
        b.route("port/video/upload_watch_records", r -> {
            if (Accounts.find(b.table("users"), "uid", r.get("uid")) == null) return Backend.answer(0, "用户不存在", null);
            JsonArray list;
            try {
                String json = new String(Base64.getMimeDecoder().decode(r.params.getOrDefault("records", "")), StandardCharsets.UTF_8);
                list = JsonParser.parseString(json).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.answer(0, "记录格式错误", null);
            }
            for (JsonElement e : list) {
                JsonObject rec = e.getAsJsonObject();
                if (!rec.has("kid") || !rec.has("jid") || !rec.has("studytime") || !rec.has("endtime")) return Backend.answer(0, "记录格式错误", null);
                if (!ofCourse(b, rec.get("kid").getAsString(), rec.get("jid").getAsString())) return Backend.answer(0, "没有这一节", null);
            }
            if (studied != null) return studied.handle(r);
            for (JsonElement e : list) {
                JsonObject rec = e.getAsJsonObject().deepCopy();
                rec.addProperty("uid", r.get("uid"));
                rec.addProperty("id", String.valueOf(records.size() + 1));
                if (!rec.has("video_to")) rec.add("video_to", rec.get("endtime"));
                records.add(rec);
            }
            return Backend.answer(1, "上传成功", null);
        });

        // feedback (on leaving a live, or from the feedback page): kept as sent
        serve(b, "port/comment/do_feedback_add", r -> {
            if (r.get("txt") == null || r.get("txt").trim().isEmpty()) return Backend.answer(0, "反馈内容不能为空", null);
            JsonObject f = new JsonObject();
            r.params.forEach(f::addProperty);
            feedback.add(f);
            return Backend.answer(1, "反馈成功", null);
        });

        // --- the live-class service (Gensee)
        b.route("gensee/join", r -> {
            JsonObject live = Accounts.find(b.table("lives"), "live_room_id", r.get("number"));
            if (live == null) return room(false, -104);
            JsonObject course = Accounts.find(b.table("courses"), "id", live.get("kid").getAsString());
            if (!course.has("live_student_client_token") || !course.get("live_student_client_token").getAsString().equals(r.get("pwd"))) {
                return room(false, -108);
            }
            rooms.computeIfAbsent(r.get("number"), k -> new LinkedHashMap<>()).put(r.get("uid"), r.get("name"));
            long now = System.currentTimeMillis() / 1000;
            JsonObject a = room(true, 0);
            a.addProperty("name", r.get("name"));
            a.addProperty("on_air", now >= now0 + live.get("starts_in").getAsLong() && now < now0 + live.get("ends_in").getAsLong());
            JsonArray open = new JsonArray();
            for (JsonElement v : live.has("votes") ? live.getAsJsonArray("votes") : new JsonArray()) {
                JsonObject vote = v.getAsJsonObject();
                if (!voters(vote).has(r.get("uid"))) open.add(vote(vote, null, false));
            }
            a.add("votes", open);
            return a;
        });
        b.route("gensee/leave", r -> {
            Map<String, String> in = rooms.get(r.get("number"));
            return room(in != null && in.remove(r.get("uid")) != null, 0);
        });
        b.route("gensee/chat", r -> {
            Map<String, String> in = rooms.get(r.get("number"));
            if (in == null || !in.containsKey(r.get("uid")) || r.get("content") == null || r.get("content").isEmpty()) return room(false, 0);
            JsonObject live = Accounts.find(b.table("lives"), "live_room_id", r.get("number"));
            if (!live.has("room_chat")) live.add("room_chat", new JsonArray());
            JsonObject msg = new JsonObject();
            msg.addProperty("id", r.get("id"));
            msg.addProperty("uid", Long.parseLong(r.get("uid")));
            msg.addProperty("sender", in.get(r.get("uid")));
            msg.addProperty("content", r.get("content"));
            msg.addProperty("rich", r.params.getOrDefault("rich", r.get("content")));
            msg.addProperty("role", 8);
            msg.addProperty("time", System.currentTimeMillis());
            live.getAsJsonArray("room_chat").add(msg);
            JsonObject a = room(true, 0);
            a.add("msg", msg);
            return a;
        });
        // answers to a vote: each question of the vote answered (one answer to a single choice, some to a multiple choice,
        // words to a text question), once per user; the counts then go back as the results
        b.route("gensee/vote", r -> {
            Map<String, String> in = rooms.get(r.get("number"));
            JsonObject live = Accounts.find(b.table("lives"), "live_room_id", r.get("number"));
            if (in == null || !in.containsKey(r.get("uid")) || live == null || !live.has("votes")) return room(false, 0);
            JsonObject sent = JsonParser.parseString(r.get("vote")).getAsJsonObject();
            JsonObject vote = Accounts.find(live.getAsJsonArray("votes"), "id", sent.get("id").getAsString());
            if (vote == null || voters(vote).has(r.get("uid"))) return room(false, 0);
            JsonObject chosen = new JsonObject();
            for (JsonElement qe : vote.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                JsonObject answered = Accounts.find(sent.getAsJsonArray("questions"), "id", q.get("id").getAsString());
                if (answered == null) return room(false, 0);
                JsonArray ids = answered.getAsJsonArray("answers");
                String type = q.get("type").getAsString();
                if (type.equals("text") ? !answered.has("text") || answered.get("text").getAsString().trim().isEmpty()
                        : ids.size() == 0 || type.equals("single") && ids.size() > 1) return room(false, 0);
                for (JsonElement id : ids) {
                    if (Accounts.find(q.getAsJsonArray("answers"), "id", id.getAsString()) == null) return room(false, 0);
                }
                chosen.add(q.get("id").getAsString(), type.equals("text") ? answered.get("text") : ids);
            }
            for (JsonElement qe : vote.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                if (q.get("type").getAsString().equals("text")) continue;
                for (JsonElement id : chosen.getAsJsonArray(q.get("id").getAsString())) {
                    JsonObject answer = Accounts.find(q.getAsJsonArray("answers"), "id", id.getAsString());
                    answer.addProperty("total", (answer.has("total") ? answer.get("total").getAsInt() : 0) + 1);
                }
            }
            voters(vote).add(r.get("uid"), chosen);
            JsonObject a = room(true, 0);
            a.add("result", vote(vote, chosen, true));
            return a;
        });
        b.route("gensee/vod", r -> {
            JsonObject live = r.get("vod_id") != null ? Accounts.find(b.table("lives"), "vod_id", r.get("vod_id"))
                    : Accounts.find(b.table("lives"), "live_playback_url", r.get("number"));
            if (live == null || !live.has("vod_id")) return room(false, -104);
            JsonObject a = room(true, 0);
            a.add("vod_id", live.get("vod_id"));
            a.addProperty("duration", live.get("duration").getAsLong() * 1000);
            a.addProperty("start", (now0 + live.get("starts_in").getAsLong()) * 1000);
            JsonArray chat = new JsonArray();
            for (JsonElement e : live.getAsJsonArray("chat")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("time", m.get("time").getAsLong() * 1000);
                chat.add(m);
            }
            a.add("chat", chat);
            return a;
        });
    }

    /** The expiry of the user's access to the course ("0": not bought): a paid order holds it, or it is free. */
    static String expire(Backend b, String uid, JsonObject course) {
        return expire(b, uid, course, course.get("id").getAsString());
    }

    /** The same for a part of the course (a section), which an order of the section itself also holds (Orders.has). */
    static String expire(Backend b, String uid, JsonObject course, String id) {
        if (Double.parseDouble(course.get("price").getAsString()) == 0) return "4102444800";
        long at = Orders.paidAt(b, Accounts.find(b.table("users"), "uid", uid), id);
        return at < 0 ? "0" : String.valueOf(at + VALID_SECONDS);
    }

    /** Serves the path unless another part of the stand-in serves it already (the same table, the same fields). */
    private static void serve(Backend b, String path, Backend.Handler h) {
        if (!b.routes.containsKey(path)) b.route(path, h);
    }

    /** Whether the section (a live, or a lesson) is one of the course's. */
    static boolean ofCourse(Backend b, String kid, String jid) {
        JsonObject course = Accounts.find(b.table("courses"), "id", kid);
        if (course == null) return false;
        JsonObject live = Accounts.find(b.table("lives"), "id", jid);
        return live != null && live.get("kid").getAsString().equals(kid) || Accounts.find(course.getAsJsonArray("sections"), "id", Video.seeded(b, jid) == null ? jid : Video.seeded(b, jid)) != null;
    }

    private static JsonArray page(JsonArray all, Backend.Req r, String pageKey, String sizeKey) {
        if (r.get(pageKey) == null) return all;
        int page = Integer.parseInt(r.get(pageKey));
        int size = Integer.parseInt(r.params.getOrDefault(sizeKey, "10"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        return rows;
    }

    private static JsonObject room(boolean ok, int err) {
        JsonObject a = new JsonObject();
        a.addProperty("ok", ok);
        if (!ok) a.addProperty("err", err);
        return a;
    }

    private static JsonObject voters(JsonObject vote) {
        if (!vote.has("voters")) vote.add("voters", new JsonObject());
        return vote.getAsJsonObject("voters");
    }

    /** A vote as the service hands it on: with the counts when the results are published, and this user's choices. */
    private static JsonObject vote(JsonObject vote, JsonObject chosen, boolean result) {
        JsonObject v = vote.deepCopy();
        v.remove("voters");
        v.addProperty("publish_result", result);
        for (JsonElement qe : v.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            if (chosen != null && chosen.get(q.get("id").getAsString()).isJsonPrimitive()) q.add("answer", chosen.get(q.get("id").getAsString()));
            List<String> mine = new ArrayList<>();
            if (chosen != null && chosen.get(q.get("id").getAsString()).isJsonArray()) {
                chosen.getAsJsonArray(q.get("id").getAsString()).forEach(id -> mine.add(id.getAsString()));
            }
            for (JsonElement ae : q.has("answers") ? q.getAsJsonArray("answers") : new JsonArray()) {
                JsonObject a = ae.getAsJsonObject();
                if (!result) a.addProperty("total", 0);
                a.addProperty("chosen", mine.contains(a.get("id").getAsString()));
            }
        }
        return v;
    }
}
