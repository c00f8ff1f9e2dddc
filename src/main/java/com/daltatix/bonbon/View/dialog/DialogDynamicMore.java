/*
 * Builds a sheet docked at the bottom of the screen that both shares content and offers per-post
 * actions. A caller picks one setFlag overload, which loads up to five recent sessions into the
 * contact row, and one share method, which records a numeric shareType and the MsgAttachment to
 * send. The caller then calls show(), which registers for EventBus and chooses the visible panels
 * from the stored flags. Tapping a recent contact opens a ShareDialog, and "more friends" opens
 * ShareActivity. The action buttons report through the CallBack given to setOnCallBack. show()
 * only reads the flags, so setFlag must run before it for the layout to reflect them.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.IM.session.extension.CircleAttachment;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.Model.event.EventShare;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.ShareActivity;
import com.daltatix.bonbon.UI.center.adapter.OtherShareAdapter;
import com.daltatix.bonbon.UI.center.dialog.ShareDialog;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.adapter.RecentAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:动态列表dialog
 */
public class DialogDynamicMore {
    /**
     * Filled only inside the copy button's listener.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * Optional listener; every action checks it for null, so without one the buttons just close
     * the sheet, and collection only flips its own look.
     */
    private CallBack mCallBack;

    private Dialog dialog;
    private View view_top;

    private RecyclerView rv_share_recent_list;
    private RecyclerView rv_share_other_list;

    private RecentAdapter recentAdapter;
    private OtherShareAdapter otherShareAdapter;
    /**
     * Sessions for the contact row: after either setFlag it is never null and holds at most five,
     * with one-to-one strangers removed.
     */
    private List<RecentContact> recentContacts;

    /**
     * The copy button reads shareId and dynamicUrl back to build the link.
     */
    private String shareId;
    private String shareName;
    private String shareSign;
    private String shareNumber;
    private String shareImagePath;
    private String shareCircleBGImagePath;
    private String imagePath;
    /**
     * Kind code sent with the attachment: 7 and 8 cards, 9 dynamic, 10 circle, 11 remote image, 12
     * forwarded message, 14 local image; 12 switches both send paths to shareIMMessage instead of
     * msgAttachment.
     */
    private int shareType;
    private String ossCompressRule;
    private String ossPath;
    private IMMessage shareIMMessage;
    /**
     * Payload handed to ShareDialog, ShareActivity and OtherShareAdapter; every share method
     * except shareIMMessage replaces it, and that one replaces it only for video.
     */
    private MsgAttachment msgAttachment;
    private String circleName;
    /**
     * "share" or "photo" selects a reduced layout in show(); any other value, including null,
     * shows the action panel.
     */
    private String flag;
    private String dynamicUrl;
    private String contentOrigin;
    private int dynamicType;
    private String userId;
    private String content;



    /**
     * set_layout is the action panel for the default flag; photo_layout is the save/cancel panel
     * used for "photo".
     */
    private LinearLayout set_layout;
    private LinearLayout collection_layout;
    private ImageView iv_collection;
    private TextView tv_collection;
    private LinearLayout delete_layout;
    private LinearLayout edit_layout;
    private LinearLayout report_layout;
    private LinearLayout copy_layout;
    private LinearLayout more_layout;
    private LinearLayout photo_layout;

    /**
     * Report reasons; each one sends its own visible text as the reason.
     */
    private TextView tv;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;

    /**
     * Inputs for show()'s default layout, written by the five-argument setFlag; isColle also flips
     * on each collection tap.
     */
    private boolean yourself;
    private boolean isColle ;
    private String circleEdit ;
    private boolean isReport ;
    private boolean isCopy ;

