/*
 * Turns the JSON of a received custom attachment back into an object: it reads "type", picks the
 * matching CustomAttachment subclass, stamps the type on it and lets the subclass fill its fields
 * from "data".
 */
package com.daltatix.bonbon.IM.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltatix.bonbon.UI.play.onlinematch.extension.MatchAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/** Reads a received custom attachment back from its {"type", "data"} JSON. */
public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        // getIntValue gives 0 when "type" is missing, which falls through to the default branch.
        int type = object.getIntValue("type");
        CustomAttachment attachment;
        switch (type) {
            case 2:
                attachment = new SnapChatAttachment();
                break;
            case 4:
                attachment = new RTSAttachment();
                break;
            case 5:
                attachment = new RedPacketAttachment();
                break;
            case 7:
            // Types 7 and 8 share one class; passing type on keeps the two apart.
            case 8:
                attachment = new CardAttachment(type);
                break;
            case 9:
                attachment = new DynamicAttachment();
                break;
            case 10:
                attachment = new CircleAttachment();
                break;
            case 11:
                attachment = new ShareImageAttachment();
                break;
            case 13:
                attachment = new MatchAttachment();
                break;
            // Any unlisted type, such as 12, returns null instead of an attachment.
            default:
                return null;
        }
        // Makes the object's type equal the received value, whatever its constructor set.
        attachment.type = type;
        JSONObject data = object.getJSONObject("data");
        // With no "data" object the fields keep their Java defaults: null strings and zero
        // numbers.
        if (data != null) {
            attachment.parseData(data);
        }
        return attachment;
    }
}
