// Stand-in for the WeChat pay demo's Util class (net.sourceforge.simcpux, not served by any registry here):
// a small working replacement of what the app calls. Like every client of the app it goes through
// BackendInterceptor; a server outside the app's own (WeChat's pay server) cannot be reached from here.
package net.sourceforge.simcpux;

import android.util.Log;

import com.ixneren.dxkt.component.BackendInterceptor;

import okhttp3.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

    private static final String TAG = "simcpux.Util";

    /** POSTs the entity (UTF-8) to the url and returns the response body; an empty array when it fails. */
    public static byte[] httpPost(String url, String entity) {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null) {
            // A failure gives an empty array, where the WeChat demo returns null.
            return new byte[0];
        }
        HttpUrl routed = BackendInterceptor.rewrite(target);
        // Refuses a host the interceptor leaves unmapped, where the demo posts anywhere.
        if (routed == target && System.getProperty(BackendInterceptor.PROPERTY) != null) {
            Log.e(TAG, "httpPost " + url + ": not reachable from here");
            return new byte[0];
        }
        url = routed.toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-type", "application/json");
            OutputStream out = conn.getOutputStream();
            out.write((entity == null ? "" : entity).getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "httpPost " + url + ": status " + conn.getResponseCode());
                return new byte[0];
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "httpPost " + url + " failed: " + e);
            return new byte[0];
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
