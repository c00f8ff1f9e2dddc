/*
 * Holds a tid string, two int codes and an owner string, set once through the constructor; unlike
 * MuteTlist, it names its second int muteType.
 */
package com.daltatix.bonbon.Model.model;

public class MuteTlistAll {
    private String tid;
    private int mute;
    private int muteType;
    private String owner;

    public MuteTlistAll(String tid, int mute, int muteType, String owner) {
        this.tid = tid;
        this.mute = mute;
        this.muteType = muteType;
        this.owner = owner;
    }
}
