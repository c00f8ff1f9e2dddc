package com.daltatix.bonbon.UI.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.business.session.emoji.StickerSoureTest;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VersionBean;
import com.daltatix.bonbon.Model.event.EventCount;
import com.daltatix.bonbon.Model.model.MyExprssion;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.center.activity.ReleaseDynamicAct;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.UI.main.fragment.EntertainmentFragment;
import com.daltatix.bonbon.UI.main.fragment.FindFra;
import com.daltatix.bonbon.UI.main.fragment.MessageFra;
import com.daltatix.bonbon.UI.main.fragment.MineFragment;
import com.daltatix.bonbon.UI.main.presenter.Contract.MainContract;
import com.daltatix.bonbon.UI.main.presenter.MainPresenter;
import com.daltatix.bonbon.Util.AppInfoUtils;
import com.daltatix.bonbon.Util.DialogUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;
import com.daltatix.bonbon.db.DaoUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Main screen: the five tabs (home, discover, play, messages, me) under a bottom bar, switched by
 * show/hide, and the home tab's publish button. Loads the user's info, stickers and the update
 * check on start.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /** Code the tabs ask the camera permission with before scanning. */
    private static final int REQUEST_SCAN = 301;
    public static boolean isForeground = false;
    /** Unread-message badge of the message tab. */
    public static TextView mMessageUnCount;
    private final Fragment[] mFragments = {new CenterFragment(), new FindFra(), new EntertainmentFragment(), new MessageFra(), new MineFragment()};
    private int mIndex = -1;
    private BottomNavigationView mNavigation;
    private View mRelease;
    /** A message arriving or read changes the recent chats: the badge is counted again. */
    private final Observer<List<RecentContact>> mRecentObserver = recents -> showUnreadCount();
    /** A friend request arriving lights the friend dot and the 新朋友 badge of the Messages tab. */
    private final Observer<SystemMessage> mSystemObserver = message -> {
        if (message.getType() == SystemMessageType.AddFriend) {
            DaoUtils.getInstanceHomeRedManager().setRedStateByType(20, 1);
            EventBus.getDefault().post(new EventCount(true));
        }
    };

    /** Opens the main screen; with quit, leaves the account (e.g. kicked out) and opens the login screen. */
    public static void logout(Context context, boolean quit) {
        Intent intent = new Intent(context, MainActivity.class);
        if (quit) {
            SPUtil.removeKey("token");
            NIMClient.getService(AuthService.class).logout();
            intent.setClass(context, LoginAct.class);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mMessageUnCount = findViewById(R.id.tv_message_un_count);
        mNavigation = findViewById(R.id.bottom_navigation);
        Menu menu = mNavigation.getMenu();
        mNavigation.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    showTab(i);
                }
            }
            return true;
        });
        mRelease = findViewById(R.id.tv_release);
        // Started from the home tab, whose feed reloads on the result.
        mRelease.setOnClickListener(v -> mFragments[0].startActivityForResult(
                new Intent(this, ReleaseDynamicAct.class), CenterFragment.REQUEST_NEXT));
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(mSystemObserver, true);
        // When the system recreated this screen its tabs came back in the manager: those are kept (hidden until shown),
        // and the tab that was shown opens again, as the restored bottom bar marks it.
        int shown = 0;
        FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < mFragments.length; i++) {
                if (restored.getClass() == mFragments[i].getClass()) {
                    mFragments[i] = restored;
                    if (!restored.isHidden()) {
                        shown = i;
                    }
                    restore.hide(restored);
                }
            }
        }
        restore.commit();
        showTab(shown);
    }

    @Override
    protected void initData() {
        mPresenter.getUserInfo();
        mPresenter.getUpdataVersion("Android");
    }

    private void showTab(int index) {
        if (index == mIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mIndex >= 0) {
            ft.hide(mFragments[mIndex]);
            // transfer left the animation on the icon: the tab gets its tinted icon back.
            mNavigation.getMenu().getItem(mIndex).setIcon(R.drawable.tab_icon);
        }
        Fragment fragment = mFragments[index];
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_container, fragment);
        }
        ft.commit();
        mIndex = index;
        mRelease.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        BottomNavigationHelper.transfer(this, mNavigation, index,
                (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.tab_anim));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        showUnreadCount();
    }

    private void showUnreadCount() {
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mMessageUnCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        mMessageUnCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(mSystemObserver, false);
        super.onDestroy();
    }

    /** The tabs ask permissions through this activity: the tab in front gets the result. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mFragments[mIndex].onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_SCAN && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, CaptureActivity.class));
        }
    }

    /** Keeps the user's profile for the screens that read it from SPUtil, then loads their stickers. */
    @Override
    public void showUserInfo(UserInfo result) {
        if (result.getCode() == 200 && result.getData() != null) {
            UserInfo.DataBean data = result.getData();
            SPUtil.setUserId(data.getId());
            SPUtil.setNickname(data.getNickname());
            SPUtil.setHeadImg(data.getPortrait());
            SPUtil.setBonCode(data.getBonCode());
            SPUtil.setMethod(data.getMethod());
            SPUtil.setVerification(data.getVerification());
            SPUtil.putString("invitationCode", data.getInvitationCode());
            mPresenter.getMyExpression(SPUtil.getToken(), data.getId());
        }
    }

    /** Loads the user's own stickers into the chat sticker panel. */
    @Override
    public void showMyExpression(MyExprssion result) {
        if (result.getCode() == 200 && result.getData() != null) {
            StickerSoureTest.mock(this, result);
        }
    }

    /** Offers a newer version; cancelling a forced update closes the app's main screen. */
    @Override
    public void showUpdata(VersionBean versionBean) {
        VersionBean.DataBean data = versionBean.getData();
        if (versionBean.getCode() != 200 || data == null || data.getVersionCode() <= AppInfoUtils.getVersionCode()) {
            return;
        }
        DialogUtils.showDialogVersion(this, !data.isIsForce(), data.getUpdateLtems(), data.getVersionNum(), new DialogUtils.OnButtonEventListener1() {
            @Override
            public void onConfirm() {
                AppInfoUtils.upData(getApplication(), AppInfoUtils.getAppPkgName(), data.getDownUrl());
            }

            @Override
            public void onCancel(Dialog dialog) {
                if (data.isIsForce()) {
                    finish();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showError(String msg) {
    }
}
