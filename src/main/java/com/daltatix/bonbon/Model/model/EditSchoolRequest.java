/*
 * Holds school, major and enrollment-time strings, assigned once by the constructor with no
 * accessors or validation.
 */
package com.daltatix.bonbon.Model.model;

public class EditSchoolRequest {
    private String school;//学校
    private String major;//专业
    private String enrollmentTime;//入学时间

    public EditSchoolRequest(String school, String major, String enrollmentTime) {
        this.school = school;
        this.major = major;
        this.enrollmentTime = enrollmentTime;
    }
}