    /**
     * Stores the action flags, then loads the contact row; flag is left untouched, so a value set
     * earlier by the other overload still picks the layout.
     */
    public void setFlag(boolean self,boolean colle,String edit,boolean report,boolean copy){
        yourself=self;
        isColle=colle;
        circleEdit=edit;
        isReport=report;
        isCopy=copy;

        // Synchronous SDK query on the caller's thread; a null result becomes an empty list below.
        recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (recentContacts != null) {
            // 去除陌生人
            Iterator<RecentContact> recentContactIterator = recentContacts.iterator();
            while (recentContactIterator.hasNext()) {
                RecentContact recentContact = recentContactIterator.next();
                // Only one-to-one sessions are checked against the friend list; team and other
                // session types are kept as they are.
                if (recentContact.getSessionType() == SessionTypeEnum.P2P &&
                        !NIMClient.getService(FriendService.class).isMyFriend(recentContact.getContactId())) {
                    // Removing through the iterator lets the loop keep walking the same list
                    // without a ConcurrentModificationException.
                    recentContactIterator.remove();
                }
            }

            // 只保留前5个
            if (recentContacts.size() > 5) {
                // Example: 8 sessions with 2 one-to-one strangers leaves 6; clearing subList(5, 6)
                // drops the sixth, keeping indices 0 to 4 in the SDK's order.
                recentContacts.subList(5, recentContacts.size()).clear();
            }
        } else {
            recentContacts = new ArrayList<>();
        }
        // The adapter gets the same list object that recentContacts holds.
        recentAdapter.setData(recentContacts);
    }



    /**
     * Same contact loading as the other overload, but only flag is set; yourself, isColle,
     * circleEdit, isReport and isCopy keep their earlier values.
     */
    public void setFlag(String flag){
        this.flag=flag;

        recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (recentContacts != null) {
            // 去除陌生人
            Iterator<RecentContact> recentContactIterator = recentContacts.iterator();
            while (recentContactIterator.hasNext()) {
                RecentContact recentContact = recentContactIterator.next();
                if (recentContact.getSessionType() == SessionTypeEnum.P2P &&
                        !NIMClient.getService(FriendService.class).isMyFriend(recentContact.getContactId())) {
                    recentContactIterator.remove();
                }
            }

            // 只保留前5个
            if (recentContacts.size() > 5) {
                recentContacts.subList(5, recentContacts.size()).clear();
            }
        } else {
            recentContacts = new ArrayList<>();
        }
        recentAdapter.setData(recentContacts);
    }

    /**
     * 分享名片
     *
     * @param shareId
     * @param shareName
     */
    public void shareCard(int shareType, String shareId, String shareName, String shareNumber, String shareImagePath, String ossCompressRule, String shareSign) {
        // Arguments are kept on fields as well as copied into the CardAttachment.
        this.shareType = shareType;
        this.shareId = shareId;
        this.shareName = shareName;
        this.shareNumber = shareNumber;
        this.shareImagePath = shareImagePath;
        this.shareSign = shareSign;
        this.ossCompressRule = ossCompressRule;
        CardAttachment cardAttachment = new CardAttachment(shareType);
        cardAttachment.setId(shareId);
        cardAttachment.setName(shareName);
        // Any type other than 7 or 8 leaves the title unset.
        if (shareType == 7) {
            cardAttachment.setTitle("联系人名片");
        } else if (shareType == 8) {
            cardAttachment.setTitle("群名片");
        }
        cardAttachment.setSign(shareSign);
        cardAttachment.setImagePath(shareImagePath);
        cardAttachment.setNumber(shareNumber);
        // The type reaches the attachment twice, through the constructor and through setType.
        cardAttachment.setType(shareType);
        cardAttachment.setOssCompressRule(ossCompressRule);
        msgAttachment = cardAttachment;

        // Cards hide the third-party row, leaving only recent contacts and the full picker.
        rv_share_other_list.setVisibility(View.GONE);
    }

    /**
     * 分享动态
     *
     * @param shareId
     * @param userId
     * @param shareName
     * @param content
     * @param shareImagePath
     * @param imagePath
     * @param ossCompressRule
     * @param circleName
     * @param dynamicUrl
     * @param dynamicType
     */
    public void shareDynamic(String shareId, String userId, String shareName, String content, String shareImagePath, String imagePath, String ossCompressRule, String circleName, String dynamicUrl, int dynamicType) {
        // Delegates with contentOrigin set to null.
        shareDynamic(shareId, userId, shareName, content, shareImagePath, imagePath, ossCompressRule, null, circleName, dynamicUrl, dynamicType);
    }

