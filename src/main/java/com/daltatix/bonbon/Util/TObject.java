/*
 * Holds a token's rule marker, display text and id; TEditText.setObject reads the rule and text
 * and wraps the text in the rule on both sides.
 */
package com.daltatix.bonbon.Util;

/**
 * 输入框中插入的对象（如话题）：规则符号、文字、id
 */
public class TObject {
    private String objectRule;
    private String objectText;
    private String objectId;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
