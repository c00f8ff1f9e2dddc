/*
 * Static hub of the chat kit that the rest of the app reads from. init stores the application
 * context and options and points StorageUtil at the configured cache folder. Shared user, team and
 * contact providers are made when the class loads. The registration methods fill a map from
 * attachment class to message-bubble holder class, plus a separate tip holder; getMsgViewHolder
 * reads that map. The start methods open the chat screens.
 */
package com.daltatix.bonbon.IM.impl;

import android.content.Context;
import android.content.Intent;

import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.IM.api.UIKitOptions;
import com.daltatix.bonbon.IM.api.model.location.LocationProvider;
import com.daltatix.bonbon.IM.api.model.main.CustomPushContentProvider;
import com.daltatix.bonbon.IM.api.model.main.OnlineStateContentProvider;
import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.session.activity.MessageActivity;
import com.daltatix.bonbon.IM.business.session.module.MsgRevokeFilter;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.common.util.storage.StorageUtil;
import com.daltatix.bonbon.IM.impl.provider.DefaultContactProvider;
import com.daltatix.bonbon.IM.impl.provider.DefaultTeamProvider;
import com.daltatix.bonbon.IM.impl.provider.DefaultUserInfoProvider;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class NimUIKitImpl {
    private static Context context;
    /**
     * A default set of options is used until init receives a non-null one.
     */
    private static UIKitOptions options = new UIKitOptions();
    private static final DefaultUserInfoProvider userInfoProvider = new DefaultUserInfoProvider();
    private static final DefaultTeamProvider teamProvider = new DefaultTeamProvider();
    private static final DefaultContactProvider contactProvider = new DefaultContactProvider();
    private static LocationProvider locationProvider;
    private static MsgRevokeFilter msgRevokeFilter;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    /**
     * Keys are exact attachment classes; registering a class again replaces its holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        // The application context is kept because it lives as long as the process, unlike an
        // activity passed in.
        context = ctx.getApplicationContext();
        if (uiKitOptions != null) {
            options = uiKitOptions;
        }
        // init must run before StorageUtil.getWritePath is used, since this call sets the storage
        // root.
        StorageUtil.init(context, options.appCacheDir);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return DemoCache.getAccount();
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static DefaultUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static DefaultTeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static DefaultContactProvider getContactProvider() {
        return contactProvider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getTipMsgViewHolder() {
        return tipMsgViewHolder;
    }

    /** The holder registered for the attachment's class or its nearest registered superclass. */
    public static Class<? extends MsgViewHolderBase> getMsgViewHolder(MsgAttachment attachment) {
        // The walk follows superclasses only, not interfaces, and ends after Object. A subclass of
        // a registered class misses on its own class and then matches its parent's holder.
        for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // Takes the same route as SessionHelper.startP2PSession, using the shared 1:1
        // customization.
        startChatting(context, account, SessionTypeEnum.P2P, SessionHelper.getMyP2pCustomization(), anchor);
    }

    public static void startChatting(Context context, String sessionId, SessionTypeEnum type,
                                     SessionCustomization customization, IMMessage anchor) {
        MessageActivity.start(context, sessionId, type, customization, anchor);
    }

    /** Opens the match chat screen (UI/play), named here so the kit does not depend on that screen. */
    public static void startMatchChatSession(Context context, String account) {
        Intent intent = new Intent();
        // Since the activity is named by a string, a renamed class still compiles but fails with
        // ActivityNotFoundException when started.
        intent.setClassName(context, "com.daltatix.bonbon.UI.play.onlinematch.activity.MatchChatActivity");
        intent.putExtra("account", account);
        // CLEAR_TOP with SINGLE_TOP closes activities above an existing match chat and delivers
        // this intent to that instance rather than starting a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
