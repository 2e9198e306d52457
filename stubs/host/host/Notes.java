// Part of the backend stand-in (see Backend): notes, after-class exercises, the learning rank and synced materials of
// course lessons. Notes are stored and listed by Lives (port/video/add_new_note, port/video2/get_note_list); here they
// keep the screenshot sent with them, a list asked for a lesson (its id in "kid", as MyOrderPracticeFragment asks in
// SectionPlayerActivity) shows that lesson's notes, and a lesson's note carries its chapter and section order and title.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Notes {
    private Notes() {}

    private static int shots;

    static void register(Backend b) {
        JsonArray notes = b.table("notes");

        Backend.Handler add = b.routes.get("port/video/add_new_note");
        b.route("port/video/add_new_note", r -> {
            JsonObject a = (JsonObject) add.handle(r);
            byte[] shot = r.files.get("thumbnail");
            if (a.get("flag").getAsInt() == 1 && shot != null && shot.length > 0) {
                String path = "uploads/note/" + (++shots) + ".png";
                b.route(path, q -> shot);
                notes.get(notes.size() - 1).getAsJsonObject().addProperty("screenshot", System.getProperty("dxkt.backend") + "/" + path);
            }
            return a;
        });

        Backend.Handler list = b.routes.get("port/video2/get_note_list");
        b.route("port/video2/get_note_list", r -> {
            JsonObject lesson = courseOf(b, r.get("kid"));
            JsonObject course = lesson != null ? lesson : Accounts.find(b.table("courses"), "id", r.get("kid"));
            if (course == null) return list.handle(r);
            Map<String, String> p = new HashMap<>(r.params);
            p.put("kid", course.get("id").getAsString());
            if (lesson != null) p.remove("page");
            JsonObject a = (JsonObject) list.handle(new Backend.Req(r.path, p));
            JsonArray rows = new JsonArray();
            for (JsonElement e : a.getAsJsonObject("data").getAsJsonArray("notes")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject note = Accounts.find(notes, "id", row.get("id").getAsString());
                String jid = note.get("jid").getAsString();
                if (lesson != null && !jid.equals(r.get("kid"))) continue;
                int chapter = 0, order = 0;
                for (JsonElement s : course.getAsJsonArray("sections")) {
                    JsonObject section = s.getAsJsonObject();
                    if (section.get("chapter").getAsInt() != chapter) { chapter = section.get("chapter").getAsInt(); order = 0; }
                    order++;
                    if (!section.get("id").getAsString().equals(jid)) continue;
                    row.addProperty("video_title", section.get("title").getAsString());
                    row.addProperty("zhang_order", String.valueOf(chapter));
                    row.addProperty("jie_order", String.valueOf(order));
                    break;
                }
                if (note.has("screenshot")) row.add("screenshot", note.get("screenshot"));
                rows.add(row);
            }
            a.getAsJsonObject("data").add("notes", rows);
            return a;
        });
    }

    /** The course whose lesson has this id, or null. */
    static JsonObject courseOf(Backend b, String jid) {
        for (JsonElement c : b.table("courses")) {
            if (jid != null && Accounts.find(c.getAsJsonObject().getAsJsonArray("sections"), "id", jid) != null) return c.getAsJsonObject();
        }
        return null;
    }
}
