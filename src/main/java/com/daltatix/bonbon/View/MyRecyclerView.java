/*
 * RecyclerView with only the constructor that takes attributes, so it is created from layout XML;
 * it adds no behaviour.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The feed's RecyclerView.
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
