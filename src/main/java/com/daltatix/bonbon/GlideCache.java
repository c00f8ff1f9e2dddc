/*
 * Sets the location and size of Glide's disk cache and routes URL image loads through an OkHttp
 * client with a progress interceptor. getCachDir repeats the cache path logic so other code can
 * find the same directory.
 */
package com.daltatix.bonbon;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.daltatix.bonbon.View.largeImage.glide.OkHttpUrlLoader;
import com.daltatix.bonbon.View.largeImage.glide.ProgressInterceptor;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideCache extends AppGlideModule {
    private static final String DIR = "/GlideCache";
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Prefers the external cache directory and falls back to internal storage when
        // getExternalCacheDir returns null; "/GlideCache" is then appended to either one.
        String catchDir="";
        File file = context.getExternalCacheDir();
        if (file != null) {
            catchDir = file.getPath();
        } else {
            catchDir = context.getCacheDir().getPath();
        }
        catchDir=catchDir+DIR;
        // 100 × 1000 × 1000 = 100,000,000 bytes, a decimal figure rather than 100 × 1024 × 1024.
        int size = 100 * 1000*1000; //设置缓存大小 100M
        builder.setDiskCache(new DiskLruCacheFactory(catchDir,size));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        // Replacing the GlideUrl-to-InputStream loader sends Glide's URL loads through this
        // client, so ProgressInterceptor sees each response.
        registry.replace(GlideUrl.class, InputStream.class,new OkHttpUrlLoader.Factory(client));
    }
    public static String getCachDir(Context context){
        // Must build the path exactly as applyOptions does, or callers will look in a different
        // directory from the one Glide writes to.
        String catchDir="";
        File file = context.getExternalCacheDir();
        if (file != null) {
            catchDir = file.getPath();
        } else {
            catchDir = context.getCacheDir().getPath();
        }
        catchDir=catchDir+DIR;
        return catchDir;
    }
}
