/*
 * Kit settings, with defaults of 20 messages per load and an input length of 5000.
 */
package com.daltatix.bonbon.IM.api;

public class UIKitOptions {
    public String appCacheDir;
    public int messageCountLoadOnce = 20;
    public int maxInputTextLength = 5000;
}
