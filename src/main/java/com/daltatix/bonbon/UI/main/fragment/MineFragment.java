/*
 * Shows the signed-in user's profile page (avatar, nickname, account code and four counters) and
 * sends taps on its entries to other screens. After binding, initView runs a two-step guide unless
 * the "mine_guide" preference is already set. initData asks the presenter for the counters with
 * the stored token, and the presenter replies through showCountInMyPage or showError. Counters are
 * fetched again each time the fragment is shown after being hidden, while onResume reloads only
 * the avatar and nickname. Every avatar load first asks the shared OSS client for a presigned URL,
 * and a signing failure is only logged.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.WebViewActivity;
import com.daltatix.bonbon.UI.findCircles.MyCircleAct;
import com.daltatix.bonbon.UI.main.presenter.Contract.MineContract;
import com.daltatix.bonbon.UI.main.presenter.MinePresenter;
import com.daltatix.bonbon.UI.mine.activity.FeedbackAct;
import com.daltatix.bonbon.UI.mine.activity.FollowActivity;
import com.daltatix.bonbon.UI.mine.activity.MsgTypeAct;
import com.daltatix.bonbon.UI.mine.activity.MyCollectionActivity;
import com.daltatix.bonbon.UI.mine.activity.MyDynamicActivity;
import com.daltatix.bonbon.UI.mine.activity.MyPhotoActivity;
import com.daltatix.bonbon.UI.mine.activity.RecommendAct;
import com.daltatix.bonbon.UI.mine.activity.SettingActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.mine.activity.VisitorAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogGuide;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.head_image)
    RoundCornerImageView headImage;
    @BindView(R.id.text_name)
    TextView textViewNickName;
    @BindView(R.id.bon_code)
    TextView textViewBonCode;
    @BindView(R.id.relative_dynamic_num)
    TextView relativeDynamicNum;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.visitor_num)
    TextView visitorNum;
    @BindView(R.id.recommend_layout)
    RelativeLayout recommendLayout;
    @BindView(R.id.feedback_layout)
    RelativeLayout feedbackLayout;
    /**
     * Reused by the click branches that build their own Intent; it holds only the most recent
     * launch request and carries no state between taps.
     */
    private Intent mIntent = null;
    /**
     * Holds the guide dialog currently shown; each showGuide call replaces it.
     */
    private DialogGuide dialogGuide;

    /**
     * Hides the highlighted view while its dialog is up and makes it visible again when the dialog
     * calls back or is cancelled. Only the "recommend_guide" step chains on, to "feedback_guide"
     * over feedbackLayout, and it also stores the flag that stops initView from starting the guide
     * again. The feedback step matches neither check, so the chain ends after two dialogs.
     */
    private void showGuide(final String guide, final View view) {
        dialogGuide = new DialogGuide(mContext, guide);
        dialogGuide.show();
        view.setVisibility(View.INVISIBLE);
        dialogGuide.setOnCallBack(v -> {
            view.setVisibility(View.VISIBLE);
            if (TextUtils.equals(guide, "recommend_guide")) {
                showGuide("feedback_guide", feedbackLayout);
                SPUtil.putString("mine_guide", "mine_guide");
            }
        });
        // Cancelling (for example with back) runs the same steps as the callback, so the chain and
        // the stored flag do not depend on how the first dialog is closed.
        dialogGuide.setOnCancelListener(dialog -> {
            view.setVisibility(View.VISIBLE);
            if (TextUtils.equals(guide, "recommend_guide")) {
                showGuide("feedback_guide", feedbackLayout);
                SPUtil.putString("mine_guide", "mine_guide");
            }
        });
    }

    @Override
    protected String getFragmentName() {
        return "首页—个人中心";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing preference starts the
        // guide.
        String mine_guide = SPUtil.getString("mine_guide");
        if (TextUtils.isEmpty(mine_guide)) {
            showGuide("recommend_guide", recommendLayout);
        }
    }

    @Override
    protected void initData() {
        // The reply arrives later through showCountInMyPage or showError, not as a return value.
        mPresenter.findCountInMyPage(SPUtil.getToken());
    }

    @Override
    public void showCountInMyPage(BaseModel<MyDynamicNumBean> data) {
        // Only code 200 updates the views. Any other code shows the server's msg in a failure
        // toast and leaves the previous values on screen.
        if (data.code == 200) {
            setData(data.data);
        } else {
            ToastUitl.showToastImg(data.msg, "toast_failed");
        }
    }

    /**
     * Every id listed here is wired to this method by MineFragment_ViewBinding, and the switch
     * below picks the branch by the clicked view's id.
     */
    @OnClick({R.id.user_info, R.id.recommend_layout, R.id.my_circle, R.id.feedback_layout, R.id.setting_layout,
            R.id.my_comment, R.id.my_collection, R.id.my_photos, R.id.follow_layout
            , R.id.fans_layout, R.id.iv_scan, R.id.iv_qr_code, R.id.help_layout, R.id.relative_dynamic
            , R.id.visitor_num})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.visitor_num:
                getIntent(VisitorAct.class);
                break;
            case R.id.relative_dynamic:
                mIntent = new Intent(mContext, MyDynamicActivity.class);
                startActivity(mIntent);
                break;
            case R.id.user_info:
                mIntent = new Intent(mContext, UserIndexAct.class);
                startActivity(mIntent);
                // Only the profile screen gets the slide-in transition; it must follow
                // startActivity to apply to that launch.
                mActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_no);
                break;
            case R.id.recommend_layout:
                getIntent(RecommendAct.class);
                break;
            case R.id.my_circle:
                mIntent = new Intent(mContext, MyCircleAct.class);
                startActivity(mIntent);
                break;
            case R.id.feedback_layout:
                getIntent(FeedbackAct.class);
                break;
            case R.id.setting_layout:
                getIntent(SettingActivity.class);
                break;
            case R.id.my_comment:
                getIntent(MsgTypeAct.class, "1");
                break;
            case R.id.my_collection:
                mIntent = new Intent(mContext, MyCollectionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.my_photos:
                mIntent = new Intent(mContext, MyPhotoActivity.class);
                startActivity(mIntent);
                break;
            case R.id.follow_layout:
                mIntent = new Intent(mContext, FollowActivity.class);
                // The follow and fans entries open the same activity; the "type" extra (0 here, 1
                // for fans) tells it which list to show.
                mIntent.putExtra("type", 0);
                startActivity(mIntent);
                break;
            case R.id.fans_layout:
                mIntent = new Intent(mContext, FollowActivity.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
            case R.id.iv_scan:
                // Runtime permission checks apply only from API 23. Below that, the camera
                // permission is granted at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        getIntent(CaptureActivity.class);
                    } else {
                        String[] deniedPermissions = new String[]{Manifest.permission.CAMERA};
                        // Asks for the camera with request code 301 and does not open the scanner
                        // in this branch; the outcome goes through the permission-result callback.
                        ActivityCompat.requestPermissions(mActivity, deniedPermissions, 301);
                    }
                } else {
                    getIntent(CaptureActivity.class);
                }
                break;
            case R.id.iv_qr_code:
                Intent intent1 = new Intent(getActivity(), MyQRCodeActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.help_layout:
                getIntent(WebViewActivity.class, "http://admin.example/manual.html");
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Text containing the 504 "only-if-cached" response maps to the network toast and text
        // containing "timeout" to the unknown-error toast. Anything else, including a null msg,
        // gets a plain short toast.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            ToastUitl.showToastImg("", "toast_network");
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    /**
     * The counters come from the server reply, while the avatar path, nickname and code come from
     * SPUtil. A ClientException while signing the avatar URL skips only the image; the text fields
     * are still filled.
     */
    private void setData(MyDynamicNumBean data) {
        try {
            // The third argument is the link's expiry in seconds, so a fresh signed URL is made on
            // each load instead of being cached.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getHeadImg(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default).into(headImage);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        textViewNickName.setText(SPUtil.getNickname());
        textViewBonCode.setText("期聊号：" + SPUtil.getBonCode());
        // Each counter goes through StringUtils.lastNum before display.
        relativeDynamicNum.setText(StringUtils.lastNum(data.dynamicCount));
        followNum.setText(StringUtils.lastNum(data.concernCount));
        fansNum.setText(StringUtils.lastNum(data.concernedCount));
        visitorNum.setText("今日访客   " + StringUtils.lastNum(data.todayVisitor));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getHeadImg(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default).into(headImage);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        textViewNickName.setText(SPUtil.getNickname());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.findCountInMyPage(SPUtil.getToken());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
