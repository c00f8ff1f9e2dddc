/*
 * Holds one name, read-only here and null until filled from outside.
 */
package com.daltatix.bonbon.Model.bean;

public class SchoolBean {
    private String name;

    public String getName() {
        return name;
    }
}
