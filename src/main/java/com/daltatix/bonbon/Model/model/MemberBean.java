/*
 * Holds one team membership record that may be linked to a Member user object. setUser copies the
 * user's id, portrait and nickname into the bean's own fields. The getters for memberId, portrait
 * and name fall back to the linked user only when the local value is null. Local values therefore
 * win once set, and a later setUser overwrites them.
 */
package com.daltatix.bonbon.Model.model;

public class MemberBean {
    public MemberBean(Long id, String teamId, String nick, int identity, int mute, String memberId,String portrait,String name) {
        this.id = id;
        this.teamId = teamId;
        this.nick = nick;
        this.identity = identity;
        this.mute = mute;
        this.memberId = memberId;
        this.portrait = portrait;
        this.name = name;
    }

    public MemberBean() {

    }

    private Long id;//id
    private String memberId;
    private String teamId;//团队id
    private String nick;//名字
    private int identity;//权限
    private int mute;//是否禁言  1禁言，0.不禁言
    private String name;
    private String portrait;
    private Member user;//对应数据的用户

    public Member getUser() {
        return user;
    }

    public void setUser(Member user) {
        this.user = user;
        // A null user clears the link but leaves previously copied memberId, portrait and name in
        // place.
        if (user != null){
            setMemberId(user.getId());
            setPortrait(user.getPortrait());
            setName(user.getNickname());
        }
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getMemberId() {
        // The fallback runs only while memberId is null; since setUser already copies the id, it
        // applies after setMemberId(null) or when the user's id was null at copy time.
        if (memberId == null && user != null) {
            return user.getId();

        }
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPortrait() {
        if (portrait == null && user != null) {
            return user.getPortrait();
        }
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        if (name == null && user != null) {
            return user.getNickname();
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
