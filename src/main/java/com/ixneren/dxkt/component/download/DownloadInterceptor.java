/*
 * intercept sends the request through BackendInterceptor.rewrite and proceeds. It then wraps any
 * response body so that reading it counts bytes. The count becomes a whole percentage of
 * contentLength, and the listener hears it each time that percentage changes. The end of the
 * stream always reports 100. When the length is unknown, no percentage is reported before the end.
 */
package com.ixneren.dxkt.component.download;

import com.ixneren.dxkt.component.BackendInterceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports the progress of a download to its listener as the body is read (0 to 100). Like every client
 * of the app, it sends the app's own hosts to the backend named by {@link BackendInterceptor}.
 */
public class DownloadInterceptor implements Interceptor {

    /**
     * May be null, in which case progress is counted but not reported.
     */
    private final DownloadListener listener;

    public DownloadInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = BackendInterceptor.rewrite(request.url());
        // Compares references: rewrite returns the same HttpUrl when nothing changes, so the
        // request is rebuilt only when the URL was rewritten.
        if (url != request.url()) {
            request = request.newBuilder().url(url).build();
        }
        Response response = chain.proceed(request);
        // A response without a body is returned unwrapped, and nothing is reported.
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped and buffered once, so every caller reads the same stream and the byte count
            // is kept across calls.
            if (source == null) {
                source = Okio.buffer(progressSource(body.source()));
            }
            return source;
        }

        private Source progressSource(Source in) {
            return new ForwardingSource(in) {
                // Counters live in this source, so each response body counts from zero.
                long read = 0;
                int lastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // The -1 returned at the end of the stream is not added to the count.
                    if (n != -1) {
                        read += n;
                    }
                    long total = contentLength();
                    // With a length of 2000 and 500 bytes read, this gives 25. An unknown length
                    // (-1 or 0) gives -1, which is skipped, until the end gives 100.
                    int progress = n == -1 ? 100 : total > 0 ? (int) (read * 100 / total) : -1;
                    // Reports only changes, so the 100 from reading the last byte is not sent a
                    // second time at the end of the stream.
                    if (listener != null && progress >= 0 && progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress);
                    }
                    return n;
                }
            };
        }
    }
}
