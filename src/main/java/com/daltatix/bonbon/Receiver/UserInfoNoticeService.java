package com.daltatix.bonbon.Receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by App's repeating alarm; nothing in the app tells what it shows, so it ends at once.
 */
public class UserInfoNoticeService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
