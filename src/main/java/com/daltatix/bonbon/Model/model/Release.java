/*
 * Describes a post to be released as a plain data holder. The outer record carries the author id,
 * community, address, content, a single paths string and a conversionId, plus two nested holders:
 * one for origin and last ids and nicknames, and one for a permission mark. Callers build the
 * nested objects first and pass them into the outer constructor. Nothing is checked, copied or
 * derived, so every getter returns exactly what was stored.
 */
package com.daltatix.bonbon.Model.model;

public class Release {


    /**
     * userId : string
     * body : {"originDynamicId":"string","originNickname":"string","originId":"string","lastDynamicId":"string","lastId":"string","lastNickname":"string","lastContent":"string"}
     * community : string
     * address : string
     * content : string
     * paths : string
     * permission : {"permissionMark":"string","userId":"string"}
     */

    private String userId;
    /**
     * Nested holder for the origin and last identifiers; the constructor stores whatever is
     * passed, including null, without checking.
     */
    private UserBody body;
    private String community;
    private String address;
    private String content;
    /**
     * Kept as one String rather than a list, so any multiple paths must be packed into it by the
     * caller; nothing here splits it.
     */
    private String paths;
    /**
     * Not listed in the sample field comment above, yet set by the constructor and exposed through
     * its own getter and setter.
     */
    private String conversionId;

    public String getConversionId() {
        return conversionId;
    }

    public void setConversionId(String conversionId) {
        this.conversionId = conversionId;
    }

    /**
     * Declared after the conversionId accessors but still assigned in the constructor, where it is
     * the last argument.
     */
    private PermissionBean permission;

    /**
     * Six of the eight arguments are Strings, so swapping two of them, for example paths and
     * conversionId, compiles silently. Only body and permission are type-checked by position.
     */
    public Release(String userId, UserBody body, String community, String address, String content, String paths, String conversionId, PermissionBean permission) {
        this.userId = userId;
        this.body = body;
        this.community = community;
        this.address = address;
        this.content = content;
        this.paths = paths;
        this.conversionId = conversionId;
        this.permission = permission;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBody getBody() {
        return body;
    }

    public void setBody(UserBody body) {
        this.body = body;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public PermissionBean getPermission() {
        return permission;
    }

    public void setPermission(PermissionBean permission) {
        this.permission = permission;
    }

    /**
     * Holds two parallel sets of fields, origin and last, each with a dynamic id, an id and a
     * nickname; content exists only for the last set.
     */
    public static class UserBody {
        /**
         * originDynamicId : string
         * originNickname : string
         * originId : string
         * lastDynamicId : string
         * lastId : string
         * lastNickname : string
         * lastContent : string
         */

        private String originDynamicId;
        private String originNickname;
        private String originId;
        private String lastDynamicId;
        private String lastId;
        private String lastNickname;
        private String lastContent;

        public UserBody(String originDynamicId, String originNickname, String originId, String lastDynamicId, String lastId, String lastNickname, String lastContent) {
            this.originDynamicId = originDynamicId;
            this.originNickname = originNickname;
            this.originId = originId;
            this.lastDynamicId = lastDynamicId;
            this.lastId = lastId;
            this.lastNickname = lastNickname;
            this.lastContent = lastContent;
        }

        /**
         * Leaves all seven fields null, so callers can fill only the ones they have through the
         * setters.
         */
        public UserBody() {

        }

        public String getOriginDynamicId() {
            return originDynamicId;
        }

        public void setOriginDynamicId(String originDynamicId) {
            this.originDynamicId = originDynamicId;
        }

        public String getOriginNickname() {
            return originNickname;
        }

        public void setOriginNickname(String originNickname) {
            this.originNickname = originNickname;
        }

        public String getOriginId() {
            return originId;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }

        public String getLastDynamicId() {
            return lastDynamicId;
        }

        public void setLastDynamicId(String lastDynamicId) {
            this.lastDynamicId = lastDynamicId;
        }

        public String getLastId() {
            return lastId;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public String getLastNickname() {
            return lastNickname;
        }

        public void setLastNickname(String lastNickname) {
            this.lastNickname = lastNickname;
        }

        public String getLastContent() {
            return lastContent;
        }

        public void setLastContent(String lastContent) {
            this.lastContent = lastContent;
        }
    }

    /**
     * Unlike UserBody it has no no-arg constructor, so both the mark and the user id must be
     * supplied at creation, even if as null.
     */
    public static class PermissionBean {
        /**
         * permissionMark : string
         * userId : string
         */

        private String permissionMark;
        /**
         * Separate from the outer Release userId; this code never compares or syncs the two.
         */
        private String userId;

        public PermissionBean(String permissionMark, String userId) {
            this.permissionMark = permissionMark;
            this.userId = userId;
        }

        public String getPermissionMark() {
            return permissionMark;
        }

        public void setPermissionMark(String permissionMark) {
            this.permissionMark = permissionMark;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
