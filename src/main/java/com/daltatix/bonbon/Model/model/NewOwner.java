/*
 * Carries a tid and a newOwner string, both fixed at construction; with no getters, only
 * reflection-based code can read them back.
 */
package com.daltatix.bonbon.Model.model;

public class NewOwner {
    private String tid;
    private String newOwner;

    public NewOwner(String tid, String newOwner) {
        this.tid = tid;
        this.newOwner = newOwner;
    }
}