    public void shareDynamic(String shareId, String userId, String shareName, String content, String shareImagePath, String imagePath, String ossCompressRule, String contentOrigin, String circleName, String dynamicUrl, int dynamicType) {
        // 9: 动态
        this.shareType = 9;
        this.shareId = shareId;
        this.userId = userId;
        this.shareName = shareName;
        this.content = content;
        this.shareImagePath = shareImagePath;
        this.imagePath = imagePath;
        this.circleName = circleName;
        this.dynamicUrl = dynamicUrl;
        this.contentOrigin = contentOrigin;
        this.dynamicType = dynamicType;
        this.ossCompressRule = ossCompressRule;
        // The attachment's type is fixed at 9, matching shareType.
        DynamicAttachment dynamicAttachment = new DynamicAttachment();
        dynamicAttachment.setDynamicId(shareId);
        dynamicAttachment.setUserId(userId);
        dynamicAttachment.setUserImagePath(shareImagePath);
        dynamicAttachment.setUserName(shareName);
        dynamicAttachment.setContent(content);
        dynamicAttachment.setImagePath(imagePath);
        dynamicAttachment.setType(9);
        dynamicAttachment.setContentOrigin(contentOrigin);
        dynamicAttachment.setCircleName(circleName);
        dynamicAttachment.setDynamicUrl(dynamicUrl);
        dynamicAttachment.setDynamicType(dynamicType);
        dynamicAttachment.setOssCompressRule(ossCompressRule);
        msgAttachment = dynamicAttachment;

        // Dynamics show the third-party row, and its adapter receives the same attachment.
        rv_share_other_list.setVisibility(View.VISIBLE);
        otherShareAdapter.setMsgAttachment(msgAttachment);
    }

    /**
     * 分享圈子
     *
     * @param shareId
     * @param shareName
     * @param shareSign
     * @param shareNumber
     * @param shareImagePath
     * @param ossCompressRule
     * @param shareCircleBGImagePath
     */
    public void shareCircle(String shareId, String shareName, String shareSign, String shareNumber, String shareImagePath, String ossCompressRule, String shareCircleBGImagePath) {
        // 10: 圈子
        shareType = 10;
        this.shareId=shareId;
        this.shareName = shareName;
        this.shareSign = shareSign;
        this.shareNumber = shareNumber;
        // The avatar path is stored as imagePath here, not as shareImagePath.
        this.imagePath = shareImagePath;
        this.shareCircleBGImagePath = shareCircleBGImagePath;
        this.ossCompressRule = ossCompressRule;
        CircleAttachment circleAttachment = new CircleAttachment();
        circleAttachment.setId(shareId);
        circleAttachment.setName(shareName);
        circleAttachment.setImagePath(shareImagePath);
        circleAttachment.setNumber(shareNumber);
        circleAttachment.setSign(shareSign);
        circleAttachment.setBackground(shareCircleBGImagePath);
        // Type 10 in the attachment matches shareType.
        circleAttachment.setType(10);
        circleAttachment.setOssCompressRule(ossCompressRule);
        msgAttachment = circleAttachment;

        rv_share_other_list.setVisibility(View.GONE);
    }

    /**
     * Type 11: the image is given by URL, and ossPath is passed as the NOS token scene key; the
     * third-party row is hidden.
     */
    public void shareImage(String imagePath, String ossPath) {
        shareType = 11;
        this.imagePath = imagePath;
        this.ossPath = ossPath;
        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setUrl(imagePath);
        imageAttachment.setNosTokenSceneKey(ossPath);
        msgAttachment = imageAttachment;
        rv_share_other_list.setVisibility(View.GONE);
    }

    /**
     * 分享图片
     *
     * @param shareImagePath
     */
    public void shareImage(String shareImagePath) {
        // Type 14 from a local path; no row visibility changes here, so both rows keep whatever
        // state earlier calls left.
        shareType = 14;
        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setPath(shareImagePath);
        msgAttachment = imageAttachment;

        otherShareAdapter.setMsgAttachment(msgAttachment);
    }

    /**
     * Same payload as shareImage(String), but the contact row is hidden so only third-party
     * targets remain.
     */
    public void shareApp(String shareImagePath) {
        shareType = 14;
        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setPath(shareImagePath);
        msgAttachment = imageAttachment;
        rv_share_recent_list.setVisibility(View.GONE);
        otherShareAdapter.setMsgAttachment(msgAttachment);

    }

