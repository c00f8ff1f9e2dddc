package com.daltatix.bonbon.IM.common.ui.recyclerview.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
    /** Turns the change animation (the flash on notifyItemChanged) on or off. */
    public static void changeItemAnimation(RecyclerView recyclerView, boolean isOpen) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(isOpen);
        }
    }
}
