// Part of the backend stand-in (see Backend): the home tab (banners, tools, headlines, articles, free courses, packages,
// recent and today's lives, the latest study, the exam countdown), searching courses with its hot words, and a user's
// messages. Courses, orders, study records and lives are the shared tables.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class Home {
    private Home() {}

    static void register(Backend b) {
        long now0 = System.currentTimeMillis() / 1000;   // the seed's live times are seconds from the start of the server
        b.route("port/ad/get_ad2", r -> {
            JsonObject o = new JsonObject();
            o.add("data", b.table("banners").deepCopy());
            return o;
        });
        b.route("port/video/get_first_page_tools3", r -> Backend.answer(1, "成功", b.table("home_icons").deepCopy()));
        b.route("port/knowledge/getRollKnowledge", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("roll").getAsBoolean()) continue;
                JsonObject row = new JsonObject();
                row.add("article_title", a.get("article_title"));
                row.add("tag_name", a.get("tag"));
                row.add("url", a.get("url"));
                rows.add(row);
            }
            return Backend.answer(1, "成功", rows);
        });
        b.route("port/video2/get_index_article_list", r -> Backend.answer(1, "成功", b.table("articles").deepCopy()));
        b.route("v1/courses/free_video", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (Double.parseDouble(c.get("price").getAsString()) != 0) continue;
                JsonObject row = new JsonObject();
                row.add("id", c.get("id"));
                row.addProperty("kctype", kctype(c));
                row.add("video_title", c.get("title"));
                row.addProperty("image", text(c, "image"));
                row.addProperty("orders_count", String.valueOf(learners(b, c.get("id").getAsString())));
                rows.add(row);
            }
            return Backend.answer(1, "成功", rows);
        });
        b.route("port/video2/get_index_album_list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!"5".equals(kctype(c))) continue;
                JsonObject row = new JsonObject();
                row.add("id", c.get("id"));
                row.add("album_title", c.get("title"));
                row.addProperty("img_url", text(c, "image"));
                row.add("price", c.get("price"));
                row.addProperty("sold_count", String.valueOf(buyers(b, c.get("id").getAsString())));
                rows.add(row);
            }
            return Backend.answer(1, "成功", rows);
        });
        b.route("port/count_down/get_count_down_days", r -> {
            LocalDate today = LocalDate.now();
            long days = -1;
            for (JsonElement e : b.table("exams")) {
                LocalDate date = LocalDate.parse(e.getAsJsonObject().get("date").getAsString());
                if (!date.isBefore(today) && (days < 0 || ChronoUnit.DAYS.between(today, date) < days)) days = ChronoUnit.DAYS.between(today, date);
            }
            if (days < 0) return Backend.answer(0, "暂无考试", null);
            JsonObject data = new JsonObject();
            data.addProperty("days", days);
            return Backend.answer(1, "成功", data);
        });
        // lives not over yet, soonest first, each with its course's price and whether this user has bought it
        b.route("port/video2/get_recent_live_list", r -> {
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> lives = new ArrayList<>();
            for (JsonElement e : b.table("lives")) {
                if (now0 + e.getAsJsonObject().get("ends_in").getAsLong() > now) lives.add(e.getAsJsonObject());
            }
            lives.sort((x, y) -> Long.compare(x.get("starts_in").getAsLong(), y.get("starts_in").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject l : lives) {
                JsonObject c = Accounts.find(b.table("courses"), "id", l.get("kid").getAsString());
                if (c == null) continue;
                JsonObject row = new JsonObject();
                row.add("id", c.get("id"));
                row.add("video_title", l.get("title"));
                row.addProperty("imgurl", text(c, "image"));
                row.addProperty("broadcast_time", String.valueOf(now0 + l.get("starts_in").getAsLong()));
                row.addProperty("is_buy", bought(b, r.get("uid"), c.get("id").getAsString()) ? 1 : 0);
                row.addProperty("is_tlimit", 0);
                row.add("t_price", c.get("price"));
                row.add("v_price", c.get("price"));
                row.addProperty("sold_count", String.valueOf(buyers(b, c.get("id").getAsString())));
                rows.add(row);
            }
            return Backend.answer(1, "成功", rows);
        });
        // the lives of the courses this user has bought that are on the air or still to come today
        b.route("port/ucenter/get_mine_video_broadcast", r -> {
            JsonArray course = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            for (JsonElement e : b.table("lives")) {
                JsonObject l = e.getAsJsonObject();
                String kid = l.get("kid").getAsString();
                JsonObject c = Accounts.find(b.table("courses"), "id", kid);
                long start = now0 + l.get("starts_in").getAsLong(), end = now0 + l.get("ends_in").getAsLong();
                if (end <= now || start >= tomorrow || c == null || !bought(b, r.get("uid"), kid)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", kid);
                row.add("video_title", c.get("title"));
                row.add("section_title", l.get("title"));
                row.addProperty("imgurl", text(c, "image"));
                row.addProperty("on_air", now < start ? 0 : 1);
                row.addProperty("broadcast_time", String.valueOf(start));
                row.add("live_room_id", l.get("live_room_id"));
                row.addProperty("live_student_client_token", text(c, "live_student_client_token"));
                row.add("live_playback_url", l.get("live_playback_url"));
                JsonArray teacher = new JsonArray();
                JsonObject t = Accounts.find(b.table("teachers"), "id", text(l, "teacher"));
                if (t != null) teacher.add(t.get("name"));
                row.add("teacher", teacher);
                course.add(row);
            }
            if (course.size() == 0) return Backend.answer(0, "今日无直播", null);
            JsonObject data = new JsonObject();
            data.addProperty("num", course.size());
            data.add("course", course);
            return Backend.answer(1, "成功", data);
        });
        b.route("port/ucenter/get_mine_lately_study", r -> {
            JsonObject data = latelyStudy(b, r.get("uid"));
            return data == null ? Backend.answer(0, "暂无学习记录", null) : Backend.answer(1, "成功", data);
        });
        b.route("port/video/get_my_recent_course", r -> {
            JsonObject data = latelyStudy(b, r.get("uid"));
            if (data == null) return Backend.answer(0, "暂无学习记录", null);
            JsonObject course = Accounts.find(b.table("courses"), "id", data.get("id").getAsString());
            int duration = 0;
            for (JsonElement s : course.getAsJsonArray("sections")) duration += s.getAsJsonObject().get("duration").getAsInt();
            data.addProperty("duration", String.valueOf(duration / 60));
            return Backend.answer(1, "成功", data);
        });
        // courses whose title holds the words, a page at a time; each search counts towards the hot words
        b.route("port/video/search", r -> {
            String words = r.params.getOrDefault("keywords", "").trim();
            if (words.isEmpty()) return Backend.answer(0, "请输入搜索内容", null);
            count(b.table("hot_words"), words);
            int page = Integer.parseInt(r.params.getOrDefault("page", "1"));
            int size = Integer.parseInt(r.params.getOrDefault("pagesize", "10"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.table("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("title").getAsString().toLowerCase().contains(words.toLowerCase())) found.add(c);
            }
            JsonArray videos = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject v = new JsonObject();
                v.add("id", found.get(i).get("id"));
                v.addProperty("kctype", kctype(found.get(i)));
                v.add("video_title", found.get(i).get("title"));
                videos.add(v);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", found.size());
            data.add("videos", videos);
            return Backend.answer(1, "成功", data);
        });
        b.route("port/service/get_hot_search", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : b.table("hot_words")) words.add(e.getAsJsonObject());
            words.sort((x, y) -> y.get("count").getAsInt() - x.get("count").getAsInt());
            JsonArray data = new JsonArray();
            for (int i = 0; i < Math.min(8, words.size()); i++) data.add(words.get(i).get("word"));
            JsonObject o = new JsonObject();
            o.addProperty("state", 1);
            o.addProperty("msg", "成功");
            o.add("data", data);
            return o;
        });
        b.route("port/message/get_message", r -> {
            if (b.user("uid", r.get("uid")) == null) return Backend.answer(0, "请先登录", null);
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("user_id").getAsString().equals(r.get("uid")) && "0".equals(m.get("is_del").getAsString())) rows.add(m);
            }
            return Backend.answer(1, "成功", rows);
        });
        b.route("port/message/check_message", r -> {
            JsonObject m = Accounts.find(b.table("messages"), "message_id", r.get("messageid"));
            if (m == null || !m.get("user_id").getAsString().equals(r.get("uid")) || "1".equals(m.get("is_del").getAsString())) {
                return Backend.answer(0, "消息不存在", null);
            }
            m.addProperty("is_check", "1");
            return Backend.answer(1, "成功", null);
        });
    }

    /** The user's last study record, as the course it is on and the section last learned. */
    private static JsonObject latelyStudy(Backend b, String uid) {
        JsonObject last = null;
        for (JsonElement e : b.table("study")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) last = e.getAsJsonObject();
        }
        if (last == null) return null;
        JsonObject course = Accounts.find(b.table("courses"), "id", last.get("kid").getAsString());
        JsonArray sections = course.getAsJsonArray("sections");
        JsonArray learned = last.getAsJsonArray("learned");
        JsonObject data = new JsonObject();
        data.add("id", course.get("id"));
        data.add("video_title", course.get("title"));
        data.addProperty("imgurl", text(course, "image"));
        data.addProperty("jieNum", sections.size());
        data.addProperty("learned_count", learned.size());
        data.addProperty("total_count", learned.size());
        if (learned.size() > 0) {
            JsonObject s = Accounts.find(sections, "id", learned.get(learned.size() - 1).getAsString());
            int order = 0;
            for (JsonElement e : sections) {
                if (e.getAsJsonObject().get("chapter").getAsInt() == s.get("chapter").getAsInt()) order++;
                if (e == s) break;
            }
            JsonObject section = new JsonObject();
            section.addProperty("chapter_order", s.get("chapter").getAsString());
            section.addProperty("order", String.valueOf(order));
            section.add("video_title", s.get("title"));
            data.add("last_opened_section", section);
        }
        return data;
    }

    private static void count(JsonArray hot, String word) {
        JsonObject w = Accounts.find(hot, "word", word);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("word", word);
            w.addProperty("count", 0);
            hot.add(w);
        }
        w.addProperty("count", w.get("count").getAsInt() + 1);
    }

    /** Whether the user has a paid order holding the course (Orders.has). */
    static boolean bought(Backend b, String uid, String kid) {
        return Orders.has(b, Accounts.find(b.table("users"), "uid", uid), kid);
    }

    private static int buyers(Backend b, String kid) {
        int n = 0;
        for (JsonElement e : b.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("paid".equals(o.get("status").getAsString()) && o.getAsJsonArray("kids").contains(new JsonPrimitive(kid))) n++;
        }
        return n;
    }

    private static int learners(Backend b, String kid) {
        int n = 0;
        for (JsonElement e : b.table("study")) {
            if (e.getAsJsonObject().get("kid").getAsString().equals(kid)) n++;
        }
        return n;
    }

    /** The course's kind; a course without one is a video course. */
    private static String kctype(JsonObject c) {
        return c.has("kctype") ? c.get("kctype").getAsString() : "1";
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
