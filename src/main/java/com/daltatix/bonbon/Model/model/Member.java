/*
 * Holds one member as id, name, nickname, nick, portrait, an int identity, a selection flag and a
 * session type. Several fields are public and also reachable through getters and setters, so both
 * paths read and write the same state. The class is Serializable, so every field type it holds
 * must stay serializable.
 */
package com.daltatix.bonbon.Model.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;

public class Member implements Serializable {
    public String id;
    private String name;
    public String nickname;
    private String portrait;
    /**
     * Defaults to P2P, so a Member built without setType reads as a P2P session.
     */
    private SessionTypeEnum type = SessionTypeEnum.P2P;
    public boolean isSelected;
    public String nick;
    public int identity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public SessionTypeEnum getType() {
        return type;
    }

    public void setType(SessionTypeEnum type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the public isSelected field, so this setter and direct field access change the same
     * value.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
