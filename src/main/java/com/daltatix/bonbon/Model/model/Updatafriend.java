/*
 * Pairs a list of friend ids with a remark and a group id, all set once; the list reference is
 * stored as given.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class Updatafriend {
    private List<String> friendIds;
    private String remark;
    private String groupId;

    public Updatafriend(List<String> friendIds, String remark, String groupId) {
        this.friendIds = friendIds;
        this.remark = remark;
        this.groupId = groupId;
    }
}
