/*
 * Holds a title, content and image flag fixed at construction, plus an imageOssUrl that stays null
 * until setImageOssUrl is called.
 */
package com.daltatix.bonbon.Model.model;

public class ArticleBean {
    private String title;
    private String content;
    private boolean isImage;
    private String imageOssUrl;

    public ArticleBean(String title, String content, boolean isImage) {
        this.title = title;
        this.content = content;
        this.isImage = isImage;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageOssUrl() {
        return imageOssUrl;
    }

    public void setImageOssUrl(String imageOssUrl) {
        this.imageOssUrl = imageOssUrl;
    }

    /**
     * Returns the flag given to the constructor; it does not check whether imageOssUrl has been
     * set.
     */
    public boolean isImage() {
        return isImage;
    }
}
