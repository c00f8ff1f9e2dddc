/*
 * Wraps an object with one of two view types and a span size for a multi-item photo wall list.
 */
package com.daltatix.bonbon.Model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoWallMultipleItem implements MultiItemEntity {
    public static final int DEFAULT = 1;
    public static final int ADD = 2;


    private int itemType;
    private int spanSize = 1;
    Object data;

    public int getSpanSize() {
        return spanSize;
    }

    public PhotoWallMultipleItem(int itemType, int spanSize, Object data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    /**
     * Span size defaults to 1.
     */
    public PhotoWallMultipleItem(int itemType, Object data) {
        this(itemType, 1, data);
    }


    /**
     * Unchecked cast; a wrong target type fails with ClassCastException where the result is used.
     */
    public <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    }
