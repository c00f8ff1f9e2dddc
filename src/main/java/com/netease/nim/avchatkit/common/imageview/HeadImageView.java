/*
 * Shows a round avatar through Glide. loadBuddyAvatar looks the account up through AVChatKit's
 * user info provider and passes its avatar URL, or null for an unknown user, to loadAvatar.
 * loadAvatar centre-crops the bitmap and shows the default avatar drawable both while loading and
 * on error.
 */
package com.netease.nim.avchatkit.common.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.R;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * A round avatar: from an image URL, or from a user's account through the app's user info.
 */
public class HeadImageView extends CircleImageView {
    /**
     * Pixel width and height passed to Glide's override, so the bitmap is decoded at 120 by 120
     * whatever the view's size.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = 120;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An unknown user shows the default avatar. */
    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = AVChatKit.getUserInfoProvider().getUserInfo(account);
        loadAvatar(userInfo == null ? null : userInfo.getAvatar());
    }

    public void loadAvatar(String url) {
        // The application context ties the request to the application's lifecycle rather than to
        // the activity holding this view.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.t_avchat_avatar_default)
                        .error(R.drawable.t_avchat_avatar_default)
                        .override(DEFAULT_AVATAR_THUMB_SIZE, DEFAULT_AVATAR_THUMB_SIZE))
                .into(this);
    }
}
