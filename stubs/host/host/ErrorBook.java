// Part of the backend stand-in (see Backend): the question bank's error book and collected questions, searching
// the questions' text (by words, and by the words read off a photo), and the discovery tab's exam countdown.
// A question is in the user's error book while their latest submitted answer to it is wrong (a redo answered right
// takes it out) and they have not removed that fault.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ErrorBook {
    private ErrorBook() {}

    static void register(Backend b) {
        b.route("port/service/get_fault", r -> Tiku.ok(bySubject(b, faults(b, Tiku.uid(r)))));
        b.route("port/service/get_fault_list", r -> {
            List<JsonObject> all = inSubject(faults(b, Tiku.uid(r)), r.get("subject_id"));
            JsonArray page = page(r, all);
            JsonObject data = new JsonObject();
            data.addProperty("count", all.size());
            data.add("fault", page);
            return Tiku.ok(data);
        });
        b.route("port/service/remove_fault", r -> {
            for (JsonObject f : faults(b, Tiku.uid(r))) {
                if (!f.get("fault_id").getAsString().equals(r.get("fault_id"))) continue;
                JsonObject removed = new JsonObject();
                removed.addProperty("uid", Tiku.uid(r));
                removed.add("fault_id", f.get("fault_id"));
                b.table("tiku_removed_faults").add(removed);
                return Tiku.ok(null, "移除成功");
            }
            return Tiku.fail("错题不存在");
        });
        b.route("port/service/get_favorite", r -> Tiku.ok(bySubject(b, favorites(b, Tiku.uid(r)))));
        b.route("port/service/get_favorite_list", r -> Tiku.ok(page(r, inSubject(favorites(b, Tiku.uid(r)), r.get("subject_id")))));
        b.route("port/service/remove_favorite", r -> {
            JsonArray all = b.table("tiku_favorites");
            for (int i = 0; i < all.size(); i++) {
                JsonObject f = all.get(i).getAsJsonObject();
                if (f.get("id").getAsString().equals(r.get("favorite_id")) && f.get("uid").getAsInt() == Tiku.uid(r)) {
                    all.remove(i);
                    return Tiku.ok(null, "取消收藏成功");
                }
            }
            return Tiku.fail("收藏不存在");
        });
        // questions whose text holds the words
        b.route("port/service/search_questions", r -> {
            String words = r.params.getOrDefault("keyword", "").trim();
            if (words.isEmpty()) return Tiku.fail("请输入搜索内容");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("tiku_questions")) {
                if (text(e.getAsJsonObject()).toLowerCase().contains(words.toLowerCase())) out.add(found(e.getAsJsonObject()));
            }
            return Tiku.ok(out);
        });
        // the lines read off a photo: the questions that hold most of their characters (OCR misreads some), best first
        b.route("port/service/photo_search", r -> {
            String read = plain(r.params.getOrDefault("keyword", ""));
            List<double[]> scores = new ArrayList<>();
            JsonArray qs = b.table("tiku_questions");
            for (int i = 0; i < qs.size() && read.length() > 1; i++) {
                String q = plain(text(qs.get(i).getAsJsonObject()));
                int hit = 0;
                for (int k = 0; k + 1 < read.length(); k++) if (q.contains(read.substring(k, k + 2))) hit++;
                double score = hit / (double) (read.length() - 1);
                if (score >= 0.5) scores.add(new double[]{score, i});
            }
            scores.sort((x, y) -> Double.compare(y[0], x[0]));
            JsonArray out = new JsonArray();
            for (double[] s : scores) out.add(found(qs.get((int) s[1]).getAsJsonObject()));
            return Tiku.ok(out);
        });
        b.route("port/count_down/get_count_down_day", r -> {
            LocalDate today = LocalDate.now();
            for (JsonElement e : b.table("exams")) {
                LocalDate date = LocalDate.parse(e.getAsJsonObject().get("date").getAsString());
                if (!date.isBefore(today)) {
                    JsonObject o = Tiku.ok(null);
                    o.addProperty("data", "距" + e.getAsJsonObject().get("name").getAsString() + "还有" + ChronoUnit.DAYS.between(today, date) + "天");
                    return o;
                }
            }
            return Tiku.fail("暂无考试");
        });
    }

    /** The user's faults: each question whose latest submitted answer is wrong, as {fault_id, question_id, question_type, subject_id}. */
    static List<JsonObject> faults(Backend b, int uid) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonElement re : b.table("tiku_records")) {
            JsonObject rec = re.getAsJsonObject();
            if (rec.get("uid").getAsInt() != uid || rec.get("submitted").getAsInt() != 1) continue;
            JsonObject paper = Accounts.find(b.table("tiku_papers"), "id", rec.get("paper_id").getAsString());
            if (paper == null) continue;
            for (JsonElement se : paper.getAsJsonArray("sections")) {
                for (JsonElement id : se.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject q = Accounts.find(b.table("tiku_questions"), "id", id.getAsString());
                    if (q.get("question_type").getAsString().equals("主观题")) continue;
                    Boolean wrong = wrong(q, rec, Tiku.find(paper, id.getAsString()));
                    if (wrong == null) continue;
                    last.remove(id.getAsString());
                    if (!wrong) continue;
                    JsonObject f = new JsonObject();
                    f.addProperty("fault_id", rec.get("id").getAsString() + "-" + id.getAsString());
                    f.add("question_id", id);
                    f.add("question_type", q.get("question_type"));
                    f.add("subject_id", q.get("subject_id"));
                    last.put(id.getAsString(), f);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : last.values()) {
            boolean removed = false;
            for (JsonElement e : b.table("tiku_removed_faults")) {
                JsonObject x = e.getAsJsonObject();
                removed |= x.get("uid").getAsInt() == uid && x.get("fault_id").equals(f.get("fault_id"));
            }
            if (!removed) out.add(f);
        }
        return out;
    }

    /** Whether the record answers the question wrong (an item answered and not right), or null if it leaves it unanswered. */
    private static Boolean wrong(JsonObject q, JsonObject rec, int[] at) {
        JsonArray its = q.has("items") ? q.getAsJsonArray("items") : null;
        Boolean wrong = null;
        for (int k = 0; k < (its == null ? 1 : its.size()); k++) {
            String a = Tiku.answerAt(rec, at, its == null ? -1 : k);
            if (Tiku.parse(a) < 0) continue;
            boolean bad = !a.equals((its == null ? q : its.get(k).getAsJsonObject()).get("answer").getAsString());
            wrong = (wrong != null && wrong) || bad;
        }
        return wrong;
    }

    static List<JsonObject> favorites(Backend b, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("tiku_favorites")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject q = Accounts.find(b.table("tiku_questions"), "id", f.get("question_id").getAsString());
            if (f.get("uid").getAsInt() != uid || q == null) continue;
            JsonObject o = new JsonObject();
            o.add("favorite_id", f.get("id"));
            o.add("question_id", f.get("question_id"));
            o.add("question_type", q.get("question_type"));
            o.add("subject_id", q.get("subject_id"));
            out.add(o);
        }
        return out;
    }

    /** Each subject with how many of these rows are of it. */
    private static JsonArray bySubject(Backend b, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("tiku_subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("title", s.get("title"));
            o.addProperty("image", "");
            o.addProperty("count", inSubject(rows, s.get("id").getAsString()).size());
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> inSubject(List<JsonObject> rows, String subject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (subject == null || o.get("subject_id").getAsString().equals(subject)) out.add(o);
        return out;
    }

    private static JsonArray page(Backend.Req r, List<JsonObject> rows) {
        int page = Integer.parseInt(r.params.getOrDefault("page", "1")), size = Integer.parseInt(r.params.getOrDefault("pagesize", "10"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return out;
    }

    /** A question's words: its text, its items' and their options. */
    private static String text(JsonObject q) {
        StringBuilder s = new StringBuilder(q.get("question").getAsString().replaceAll("<[^>]*>", ""));
        if (q.has("options")) for (JsonElement o : q.getAsJsonArray("options")) s.append('\n').append(o.getAsString());
        if (q.has("items")) {
            for (JsonElement ie : q.getAsJsonArray("items")) {
                s.append('\n').append(ie.getAsJsonObject().get("question").getAsString());
                for (JsonElement o : ie.getAsJsonObject().getAsJsonArray("options")) s.append('\n').append(o.getAsString());
            }
        }
        return s.toString();
    }

    /** Letters, digits and CJK characters only, lower case: what OCR and the text share whatever the spacing and punctuation. */
    private static String plain(String s) {
        return s.toLowerCase().replaceAll("[^\\p{L}\\p{N}]", "");
    }

    private static JsonObject found(JsonObject q) {
        JsonObject o = new JsonObject();
        o.add("question_id", q.get("id"));
        o.add("question_type", q.get("question_type"));
        o.add("title", q.get("question"));
        o.add("question", q.get("question"));
        return o;
    }
}
