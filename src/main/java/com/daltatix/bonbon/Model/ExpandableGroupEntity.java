/*
 * Group row for an expandable list: a name, number and footer, the child list, and an expanded
 * flag. Of these fields only the flag can be reassigned, through setExpand; the children list is
 * stored as passed, so later edits by the caller show through getChildren.
 */
package com.daltatix.bonbon.Model;

import java.util.ArrayList;

public class ExpandableGroupEntity {
    private String name;
    private String number;
    private String footer;
    private ArrayList<ChildEntity> children;
    private boolean isExpand;

    public ExpandableGroupEntity(String name, String number, String footer, ArrayList<ChildEntity> children, boolean isExpand) {
        this.name = name;
        this.number = number;
        this.footer = footer;
        this.children = children;
        this.isExpand = isExpand;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
