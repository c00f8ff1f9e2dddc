/*
 * Holds a category's name, display title, order, sticker list and two tab icons. All are plain
 * fields with getters, and only the sticker list and the two icons can be set. getUri scans the
 * list in order and returns the uri of the first sticker with that name.
 */
package com.daltatix.bonbon.IM.business.session.emoji;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** A named set of stickers; each sticker carries its own uri. */
public class StickerCategory {
    private final String name;
    private final String title;
    private final int order;
    /**
     * Starts empty, so the picker can page a category whose stickers were never set. setStickers
     * replaces the list object itself.
     */
    private List<StickerItem> stickers = new ArrayList<>();
    private Bitmap iconChecked;
    private Bitmap iconUnchecked;

    public StickerCategory(String name, String title, boolean system, int order) {
        this.name = name;
        this.title = title;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder() {
        return order;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickerItem> stickers) {
        this.stickers = stickers;
    }

    /** The uri of the sticker of that name, or null. */
    public String getUri(String stickerName, boolean animEnabled) {
        for (StickerItem item : stickers) {
            // Null entries are skipped, and TextUtils.equals lets a null name match a null
            // stickerName.
            if (item != null && TextUtils.equals(item.getName(), stickerName)) {
                return item.getUri();
            }
        }
        return null;
    }

    public Bitmap getIconChecked() {
        return iconChecked;
    }

    public void setIconChecked(Bitmap iconChecked) {
        this.iconChecked = iconChecked;
    }

    public Bitmap getIconUnchecked() {
        return iconUnchecked;
    }

    public void setIconUnchecked(Bitmap iconUnchecked) {
        this.iconUnchecked = iconUnchecked;
    }
}
