package com.daltatix.bonbon.View.largeImage.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide model loader fetching GlideUrls with a given OkHttp client (so its interceptors, such as
 * ProgressInterceptor, see every image download).
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final OkHttpClient mClient;

    public OkHttpUrlLoader(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        return new LoadData<>(model, new Fetcher(mClient, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient mClient;

        public Factory(OkHttpClient client) {
            mClient = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(mClient);
        }

        @Override
        public void teardown() {
        }
    }

    private static class Fetcher implements DataFetcher<InputStream>, Callback {
        private final OkHttpClient mClient;
        private final GlideUrl mUrl;
        private volatile Call mCall;
        private ResponseBody mBody;
        private DataCallback<? super InputStream> mCallback;

        Fetcher(OkHttpClient client, GlideUrl url) {
            mClient = client;
            mUrl = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(mUrl.toStringUrl());
            for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            mCallback = callback;
            mCall = mClient.newCall(builder.build());
            mCall.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            mCallback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            mBody = response.body();
            if (response.isSuccessful() && mBody != null) {
                mCallback.onDataReady(ContentLengthInputStream.obtain(mBody.byteStream(), mBody.contentLength()));
            } else {
                mCallback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            if (mBody != null) mBody.close();
        }

        @Override
        public void cancel() {
            if (mCall != null) mCall.cancel();
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
