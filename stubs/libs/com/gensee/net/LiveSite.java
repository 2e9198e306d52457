// Stand-in for the Gensee live-class SDK (not served by any registry here): its connection to the live-class service. The
// service's stand-in is part of the host (stubs/host, Lives), at the address the dxkt.backend setting names; with no such
// setting the service cannot be reached. Requests run on one background thread; answers come on the main thread.
package com.gensee.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LiveSite {

    public interface Callback {
        /** The service's answer, or null when it could not be reached. */
        void done(JSONObject answer);
    }

    private static final ExecutorService NET = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LiveSite() {
    }

    public static void call(final String path, final Map<String, String> params, final Callback callback) {
        NET.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = post(path, params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.done(answer);
                    }
                });
            }
        });
    }

    private static JSONObject post(String path, Map<String, String> params) {
        String base = System.getProperty("dxkt.backend");
        if (base == null || base.isEmpty()) {
            return null;
        }
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/gensee/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (c.getResponseCode() != 200) {
                return null;
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
