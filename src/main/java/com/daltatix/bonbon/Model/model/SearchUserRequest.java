/*
 * Holds one name string, fixed by the constructor with no accessors.
 */
package com.daltatix.bonbon.Model.model;

public class SearchUserRequest {
    private String name;
    public SearchUserRequest(String name){
        this.name = name;
    }
}
