/*
 * Groups the fields of a post to be released. Seven are public and can be assigned directly, while
 * dynamicType is private and can only be written through its setter. The nested OriginDynamic
 * class has only public fields and is not referenced by the outer class.
 */
package com.daltatix.bonbon.Model.model;

public class ReleaseRequest {
    public String community;
    public String address;
    public String origin;
    public String content;
    public String paths;
    public String cycleId;
    public int from;
    /**
     * This field can be set but has no getter, so only reflection-based code reads it; if the
     * setter is never called it stays 0.
     */
    private int dynamicType;

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * Describes an origin post and a last post by ids, user data, content and paths. Every field
     * is public and defaults to null or 0.
     */
    public static class OriginDynamic {
        public int dynamicType;
        public String originDynamicId;
        public String originUserId;
        public String originUserNickname;
        public String originUserPortrait;
        public String originDynamicContent;
        public String originDynamicPaths;
        public String cycleId;
        public String cycleName;
        public String cyclePortrait;
        public String lastDynamicId;
        public String lastDynamicContent;
        public String lastUserId;
        public String lastUserNickname;
        public String lastDynamicPaths;
    }
}
