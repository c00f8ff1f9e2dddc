// Stand-in for the NIM SDK class StatusBarNotificationConfig.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
