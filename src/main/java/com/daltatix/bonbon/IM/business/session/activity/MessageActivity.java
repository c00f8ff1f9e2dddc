package com.daltatix.bonbon.IM.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.session.fragment.MessageFragment;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.common.activity.UI;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The chat screen of a 1:1 or team chat. */
public class MessageActivity extends UI {
    private MessageFragment fragment;

    public static void start(Context context, String sessionId, SessionTypeEnum type,
                             SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent(context, MessageActivity.class)
                .putExtra("account", sessionId)
                .putExtra("type", type)
                .putExtra("customization", customization)
                .putExtra("anchor", anchor)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        showChat();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showChat();
    }

    private void showChat() {
        String sessionId = getIntent().getStringExtra("account");
        SessionTypeEnum type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        getToolBar().setTitle(UserInfoHelper.getUserTitleName(sessionId, type));
        fragment = new MessageFragment();
        fragment.setArguments(getIntent().getExtras());
        fragment.setContainerId(R.id.message_fragment_container);
        switchContent(fragment);
    }

    @Override
    public void onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
