/*
 * Holds an id and topic name, set once through the constructor.
 */
package com.daltatix.bonbon.Model.model;

public class ConversionRease {
    private String id;
    private String topicName;

    public ConversionRease(String id, String topicName) {
        this.id = id;
        this.topicName = topicName;
    }
}
