/*
 * Holds a user id, a photos string and an int photo type, all given at construction.
 */
package com.daltatix.bonbon.Model.bean;

public class Photowall {
    private String userId;
    private String photos;
    private int photoType;

    public Photowall(String userId,String photos,int photoType){
        this.userId = userId;
        this.photos = photos;
        this.photoType = photoType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    /**
     * Despite its name, this returns photoType as an int, the constructor's third argument, not a
     * photo.
     */
    public int getPrimaryPhoto() {
        return photoType;
    }

    public void setPrimaryPhoto(int photoType) {
        this.photoType = photoType;
    }

}
