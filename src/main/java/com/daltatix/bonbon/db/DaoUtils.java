/*
 * Holds process-wide database access. init opens or creates "bonbon.db", starts one session and
 * builds the red-dot and match-history managers on that session's DAOs. init must run before
 * either getter, because until then both return null. Calling init again replaces all three
 * objects with new instances.
 */
package com.daltatix.bonbon.db;

import android.content.Context;

import com.daltatix.bonbon.greendao.gen.DaoMaster;
import com.daltatix.bonbon.greendao.gen.DaoSession;

/**
 * Opens the app database once at start and hands out its managers.
 */
public class DaoUtils {
    private static DaoSession daoSession;
    private static HomeRedManager homeRedManager;
    private static MatchHistoryManager matchHistoryManager;

    public static void init(Context context) {
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, "bonbon.db").getWritableDb()).newSession();
        homeRedManager = new HomeRedManager(daoSession.getViewRedBeanDao());
        matchHistoryManager = new MatchHistoryManager(daoSession.getMatchHistoryModelDao());
    }

    public static HomeRedManager getInstanceHomeRedManager() {
        return homeRedManager;
    }

    public static MatchHistoryManager getInstanceMatchHistory() {
        return matchHistoryManager;
    }
}
