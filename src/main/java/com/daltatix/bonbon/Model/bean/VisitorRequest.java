/*
 * Carries one public user id, which is null until assigned.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;

public class VisitorRequest implements Serializable {

    public String userId;

}
