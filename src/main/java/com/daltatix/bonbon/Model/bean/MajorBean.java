/*
 * Holds a named entry, its classifications and each classification's list of major names. All
 * three levels may be null, since no code here sets them.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class MajorBean {
    private String name;
    private List<Classification> classification;

    public String getName() {
        return name;
    }

    public List<Classification> getClassification() {
        return classification;
    }

    public static class Classification {
        private String name;
        private List<String> major;

        public String getName() {
            return name;
        }

        public List<String> getMajor() {
            return major;
        }
    }
}
