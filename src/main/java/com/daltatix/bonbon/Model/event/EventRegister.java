/*
 * Carries two strings, head and name, fixed at construction. Both constructor parameters are
 * Strings, so their order must match.
 */
package com.daltatix.bonbon.Model.event;

public class EventRegister {
    private String head;
    private String name;

    public EventRegister(String head, String name) {
        this.head = head;
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }
}
