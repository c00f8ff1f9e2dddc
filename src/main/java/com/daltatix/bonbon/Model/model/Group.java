/*
 * Holds a named, selectable list of Member objects. members is public, so it can be replaced or
 * edited directly as well as read through getMembers.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class Group {
    private String name;
    public List<Member> members;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * Treats a null list and an empty list alike, so callers need not null-check members before
     * asking whether it has entries.
     */
    public boolean isEmpty() {
        return members == null || members.isEmpty();
    }
}
