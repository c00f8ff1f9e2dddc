/*
 * Holds a tid, an owner and a list of accids, stored as given at construction, with no accessors.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class kickTeam {
    private String tid;
    private String owner;
    private List<String> accids;

    public kickTeam(String tid, String owner, List<String> accids) {
        this.tid = tid;
        this.owner = owner;
        this.accids = accids;
    }
}
