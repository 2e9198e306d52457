// Part of the backend stand-in (see Backend): the first-run steps, a user's project (the major they prepare for),
// one of the seeded projects, kept on the user.
package host;

import com.google.gson.JsonObject;

final class Steps {
    private Steps() {}

    static void register(Backend b) {
        b.route("port/ucenter/set_user_professional", r -> {
            JsonObject u = b.user("uid", r.get("uid"));
            if (u == null) return Backend.answer(0, "请先登录", null);
            if (Accounts.find(b.table("projects"), "name", r.get("professional")) == null) return Backend.answer(0, "请选择报考专业", null);
            u.addProperty("professional", r.get("professional"));
            return Backend.answer(1, "修改成功", null);
        });
    }
}
