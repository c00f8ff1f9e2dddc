/*
 * Holds a phone, nickname, portrait, label and inviter id, all set once in the constructor; no
 * getters or setters exist to read or change them afterwards.
 */
package com.daltatix.bonbon.Model.bean;

public class RegisterLogin {
    private String phone;
    private String nickname;
    private String portrait;
    private String label;
    private String inviterId;

    public RegisterLogin(String phone, String nickname, String portrait, String label, String inviterId) {
        this.phone = phone;
        this.nickname = nickname;
        this.portrait = portrait;
        this.label = label;
        this.inviterId = inviterId;
    }
}
