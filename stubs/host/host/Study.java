// Part of the backend stand-in (see Backend): study progress on courses, over the seeded courses and study records.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Study {
    private Study() {}

    static void register(Backend b) {
        // who else learns this course: a page of the learners, with their progress over the course's sections
        b.route("port/video/get_learning_together", r -> {
            JsonObject course = Accounts.find(b.table("courses"), "id", r.get("kid"));
            int page = Integer.parseInt(r.params.getOrDefault("page_index", "1"));
            int size = Integer.parseInt(r.params.getOrDefault("page_size", "10"));
            JsonArray all = new JsonArray();
            for (JsonElement e : b.table("study")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject user = Accounts.find(b.table("users"), "uid", s.get("uid").getAsString());
                if (course == null || user == null || !s.get("kid").getAsString().equals(r.get("kid"))) continue;
                JsonObject row = new JsonObject();
                row.add("uname", user.get("uname"));
                row.add("headimg", user.get("userface"));
                row.addProperty("learned_count", String.valueOf(s.getAsJsonArray("learned").size()));
                row.addProperty("total_count", course.getAsJsonArray("sections").size());
                row.add("note", s.get("note"));
                row.add("comment", s.get("comment"));
                all.add(row);
            }
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) pageRows.add(all.get(i));
            return Backend.answer(1, "成功", pageRows);
        });
    }
}
