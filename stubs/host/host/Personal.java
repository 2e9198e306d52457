// Part of the backend stand-in (see Backend): the personal centre's endpoints, over the seeded users, the player's
// watch records, orders, coupons, collections and the areas to live in. A picture sent as a user's head is kept in
// memory and served back from the stand-in.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Personal {
    private Personal() {}

    private static int uploads;

    static void register(Backend b) {
        b.route("port/ucenter/get_user_info2", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            JsonObject view = Accounts.publicView(u);
            view.addProperty("headimg", text(u, "headimg").isEmpty() ? text(u, "userface") : text(u, "headimg"));
            long mine = studySeconds(b, u.get("uid").getAsInt(), 0, Long.MAX_VALUE);
            int rank = 1;
            for (JsonElement e : b.table("users")) {
                if (studySeconds(b, e.getAsJsonObject().get("uid").getAsInt(), 0, Long.MAX_VALUE) > mine) rank++;
            }
            view.addProperty("rank", String.valueOf(rank));
            view.addProperty("study_time", String.valueOf(mine));
            long joined = u.has("ctime") ? u.get("ctime").getAsLong() : now();
            view.addProperty("day_number", String.valueOf((now() - joined) / 86400 + 1));
            JsonObject data = new JsonObject();
            data.addProperty("discount_num", String.valueOf(coupons(b, u, "1").size()));
            int unread = 0;
            for (JsonElement e : table(b, "messages")) {
                JsonObject m = e.getAsJsonObject();
                if (text(m, "user_id").equals(text(u, "uid")) && "0".equals(text(m, "is_check")) && !"1".equals(text(m, "is_del"))) unread++;
            }
            data.addProperty("unread_message_count", unread);
            data.add("user", view);
            return Backend.answer(1, "成功", data);
        });

        b.route("port/ucenter/set_user_intention_college", r -> setField(b, r, "intention_college", "请填写目标院校"));

        // where the user lives: kept as area ids, answered as names
        b.route("port/ucenter/get_user_area", r -> {
            JsonObject u = user(b, r.get("uid"));
            JsonObject data = new JsonObject();
            for (String k : new String[]{"province", "city", "area"}) {
                JsonObject a = Accounts.find(b.table("areas"), "id", text(u, k));
                data.addProperty(k, a == null ? "" : text(a, "title"));
            }
            return u == null ? Backend.answer(0, "用户不存在", data) : Backend.answer(1, "成功", data);
        });
        b.route("port/ucenter/set_user_area", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            String parent = "0";
            for (String k : new String[]{"province", "city", "area"}) {
                JsonObject a = Accounts.find(b.table("areas"), "id", r.get(k));
                if (a == null || !text(a, "parent").equals(parent)) return Backend.answer(0, "地区不存在", null);
                parent = r.get(k);
            }
            for (String k : new String[]{"province", "city", "area"}) u.addProperty(k, r.get(k));
            return Backend.answer(1, "修改成功", null);
        });

        // a new head picture: kept, served back, and made the user's head
        b.route("port/ucenter/modify_headimg", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            byte[] picture = r.files.get("headimg");
            if (picture == null || picture.length == 0) return Backend.answer(0, "请选择图片", null);
            String path = "uploads/headimg/" + text(u, "uid") + "-" + (++uploads) + ".jpg";
            b.route(path, q -> picture);
            String url = System.getProperty("dxkt.backend") + "/" + path;
            u.addProperty("headimg", url);
            JsonObject data = new JsonObject();
            data.addProperty("headimg", url);
            return Backend.answer(1, "头像修改成功", data);
        });

        b.route("port/passport/change_pwd", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            if (!text(u, "password").equals(r.get("oldpassword"))) return Backend.answer(0, "原密码错误", null);
            String pwd = r.get("newpassword");
            if (pwd == null || pwd.length() < 6 || pwd.length() > 16) return Backend.answer(0, "密码须为6-16位", null);
            u.addProperty("password", pwd);
            return Backend.answer(1, "密码修改成功", null);
        });

        // type 1 sends a code to the new phone, type 2 checks it and moves the user to that phone
        b.route("port/passport/change_mobile", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            String phone = r.get("phone");
            if (!Accounts.isPhone(phone)) return Backend.answer(0, "手机号格式不正确", null);
            JsonObject owner = Accounts.find(b.table("users"), "phone", phone);
            if (owner == u) return Backend.answer(0, "新手机号不能与原手机号相同", null);
            if (owner != null) return Backend.answer(0, "该手机号已被其他账号使用", null);
            if ("1".equals(r.get("type"))) return Accounts.sendCode(phone);
            String wrong = Accounts.checkCode(phone, r.get("code"));
            if (wrong != null) return Backend.answer(0, wrong, null);
            u.addProperty("phone", phone);
            return Backend.answer(1, "手机号修改成功", null);
        });

        b.route("port/passport/logout", r -> {
            synchronized (Accounts.sessions) { Accounts.sessions.remove(r.get("device_code")); }
            return Backend.answer(1, "已退出登录", null);
        });


        // status 1: unused, 2: used, 3: expired
        b.route("port/Ucenter/get_discount", r -> {
            JsonObject u = user(b, r.get("uid"));
            return u == null ? Backend.answer(0, "用户不存在", null) : Backend.answer(1, "成功", coupons(b, u, r.get("status")));
        });

        // the user's course orders, newest first: status 1 paid, 0 waiting to be paid
        b.route("port/recharge/get_recharge_list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : b.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                String status = "paid".equals(text(o, "status")) ? "1" : "0";
                if (text(o, "uid").equals(r.get("uid")) && status.equals(r.get("status")) && o.has("kids") && o.getAsJsonArray("kids").size() > 0) mine.add(o);
            }
            mine.sort((x, y) -> Long.compare(y.get("ctime").getAsLong(), x.get("ctime").getAsLong()));
            JsonArray data = new JsonArray();
            for (JsonObject o : page(mine, r.get("page"), r.get("pagesize"))) {
                JsonObject row = new JsonObject();
                row.add("id", o.get("id"));
                row.add("money", o.get("price"));
                row.addProperty("status", "paid".equals(text(o, "status")) ? "1" : "0");
                row.add("ctime", o.get("ctime"));
                JsonArray videos = new JsonArray();
                for (JsonElement g : Orders.goods(b, o)) {   // a section's title with its course's
                    JsonObject v = g.getAsJsonObject(), c = Accounts.find(b.table("courses"), "id", text(v, "kid"));
                    if (!v.has("video_id")) v.add("video_id", v.get("kid"));
                    v.addProperty("picture_url", text(c, "img"));
                    v.addProperty("expire_type", "0");
                    v.addProperty("expire_time", "0");
                    videos.add(v);
                }
                row.add("videodata", videos);
                data.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("state", 1);
            answer.add("data", data);
            return answer;
        });

        // the books of the user's paid orders, with the parcel's number once sent
        b.route("port/book/getExpressList", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!text(o, "uid").equals(r.get("uid")) || !"paid".equals(text(o, "status")) || !o.has("books")) continue;
                JsonObject row = new JsonObject();
                row.add("ctime", o.get("ctime"));
                row.addProperty("delivery_number", text(o, "delivery_number"));
                JsonArray books = new JsonArray();
                for (JsonElement be : o.getAsJsonArray("books")) {
                    JsonObject book = be.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    v.add("video_title", book.get("title"));
                    v.addProperty("img", text(book, "img"));
                    v.add("price", book.get("price"));
                    v.add("book_number", book.get("number"));
                    books.add(v);
                }
                row.add("videodata", books);
                data.add(row);
            }
            return Backend.answer(1, "成功", data);
        });

        // the courses that the user's paid orders hold (Orders.has: itself or a package), with how far the user is in each
        b.route("port/ucenter/get_myvideo_list_all3", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : b.table("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("sections") && Orders.has(b, user(b, r.get("uid")), text(c, "id"))) data.add(boughtCourse(b, r.get("uid"), c));
            }
            return Backend.answer(1, "成功", data);
        });

        // the courses that the user collected, or collected sections of, with how many of their sections
        b.route("port/video/favorite", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : table(b, "collections")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject section = courseOf(b, text(f, "item_id"));
                JsonObject c = section != null ? section : Accounts.find(b.table("courses"), "id", text(f, "item_id"));
                if (text(f, "uid").equals(r.get("uid")) && c != null) counts.merge(text(c, "id"), section != null ? 1 : 0, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> en : counts.entrySet()) {
                JsonObject c = Accounts.find(b.table("courses"), "id", en.getKey());
                JsonObject d = new JsonObject();
                d.addProperty("small_img", text(c, "img"));
                d.add("video_title", c.get("title"));
                d.addProperty("favorite_num", String.valueOf(en.getValue()));
                JsonObject row = new JsonObject();
                row.add("data", d);
                rows.add(row);
            }
            JsonArray data = new JsonArray();
            for (JsonObject row : page(rows, r.get("page"), r.get("pageSize"))) data.add(row);
            return Backend.answer(1, "成功", data);
        });

        b.route("port/ucenter/get_user_collect_knowledges", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : table(b, "knowledge_favorites")) {
                if (text(e.getAsJsonObject(), "uid").equals(r.get("uid"))) mine.add(e.getAsJsonObject());
            }
            mine.sort((x, y) -> Long.compare(y.get("ctime").getAsLong(), x.get("ctime").getAsLong()));
            JsonArray data = new JsonArray();
            for (JsonObject k : mine) {
                JsonObject article = new JsonObject();
                article.add("article_title", k.get("article_title"));
                article.addProperty("middle_img", text(k, "middle_img"));
                article.add("hits", k.get("hits"));
                JsonObject row = new JsonObject();
                row.addProperty("time_tran", day(k.get("ctime").getAsLong(), "yyyy-MM-dd"));
                row.add("article", article);
                data.add(row);
            }
            return Backend.answer(1, "成功", data);
        });

        // the user's study, a day a group (newest first), each course studied that day with its time
        b.route("port/ucenter/get_recent_study_records", r -> {
            Map<String, Map<String, Long>> days = new LinkedHashMap<>();
            List<JsonObject> records = records(b, r.get("uid"));
            records.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
            for (JsonObject rec : records) {
                days.computeIfAbsent(day(rec.get("time").getAsLong(), "yyyy-MM-dd"), d -> new LinkedHashMap<>())
                        .merge(rec.get("kid").getAsString(), rec.get("seconds").getAsLong(), Long::sum);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, Map<String, Long>> d : days.entrySet()) {
                JsonArray items = new JsonArray();
                for (Map.Entry<String, Long> c : d.getValue().entrySet()) {
                    JsonObject item = new JsonObject();
                    item.add("video_title", Accounts.find(b.table("courses"), "id", c.getKey()).get("title"));
                    item.addProperty("human_studytime", "学习了" + human(c.getValue()));
                    items.add(item);
                }
                JsonObject group = new JsonObject();
                group.addProperty("date", d.getKey());
                group.add("recent_study", items);
                groups.add(group);
            }
            JsonArray pageRows = new JsonArray();
            for (JsonObject g : page(groups, r.get("page"), r.get("pagesize"))) pageRows.add(g);
            JsonObject data = new JsonObject();
            data.addProperty("total_count", groups.size());
            data.add("recent_study", pageRows);
            return Backend.answer(1, "成功", data);
        });

        // this year: the last seven days, a day a point; an earlier year: its twelve months; in seconds
        b.route("port/ucenter/get_study_rank_by_year", r -> {
            int year = Integer.parseInt(r.get("year"));
            int uid = Integer.parseInt(r.get("uid"));
            Calendar cal = Calendar.getInstance();
            boolean thisYear = year == cal.get(Calendar.YEAR);
            JsonArray graph = new JsonArray();
            if (thisYear) {
                cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0); cal.set(Calendar.SECOND, 0); cal.set(Calendar.MILLISECOND, 0);
                cal.add(Calendar.DAY_OF_MONTH, -6);
                for (int i = 0; i < 7; i++, cal.add(Calendar.DAY_OF_MONTH, 1)) {
                    long from = cal.getTimeInMillis() / 1000;
                    graph.add(point(day(from, "MM-dd"), studySeconds(b, uid, from, from + 86400)));
                }
            } else {
                for (int m = 0; m < 12; m++) {
                    graph.add(point(String.valueOf(m + 1), studySeconds(b, uid, start(year, m), start(year, m + 1))));
                }
            }
            long mine = studySeconds(b, uid, start(year, 0), start(year + 1, 0));
            int others = 0, beaten = 0;
            for (JsonElement e : b.table("users")) {
                int other = e.getAsJsonObject().get("uid").getAsInt();
                if (other == uid) continue;
                others++;
                if (studySeconds(b, other, start(year, 0), start(year + 1, 0)) < mine) beaten++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("defeat_percent", String.valueOf(others == 0 ? 0 : beaten * 100.0 / others));
            data.addProperty("my_study_time", String.valueOf(mine));
            data.add("graph_data", graph);
            return Backend.answer(1, "成功", data);
        });
    }

    private static JsonObject setField(Backend b, Backend.Req r, String field, String empty) {
        JsonObject u = user(b, r.get("uid"));
        if (u == null) return Backend.answer(0, "用户不存在", null);
        if (r.get(field) == null || r.get(field).trim().isEmpty()) return Backend.answer(0, empty, null);
        u.addProperty(field, r.get(field).trim());
        return Backend.answer(1, "修改成功", null);
    }

    /**
     * The user's coupons with this status: 1 unused, 2 used, 3 expired (unused past its last day, "yyyy.MM.dd"), as the
     * app reads them: the last day in seconds, is_use 2 when used.
     */
    private static JsonArray coupons(Backend b, JsonObject u, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(b, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!text(c, "uid").equals(text(u, "uid"))) continue;
            boolean used = "used".equals(text(c, "status"));
            boolean expired = text(c, "expire_time").compareTo(day(now(), "yyyy.MM.dd")) < 0;
            if (!(used ? "2" : expired ? "3" : "1").equals(status)) continue;
            JsonObject v = c.deepCopy();
            try {
                v.addProperty("expire_time", String.valueOf(new SimpleDateFormat("yyyy.MM.dd").parse(text(c, "expire_time")).getTime() / 1000));
            } catch (java.text.ParseException ex) {
                v.addProperty("expire_time", "0");
            }
            v.addProperty("is_use", used ? "2" : "1");
            out.add(v);
        }
        return out;
    }

    private static JsonObject boughtCourse(Backend b, String uid, JsonObject c) {
        JsonArray sections = c.getAsJsonArray("sections");
        JsonObject study = null;
        for (JsonElement e : b.table("study")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "uid").equals(uid) && text(s, "kid").equals(text(c, "id"))) study = s;
        }
        JsonObject last = new JsonObject();
        last.addProperty("id", "0");
        long latest = -1;
        for (JsonObject rec : records(b, uid)) {
            if (!rec.get("kid").getAsString().equals(text(c, "id")) || rec.get("time").getAsLong() < latest) continue;
            latest = rec.get("time").getAsLong();
            int order = 0;
            for (int i = 0; i < sections.size(); i++) {
                JsonObject s = sections.get(i).getAsJsonObject();
                if (i == 0 || !s.get("chapter").equals(sections.get(i - 1).getAsJsonObject().get("chapter"))) order = 0;
                order++;
                if (!text(s, "id").equals(rec.get("sid").getAsString())) continue;
                last.addProperty("id", String.valueOf(i + 1));
                last.addProperty("chapter_order", text(s, "chapter"));
                last.addProperty("order", String.valueOf(order));
                last.add("video_title", s.get("title"));
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", c.get("id"));
        row.add("video_title", c.get("title"));
        row.addProperty("imgurl", text(c, "img"));
        row.addProperty("learned_count", String.valueOf(study == null ? 0 : study.getAsJsonArray("learned").size()));
        row.addProperty("total_count", String.valueOf(sections.size()));
        row.addProperty("bought_jie_count", String.valueOf(sections.size()));
        row.add("last_opened_section", last);
        return row;
    }

    /** The user's study: the player's watch records, each as its course (kid), section (sid), time and seconds. */
    private static List<JsonObject> records(Backend b, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(b, "watch_records")) {
            JsonObject w = e.getAsJsonObject();
            if (!text(w, "uid").equals(uid) || !w.has("kid") || !w.has("jid")) continue;
            JsonObject rec = new JsonObject();
            rec.addProperty("kid", text(w, "kid"));
            rec.addProperty("sid", text(w, "jid"));
            rec.addProperty("time", number(w, "studytime"));
            // a lesson's record has the part of the video watched; a live's (no video_from) the time it was watched
            rec.addProperty("seconds", Math.max(0, w.has("video_from") ? number(w, "video_to") - number(w, "video_from")
                    : number(w, "endtime") - number(w, "studytime")));
            out.add(rec);
        }
        return out;
    }

    private static long number(JsonObject o, String key) {
        return text(o, key).isEmpty() ? 0 : Long.parseLong(text(o, key));
    }

    static long studySeconds(Backend b, int uid, long from, long to) {
        long sum = 0;
        for (JsonObject rec : records(b, String.valueOf(uid))) {
            long t = rec.get("time").getAsLong();
            if (t >= from && t < to) sum += rec.get("seconds").getAsLong();
        }
        return sum;
    }

    private static JsonObject point(String date, long seconds) {
        JsonObject p = new JsonObject();
        p.addProperty("date", date);
        p.addProperty("total_study", String.valueOf(seconds));
        return p;
    }

    private static JsonObject courseOf(Backend b, String sectionId) {
        for (JsonElement e : b.table("courses")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sections")) {
                if (text(s.getAsJsonObject(), "id").equals(sectionId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, String page, String size) {
        int p = page == null ? 1 : Integer.parseInt(page), n = size == null ? all.size() : Integer.parseInt(size);
        return all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n));
    }

    private static String human(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60;
        return h > 0 ? h + "小时" + m + "分钟" : m + "分钟";
    }

    private static long start(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getTimeInMillis() / 1000;
    }

    private static String day(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject user(Backend b, String uid) {
        return Accounts.find(b.table("users"), "uid", uid);
    }

    /** A table of the state, made empty when the seed has none. */
    private static JsonArray table(Backend b, String name) {
        if (!b.seed.has(name)) b.seed.add(name, new JsonArray());
        return b.table(name);
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
