/*
 * Shows a chat message whose attachment is a shared image. The base holder calls
 * inflateContentView to find the single ImageView. It then calls bindContentView, which casts the
 * attachment to ShareImageAttachment, picks a URL from it and has Glide load that URL into the
 * view. Each instance registers itself on the default EventBus when built, and the isRegistered
 * check skips a second registration of the same object. The other overrides choose card-style
 * bubble backgrounds and turn off read receipts.
 */
package com.daltatix.bonbon.IM.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.session.extension.ShareImageAttachment;
import com.daltatix.bonbon.Model.event.EventCustom;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.OSSUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgViewHolderShareImage extends MsgViewHolderBase {

    private ImageView     nim_message_item_image;
    /**
     * Reassigned on every bind, so it always matches the message this recycled holder currently
     * shows.
     */
    private ShareImageAttachment shareImageAttachment;

    public MsgViewHolderShareImage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataCustomShareEvent(EventCustom eventNotify) {
        eventNotify.getImMessage().getContent();

    }



    @Override
    protected void inflateContentView() {
        nim_message_item_image = (ImageView) view.findViewById(R.id.nim_message_item_image);
    }

    @Override
    protected void bindContentView() {
        layoutByDirection();
        shareImageAttachment = (ShareImageAttachment) message.getAttachment();
        try {
            String toUrl = "";
            // The OSS path takes priority, and the image path is used only when the OSS path is
            // null or empty. Since "https" contains "http", the first contains test alone decides
            // the branch.
            if (!TextUtils.isEmpty(shareImageAttachment.getOssPath())){
                // Full URLs are used as-is, OSS keys are turned into a compressed image URL
                if(shareImageAttachment.getOssPath().contains("http") || shareImageAttachment.getOssPath().contains("https")){
                    toUrl = shareImageAttachment.getOssPath();
                }else{
                    toUrl = OSSUtils.getCompressUrl(shareImageAttachment.getOssPath());
                }
            }else{
                // A null image path makes contains throw here; the catch then shows the default
                // picture.
                if(shareImageAttachment.getImagePath().contains("http") || shareImageAttachment.getImagePath().contains("https")){
                    toUrl = shareImageAttachment.getImagePath();
                }else{
                    toUrl = OSSUtils.getCompressUrl(shareImageAttachment.getImagePath());
                }
            }



            // Loads as a bitmap, so an animated source shows a single frame. The default picture
            // appears while loading and again if the load fails.
            Glide.with(context)
                    .asBitmap()
                    .load(toUrl)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop())//中心裁切，缩放填充至整个ImageView
                            .placeholder(R.drawable.picture_default)
                            .error(R.drawable.picture_default))
                    .into(nim_message_item_image);
        } catch (Exception e) {
            // Clearing cancels any request still aimed at this recycled view, so an earlier load
            // cannot overwrite the default picture set next.
            Glide.with(context).clear(nim_message_item_image);
            nim_message_item_image.setImageResource(R.drawable.picture_default);
        }

    }

    private void layoutByDirection() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_share_image;
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_item_card_left_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_item_card_right_bg;
    }


    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected void onItemClick(View view) {

    }


}
