/*
 * Holds six strings fixed at construction: name, remark, url, userId, md5 and breMd5.
 */
package com.daltatix.bonbon.Model.model;

public class ExpressionAdd {
    private String name;
    private String remark;
    private String url;
    private String userId;
    private String md5;
    private String breMd5;

    /**
     * Every parameter is a String, so a swapped pair such as md5 and breMd5 compiles silently.
     */
    public ExpressionAdd(String name, String remark, String url, String userId, String md5, String breMd5) {
        this.name = name;
        this.remark = remark;
        this.url = url;
        this.userId = userId;
        this.md5 = md5;
        this.breMd5 = breMd5;
    }
}
