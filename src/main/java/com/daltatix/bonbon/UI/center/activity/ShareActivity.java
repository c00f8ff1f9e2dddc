/*
 * Screen for picking a recent chat to share or forward content to. Static launchers pack the
 * content into intent extras with a share_type code. initView then takes a ready attachment, or
 * builds one from the extras for codes 7 to 11, or takes the message to forward for code 12. It
 * then loads the recent contacts, keeping every non-P2P session and only those P2P sessions whose
 * contact is a friend. Tapping a row opens a ShareDialog, and the search and new-chat buttons pass
 * the same content on to other screens; an EventShare with isFinish set closes the screen.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.IM.session.extension.CircleAttachment;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.Model.event.EventShare;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.ShareContactAdapter;
import com.daltatix.bonbon.UI.center.dialog.ShareDialog;
import com.daltatix.bonbon.UI.center.presenter.Contract.ShareContract;
import com.daltatix.bonbon.UI.center.presenter.SharePresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.ToastUitl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes its SharePresenter through initInject; of the presenter contract it only implements
 * showError.
 */
public class ShareActivity extends BaseActivity<SharePresenter> implements ShareContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_search)
    TextView edit_search;
    @BindView(R.id.tv_create_chat)
    TextView tv_create_chat;
    @BindView(R.id.recycle_recent)
    RecyclerView recycle_recent;

    private ShareContactAdapter adapterRecent;
    /**
     * Holds the content for every share_type except 12. It is either passed in ready-made or built
     * in initView from the extras, and it stays null for a code initView does not handle.
     */
    private MsgAttachment msgAttachment;
    /**
     * Set only when share_type is 12; for the other codes it stays null and msgAttachment is used
     * instead.
     */
    private IMMessage imMessage;
    /**
     * Selects the branch in initView, the ShareDialog constructor and the targets in onClick. The
     * code is 0 when the extra is missing, and 0 matches no builder branch.
     */
    private int share_type;

    /**
     * 分享消息相关
     */
    public static void shareMsgAttachment(Context context, MsgAttachment msgAttachment,int type) {
        // initView reads this extra back with getSerializableExtra, so the attachment has to
        // travel as a Serializable. When it is present, the extras-based builders are skipped.
        Intent intent = new Intent();
        intent.putExtra("share_attachment",msgAttachment);
        intent.putExtra("share_type",type);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * 分享消息IM消息相关
     */
    public static void forwardIMMessage(Context context, IMMessage imMessage) {
        Intent intent = new Intent();
        intent.putExtra("share_immessage",imMessage);
        intent.setClass(context, ShareActivity.class);
        // Code 12 marks a forward: initView reads share_immessage only for this code, and every
        // later branch tests share_type != 12 to choose between message and attachment.
        intent.putExtra("share_type",12);
        context.startActivity(intent);
    }

    /**
     * 分享社群相关
     */
    public static void shareCircle(Context context, String id, String name, String sign, String number, String imagePath,String bg) {
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("sign",sign);
        intent.putExtra("number",number);
        intent.putExtra("imagePath",imagePath);
        intent.putExtra("bg",bg);
        // Code 10 makes initView build a CircleAttachment from these extras, including the bg
        // extra as its background.
        intent.putExtra("share_type",10);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);


    }

    /**
     * 分享动态相关
     */
    public static void shareDynamic(Context context, String dynamicId,String userId,String userName,String content,String userImagePath, String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("dynamicId",dynamicId);
        intent.putExtra("userId",userId);
        intent.putExtra("userName",userName);
        intent.putExtra("content",content);
        intent.putExtra("userImagePath",userImagePath);
        intent.putExtra("imagePath",imagePath);
        // Code 9 makes initView build a DynamicAttachment from the six extras above.
        intent.putExtra("share_type",9);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    /**
     *分享名片 7 -联系人名片  8 -群名片
     */
    public static void shareCard(Context context,int type, String id, String name, String number, String imagePath,String sign) {
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("sign",sign);
        intent.putExtra("imagePath",imagePath);
        intent.putExtra("number",number);
        // The type is passed through as given, and only 7 or 8 build a CardAttachment in initView.
        // Any other value with no attachment leaves msgAttachment null, so search and new chat
        // then show the empty-content toast.
        intent.putExtra("share_type",type);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * 分享图片
     */
    public static void shareImage(Context context, String imagePath,String ossPath) {
        Intent intent = new Intent();
        intent.putExtra("imagePath",imagePath);
        intent.putExtra("ossPath",ossPath);
        // Code 11 builds an ImageAttachment in initView: imagePath becomes its URL and ossPath its
        // NOS token scene key.
        intent.putExtra("share_type",11);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {
        // EventBus throws when an object is registered twice, so registration is guarded; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A passed-in attachment takes priority: the builders below run only when none came with
        // the intent.
        msgAttachment = (MsgAttachment) getIntent().getSerializableExtra("share_attachment");
        share_type = getIntent().getIntExtra("share_type", 0);
        if (msgAttachment == null){
            if (share_type == 7 || share_type == 8){
                CardAttachment cardAttachment = new CardAttachment(share_type);
                cardAttachment.setId(getIntent().getStringExtra("id"));
                cardAttachment.setName(getIntent().getStringExtra("name"));
                // The card title is chosen by code: 7 gets the contact-card text and 8 gets the
                // group-card text. The code itself is also stored through the constructor and
                // setType.
                if (share_type == 7){
                    cardAttachment.setTitle("联系人名片");
                } else if (share_type == 8){
                    cardAttachment.setTitle("群名片");
                }
                cardAttachment.setSign(getIntent().getStringExtra("sign"));
                cardAttachment.setImagePath(getIntent().getStringExtra("imagePath"));
                cardAttachment.setNumber(getIntent().getStringExtra("number"));
                cardAttachment.setType(share_type);
                this.msgAttachment = cardAttachment;
            } else if (share_type == 9){
                DynamicAttachment dynamicAttachment = new DynamicAttachment();
                dynamicAttachment.setDynamicId(getIntent().getStringExtra("dynamicId"));
                dynamicAttachment.setUserId(getIntent().getStringExtra("userId"));
                dynamicAttachment.setUserImagePath(getIntent().getStringExtra("userImagePath"));
                dynamicAttachment.setUserName(getIntent().getStringExtra("userName"));
                dynamicAttachment.setContent(getIntent().getStringExtra("content"));
                dynamicAttachment.setImagePath(getIntent().getStringExtra("imagePath"));
                dynamicAttachment.setType(share_type);
                this.msgAttachment = dynamicAttachment;
            } else if (share_type == 10){
                CircleAttachment circleAttachment = new CircleAttachment();
                circleAttachment.setId(getIntent().getStringExtra("id"));
                circleAttachment.setName(getIntent().getStringExtra("name"));
                circleAttachment.setImagePath(getIntent().getStringExtra("imagePath"));
                circleAttachment.setNumber(getIntent().getStringExtra("number"));
                circleAttachment.setSign(getIntent().getStringExtra("sign"));
                circleAttachment.setBackground(getIntent().getStringExtra("bg"));
                circleAttachment.setType(share_type);
                this.msgAttachment = circleAttachment;
            } else if (share_type == 11){
                ImageAttachment imageAttachment = new ImageAttachment();
                imageAttachment.setUrl(getIntent().getStringExtra("imagePath"));
                imageAttachment.setNosTokenSceneKey(getIntent().getStringExtra("ossPath"));
                this.msgAttachment = imageAttachment;
            } else if (share_type == 12){
                // For a forward, msgAttachment stays null, and both the dialog and the buttons use
                // imMessage instead.
                imMessage = (IMMessage) getIntent().getSerializableExtra("share_immessage");
            }
        }

        adapterRecent = new ShareContactAdapter(this);
        recycle_recent.setLayoutManager(new LinearLayoutManager(this));
        recycle_recent.setAdapter(adapterRecent);
        // Item change animation is turned off for this list.
        RecyclerViewUtil.changeItemAnimation(recycle_recent, false);
        adapterRecent.setOnItemOnClickListener(new ShareContactAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(Member member, int pos) {
                // Taps that NoDoubleClickUtils reports as repeats are dropped, so one tap opens at
                // most one dialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                    ShareDialog dialog;
                    // The dialog receives either the attachment with its code or, for code 12, the
                    // message to forward, along with the tapped row's id, portrait, nickname and
                    // session type.
                    if (share_type != 12){
                        dialog = new ShareDialog(ShareActivity.this, member.getId(), member.getPortrait(), member.getNickname(), member.getType(), msgAttachment, share_type);
                    } else {
                        dialog = new ShareDialog(ShareActivity.this, member.getId(), member.getPortrait(), member.getNickname(), member.getType(), imMessage);
                    }
                    dialog.show();
            }
        });

        //获取云信最近会话列表
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // Only a null list stops here; the result code and exception are not checked, and
                // an empty list gives the adapter an empty list.
                if (recents == null) {
                    return;
                }
                List<Member> nimRecents = new ArrayList<>();
                Iterator<RecentContact> iterator = recents.iterator();
                while (iterator.hasNext()){
                    RecentContact item = iterator.next();
                    // A P2P session is dropped unless FriendService says its contact is a friend,
                    // while every other session type is kept. For example, with a P2P stranger, a
                    // P2P friend and a team, two rows remain. The iterator also removes the
                    // dropped entries from the returned list itself.
                    if (item.getSessionType().equals(SessionTypeEnum.P2P) && (!NIMClient.getService(FriendService.class).isMyFriend(item.getContactId()))){
                        iterator.remove();
                    } else {
                        // Each row carries only the contact id and session type; no nickname or
                        // portrait is set on it here.
                        Member member = new Member();
                        member.setId(item.getContactId());
                        member.setType(item.getSessionType());
                        nimRecents.add(member);
                    }
                }
                adapterRecent.setData(nimRecents);
            }
        });
    }


    @OnClick({R.id.back, R.id.edit_search, R.id.tv_create_chat})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The search and new-chat cases apply the same rule: for code 12 they require imMessage,
        // otherwise msgAttachment, and they show a toast and stop when it is null.
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.edit_search:
                if (share_type != 12){
                    if (msgAttachment == null){
                        ToastUitl.showShort("消息内容为空");
                        return;
                    }
                    ShareSearchActivity.shareMsgAttachment(this,msgAttachment,share_type);
                } else {
                    if (imMessage == null){
                        ToastUitl.showShort("转发的消息为空");
                        return;
                    }
                    ShareSearchActivity.forwardIMMessage(this,imMessage);
                }
                break;
            case R.id.tv_create_chat:
                if (share_type != 12) {
                    if (msgAttachment == null) {
                        ToastUitl.showShort("消息内容为空");
                        return;
                    }
                    ShareSelectActivity.shareMsgAttachment(this, msgAttachment, share_type);
                } else {
                    if (imMessage == null){
                        ToastUitl.showShort("转发的消息为空");
                        return;
                    }
                    ShareSelectActivity.forwardIMMessage(this,imMessage);
                }
                break;
        }
    }

    /**
     * ----------------------------- EventBus 接收到事件 -----------------------------
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventShare event) {
        // Closes the screen only for a non-null event whose isFinish is true; the handler runs on
        // the main thread.
        if (event != null && event.isFinish()){
            finish();
        }
    }

    /**
     * ---------------------- EventBus 结束 ----------------------
     */


    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // The loading dialog is always dismissed, but a toast appears only when the message
        // contains "timeout"; any other error stays silent.
        if (errorMsg != null && errorMsg.contains("timeout")){
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
