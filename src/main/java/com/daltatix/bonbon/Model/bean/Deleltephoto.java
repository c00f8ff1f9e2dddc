/*
 * Pairs a user id with a photo URL, both fixed by the constructor.
 */
package com.daltatix.bonbon.Model.bean;

public class Deleltephoto {
    private String userId;
    private String photoUrl;

    public Deleltephoto(String userId, String photoUrl) {
        this.userId = userId;
        this.photoUrl = photoUrl;
    }
}
