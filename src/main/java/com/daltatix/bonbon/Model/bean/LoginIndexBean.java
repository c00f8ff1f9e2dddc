/*
 * Holds a head, a text, two button labels and whether the right button is enabled.
 */
package com.daltatix.bonbon.Model.bean;

public class LoginIndexBean {

    public String head;
    public String txt;
    public String btLeft;
    public String btRight;
    public boolean btRightEnable;

}
