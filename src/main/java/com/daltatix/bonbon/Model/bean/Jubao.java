/*
 * Holds a report's user, target, content, numeric type and status, set only through the
 * constructors, since no getters or setters exist.
 */
package com.daltatix.bonbon.Model.bean;

public class Jubao {
    private String userId;
    private String targetId;
    private String content;
    private int type;
    private int status;

    /**
     * This form leaves userId null.
     */
    public Jubao(String targetId, String content, int type, int status) {
        this.targetId = targetId;
        this.content = content;
        this.type = type;
        this.status = status;
    }

    /**
     * Parses type with Integer.parseInt, so null or non-numeric text such as "a" throws
     * NumberFormatException before userId is set.
     */
    public Jubao(String userId, String targetId, String content, String type, int status) {
        this(targetId, content, Integer.parseInt(type), status);
        this.userId = userId;
    }
}
