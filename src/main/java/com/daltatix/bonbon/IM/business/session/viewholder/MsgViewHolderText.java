/*
 * Binds a message's text into a TextView, rendering emoji and tags through MoonUtil and making
 * links tappable.
 */
package com.daltatix.bonbon.IM.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.R;

/** A text message; also shows the text of messages the kit has no bubble for. */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyText = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        MoonUtil.identifyFaceExpressionAndATags(context, bodyText, message.getContent(), 0);
        // LinkMovementMethod lets taps reach the link spans in the rendered text.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
