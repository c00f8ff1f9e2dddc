/*
 * Singleton that checks a fixed group of runtime permissions for each request code. When any is
 * missing, it asks the Activity and stores the callback under that code. The host must forward
 * onRequestPermissionsResult so the stored callback is removed and told whether every permission
 * was granted. A non-Activity context with a missing permission gets false at once, without
 * asking.
 */
package com.daltatix.bonbon.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限：已授权时立即回调 true；否则向 Activity 申请，结果由宿主转发到 onRequestPermissionsResult
 */
public class PermissionUtils {
    /**
     * Each permission group has its own code, so requests for different groups can be pending
     * together. A second request for the same group replaces the stored callback, and the earlier
     * one is dropped.
     */
    private static final int CODE_READ_WRITE = 7561;
    private static final int CODE_CAMERA = 7562;
    private static final int CODE_LOCATION = 7563;
    private static PermissionUtils instance;
    private final SparseArray<IHavePermission> mCallBacks = new SparseArray<>();

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public void readAndWrite(Context context, IHavePermission callBack) {
        request(context, CODE_READ_WRITE, callBack, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void camera(Context context, IHavePermission callBack) {
        request(context, CODE_CAMERA, callBack, Manifest.permission.CAMERA);
    }

    public void location(Context context, IHavePermission callBack) {
        request(context, CODE_LOCATION, callBack, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void request(Context context, int code, IHavePermission callBack, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // Every listed permission must be granted. For example, read granted but write denied
            // counts as not granted and triggers a request for both.
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callBack.iHavePermission(true);
        } else if (context instanceof Activity) {
            mCallBacks.put(code, callBack);
            ActivityCompat.requestPermissions((Activity) context, permissions, code);
        } else {
            callBack.iHavePermission(false);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes not issued here find no callback and are ignored, so the host can forward every
        // result.
        IHavePermission callBack = mCallBacks.get(requestCode);
        if (callBack == null) {
            return;
        }
        // Removed before the call, so each callback fires once per request and may start a new
        // request for the same group.
        mCallBacks.remove(requestCode);
        // An empty result array, as delivered when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callBack.iHavePermission(granted);
    }

    public interface IHavePermission {
        void iHavePermission(boolean have);
    }
}
