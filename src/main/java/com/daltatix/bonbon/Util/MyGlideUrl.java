/*
 * Glide URL whose cache key is the URL without its query string, so re-signed URLs for the same
 * object hit the same cache entry. With keepProcess, any x-oss-process parameter is appended back,
 * so differently processed images keep separate keys.
 */
package com.daltatix.bonbon.Util;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * OSS签名地址每次都不同：缓存键去掉签名参数，keepProcess 时保留图片处理规则 x-oss-process
 */
public class MyGlideUrl extends GlideUrl {
    private final String mUrl;
    private final boolean mKeepProcess;

    public MyGlideUrl(String url) {
        this(url, false);
    }

    public MyGlideUrl(String url, boolean keepProcess) {
        super(url);
        mUrl = url;
        mKeepProcess = keepProcess;
    }

    @Override
    public String getCacheKey() {
        int query = mUrl.indexOf('?');
        if (query < 0) {
            return mUrl;
        }
        String key = mUrl.substring(0, query);
        if (mKeepProcess) {
            // For example, "a.jpg?Expires=1&x-oss-process=image/resize" gives
            // "a.jpg?x-oss-process=image/resize". Several such parameters would each be appended
            // with its own "?".
            for (String param : mUrl.substring(query + 1).split("&")) {
                if (param.startsWith("x-oss-process=")) {
                    key += "?" + param;
                }
            }
        }
        return key;
    }
}
