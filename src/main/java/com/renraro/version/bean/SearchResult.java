/*
 * Serializable search hit holding a course id, its type and title as public strings with matching
 * accessors.
 */
package com.renraro.version.bean;

import java.io.Serializable;

public class SearchResult implements Serializable {
    /**
     * Fields are public, so code can set them without going through the setters.
     */
    public String id;
    public String kctype;
    public String video_title;

    public void setKctype(String kctype) {
        this.kctype = kctype;
    }

    public String getKctype() {
        return kctype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_title() {
        return video_title;
    }
}
