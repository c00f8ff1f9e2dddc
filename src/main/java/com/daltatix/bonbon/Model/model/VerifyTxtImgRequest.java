/*
 * Holds a text string and an image URL, both fixed by the constructor.
 */
package com.daltatix.bonbon.Model.model;

//校验文件是否合理
public class VerifyTxtImgRequest {
    private String text;
    private String imageUrl;

    public VerifyTxtImgRequest(String text, String imageUrl) {
        this.text = text;
        this.imageUrl = imageUrl;
    }
}
