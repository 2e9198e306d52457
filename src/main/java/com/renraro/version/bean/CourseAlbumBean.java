package com.renraro.version.bean;

/**
 * Has no fields, so nothing of the parsed answer is kept in it.
 */
public class CourseAlbumBean {
    // Parsed by XpathJson.getCourseAlbumBean; no caller reads a field of it.
}
