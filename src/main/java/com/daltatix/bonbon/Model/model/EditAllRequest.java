/*
 * Gathers many profile fields into one object whose private fields have no getters or setters, so
 * the constructor alone decides their values.
 */
package com.daltatix.bonbon.Model.model;

//关于信息全部设置
public class EditAllRequest {
    private int sex;//性别
    private String birthday;//生日
    private String province;//省
    private String city;//市
    private String district;//区
    private String country;//国家
    private String industry;//行业
    private String industryDetail;//具体的工作
    private int emotionState;//感情状态
    private String signature;

    /**
     * Assigns the nine arguments straight to fields with no validation; sex and emotionState are
     * plain integer codes.
     */
    public EditAllRequest(int sex, String birthday, String province, String city, String district, String industry,
                          String industryDetail, int emotionState, String signature) {
        this.sex = sex;
        this.birthday = birthday;
        this.province = province;
        this.city = city;
        this.district = district;
        this.industry = industry;
        this.industryDetail = industryDetail;
        this.emotionState = emotionState;
        this.signature = signature;
    }
}
