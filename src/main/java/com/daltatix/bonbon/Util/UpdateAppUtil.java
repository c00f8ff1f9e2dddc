/*
 * Downloads an update APK through the system DownloadManager, checks a download's status, compares
 * an archive's version name with the installed one, and opens the package installer. downloadAPK
 * saves the enqueued id through SPUtil, and checkDownloadStatus takes such an id to query that
 * download. Each method that uses the static downloadManager fetches it from the application
 * context first, so no setup call is needed.
 */
package com.daltatix.bonbon.Util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Model.bean.VersionBean;

import java.io.File;

public class UpdateAppUtil {
    /**
     * Shared by checkDownloadStatus and downloadAPK, and reassigned on every use, so neither reads
     * it before assigning it.
     */
    private static DownloadManager downloadManager;

    public static void checkDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        downloadManager = (DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);
        // There is no row when the id matches no download; then nothing is shown, and the cursor
        // is still closed below.
        if (cursor.moveToFirst()) {
            int statusInt = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (statusInt) {
                // Failed and successful downloads show no toast.
                case DownloadManager.STATUS_FAILED://下载失败
                    break;
                case DownloadManager.STATUS_PAUSED://下载暂停
                    ToastUitl.showShort("下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING://等待下载
                    ToastUitl.showShort("下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING://正在下载
                    ToastUitl.showShort("正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://下载完成
                    break;
            }
        }
        cursor.close();
    }


    /**
     * Reads the package info from the archive file at this path, or returns null if the package
     * manager cannot parse it.
     */
    public static PackageInfo getApkInfo(String uri) {
        PackageManager pm = App.getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(uri, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * Returns true when the archive's version name differs from the installed app's. The check is
     * plain string equality, so 1.2 against 1.2.0 counts as different, and null info gives false.
     */
    public static boolean compareApk(PackageInfo apkInfo) {
        if (apkInfo == null) {
            return false;
        }
        boolean isApk = true;
        String versionName = apkInfo.versionName;
        String currentVersion = AppInfoUtils.getVersionName();
        if (versionName.equals(currentVersion)) {
            isApk = false;
        }
        return isApk;
    }


    /**
     * Queues the download URL held in versionBean and saves the file as appName in the public
     * Downloads folder. Roaming is not allowed, and the notification stays after completion.
     */
    public static void downloadAPK(VersionBean versionBean, String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionBean.getData().getDownUrl()));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("bonbon");
        request.setDescription("");
        request.setVisibleInDownloadsUi(true);

        //设置文件存放目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName);
        downloadManager = (DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        SPUtil.setDownloadId(downloadId);

    }

    public static void installApp(Uri fileUri) {
        Intent intent = new Intent();
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        App.getContext().startActivity(intent);
    }

    public static void installApp(String apkPath) {
        File apk = new File(apkPath);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(App.getContext(), "com.daltatix.bonbon", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent();
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        App.getContext().startActivity(intent);

    }
}
