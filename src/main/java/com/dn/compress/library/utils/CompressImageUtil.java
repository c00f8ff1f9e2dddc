/*
 * Decides for each picture, from its decoded bounds and file size, whether to keep it, lower its
 * JPEG quality, scale it down, or both. The result is written as a new JPEG under cacheDir.
 * compress reads the bounds, picks the path and calls encode once or twice. encode decodes at a
 * power-of-two sample size, scales to the target side and steps the quality down. Results and
 * failures go to the listener before compress returns, on the calling thread.
 */
package com.dn.compress.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dn.compress.library.config.CompressConfig;
import com.dn.compress.library.listener.CompressResultListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses one picture file by the rules of {@link CompressConfig} into a JPEG in the cache directory.
 */
public class CompressImageUtil {

    private final CompressConfig config;
    private final File cacheDir;

    public CompressImageUtil(Context context, CompressConfig config) {
        this.config = config;
        // Without a configured directory, copies go to a subfolder of the app cache named by
        // Constants.COMPRESS_CACHE.
        cacheDir = config.getCacheDir() != null ? new File(config.getCacheDir())
                : new File(context.getCacheDir(), Constants.COMPRESS_CACHE);
    }

    /**
     * Reports the compressed file's path, or the original path when the picture is small enough to keep.
     */
    public void compress(String path, CompressResultListener listener) {
        File source = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        // A missing file, or one whose bounds cannot be read, leaves a long side of zero or less,
        // so this catches both.
        if (!source.isFile() || longSide <= 0) {
            listener.onCompressFailed(path, "Not a picture: " + path);
            return;
        }
        if (longSide <= config.getUnCompressMinPixel() && source.length() <= config.getMaxSize()) {
            listener.onCompressSuccess(path);
            return;
        }
        // Scaling comes first for large pictures or when quality compression is off: with the
        // defaults, a 3000 px picture is encoded at 1200 px, while a 1500 px one is first encoded
        // at full size with quality lowering only.
        boolean scaleFirst = config.isEnablePixelCompress()
                && (longSide > config.getUnCompressNormalPixel() || !config.isEnableQualityCompress());
        byte[] jpeg = encode(path, scaleFirst ? Math.min(longSide, config.getMaxPixel()) : longSide);
        // Second pass: the quality-only result is still over maxSize, so the picture is encoded
        // again, scaled to maxPixel, with quality stepping again.
        if (jpeg != null && jpeg.length > config.getMaxSize() && !scaleFirst && config.isEnablePixelCompress()
                && longSide > config.getMaxPixel()) {
            jpeg = encode(path, config.getMaxPixel());
        }
        if (jpeg == null) {
            listener.onCompressFailed(path, "Cannot decode " + path);
            return;
        }
        // The timestamp prefix keeps repeated compressions of one name apart, and the old
        // extension is stripped, so a.png becomes <millis>_a.jpg.
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        cacheDir.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(jpeg);
        } catch (IOException e) {
            listener.onCompressFailed(path, e.getMessage());
            return;
        }
        // The original is deleted only after the copy was written.
        if (!config.isEnableReserveRaw()) source.delete();
        listener.onCompressSuccess(out.getPath());
    }

    /**
     * Decodes the picture with its longer side at most {@code maxSide} and encodes it as JPEG, lowering the quality
     * step by step (when quality compression is on) until it fits maxSize.
     */
    private byte[] encode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= maxSide) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // Brings the subsampled bitmap to the exact size: 2000 px to 1200 gives a scale of 0.6.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality falls by 10 from 90, to 10 at the lowest; a result still over maxSize is
        // returned anyway.
        while (config.isEnableQualityCompress() && out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
