/*
 * Holds a phone number with portrait and background values, all fixed at construction, since no
 * accessors exist.
 */
package com.daltatix.bonbon.Model.model;

//更换头像和背景
public class EditHeadBgRequest {
    private String phone;
    private String portrait;
    private String background;
    public EditHeadBgRequest(String phone, String portrait, String background) {
        this.phone = phone;
        this.portrait = portrait;
        this.background = background;
    }
}
