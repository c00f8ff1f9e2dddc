/*
 * Settings screen: opens the account, legal, about, notice, privacy, cache and notification
 * sub-screens, toggles a stored word-music preference and logs the user out. On every resume it
 * adds the NIM SDK's directory cache size to the app cache directory size and shows the formatted
 * total. Logout only runs from the confirm button of a dialog. It clears stored credentials,
 * deletes the push alias, signs out of the NIM SDK and restarts at LoginAct in a fresh task. The
 * screen also closes itself when an EventFinish reports that the account was deleted.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.event.EventFinish;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Receiver.TagAliasOperatorHelper;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.Login.activity.WebViewActivity;
import com.daltatix.bonbon.Util.DataCleanManager;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.View.MySwitchButton;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends SimpleActivity {

    @BindView(R.id.tvSettingNotification)
    TextView mTvSettingNotification;
    @BindView(R.id.llSettingNotification)
    LinearLayout mLlSettingNotification;
    @BindView(R.id.sSettingWordMusic)
    MySwitchButton mSSettingWordMusic;
    @BindView(R.id.clear_size)
    TextView clearSize;
    private Intent mIntent=null;
    /**
     * Device manufacturer, read once when the activity is constructed and passed to the
     * notification settings screen under "publisher".
     */
    private String mPhonePublisher = Build.MANUFACTURER;
    /**
     * Created in initEventAndData; its right button is the only path into loginOut.
     */
    private DialogCommon mLoginOutDialog;
    @BindView(R.id.privacy_rule)
    TextView privacyRule;
    @BindView(R.id.register_rule)
    TextView registerRule;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("更多设置");
        mLoginOutDialog = new DialogCommon(mContext,"退出后不会删除任何历史数据，下次登录依然可以使用本账号   ");
        // Html.fromHtml renders the two agreement labels coloured and underlined.
        registerRule.setText(Html.fromHtml("<font color=\"#5783A6\"><u>用户协议</u><font/>"));
        privacyRule.setText(Html.fromHtml("<font color=\"#5783A6\"><u>隐私条款</u><font/>"));
        // The switch is set from the stored preference before the listener is attached, so setting
        // the initial state is not written back.
        if (SPUtil.getWordMusic()) {
            mSSettingWordMusic.setToggleOn(false);
        } else {
            mSSettingWordMusic.setToggleOff(false);
        }
        // Each toggle is saved immediately.
        mSSettingWordMusic.setOnToggleChanged(isOn -> SPUtil.setWordMusic(isOn));
        mLoginOutDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View view) {
                loginOut();
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            List<DirCacheFileType> types = new ArrayList<>();
            types.add(DirCacheFileType.VIDEO);
            types.add(DirCacheFileType.THUMB);
            types.add(DirCacheFileType.IMAGE);
            types.add(DirCacheFileType.AUDIO);
            types.add(DirCacheFileType.OTHER);
            types.add(DirCacheFileType.LOG);
            // Queried on every resume, so the label reflects changes after returning from
            // ClearCacheActivity. The SDK answers asynchronously. On success the app cache size is
            // added and shown, while onFailed and onException leave the label as it was.
            NIMClient.getService(MiscService.class).getSizeOfDirCache(types, 0, 0).setCallback(new RequestCallback<Long>() {
                @Override
                public void onSuccess(Long param) {
                    try {
                        // Example: 2,000,000 bytes in getCacheDir plus 3,000,000 reported by the
                        // SDK gives 5,000,000, which is then formatted for display.
                        long cache = DataCleanManager.getFolderSize(getCacheDir()) + param.longValue();
                        clearSize.setText(DataCleanManager.getFormatSize(cache));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int i) {
                }

                @Override
                public void onException(Throwable throwable) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.account_safe,R.id.register_rule,R.id.privacy_rule,R.id.about,R.id.msg_notice,R.id.clear,R.id.privacy,R.id.rlSettingNotification, R.id.tvSettingLoginOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_safe:
                getIntent(AccountSafeAct.class);
                break;
            case R.id.register_rule:
                // Both rule entries open WebViewActivity with a fixed page address.
                getIntent(WebViewActivity.class,"http://admin.chatapp.example/agreement.html");
                break;
            case R.id.privacy_rule:
                getIntent(WebViewActivity.class,"http://admin.chatapp.example/privacy.html");
                break;
            case R.id.about:
                getIntent(AboutAct.class);
                break;
            case R.id.msg_notice:
                getIntent(MsgNoticeAct.class);
                break;
            case R.id.privacy://隐私
                getIntent(PrivacySettingAct.class);
                break;
            case R.id.clear:
                // Unlike the other entries, this one starts its activity directly instead of going
                // through getIntent.
                startActivity(new Intent(this, ClearCacheActivity.class));
                break;

            case R.id.rlSettingNotification://通知和接收新消息设置
                mIntent = new Intent(mContext, SettingNewNotificationActivity.class);
                mIntent.putExtra("publisher", mPhonePublisher);
                startActivity(mIntent);
                break;
            case R.id.tvSettingLoginOut://退出登录
                // Logout waits for confirmation in the dialog.
                mLoginOutDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the token, img, userid, sex, code and verification keys plus whatever removeCacheKey
     * clears. It then asks TagAliasOperatorHelper to delete the alias equal to SPUtil.getAccid.
     * After signing out of the NIM SDK it starts LoginAct with NEW_TASK and CLEAR_TASK, which
     * discards this screen and the rest of the back stack, so Back cannot return to logged-in
     * pages.
     */
    private void loginOut() {
        SPUtil.removeKey("token");
        SPUtil.removeKey("img");//头像
        SPUtil.removeKey("userid");
        SPUtil.removeKey("sex");
        SPUtil.removeKey("code");//验证码
        SPUtil.removeKey("verification");//评论验证码
        SPUtil.removeCacheKey();
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.setAliasAction(true);
        // The account id is read here after the keys above are removed; it is not one of the keys
        // removed above.
        bean.setAlias(SPUtil.getAccid());
        bean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        TagAliasOperatorHelper.getInstance().handleAction(mContext, Constants.JPUSH_SEQUENCE, bean);
        NIMClient.getService(AuthService.class).logout();//退出云信
        mIntent = new Intent(mContext, LoginAct.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The EventFinish handler below depends on this registration.
        return true;
    }

    //删除成功  关闭界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFinishEvent( EventFinish eventFinish) {
        // Any other EventFinish leaves the screen open.
        if (eventFinish.isDeleteAccount()){
            finish();
        }
    }

}
