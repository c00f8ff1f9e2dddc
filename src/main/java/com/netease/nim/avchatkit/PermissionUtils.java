/*
 * Checks and requests single Android runtime permissions and runs a callback once a permission is
 * available. Callers get the shared instance through getInstance, which also refreshes the static
 * context used for denial toasts, and then call one of the per-permission methods. If the
 * permission is already held, the callback runs at once. Otherwise the system dialog opens, and
 * the hosting Activity must forward its result to onRequestPermissionsResult, which matches the
 * request code and runs the stored callback or shows a toast. Only one callback is kept, so each
 * new request replaces the previous one.
 */
package com.netease.nim.avchatkit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * Request codes passed to requestPermissions, save SYSTEM_ALERT_WINDOW (see alertWindow).
     * Each code has its own denial toast in onRequestPermissionsResult.
     */
    private final int RESULT_CODE_TAKE_CAMERA = 7461;
    private final int RESULT_CODE_OPEN_ALBUM = 7462;
    private final int RESULT_CODE_SOUND_RECORD = 7463;
    private final int RESULT_CODE_LOCATION = 7464;
    private final int SYSTEM_ALERT_WINDOW = 7467;
    /**
     * Callback of the most recent request; a result that arrives for an earlier request still runs
     * this one.
     */
    private PermissionCallBack mPermissionCallBack;
    private static Context mContext;
    private static PermissionUtils instance;


    /**
     * Creates the instance once. Every call, not only the first, rebinds mContext to the given
     * context's application context, so toasts use the latest caller's application.
     */
    public static PermissionUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionUtils.class) {
                if (instance == null) {
                    instance = new PermissionUtils();
                }
            }
        }
        mContext = context.getApplicationContext();
        return instance;
    }


    /**
     * Stores the callback before delegating, so it is in place when onRequestPermissionsResult
     * arrives later.
     */
    public void camera(Context context, PermissionCallBack callBack) {
        this.mPermissionCallBack = callBack;
        permission(context, Manifest.permission.CAMERA, RESULT_CODE_TAKE_CAMERA, callBack);
    }

    public void readAndWrite(Context context, PermissionCallBack callBack) {
        this.mPermissionCallBack = callBack;
        permission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, RESULT_CODE_OPEN_ALBUM, callBack);
    }

    /**
     * Drawing over other apps is not a runtime permission: the callback runs at once if it is
     * granted, else the system setting for this app opens, and the callback runs on a later call.
     */
    public void alertWindow(Context context, PermissionCallBack callBack) {
        this.mPermissionCallBack = callBack;
        // Below Android 6.0 the permission counts as held, and canDrawOverlays, which exists only
        // from 6.0, is called only on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            callBack.permission();
        } else {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
        }
    }

    public void audio(Context context, PermissionCallBack callBack) {
        this.mPermissionCallBack = callBack;
        permission(context, Manifest.permission.RECORD_AUDIO, RESULT_CODE_SOUND_RECORD, callBack);
    }

    public void location(Context context, PermissionCallBack callBack) {
        this.mPermissionCallBack = callBack;
        permission(context, Manifest.permission.ACCESS_FINE_LOCATION, RESULT_CODE_LOCATION, callBack);
    }

    /**
     * Only the first grant result is read, which matches permission() asking for one permission at
     * a time. An empty array, as when a request is cancelled, does nothing: no callback and no
     * toast. Request codes not listed fall through the switch silently.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            boolean hasPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            switch (requestCode) {
                case RESULT_CODE_TAKE_CAMERA:
                    if (hasPermission) {
                        if (mPermissionCallBack != null) {
                            mPermissionCallBack.permission();
                        }
                    } else {
                        // The toast uses mContext, so getInstance must have been called before a
                        // result is delivered.
                        ToastUitl.showShort(mContext,"请开启应用拍照权限");
                    }
                    break;
                case RESULT_CODE_OPEN_ALBUM:
                    if (hasPermission) {
                        if (mPermissionCallBack != null) {
                            mPermissionCallBack.permission();
                        }
                    } else {
                        ToastUitl.showShort(mContext,"请开启应用读取权限");
                    }
                    break;
                case RESULT_CODE_SOUND_RECORD:
                    if (hasPermission) {
                        if (mPermissionCallBack != null) {
                            mPermissionCallBack.permission();
                        }
                    } else {
                        ToastUitl.showShort(mContext, "请开启应用录音权限");
                    }
                    break;
                case RESULT_CODE_LOCATION:
                    if (hasPermission) {
                        if (mPermissionCallBack != null) {
                            mPermissionCallBack.permission();
                        }
                    } else {
                        ToastUitl.showShort(mContext, "请开启应用位置权限");
                    }
                    break;
                case SYSTEM_ALERT_WINDOW:
                    if (hasPermission) {
                        if (mPermissionCallBack != null) {
                            mPermissionCallBack.permission();
                        }
                    } else {
                        ToastUitl.showShort(mContext, "请开启应用权限");
                    }
                    break;
            }
        }
    }


    /**
     * Runs the callback synchronously if the permission is already granted. Otherwise the context
     * is cast to Activity, so a non-Activity context throws ClassCastException here. The answer
     * then comes back with the given code through the Activity's onRequestPermissionsResult.
     */
    private void permission(Context context, String permission, int code, PermissionCallBack callBack) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.permission();
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, code);
        }
    }

    /**
     * Called with no arguments once the requested permission is available.
     */
    public interface PermissionCallBack {
        void permission();
    }
}
