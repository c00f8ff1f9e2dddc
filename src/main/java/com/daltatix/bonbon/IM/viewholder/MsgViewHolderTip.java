/*
 * Renders a tip message as a line in the middle of the conversation. bindContentView takes the
 * message text, or the remote extension's content entry when that text is empty, and passes it to
 * handleTextNotification. Text containing the friend-verification phrase is replaced by a built
 * prompt: the session user's name, a fixed explanation and a clickable phrase that opens
 * AddFriendAct. Any other text is rendered by MoonUtil for emoji and tags and is centered.
 */
package com.daltatix.bonbon.IM.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;

import java.util.Map;

public class MsgViewHolderTip extends MsgViewHolderBase {
    protected TextView notificationTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        String text = "";
        // Empty content falls back to the remote extension's "content" entry, which must be a
        // String; with no extension or no such entry the text stays empty.
        if(TextUtils.isEmpty(message.getContent())){
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null && !remoteExtension.isEmpty()){
                String content = (String) remoteExtension.get("content");
                if (content != null) {
                    text = content;
                }
            }
        }else{
            text = message.getContent();
        }
        handleTextNotification(text);
    }


    private void handleTextNotification(String text) {
        // This is a substring match, so whenever the phrase appears anywhere, the original text is
        // dropped and the view is rebuilt from fixed pieces.
        if (text.contains("发送朋友验证")){
            SpannableString spannable= new SpannableString("发送朋友验证");
            ClickableSpan clickableSpan= new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, AddFriendAct.class);
                    // AddFriendAct receives the session id as userId and the sender's nickname as
                    // name.
                    intent.putExtra("userId",message.getSessionId());
                    intent.putExtra("name",message.getFromNick());
                    context.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Replaces the default link look with a fixed blue color and no underline.
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            };
            // The span covers the whole phrase, from 0 to its length. Exclusive ends keep text
            // added at either edge out of the link.
            spannable.setSpan(clickableSpan, 0, "发送朋友验证".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The provider may not yet have a user for the session id; the name is then left empty.
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
            // setText replaces whatever a recycled view held before, so the appends that follow
            // start from just the name.
            notificationTextView.setText(userInfo != null ? userInfo.getName() : "");
            notificationTextView.append("已开启朋友验证，你还不是他（她）朋友，请先发送朋友验证请求，对方通过验证后才能聊天。");
            notificationTextView.append(spannable);
            // Without LinkMovementMethod the ClickableSpan would be drawn but never receive taps.
            notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Gravity is set in both branches because holders are reused. Otherwise a START left
            // over from a prompt would carry into a centered tip, and a CENTER into a prompt.
            notificationTextView.setGravity(Gravity.START);
        }else{
            MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
            // Set in this branch too, so any clickable spans MoonUtil adds respond to taps.
            notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
            notificationTextView.setGravity(Gravity.CENTER);
        }
    }


    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected boolean isMiddleItem() {
        // Returns true for every tip, marking it as a middle item to the base holder.
        return true;
    }
}
