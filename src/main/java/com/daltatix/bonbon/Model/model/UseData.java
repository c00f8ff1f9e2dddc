/*
 * Holds a user's profile fields and declares no getters or setters, so values enter only through
 * its four constructors. Each constructor sets a different subset and leaves the rest at their
 * defaults: null for the Strings and 0 for sex.
 */
package com.daltatix.bonbon.Model.model;

public class UseData {


    /**
     * id : string
     * sex : 1
     * phone : string
     * portrait : string
     * nickname : string
     * birthday : string
     * constellation : string
     * province : string
     * city : string
     * production : string
     * label : string
     */

    private String id;
    private int sex;
    private String phone;
    private String portrait;
    private String nickname;
    private String birthday;
    private String constellation;
    private String province;
    private String city;
    private String production;
    private String label;

    /**
     * Full form. Sex is the fourth argument and portrait the last, which differs from the field
     * order, so callers must follow this parameter list.
     */
    public UseData(String id, String phone, String nickname, int sex, String birthday, String constellation, String province, String city, String production, String label, String portrait) {
        this.id = id;
        this.phone = phone;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.constellation = constellation;
        this.province = province;
        this.city = city;
        this.production = production;
        this.label = label;
        this.portrait = portrait;
    }

    /**
     * Omits sex and portrait, so sex stays 0 and portrait stays null.
     */
    public UseData(String id, String phone, String nickname, String birthday, String constellation, String province, String city, String production, String label) {
        this.id = id;
        this.phone = phone;
        this.nickname = nickname;
        this.birthday = birthday;
        this.constellation = constellation;
        this.province = province;
        this.city = city;
        this.production = production;
        this.label = label;
    }

    /**
     * Differs from the next overload only by the third argument's type. A null literal there
     * cannot be an int, so it selects the portrait form.
     */
    public UseData(String id, String phone, int sex) {
        this.id = id;
        this.phone = phone;
        this.sex = sex;
    }

    public UseData(String id, String phone, String portrait) {
        this.id = id;
        this.phone = phone;
        this.portrait = portrait;
    }


}
