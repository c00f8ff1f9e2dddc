/*
 * Captures a user id, a type id, text, an address and a nested condition, all set once in the
 * constructor. None of the values can be read or changed afterwards except through reflection.
 */
package com.daltatix.bonbon.Model.model;

public class SaveActive {
    private String userId;
    private int typeId;
    private String text;
    private String address;
    private ConditionBean condition;

    public SaveActive(String userId, int typeId, String text, String address, ConditionBean condition) {
        this.userId = userId;
        this.typeId = typeId;
        this.text = text;
        this.address = address;
        this.condition = condition;
    }

    /**
     * Pairs two int values, condition and time, fixed at construction; the outer object keeps a
     * reference to the instance it was given.
     */
    public static class ConditionBean {
        private int condition;
        private int time;

        public ConditionBean(int condition, int time) {
            this.condition = condition;
            this.time = time;
        }
    }
}
