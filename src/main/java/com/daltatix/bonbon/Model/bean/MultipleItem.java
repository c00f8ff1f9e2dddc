/*
 * Pairs any data object with a view type and a span size for the adapter library's multi-item
 * lists.
 */
package com.daltatix.bonbon.Model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    /**
     * Seven view-type codes, 1 to 7. getItemType returns whatever was passed in, without checking
     * it against this set.
     */
    public static final int TEXT = 1;
    public static final int TEXT_IMAGE_ONE = 2;
    public static final int TEXT_IMAGE_TWO = 3;
    public static final int TEXT_IMAGE_THREE = 4;
    public static final int TEXT_G = 5;
    public static final int TEXT_CONSTELLATION = 6;
    public static final int ARTICLE = 7;
    private int itemType;
    private int spanSize = 1;
    Object data;
    public int getSpanSize() {
        return spanSize;
    }
    public MultipleItem(int itemType, int spanSize, Object data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }
    /**
     * Defaults spanSize to 1.
     */
    public MultipleItem(int itemType, Object data) {
        this(itemType, 1, data);
    }


    /**
     * Unchecked cast: for example, String s = item.getData() on an item that holds another type
     * throws ClassCastException at that assignment.
     */
    public <T> T getData() {
        return (T) data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    }
