/*
 * Mutable bean for one child row: four strings, an accid among them, plus an int state that starts
 * at 0. GroupEntity and ExpandableGroupEntity hold lists of it, and every field has a getter and a
 * setter.
 */
package com.daltatix.bonbon.Model;

public class ChildEntity {
    private String name;
    private String img;
    private String siangin;
    private String accid;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSiangin() {
        return siangin;
    }

    public void setSiangin(String siangin) {
        this.siangin = siangin;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
