// Part of the backend stand-in (see Backend): what the start screen asks for: the newest version of the app,
// the home ad, and whether the stored password is still the user's.
package host;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Main {
    private Main() {}

    static void register(Backend b) {
        b.route("port/version/get_new_version", r -> Backend.answer(1, "成功", b.seed.getAsJsonObject("version")));
        // the newest version's package, where "address" points: its bytes name the version
        b.route("app/dxkt.apk", r -> ("dxkt " + b.seed.getAsJsonObject("version").get("versionName").getAsString() + "\n")
                .repeat(20000).getBytes(StandardCharsets.UTF_8));
        // the ad with this id; the answer carries "state" where others carry "flag"
        b.route("port/ad/get_ad3", r -> {
            JsonObject ad = Accounts.find(b.table("ads"), "id", r.get("ad_id"));
            JsonObject o = new JsonObject();
            o.addProperty("state", ad == null ? 0 : 1);
            o.addProperty("msg", ad == null ? "没有广告" : "成功");
            if (ad != null) o.add("data", ad);
            return o;
        });
        // flag 2 when the password the app holds (its digest) is no longer the user's: it was changed elsewhere
        b.route("port/ucenter/check_change_pwd", r -> {
            JsonObject u = Accounts.find(b.table("users"), "uid", r.get("uid"));
            if (u == null) return Backend.answer(0, "用户不存在", null);
            boolean same = Accounts.digest(u.get("password").getAsString()).equals(r.get("password"));
            return Backend.answer(same ? 1 : 2, same ? "密码未修改" : "密码已修改，请重新登录", null);
        });
    }
}
