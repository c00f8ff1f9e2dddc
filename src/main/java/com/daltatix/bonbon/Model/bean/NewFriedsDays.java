/*
 * Holds a nickname, a portrait and a validation message, each read-only here and null unless
 * filled from outside the class.
 */
package com.daltatix.bonbon.Model.bean;

public class NewFriedsDays {
    private String nickname;
    private String portrait;
    private String validateMessage;

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getValidateMessage() {
        return validateMessage;
    }
}
