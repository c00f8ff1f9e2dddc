/*
 * Holds a tid string, two int codes, an owner string and an accids list, all set once through the
 * constructor.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class MuteTlist {
    private String tid;
    private int mute;
    private int type;
    private String owner;
    private List<String> accids;

    public MuteTlist(String tid, int mute, int type, String owner, List<String> accids) {
        this.tid = tid;
        this.mute = mute;
        this.type = type;
        this.owner = owner;
        // Keeps the caller's list reference rather than copying it.
        this.accids = accids;
    }
}
