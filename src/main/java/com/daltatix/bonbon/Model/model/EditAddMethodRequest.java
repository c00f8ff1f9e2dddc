/*
 * Holds one add-method code, fixed at construction with no getter.
 */
package com.daltatix.bonbon.Model.model;

//自己可以被添加方式更改
public class EditAddMethodRequest {
    private int addMethod;
    public EditAddMethodRequest(int addMethod){
        this.addMethod = addMethod;
    }
}
