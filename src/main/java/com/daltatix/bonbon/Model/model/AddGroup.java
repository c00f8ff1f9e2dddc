/*
 * Holds a group name and portrait string, set only through the constructor.
 */
package com.daltatix.bonbon.Model.model;

public class AddGroup {
    private String groupName;
    private String groupPortrait;

    public AddGroup(String groupName, String groupPortrait) {
        this.groupName = groupName;
        this.groupPortrait = groupPortrait;
    }
}
