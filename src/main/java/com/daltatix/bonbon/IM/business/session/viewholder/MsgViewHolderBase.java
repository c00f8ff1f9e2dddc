/*
 * Base of every chat row holder. On each bind, convert stores the current message; on the holder's
 * first bind it also inflates the subclass content into the shared row frame and wires the click
 * handlers. Each bind then lays out the sender side through bindHead, shows sending progress and
 * lets the subclass bind its content. Subclasses supply the content layout and its view lookups,
 * and may override the click action, middle placement and bubble backgrounds. Because the message
 * field is replaced on each bind, handlers wired once act on the row's current message.
 */
package com.daltatix.bonbon.IM.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.IM.business.session.module.list.MsgAdapter;
import com.daltatix.bonbon.IM.business.team.helper.TeamHelper;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * One message row: the sender's avatar at its side, the bubble with the content of the
 * subclass, the sending progress; tips sit in the middle without avatar or bubble.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected View view;
    protected Context context;
    protected IMMessage message;
    /**
     * Set to the row's progress view on the first bind. Subclasses may repoint it in
     * inflateContentView, which runs after the base lookup.
     */
    protected ProgressBar progressBar;
    public boolean isMatch;
    /**
     * The frame that holds the subclass content and carries the bubble background and both click
     * handlers.
     */
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick(View v) {
    }

    protected boolean isMiddleItem() {
        return false;
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_text_left_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_white_bg;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) getAdapter();
    }

    /**
     * A message counts as received when its sender differs from the logged-in account, which
     * places it on the left.
     */
    protected boolean isReceivedMessage() {
        return !TextUtils.equals(message.getFromAccount(), NimUIKitImpl.getAccount());
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        message = data;
        // The view is null only before the first bind, so inflation and listener wiring run once
        // per holder even though convert runs on every bind.
        if (view == null) {
            view = holder.getConvertView();
            context = holder.getContext();
            contentContainer = findViewById(R.id.message_item_content);
            // Subclass content must be inflated before inflateContentView, whose lookups need
            // those views.
            View.inflate(context, getContentResId(), contentContainer);
            progressBar = findViewById(R.id.message_item_progress);
            inflateContentView();
            contentContainer.setOnClickListener(this::onItemClick);
            // Reads the message field at press time, so the long press acts on whichever message
            // is bound now.
            contentContainer.setOnLongClickListener(v -> getMsgAdapter().onItemLongClick(message));
            // A holder that registered on EventBus listens only while its row is on screen, so a
            // closed chat doesn't keep it, its views and its context.
            if (EventBus.getDefault().isRegistered(this)) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // EventBus rejects registering the same subscriber twice, hence the check
                        // when the view is attached again.
                        if (!EventBus.getDefault().isRegistered(MsgViewHolderBase.this)) {
                            EventBus.getDefault().register(MsgViewHolderBase.this);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        EventBus.getDefault().unregister(MsgViewHolderBase.this);
                    }
                });
            }
        }
        bindHead();
        // Shows the bar for a message still being sent; thumbnail holders repoint progressBar, so
        // this check drives their bar too.
        progressBar.setVisibility(message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        bindContentView();
    }

    private void bindHead() {
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        ImageView left = findViewById(R.id.message_item_portrait_left);
        ImageView right = findViewById(R.id.message_item_portrait_right);
        // Side rows show exactly one portrait, the left one for received messages and the right
        // one for the user's own; middle rows hide both.
        left.setVisibility(!middle && received ? View.VISIBLE : View.GONE);
        right.setVisibility(!middle && !received ? View.VISIBLE : View.GONE);
        if (!middle) {
            UserInfo user = NimUIKitImpl.getUserInfoProvider().getUserInfo(message.getFromAccount());
            // The avatar comes from the sender's user info, passing null when that info is
            // missing, with the default head as placeholder.
            Glide.with(context).load(user == null ? null : user.getAvatar()).placeholder(R.mipmap.head_default)
                    .into(received ? left : right);
            // The bubble background for each side comes from the overridable methods, and middle
            // rows clear it.
            contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
        } else {
            contentContainer.setBackground(null);
        }
        ((LinearLayout) findViewById(R.id.message_item_body)).setGravity(middle ? Gravity.CENTER_HORIZONTAL
                : received ? Gravity.START : Gravity.END);
        TextView nick = findViewById(R.id.message_item_nickname);
        // Nicknames show only for other people's messages in team chats and are resolved by
        // TeamHelper from the session id and the sender.
        boolean showNick = !middle && received && message.getSessionType() == SessionTypeEnum.Team;
        nick.setVisibility(showNick ? View.VISIBLE : View.GONE);
        if (showNick) {
            nick.setText(TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
        }
    }
}
