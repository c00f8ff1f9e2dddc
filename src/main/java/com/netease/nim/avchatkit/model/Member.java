/*
 * Holds one team member for the add-member picker: id, name and portrait. The selection flag is
 * public and also reachable through isSelected and setSelected, so either path reads and changes
 * the same value.
 */
package com.netease.nim.avchatkit.model;

/**
 * A team member in the add-member picker.
 */
public class Member {
    private String id;
    private String name;
    private String portrait;
    public boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
