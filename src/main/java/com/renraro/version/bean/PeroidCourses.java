package com.renraro.version.bean;

/**
 * Has no fields, so each list entry carries no data.
 */
public class PeroidCourses {
    // Held in a list by HomePageFragment; no caller reads a field of it.
}
