// Part of the backend stand-in (see Backend): linking a user's account with third-party accounts (QQ, Wechat,
// SinaWeibo) and with an old account, over the seeded users. A user's links are kept on the user as "binds":
// {platform: {openid, uname, headimg}}. A verification code that it "sends" is printed, as nothing reaches a phone.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Binding {
    private Binding() {}

    static final String[] PLATFORMS = {"QQ", "SinaWeibo", "Wechat"};

    static void register(Backend b) {
        // the third-party accounts linked to a user, and the user's own name and face
        b.route("port/passport/get_user_binding_info", r -> {
            JsonObject u = user(b, "uid", r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            JsonObject binds = binds(u);
            JsonObject data = new JsonObject();
            for (String p : PLATFORMS) {
                data.addProperty(p, binds.has(p) ? binds.getAsJsonObject(p).get("uname").getAsString() : "");
            }
            JsonObject info = new JsonObject();
            info.addProperty("uname", text(u, "uname"));
            info.addProperty("headimg", text(u, "userface"));
            data.add("userinfo", info);
            return Backend.answer(1, "成功", data);
        });

        // unlinks a third-party account; an account with no phone keeps its last way to sign in
        b.route("port/passport/get_user_Unbundling", r -> {
            JsonObject u = user(b, "uid", r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            JsonObject binds = binds(u);
            String type = r.get("type");
            if (type == null || !binds.has(type)) return Backend.answer(0, "未绑定该账号", null);
            if (text(u, "phone").isEmpty() && binds.size() == 1) return Backend.answer(0, "请先绑定手机号后再解除绑定", null);
            binds.remove(type);
            return Backend.answer(1, "解除绑定成功", null);
        });

        // "sends" a verification code to a phone, for linking
        b.route("port/passport/get_user_verify", r -> Accounts.sendCode(r.get("phone")));

        // links the third-party account held by user `uid` to the old account of this phone (code and password
        // checked), and signs in as the old account
        b.route("port/passport/get_user_bind", r -> {
            String phone = r.get("phone");
            JsonObject from = user(b, "uid", r.get("uid"));
            String type = r.get("type");
            if (from == null || type == null || !binds(from).has(type)) return Backend.answer(0, "第三方账号不存在", null);
            JsonObject old = user(b, "phone", phone);
            if (old == null) return Backend.answer(0, "该手机号未注册", null);
            if (!text(old, "password").equals(r.get("password"))) return Backend.answer(0, "密码错误", null);
            if (old == from) return Backend.answer(0, "已关联该账号", null);
            if (binds(old).has(type)) return Backend.answer(0, "该账号已绑定其他" + type + "账号", null);
            String wrong = Accounts.checkCode(phone, r.get("verify"));
            if (wrong != null) return Backend.answer(0, wrong, null);
            binds(old).add(type, binds(from).remove(type));
            return Backend.answer(1, "关联成功", Accounts.session(old));
        });
    }

    static JsonObject user(Backend b, String key, String value) {
        return Accounts.find(b.table("users"), key, value);
    }

    /** The user's links, made empty when it has none. */
    static JsonObject binds(JsonObject u) {
        if (!u.has("binds")) u.add("binds", new JsonObject());
        return u.getAsJsonObject("binds");
    }

    static String text(JsonObject u, String key) {
        return u.has(key) && !u.get(key).isJsonNull() ? u.get(key).getAsString() : "";
    }
}
