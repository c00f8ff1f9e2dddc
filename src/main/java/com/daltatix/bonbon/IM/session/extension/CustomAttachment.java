/*
 * Shared base for the custom attachments: it holds the numeric type and does the JSON round trip,
 * with toJson wrapping packData's output and parseData filling subclass fields on receipt. Keys
 * written come from public getters, but keys read are matched to field names, so a field and its
 * getter must keep matching names.
 */
package com.daltatix.bonbon.IM.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the app's own message attachments, sent as {"type": n, "data": {...}} and read back by
 * CustomAttachParser. By default the data are the attachment's bean properties.
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * fastjson serialises every public getter, getType included, so "data" also carries a "type"
     * key.
     */
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(this);
    }

    protected void parseData(JSONObject data) {
        try {
            // The walk stops before CustomAttachment, so type is never taken from data; for
            // example {"path":"a","size":5} on SnapChatAttachment sets path to "a" and size to 5.
            for (Class<?> c = getClass(); c != CustomAttachment.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && data.containsKey(field.getName())) {
                        field.setAccessible(true);
                        field.set(this, data.getObject(field.getName(), field.getType()));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("data", packData());
        return object.toJSONString();
    }
}
