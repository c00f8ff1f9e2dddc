/*
 * Fieldless marker object; its type alone carries the signal.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 通知好友列表刷新
 */
public class EventAddFriend {
    public EventAddFriend(){

    }
}
