/*
 * Holds industry and detailed job strings, set once by the constructor and never exposed through
 * accessors.
 */
package com.daltatix.bonbon.Model.model;

//工作编辑
public class EditJobRequest {
    private String industry;
    private String industryDetail;

    public EditJobRequest(String industry, String industryDetail) {
        this.industry = industry;
        this.industryDetail = industryDetail;
    }
}
