/*
 * Holds province, city and district strings fixed at construction. All three parameters are
 * Strings, so their order matters.
 */
package com.daltatix.bonbon.Model.model;

public class EditAddressRequest {
    private String province;
    private String city;
    private String district;

    public EditAddressRequest(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
