/*
 * Fieldless marker object whose type alone carries the signal.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 修改匹配鲜花状态
 */
public class EventRed {
    public EventRed(){

    }
}
