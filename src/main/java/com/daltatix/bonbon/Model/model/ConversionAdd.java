/*
 * Holds a topic name and user id, set once through the constructor.
 */
package com.daltatix.bonbon.Model.model;

public class ConversionAdd {
    private String topicName;
    private String userId;

    public ConversionAdd(String topicName, String userId) {
        this.topicName = topicName;
        this.userId = userId;
    }
}
