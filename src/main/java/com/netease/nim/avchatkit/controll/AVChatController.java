package com.netease.nim.avchatkit.controll;

import android.content.Context;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.ToastUitl;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

/**
 * Places, answers and ends one 1:1 call.
 */
public class AVChatController {
    /** Exit code: the user hung up. */
    public static final int HANGUP = 2;

    private final Context context;
    private AVChatData avChatData;
    private boolean hungUp;

    public AVChatController(Context context, AVChatData avChatData) {
        this.context = context;
        this.avChatData = avChatData;
    }

    /** A hang up that comes before the service has placed the call ends it as soon as it is placed. */
    public void call(String account, AVChatType callType, AVChatCallback<AVChatData> callback) {
        AVChatManager.getInstance().call2(account, callType, new AVChatNotifyOption(), new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                if (hungUp) {
                    hangUp(HANGUP);
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(int code) {
                ToastUitl.showShort(context, context.getString(R.string.avchat_call_failed, code));
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUitl.showShort(context, context.getString(R.string.avchat_call_failed, -1));
                callback.onException(exception);
            }
        });
    }

    /** Answers the incoming call this controller was made with. */
    public void receive(AVChatCallback<Void> callback) {
        AVChatManager.getInstance().accept2(avChatData.getChatId(), callback);
    }

    /** type: why the call ends; every reason ends it the same way. */
    public void hangUp(int type) {
        hungUp = true;
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), null);
        }
    }
}
