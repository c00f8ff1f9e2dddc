/*
 * A sticker record with id, category name, name, uri and thumb, all mutable and null until set.
 * The picker reads category, name and uri when a sticker is tapped, while thumb has only a setter.
 */
package com.daltatix.bonbon.IM.business.session.emoji;

public class StickerItem {
    private String id;
    private String category;
    private String name;
    private String uri;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
