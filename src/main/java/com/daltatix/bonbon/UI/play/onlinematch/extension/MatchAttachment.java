/*
 * Carries a match message's account, title and myAccount as a custom attachment. packData turns
 * them into a JSON object and parseData reads the same three keys back. Both directions use the
 * KEY_ constants, so a renamed key needs changing in only one place to stay symmetric.
 */
package com.daltatix.bonbon.UI.play.onlinematch.extension;

import com.alibaba.fastjson.JSONObject;
import com.daltatix.bonbon.IM.session.extension.CustomAttachment;

/**
 * 快速匹配的自定义消息
 */
public class MatchAttachment extends CustomAttachment {

    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MY_ACCOUNT = "myAccount";

    private String account;
    private String myAccount;
    private String title;

    public MatchAttachment() {
        super(13);
    }

    @Override
    protected void parseData(JSONObject data) {
        load(data);

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // If putting a field fails, the error is printed and the partly filled object is still
        // returned.
        try {
            data.put(KEY_ACCOUNT, account);
            data.put(KEY_TITLE,title);
            data.put(KEY_MY_ACCOUNT,myAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    private void load(JSONObject data) {
        account = data.getString(KEY_ACCOUNT);
        title = data.getString(KEY_TITLE);
        myAccount = data.getString(KEY_MY_ACCOUNT);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMyAccount() {
        return myAccount;
    }

    public void setMyAccount(String myAccount) {
        this.myAccount = myAccount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        // Returns the type field inherited from CustomAttachment, which setType can overwrite.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
