/*
 * Shows a video message as a thumbnail row in the picture layout, using a local video file's path
 * as the thumbnail, and a tap opens ImageOrVideoDetailActivity for the message.
 */
package com.daltatix.bonbon.IM.business.session.viewholder;

import android.view.View;

import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

/** A video message: its thumbnail; a tap plays it. */
public class MsgViewHolderVideo extends MsgViewHolderThumbBase {

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }

    @Override
    protected void onItemClick(View v) {
        ImageOrVideoDetailActivity.openActivity(context, message, v);
    }
}
