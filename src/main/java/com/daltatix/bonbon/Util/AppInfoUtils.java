/*
 * Reads app and package facts through the PackageManager of the App instance. Lookup failures are
 * turned into defaults ("", 0, null or false) instead of exceptions. The debug flag is cached in a
 * static field that syncIsDebug fills.
 */
package com.daltatix.bonbon.Util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.daltatix.bonbon.AppManager.App;

public class AppInfoUtils {
    /**
     * Stays false until syncIsDebug has run at least once.
     */
    private static boolean isDebug;

    public static void syncIsDebug(Context context) {
        // Masks the application flags with FLAG_DEBUGGABLE. Any non-zero result means the build is
        // debuggable.
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 渠道：清单 meta-data "CHANNEL"，未配置时为 ""
     */
    public static String getChannel() {
        try {
            Bundle metaData = App.getInstance().getPackageManager()
                    .getApplicationInfo(getAppPkgName(), PackageManager.GET_META_DATA).metaData;
            // An absent meta-data bundle and an absent "CHANNEL" key both produce "".
            return metaData == null ? "" : metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // Returns 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(getAppPkgName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppPkgName() {
        return App.getInstance().getPackageName();
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra data. Only whether the lookup throws decides the result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 去应用市场更新，没有可用的市场时用浏览器打开下载地址
     */
    public static void upData(Context context, String packageName, String url) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // The browser fallback has no catch of its own. If nothing handles the url either, the
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
