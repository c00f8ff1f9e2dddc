/*
 * On creation, checks through ActivityManager whether any running process has exactly the
 * package's name; if none does, it hangs up the call through a new AVChatController built with the
 * avChatData field. onStartCommand stores the call data from the start intent and returns
 * START_REDELIVER_INTENT, so a restarted service gets its last intent again.
 */
package com.netease.nim.avchatkit.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.netease.nim.avchatkit.controll.AVChatController;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class KeepLifeService extends Service {

    private ActivityManager mActivityManager;
    private String mPackName;
    private static final String TAG = "KeepLifeService";
    private AVChatController avChatController;
    private AVChatData avChatData;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onCreate() {
        super.onCreate();
        mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // The process name is only used in the log line below.
        String processName = getProcessName();
        mPackName = this.getPackageName();
        boolean isRun = isRunningProcess(mActivityManager, mPackName);
        Log.i("olj",String.format("onCreate: %s %s pid=%d uid=%d isRun=%s", mPackName, processName, Process.myPid(), Process.myUid(), isRun));
        if (!isRun) {
            avChatController = new AVChatController(this, avChatData);
            avChatController.hangUp(AVChatController.HANGUP);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stores the call data that onCreate passes to the controller.
        avChatData = (AVChatData) intent.getSerializableExtra("data");
        super.onStartCommand(intent, flags, startId);
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline; trim strips the trailing NUL characters along
     * with whitespace. Returns null on any exception.
     */
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static boolean isRunningProcess(ActivityManager mActivityManager, String packName) {
        if (mActivityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> mRunningAppProcessInfos = mActivityManager.getRunningAppProcesses();
        if (mRunningAppProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo mRunningAppProcessInfo : mRunningAppProcessInfos) {
                if (TextUtils.equals(mRunningAppProcessInfo.processName, packName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
