/*
 * Static entry point of the IM kit used by the app. Most methods forward unchanged to
 * NimUIKitImpl, so the kit's state and providers live there. login is the exception and calls the
 * SDK's AuthService directly.
 */
package com.daltatix.bonbon.IM.api;

import android.content.Context;

import com.daltatix.bonbon.IM.api.model.main.CustomPushContentProvider;
import com.daltatix.bonbon.IM.api.model.main.OnlineStateContentProvider;
import com.daltatix.bonbon.IM.business.session.module.MsgRevokeFilter;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.IM.impl.provider.DefaultContactProvider;
import com.daltatix.bonbon.IM.impl.provider.DefaultTeamProvider;
import com.daltatix.bonbon.IM.impl.provider.DefaultUserInfoProvider;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
        // Receives the options built by the app, such as the cache directory and the message load
        // size.
        NimUIKitImpl.init(context, options);
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        // The callback is attached before the future is returned, and the returned future lets the
        // caller abort a login still in progress.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    public static DefaultUserInfoProvider getUserInfoProvider() {
        return NimUIKitImpl.getUserInfoProvider();
    }

    public static DefaultTeamProvider getTeamProvider() {
        return NimUIKitImpl.getTeamProvider();
    }

    public static DefaultContactProvider getContactProvider() {
        return NimUIKitImpl.getContactProvider();
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        // These setters only pass the provider or filter on; nothing here reads them.
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.setMsgRevokeFilter(filter);
    }

    public static void startP2PSession(Context context, String account) {
        // Takes only a context and an account; from here, the third argument to NimUIKitImpl is
        // always null.
        NimUIKitImpl.startP2PSession(context, account, null);
    }
}
