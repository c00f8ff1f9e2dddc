/*
 * Serializable value object for one user: id, a mute flag, an int sex code, a list of label
 * strings and a portrait string. Every field is private and unchecked, so any of them stays null,
 * false or 0 until its setter is called.
 */
package com.daltatix.bonbon.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchUser implements Serializable {
    private String id;
    private boolean isMute; //  是否是静音
    private int sex;
    private ArrayList<String> userLabels; // 标签
    private String portrait;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public ArrayList<String> getUserLabels() {
        return userLabels;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * through getUserLabels.
     */
    public void setUserLabels(ArrayList<String> userLabels) {
        this.userLabels = userLabels;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
