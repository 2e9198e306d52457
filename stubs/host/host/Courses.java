// Part of the backend stand-in (see Backend): the course centre and a course's detail, over the seeded categories,
// majors, courses (with their chapters, sections, teachers, handouts and services; "cid": the sub-categories that list
// them, comma-separated), packages and evaluations; a live course's detail has its live on the air, next or last.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Courses {
    private Courses() {}

    static void register(Backend b) {
        long now0 = System.currentTimeMillis() / 1000;   // the seed's live times are seconds from the start of the server
        // the course centre's tabs: categories with their sub-categories, and the majors to filter by
        b.route("v1/courses/category", r -> {
            JsonArray category = new JsonArray();
            for (JsonElement e : b.table("categories")) {
                JsonObject c = e.getAsJsonObject(), tab = tab(c);
                JsonArray children = new JsonArray();
                for (JsonElement k : array(c, "children")) children.add(tab(k.getAsJsonObject()));
                tab.add("children", children);
                category.add(tab);
            }
            JsonObject o = new JsonObject();
            o.add("category", category);
            o.add("majors", b.table("majors"));
            return o;
        });

        // the course centre's list: the courses of a category (or of one of its sub-categories) and a major, a page at a time
        b.route("v1/courses/index", r -> {
            String cat = r.params.getOrDefault("category", "0"), major = r.params.getOrDefault("majors", "0");
            JsonObject u = r.get("access_token") == null ? null : b.user("token", r.get("access_token"));
            JsonArray all = new JsonArray();
            for (JsonElement e : b.table("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!cat.equals("0") && !cids(c).contains(cat) && !parents(b, c).contains(cat)) continue;
                if (!major.equals("0") && !major.equals(text(c, "major"))) continue;
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("title", c.get("title"));
                item.addProperty("kctype", kctype(c));
                item.addProperty("is_buy", u != null && bought(b, u, c) ? "1" : "0");
                item.addProperty("small_img", text(c, "img"));
                item.addProperty("middle_img", text(c, "img"));
                item.add("t_price", c.get("price"));
                item.add("v_price", c.get("price"));
                item.addProperty("is_tlimit", "0");
                item.addProperty("sold_count_with_virtual", String.valueOf(sold(b, text(c, "id"))));
                JsonObject live = StudyCenter.live(b, c, now0);
                if ("2".equals(kctype(c)) && live != null) live(live, now0, item);
                all.add(item);
            }
            int page = Integer.parseInt(r.params.getOrDefault("page", "1")), size = Integer.parseInt(r.params.getOrDefault("pagesize", "10"));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(all.size()));
            data.add("items", items);
            return Backend.answer(1, "成功", data);
        });

        // a course's detail: its video part, whether the user bought it, where they left off, handouts, services, recommendations
        Backend.Handler detail = r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (c == null) return Backend.answer(0, "课程不存在", null);
            JsonObject u = user(b, r.get("uid"));
            boolean buy = u != null && bought(b, u, c);
            JsonArray sections = array(c, "sections");
            int jieBought = 0;
            long duration = 0;
            for (JsonElement s : sections) {
                duration += s.getAsJsonObject().get("duration").getAsLong();
                if (u != null && !buy && Orders.has(b, u, text(s.getAsJsonObject(), "id"))) jieBought++;
            }
            JsonObject v = new JsonObject();
            v.add("id", c.get("id"));
            v.add("video_title", c.get("title"));
            v.addProperty("isfree", money(text(c, "price")).signum() == 0 ? "1" : "0");
            v.addProperty("subject", text(c, "subject"));
            v.addProperty("kctype", kctype(c));
            v.add("t_price", c.get("price"));
            v.add("v_price", c.get("price"));
            v.addProperty("is_tlimit", 0);
            v.addProperty("duration", String.valueOf(duration));
            v.addProperty("imgurl", text(c, "img"));
            v.addProperty("video_txt", text(c, "intro"));
            v.addProperty("video_introduction", text(c, "intro"));
            v.addProperty("video_str_tag", "");
            v.add("class_course_tag", new JsonArray());
            v.addProperty("expire_type", c.has("expire_type") ? text(c, "expire_type") : "0");
            v.addProperty("expire_time", c.has("expire_time") ? text(c, "expire_time") : "0");
            v.addProperty("ctime", "0");
            v.addProperty("page_views", "0");
            v.addProperty("virtual_page_views", "0");
            v.addProperty("isbuy", buy ? 1 : 0);
            JsonObject live = StudyCenter.live(b, c, now0);
            int lives = 0;
            for (JsonElement e : b.table("lives")) if (text(e.getAsJsonObject(), "kid").equals(text(c, "id"))) lives++;
            v.addProperty("jieNum", "2".equals(kctype(c)) ? lives : sections.size());
            v.addProperty("jie_buy_count", buy ? sections.size() : jieBought);
            v.addProperty("count_buy", sold(b, text(c, "id")));
            v.addProperty("starlevel", star(b, text(c, "id")));
            if ("2".equals(kctype(c)) && live != null) {   // the live that the header and the buy button enter
                live(live, now0, v);
                v.addProperty("live_student_client_token", text(c, "live_student_client_token"));
                v.add("teacher", teachers(b, c));
            }
            JsonObject other = new JsonObject();
            other.addProperty("normal", "购买后一直有效");
            other.addProperty("short", "有效");
            JsonArray others = new JsonArray();
            others.add(other);
            v.add("other_message", others);
            JsonObject data = new JsonObject();
            data.add("video", v);
            data.addProperty("expire", false);
            data.addProperty("sold_count", sold(b, text(c, "id")));
            data.addProperty("expire_time", "0");
            data.add("last_info", lastInfo(b, u, c));
            JsonArray pdf = new JsonArray();
            for (JsonElement h : array(c, "handouts")) {
                JsonObject f = new JsonObject();
                f.add("attach_id", h.getAsJsonObject().get("id"));
                f.add("attach_name", h.getAsJsonObject().get("name"));
                pdf.add(f);
            }
            data.add("course_pdf", pdf);
            data.add("video_service", c.has("services") ? c.get("services") : new JsonArray());
            JsonArray rec = new JsonArray();
            for (JsonElement e : b.table("courses")) {
                JsonObject o = e.getAsJsonObject();
                if (o == c || Collections.disjoint(parents(b, o), parents(b, c))) continue;
                JsonObject x = new JsonObject();
                x.add("vid", o.get("id"));
                x.add("video_title", o.get("title"));
                x.addProperty("kctype", kctype(o));
                x.addProperty("image", text(o, "img"));
                x.add("v_price", o.get("price"));
                x.add("t_price", o.get("price"));
                x.addProperty("is_tlimit", "0");
                x.addProperty("sold_count", String.valueOf(sold(b, text(o, "id"))));
                x.addProperty("desc", text(o, "intro"));
                rec.add(x);
            }
            data.add("recommend_videos", rec);
            return Backend.answer(1, "成功", data);
        };
        b.route("port/video2/get_video_detail2", detail);
        // the same detail, read as CourseDetailData: its video has one teacher (a live course's first), with head_img
        b.route("port/video/get_video_view_all", r -> {
            JsonObject a = (JsonObject) detail.handle(r);
            JsonObject v = a.get("flag").getAsInt() == 1 ? a.getAsJsonObject("data").getAsJsonObject("video") : null;
            if (v == null || !v.has("teacher")) return a;
            JsonArray all = v.remove("teacher").getAsJsonArray();
            if (all.size() == 0) return a;
            all.get(0).getAsJsonObject().add("head_img", all.get(0).getAsJsonObject().get("head_img4"));
            v.add("teacher", all.get(0));
            return a;
        });

        // what a course costs: whole, a section, and what is left to pay for the sections not yet bought
        b.route("port/video2/get_video_price", r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (c == null) return Backend.answer(0, "课程不存在", null);
            JsonObject u = user(b, r.get("uid"));
            BigDecimal price = money(text(c, "price"));
            // a section costs what Orders charges for it; what is left is the whole price over the sections not yet bought
            int all = array(c, "sections").size(), left = 0;
            BigDecimal unit = c.has("p_price") ? money(text(c, "p_price")) : price.divide(BigDecimal.valueOf(Math.max(1, all)), 2, RoundingMode.HALF_UP);
            for (JsonElement s : array(c, "sections")) {
                if (u == null || !Orders.has(b, u, text(s.getAsJsonObject(), "id"))) left++;
            }
            BigDecimal remain = all == 0 ? BigDecimal.ZERO : price.multiply(BigDecimal.valueOf(left)).divide(BigDecimal.valueOf(all), 2, RoundingMode.HALF_UP);
            JsonObject data = new JsonObject();
            data.addProperty("can_buy_section", canBuySection(c));
            data.addProperty("t_price", text(c, "price"));
            data.addProperty("p_price", unit.toPlainString());
            data.addProperty("remain_price", remain.toPlainString());
            return Backend.answer(1, "成功", data);
        });

        // a course's teachers (a package's: those of its courses)
        b.route("port/video2/get_teacher_detail", r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("vid"));
            JsonObject o = new JsonObject();
            o.addProperty("state", c == null ? 0 : 1);
            o.add("data", c == null ? new JsonArray() : teachers(b, c));
            return o;
        });

        // a package: itself, its courses with whether each is bought, and their teachers
        b.route("port/video2/get_album_info", r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("aid"));
            if (c == null || !"5".equals(kctype(c))) return Backend.answer(0, "套餐不存在", null);
            JsonObject u = user(b, r.get("uid"));
            int price = money(text(c, "price")).intValue();
            JsonObject album = new JsonObject();
            album.add("id", c.get("id"));
            album.add("album_title", c.get("title"));
            album.addProperty("description", text(c, "intro"));
            album.addProperty("video_txt", text(c, "intro"));
            album.addProperty("price", price);
            album.addProperty("v_price", price);
            album.addProperty("t_price", price);
            album.addProperty("imgurl", text(c, "img"));
            album.addProperty("isbuy", u != null && bought(b, u, c) ? 1 : 0);
            JsonArray videos = new JsonArray();
            for (JsonElement k : array(c, "courses")) {
                JsonObject o = Accounts.find(b.table("courses"), "id", k.getAsString());
                JsonObject x = new JsonObject();
                x.add("id", o.get("id"));
                x.addProperty("kctype", kctype(o));
                x.add("video_title", o.get("title"));
                x.add("t_price", o.get("price"));
                x.add("v_price", o.get("price"));
                x.addProperty("imgurl", text(o, "img"));
                x.addProperty("isbuy", u != null && bought(b, u, o) ? 1 : 0);
                x.addProperty("jieNum", array(o, "sections").size());
                videos.add(x);
            }
            JsonObject data = new JsonObject();
            data.add("album", album);
            data.add("videos", videos);
            data.add("teachers", teachers(b, c));
            data.addProperty("sold_count", String.valueOf(sold(b, text(c, "id"))));
            return Backend.answer(1, "成功", data);
        });

        // a handout: where to fetch it, then its bytes
        b.route("port/video2/down_course_file", r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (c == null || Accounts.find(array(c, "handouts"), "id", r.get("attach_id")) == null) return Backend.answer(0, "资料不存在", null);
            JsonObject data = new JsonObject();
            data.addProperty("url", "https://api.learnhub.example/port/video2/course_file?vid=" + text(c, "id") + "&attach_id=" + r.get("attach_id"));
            return Backend.answer(1, "成功", data);
        });
        b.route("port/video2/course_file", r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("vid"));
            JsonObject h = c == null ? null : Accounts.find(array(c, "handouts"), "id", r.get("attach_id"));
            if (h == null) return Backend.answer(0, "资料不存在", null);
            return ("%PDF-1.4\n% " + text(h, "name") + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        });

        // evaluating a course: a user's score and words are kept and come back with the course's comments
        b.route("port/video/add_new_comment", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(0, "请先登录", null);
            if (Accounts.find(b.table("courses"), "id", r.get("kid")) == null) return Backend.answer(0, "课程不存在", null);
            String comment = r.params.getOrDefault("comment", "").trim();
            if (comment.isEmpty()) return Backend.answer(0, "评价内容不能为空", null);
            int score = Math.max(0, Math.min(5, Integer.parseInt(r.params.getOrDefault("score", "5"))));
            JsonObject e = new JsonObject();
            e.addProperty("kid", r.get("kid"));
            e.add("uid", u.get("uid"));
            e.addProperty("content", comment);
            e.addProperty("score", String.valueOf(score));
            e.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            b.table("evaluations").add(e);
            return Backend.answer(1, "评价成功", null);
        });
        // collecting a section (item_type 2) or a course: kept among the user's collections, as the collection list and
        // Video's is_favorite2 read them
        b.route("port/video/set_favorite", r -> {
            JsonObject u = user(b, r.get("uid"));
            String id = item(b, r.get("item_id"));
            if (u == null) return Backend.answer(0, "请先登录", null);
            if (id == null) return Backend.answer(0, "课程不存在", null);
            if (favorite(b, u, id, r.get("item_type")) == null) {
                JsonObject f = new JsonObject();
                f.add("uid", u.get("uid"));
                f.addProperty("item_id", id);
                f.addProperty("item_type", r.params.getOrDefault("item_type", "2"));
                f.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
                Orders.table(b, "collections").add(f);
            }
            return Backend.answer(1, "收藏成功", null);
        });
        b.route("port/video/remove_favorite", r -> {
            JsonObject u = user(b, r.get("uid"));
            JsonObject f = u == null ? null : favorite(b, u, item(b, r.get("item_id")), r.get("item_type"));
            if (f == null) return Backend.answer(0, "没有收藏", null);
            Orders.table(b, "collections").remove(f);
            return Backend.answer(1, "取消收藏成功", null);
        });
    }

    /** A course's id, or a section's as seeded (from it or from the number the app has for it), or null. */
    private static String item(Backend b, String id) {
        if (id == null) return null;
        if (Accounts.find(b.table("courses"), "id", id) != null) return id;
        for (JsonElement e : b.table("courses")) {
            for (JsonElement s : array(e.getAsJsonObject(), "sections")) {
                String sid = text(s.getAsJsonObject(), "id");
                if (sid.equals(id) || sid.replace("-", "0").equals(id)) return sid;
            }
        }
        return null;
    }

    private static JsonObject favorite(Backend b, JsonObject u, String id, String type) {
        for (JsonElement e : Orders.table(b, "collections")) {
            JsonObject f = e.getAsJsonObject();
            if (text(f, "uid").equals(text(u, "uid")) && text(f, "item_id").equals(id) && (type == null || text(f, "item_type").equals(type))) return f;
        }
        return null;
    }

    private static JsonObject tab(JsonObject c) {
        JsonObject t = new JsonObject();
        t.addProperty("code", Integer.parseInt(text(c, "id")));
        t.add("name", c.get("title"));
        return t;
    }

    /** The (sub-)categories that list the course. */
    private static List<String> cids(JsonObject c) {
        return Arrays.asList(text(c, "cid").split(","));
    }

    /** The categories above the course's sub-categories (a category itself when the course names one). */
    static Set<String> parents(Backend b, JsonObject course) {
        Set<String> out = new HashSet<>();
        for (String cid : cids(course)) {
            out.add(cid);
            for (JsonElement e : b.table("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (Accounts.find(array(c, "children"), "id", cid) != null) out.add(text(c, "id"));
            }
        }
        return out;
    }

    /** A live as a live course shows it: its room, replay, times, and whether it is on the air (or still to come). */
    private static void live(JsonObject live, long now0, JsonObject into) {
        long start = now0 + live.get("starts_in").getAsLong(), end = now0 + live.get("ends_in").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        into.add("live_room_id", live.get("live_room_id"));
        into.add("live_playback_url", live.get("live_playback_url"));
        into.addProperty("broadcast_time", String.valueOf(start));
        into.addProperty("broadcast_endtime", String.valueOf(end));
        into.addProperty("on_air", now >= start && now < end ? 1 : 0);
        into.addProperty("state", now < start ? 1 : 0);
    }

    /** 1 a video course, 2 a live course, 5 a package (as the course centre's items and the home page name them). */
    private static String kctype(JsonObject c) {
        return c.has("kctype") ? text(c, "kctype") : "1";
    }

    /** Bought with a paid order (itself or a package holding it), or a free course. */
    private static boolean bought(Backend b, JsonObject u, JsonObject c) {
        return Orders.has(b, u, text(c, "id")) || money(text(c, "price")).signum() == 0;
    }

    /** A paid video course with several sections sells them one by one too. */
    private static int canBuySection(JsonObject c) {
        return !"5".equals(kctype(c)) && money(text(c, "price")).signum() > 0 && array(c, "sections").size() > 1 ? 1 : 0;
    }

    private static int sold(Backend b, String kid) {
        int n = 0;
        for (JsonElement e : b.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("paid".equals(text(o, "status")) && array(o, "kids").contains(new com.google.gson.JsonPrimitive(kid))) n++;
        }
        return n;
    }

    /** The average score of the course's evaluations, "0" with none. */
    private static String star(Backend b, String kid) {
        int n = 0, sum = 0;
        for (JsonElement e : b.table("evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (!text(o, "kid").equals(kid)) continue;
            n++;
            sum += Integer.parseInt(text(o, "score"));
        }
        return n == 0 ? "0" : String.valueOf(Math.round((float) sum / n));
    }

    /** The section the user watched last in this course, else the first one. */
    private static JsonObject lastInfo(Backend b, JsonObject u, JsonObject c) {
        String jid = null;
        for (JsonElement w : b.table("watch_records")) {
            JsonObject rec = w.getAsJsonObject();
            if (u != null && text(rec, "uid").equals(text(u, "uid")) && text(rec, "kid").equals(text(c, "id"))) jid = text(rec, "jid");
        }
        JsonArray sections = array(c, "sections");
        if (sections.size() == 0) return null;
        JsonObject s = jid == null ? null : Accounts.find(sections, "id", jid);
        if (s == null) s = sections.get(0).getAsJsonObject();
        int order = 0;
        for (JsonElement e : sections) {
            if (e.getAsJsonObject().get("chapter").equals(s.get("chapter"))) order++;
            if (e.getAsJsonObject() == s) break;
        }
        JsonObject last = new JsonObject();
        last.addProperty("id", text(s, "id").replace("-", "0"));
        last.add("video_title", s.get("title"));
        last.add("video_id", s.get("vid"));
        last.addProperty("porder", text(s, "chapter"));
        last.addProperty("order", String.valueOf(order));
        last.addProperty("is_study", jid == null ? 0 : 1);
        long seconds = s.get("duration").getAsLong();
        last.addProperty("format_duration", String.format("%02d:%02d", seconds / 60, seconds % 60));
        last.addProperty("isfree", text(s, "free"));
        last.addProperty("expire_time", "0");
        return last;
    }

    private static JsonArray teachers(Backend b, JsonObject c) {
        JsonArray out = new JsonArray();
        JsonArray ids = new JsonArray();
        if (c.has("teacher")) ids.add(c.get("teacher"));
        for (JsonElement k : array(c, "courses")) {
            JsonObject o = Accounts.find(b.table("courses"), "id", k.getAsString());
            if (o != null && o.has("teacher") && !ids.contains(o.get("teacher"))) ids.add(o.get("teacher"));
        }
        for (JsonElement id : ids) {
            JsonObject t = Accounts.find(b.table("teachers"), "id", id.getAsString());
            if (t == null) continue;
            JsonObject x = new JsonObject();
            x.add("id", t.get("id"));
            x.add("name", t.get("name"));
            x.addProperty("title", text(t, "title"));
            x.add("inro", t.get("intro"));
            x.addProperty("head_img4", text(t, "img"));
            x.addProperty("head_id4", "");
            out.add(x);
        }
        return out;
    }

    private static JsonObject user(Backend b, String uid) {
        return uid == null || uid.isEmpty() || "0".equals(uid) ? null : b.user("uid", uid);
    }

    private static BigDecimal money(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static JsonArray array(JsonObject o, String k) {
        return o != null && o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String text(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
