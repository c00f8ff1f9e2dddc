/*
 * Attachment with a fixed type of 9 that carries a set of user, content, image and link strings
 * plus two int codes. Sending packs every getter-backed property into "data"; receiving lets
 * parseData assign each field whose name appears in that object, leaving the rest null or 0.
 */
package com.daltatix.bonbon.IM.session.extension;

public class DynamicAttachment extends CustomAttachment {
    private String userName;
    private String userImagePath;
    private String userId;
    private String content;
    private String contentOrigin;
    private String imagePath;
    /**
     * A missing "dynamicType" in received data leaves 0, which cannot be told apart from a sent 0.
     */
    private int dynamicType;
    /**
     * This class has no setter for it, so the value arrives only through parseData from a received
     * "originDynamicType" key; an instance built locally sends 0.
     */
    private int originDynamicType;
    private String dynamicId;
    private String ossCompressRule;
    private String circleName;
    private String dynamicUrl;

    public DynamicAttachment() {
        super(9);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentOrigin() {
        return contentOrigin;
    }

    public void setContentOrigin(String contentOrigin) {
        this.contentOrigin = contentOrigin;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public int getOriginDynamicType() {
        return originDynamicType;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getOssCompressRule() {
        return ossCompressRule;
    }

    public void setOssCompressRule(String ossCompressRule) {
        this.ossCompressRule = ossCompressRule;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    /**
     * Replaces the fixed 9; the receiving parser chooses the class from whatever value is sent.
     */
    public void setType(int type) {
        this.type = type;
    }
}
