/*
 * Holds a Member and a FriendItem side by side, both given to the only constructor and replaceable
 * through setters. No null checks are made, so a receiver cannot assume either object is present.
 */
package com.daltatix.bonbon.Model.event;

import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.UI.center.items.FriendItem;

/**
 * 取消转发
 */
public class EventNoForward {
    private Member mMember;
    private FriendItem mFriendItem;
    public EventNoForward(Member member,FriendItem friendItem){
        mMember = member;
        mFriendItem = friendItem;
    }

    public Member getMember() {
        return mMember;
    }

    public void setMember(Member member) {
        mMember = member;
    }

    public FriendItem getFriendItem() {
        return mFriendItem;
    }

    public void setFriendItem(FriendItem friendItem) {
        mFriendItem = friendItem;
    }

}
