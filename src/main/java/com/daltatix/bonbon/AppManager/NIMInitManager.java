/*
 * Applies the user's saved status-bar notification config to the IM SDK, through one instance
 * created when the class loads.
 */
package com.daltatix.bonbon.AppManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Message notification set-up at start: applies the user's saved status-bar settings.
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        // Nothing changes when register is false or when no config was ever saved.
        if (register && config != null) {
            NIMClient.updateStatusBarNotificationConfig(config);
        }
    }
}
