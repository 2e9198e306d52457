package com.renraro.cuplmba.utils;

/**
 * It has no fields, so an instance carries none of the parsed values.
 */
public class NoteObtainData {
    // Parsed by XpathJson.getNoteObtainData; no caller reads a field of it.
}
