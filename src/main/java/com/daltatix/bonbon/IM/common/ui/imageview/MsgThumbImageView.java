/*
 * Draws a message thumbnail, center-cropped, over a background drawable that acts as its
 * bubble-shaped mask.
 */
package com.daltatix.bonbon.IM.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Message thumbnail on a bubble-shaped background. */
public class MsgThumbImageView extends ImageView {
    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Glide loads the path asynchronously and resizes it to width by height pixels before the view
     * crops it.
     */
    public void loadAsPath(String path, int width, int height, int maskId, String ext) {
        setBackgroundResource(maskId);
        Glide.with(getContext()).load(path).override(width, height).into(this);
    }

    /**
     * Sets a drawable resource directly, without Glide, over the same mask background.
     */
    public void loadAsResource(int resId, int maskId) {
        setBackgroundResource(maskId);
        setImageResource(resId);
    }
}
