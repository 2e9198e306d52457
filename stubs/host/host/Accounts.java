// Part of the backend stand-in (see Backend): the passport and user-centre endpoints, over the seeded users.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Accounts {
    private Accounts() {}

    static void register(Backend b) {
        b.route("port/passport/login", r -> {
            JsonObject u = find(b.table("users"), "phone", r.get("loginname"));
            if (u == null || !u.get("password").getAsString().equals(r.get("password"))) {
                return Backend.answer(0, "用户名或密码错误", null);
            }
            JsonObject data = new JsonObject();
            data.add("user", publicView(u));
            data.addProperty("token", "token-" + u.get("uid").getAsInt() + "-" + System.nanoTime());
            data.addProperty("sess_id", Long.toHexString(System.nanoTime()));
            return Backend.answer(1, "登录成功", data);
        });
        b.route("port/ucenter/get_user_info2", r -> {
            JsonObject u = find(b.table("users"), "uid", r.get("uid"));
            return u == null ? Backend.answer(0, "用户不存在", null) : Backend.answer(1, "成功", publicView(u));
        });
        b.route("port/ucenter/set_info", r -> {
            JsonObject u = find(b.table("users"), "uid", r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            for (String k : new String[]{"uname", "email"}) {
                if (r.get(k) != null) u.addProperty(k, r.get(k));
            }
            return Backend.answer(1, "修改成功", null);
        });
    }

    /** The row of the table whose key has this value, or null. */
    static JsonObject find(JsonArray table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : table) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        }
        return null;
    }

    /** The user as the app sees it: everything but the password. */
    static JsonObject publicView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        return v;
    }
}
