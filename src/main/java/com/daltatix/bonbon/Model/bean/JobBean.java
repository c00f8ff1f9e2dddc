/*
 * Holds a named category and its list of detail entries, each with only a name; both levels read
 * as null until filled from outside.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class JobBean {
    private String name;
    private List<IndustryDetail> industryDetail;

    public String getName() {
        return name;
    }

    public List<IndustryDetail> getIndustryDetail() {
        return industryDetail;
    }

    public static class IndustryDetail {
        private String name;

        public String getName() {
            return name;
        }
    }
}
