/*
 * Holds an id, an int type and a list of user ids. With the no-arg constructor, only id and
 * userIds can be set later, so type stays 0.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class TeamAdd {
    private String id;
    private int type;
    private List<String> userIds;

    /**
     * Leaves every field at its default (null, 0, null) until the setters are called.
     */
    public TeamAdd() {
    }

    public TeamAdd(String id, int type, List<String> userIds) {
        this.id = id;
        this.type = type;
        this.userIds = userIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
