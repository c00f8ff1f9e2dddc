/*
 * Wraps any object with a view type and a span size for the adapter library's multi-item lists,
 * where getItemType picks the row type.
 */
package com.daltatix.bonbon.Model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailMutipleItem implements MultiItemEntity {
    /**
     * Known view-type codes; the constructors accept any int, and getItemType returns it
     * unchanged.
     */
    public static final int TOP_AUTHOR  = 1;
    public static final int TOP_ARTICLE = 2;
    public static final int COMMENT     = 3;
    public static final int TOP_VIDEO = 4;

    private int itemType;
    private int spanSize = 1;
    Object data;
    public int getSpanSize() {
        return spanSize;
    }
    public DetailMutipleItem(int itemType, int spanSize, Object data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }
    /**
     * Defaults spanSize to 1; for example, new DetailMutipleItem(COMMENT, c) has spanSize 1.
     */
    public DetailMutipleItem(int itemType, Object data) {
        this(itemType, 1, data);
    }


    /**
     * Unchecked cast: T is taken from the call site, so a wrong target type throws
     * ClassCastException only where the result is used as that type.
     */
    public <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    }
