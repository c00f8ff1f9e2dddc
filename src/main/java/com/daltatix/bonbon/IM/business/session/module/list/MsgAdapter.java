/*
 * Adapts a chat's messages to rows for the fetch and load-more list base, picking a view holder
 * class for each message and giving each holder class its own view type. Every view type uses the
 * same row layout, nim_message_item, and the holder class fills in the content. Rows are keyed by
 * message uuid, and the long-press handler that holders call builds the copy and forward dialog.
 */
package com.daltatix.bonbon.IM.business.session.module.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.business.session.activity.ForwardMessageActivity;
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderText;
import com.daltatix.bonbon.IM.common.ui.dialog.CustomAlertDialog;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The messages of a chat, each kind with the view holder registered for it. */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    /**
     * Maps each holder class to its view type. It is filled lazily, so types are numbered 1, 2, 3
     * in the order the classes are first seen.
     */
    private final Map<Class<? extends MsgViewHolderBase>, Integer> holderTypes = new HashMap<>();
    private final Container container;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
    }

    @Override
    protected int getViewType(IMMessage message) {
        Class<? extends MsgViewHolderBase> holder = null;
        // Tips get the kit's tip holder and other messages are routed by their attachment. A
        // message with neither, or with an attachment that has no registered holder, falls back to
        // the text holder.
        if (message.getMsgType() == MsgTypeEnum.tip) {
            holder = NimUIKitImpl.getTipMsgViewHolder();
        } else if (message.getAttachment() != null) {
            holder = NimUIKitImpl.getMsgViewHolder(message.getAttachment());
        }
        if (holder == null) {
            holder = MsgViewHolderText.class;
        }
        Integer type = holderTypes.get(holder);
        // The first time a holder class appears, it gets the next number (with 2 classes known,
        // type 3) and the shared row layout is registered with that class for the type.
        if (type == null) {
            type = holderTypes.size() + 1;
            holderTypes.put(holder, type);
            addItemType(type, R.layout.nim_message_item, holder);
        }
        return type;
    }

    @Override
    protected String getItemKey(IMMessage message) {
        // The uuid serves as the key of each row.
        return message.getUuid();
    }

    /** Transfer progress of an attachment; the IM service reports none, so 0. */
    public float getProgress(IMMessage message) {
        return 0f;
    }

    /** The last message the other side has read; the IM service sends no read receipts. */
    public String getUuid() {
        return null;
    }

    /** The long-press menu of a message: copy its text, forward it. */
    public boolean onItemLongClick(IMMessage message) {
        // Returning false when long click is disabled leaves the event unconsumed.
        if (!container.proxy.isLongClickEnabled()) {
            return false;
        }
        Context context = container.activity;
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitleView(false);
        // Copy is offered only for text messages and puts their content on the clipboard as plain
        // text. Forward is offered for every message and passes it to ForwardMessageActivity under
        // the extra key IMMessage.
        if (message.getMsgType() == MsgTypeEnum.text) {
            dialog.addItem("复制", () -> ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText(null, message.getContent())));
        }
        dialog.addItem("转发", () -> context.startActivity(new Intent(context, ForwardMessageActivity.class)
                .putExtra("IMMessage", message)));
        dialog.show();
        return true;
    }
}
