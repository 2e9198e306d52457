// Part of the backend stand-in (see Backend): notes, after-class exercises, the learning rank and synced materials of
// course lessons (seed tables exercises, exercise_answers, topics). Notes are stored and listed by Lives (port/video/add_new_note, port/video2/get_note_list); here they
// keep the screenshot sent with them, a list asked for a lesson (its id in "kid", as MyOrderPracticeFragment asks in
// SectionPlayerActivity) shows that lesson's notes, and a lesson's note carries its chapter and section order and title.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Notes {
    private Notes() {}

    private static int shots;

    static void register(Backend b) {
        JsonArray notes = b.table("notes");

        Backend.Handler add = b.routes.get("port/video/add_new_note");
        b.route("port/video/add_new_note", r -> {
            JsonObject a = (JsonObject) add.handle(r);
            byte[] shot = r.files.get("thumbnail");
            if (a.get("flag").getAsInt() == 1 && shot != null && shot.length > 0) {
                String path = "uploads/note/" + (++shots) + ".png";
                b.route(path, q -> shot);
                notes.get(notes.size() - 1).getAsJsonObject().addProperty("screenshot", System.getProperty("dxkt.backend") + "/" + path);
            }
            return a;
        });

        Backend.Handler list = b.routes.get("port/video2/get_note_list");
        b.route("port/video2/get_note_list", r -> {
            JsonObject lesson = courseOf(b, r.get("kid"));
            JsonObject course = lesson != null ? lesson : Accounts.find(b.table("courses"), "id", r.get("kid"));
            if (course == null || !course.has("sections")) return list.handle(r);
            Map<String, String> p = new HashMap<>(r.params);
            p.put("kid", course.get("id").getAsString());
            if (lesson != null) p.remove("page");
            JsonObject a = (JsonObject) list.handle(new Backend.Req(r.path, p));
            JsonArray rows = new JsonArray();
            for (JsonElement e : a.getAsJsonObject("data").getAsJsonArray("notes")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject note = Accounts.find(notes, "id", row.get("id").getAsString());
                String jid = seeded(b, note.get("jid").getAsString());
                if (lesson != null && !jid.equals(seeded(b, r.get("kid")))) continue;
                int chapter = 0, order = 0;
                for (JsonElement s : course.getAsJsonArray("sections")) {
                    JsonObject section = s.getAsJsonObject();
                    if (section.get("chapter").getAsInt() != chapter) { chapter = section.get("chapter").getAsInt(); order = 0; }
                    order++;
                    if (!section.get("id").getAsString().equals(jid)) continue;
                    row.addProperty("video_title", section.get("title").getAsString());
                    row.addProperty("zhang_order", String.valueOf(chapter));
                    row.addProperty("jie_order", String.valueOf(order));
                    break;
                }
                if (note.has("screenshot")) row.add("screenshot", note.get("screenshot"));
                rows.add(row);
            }
            a.getAsJsonObject("data").add("notes", rows);
            return a;
        });
        exercises(b);
        rank(b);
        materials(b);
    }

    private static void exercises(Backend b) {
        // the catalogue marks the sections that have exercises (shiti 1): the players show their exercise button by it
        Backend.Handler catalogue = b.routes.get("port/video2/get_video_zhanglist2");
        if (catalogue != null) b.route("port/video2/get_video_zhanglist2", r -> {
            Object a = catalogue.handle(r);
            if (!(a instanceof JsonObject) || !((JsonObject) a).has("data")) return a;
            for (JsonElement dir : ((JsonObject) a).getAsJsonObject("data").getAsJsonArray("dir")) {
                for (JsonElement jie : dir.getAsJsonObject().getAsJsonArray("jielist")) {
                    if (questions(b, jie.getAsJsonObject().get("id").getAsString()).size() > 0) jie.getAsJsonObject().addProperty("shiti", 1);
                }
            }
            return a;
        });
        // a lesson's exercises for ExerciseActivity (its id in the path); a lesson without any: one entry of type 4,
        // which the app takes for "no exercises"
        b.route("port/video/get_in_class_exercise/*", r -> {
            JsonArray list = questions(b, r.path.substring(r.path.lastIndexOf('/') + 1));
            if (list.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("type", "4");
                list.add(none);
            }
            return Backend.answer(1, "成功", list);
        });
        // its choice questions for QuizExercisesFragment, which reads a bare list and answers by option
        b.route("port/video/get_in_class_exercise", r -> {
            JsonArray choices = new JsonArray();
            for (JsonElement q : questions(b, r.get("section_id"))) if ("1".equals(q.getAsJsonObject().get("type").getAsString())) choices.add(q);
            return choices;
        });
        // answers ({question id: option}) marked against the lesson's keys and kept for the user
        b.route("port/ucenter/commmit_in_class_exercise_answers", r -> {
            if (Accounts.find(b.table("users"), "uid", r.get("uid")) == null) return Backend.answer(0, "请先登录", null);
            JsonArray keys = questions(b, r.get("section_id"));
            int total = 0;
            for (JsonElement q : keys) if ("1".equals(q.getAsJsonObject().get("type").getAsString())) total++;
            JsonObject answers;
            try {
                answers = JsonParser.parseString(r.get("answers")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Backend.answer(0, "答案格式不对", null);
            }
            int right = 0;
            for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
                JsonObject q = Accounts.find(keys, "id", a.getKey());
                if (q == null) return Backend.answer(0, "题目不存在", null);
                if (q.get("daan").getAsString().equals(a.getValue().getAsString())) right++;
            }
            JsonArray kept = b.table("exercise_answers");
            JsonObject rec = new JsonObject();
            rec.addProperty("exerciseid", String.valueOf(kept.size() + 1));
            rec.addProperty("uid", r.get("uid"));
            rec.addProperty("section_id", r.get("section_id"));
            rec.add("answers", answers);
            rec.addProperty("right", right);
            kept.add(rec);
            JsonObject a = Backend.answer(1, "答对" + right + "/" + total + "题", null);
            a.add("exerciseid", rec.get("exerciseid"));
            return a;
        });
    }

    private static void rank(Backend b) {
        // the ten who studied longest (their watch records, as Personal counts them), with their rank and their
        // seconds a day since they joined
        b.route("port/ucenter/user_study_ranking", r -> {
            if (Accounts.find(b.table("users"), "uid", r.get("uid")) == null) return Backend.answer(0, "请先登录", null);
            List<JsonObject> rows = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : b.table("users")) {
                JsonObject u = e.getAsJsonObject();
                long seconds = Personal.studySeconds(b, u.get("uid").getAsInt(), 0, Long.MAX_VALUE);
                long days = u.has("ctime") ? (now - u.get("ctime").getAsLong()) / 86400 + 1 : 1;
                JsonObject row = new JsonObject();
                row.add("uname", u.get("uname"));
                row.add("phone", u.get("phone"));
                row.add("headimg", u.has("headimg") ? u.get("headimg") : u.get("userface"));
                row.addProperty("study_time", String.valueOf(seconds));
                row.addProperty("study_time_avg", String.valueOf(seconds / days));
                rows.add(row);
            }
            rows.sort((x, y) -> Long.compare(y.get("study_time").getAsLong(), x.get("study_time").getAsLong()));
            JsonArray top = new JsonArray();
            for (JsonObject row : rows) {
                int rank = 1;
                for (JsonObject other : rows) if (other.get("study_time").getAsLong() > row.get("study_time").getAsLong()) rank++;
                row.addProperty("rank", rank);
                if (top.size() < 10) top.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("user_top_ten", top);
            return Backend.answer(1, "成功", data);
        });
    }

    private static void materials(Backend b) {
        // a lesson's synced materials: a list for SyncDataActivity, {topics: [...]} for SynchronizationProfileFragment
        // ("" when the lesson has none, which it shows as an empty page)
        b.route("port/video/get_video_topic", r -> Backend.answer(1, "成功", topics(b, r.get("jid"))));
        b.route("port/video/get_video_watch", r -> {
            JsonArray topics = topics(b, r.get("jid"));
            JsonObject data = new JsonObject();
            data.add("topics", topics);
            JsonObject a = Backend.answer(1, "成功", data);
            if (topics.size() == 0) a.addProperty("data", "");
            return a;
        });
    }

    static JsonArray topics(Backend b, String jid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table("topics")) {
            if (!e.getAsJsonObject().get("jid").getAsString().equals(seeded(b, jid))) continue;
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("jid");
            rows.add(t);
        }
        rows.sort((x, y) -> Integer.compare(x.get("topicorder").getAsInt(), y.get("topicorder").getAsInt()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** A lesson's questions: id, type (1 choice, 3 open), title, xuanxiang {"1": option, ...}, daan, jieda. */
    static JsonArray questions(Backend b, String jid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.table("exercises")) {
            if (!e.getAsJsonObject().get("jid").getAsString().equals(seeded(b, jid))) continue;
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.remove("jid");
            list.add(q);
        }
        return list;
    }

    /** The course whose lesson has this id (seeded, or the number the app has for it), or null. */
    static JsonObject courseOf(Backend b, String jid) {
        String sid = jid == null ? null : Video.seeded(b, jid);
        for (JsonElement c : b.table("courses")) {
            JsonArray sections = c.getAsJsonObject().getAsJsonArray("sections");
            if (sid != null && sections != null && Accounts.find(sections, "id", sid) != null) return c.getAsJsonObject();
        }
        return null;
    }

    /** A lesson's seeded id, from itself or from the number the app has for it (as it came when there is none). */
    static String seeded(Backend b, String jid) {
        String sid = jid == null ? null : Video.seeded(b, jid);
        return sid != null ? sid : String.valueOf(jid);
    }
}
