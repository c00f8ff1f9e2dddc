/*
 * Tags a LoginIndexBean with one of three view types for the adapter library's multi-item lists.
 * Unlike the other item wrappers, it has no span size and returns its data already typed, so no
 * cast is needed.
 */
package com.daltatix.bonbon.Model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LoginIndexMultipleItem implements MultiItemEntity {
    public static final int LEFT = 1;
    public static final int BUTTON  = 2;
    public static final int RIGHT     = 3;

    private int itemType;
     LoginIndexBean data;
    public LoginIndexMultipleItem(int itemType, LoginIndexBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public LoginIndexBean getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    }
