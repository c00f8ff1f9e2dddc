/*
 * Shows a landing screen with a reward headline and a horizontal row of winners, and opens
 * EarlyWitnessActivity from its go button. It builds on the presenter-based BaseActivity:
 * initInject asks the activity component to inject the presenter and getLayout names the layout.
 * initView offsets the top bar below the status bar, writes the headline and fills the row. Errors
 * reported through the contract reach showError, which closes the loading dialog.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.EarlyWitnessHomeAdapter;
import com.daltatix.bonbon.UI.find.presenter.EarlyWitnessHomePresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.EarlyWitnessHomeContract;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;

import java.util.ArrayList;

public class EarlyWitnessHomeActivity extends BaseActivity<EarlyWitnessHomePresenter>
        implements EarlyWitnessHomeContract.View {

    @BindView(R.id.rlEarlyWitnessHomeActivityTop)
    RelativeLayout mRlEarlyWitnessHomeActivityTop;
    @BindView(R.id.tvEarlyWitnessHomeActivityWinners)
    TextView mTvEarlyWitnessHomeActivityWinners;
    @BindView(R.id.rvEarlyWitnessHomeActivityWinners)
    RecyclerView mRecyclerView;

    /**
     * Backing list handed to the adapter as the same object. initAdapter adds eight empty entries
     * to it before the adapter is created.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private Intent mIntent;
    private EarlyWitnessHomeAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_early_witness_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true);
        // Cast to LinearLayout params, so the top bar's parent must be a LinearLayout. The top
        // margin equals the status bar height because overlay mode draws content under that bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlEarlyWitnessHomeActivityTop.getLayoutParams();
        params.setMargins(0, StatusUtils.getBarHeight(mContext), 0, 0);

        // The number is passed as text, comma included, and is only highlighted, never parsed.
        setTitleText("1,008");

        initAdapter();
    }

    @OnClick({R.id.ivEarlyWitnessHomeActivityBack, R.id.tvEarlyWitnessActivityGo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEarlyWitnessHomeActivityBack:
                onBackPressedSupport();
                break;
            case R.id.tvEarlyWitnessActivityGo:
                // Each tap builds a new explicit intent for EarlyWitnessActivity.
                mIntent = new Intent(mContext, EarlyWitnessActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Null-checked first. Only messages containing timeout produce a toast, and all other
        // errors just close the dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    private void initAdapter() {
        for (int x = 0; x < 8; x++) {
            mList.add("");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the winners row scroll sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new EarlyWitnessHomeAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setTitleText(String content) {
        SpannableString mSpannableString = new SpannableString(content);
        // The span covers the whole number, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge from taking on the style.
        mSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去掉下划线
                ds.setColor(Color.parseColor("#EB613D")); // 设置文字颜色
                ds.setShadowLayer(0,0,0, Color.parseColor("#00000000"));
            }
        }, 0, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // append adds to whatever text the view already holds, so each setTitleText call appends
        // the full sentence again: 已有, then the highlighted number, then 人获得奖励.
        mTvEarlyWitnessHomeActivityWinners.append("已有");
        mTvEarlyWitnessHomeActivityWinners.append(mSpannableString);
        mTvEarlyWitnessHomeActivityWinners.append("人获得奖励");
    }
}
