/*
 * Holds content, an images string and a phone string, all fixed at construction.
 */
package com.daltatix.bonbon.Model.model;

public class FeedbackRequest {
    private String content;
    private String images;
    private String phone;

    public FeedbackRequest(String content, String images, String phone) {
        this.content = content;
        this.images = images;
        this.phone = phone;
    }
}
