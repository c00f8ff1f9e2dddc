/*
 * Has no constructor, only four setters, so any field not set stays null. For example, setting
 * only setName leaves id, portrait and announcement null.
 */
package com.daltatix.bonbon.Model.model;

public class UpdateTeam {
    private String id;
    private String portrait;
    private String announcement;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setName(String name) {
        this.name = name;
    }
}
