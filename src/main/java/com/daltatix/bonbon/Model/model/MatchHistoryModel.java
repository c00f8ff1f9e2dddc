/*
 * Stores one match-history record linking two accounts, with a separate block state for each side
 * plus display and notification settings. The full constructor fills every field at once, while
 * the no-argument form leaves Java defaults for the setters to replace.
 */
package com.daltatix.bonbon.Model.model;

public class MatchHistoryModel {
    public MatchHistoryModel(){

    }

    /**
     * Parameter order differs from field declaration order: state comes before myState, and
     * isMute, isRed and portrait come last, so positional calls must follow this list, not the
     * fields.
     */
    public MatchHistoryModel(Long id, String account, String myAccount, int state, int myState, int sex, String tables, long createTime, boolean isMute, boolean isRed, String portrait) {
        this.id = id;
        this.account = account;
        this.myAccount = myAccount;
        this.state = state;
        this.myState = myState;
        this.sex = sex;
        this.tables = tables;
        this.createTime = createTime;
        this.isMute = isMute;
        this.isRed = isRed;
        this.portrait = portrait;
    }

    private int state = 0;//0.正常，1.拉黑
    /**
     * Boxed Long, so a record can exist without an id; getId returns null until one is set.
     */
    private Long id;
    private String account;
    private String myAccount;
    private int myState = 0;//0.正常，1.拉黑
    private int sex;//0.男  1.女
    private String tables;
    /**
     * Stored as a plain long with no unit enforced here; it stays 0 when the no-argument
     * constructor is used and no setter is called.
     */
    private long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTables() {
        return tables;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMyState() {
        return myState;
    }

    public void setMyState(int myState) {
        this.myState = myState;
    }

    public String getMyAccount() {
        return myAccount;
    }

    public void setMyAccount(String myAccount) {
        this.myAccount = myAccount;
    }

    private boolean isMute;
    private boolean isRed;
    private String portrait;

    /**
     * Named getIsMute rather than isMute; isRed follows the same getIs pattern.
     */
    public boolean getIsMute() {
        return isMute;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean getIsRed() {
        return isRed;
    }

    public void setIsRed(boolean isRed) {
        this.isRed = isRed;
    }
}
