/*
 * Fieldless marker object; only its type conveys anything.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 修改匹配状态
 */
public class EventMatchRefresh {
    public EventMatchRefresh(){

    }
}
