/*
 * Pairs a user id with an invitation code in two public fields.
 */
package com.daltatix.bonbon.Model.bean;

public class InvitationBean {

    public String userId;
    public String invitationCode;

}
