// Stand-in for the ShareSDK one-key share panel (not served by any registry here): no share target can be reached
// here, so show only keeps what was to be shared (in shown, the latest last) and prints it, as the panel would show it.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OnekeyShare {

    /** The shares shown so far: each its fields (platform, title, titleUrl, text, imageUrl, url, ...). */
    public static final List<Map<String, String>> shown = new ArrayList<>();

    private final Map<String, String> fields = new LinkedHashMap<>();

    /**
     * Does nothing here; in ShareSDK it stops authorization going through the platform's client
     * app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        fields.put("platform", platform);
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        fields.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        fields.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        fields.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setComment(String comment) {
        fields.put("comment", comment);
    }

    public void setSite(String site) {
        fields.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        fields.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        shown.add(new LinkedHashMap<>(fields));
        System.out.println("[share] " + fields);
    }
}
