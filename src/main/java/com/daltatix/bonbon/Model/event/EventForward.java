/*
 * Pairs a Member with a FriendItem in one object, both supplied at construction and replaceable
 * through setters. Neither reference is checked for null, so whoever reads the event must handle
 * either being absent.
 */
package com.daltatix.bonbon.Model.event;

import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.UI.center.items.FriendItem;

/**
 * 转发消息
 */
public class EventForward {
    private Member mMember;
    private FriendItem mFriendItem;
    public EventForward(Member member,FriendItem friendItem){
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
