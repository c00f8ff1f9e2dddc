/*
 * Holds one image string, readable and writable through its getter and setter.
 */
package com.daltatix.bonbon.Model.bean;

public class LabelImgBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
