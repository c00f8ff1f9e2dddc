/*
 * Medal wall screen. It draws under the status bar, pushes the top bar down by the bar's height,
 * shows the avatar passed in the headUrl extra, and opens a medal dialog when the badge area is
 * tapped. The dialog is built once in initView and reused for every tap, so onClick depends on
 * initView having run first. Presenter errors dismiss the loading dialog, and only timeout
 * messages reach the user.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MedalWallContract;
import com.daltatix.bonbon.UI.mine.presenter.MedalWallPresenter;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.dialog.MedalWallDialog;

public class MedalWallActivity extends BaseActivity<MedalWallPresenter> implements MedalWallContract.View {
    @BindView(R.id.rlMedalWallActivityParent)
    RelativeLayout mRlMedalWallActivityParent;
    @BindView(R.id.rlMedalWallActivityTop)
    RelativeLayout mRlMedalWallActivityTop;
    @BindView(R.id.ivMedalWallActivityHead)
    ImageView mIvMedalWallActivityHead;
    private Intent mIntent = null;
    private MedalWallDialog mMedalWallDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_medal_wall;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlMedalWallActivityTop.getLayoutParams();
        // A top margin equal to the status-bar height keeps the top bar from sitting under the bar
        // once overlay mode lets content draw there.
        layoutParams.setMargins(0, StatusUtils.getBarHeight(mContext), 0, 0);
        String headUrl = getIntent().getStringExtra("headUrl");
        mMedalWallDialog = new MedalWallDialog(mContext);
        // Without the extra, the image keeps what the layout defines. Otherwise Glide loads the
        // wrapped URL and shows head_default until the image arrives.
        if (headUrl != null) {
            Glide.with(mContext).load(new MyGlideUrl(headUrl)).placeholder(R.mipmap.head_default).into(mIvMedalWallActivityHead);
        }
    }

    @OnClick({R.id.ivMedalWallActivityBack, R.id.rlMedalWallActivityBadgeBg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlMedalWallActivityBadgeBg:
                // Shows the same dialog instance each time the badge area is tapped.
                mMedalWallDialog.show();
                break;
            case R.id.ivMedalWallActivityBack:
                onBackPressedSupport();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Messages about the only-if-cached 504 are ignored entirely; of the remaining messages,
        // only those mentioning timeout show a toast.
        if ((msg == null || !msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)"))) {
            if (msg != null && msg.contains("timeout")) {
                ToastUitl.showShort(getString(R.string.time_out_tips));
            }
        }
    }

}
