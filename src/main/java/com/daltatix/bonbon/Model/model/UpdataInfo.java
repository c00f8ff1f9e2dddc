/*
 * Collects fourteen profile values in a single constructor call; none of them has an accessor, so
 * they are fixed once built.
 */
package com.daltatix.bonbon.Model.model;

public class UpdataInfo {
    private String id;
    private String phone;
    private String portrait;
    private String nickname;
    private int sex;
    private String birthday;
    private String constellation;
    private String production;
    private String province;
    private String city;
    private String district;
    private String industry;
    private String school;
    private String label;

    /**
     * Every argument except sex is a String, so passing two of them in the wrong order, for
     * example city and province, still compiles and stores each value in the wrong field. Match
     * the declared order exactly.
     */
    public UpdataInfo(String id, String phone, String portrait, String nickname, int sex, String birthday, String constellation, String production, String province, String city, String district, String industry, String school, String label) {
        this.id = id;
        this.phone = phone;
        this.portrait = portrait;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.constellation = constellation;
        this.production = production;
        this.province = province;
        this.city = city;
        this.district = district;
        this.industry = industry;
        this.school = school;
        this.label = label;
    }
}
