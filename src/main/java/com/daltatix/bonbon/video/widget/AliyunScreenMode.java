package com.daltatix.bonbon.video.widget;

/**
 * Small: in the page; Full: the whole screen, landscape.
 */
public enum AliyunScreenMode {
    Small, Full
}
