/*
 * Describes one file for upload: its name, an image type code, a sort position and an MD5 value,
 * each read and written through a getter and setter pair.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class UpdateFiles implements Serializable {
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getImgSort() {
        return imgSort;
    }

    public void setImgSort(int imgSort) {
        this.imgSort = imgSort;
    }




    private String fileName;//文件名称
    private int imgType;//图片类型  1.头像  2.背景   3.空间照片  4. 主页相册
    /**
     * Defaults to 0 when never set; nothing ties it to imgType, so it is stored for any type.
     */
    private int imgSort;//图片排序，只对照片用

    public String getMD5() {
        return MD5;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    private String MD5;//md5数据
}
