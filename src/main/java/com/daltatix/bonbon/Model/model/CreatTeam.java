/*
 * Holds a name, a portrait, a list of user ids and an int type, all write-only here through
 * setters; type reads 0 until set.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class CreatTeam {
    private String name;
    private String portrait;
    private List<String> userIds;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here.
     */
    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
