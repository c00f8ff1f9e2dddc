/*
 * Pairs a header string with a list of ChildEntity; both are fixed at construction and the list is
 * kept by reference, not copied.
 */
package com.daltatix.bonbon.Model;

import java.util.ArrayList;

public class GroupEntity {
    private String header;
    private ArrayList<ChildEntity> children;

    public GroupEntity(String header, ArrayList<ChildEntity> children) {
        this.header = header;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }
}