    /**
     * Poster variant: besides the local image, the adapter receives the name, link and dynamic
     * type.
     */
    public void sharePoster(String shareImagePath,String name,String dynamicUrl,int dynamicType) {
        shareType = 14;
        ImageAttachment imageAttachment = new ImageAttachment();
        imageAttachment.setPath(shareImagePath);
        msgAttachment = imageAttachment;

        otherShareAdapter.setDynamicUrl(dynamicUrl);
        otherShareAdapter.setDynamicType(dynamicType);
        otherShareAdapter.setName(name);
        otherShareAdapter.setMsgAttachment(msgAttachment);
        rv_share_recent_list.setVisibility(View.GONE);

    }
    /**
     * 分享消息
     *
     * @param shareIMMessage
     */
    public void shareIMMessage(IMMessage shareIMMessage) {
        // 12: 转发消息
        shareType = 12;
        this.shareIMMessage = shareIMMessage;
        // This local variable shadows the field of the same name.
        MsgAttachment msgAttachment = shareIMMessage.getAttachment();
        // Only a video attachment is copied to the field; sends still use shareIMMessage because
        // shareType is 12.
        if (msgAttachment instanceof VideoAttachment) {
            this.msgAttachment = msgAttachment;
            rv_share_other_list.setVisibility(View.GONE);

        } else {
            rv_share_other_list.setVisibility(View.GONE);

        }
    }


    /**
     * Builds the view tree and every listener once; nothing is shown until show().
     */
    public DialogDynamicMore(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_more, null);
        dialog = new Dialog(context, R.style.mydialog);
        //获取Dialog布局
        Window window = dialog.getWindow();
        // Dropping the decor padding and setting MATCH_PARENT plus a minimum width equal to the
        // screen width stretches the sheet edge to edge; Gravity.BOTTOM docks it at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog布局参数
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        //设置Dialog最小宽度
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        //设置Dialog位置
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        // Every way the sheet closes (buttons, tap outside, back key) ends here, so the
        // registration made in show() is dropped.
        dialog.setOnDismissListener(dialogInterface -> EventBus.getDefault().unregister(this));
        LinearLayout llDetailsTop = (LinearLayout) view.findViewById(R.id.llWordMenuDialogTop);
        LinearLayout llDetailsBottom = (LinearLayout) view.findViewById(R.id.llWordMenuDialogBottom);

