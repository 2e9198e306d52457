// Part of the backend stand-in (see Backend): the question bank (KTIKU) endpoints, over the seeded subjects,
// knowledge points, questions, papers and answer records. A submitted paper is marked against the paper's own answers.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Tiku {
    private Tiku() {}

    private static final String[] KINDS = {"单选题", "完形填空", "阅读理解", "主观题"};
    private static int made;

    static void register(Backend b) {
        b.route("port/service/get_subject", r -> ok(b.table("tiku_subjects")));
        b.route("port/service/get_tools_v2", r -> {
            JsonArray tools = new JsonArray();
            for (JsonElement e : b.table("tiku_tools")) {
                String s = e.getAsJsonObject().get("subject_id").getAsString();
                if (s.isEmpty() || s.equals(r.get("subject_id"))) tools.add(e);
            }
            return ok(tools);
        });
        b.route("port/service/get_knowledge_point", r -> {
            String parent = r.get("point_id") == null ? "" : r.get("point_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("tiku_points")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("subject_id").getAsString().equals(r.get("subject_id")) || !p.get("parent_id").getAsString().equals(parent)) continue;
                String id = p.get("point_id").getAsString();
                int answered = 0, right = 0, count = 0;
                for (JsonObject q : questionsUnder(b, id)) {
                    count++;
                    int[] m = userMarks(b, uid(r), q.get("id").getAsString());
                    if (m[0] > 0) { answered++; if (m[1] == m[0]) right++; }
                }
                JsonObject o = new JsonObject();
                o.addProperty("point_id", id);
                o.add("point", p.get("point"));
                o.addProperty("child", children(b, id).isEmpty() ? 0 : 1);
                o.addProperty("question_count", count);
                o.addProperty("record_count", answered);
                o.addProperty("correct_rate", answered == 0 ? -1 : right * 100 / answered);
                out.add(o);
            }
            return ok(out);
        });
        // a paper made of the questions of a knowledge point, or of a subject's questions not yet answered right
        b.route("port/service/get_special_exercise", r -> {
            List<JsonObject> qs = questionsUnder(b, r.get("point_id"));
            if (qs.isEmpty()) return fail("该知识点暂无试题");
            JsonObject point = Accounts.find(b.table("tiku_points"), "point_id", r.get("point_id"));
            return exercise(b, r, "sp:" + r.get("point_id"), "专项练习:" + point.get("point").getAsString(), qs);
        });
        b.route("port/service/get_intelligent_exercise", r -> {
            List<JsonObject> qs = new ArrayList<>();
            for (JsonElement e : b.table("tiku_questions")) {
                JsonObject q = e.getAsJsonObject();
                int[] m = userMarks(b, uid(r), q.get("id").getAsString());
                if (q.get("subject_id").getAsString().equals(r.get("subject_id")) && (m[0] == 0 || m[1] < m[0])) qs.add(q);
            }
            if (qs.isEmpty()) return fail("该科目的题目你都已做对");
            JsonObject subject = Accounts.find(b.table("tiku_subjects"), "id", r.get("subject_id"));
            return exercise(b, r, "ai:" + r.get("subject_id"), "智能练习:" + subject.get("title").getAsString(), qs.subList(0, Math.min(10, qs.size())));
        });
        b.route("port/paper/getPaper", r -> paper(b, r.get("paperID"), uid(r)));
        b.route("port/paper/getPaper2", r -> paper(b, r.get("paperID"), 0));
        b.route("port/paper/getPaperList", r -> {
            JsonArray out = new JsonArray();
            for (String type : new String[]{"真题试卷", "模拟试卷"}) {
                JsonObject group = new JsonObject();
                group.addProperty("title", type);
                JsonArray items = new JsonArray();
                for (JsonObject p : papers(b, type)) items.add(paperItem(p));
                group.add("items", items);
                out.add(group);
            }
            return ok(out);
        });
        b.route("port/service/get_paper", r -> {
            List<JsonObject> all = papers(b, r.get("paper_type"));
            int page = Integer.parseInt(r.params.getOrDefault("page", "1")), size = Integer.parseInt(r.params.getOrDefault("pagesize", "10"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(paperItem(all.get(i)));
            return ok(out);
        });
        b.route("port/record/saveRecordTemporary", r -> {
            if (uid(r) <= 0) return fail("请先登录");
            JsonObject paper = Accounts.find(b.table("tiku_papers"), "id", r.get("paperID"));
            if (paper == null) return fail("试卷不存在");
            JsonObject rec = openRecord(b, uid(r), paper, r.get("recordID"));
            rec.add("record", JsonParser.parseString(r.get("record")));
            rec.addProperty("countdown", r.params.getOrDefault("countdown", "0"));
            rec.addProperty("index", r.params.getOrDefault("index", "0"));
            rec.addProperty("time", now());
            return ok(null, "保存成功");
        });
        b.route("port/record/submitRecord", r -> {
            if (uid(r) <= 0) return fail("请先登录");
            JsonObject paper = Accounts.find(b.table("tiku_papers"), "id", r.get("paperID"));
            if (paper == null) return fail("试卷不存在");
            JsonArray record;
            try {
                record = JsonParser.parseString(r.get("record")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("答题记录有误");
            }
            JsonObject rec = openRecord(b, uid(r), paper, r.get("recordID"));
            rec.add("record", record);
            rec.addProperty("countdown", r.params.getOrDefault("countdown", "0"));
            rec.addProperty("time", now());
            rec.addProperty("submitted", 1);
            mark(b, paper, rec);
            JsonObject result = new JsonObject();
            result.add("total_score", rec.get("score"));
            result.add("total_correct_count", rec.get("correct"));
            result.add("total_question_count", rec.get("total"));
            JsonObject data = new JsonObject();
            data.add("examine_result", result);
            return ok(data, "提交成功");
        });
        b.route("port/record/get_my_record_paper", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("tiku_records")) {
                JsonObject rec = e.getAsJsonObject();
                JsonObject paper = Accounts.find(b.table("tiku_papers"), "id", rec.get("paper_id").getAsString());
                if (rec.get("uid").getAsInt() != uid(r) || paper == null || paper.has("made")) continue;
                JsonObject o = new JsonObject();
                o.add("paper_id", rec.get("paper_id"));
                o.add("paper", paper.get("paper"));
                o.add("is_submit", rec.get("submitted"));
                o.add("score", rec.has("score") ? rec.get("score") : new JsonPrimitive(""));
                o.add("time", rec.get("time"));
                out.add(o);
            }
            return ok(out);
        });
        b.route("port/service/get_question", r -> {
            JsonObject q = Accounts.find(b.table("tiku_questions"), "id", r.get("question_id"));
            return q == null ? fail("试题不存在") : ok(detail(b, q, uid(r)));
        });
        b.route("port/service/add_favorite", r -> {
            if (uid(r) <= 0) return fail("请先登录");
            if (Accounts.find(b.table("tiku_questions"), "id", r.get("question_id")) == null) return fail("试题不存在");
            for (JsonElement e : b.table("tiku_favorites")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("uid").getAsInt() == uid(r) && f.get("question_id").getAsString().equals(r.get("question_id"))) return fail("已收藏过该题");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", "f" + (b.table("tiku_favorites").size() + 1));
            f.addProperty("uid", uid(r));
            f.addProperty("question_id", r.get("question_id"));
            f.addProperty("time", now());
            b.table("tiku_favorites").add(f);
            return ok(null, "收藏成功");
        });
        b.route("port/question/question_feedback", r -> {
            String content = r.get("content") == null ? "" : r.get("content").trim();
            if (content.isEmpty()) return fail("请填写反馈内容");
            if (Accounts.find(b.table("tiku_questions"), "id", r.get("question_id")) == null) return fail("试题不存在");
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid(r));
            f.addProperty("question_id", r.get("question_id"));
            f.addProperty("content", content);
            b.table("tiku_feedback").add(f);
            return ok(null, "反馈成功,感谢你的意见");
        });
        // a picture of an answer: kept by the name it was sent with, answered with where it is
        b.route("port/service/oss_upload_image", r -> {
            if (r.get("file") == null) return fail("请选择图片");
            byte[] picture = r.files.get("file");
            b.route("upload/" + r.get("file"), q -> picture);
            JsonObject data = new JsonObject();
            data.addProperty("url", "https://quiz.learnhub.example/upload/" + r.get("file"));
            return ok(data, "上传成功");
        });
        b.route("v1/courses/question_record", r -> {
            int questions = 0, right = 0, time = 0;
            for (JsonElement e : b.table("tiku_records")) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.get("uid").getAsInt() != uid(r) || rec.get("submitted").getAsInt() != 1) continue;
                questions += rec.get("total").getAsInt();
                right += rec.get("correct").getAsInt();
                time += rec.has("use_time") ? rec.get("use_time").getAsInt() : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_study", questions > 0 ? 1 : 0);
            data.addProperty("total_study_question_count", questions);
            data.addProperty("total_correct_count", right);
            data.addProperty("total_study_time", time);
            // what the bank holds, for one who has not practised yet: questions, papers, lessons and knowledge points
            int lessons = 0;
            for (JsonElement c : b.table("courses"))
                if (c.getAsJsonObject().has("sections")) lessons += c.getAsJsonObject().getAsJsonArray("sections").size();
            data.addProperty("question_count", b.table("tiku_questions").size());
            data.addProperty("paper_count", b.table("tiku_papers").size());
            data.addProperty("course_time", lessons);
            data.addProperty("examination_place", b.table("tiku_points").size());
            return ok(data);
        });
    }

    static JsonObject ok(JsonElement data) { return ok(data, "成功"); }

    static JsonObject ok(JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static int uid(Backend.Req r) {
        try {
            return Integer.parseInt(r.get("uid"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    static List<JsonObject> children(Backend b, String pointId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("tiku_points")) {
            if (e.getAsJsonObject().get("parent_id").getAsString().equals(pointId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The questions of a knowledge point and of the points under it. */
    static List<JsonObject> questionsUnder(Backend b, String pointId) {
        List<String> points = new ArrayList<>();
        points.add(pointId);
        for (int i = 0; i < points.size(); i++) {
            for (JsonObject c : children(b, points.get(i))) points.add(c.get("point_id").getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("tiku_questions")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("points")) {
                if (points.contains(p.getAsString())) { out.add(e.getAsJsonObject()); break; }
            }
        }
        return out;
    }

    static List<JsonObject> papers(Backend b, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("tiku_papers")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("made") && (type == null || p.get("paper_type").getAsString().equals(type))) out.add(p);
        }
        return out;
    }

    static JsonObject paperItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("paper_id", p.get("id"));
        o.add("title", p.get("paper"));
        o.add("paper", p.get("paper"));
        JsonObject id = new JsonObject();
        id.add("$id", p.get("id"));
        o.add("_id", id);
        return o;
    }

    /** The user's exercise of this kind not yet submitted, or a new paper of these questions (a section for each kind) with a record opened. */
    static JsonObject exercise(Backend b, Backend.Req r, String key, String title, List<JsonObject> qs) {
        for (JsonElement e : b.table("tiku_records")) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject p = Accounts.find(b.table("tiku_papers"), "id", rec.get("paper_id").getAsString());
            if (uid(r) > 0 && rec.get("uid").getAsInt() == uid(r) && rec.get("submitted").getAsInt() == 0 && p != null && p.has("made") && p.get("made").getAsString().equals(key)) {
                JsonObject data = new JsonObject();
                data.add("paper_id", p.get("id"));
                data.add("record_id", rec.get("id"));
                return ok(data);
            }
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("id", "m" + (++made));
        paper.addProperty("paper", title);
        paper.addProperty("paper_type", "练习");
        paper.addProperty("duration", String.valueOf(Math.max(10, qs.size() * 3)));
        paper.addProperty("made", key);
        JsonArray sections = new JsonArray();
        for (String kind : KINDS) {
            JsonArray ids = new JsonArray();
            for (JsonObject q : qs) if (q.get("question_type").getAsString().equals(kind)) ids.add(q.get("id"));
            if (ids.size() == 0) continue;
            JsonObject s = new JsonObject();
            s.addProperty("title", kind);
            s.addProperty("description", "共" + ids.size() + "题");
            s.addProperty("question_type", kind);
            s.addProperty("total_score", String.valueOf(items(b, ids) * 2));
            s.add("questions", ids);
            sections.add(s);
        }
        paper.add("sections", sections);
        b.table("tiku_papers").add(paper);
        JsonObject data = new JsonObject();
        data.addProperty("paper_id", paper.get("id").getAsString());
        data.addProperty("record_id", uid(r) > 0 ? openRecord(b, uid(r), paper, null).get("id").getAsString() : "");
        return ok(data);
    }

    static int items(Backend b, JsonArray ids) {
        int n = 0;
        for (JsonElement id : ids) {
            JsonObject q = Accounts.find(b.table("tiku_questions"), "id", id.getAsString());
            n += q.has("items") ? q.getAsJsonArray("items").size() : 1;
        }
        return n;
    }

    /** The user's record of this paper not yet submitted (the one named, else the last), or a new one. */
    static JsonObject openRecord(Backend b, int uid, JsonObject paper, String recordId) {
        JsonObject open = null;
        for (JsonElement e : b.table("tiku_records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("uid").getAsInt() == uid && rec.get("paper_id").equals(paper.get("id")) && rec.get("submitted").getAsInt() == 0
                    && (recordId == null || recordId.isEmpty() || rec.get("id").getAsString().equals(recordId))) open = rec;
        }
        if (open != null) return open;
        open = new JsonObject();
        open.addProperty("id", "r" + (b.table("tiku_records").size() + 1));
        open.addProperty("uid", uid);
        open.add("paper_id", paper.get("id"));
        open.addProperty("submitted", 0);
        open.addProperty("countdown", "0");
        open.addProperty("index", "0");
        open.addProperty("time", now());
        b.table("tiku_records").add(open);
        return open;
    }

    /** The paper as the app reads it, with the user's open record to go on with. */
    static JsonObject paper(Backend b, String paperId, int uid) {
        JsonObject p = Accounts.find(b.table("tiku_papers"), "id", paperId);
        if (p == null) return fail("试卷不存在");
        JsonArray sections = new JsonArray(), questions = new JsonArray();
        int children = 0, count = 0;
        for (JsonElement se : p.getAsJsonArray("sections")) {
            JsonObject s = se.getAsJsonObject();
            JsonObject section = new JsonObject();
            section.add("title", s.get("title"));
            section.add("description", s.get("description"));
            section.add("total_score", s.get("total_score"));
            section.add("question_type", kind(s.get("question_type").getAsString()));
            sections.add(section);
            JsonArray qs = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("questions")) {
                JsonObject q = Accounts.find(b.table("tiku_questions"), "id", id.getAsString());
                qs.add(question(b, q));
                count++;
                children += q.has("items") ? q.getAsJsonArray("items").size() : 1;
            }
            questions.add(qs);
        }
        JsonObject template = new JsonObject();
        template.add("sections", sections);
        JsonObject paper = new JsonObject();
        paper.add("paper", p.get("paper"));
        paper.add("duration", p.get("duration"));
        paper.addProperty("question_count", count);
        paper.addProperty("child_question_count", String.valueOf(children));
        paper.add("paper_template", template);
        paper.add("questions", questions);
        JsonObject data = new JsonObject();
        data.add("paper", paper);
        for (JsonElement e : b.table("tiku_records")) {
            JsonObject rec = e.getAsJsonObject();
            if (uid > 0 && rec.get("uid").getAsInt() == uid && rec.get("paper_id").getAsString().equals(paperId) && rec.get("submitted").getAsInt() == 0) {
                JsonObject last = new JsonObject();
                JsonObject id = new JsonObject();
                id.add("$id", rec.get("id"));
                last.add("_id", id);
                last.add("countdown", rec.get("countdown"));
                last.add("index", rec.get("index"));
                last.add("record", rec.has("record") ? rec.get("record") : JsonNull.INSTANCE);
                if (rec.has("record") || p.has("made")) data.add("last_submit", last);
            }
        }
        return ok(data);
    }

    static JsonObject kind(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("question_type", type);
        return o;
    }

    static JsonArray points(Backend b, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject p = Accounts.find(b.table("tiku_points"), "point_id", id.getAsString());
            JsonObject o = new JsonObject();
            o.add("point_id", id);
            o.add("point", p.get("point"));
            out.add(o);
        }
        return out;
    }

    /** A question of a paper, with how everyone answered it in the papers submitted. */
    static JsonObject question(Backend b, JsonObject q) {
        JsonObject o = new JsonObject();
        JsonObject id = new JsonObject();
        id.add("$id", q.get("id"));
        o.add("_id", id);
        o.add("question_type", kind(q.get("question_type").getAsString()));
        o.add("question", q.get("question"));
        o.add("analyze", q.get("analyze"));
        JsonArray pts = points(b, q.getAsJsonArray("points"));
        o.add("points", pts);
        if (q.has("options")) o.add("options", q.get("options"));
        if (q.has("answer")) {
            JsonArray answers = new JsonArray();
            answers.add(q.get("answer"));
            o.add("answers", answers);
        }
        Stats st = stats(b, q);
        if (q.has("items")) {
            JsonArray items = new JsonArray();
            for (JsonElement ie : q.getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                JsonObject x = new JsonObject();
                x.add("question", it.get("question"));
                x.add("analyze", it.get("analyze"));
                x.add("options", it.get("options"));
                x.addProperty("answer", it.get("answer").getAsString());
                x.add("points", pts);
                items.add(x);
            }
            o.add("questions", items);
        }
        if (!q.get("question_type").getAsString().equals("主观题")) {
            JsonObject s = new JsonObject();
            s.add("paper", st.papers);
            s.addProperty("record_count", st.count);
            s.add("record", q.has("items") ? st.perItem : st.perItem.get(0));
            o.add("statistics", s);
        }
        return o;
    }

    static final class Stats {
        JsonArray papers = new JsonArray();
        JsonArray perItem = new JsonArray();
        int count;
    }

    /** How the question was answered in all submitted records: per option, right, unanswered; and its papers. */
    static Stats stats(Backend b, JsonObject q) {
        Stats st = new Stats();
        JsonArray items = q.has("items") ? q.getAsJsonArray("items") : null;
        int n = items == null ? 1 : items.size();
        int[][] options = new int[n][];
        int[] right = new int[n], blank = new int[n], correct = new int[n];
        for (int k = 0; k < n; k++) {
            JsonObject it = items == null ? q : items.get(k).getAsJsonObject();
            options[k] = new int[it.has("options") ? it.getAsJsonArray("options").size() : 0];
            correct[k] = it.has("answer") ? it.get("answer").getAsInt() : -1;
        }
        for (JsonElement pe : b.table("tiku_papers")) {
            JsonObject p = pe.getAsJsonObject();
            int[] at = find(p, q.get("id").getAsString());
            if (at == null) continue;
            if (!p.has("made")) {
                JsonObject t = new JsonObject();
                t.add("title", p.get("paper"));
                st.papers.add(t);
            }
            for (JsonElement re : b.table("tiku_records")) {
                JsonObject rec = re.getAsJsonObject();
                if (rec.get("submitted").getAsInt() != 1 || !rec.get("paper_id").equals(p.get("id"))) continue;
                st.count++;
                for (int k = 0; k < n; k++) {
                    String a = answerAt(rec, at, items == null ? -1 : k);
                    int chosen = parse(a);
                    if (chosen < 0 || chosen >= options[k].length) blank[k]++;
                    else { options[k][chosen]++; if (chosen == correct[k]) right[k]++; }
                }
            }
        }
        for (int k = 0; k < n; k++) {
            JsonObject r = new JsonObject();
            JsonArray counts = new JsonArray();
            for (int c : options[k]) counts.add(c);
            r.add("answer", counts);
            r.addProperty("correct_answer", correct[k]);
            r.addProperty("correct_count", right[k]);
            r.addProperty("unanswered", blank[k]);
            st.perItem.add(r);
        }
        return st;
    }

    static int parse(String a) {
        try {
            return a == null ? -1 : Integer.parseInt(a);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Where the question stands in the paper: {section, place}, or null. */
    static int[] find(JsonObject paper, String questionId) {
        JsonArray sections = paper.getAsJsonArray("sections");
        for (int i = 0; i < sections.size(); i++) {
            JsonArray ids = sections.get(i).getAsJsonObject().getAsJsonArray("questions");
            for (int j = 0; j < ids.size(); j++) if (ids.get(j).getAsString().equals(questionId)) return new int[]{i, j};
        }
        return null;
    }

    /** The answer recorded at that place (item k of a question of several, or -1), or null. */
    static String answerAt(JsonObject rec, int[] at, int k) {
        try {
            JsonElement e = rec.getAsJsonArray("record").get(at[0]).getAsJsonArray().get(at[1]);
            if (k >= 0) e = e.getAsJsonArray().get(k);
            return e.getAsJsonObject().get("answer").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Marks a record against the paper's answers: score, right and objective counts, and the answers given to each question. */
    static void mark(Backend b, JsonObject paper, JsonObject rec) {
        double score = 0;
        int right = 0, total = 0;
        JsonArray sections = paper.getAsJsonArray("sections");
        for (int i = 0; i < sections.size(); i++) {
            JsonObject s = sections.get(i).getAsJsonObject();
            JsonArray ids = s.getAsJsonArray("questions");
            double each = Double.parseDouble(s.get("total_score").getAsString()) / Math.max(1, items(b, ids));
            for (int j = 0; j < ids.size(); j++) {
                JsonObject q = Accounts.find(b.table("tiku_questions"), "id", ids.get(j).getAsString());
                if (q.get("question_type").getAsString().equals("主观题")) continue;
                JsonArray its = q.has("items") ? q.getAsJsonArray("items") : null;
                for (int k = 0; k < (its == null ? 1 : its.size()); k++) {
                    String want = (its == null ? q : its.get(k).getAsJsonObject()).get("answer").getAsString();
                    total++;
                    if (want.equals(answerAt(rec, new int[]{i, j}, its == null ? -1 : k))) { right++; score += each; }
                }
            }
        }
        rec.addProperty("score", score == Math.rint(score) ? String.valueOf((int) score) : String.format("%.1f", score));
        rec.addProperty("correct", right);
        rec.addProperty("total", total);
        int duration = Integer.parseInt(paper.get("duration").getAsString()) * 60, countdown = parse(rec.get("countdown").getAsString());
        rec.addProperty("use_time", paper.has("made") ? Math.max(0, countdown) : Math.max(0, duration - countdown));
    }

    /** How the user did on the question in their submitted records: {items answered, items right}. */
    static int[] userMarks(Backend b, int uid, String questionId) {
        int[] m = new int[2];
        for (JsonElement re : b.table("tiku_records")) {
            JsonObject rec = re.getAsJsonObject();
            if (rec.get("uid").getAsInt() != uid || rec.get("submitted").getAsInt() != 1) continue;
            JsonObject paper = Accounts.find(b.table("tiku_papers"), "id", rec.get("paper_id").getAsString());
            int[] at = paper == null ? null : find(paper, questionId);
            if (at == null) continue;
            JsonObject q = Accounts.find(b.table("tiku_questions"), "id", questionId);
            JsonArray its = q.has("items") ? q.getAsJsonArray("items") : null;
            for (int k = 0; k < (its == null ? 1 : its.size()); k++) {
                String a = answerAt(rec, at, its == null ? -1 : k);
                if (a == null || a.equals("-1")) continue;
                m[0]++;
                JsonElement want = (its == null ? q : its.get(k).getAsJsonObject()).get("answer");
                if (want != null && want.getAsString().equals(a)) m[1]++;
            }
        }
        return m;
    }

    /** A question alone (error book, collections, search): its content, answers, the user's last wrong answer, statistics. */
    static JsonObject detail(Backend b, JsonObject q, int uid) {
        String type = q.get("question_type").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("question_type", type);
        d.add("content", q.get("question"));
        if (type.equals("主观题")) {
            d.add("analyse", q.get("analyze"));
            return d;
        }
        JsonArray knowledges = new JsonArray();
        for (JsonElement p : points(b, q.getAsJsonArray("points"))) {
            JsonObject k = new JsonObject();
            k.add("title", p.getAsJsonObject().get("point"));
            knowledges.add(k);
        }
        Stats st = stats(b, q);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("record_count", st.count);
        statistics.add("paper", st.papers);
        JsonArray wrong = new JsonArray();
        for (JsonElement re : b.table("tiku_records")) {
            JsonObject rec = re.getAsJsonObject();
            JsonObject paper = Accounts.find(b.table("tiku_papers"), "id", rec.get("paper_id").getAsString());
            int[] at = paper == null ? null : find(paper, q.get("id").getAsString());
            if (at == null || rec.get("uid").getAsInt() != uid || rec.get("submitted").getAsInt() != 1) continue;
            wrong = new JsonArray();
            JsonArray its = q.has("items") ? q.getAsJsonArray("items") : null;
            for (int k = 0; k < (its == null ? 1 : its.size()); k++) {
                String a = answerAt(rec, at, its == null ? -1 : k);
                if (parse(a) >= 0 && !a.equals((its == null ? q : its.get(k).getAsJsonObject()).get("answer").getAsString())) {
                    JsonObject w = new JsonObject();
                    w.addProperty("key", k < 0 ? 0 : k);
                    w.addProperty("answer", a);
                    wrong.add(w);
                }
            }
        }
        JsonObject fault = null;
        if (q.has("items")) {
            JsonArray items = new JsonArray(), options = new JsonArray(), analyse = new JsonArray(), correct = new JsonArray(), ks = new JsonArray();
            for (JsonElement ie : q.getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                items.add(it.get("question"));
                options.add(it.get("options"));
                analyse.add(it.get("analyze"));
                correct.add(it.get("answer"));
                ks.add(knowledges);
            }
            d.add("items", items);
            d.add("option", options);
            d.add("analyse", analyse);
            d.add("correct_answer", correct);
            d.add("knowledges", ks);
            statistics.add("record", st.perItem);
            if (wrong.size() > 0) { fault = new JsonObject(); fault.add("record", wrong); }
        } else {
            d.add("option", q.get("options"));
            d.add("correct_answer", q.get("answer"));
            d.add("analyse", q.get("analyze"));
            d.add("knowledges", knowledges);
            statistics.add("record", st.perItem.get(0));
            if (wrong.size() > 0) { fault = new JsonObject(); fault.add("record", wrong.get(0)); }
        }
        d.add("statistics", statistics);
        if (fault != null) d.add("fault", fault);
        return d;
    }
}
