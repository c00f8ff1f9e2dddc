/*
 * Renders a card message for a user (type 7) or a group inside a chat row, and routes taps to the
 * matching detail screen. inflateContentView looks up the card's views once, and bindContentView
 * fills them from the current message. Binding first places the tips view and the bubble
 * background by direction, then refreshes the send/transfer overlay, and only then caches the
 * CardAttachment in a field. onItemClick reads that cached attachment, so it depends on a bind
 * having happened. Each instance also subscribes itself to the default EventBus for EventCustom
 * posts.
 */
package com.daltatix.bonbon.IM.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.Model.event.EventCustom;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.GroupDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.OSSUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgViewHolderCard extends MsgViewHolderBase {


    private ImageView nim_message_card_head;
    private TextView nim_message_card_title;
    private TextView nim_message_card_name;
    private TextView nim_message_card_sign;
    private LinearLayout nim_message_item_ll;
    /**
     * Grey mask shown over the card while sending; refreshStatus null-checks it before every use.
     */
    protected View progressCover;
    private TextView progressLabel;
    /**
     * Set on each bind from the current message and read later by onItemClick; it is null until
     * the first bind.
     */
    private CardAttachment cardAttachment;

    public MsgViewHolderCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        // The check is needed because the default EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void inflateContentView() {
        nim_message_item_ll = view.findViewById(R.id.nim_message_item_ll);
        nim_message_card_head = (ImageView) view.findViewById(R.id.nim_message_card_head);
        nim_message_card_title = (TextView) view.findViewById(R.id.nim_message_card_title);
        nim_message_card_name = (TextView) view.findViewById(R.id.nim_message_card_name);
        nim_message_card_sign = view.findViewById(R.id.nim_message_card_sign);
        // progressBar and this findViewById helper come from the base holder rather than being
        // declared here.
        progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = (TextView) view.findViewById(R.id.message_item_thumb_progress_text);
    }
    /**
     * Runs on the main thread for every EventCustom posted while registered; it reads the message
     * content but keeps nothing, so no view changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataCustomCardEvent(EventCustom eventCustom) {
        eventCustom.getImMessage().getContent();

    }
    @Override
    protected void bindContentView() {
        // Runs before the attachment is read, so direction layout and status depend only on the
        // message.
        layoutByDirection();
        refreshStatus();

        // The cast requires a CardAttachment on every message bound here; any other attachment
        // type throws ClassCastException.
        cardAttachment = (CardAttachment) message.getAttachment();

        nim_message_card_title.setText(cardAttachment.getTitle());
        nim_message_card_name.setText(cardAttachment.getName());

        // Type 7 shows the signature, or the labelled number when the signature is empty; type 8
        // shows the labelled group number; any other type leaves the sign text from the previous
        // bind.
        if (cardAttachment.getType() == 7) {
            if (!TextUtils.isEmpty(cardAttachment.getSign())) {
                nim_message_card_sign.setText(cardAttachment.getSign());
            }else {
                nim_message_card_sign.setText("期聊号:"+cardAttachment.getNumber());
            }
        }else if (cardAttachment.getType() == 8) {
            nim_message_card_sign.setText("群号:"+cardAttachment.getNumber());
        }
        String avatarUrl = cardAttachment.getImagePath();
        if (!TextUtils.isEmpty(avatarUrl)) {
            try {
                if (!avatarUrl.contains("http") && !avatarUrl.contains("https")) {
                    avatarUrl = OSSUtils.getCompressUrl(cardAttachment.getImagePath(), cardAttachment.getOssCompressRule());
                }
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
        // Crops the avatar to a circle and shows the group avatar drawable while loading and when
        // the load fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(view.getContext())
                .asBitmap()
                .load(avatarUrl)
                .apply(requestOptions
                        .placeholder(R.mipmap.nim_avatar_group)
                        .error(R.mipmap.nim_avatar_group))
                .into(nim_message_card_head);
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
            // The percentage comes from the adapter's stored progress for this message and is set
            // whichever status branch ran.
            progressLabel.setText(StringUtil.getPercentString(getMsgAdapter().getProgress(message)));
        }
    }

    @Override
    protected void onItemClick(View v) {

        // Type 7 opens the user page with the id under "flag"; every other type, not only 8, is
        // handled as a group.
        if (cardAttachment.getType() == 7) {
            Intent intent = new Intent(v.getContext(), UserIndexAct.class);
            intent.putExtra("flag", cardAttachment.getId());
            v.getContext().startActivity(intent);
        }else {
            // The team lookup is asynchronous; the group screen opens only on success, with isTeam
            // taken from result.isMyTeam(). Failure and exception callbacks do nothing, so the tap
            // then has no visible effect.
            NIMClient.getService(TeamService.class).queryTeam(cardAttachment.getId()).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team result) {
                    Intent intent = new Intent(v.getContext(), GroupDetailAct.class);
                    intent.putExtra("tid", cardAttachment.getId());
                    intent.putExtra("isTeam", result.isMyTeam());
                    v.getContext().startActivity(intent);
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });

        }
    }

    private void layoutByDirection() {
        View bodyView = findViewById(R.id.message_item_card_body);
        View tipsView = findViewById(R.id.message_item_card_tips_layout);
        View readedView = findViewById(R.id.message_item_card_readed);

        // content view
        ViewGroup parent = (ViewGroup) bodyView.getParent();
        // Rows are reused across directions and addView throws if the view still has a parent, so
        // it is removed first. It is then put back after the body (index 1) for received messages
        // or before it (index 0) for sent ones.
        parent.removeView(tipsView);

        if (isReceivedMessage()) {
            parent.addView(tipsView, 1);
            // isMatch comes from the base holder and switches received cards to the match-style
            // bubble.
            if (isMatch) {
                nim_message_item_ll.setBackgroundResource(R.drawable.match_message_item_text_left_bg);
            }else {
                nim_message_item_ll.setBackgroundResource(R.drawable.nim_message_item_text_left_bg);
            }
        } else {
            nim_message_item_ll.setBackgroundResource(R.drawable.nim_message_item_white_bg);
            parent.addView(tipsView, 0);
        }

        // Both branches hide the read marker, so the uuid comparison does not change the outcome.
        if (!TextUtils.isEmpty(getMsgAdapter().getUuid()) && message.getUuid().equals(getMsgAdapter().getUuid())) {
            readedView.setVisibility(View.GONE);
        } else {
            readedView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_card;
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
