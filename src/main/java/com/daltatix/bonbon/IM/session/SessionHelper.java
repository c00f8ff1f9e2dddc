/*
 * Sets up chat sessions for the app. init registers the custom attachment parser with the NIM
 * message service and maps each attachment class to the bubble holder that draws it, plus the tip
 * holder, in NimUIKitImpl. The start methods open 1:1 or team chats with a customization built
 * once and then shared: 1:1 chats get three input actions, and team chats get those plus a group
 * call. init should run before messages are shown, so that custom attachments are parsed and each
 * attachment class finds its holder.
 */
package com.daltatix.bonbon.IM.session;

import android.content.Context;

import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.session.actions.CollectionAction;
import com.daltatix.bonbon.IM.business.session.actions.ImageVedioAction;
import com.daltatix.bonbon.IM.business.session.actions.ShotImageAction;
import com.daltatix.bonbon.IM.business.session.actions.TeamAVChatAction;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderLocation;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderPicture;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderVideo;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.IM.session.extension.CircleAttachment;
import com.daltatix.bonbon.IM.session.extension.CustomAttachParser;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.IM.session.extension.ShareImageAttachment;
import com.daltatix.bonbon.IM.viewholder.MsgViewHolderCard;
import com.daltatix.bonbon.IM.viewholder.MsgViewHolderCircle;
import com.daltatix.bonbon.IM.viewholder.MsgViewHolderDynamic;
import com.daltatix.bonbon.IM.viewholder.MsgViewHolderShareImage;
import com.daltatix.bonbon.IM.viewholder.MsgViewHolderTip;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/** The app's chat set-up: message bubbles and the input panel actions of 1:1 and team chats. */
public class SessionHelper {
    /**
     * Built on first use and then shared by every later session, so changes to either action list
     * affect all following chats of that kind.
     */
    private static SessionCustomization customization;
    private static SessionCustomization teamCustomization;

    public static void init() {
        // Without this parser the SDK cannot turn custom message payloads into the Card, Circle,
        // Dynamic and ShareImage attachments mapped below.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKitImpl.registerMsgItemViewHolder(ImageAttachment.class, MsgViewHolderPicture.class);
        NimUIKitImpl.registerMsgItemViewHolder(VideoAttachment.class, MsgViewHolderVideo.class);
        NimUIKitImpl.registerMsgItemViewHolder(LocationAttachment.class, MsgViewHolderLocation.class);
        NimUIKitImpl.registerMsgItemViewHolder(CardAttachment.class, MsgViewHolderCard.class);
        NimUIKitImpl.registerMsgItemViewHolder(CircleAttachment.class, MsgViewHolderCircle.class);
        NimUIKitImpl.registerMsgItemViewHolder(DynamicAttachment.class, MsgViewHolderDynamic.class);
        NimUIKitImpl.registerMsgItemViewHolder(ShareImageAttachment.class, MsgViewHolderShareImage.class);
        // The tip holder is stored apart from the attachment map, so it is not found through
        // getMsgViewHolder.
        NimUIKitImpl.registerTipMsgViewHolder(MsgViewHolderTip.class);
    }

    public static void startP2PSession(Context context, String account) {
        // A null anchor is passed straight through to MessageActivity.start.
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, account, SessionTypeEnum.P2P, getMyP2pCustomization(), anchor);
    }

    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, tid, SessionTypeEnum.Team, getTeamCustomization(), anchor);
    }

    public static SessionCustomization getMyP2pCustomization() {
        if (customization == null) {
            customization = new SessionCustomization();
            customization.actions = new ArrayList<>();
            customization.actions.add(new ImageVedioAction());
            customization.actions.add(new ShotImageAction());
            customization.actions.add(new CollectionAction());
        }
        return customization;
    }

    /** A team chat's actions: those of a 1:1 chat and the group call. */
    public static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization();
            // The list is copied so that adding the call action leaves 1:1 chats with three
            // actions while team chats get four; the action objects themselves are shared by both
            // lists.
            teamCustomization.actions = new ArrayList<>(getMyP2pCustomization().actions);
            teamCustomization.actions.add(new TeamAVChatAction());
        }
        return teamCustomization;
    }
}
