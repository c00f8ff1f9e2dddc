/*
 * Shared binding for thumbnail rows: it picks a local picture path, asks the SDK to download the
 * attachment when there is none, and overlays a progress cover while the message is sending or its
 * attachment is transferring. Subclasses give the layout and map a source file path to a picture
 * that can be shown.
 */
package com.daltatix.bonbon.IM.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltatix.bonbon.IM.common.ui.imageview.MsgThumbImageView;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

/** An image-like message: its thumbnail, fetched when missing, with the transfer state over it. */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    private MsgThumbImageView thumbnail;
    private View progressCover;
    private TextView progressLabel;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** The picture to show for a local source file. */
    protected abstract String thumbFromSourceFile(String path);

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        // Replaces the base progressBar with this layout's bar, so the sending check in convert
        // also drives this one.
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = findViewById(R.id.message_item_thumb_progress_text);
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // Prefers the thumb path, then a picture derived from the source path. With both empty,
        // path is null.
        String path = !TextUtils.isEmpty(attachment.getThumbPath()) ? attachment.getThumbPath()
                : TextUtils.isEmpty(attachment.getPath()) ? null : thumbFromSourceFile(attachment.getPath());
        // An edge of 160 dp in pixels, for example 480 px at density 3.0.
        int edge = (int) (160 * context.getResources().getDisplayMetrics().density);
        if (path != null) {
            thumbnail.loadAsPath(path, edge, edge, R.drawable.nim_message_item_normal_bg, attachment.getExtension());
        } else {
            thumbnail.loadAsResource(R.mipmap.nim_image_default, R.drawable.nim_message_item_normal_bg);
            // Only the def and transferred states start a download, so a transferring attachment
            // is not requested again.
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                NIMClient.getService(MsgService.class).downloadAttachment(message, true);
            }
        }
        // The overlay shows while the message is sending or its attachment is transferring, and
        // its label is the adapter's progress as a percent string.
        boolean busy = message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring;
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        progressCover.setVisibility(busy ? View.VISIBLE : View.GONE);
        progressLabel.setVisibility(busy ? View.VISIBLE : View.GONE);
        progressLabel.setText(StringUtil.getPercentString(getMsgAdapter().getProgress(message)));
    }
}
