package com.netease.nim.avchatkit;

import android.content.Context;
import android.content.Intent;

import com.daltatix.bonbon.AppManager.DemoCache;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Entry of the call kit: the app's options and data providers, and the start of a 1:1 call.
 * The context and the logged-in account are the app's (DemoCache).
 */
public class AVChatKit {
    private static AVChatOptions avChatOptions;
    private static IUserInfoProvider userInfoProvider;
    private static ITeamDataProvider teamDataProvider;
    private static final Observer<AVChatData> incomingCallObserver = data -> getContext().startActivity(
            new Intent(getContext(), AVChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(AVChatActivity.KEY_ACCOUNT, data.getAccount())
                    .putExtra(AVChatActivity.KEY_DISPLAY_NAME, userInfoProvider.getUserDisplayName(data.getAccount()))
                    .putExtra(AVChatActivity.KEY_CALL_TYPE, data.getChatType().getValue())
                    .putExtra(AVChatActivity.KEY_CALL_DATA, data));

    /** Also rings: an incoming call opens the call screen. */
    public static void init(AVChatOptions options) {
        avChatOptions = options;
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true);
    }

    public static Context getContext() {
        return DemoCache.getContext();
    }

    public static String getAccount() {
        return DemoCache.getAccount();
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setTeamDataProvider(ITeamDataProvider provider) {
        teamDataProvider = provider;
    }

    /**
     * Opens the call screen, which calls account. callType is an AVChatType value; every source
     * (1: from inside the app) places the call the same way.
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(AVChatActivity.KEY_ACCOUNT, account);
        intent.putExtra(AVChatActivity.KEY_DISPLAY_NAME, displayName);
        intent.putExtra(AVChatActivity.KEY_CALL_TYPE, callType);
        context.startActivity(intent);
    }
}