        view_top = view.findViewById(R.id.view_top);
        rv_share_recent_list = (RecyclerView) view.findViewById(R.id.rv_share_recent_list);
        // Both rows lay their items out in six vertical columns.
        rv_share_recent_list.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
        rv_share_other_list=(RecyclerView)view.findViewById(R.id.rv_share_other_list);
        rv_share_other_list.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));

        recentAdapter = new RecentAdapter(context);
        recentAdapter.setOnItemClickListener(new RecentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecentContact recent, int position, String icon, String name) {
                // A tap that NoDoubleClickUtils reports as a repeat is dropped, so a quick double
                // tap opens only one ShareDialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
               // shareType is read at tap time, so the latest share call decides: 12 forwards the
               // whole IMMessage, and any other code sends msgAttachment with its type.
               ShareDialog dialogShare= shareType != 12 ?
                        new ShareDialog(context,
                                recent.getContactId(),
                                icon,
                                name,
                                recent.getSessionType(),
                                msgAttachment, shareType) :
                        new ShareDialog(context,
                                recent.getContactId(),
                                icon,
                                name,
                                recent.getSessionType(),
                                shareIMMessage);

                dialogShare.show();
            }

            @Override
            public void moreFriend() {
                // Same rule as a contact tap, applied to the full friend picker.
                if (shareType != 12) {
                    ShareActivity.shareMsgAttachment(context, msgAttachment, shareType);
                } else {
                    ShareActivity.forwardIMMessage(context, shareIMMessage);
                }
                dialog.dismiss();
            }
        });
        rv_share_recent_list.setAdapter(recentAdapter);

        otherShareAdapter=new OtherShareAdapter(context);
        // A third-party share closes the sheet through dismiss().
        otherShareAdapter.setShareOnClick(new OtherShareAdapter.ShareOnClick() {
            @Override
            public void onClick() {
                dismiss();
            }
        });
        rv_share_other_list.setAdapter(otherShareAdapter);




        set_layout = (LinearLayout) view.findViewById(R.id.set_layout);
        // 文字复制 删除 收藏 编辑
        collection_layout = (LinearLayout) view.findViewById(R.id.collection_layout);
        iv_collection = (ImageView) view.findViewById(R.id.iv_collection);
        tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        delete_layout = (LinearLayout) view.findViewById(R.id.delete_layout);
        edit_layout = (LinearLayout) view.findViewById(R.id.edit_layout);
        report_layout = (LinearLayout) view.findViewById(R.id.report_layout);
        copy_layout = (LinearLayout) view.findViewById(R.id.copy_layout);
        more_layout = (LinearLayout) view.findViewById(R.id.more_layout);
        photo_layout = (LinearLayout) view.findViewById(R.id.photo_layout);

        TextView tvWordMenuDialogBottomBack = (TextView) view.findViewById(R.id.tvWordMenuDialogBottomBack);

        tv = (TextView) view.findViewById(R.id.tv);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv4 = (TextView) view.findViewById(R.id.tv4);
        tv5 = (TextView) view.findViewById(R.id.tv5);
        tv6 = (TextView) view.findViewById(R.id.tv6);

        // The icon and text change before isColle flips, so they show the new state; for example,
        // true shows "收藏" with the empty icon and leaves isColle false. The callback then gets
        // both views.
        collection_layout.setOnClickListener(view1 -> {
            if(isColle){
                iv_collection.setImageResource(R.mipmap.dialog_collection_no);
                tv_collection.setText("收藏");
            }else{
                iv_collection.setImageResource(R.mipmap.dialog_collection);
                tv_collection.setText("已收藏");
            }
            isColle=!isColle;
            if(mCallBack != null){
                mCallBack.collection(tv_collection,iv_collection);
            }
        });

        // Delete, edit, save and each report reason close the sheet whether or not a callback is
        // set.
        delete_layout.setOnClickListener(view12 -> {
            if(mCallBack != null){
                mCallBack.delete();
            }
            dialog.dismiss();
        });
        edit_layout.setOnClickListener(view13 -> {

            if(mCallBack != null){
                mCallBack.edit();
            }
            dialog.dismiss();
        });

        // Report does not close the sheet; it swaps the top panel for the reason list, and the
        // back text swaps them back.
        report_layout.setOnClickListener(view14 -> {
            llDetailsTop.setVisibility(View.GONE);
            llDetailsBottom.setVisibility(View.VISIBLE);
        });

        copy_layout.setOnClickListener(view14 -> {
            // The clip text is dynamicUrl + "?id=" + shareId, so "u" and "42" give "u?id=42"; it
            // is built only when the current attachment is a DynamicAttachment.
            cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if(msgAttachment!=null){
                if(msgAttachment instanceof DynamicAttachment){
                    mClipData = ClipData.newPlainText("dynamicUrl", dynamicUrl+"?id="+shareId);
                }
            }
            cm.setPrimaryClip(mClipData);
            ToastUitl.showShort("复制成功");
            dialog.dismiss();

        });

        // Shows a toast and closes; show() sets this button to GONE in both of its yourself
        // branches.
        more_layout.setOnClickListener(view15 -> {
            ToastUitl.showShort("更多");
            dialog.dismiss();

        });

        view.findViewById(R.id.save).setOnClickListener(view15 -> {
            if(mCallBack != null){
                mCallBack.savePhoto();
            }
            dialog.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        tvWordMenuDialogBottomBack.setOnClickListener(v -> {
            llDetailsTop.setVisibility(View.VISIBLE);
            llDetailsBottom.setVisibility(View.GONE);
        });
        // The reason sent is the label's current text.
        tv.setOnClickListener(v -> {
            if(mCallBack != null){
                mCallBack.report(tv.getText().toString());
            }
            dialog.dismiss();
        });
        tv1.setOnClickListener(v -> {
            if(mCallBack!=null){
                mCallBack.report(tv1.getText().toString());
            }
            dialog.dismiss();
        });
        tv2.setOnClickListener(v -> {
            if(mCallBack!=null){
                mCallBack.report(tv2.getText().toString());
            }
            dialog.dismiss();
        });
        tv3.setOnClickListener(v -> {
            if(mCallBack!=null){
                mCallBack.report(tv3.getText().toString());
            }
            dialog.dismiss();
        });
        tv4.setOnClickListener(v -> {
            if(mCallBack!=null){
                mCallBack.report(tv4.getText().toString());
            }
            dialog.dismiss();
        });
        tv5.setOnClickListener(v -> {
            if(mCallBack!=null){
                mCallBack.report(tv5.getText().toString());
            }
            dialog.dismiss();
        });
        tv6.setOnClickListener(v -> {
            if(mCallBack!=null){
                mCallBack.report(tv6.getText().toString());
            }
            dialog.dismiss();
        });

        // Tapping view_top closes the sheet, the same as tapping outside it.
        view_top.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The isRegistered check keeps a repeated show() from registering twice, which EventBus
     * rejects with an exception.
     */
    public void show() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog.show();
        // The cancel settings are applied again on every show.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // TextUtils.equals accepts null, so a null flag falls through to the default branch.
        if(TextUtils.equals(flag,"share")){
            set_layout .setVisibility(View.GONE);
            photo_layout.setVisibility(View.GONE);
        }else if(TextUtils.equals(flag,"photo")){
            set_layout .setVisibility(View.GONE);
            photo_layout.setVisibility(View.VISIBLE);
        }else{
            set_layout.setVisibility(View.VISIBLE);
            photo_layout.setVisibility(View.GONE);

            // isEmpty treats null and "" the same: no circleEdit gives the collection toggle; any
            // other value hides collection, and only "edit" shows the edit button.
            if(TextUtils.isEmpty(circleEdit)){
                edit_layout.setVisibility(View.GONE);
                collection_layout.setVisibility(View.VISIBLE);
                if(isColle){
                    iv_collection.setImageResource(R.mipmap.dialog_collection);
                    tv_collection.setText("已收藏");
                }else{
                    iv_collection.setImageResource(R.mipmap.dialog_collection_no);
                    tv_collection.setText("加入收藏");
                }
            }else{
                if(TextUtils.equals(circleEdit,"edit")){
                    edit_layout.setVisibility(View.VISIBLE);
                }else{
                    edit_layout.setVisibility(View.GONE);

                }
                collection_layout.setVisibility(View.GONE);
            }

            //yourself表示这个动态是否是自己发的

            if(yourself){
                copy_layout.setVisibility(View.GONE);
                more_layout.setVisibility(View.GONE);
                delete_layout.setVisibility(View.VISIBLE);
            }else{
                copy_layout.setVisibility(View.VISIBLE);
                more_layout.setVisibility(View.GONE);
                delete_layout.setVisibility(View.GONE);
            }

            if(isReport){
                report_layout.setVisibility(View.VISIBLE);
            }else{
                report_layout.setVisibility(View.GONE);
            }

            // Applied last, isCopy overrides the copy visibility chosen by yourself, so copy ends
            // up following isCopy alone.
            if(isCopy){
                copy_layout.setVisibility(View.VISIBLE);
            }else{
                copy_layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Delivered on the main thread, so dismiss() can touch the dialog; only a non-null event whose
     * isFinish() is true closes the sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventShare eventShare) {
        if (eventShare != null && eventShare.isFinish()) {
            dismiss();
        }
    }

    /**
     * Closes the sheet; the dismiss listener unregisters it, as for the other close paths.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Hooks for the action panel; each is called from its button before the sheet closes, except
     * collection, which leaves the sheet open.
     */
    public interface CallBack {
        void savePhoto();
        void collection(TextView tv_collection,ImageView iv_collection);
        void report(String reason);
        void edit() ;
        void delete();

    }
    /**
     * Replaces any earlier callback; passing null turns them all off.
     */
    public void setOnCallBack(CallBack callBack){
        this.mCallBack = callBack;
    }
}
