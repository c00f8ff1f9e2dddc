/*
 * Holds nickname, signature, birthday and label strings, all set only by the constructor; none are
 * checked, so nulls are stored as given.
 */
package com.daltatix.bonbon.Model.model;

public class EditNickSignBirLabelRequest {
    private String nickname;
    private String signature;
    private String birthday;
    private String label;//标签
    public EditNickSignBirLabelRequest(String nickname, String signature, String birthday, String label) {
        this.nickname = nickname;
        this.signature = signature;
        this.birthday = birthday;
        this.label = label;
    }
}
