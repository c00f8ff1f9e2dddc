/*
 * Read-only holder of one content string.
 */
package com.daltatix.bonbon.Model.bean;

public class EmotionBean {
    private String content;

    public String getContent() {
        return content;
    }
}
