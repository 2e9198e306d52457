package com.ixneren.dxkt.component;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for the app's own hosts to another server when the system property
 * {@code dxkt.backend} is set (e.g. {@code http://127.0.0.1:8123}); does nothing otherwise.
 * Added to every OkHttpClient that the app builds.
 */
public class BackendInterceptor implements Interceptor {

    public static final String PROPERTY = "dxkt.backend";

    /** The hosts that the app's code names for its own servers. */
    private static final Set<String> HOSTS = new HashSet<>(Arrays.asList(
            host(IxnerenApi.API_IXNEREN), host(IxnerenApi.KTIKU), host(IxnerenApi.HOST),
            "dl.learnhub.example", "m.video-school.example", "dl.video-school.example", "m.app-host.example"));

    /**
     * Throws for a malformed url. Since HOSTS is built when the class loads, that would make
     * loading the class fail.
     */
    private static String host(String url) {
        return HttpUrl.get(url).host();
    }

    /** The url to use for this one: the same, or on the backend named by the property. */
    public static HttpUrl rewrite(HttpUrl url) {
        // Read on every request, so setting or clearing the property acts from the next request
        // on.
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.length() == 0 || !HOSTS.contains(url.host())) {
            return url;
        }
        HttpUrl target = HttpUrl.get(backend);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        // rewrite() returns the very same object when nothing changes, so the request is rebuilt
        // only when rewritten.
        if (url != request.url()) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
