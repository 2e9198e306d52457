package com.renraro.cuplmba.utils;

/**
 * It has no fields, so an instance carries none of the parsed values.
 */
public class CourseCommentData {
    // Parsed by XpathJson.getCourseCommentData; no caller reads a field of it.
}
