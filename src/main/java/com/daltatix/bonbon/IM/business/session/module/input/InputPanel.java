/*
 * Wires the chat's input views: the send button, the emoji button, the "+" button and one button
 * per action. The emoji and actions panels exclude each other: opening one hides the other, and
 * collapse hides both. Text, emoji picks and sticker picks end either in
 * container.proxy.sendMessage or in edits of the text field. Activity results go to every action,
 * so each can pick out its own request code.
 */
package com.daltatix.bonbon.IM.business.session.module.input;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.daltatix.bonbon.IM.business.session.actions.BaseAction;
import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.IM.business.session.emoji.IEmoticonSelectedListener;
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.session.extension.ShareImageAttachment;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;

import java.util.List;

/** The chat's input bar: text with emoji, stickers, and the "+" panel of actions. */
public class InputPanel implements IEmoticonSelectedListener {
    private final Container container;
    private final List<BaseAction> actions;
    private final EditText messageEditText;
    private final EmoticonPickerView emoticonPickerView;
    private final LinearLayout actionsLayout;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions;
        messageEditText = view.findViewById(R.id.editTextMessage);
        emoticonPickerView = view.findViewById(R.id.emoticon_picker_view);
        actionsLayout = view.findViewById(R.id.actionsLayout);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> sendText());
        view.findViewById(R.id.emoji_button).setOnClickListener(v -> {
            actionsLayout.setVisibility(View.GONE);
            toggle(emoticonPickerView);
            // show runs on each tap, even one that hides the picker, and returns the picker to the
            // emoji page.
            emoticonPickerView.show(this);
        });
        view.findViewById(R.id.buttonMoreFuntionInText).setOnClickListener(v -> {
            emoticonPickerView.setVisibility(View.GONE);
            toggle(actionsLayout);
        });
        for (BaseAction action : actions) {
            // Set here and again before each click, so the action always reads this panel's
            // container.
            action.setContainer(container);
            TextView button = (TextView) View.inflate(view.getContext(), R.layout.nim_actions_item_layout, null);
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setText(action.getTitleId());
            button.setOnClickListener(v -> {
                action.setContainer(container);
                action.onClick();
            });
            // Zero width with weight 1 gives every action an equal share of the row.
            actionsLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void sendText() {
        String text = messageEditText.getText().toString();
        // Whitespace-only text is not sent, but any other text is sent as typed, without trimming.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The field is cleared only when the proxy reports the send as accepted.
        if (container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account, container.sessionType, text))) {
            messageEditText.setText("");
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        if ("/DEL".equals(key)) {
            // Deletes as the keyboard's delete key would, at the cursor or over the selection.
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return;
        }
        Editable editable = messageEditText.getText();
        // Selection bounds are -1 when there is no cursor, so they clamp to 0. min and max order a
        // backwards selection: start 5 and end 2 replace the range 2 to 5.
        int start = Math.max(messageEditText.getSelectionStart(), 0);
        int end = Math.max(messageEditText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), key);
    }

    /** A sticker goes as an image message; its uri is a URL or the JSON of an uploaded file. */
    @Override
    public void onStickerSelected(String categoryName, String stickerName, String uri) {
        // A sticker with no uri sends nothing.
        if (uri == null) {
            return;
        }
        ShareImageAttachment attachment = new ShareImageAttachment();
        // A JSON uri supplies its imgPath as the storage path; any other uri is used directly as
        // the image path.
        if (uri.startsWith("{")) {
            attachment.setOssPath(JSON.parseObject(uri).getString("imgPath"));
        } else {
            attachment.setImagePath(uri);
        }
        // The fixed text goes as the message content beside the image attachment.
        container.proxy.sendMessage(MessageBuilder.createCustomMessage(container.account, container.sessionType,
                "[贴图]", attachment, new CustomMessageConfig()));
    }

    @Override
    public void onStickerLongSelected(String categoryName, String stickerName, String uri) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            // Each action checks the request code itself, as PickImageAction does.
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Closes the emoji or actions panel; false when none was open. */
    public boolean collapse() {
        // Checked before hiding, since after hiding both panels it would always be false.
        boolean open = emoticonPickerView.getVisibility() == View.VISIBLE || actionsLayout.getVisibility() == View.VISIBLE;
        emoticonPickerView.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
        return open;
    }
}
