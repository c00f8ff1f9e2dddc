package com.daltatix.bonbon.Model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息接口9宫格数字
 */
@Entity
public class ViewRedBean {
    @Id (autoincrement = true)
    private Long id;
    private int viewTag;
    private int redNumber;
    private String accid;

    // ================================================================================
    // 构造函数
    // ================================================================================

    @Generated(hash = 1015080319)
    public ViewRedBean(Long id, int viewTag, int redNumber, String accid) {
        this.id = id;
        this.viewTag = viewTag;
        this.redNumber = redNumber;
        this.accid = accid;
    }

    @Generated(hash = 1247261251)
    public ViewRedBean() {
    }

    // ================================================================================
    // 基本方法
    // ================================================================================


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getViewTag() {
        return viewTag;
    }


    public void setViewTag(int viewTag) {
        this.viewTag = viewTag;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getRedNumber() {
        return redNumber;
    }

    public void setRedNumber(int redNumber) {
        this.redNumber = redNumber;
    }
}
