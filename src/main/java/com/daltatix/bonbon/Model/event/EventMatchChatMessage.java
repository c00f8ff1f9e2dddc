/*
 * Carries one update flag; the no-argument constructor leaves it false, so a true value needs the
 * boolean constructor or setUpdate.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 匹配聊天列表刷新
 */
public class EventMatchChatMessage {
    public EventMatchChatMessage(){

    }

    public EventMatchChatMessage(boolean isUpdate){
        this.isUpdate = isUpdate;
    }

    private boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
