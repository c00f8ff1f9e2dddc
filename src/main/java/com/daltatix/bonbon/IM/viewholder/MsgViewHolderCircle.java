/*
 * Renders a circle message with its avatar, a blurred background, the member count, name and sign,
 * and opens the circle's detail screen on tap. inflateContentView looks up the views and
 * bindContentView fills them. Binding first places the tips view and the bubble background by
 * direction, refreshes the send/transfer overlay, and then caches the CircleAttachment that
 * onItemClick later reads. Path strings without "http" are treated as OSS keys and turned into
 * processed image URLs before Glide loads them. Each instance also registers itself with the
 * default EventBus.
 */
package com.daltatix.bonbon.IM.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.IM.session.extension.CircleAttachment;
import com.daltatix.bonbon.Model.event.EventCustom;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgViewHolderCircle extends MsgViewHolderBase {


    private ImageView nim_message_circle_head;
    private RoundCornerImageView nim_message_circle_bg;
    private TextView nim_message_circle_number;
    private TextView nim_message_circle_name;
    private TextView nim_message_circle_sign;
    private LinearLayout nim_message_item_ll;
    protected View progressCover;
    private TextView progressLabel;
    /**
     * Set on each bind and read by onItemClick; it is null until the first bind.
     */
    private CircleAttachment circleAttachment;

    public MsgViewHolderCircle(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        // The guard is needed because registering the same subscriber twice makes the default
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void inflateContentView() {
        nim_message_item_ll = (LinearLayout) view.findViewById(R.id.nim_message_item_ll);
        nim_message_circle_head = (ImageView) view.findViewById(R.id.nim_message_circle_head);
        nim_message_circle_number = (TextView) view.findViewById(R.id.nim_message_circle_number);
        nim_message_circle_name = (TextView) view.findViewById(R.id.nim_message_circle_name);
        nim_message_circle_sign = (TextView) view.findViewById(R.id.nim_message_circle_sign);
        nim_message_circle_bg = (RoundCornerImageView) view.findViewById(R.id.nim_message_circle_bg);
        // Sets rounding per corner with four flags; only the last two are enabled.
        nim_message_circle_bg.setArbitrarilyRound(false,false,true,true);
        // progressBar and this findViewById helper belong to the base holder.
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = (TextView) view.findViewById(R.id.message_item_thumb_progress_text);

    }
    /**
     * Runs on the main thread for each EventCustom posted while registered; it reads the content
     * and stores nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataCustomCircleEvent(EventCustom eventCustom) {
        eventCustom.getImMessage().getContent();

    }
    @Override
    protected void bindContentView() {
        layoutByDirection();
        refreshStatus();

        // The cast requires a CircleAttachment; any other attachment type throws
        // ClassCastException.
        circleAttachment = (CircleAttachment) message.getAttachment();

        // The count is concatenated as is, so 12 gives "12名期友在这里游荡".
        nim_message_circle_number.setText(circleAttachment.getNumber() + "名期友在这里游荡" );
        nim_message_circle_name.setText(circleAttachment.getName());
        nim_message_circle_sign.setText(circleAttachment.getSign());

        String avatarUrl = circleAttachment.getImagePath();
        String background = circleAttachment.getBackground();
        // Any exception here is swallowed, including one from a null avatar or background path
        // reaching contains. URLs already converted by then are kept, and the rest stay raw.
        try {
            // An avatar key becomes a 50×50 webp thumbnail at quality 50, while a full URL is left
            // unchanged.
            if (!avatarUrl.contains("http") && !avatarUrl.contains("https")) {
                avatarUrl = OSSUtils.getCompressUrl(circleAttachment.getImagePath(), "image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50");
            }

            // An empty background also lacks "http", so it falls back to a blurred copy of the
            // avatar key. For example, background "" with image path "c/1.png" blurs "c/1.png",
            // while background "c/bg.png" blurs itself.
            if (!background.contains("http") && !background.contains("https")) {
                if (TextUtils.isEmpty(circleAttachment.getBackground())) {
                    background = OSSUtils.getCompressUrl(circleAttachment.getImagePath(), "image/format,webp/quality,q_30/blur,r_4,s_8");
                }else {
                    background = OSSUtils.getCompressUrl(circleAttachment.getBackground(), "image/format,webp/quality,q_30/blur,r_4,s_8");
                }
            }
        } catch (Exception e) {

        }
        // Loads a circular avatar and shows the default head image while loading and on error.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .asBitmap()
                .load(avatarUrl)
                .apply(requestOptions
                        .placeholder(R.mipmap.head_default)
                        .error(R.mipmap.head_default))

                .into(nim_message_circle_head);

        // Loads the background with no transform into the partly rounded view, showing the circle
        // placeholder while loading and on error.
        Glide.with(context).asBitmap().load(background)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.circle_all)
                        .error(R.mipmap.circle_all)
                )
                .into(nim_message_circle_bg);

    }

    private void refreshStatus() {
        // 待发送或者发送中，显示转动的进度条和灰色遮罩
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            if (progressCover != null) {
                progressCover.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressCover != null) {
                progressCover.setVisibility(View.GONE);
            }

        }

        // 显示上传或者下载百分进度
        if (progressLabel != null) {
            // The percentage comes from the adapter's stored progress for this message.
            progressLabel.setText(StringUtil.getPercentString(getMsgAdapter().getProgress(message)));
        }
    }

    @Override
    protected void onItemClick(View view) {
        // Opens the circle detail screen with the cached attachment id under "flag", using the
        // holder's context rather than the clicked view's.
        Intent intent = new Intent();
        intent.putExtra("flag",circleAttachment.getId());
        intent.setClass(context, CirclesDetailAct.class);
        context.startActivity(intent);
    }

    private void layoutByDirection() {
        View bodyView = findViewById(R.id.message_item_circle_body);
        View tipsView = findViewById(R.id.message_item_circle_tips_layout);
        View readedView = findViewById(R.id.message_item_circle_readed);

        // content view
        ViewGroup parent = (ViewGroup) bodyView.getParent();
        // Rows are recycled across directions and addView throws for a view that already has a
        // parent, so it is detached first. It is then re-added after the body (index 1) for
        // received messages or before it (index 0) for sent ones.
        parent.removeView(tipsView);

        if (isReceivedMessage()) {
            parent.addView(tipsView, 1);
            // Received circles always use the plain left bubble, with no match-style variant.
            nim_message_item_ll.setBackgroundResource(R.drawable.nim_message_item_text_left_bg);
        } else {
            nim_message_item_ll.setBackgroundResource(R.drawable.nim_message_item_white_bg);
            parent.addView(tipsView, 0);
        }

        // Both branches hide the read marker, so the uuid check has no visible effect.
        if (!TextUtils.isEmpty(getMsgAdapter().getUuid()) && message.getUuid().equals(getMsgAdapter().getUuid())) {
            readedView.setVisibility(View.GONE);
        } else {
            readedView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_circle;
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
}
