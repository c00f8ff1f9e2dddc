package com.daltatix.bonbon.View.largeImage.glide;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * OkHttp interceptor that reports the download progress (0..100) of each response to the
 * ProgressListener registered under its URL.
 */
public class ProgressInterceptor implements Interceptor {
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ResponseBody body = response.body();
        if (body == null) return response;
        return response.newBuilder().body(new ProgressBody(url, body)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final String mUrl;
        private final ResponseBody mBody;
        private BufferedSource mSource;

        ProgressBody(String url, ResponseBody body) {
            mUrl = url;
            mBody = body;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        long total = contentLength();
                        mRead += n == -1 ? 0 : n;
                        ProgressListener listener = LISTENERS.get(mUrl);
                        if (listener != null && total > 0) listener.onProgress((int) (100 * mRead / total));
                        return n;
                    }
                });
            }
            return mSource;
        }
    }
}
