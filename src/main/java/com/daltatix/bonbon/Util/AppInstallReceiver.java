/*
 * Broadcast receiver that logs package install and removal events under the pkgwatch tag. Each
 * entry is the intent's data string followed by an install or uninstall marker.
 */
package com.daltatix.bonbon.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Actions are matched by their literal strings, and any other action is ignored.
        if(action.equals("android.intent.action.PACKAGE_ADDED")){
            Log.i("pkgwatch","============================="+intent.getDataString()+" 安装");
        }else if (action.equals("android.intent.action.PACKAGE_REMOVED")){
            Log.i("pkgwatch","============================="+intent.getDataString()+" 卸载");
            if(intent.getDataString()!=null) {
                if (intent.getDataString().contains("com.daltatix.bonbon")){

                }
            }
        }
    }
}
