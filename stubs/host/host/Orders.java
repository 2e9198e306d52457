// Part of the backend stand-in (see Backend): orders, coupons, delivery addresses, and the shop's side of a payment,
// over the seeded courses, orders, coupons, addresses and areas. A user has bought a course when a paid order of
// theirs holds it ("kids": the courses, packages and sections it bought; a section's id is its course's id, "-", and
// its number). An order that comes to
// nothing (a free course, or a coupon that covers it) is paid at once; any other stays unpaid until the app reports a
// payment that its pay SDK completed.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Orders {
    private Orders() {}

    static void register(Backend b) {
        // an order for sections or whole courses ("course", also in the old {"0":{"0":vid}} form) and packages
        // ("album"), with at most one coupon (its id or code), priced here: a section at the course's p_price
        // (or its share of the price), all sections still to buy at the course's share for them; a section by its
        // seeded id or by the number the app has for it
        b.route("port/video/createOrder", r -> create(b, r));
        // the coupons of this user that an order of this total and these goods can use; or the one of this code
        b.route("port/user/gain_useabled_coupons", r -> {
            JsonObject u = user(b, r.get("uid"));
            if (u == null) return Backend.answer(-2, "请先登录", null);
            BigDecimal total = money(r.get("total_price"));
            String code = r.get("coupon_code");
            boolean byCode = code != null && !code.isEmpty();
            JsonArray data = new JsonArray();
            for (JsonElement e : table(b, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                boolean mine = byCode ? code.equals(text(c, "code")) : owner(c, u);
                if (mine && usable(c, total, r.get("goods_id"))) data.add(couponView(c));
            }
            return Backend.answer(0, byCode && data.size() == 0 ? "优惠码无效或不满足使用条件" : "查询成功", data);
        });
        // the app reports a payment that its Alipay SDK completed
        b.route("port/video/pay_change", r -> {
            JsonObject o = order(b, r.get("id"), r.get("uid"));
            if (o == null) return Backend.answer(0, "订单不存在", null);
            if (!"paid".equals(text(o, "status"))) pay(o, r.get("pay_type"));
            return Backend.answer(1, "支付成功", null);
        });
        // one order of the user holding this token: flag 1 and what is to pay while unpaid, flag 0 once paid
        b.route("v1/Shopping_order/order_info", r -> {
            JsonObject u = Accounts.find(b.table("users"), "token", r.get("access_token"));
            JsonObject o = u == null ? null : order(b, r.get("recharge_id"), text(u, "uid"));
            if (o == null) return Backend.answer(2, "订单不存在", null);
            JsonObject data = new JsonObject();
            if ("paid".equals(text(o, "status"))) {
                data.add("id", o.get("id"));
                data.add("money", o.get("price"));
                data.add("videodata", goods(b, o));
                return Backend.answer(0, "订单已支付", data);
            }
            data.add("recharge_id", o.get("id"));
            data.add("total_fee", o.get("price"));
            data.add("goods_list", goods(b, o));
            return Backend.answer(1, "订单未支付", data);
        });
        // UnionPay: a trade number for paying this order, and the app's report of how the payment went
        b.route("app_tobuy", r -> {
            JsonObject o = order(b, r.get("merchart_id"), r.get("uid"));
            if (o == null) return Backend.answer(0, "订单不存在", null);
            if ("paid".equals(text(o, "status"))) return Backend.answer(3, "您已经购买过该课程了", null);
            String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            o.addProperty("union_tn", "TN" + text(o, "id") + time);
            JsonObject data = new JsonObject();
            data.add("tn", o.get("union_tn"));
            data.addProperty("txnTime", time);
            data.add("orderId", o.get("id"));
            return Backend.answer(1, "成功", data);
        });
        b.route("app_order_find", r -> {
            JsonObject o = order(b, r.get("orderId"), r.get("uid"));
            if (o == null || !text(o, "union_tn").equals(r.get("tn"))) return Backend.answer(0, "订单不存在", null);
            if (!"00".equals(r.get("statuCode"))) return Backend.answer(0, "支付未完成", null);
            if (!"paid".equals(text(o, "status"))) pay(o, "unionpay");
            return Backend.answer(1, "支付成功", null);
        });
        // how long a course stays open once bought: expire_type 0 for ever, 1 for expire_time seconds, 2 until then
        b.route("port/video2/video_expire_time", r -> {
            JsonObject c = Accounts.find(b.table("courses"), "id", r.get("vid"));
            if (c == null) return Backend.answer(0, "课程不存在", null);
            JsonObject data = new JsonObject();
            data.addProperty("expire_type", c.has("expire_type") ? text(c, "expire_type") : "0");
            data.addProperty("expire_time", c.has("expire_time") ? text(c, "expire_time") : "0");
            return Backend.answer(1, "成功", data);
        });
        // delivery addresses: the default one, saving one, and the one an order is sent to
        b.route("port/address/getAddress", r -> {
            JsonObject a = null;
            for (JsonElement e : table(b, "addresses")) {
                JsonObject x = e.getAsJsonObject();
                if (text(x, "uid").equals(r.get("uid")) && (a == null || "1".equals(text(x, "is_default")))) a = x;
            }
            if (a == null) return Backend.answer(0, "暂无收货地址", null);
            JsonObject data = new JsonObject();
            data.add("id", a.get("id"));
            data.add("name", a.get("consignee"));
            data.add("phone", a.get("mobile"));
            data.addProperty("address", area(b, text(a, "province")) + area(b, text(a, "city")) + area(b, text(a, "area")) + text(a, "address"));
            return Backend.answer(1, "成功", data);
        });
        b.route("port/address/saveaddress", r -> {
            if (user(b, r.get("uid")) == null) return Backend.answer(-2, "请先登录", null);
            if (r.get("consignee") == null || r.get("consignee").trim().isEmpty()) return Backend.answer(0, "请填写收货人", null);
            if (!Accounts.isPhone(r.get("mobile"))) return Backend.answer(0, "手机号格式不正确", null);
            for (String k : new String[]{"province", "city", "area"}) {
                if (area(b, r.get(k)).isEmpty()) return Backend.answer(0, "请选择所在地区", null);
            }
            JsonArray all = table(b, "addresses");
            JsonObject a = null;
            for (JsonElement e : all) {
                JsonObject x = e.getAsJsonObject();
                if (text(x, "uid").equals(r.get("uid")) && text(x, "id").equals(r.get("address_id"))) a = x;
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", nextId(all, 301));
                a.addProperty("uid", Integer.parseInt(r.get("uid")));
                all.add(a);
            }
            boolean isDefault = "1".equals(r.get("is_default")) || all.size() == 1;
            if (isDefault) {
                for (JsonElement e : all) {
                    if (text(e.getAsJsonObject(), "uid").equals(r.get("uid"))) e.getAsJsonObject().addProperty("is_default", "0");
                }
            }
            for (String k : new String[]{"consignee", "mobile", "province", "city", "area", "address"}) {
                a.addProperty(k, r.params.getOrDefault(k, ""));
            }
            a.addProperty("is_default", isDefault ? "1" : "0");
            JsonObject data = new JsonObject();
            data.add("address_id", a.get("id"));
            return Backend.answer(1, "保存成功", data);
        });
        b.route("port/video/change_address", r -> {
            JsonObject o = order(b, r.get("rechargeid"), r.get("uid"));
            JsonObject a = Accounts.find(table(b, "addresses"), "id", r.get("address_id"));
            if (o == null || a == null || !text(a, "uid").equals(r.get("uid"))) return Backend.answer(0, "订单或地址不存在", null);
            o.add("address_id", a.get("id"));
            return Backend.answer(1, "修改成功", null);
        });
        b.route("port/address/get_provinces", r -> Backend.answer(1, "成功", areas(b, "0")));
        b.route("port/address/get_cities", r -> Backend.answer(1, "成功", areas(b, r.get("provinceID"))));
        b.route("port/address/get_counties", r -> Backend.answer(1, "成功", areas(b, r.get("cityID"))));
        // a learner's rating of a section, kept with what they wrote
        b.route("port/memo/insertMemo", r -> {
            if (user(b, r.get("uid")) == null) return Backend.answer(-2, "请先登录", null);
            double star;
            try { star = Double.parseDouble(r.get("star")); } catch (RuntimeException e) { star = 0; }
            if (star < 1 || star > 5) return Backend.answer(0, "评分须为1到5星", null);
            JsonObject m = new JsonObject();
            for (String k : new String[]{"uid", "zid", "jid", "star", "memo", "other_memo"}) m.addProperty(k, r.params.getOrDefault(k, ""));
            m.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            table(b, "memos").add(m);
            return Backend.answer(1, "评论成功", null);
        });
    }

    private static JsonObject create(Backend b, Backend.Req r) {
        JsonObject u = user(b, r.get("uid"));
        if (u == null) return Backend.answer(-2, "没有检索到用户信息", null);
        String vids = r.params.getOrDefault("vids", "");
        Set<String> kids = new LinkedHashSet<>();
        List<String> items = ids(vids, "course");
        items.addAll(ids(vids, "album"));
        for (String item : items) {
            String id = Accounts.find(b.table("courses"), "id", item) != null ? item : sectionId(b, item);
            if (id == null) return Backend.answer(0, "课程不存在: " + item, null);
            if (!has(b, u, id)) kids.add(id);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : b.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal price = money(text(c, "price"));
            if (kids.contains(text(c, "id"))) {
                total = total.add(price);
                continue;
            }
            List<String> here = new ArrayList<>();
            int all = 0;
            for (JsonElement x : array(c, "sections")) {
                String sid = text(x.getAsJsonObject(), "id");
                if (kids.contains(sid)) here.add(sid);
                if (kids.contains(sid) || !has(b, u, sid)) all++;
            }
            if (here.isEmpty()) continue;
            if (here.size() == array(c, "sections").size()) {
                kids.removeAll(here);
                kids.add(text(c, "id"));
            }
            total = total.add(here.size() == all ? price.multiply(BigDecimal.valueOf(all))
                    .divide(BigDecimal.valueOf(array(c, "sections").size()), 0, RoundingMode.DOWN).min(price)
                    : unitPrice(c).multiply(BigDecimal.valueOf(here.size())).min(price));
        }
        if (kids.isEmpty()) return Backend.answer(0, "您已购买过该课程", null);
        JsonObject coupon = null;
        for (String code : ids(vids, "coupon")) {
            for (JsonElement e : table(b, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (code.equals(text(c, "id")) && owner(c, u) || code.equals(text(c, "code"))) coupon = c;
            }
            Set<String> goods = new LinkedHashSet<>();
            for (String k : kids) goods.add(courseOfSection(b, k) == null ? k : text(courseOfSection(b, k), "id"));
            if (coupon == null || !usable(coupon, total, String.join(",", goods))) return Backend.answer(0, "优惠券不可用", null);
            total = total.subtract(money(text(coupon, "discount"))).max(BigDecimal.ZERO);
        }
        JsonArray orders = b.table("orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(orders, 90001));
        o.add("uid", u.get("uid"));
        JsonArray k = new JsonArray();
        kids.forEach(k::add);
        o.add("kids", k);
        o.addProperty("price", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("status", "unpaid");
        o.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("note", r.params.getOrDefault("note", ""));
        if (coupon != null) {
            o.add("coupon", coupon.get("id"));
            coupon.addProperty("status", "used");
        }
        if (total.signum() == 0) pay(o, "free");
        orders.add(o);
        JsonObject data = new JsonObject();
        data.add("rechargeid", o.get("id"));
        data.addProperty("price", total.doubleValue());
        return Backend.answer(1, "下单成功", data);
    }

    private static void pay(JsonObject o, String payType) {
        o.addProperty("status", "paid");
        o.addProperty("pay_type", payType == null ? "" : payType);
        o.addProperty("ptime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** Whether a paid order of this user holds this course, package or section: itself, its course, or a package
     *  with that course. What is bought, as every part of the stand-in answers it. */
    static boolean has(Backend b, JsonObject u, String id) {
        return paidAt(b, u, id) >= 0;
    }

    /** When the latest paid order of this user that holds it (as has() reads it) was made, or -1 when none does. */
    static long paidAt(Backend b, JsonObject u, String id) {
        long at = -1;
        for (JsonElement e : b.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (u == null || !text(o, "uid").equals(text(u, "uid")) || !"paid".equals(text(o, "status"))) continue;
            for (JsonElement k : array(o, "kids")) if (holds(b, k.getAsString(), id)) at = Math.max(at, Long.parseLong(text(o, "ctime")));
        }
        return at;
    }

    private static boolean holds(Backend b, String kid, String id) {
        if (kid.equals(id) || id.startsWith(kid + "-")) return true;
        JsonObject c = Accounts.find(b.table("courses"), "id", kid);
        if (c != null) for (JsonElement k : array(c, "courses")) if (holds(b, k.getAsString(), id)) return true;
        return false;
    }

    /** What an order holds, as the order screens list it: a course's, a package's or a section's title. */
    static JsonArray goods(Backend b, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement k : array(o, "kids")) {
            JsonObject c = Accounts.find(b.table("courses"), "id", k.getAsString());
            JsonObject g = new JsonObject();
            if (c != null) {
                g.addProperty("kid", k.getAsString());
                g.add("video_title", c.get("title"));
            } else {
                c = courseOfSection(b, k.getAsString());
                g.addProperty("kid", text(c, "id"));
                g.addProperty("video_id", k.getAsString());
                g.addProperty("video_title", text(c, "title") + " " + text(section(b, k.getAsString()), "title"));
            }
            out.add(g);
        }
        return out;
    }

    private static BigDecimal unitPrice(JsonObject c) {
        if (c.has("p_price")) return money(text(c, "p_price"));
        int n = Math.max(1, array(c, "sections").size());
        return money(text(c, "price")).divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
    }

    /** The section's id as seeded, from it or from the number the app has for it (its "-" read as "0"). */
    private static String sectionId(Backend b, String id) {
        for (JsonElement e : b.table("courses")) {
            for (JsonElement x : array(e.getAsJsonObject(), "sections")) {
                String sid = text(x.getAsJsonObject(), "id");
                if (sid.equals(id) || sid.replace("-", "0").equals(id)) return sid;
            }
        }
        return null;
    }

    private static JsonObject section(Backend b, String sid) {
        JsonObject c = courseOfSection(b, sid);
        return c == null ? null : Accounts.find(array(c, "sections"), "id", sid);
    }

    private static JsonObject courseOfSection(Backend b, String sid) {
        for (JsonElement e : b.table("courses")) {
            if (Accounts.find(array(e.getAsJsonObject(), "sections"), "id", sid) != null) return e.getAsJsonObject();
        }
        return null;
    }

    /** The ids listed under this key of the order's JSON (with or without quotes); for "course", also the whole
     *  courses of the old form {"0":{"0":vid}}. */
    private static List<String> ids(String vids, String key) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[([^\\]]*)]").matcher(vids);
        if (m.find()) {
            for (String v : m.group(1).split(",")) {
                if (!v.replace("\"", "").trim().isEmpty()) out.add(v.replace("\"", "").trim());
            }
        } else if ("course".equals(key)) {
            m = Pattern.compile("\"\\d+\"\\s*:\\s*\"?([\\w-]+)\"?\\s*}").matcher(vids);
            while (m.find()) out.add(m.group(1));
        }
        return out;
    }

    private static boolean owner(JsonObject coupon, JsonObject u) {
        return text(coupon, "uid").equals(text(u, "uid"));
    }

    /** Unused, not expired, reached by the total, and for these goods when it names some. */
    private static boolean usable(JsonObject c, BigDecimal total, String goods) {
        if (!"unused".equals(text(c, "status"))) return false;
        if (text(c, "expire_time").compareTo(new SimpleDateFormat("yyyy.MM.dd").format(new Date())) < 0) return false;
        if (total.compareTo(money(text(c, "min_expense"))) < 0) return false;
        String limit = text(c, "limit_goods_id");
        if (limit.isEmpty()) return true;
        for (String g : (goods == null ? "" : goods).split(",")) {
            for (String l : limit.split(",")) if (l.trim().equals(g.trim())) return true;
        }
        return false;
    }

    /** A coupon as an order sees it. */
    private static JsonObject couponView(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "code", "name", "discount", "min_expense", "limit_goods_id", "type", "application_type"}) {
            v.addProperty(k, text(c, k));
        }
        try {   // as the app reads it: the last day, in seconds
            v.addProperty("expire_time", String.valueOf(new SimpleDateFormat("yyyy.MM.dd").parse(text(c, "expire_time")).getTime() / 1000));
        } catch (java.text.ParseException e) {
            v.addProperty("expire_time", "0");
        }
        v.addProperty("coverage", money(text(c, "min_expense")).signum() > 0 ? "满" + text(c, "min_expense") + "元可用" : "无门槛");
        v.addProperty("using_the_deadline", "有效期至" + text(c, "expire_time"));
        v.addProperty("is_do", 0);
        return v;
    }

    private static JsonArray areas(Backend b, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(b, "areas")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "parent").equals(parent)) {
                JsonObject v = new JsonObject();
                v.add("area_id", a.get("id"));
                v.add("title", a.get("title"));
                out.add(v);
            }
        }
        return out;
    }

    private static String area(Backend b, String id) {
        JsonObject a = Accounts.find(table(b, "areas"), "id", id);
        return a == null ? "" : text(a, "title");
    }

    private static JsonObject order(Backend b, String id, String uid) {
        JsonObject o = Accounts.find(b.table("orders"), "id", id);
        return o != null && text(o, "uid").equals(uid) ? o : null;
    }

    private static JsonObject user(Backend b, String uid) {
        return "0".equals(uid) ? null : Accounts.find(b.table("users"), "uid", uid);
    }

    static JsonArray table(Backend b, String name) {
        if (!b.seed.has(name)) b.seed.add(name, new JsonArray());
        return b.seed.getAsJsonArray(name);
    }

    private static String nextId(JsonArray rows, int first) {
        int id = first - 1;
        for (JsonElement e : rows) id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "id")));
        return String.valueOf(id + 1);
    }

    private static BigDecimal money(String s) {
        try { return new BigDecimal(s.trim()); } catch (RuntimeException e) { return BigDecimal.ZERO; }
    }

    private static JsonArray array(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String text(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
