/*
 * Wraps an int code, a message and a list of FilePathsBean entries. Each entry names one file by
 * path, with its sort position, an optional compression rule string and a long video time. The
 * three constructors fill more of these in turn, leaving the rest null or 0. Only the nested bean
 * implements Serializable, which lets its lists sit inside Serializable beans such as DynamicBean;
 * the wrapper does not.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;
import java.util.List;

public class FilePaths {

    private int code;
    private String msg;
    private List<FilePathsBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<FilePathsBean> getData() {
        return data;
    }

    public void setData(List<FilePathsBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a FilePaths instance, unlike the inner classes in the
     * other beans.
     */
    public static class FilePathsBean implements Serializable {

        private String imgPath;                     //文件地址
        /**
         * Position among the files; nothing here checks that it is unique or in range.
         */
        private int imgSort;                        //顺序
        private String ossCompressRule;             //压缩规则
        private long videoTime;


        /**
         * There is no no-argument constructor, so every entry needs a path and a sort value. This
         * one leaves ossCompressRule null and videoTime 0.
         */
        public FilePathsBean(String imgPath, int imgSort) {
            this.imgPath = imgPath;
            this.imgSort = imgSort;
        }

        /**
         * videoTime stays 0.
         */
        public FilePathsBean(String imgPath, int imgSort, String ossCompressRule) {
            this.imgPath = imgPath;
            this.imgSort = imgSort;
            this.ossCompressRule = ossCompressRule;
        }
        public FilePathsBean(String imgPath, int imgSort, String ossCompressRule,long videoTime) {
            this.imgPath = imgPath;
            this.imgSort = imgSort;
            this.ossCompressRule = ossCompressRule;
            this.videoTime = videoTime;
        }


        public int getImgSort() {
            return imgSort;
        }

        public void setImgSort(int imgSort) {
            this.imgSort = imgSort;

        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;

        }

        public String getOssCompressRule() {
            return ossCompressRule;
        }

        public void setOssCompressRule(String ossCompressRule) {
            this.ossCompressRule = ossCompressRule;
        }

        public long getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(long videoTime) {
            this.videoTime = videoTime;
        }
    }
}
