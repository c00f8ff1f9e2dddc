/*
 * Card-share message attachment carrying id, title, name, number, sign, image path and a
 * compress-rule string, with its type supplied by whoever builds it. On send,
 * CustomAttachment.packData turns these getter-backed properties into the "data" object. On
 * receipt, CustomAttachParser builds it with the received type, 7 or 8, and parseData copies each
 * data key into the field of the same name.
 */
package com.daltatix.bonbon.IM.session.extension;

public class CardAttachment extends CustomAttachment {
    private String id;
    private String title;
    private String name;
    private String number;
    private String sign;
    private String imagePath;
    private String ossCompressRule;

    /**
     * shareType is stored as-is, so the parser's new CardAttachment(7) writes "type": 7 again on
     * the next toJson.
     */
    public CardAttachment(int shareType) {
        super(shareType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getOssCompressRule() {
        return ossCompressRule;
    }

    public void setOssCompressRule(String ossCompressRule) {
        this.ossCompressRule = ossCompressRule;
    }

    /**
     * Overwrites the constructor's type; a later toJson writes this value under "type".
     */
    public void setType(int type) {
        this.type = type;
    }
}
