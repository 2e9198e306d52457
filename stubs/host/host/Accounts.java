// Part of the backend stand-in (see Backend): the passport and user-centre endpoints, over the seeded users.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class Accounts {
    private Accounts() {}

    /** The verification code last "sent" to each phone; a code is used once. */
    static final Map<String, String> codes = new HashMap<>();
    /** The user that each device is logged in as. */
    static final Map<String, Integer> sessions = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(Backend b) {
        b.route("port/passport/login", r -> {
            JsonObject u = find(b.table("users"), "phone", r.get("loginname"));
            if (u == null || !u.get("password").getAsString().equals(r.get("password"))) {
                return Backend.answer(0, "用户名或密码错误", null);
            }
            if (r.get("device_code") != null) synchronized (sessions) { sessions.put(r.get("device_code"), u.get("uid").getAsInt()); }
            return Backend.answer(1, "登录成功", session(u));
        });
        b.route("port/ucenter/set_info", r -> {
            JsonObject u = find(b.table("users"), "uid", r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            for (String k : new String[]{"uname", "email"}) {
                if (r.get(k) != null) u.addProperty(k, r.get(k));
            }
            return Backend.answer(1, "修改成功", null);
        });
        // verification codes: one per phone, "sent" by printing it (nothing can reach a phone here)
        b.route("port/passport_new/get_fast_login_verify", r -> sendCode(r.get("phone")));
        b.route("port/passport/get_reg_verify", r -> sendCode(r.get("phone")));
        b.route("port/passport/get_findpwd_verify", r -> {
            if (find(b.table("users"), "phone", r.get("phone")) == null) return Backend.answer(0, "该手机号未注册", null);
            return sendCode(r.get("phone"));
        });
        // log in with a code; a phone not yet known becomes a new user
        b.route("port/passport_new/fast_re_login", r -> {
            String wrong = checkCode(r.get("phone"), r.get("verify"));
            if (wrong != null) return Backend.answer(0, wrong, null);
            JsonObject u = find(b.table("users"), "phone", r.get("phone"));
            if (u == null) u = newUser(b, r.get("phone"), "");
            return Backend.answer(1, "登录成功", session(u));
        });
        b.route("port/passport/reg", r -> {
            if (find(b.table("users"), "phone", r.get("phone")) != null) return Backend.answer(0, "该手机号已注册", null);
            String pwd = r.get("password");
            if (pwd == null || pwd.length() < 6 || pwd.length() > 16) return Backend.answer(0, "密码须为6-16位", null);
            String wrong = checkCode(r.get("phone"), r.get("verify"));
            if (wrong != null) return Backend.answer(0, wrong, null);
            return Backend.answer(1, "注册成功", session(newUser(b, r.get("phone"), pwd)));
        });
        b.route("port/passport/get_findpwd_pwdreset", r -> {
            JsonObject u = find(b.table("users"), "phone", r.get("phone"));
            if (u == null) return Backend.answer(0, "该手机号未注册", null);
            String pwd = r.get("newpwd");
            if (pwd == null || pwd.length() < 6 || pwd.length() > 16) return Backend.answer(0, "密码须为6-16位", null);
            String wrong = checkCode(r.get("phone"), r.get("verify"));
            if (wrong != null) return Backend.answer(0, wrong, null);
            u.addProperty("password", pwd);
            return Backend.answer(1, "密码重置成功", null);
        });
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Makes a new 4-digit code (the app's code fields take 4) for the phone, keeps it and "sends" it: prints it. */
    static JsonObject sendCode(String phone) {
        if (!isPhone(phone)) return Backend.answer(0, "手机号格式不正确", null);
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (codes) { codes.put(phone, code); }
        System.out.println("[backend] code for " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("verify", digest(code));   // what the app keeps of it (ContinueToWatchActivity): only its digest
        return Backend.answer(1, "验证码已发送", data);
    }

    /** Null when the code is the one sent to this phone (it is then used up), else why not. */
    static String checkCode(String phone, String verify) {
        synchronized (codes) {
            String sent = phone == null ? null : codes.get(phone);
            if (sent == null) return "请先获取验证码";
            if (!sent.equals(verify)) return "验证码错误";
            codes.remove(phone);
            return null;
        }
    }

    /** Adds a user with this phone to the users (in memory), with the next uid. */
    static JsonObject newUser(Backend b, String phone, String password) {
        JsonArray users = b.table("users");
        int uid = 1000;
        for (JsonElement e : users) uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid + 1);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("uname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("email", "");
        u.addProperty("sex", 0);
        u.addProperty("professional", "");
        u.addProperty("intention_college", "");
        u.addProperty("userface", "");
        u.addProperty("headimg", "");
        u.addProperty("location", "");
        u.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        u.addProperty("token", "");
        u.addProperty("sess_id", "");
        users.add(u);
        return u;
    }

    /** What a login answers with: the user, a token and a session id. */
    static JsonObject session(JsonObject u) {
        u.addProperty("token", "token-" + u.get("uid").getAsInt() + "-" + System.nanoTime());
        JsonObject data = new JsonObject();
        data.add("user", publicView(u));
        data.add("token", u.get("token"));
        data.addProperty("sess_id", Long.toHexString(System.nanoTime()));
        return data;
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

    /** The user as the app sees it: the password only as its digest, which the app hands back to check it. */
    static JsonObject publicView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("password", digest(u.has("password") ? u.get("password").getAsString() : ""));
        return v;
    }

    /** The hex MD5 of a password, as the server keeps it. */
    static String digest(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
