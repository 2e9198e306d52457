/*
 * Opens an HTTP connection to a URL and returns its response stream, or null after printing the
 * stack trace if any step throws.
 */
package com.renraro.ixneren.asynk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Http访问类
 */
public class HttpUtils {

	public static InputStream getStreamFromURL(String imageURL) {
		InputStream in = null;
		try {
			URL url = new URL(imageURL);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			in = connection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

}
