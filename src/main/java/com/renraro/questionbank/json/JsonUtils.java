/*
 * Wraps Gson to turn JSON text into objects, with an optional date format. Null or empty input
 * returns null without parsing, and a missing or empty pattern falls back to "yyyy-MM-dd HH:mm".
 * Each call builds a new Gson, so no configuration is shared between calls.
 */
package com.renraro.questionbank.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

public class JsonUtils {
	private final static String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm";

	/**
	 * The TypeToken form keeps generic element types, such as a list of beans, that a Class object
	 * would lose to erasure.
	 */
	public static <T> T fromJson(String json, TypeToken<T> typeToken, final String datePattern) throws JsonSyntaxException {
		T result = null;
		if (json != null && !json.equals("")) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// For example, a null pattern formats dates like "2000-01-01 09:30".
			gsonBuilder.setDateFormat(datePattern == null || datePattern.equals("") ? DEFAULT_DATE_PATTERN : datePattern);
			Gson gson = gsonBuilder.create();
			// Malformed JSON throws JsonSyntaxException out to the caller and is not caught here.
			result = gson.fromJson(json, typeToken.getType());
		}
		return result;
	}

	public static <T> T fromJson(String json, TypeToken<T> typeToken) throws JsonSyntaxException {
		return fromJson(json, typeToken, null);
	}

	public static <T> T fromJson(String json, Class<T> classOfT, final String datePattern) throws JsonSyntaxException {
		T result = null;
		if (json != null && !json.equals("")) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.setDateFormat(datePattern == null || datePattern.equals("") ? DEFAULT_DATE_PATTERN : datePattern);
			Gson gson = gsonBuilder.create();
			result = gson.fromJson(json, classOfT);
		}
		return result;
	}

	public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
		return fromJson(json, classOfT, null);
	}

}
