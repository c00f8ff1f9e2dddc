/*
 * Holds an id, a group name and a group portrait, all fixed at construction and with no accessors.
 */
package com.daltatix.bonbon.Model.model;

public class UpdataGroup {
    private String id;
    private String groupName;
    private String groupPortrait;

    public UpdataGroup(String id, String groupName, String groupPortrait) {
        this.id = id;
        this.groupName = groupName;
        this.groupPortrait = groupPortrait;
    }
}
