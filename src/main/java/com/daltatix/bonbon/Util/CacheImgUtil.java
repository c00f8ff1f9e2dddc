/*
 * Downloads images with Glide, copies them into a chosen folder and asks the media scanner to
 * index the copy. downImageAsyTask reacts inside Glide's callback and calls back on whichever
 * thread delivers it. downImage instead runs the blocking downloadImage on a fixed thread pool and
 * posts the result to the main thread. Both build the file name from the url: the query is
 * stripped, an existing image base name is reused, and otherwise a number based on the current
 * time is used.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltatix.bonbon.GlideApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheImgUtil {

    private static final int NUMBER_OF_CORES = Runtime.getRuntime()
            .availableProcessors();
    /**
     * The pool has one thread per core and an unbounded queue, so at most NUMBER_OF_CORES
     * downloads block at once and the rest wait in line.
     */
    private static ExecutorService mFixedThreadPool = new ThreadPoolExecutor(
            NUMBER_OF_CORES, NUMBER_OF_CORES, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * Bound to the main looper so that CallBack.down in downImage runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * callBack is called only from onResourceReady, so a failed Glide load never reaches it. On
     * success or failure of the copy, it gets the full path of the intended file.
     */
    public static void downImageAsyTask(final Context context, final String url, final String pathSave, CallBack callBack) {

        GlideApp.with(context)
                .download(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, final boolean isFirstResource) {

                        File file = new File(pathSave);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String newfileName;
                        // The signed query is removed first so the extension test sees the end of
                        // the path. For example, .../b.gif?Expires=9 becomes .../b.gif and takes
                        // the .gif branch.
                        String splitUrl = deleteKey(url);
                        if (splitUrl.toLowerCase().endsWith(".gif")) {
                            newfileName = "JPEG_" + "down" + getUrlName(url) + ".gif";
                        } else {
                            newfileName = "JPEG_" + "down" + getUrlName(url) + ".jpg";
                        }

                        File dirsFile = new File(file, newfileName);
                        copyFile(resource, dirsFile);
                        // Success is judged by comparing the saved file's length with the cached
                        // file's. copyFile prints its own errors and does not report them here.
                        if (dirsFile.isFile() && dirsFile.length() == resource.length()) {
                            broadCase(context, dirsFile);
                            callBack.down(true, dirsFile.getAbsolutePath());
                        } else {
                            callBack.down(false, dirsFile.getAbsolutePath());
                        }
                        // Returning false lets Glide go on to deliver the file to its target as
                        // usual.
                        return false;
                    }

                }).submit();

    }

    /**
     * The callback receives pathSave, which is the folder, not the saved file's path. The pool
     * worker blocks in downloadImage, then a short-lived thread posts the result to the main
     * handler.
     */
    public static void downImage(final Context context, final String url, final String pathSave, final String name, final CallBack callBack) {
        mFixedThreadPool.execute(() -> {
            final boolean isSuccess = downloadImage(context, url, pathSave);
            Runnable runnable = () -> handler.post(new Runnable() {
                public void run() {
                    callBack.down(isSuccess, pathSave);
                    handler.removeCallbacks(this);
                }
            });
            new Thread(runnable).start();
        });
    }

    /**
     * Blocks on future.get() until Glide finishes, which is why downImage calls it from the pool.
     */
    private static boolean downloadImage(final Context context, final String url, final String pathSave) {
        // A one-element array lets the anonymous listener pass its result out. It stays false if
        // loading fails or get throws.
        final boolean[] isSecuss = new boolean[1];
        FutureTarget<File> future = GlideApp.with(context)
                .download(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, final boolean isFirstResource) {

                        File file = new File(pathSave);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String newfileName;
                        String splitUrl = deleteKey(url);
                        if (splitUrl.toLowerCase().endsWith(".gif")) {
                            newfileName = "JPEG_" + "down" + getUrlName(url) + ".gif";
                        } else {
                            newfileName = "JPEG_" + "down" + getUrlName(url) + ".jpg";
                        }

                        File dirsFile = new File(file, newfileName);
                        copyFile(resource, dirsFile);
                        if (dirsFile.isFile() && dirsFile.length() == resource.length()) {
                            broadCase(context, dirsFile);
                            isSecuss[0] = true;
                        }else {
                            isSecuss[0] = false;
                        }

                        return false;
                    }

                }).submit();
        // Load failures and interruption surface here as exceptions. They are only printed, and
        // the flag is returned as it stands.
        try {
            future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSecuss[0];
    }

    /**
     * 去掉url中从"?Expires="开始的签名参数部分
     *
     * @param strUrl url地址
     * @return 去掉签名参数后的url
     */
    private static String deleteKey(String strUrl) {
        // For a.jpg?Expires=9&s=1 the marker starts at index 5, str becomes ?Expires=9&s=1 and the
        // result is a.jpg. Without the marker, str stays empty and the url comes back unchanged.
        String url = "";
        String str = "";
        int tempindex = -1;
        if (strUrl.contains("?Expires=")) {
            tempindex = strUrl.indexOf("?Expires=");
        }

        if (tempindex != -1) {
            str = strUrl.substring(tempindex);
        }
        url = strUrl.replace(str, "");

        return url;
    }
    //  把文件插入到系统图库
    private static void broadCase(Context context, File dirsFile) {
        //最后通知图库更新
        try {
            // From KitKat on, a scan request for the single file is sent. Older releases get a
            // broadcast that all of external storage was mounted. Exceptions are printed and
            // swallowed, so the download result is unaffected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent scannerIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(dirsFile);
                scannerIntent.setData(contentUri);
                context.sendBroadcast(scannerIntent);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件复制
     *
     * @param srcFile     源文件
     * @param destFile    目标文件
     */
    public static void copyFile(File srcFile, File destFile) {
        // Errors are printed and not rethrown, so a failed copy leaves destFile as far as it got.
        // Callers detect this by comparing lengths.
        FileInputStream fis = null;
        FileOutputStream outputStream = null;
        try {
            fis = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                //把数据写入到输出流
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static String getUrlName(String url) {
        String unique = "";
        // split takes a regex, so the question mark is escaped. A url made only of ? characters
        // yields an empty array and falls through to the time-based branch.
        String[] splitUrl = url.split("\\?");

        if (splitUrl.length > 0) {
            String fileName = splitUrl[0];

            // The test is case-sensitive, so paths ending in .JPG or .PNG get a time-based name.
            if (fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".gif")) {
                unique = getFileName(fileName);
            } else {

                // A random value from 0 to 9 is added to the millisecond time as a number, not
                // appended. For example, 1000 ms plus 7 gives 1007, so two calls can produce the
                // same name.
                unique = String.valueOf(System.currentTimeMillis() + new Random().nextInt(10));
            }
        } else {
            unique = String.valueOf(System.currentTimeMillis() + new Random().nextInt(10));
        }

        return unique;
    }

    public static String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }

    /**
     * Receives whether the copy succeeded and a path. That path is the saved file in
     * downImageAsyTask and the folder in downImage.
     */
    public interface CallBack {
        void down(boolean isSuccess, String filePath);
    }
}
