// Part of the backend stand-in (see Backend): questions and answers on courses and their lessons, over the "qa" table.
// A row is a question (parent_id "0"; type 1: on a lesson, 2: on a course, 3: to the teachers under a category tag),
// or the answer to a question, the follow-up to an answer, or the reply to a follow-up (parent_id: the row above it).
// A row keeps the uids that like it; a question also those that collect it and those that urged an answer.
// Pictures in a question are <img src="..."/> tags of pictures uploaded to oss_upload_image (see Tiku).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Qa {
    private Qa() {}

    static void register(Backend b) {
        // the course Q&A: one row with all under it (id), or the questions of a lesson (type 1) or of its course (type 2)
        b.route("port/video/get_QA_list", r -> {
            String uid = r.get("uid");
            JsonArray data = new JsonArray();
            if (!blank(r.get("id"))) {
                JsonObject row = row(b, r.get("id"));
                if (row == null) return Backend.answer(0, "问题不存在", null);
                data.add(courseView(b, row, uid));
                return Backend.answer(1, "成功", data);
            }
            String lesson = lesson(b, r.get("section_id"));
            JsonObject course = courseOf(b, lesson);
            for (JsonObject q : questions(b)) {
                boolean on = "2".equals(r.get("type"))
                        ? course != null && course.get("id").getAsString().equals(text(q, "kid"))
                        : text(q, "section_id").equals(lesson);
                if (on) data.add(courseView(b, q, uid));
            }
            return Backend.answer(1, "成功", page(data, r.get("PB_page"), r.get("pagesize")));
        });
        b.route("port/video/add_QA", r -> {
            Object made = post(b, r, false);
            return made instanceof String ? Backend.answer(0, (String) made, null)
                    : Backend.answer(1, blank(r.get("parent_id")) || "0".equals(r.get("parent_id")) ? "提问成功" : "回答成功", idOf((JsonObject) made));
        });
        b.route("port/video/operation_question_help", r -> {
            JsonObject row = row(b, r.get("question_id"));
            if (row == null || b.user("uid", r.get("uid")) == null) return Backend.answer(0, "操作失败", null);
            boolean on = "1".equals(r.get("type"));
            mark(row, "likes", r.get("uid"), on);
            return Backend.answer(1, on ? "点赞成功" : "已取消点赞", null);
        });
        // the questions that the user collected
        b.route("port/video/get_favorite", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject q : questions(b)) {
                if (has(q, "collects", r.get("uid"))) data.add(courseView(b, q, r.get("uid")));
            }
            return Backend.answer(1, "成功", page(data, r.get("PB_page"), r.get("pagesize")));
        });

        // v1/qa: the user's own questions; one question with its answers, follow-ups and their replies
        b.route("v1/qa/", r -> {
            JsonArray mine = new JsonArray();
            for (JsonObject q : questions(b)) {
                if (text(q, "uid").equals(r.get("uid"))) mine.add(listView(b, q, r.get("uid")));
            }
            JsonObject data = new JsonObject();
            data.add("question_list", page(mine, r.get("pageNum"), r.get("pagesize")));
            return v1(1, "成功", data);
        });
        b.route("v1/qa/*", r -> {
            JsonObject q = row(b, r.path.substring("v1/qa/".length()));
            if (q == null || !"0".equals(text(q, "parent_id"))) return v1(0, "问题不存在", null);
            JsonObject data = new JsonObject();
            data.add("qst_one_detail", detailView(b, q, r.get("uid")));
            return v1(1, "成功", data);
        });
        // a question, or (parent_id) a follow-up to an answer or the reply to a follow-up
        b.route("v1/qa", r -> {
            Object made = post(b, r, true);
            return made instanceof String ? v1(0, (String) made, null) : v1(1, "提交成功", idOf((JsonObject) made));
        });
        // flag 1: collect a question, flag 2: like an answer; each a switch
        b.route("v1/qa/wenda_zan_collect", r -> {
            JsonObject row = row(b, r.get("item_id"));
            if (row == null || b.user("uid", r.get("uid")) == null) return v1(0, "操作失败", null);
            boolean collect = "1".equals(r.get("flag"));
            if (collect && !"0".equals(text(row, "parent_id"))) return v1(0, "只能收藏问题", null);
            String key = collect ? "collects" : "likes";
            boolean on = !has(row, key, r.get("uid"));
            mark(row, key, r.get("uid"), on);
            return v1(1, collect ? (on ? "收藏成功" : "已取消收藏") : (on ? "点赞成功" : "已取消点赞"), null);
        });
        b.route("v1/qa/wenda_to_ask", r -> {
            JsonObject q = row(b, r.get("tiwen_id"));
            if (q == null || !"0".equals(text(q, "parent_id")) || b.user("uid", r.get("uid")) == null) return v1(0, "问题不存在", null);
            if (has(q, "urges", r.get("uid"))) return v1(0, "已经催答过了", null);
            mark(q, "urges", r.get("uid"), true);
            return v1(1, "催答成功", null);
        });
        // 0: the user answered this question (and may reply to its follow-ups), 1: a visitor
        b.route("v1/qa/wenda_visitor_identity", r -> {
            JsonObject q = row(b, r.get("id"));
            int visitor = 1;
            for (JsonObject a : q == null ? new ArrayList<JsonObject>() : children(b, q)) {
                if (text(a, "uid").equals(r.get("uid"))) visitor = 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("visitor", visitor);
            return v1(1, "成功", data);
        });
    }

    /** Stores what add_QA or v1/qa sent: a question, or a row under parent_id. The new row, or why not. */
    private static Object post(Backend b, Backend.Req r, boolean v1) {
        if (b.user("uid", r.get("uid")) == null) return "请先登录";
        String parent = r.get("parent_id");
        boolean question = blank(parent) || "0".equals(parent);
        if (blank(r.get("title")) && blank(r.get("content"))) return question ? "请输入问题内容" : "请输入回答内容";
        JsonObject row = new JsonObject();
        int id = 0;
        for (JsonElement e : b.table("qa")) id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "id")));
        row.addProperty("id", String.valueOf(id + 1));
        row.addProperty("parent_id", question ? "0" : parent);
        row.addProperty("uid", Integer.parseInt(r.get("uid")));
        if (question) {
            String type = "2".equals(r.get("type")) || v1 && "3".equals(r.get("type")) ? r.get("type") : "1";
            String lesson = lesson(b, r.get("section_id"));
            JsonObject course = courseOf(b, lesson);
            if ("3".equals(type)) {
                if (category(b, r.get("tag_type")) == null) return "请选择问题分类";
                row.addProperty("kid", "");
                row.addProperty("section_id", "");
                row.addProperty("tag_type", r.get("tag_type"));
            } else {
                if (course == null) return "课程不存在";
                row.addProperty("kid", course.get("id").getAsString());
                row.addProperty("section_id", "1".equals(type) ? lesson : "");
            }
            row.addProperty("type", type);
        } else if (row(b, parent) == null) {
            return "问题不存在";
        }
        row.addProperty("title", blank(r.get("title")) ? "" : r.get("title"));
        row.addProperty("content", blank(r.get("content")) ? "" : r.get("content"));
        row.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        row.add("likes", new JsonArray());
        if (question) {
            row.add("collects", new JsonArray());
            row.add("urges", new JsonArray());
        }
        b.table("qa").add(row);
        return row;
    }

    /** A row as the course Q&A shows it (CourseQAListBean), with the rows under it, the newest first. */
    private static JsonObject courseView(Backend b, JsonObject row, String uid) {
        JsonObject v = courseItem(b, row, uid);
        JsonArray under = new JsonArray();
        for (JsonObject c : children(b, row)) {
            JsonObject cv = courseItem(b, c, uid);
            List<JsonObject> replies = children(b, c);
            if (!replies.isEmpty()) {
                JsonObject latest = new JsonObject();
                latest.addProperty("user_name", name(b, replies.get(0)));
                latest.addProperty("qst_description", text(replies.get(0), "content"));
                cv.add("qst_comments", latest);
            }
            under.add(cv);
        }
        v.add("qst_comments", under);
        v.addProperty("is_collect", has(row, "collects", uid) ? 1 : 0);
        return v;
    }

    private static JsonObject courseItem(Backend b, JsonObject row, String uid) {
        JsonObject v = new JsonObject();
        v.addProperty("id", text(row, "id"));
        v.addProperty("user_name", name(b, row));
        v.addProperty("user_headimg", image(b, row));
        v.addProperty("qst_title", text(row, "title"));
        v.addProperty("qst_description", text(row, "content"));
        v.addProperty("ctime", text(row, "ctime"));
        v.addProperty("qst_comment_count", String.valueOf(children(b, row).size()));
        v.addProperty("qst_help_count", String.valueOf(row.getAsJsonArray("likes").size()));
        v.addProperty("is_help", has(row, "likes", uid) ? 1 : 0);
        return v;
    }

    /** A question in the user's list (QaListBean.question_list); status 1: waiting, 2: closed, 3: answered. */
    private static JsonObject listView(Backend b, JsonObject q, String uid) {
        List<JsonObject> answers = children(b, q);
        JsonObject v = new JsonObject();
        v.addProperty("id", text(q, "id"));
        v.addProperty("title", text(q, "title"));
        v.addProperty("content", text(q, "content"));
        v.addProperty("ctime", text(q, "ctime"));
        v.addProperty("status", q.has("closed") ? "2" : answers.isEmpty() ? "1" : "3");
        v.addProperty("type", text(q, "type"));
        v.addProperty("tag_type_name", tagName(b, q));
        v.addProperty("answer_count", String.valueOf(answers.size()));
        v.addProperty("video_id", text(q, "kid"));
        v.addProperty("section_id", Video.number(text(q, "section_id")));   // as the catalogue numbers it
        v.addProperty("is_asked", has(q, "urges", uid) ? 1 : 0);
        if (!answers.isEmpty()) {
            JsonObject info = new JsonObject();
            info.addProperty("answer_ctime", text(answers.get(answers.size() - 1), "ctime"));
            v.add("answer_info", info);
        }
        return v;
    }

    /** One question (QaListBean.qst_one_detail): its answers, their follow-ups and the replies to those. */
    private static JsonObject detailView(Backend b, JsonObject q, String uid) {
        JsonObject v = new JsonObject();
        v.addProperty("owd_id", text(q, "id"));
        v.addProperty("owd_title", text(q, "title"));
        v.addProperty("owd_content", text(q, "content"));
        v.addProperty("owd_ctime", text(q, "ctime"));
        v.addProperty("owd_tag_type", "3".equals(text(q, "type")) ? text(q, "tag_type") : text(q, "kid"));
        v.addProperty("owd_tag_type_name", tagName(b, q));
        v.addProperty("owd_tiwen_name", name(b, q));
        v.addProperty("owd_tiwen_image", image(b, q));
        v.addProperty("owd_is_asked", has(q, "urges", uid) ? "1" : "0");
        JsonArray answers = new JsonArray();
        for (JsonObject a : children(b, q)) {
            JsonObject av = new JsonObject();
            av.addProperty("owd_answer_id", text(a, "id"));
            av.addProperty("owd_answer_name", name(b, a));
            av.addProperty("owd_answer_image", image(b, a));
            av.addProperty("owd_answer_desc", text(a, "content"));
            av.addProperty("owd_answer_ctime", text(a, "ctime"));
            av.addProperty("owd_answer_zan_count", a.getAsJsonArray("likes").size());
            av.addProperty("owd_answer_zan_state", has(a, "likes", uid) ? 1 : 0);
            JsonArray follows = new JsonArray();
            for (JsonObject f : children(b, a)) {
                JsonObject fv = new JsonObject();
                fv.addProperty("owd_z_id", text(f, "id"));
                fv.addProperty("owd_z_parent_id", text(a, "id"));
                fv.addProperty("owd_z_question_desc", text(f, "content"));
                fv.addProperty("owd_z_ctime", text(f, "ctime"));
                JsonArray replies = new JsonArray();
                for (JsonObject reply : children(b, f)) {
                    JsonObject rv = new JsonObject();
                    rv.addProperty("owd_z_answer_desc", text(reply, "content"));
                    rv.addProperty("owd_z_answer_ctime", text(reply, "ctime"));
                    replies.add(rv);
                }
                fv.addProperty("owd_z_status", replies.size() == 0 ? "1" : "2");
                fv.add("owd_z_answer", replies);
                follows.add(fv);
            }
            av.addProperty("owd_zhuiwen_count", follows.size());
            av.add("owd_zhuiwens", follows);
            answers.add(av);
        }
        v.add("owd_answer_infos", answers);
        return v;
    }

    private static JsonObject v1(int code, String info, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject idOf(JsonObject row) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(row, "id"));
        return o;
    }

    static JsonObject row(Backend b, String id) {
        return Accounts.find(b.table("qa"), "id", id);
    }

    /** The questions, the newest first. */
    private static List<JsonObject> questions(Backend b) {
        return under(b, "0");
    }

    private static List<JsonObject> children(Backend b, JsonObject row) {
        return under(b, text(row, "id"));
    }

    private static List<JsonObject> under(Backend b, String parent) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table("qa")) {
            if (parent.equals(text(e.getAsJsonObject(), "parent_id"))) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(text(o, "ctime")))
                .thenComparingInt(o -> Integer.parseInt(text(o, "id"))).reversed());
        return rows;
    }

    /** The seeded id ("11-2") of the lesson that the app names by it or by its number (1102, 11002), or null. */
    private static String lesson(Backend b, String id) {
        if (id == null) return null;
        for (JsonElement c : b.table("courses")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("sections")) {
                String[] kn = text(e.getAsJsonObject(), "id").split("-");
                if (id.equals(kn[0] + "-" + kn[1]) || id.matches(kn[0] + "0+" + kn[1])) return kn[0] + "-" + kn[1];
            }
        }
        return null;
    }

    /** The course that holds this lesson, or the course of this id. */
    private static JsonObject courseOf(Backend b, String id) {
        if (id == null) return null;
        for (JsonElement e : b.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(c.get("id").getAsString()) || Accounts.find(c.getAsJsonArray("sections"), "id", id) != null) return c;
        }
        return null;
    }

    private static JsonObject category(Backend b, String id) {
        for (JsonElement e : b.table("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("children") && Accounts.find(c.getAsJsonArray("children"), "id", id) != null) {
                return Accounts.find(c.getAsJsonArray("children"), "id", id);
            }
        }
        return null;
    }

    /** A question's tag: its lesson (with the course), its course, or its category. */
    private static String tagName(Backend b, JsonObject q) {
        if ("3".equals(text(q, "type"))) {
            JsonObject c = category(b, text(q, "tag_type"));
            return c == null ? "" : c.get("title").getAsString();
        }
        JsonObject course = courseOf(b, text(q, "kid"));
        if (course == null) return "";
        JsonObject section = Accounts.find(course.getAsJsonArray("sections"), "id", text(q, "section_id"));
        return course.get("title").getAsString() + (section == null ? "" : " " + section.get("title").getAsString());
    }

    /** Who wrote a row: a user, or a teacher. */
    private static String name(Backend b, JsonObject row) {
        JsonObject who = row.has("teacher") ? Accounts.find(b.table("teachers"), "id", text(row, "teacher")) : b.user("uid", text(row, "uid"));
        return who == null ? "" : text(who, row.has("teacher") ? "name" : "uname");
    }

    private static String image(Backend b, JsonObject row) {
        JsonObject who = row.has("teacher") ? Accounts.find(b.table("teachers"), "id", text(row, "teacher")) : b.user("uid", text(row, "uid"));
        return who == null ? "" : text(who, row.has("teacher") ? "image" : "userface");
    }

    private static boolean has(JsonObject row, String key, String uid) {
        if (uid == null || !row.has(key)) return false;
        for (JsonElement e : row.getAsJsonArray(key)) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    private static void mark(JsonObject row, String key, String uid, boolean on) {
        JsonArray list = row.getAsJsonArray(key);
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsString().equals(uid)) list.remove(i);
        if (on) list.add(Integer.parseInt(uid));
    }

    private static JsonArray page(JsonArray all, String page, String size) {
        int p = blank(page) ? 1 : Integer.parseInt(page), n = blank(size) ? 10 : Integer.parseInt(size);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) out.add(all.get(i));
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
