/*
 * Runs the message-center tab: a themed header with add, search and notice buttons, a
 * child-fragment area and a red notice dot over the notice button. initEventAndData wires
 * everything: EventBus subscription, the first child fragment, a NetEase IM observer for
 * team-invite system messages, and a local broadcast receiver for comment, fan and like
 * notifications. Four static flags record which kinds of notice are unread, and the dot stays
 * visible while any of them is true. Those flags and the dot view are static, so the receiver,
 * MainActivity's unread badge and the static setDotGone all read and change the same state. The
 * add button opens a popup that dims the window while it is shown.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.SimpleFragment;
import com.daltatix.bonbon.IM.TeamCreateHelper;
import com.daltatix.bonbon.IM.common.ToastHelper;
import com.daltatix.bonbon.Model.bean.CommentBean;
import com.daltatix.bonbon.Model.event.EventDress;
import com.daltatix.bonbon.Model.event.EventMeun;
import com.daltatix.bonbon.Model.event.EventNoticeMessage;
import com.daltatix.bonbon.Model.event.EventWatchGruop;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SeleteContactActivity;
import com.daltatix.bonbon.UI.chat.activity.AllNoticeActivity;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.EditQunActivity;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.Util.AnimUtil;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterFragment extends SimpleFragment {
    @BindView(R.id.img_add) ImageView mImgAdd;
    @BindView(R.id.container_fragment) FrameLayout mContainerFragment;
    @BindView(R.id.ivMessageCenterFragmentNotice)
    ImageView mIvMessageCenterFragmentNotice;
    @BindView(R.id.img_search) ImageView mImgSearch;
    @BindView(R.id.viewTop) View mViewTop;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.llMessageCenterFragmentTop) LinearLayout mLlMessageCenterFragmentTop;
    @BindView(R.id.ivTopMenuMsg)
    ImageView mIvTopMenuMsg;
    @BindView(R.id.ivTopMenuComment)
    ImageView mIvTopMenuComment;
    @BindView(R.id.ivTopMenuNotice)
    ImageView mIvTopMenuNotice;
    /**
     * Created once in initEventAndData; showPop reconfigures this same instance on every click.
     */
    private PopupWindow mPopupWindow;
    private FriendFragment mFriendFragment;
    private Intent mIntent;
    /**
     * Indexed by the top-menu position; every index passed to switchFragment must exist in this
     * array.
     */
    private Fragment[] fragments;
    /**
     * Index of the child fragment now shown, so the next switchFragment knows which one to hide;
     * starts at 0, matching FriendFragment.
     */
    private int lastfragment = 0;
    private AnimUtil animUtil;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Last window alpha applied by toggleBright, always between START_ALPHA and END_ALPHA.
     */
    private float bgAlpha = 1f;
    /**
     * False means the next toggleBright dims the window; the animation end listener flips it.
     */
    private boolean bright = false;
    private static final int SCAN_REQUEST_CODE = 100;
    private static final int CAMERA_PERMISSION = 110;
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;
    private static final int REQUEST_CODE_EDIT = 3;
    /**
     * Static so the static setDotGone and the receiver reach the same view; it holds whatever view
     * the latest initEventAndData found.
     */
    private static ImageView mIvAllNoticeDot;
    /**
     * The dot is meant to show while any of these four is true: comment, fans and zan are set by
     * push types "1", "2" and "3", notice by team invites.
     */
    public static boolean mTvCommentFragmentComment = false;
    public static boolean mTvCommentFragmentFans = false;
    public static boolean mTvCommentFragmentZan = false;
    public static boolean mTvCommentFragmentNotice = false;
    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.message_center;
    }
    /**
     * True from initEventAndData until onDestroy.
     */
    public static boolean isForeground = false;
    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Kept so registerSystemObserver can remove the exact instance it added.
     */
    private Observer<SystemMessage> mSystemMessageObserver;
    /**
     * The receiver acts only on this action; KEY_EXTRAS carries a JSON CommentBean and
     * KEY_EXTRAS_CLEAR chooses between setting and clearing its flag.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_EXTRAS_CLEAR = "clear";

    @Override
    protected void initEventAndData() {

        isForeground = true;
        // Sizes the top spacer to the status-bar height so the header sits below the status bar.
        mViewTop.getLayoutParams().height = StatusUtils.getBarHeight(mContext);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetToDefaultIcon();
        mPopupWindow = new PopupWindow(mContext);

        animUtil = new AnimUtil();
        mFriendFragment = new FriendFragment();
        fragments = new Fragment[]{mFriendFragment};
        // FriendFragment becomes index 0, which matches the initial lastfragment value.
        getChildFragmentManager().beginTransaction().replace(R.id.container_fragment, mFriendFragment)
                .show(mFriendFragment).commit();
        // Looked up before the calls below, since each of them sets this dot's visibility.
        mIvAllNoticeDot = (ImageView) mView.findViewById(R.id.ivMessageCenterFragmentNoticeDot);
        onCommingMesssage();
        initMailListDot(); // 过滤消息
        registerSystemObserver(true);
        //for receive customer msg from jpush server
        registerMessageReceiver();
        // initRedDot can only show the dot, never hide it, so running it after initMailListDot
        // keeps a dot already shown for unread invites.
        initRedDot();

    }
    private void onCommentMessage() {

    }

    @OnClick({R.id.img_add, R.id.img_search,R.id.ivMessageCenterFragmentNotice,R.id.rlTopMenuMsg,R.id.rlTopMenuComment,R.id.rlTopMenuNotice, 2131821627})
    public void onClick(View view) {
        // Each top-menu case updates the icons, swaps the child fragment, then records the new
        // index so the following swap hides this one.
        switch (view.getId()){
            case R.id.img_add:
                showPop();
                // showPop comes first, then this call dims the window; the popup's dismiss
                // listener calls toggleBright again to restore brightness.
                toggleBright();
                break;
            case R.id.img_search:
                 mIntent = new Intent(mContext, SearchMessageHostoryActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ivMessageCenterFragmentNotice:
                 mIntent = new Intent(mContext, AllNoticeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rlTopMenuMsg:
                switchMenu(0);
                switchFragment(lastfragment,0);
                lastfragment=0;
                // Only the message tab posts EventMeun(true).
                EventBus.getDefault().post(new EventMeun(true));

                break;
            case R.id.rlTopMenuComment:
                switchMenu(1);
                switchFragment(lastfragment,1);
                lastfragment=1;

                break;
            case R.id.rlTopMenuNotice:
                switchMenu(2);
                switchFragment(lastfragment,2);
                lastfragment=2;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNoticeMessage(EventNoticeMessage message) {
        // Only a true flag acts: it clears the notice flag, and hides the dot only if the comment,
        // fans and zan flags are all false too.
        if (message.isIsflag()) {
            if (!mTvCommentFragmentComment && !mTvCommentFragmentFans && !mTvCommentFragmentZan) {
                mIvAllNoticeDot.setVisibility(View.GONE);
            }
            mTvCommentFragmentNotice = false;
            // MainActivity's unread badge is hidden only when its text is empty and the dot is not
            // showing, so the badge stays while either still signals something.
            if (MainActivity.mMessageUnCount != null
                    && MainActivity.mMessageUnCount.getText().toString().isEmpty()
                    && (mIvAllNoticeDot == null || mIvAllNoticeDot.getVisibility() == View.GONE)) {
                MainActivity.mMessageUnCount.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNotice(EventDress dress) {
        resetToDefaultIcon();
    }
    private void resetToDefaultIcon() {
        // Dress types 0 to 3 each set the header background, three icons and the title colour; any
        // other value leaves the views as they are. Type 2 is the only one that uses an image as
        // the background instead of a colour.
        if (SPUtil.getDressType() == 0) {
            mLlMessageCenterFragmentTop.setBackgroundColor(getResources().getColor(R.color.white));
            mIvMessageCenterFragmentNotice.setImageResource(R.mipmap.notice_message_center);
            mImgAdd.setImageResource(R.mipmap.center_fragment_release);
            mImgSearch.setImageResource(R.mipmap.img_search);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        } else if (SPUtil.getDressType() == 1) {
            mLlMessageCenterFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_10172B));
            mIvMessageCenterFragmentNotice.setImageResource(R.mipmap.notice_message_center_mh);
            mImgAdd.setImageResource(R.mipmap.center_fragment_release_mh);
            mImgSearch.setImageResource(R.mipmap.img_search_mh);
            mTitle.setTextColor(getResources().getColor(R.color.white));
        } else if (SPUtil.getDressType() == 2) {
            mLlMessageCenterFragmentTop.setBackgroundResource(R.mipmap.home_bc_top_backgorund);
            mIvMessageCenterFragmentNotice.setImageResource(R.mipmap.notice_message_center_bc);
            mImgAdd.setImageResource(R.mipmap.center_fragment_release_bc);
            mImgSearch.setImageResource(R.mipmap.img_search_bc);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        } else if (SPUtil.getDressType() == 3) {
            mLlMessageCenterFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_F2C2CC));
            mIvMessageCenterFragmentNotice.setImageResource(R.mipmap.notice_message_center_tu);
            mImgAdd.setImageResource(R.mipmap.center_fragment_release_tu);
            mImgSearch.setImageResource(R.mipmap.img_search_tu);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        }
    }

    private void registerSystemObserver(boolean register) {
        // Removes any earlier observer first, so repeated calls leave at most one registered;
        // calling with false only removes it.
        if (mSystemMessageObserver != null) {
            NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(mSystemMessageObserver, false);
            mSystemMessageObserver = null;
        }
        if (!register) {
            return;
        }
        mSystemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage systemMessage) {
                // Only team invites react: they notify watchers through EventWatchGruop, show the
                // dot and set the notice flag.
                if (systemMessage.getType() == SystemMessageType.TeamInvite) {
                    EventBus.getDefault().post(new EventWatchGruop(true));
                    mIvAllNoticeDot.setVisibility(View.VISIBLE);
                    mTvCommentFragmentNotice = true;

                }
            }
        };
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(mSystemMessageObserver, true);
    }

    //过滤未读信息消息
    private void initMailListDot() {
        ArrayList<SystemMessageType> list = new ArrayList<>();
        list.add(SystemMessageType.TeamInvite);
        // Counts unread system messages of the listed types only, here just team invites.
        int unreadCountByType = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(list);
        if (unreadCountByType > 0) { // 大于0表示有未读信息
            mIvAllNoticeDot.setVisibility(View.VISIBLE);
            mTvCommentFragmentNotice = true;
        } else {
            mIvAllNoticeDot.setVisibility(View.GONE);
            mTvCommentFragmentNotice = false;
        }
    }

    /**
     * Index 0, 1 or 2 puts that icon in its checked state and the other two in the plain state;
     * any other index leaves all three plain.
     */
    private void switchMenu(int index) {
        // 消息选中
        if (index == 0) {
            mIvTopMenuMsg.setImageResource(R.mipmap.home_msg_check);
        } else {
            mIvTopMenuMsg.setImageResource(R.mipmap.home_msg);
        }

        // 评论选中
        if (index == 1) {
            mIvTopMenuComment.setImageResource(R.mipmap.home_comment_check);
        } else {
            mIvTopMenuComment.setImageResource(R.mipmap.home_comment);
        }
        // 通知选中
        if (index == 2) {
            mIvTopMenuNotice.setImageResource(R.mipmap.home_notice_check);
        } else {
            mIvTopMenuNotice.setImageResource(R.mipmap.home_notice);
        }
    }

    private void switchFragment(int lastIndex, int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hides the fragment shown before this call.
        transaction.hide(fragments[lastIndex]);
        // Each fragment is added only once; later switches just hide and show it, so its state is
        // kept.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.container_fragment, fragments[index]);
        }
        // commitAllowingStateLoss lets the commit run after the state has been saved instead of
        // throwing, though the change may then be lost on restore.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    private void showPop() {
        // A fresh content view is inflated on each call, so the click listeners below are set on
        // the new views.
        mPopupWindow.setContentView(LayoutInflater.from(mContext).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored directly below the add button, with no offset.
        mPopupWindow.showAsDropDown(mImgAdd, 0, 0);
        // Every dismissal, including those from the item clicks below, runs toggleBright and so
        // undoes the dimming started in onClick.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.add_qun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, SeleteContactActivity.class);

                // Request code 1 equals REQUEST_CODE_NORMAL, so the picked contacts go to normal
                // team creation in onActivityResult.
                startActivityForResult(mIntent,1);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, FindPersonGroupAct.class);

                startActivity(mIntent);
                mPopupWindow.dismiss();
                }
        });
        mPopupWindow.getContentView().findViewById(R.id.add_gruop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditQunActivity takes the members as "addList": they are picked first.
                startActivityForResult(new Intent(mContext, SeleteContactActivity.class), REQUEST_CODE_EDIT);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.sao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Android M the camera permission is granted at install, so the scanner
                // opens at once; otherwise, without the permission, it opens from
                // onRequestPermissionsResult once the user grants it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        mIntent = new Intent(mContext, CaptureActivity.class);

                        startActivity(mIntent);
                    } else {
                        String[] perms = {Manifest.permission.CAMERA};
                        // This request code is the one checked in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(mActivity, perms, 301);
                    }
                } else {
                    mIntent = new Intent(mContext, CaptureActivity.class);
                    startActivity(mIntent);
                }

                // The popup closes on every path, whether or not the scanner opened.
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 301) {
            // An empty grantResults array counts as denied.
            boolean cameraAccepted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraAccepted) {
                mIntent = new Intent(mContext, CaptureActivity.class);

                startActivity(mIntent);
            } else {
                // The toast asks the user to allow camera access in the phone's app settings.
                ToastUitl.showShort("请在手机的“设置-应用”选项中，允许本应用访问您的相机");
            }
        }
    }

    private void toggleBright() {
        // Animates a value from 0.7 to 1.0 over 500 ms; the update listener below maps it to a
        // window alpha that depends on the direction.
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {

            @Override
            public void progress(float progress) {
                // When dimming (bright false), alpha is 1.7 minus progress: progress 0.7 gives 1.0
                // and 0.8 gives 0.9, down to 0.7 at the end. When brightening, alpha equals
                // progress and climbs from 0.7 back to 1.0.
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // Flipped only at the end, so the next call runs the opposite direction.
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float alpha) {
        // The alpha applies to the whole host activity window, not just this fragment's views.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
        // The dim-behind flag is added on every call and is not cleared here.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancel, return here before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_EDIT) {
            // Forwards every extra from the contact picker to EditQunActivity unchanged.
            startActivity(new Intent(mContext, EditQunActivity.class).putExtras(data));
        } else if (requestCode == REQUEST_CODE_ADVANCED) {
            // For the advanced path the member accounts are read from the "RESULT_DATA" extra.
            final ArrayList<String> teamMemberAccounts = data.getStringArrayListExtra("RESULT_DATA");
            TeamCreateHelper.createAdvancedTeam(mContext, teamMemberAccounts);
        } else if (requestCode == REQUEST_CODE_NORMAL) {
            final ArrayList<String> contacts = data.getStringArrayListExtra("addList");
            Log.i("wlb", String.valueOf(contacts));
            // A missing or empty "addList" creates no team; a toast asks the user to pick at least
            // one contact instead.
            if (contacts != null && !contacts.isEmpty()) {
                TeamCreateHelper.createNormalTeam(mContext, contacts, false, null);
            } else {
                ToastHelper.showToast(mContext, "请选择至少一个联系人！");
            }
        }
    }

    private void onCommingMesssage() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the superclass returns; onDestroyView releases
        // them through this unbinder.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered here and again in onDestroy.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    /**
     * 清楚未读标记
     */
    public static void setDotGone() {
        // Hides both the dot and MainActivity's badge only when both views exist, the badge text
        // is empty and no team invite is unread. The comment, fans and zan flags are not checked
        // here, so callers clear them first, as the receiver's clear branch does.
        if (mIvAllNoticeDot != null
                && MainActivity.mMessageUnCount != null
                && MainActivity.mMessageUnCount.getText().toString().isEmpty()
                && !mTvCommentFragmentNotice) {
            mIvAllNoticeDot.setVisibility(View.GONE);
            MainActivity.mMessageUnCount.setVisibility(View.GONE);
        }
    }

    //for receive customer msg from jpush server
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Broadcasts with any other action are ignored; any exception during handling,
                // such as malformed JSON, is caught and printed below.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge =intent.getStringExtra(KEY_EXTRAS);
                    boolean isClear =intent.getBooleanExtra(KEY_EXTRAS_CLEAR,false);
                    if (!isClear) {
                        // Types "1", "2" and "3" set their flags; other types set none but are
                        // still passed on to AllNoticeActivity. A null type makes the string
                        // switch throw NullPointerException, which the catch handles.
                        CommentBean commentBean = new Gson().fromJson(messge, new TypeToken<CommentBean>() {
                        }.getType());
                        if (commentBean != null) {
                            switch (commentBean.getType()) {
                                case "1":
                                    mTvCommentFragmentComment = true;
                                    break;
                                case "2":
                                    mTvCommentFragmentFans = true;
                                    break;
                                case "3":
                                    mTvCommentFragmentZan = true;
                                    break;
                            }
                            if (AllNoticeActivity.isForeground) {
                                AllNoticeActivity.setDotVisible(commentBean.getType());
                            }
                        }
                        // Shown if any of the three flags is true, including ones set by earlier
                        // broadcasts.
                        if (mTvCommentFragmentComment || mTvCommentFragmentFans || mTvCommentFragmentZan) {
                            mIvAllNoticeDot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The clear branch mirrors the set branch: it resets the flag for the
                        // type, then hides that type's mark in AllNoticeActivity if it is in the
                        // foreground, otherwise falls back to setDotGone.
                        CommentBean commentBean = new Gson().fromJson(messge, new TypeToken<CommentBean>() {
                        }.getType());
                        if (commentBean != null) {
                            switch (commentBean.getType()) {
                                case "1":
                                    mTvCommentFragmentComment =false;
                                    break;
                                case "2":
                                    mTvCommentFragmentFans = false;
                                    break;
                                case "3":
                                    mTvCommentFragmentZan = false;
                                    break;
                            }
                            if (AllNoticeActivity.isForeground) {
                                AllNoticeActivity.setDotGone(commentBean.getType());
                            }else {
                                setDotGone();
                            }
                        }

                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
    public void registerMessageReceiver() {
        // Unregisters the earlier receiver so repeated calls leave only one registered.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, filter);
    }
    //刷新红点提示
    public void initRedDot() {
        // Seeds the three flags from Constants and overwrites anything the receiver set before.
        mTvCommentFragmentComment = Constants.COMMENT_FRAGMENT_COMMENT;
        mTvCommentFragmentFans = Constants.COMMENT_FRAGMENT_FANS;
        mTvCommentFragmentZan = Constants.COMMENT_FRAGMENT_ZAN;
        if (mTvCommentFragmentComment || mTvCommentFragmentFans || mTvCommentFragmentZan) {
            // Only ever shows the dot; clearing is left to onResume, setDotGone and the event
            // handlers.
            mIvAllNoticeDot.setVisibility(View.VISIBLE);

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the dot only when all four flags are false; the null check covers a dot view that
        // has not been looked up yet.
        if (!mTvCommentFragmentNotice&&!mTvCommentFragmentComment&&!mTvCommentFragmentFans&&!mTvCommentFragmentZan&&mIvAllNoticeDot != null) {
            mIvAllNoticeDot.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        // Clears the foreground flag, then detaches the broadcast receiver, the IM observer and
        // EventBus, so none of them runs after destruction.
        isForeground = false;
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        registerSystemObserver(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
