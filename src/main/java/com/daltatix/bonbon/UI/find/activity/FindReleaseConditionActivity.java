/*
 * Screen for publishing an activity. It loads recommended one-line intros into a two-column grid
 * and lets the user pick a group-size condition and a duration. It then submits these with the
 * typed intro and the located address. initView reads type_id and type_name from the launching
 * Intent, starts location and asks the presenter for recommendations. The presenter answers
 * through showActivityRecommendAll, showSave or showError, and each of them dismisses the loading
 * dialog shown before the request. The fields condition and time hold the current choice and
 * change only in onClick and initView, while setTvCondition and setTvTime only restyle the
 * buttons.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventActiveRelese;
import com.daltatix.bonbon.Model.model.ActiveRecommend;
import com.daltatix.bonbon.Model.model.SaveActive;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.FindConditionAdapter;
import com.daltatix.bonbon.UI.find.presenter.FindConditionPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindConditionContract;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布条件
 */
public class FindReleaseConditionActivity extends BaseActivity<FindConditionPresenter> implements FindConditionContract.View {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_relese)
    TextView mTvRelese;
    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.tv_no_condition)
    TextView mTvNoCondition;
    @BindView(R.id.tv_two_condition)
    TextView mTvTwoCondition;
    @BindView(R.id.tv_three_condition)
    TextView mTvThreeCondition;
    @BindView(R.id.tv_four_condition)
    TextView mTvFourCondition;
    @BindView(R.id.tv_five_condition)
    TextView mTvFiveCondition;
    @BindView(R.id.tv_one_time)
    TextView mTvOneTime;
    @BindView(R.id.tv_oneday_time)
    TextView mTvOnedayTime;
    @BindView(R.id.tv_twoday_time)
    TextView mTvTwodayTime;
    /**
     * Holds the recommendation items; tapping one copies its message into the intro field.
     */
    private FindConditionAdapter mFindConditionAdapter;
    /**
     * Comes from the Intent extra type_id, defaulting to 0, and is sent unchanged inside
     * SaveActive.
     */
    private int type_id;
    private String type_name; // 类型名字
    /**
     * Stays null until the location callback delivers a non-empty address; a release sends
     * whatever it holds at the moment of the click.
     */
    private String mAddress;  // 设置位置
    /**
     * With no tap at all, a save sends condition 0 and time 1, except for 连麦, where initView sets
     * condition to 2.
     */
    private int condition = 0; // 0无限制，2-5人组
    private int time = 1; // 1,12,24小时


    @Override
    protected void initInject() {
        // The mPresenter used by initView and onClick is filled by this injection through
        // FindReleaseConditionActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_release_condition;
    }

    @Override
    protected void initView() {
        // A missing extra gives type_id 0.
        type_id = getIntent().getIntExtra("type_id", 0);
        type_name = getIntent().getStringExtra("type_name");
        // Starts the permission and location flow; the address arrives later, asynchronously, into
        // mAddress.
        getAddress();
        // showActivityRecommendAll or showError dismisses this dialog, whichever one the presenter
        // calls.
        mLoadDialog.showLoading();
        mPresenter.getActivityRecommendAll(SPUtil.getToken());
        mFindConditionAdapter = new FindConditionAdapter(mContext);
        mRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecycle.setAdapter(mFindConditionAdapter);
        // 连麦 is limited to two-person groups: condition is forced to 2 and every group button is
        // disabled, so onClick never receives a group click to change it.
        if (type_name.equals("连麦")) {
            condition = 2;
            setTvCondition("2人组");
            mTvNoCondition.setEnabled(false);
            mTvTwoCondition.setEnabled(false);
            mTvThreeCondition.setEnabled(false);
            mTvFourCondition.setEnabled(false);
            mTvFiveCondition.setEnabled(false);
        } else {
            mTvNoCondition.setEnabled(true);
            mTvTwoCondition.setEnabled(true);
            mTvThreeCondition.setEnabled(true);
            mTvFourCondition.setEnabled(true);
            mTvFiveCondition.setEnabled(true);
        }
        mFindConditionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Replaces the intro text with the chosen recommendation's message; it does not
                // append.
                mEtSignature.setText(mFindConditionAdapter.getItem(position).getMessage());
            }
        });
    }

    /**
     * Each bound button id routes here. Condition and time cases store the numeric value before
     * restyling, so the saved request uses that value whatever setTvCondition does with the label.
     */
    @OnClick({R.id.img_back, R.id.tv_relese, R.id.tv_no_condition,
            R.id.tv_two_condition, R.id.tv_three_condition, R.id.tv_four_condition,
            R.id.tv_five_condition, R.id.tv_one_time, R.id.tv_oneday_time,
            R.id.tv_twoday_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressedSupport();
                break;
            case R.id.tv_relese:
                String mEditSignature = mEtSignature.getText().toString();
                // An empty intro stops the release with a toast and sends no request; text made
                // only of spaces is not empty and passes.
                if (TextUtils.isEmpty(mEditSignature)) {
                    ToastUitl.showShort("请填写一句话介绍");
                    return;
                }
                // Example: tapping 3人组 and then 12小时 gives ConditionBean(3, 12).
                SaveActive.ConditionBean conditionBean = new SaveActive.ConditionBean(condition, time);
                SaveActive saveActive = new SaveActive(SPUtil.getUserId(), type_id, mEditSignature, mAddress, conditionBean);
                // showSave or showError dismisses this dialog again.
                mLoadDialog.showLoading();
                mPresenter.getSaveActivity(SPUtil.getToken(), saveActive);
                break;
            case R.id.tv_no_condition:
                condition = 0;
                setTvCondition("无限制");
                break;
            case R.id.tv_two_condition:
                condition = 2;
                setTvCondition("2人组");
                break;
            case R.id.tv_three_condition:
                condition = 3;
                setTvCondition("3人组");
                break;
            case R.id.tv_four_condition:
                condition = 4;
                setTvCondition("4人组");
                break;
            case R.id.tv_five_condition:
                condition = 5;
                setTvCondition("5人组");
                break;
            case R.id.tv_one_time:
                time = 1;
                setTvTime("1小时");
                break;
            case R.id.tv_oneday_time:
                time = 12;
                setTvTime("12小时");
                break;
            case R.id.tv_twoday_time:
                time = 24;
                setTvTime("24小时");
                break;
        }
    }

    /**
     * 请求定位权限获取位置
     */
    private void getAddress() {
        // The address callback is registered only when permission is granted, but startLocation
        // runs in both cases. A null or empty address leaves the previous mAddress in place.
        PermissionUtils.getInstance().location(mContext, granted -> {
            if (granted) {
                LocationUtils.getInstance(mContext).setCallBack(address -> {
                    if (address != null && !address.isEmpty()) {
                        mAddress = address;
                    }
                });
            }
            LocationUtils.getInstance(mContext).startLocation();
        });
    }

    /**
     * 点击条件
     */
    private void setTvCondition(String tvCondition) {
        // For 连麦 only the toast is shown and no styling changes. Otherwise the matching button
        // gets white text on find_text_condition and the other four get c_AAD4FF on
        // find_time_condition. A label outside the five cases changes nothing.
        if (type_name.equals("连麦")) {
            ToastUitl.showShort("连麦只能选择两人组哦");
        } else {
            if (tvCondition.equals("无限制")) {
                mTvNoCondition.setTextColor(getResources().getColor(R.color.white));
                mTvNoCondition.setBackgroundResource(R.drawable.find_text_condition);
                mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);
            } else if (tvCondition.equals("2人组")) {
                mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvTwoCondition.setTextColor(getResources().getColor(R.color.white));
                mTvTwoCondition.setBackgroundResource(R.drawable.find_text_condition);
                mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);
            } else if (tvCondition.equals("3人组")) {
                mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvThreeCondition.setTextColor(getResources().getColor(R.color.white));
                mTvThreeCondition.setBackgroundResource(R.drawable.find_text_condition);
                mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);
            } else if (tvCondition.equals("4人组")) {
                mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFourCondition.setTextColor(getResources().getColor(R.color.white));
                mTvFourCondition.setBackgroundResource(R.drawable.find_text_condition);
                mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);
            } else if (tvCondition.equals("5人组")) {
                mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
                mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
                mTvFiveCondition.setTextColor(getResources().getColor(R.color.white));
                mTvFiveCondition.setBackgroundResource(R.drawable.find_text_condition);
            }
        }
    }

    /**
     * 点击时间
     */
    private void setTvTime(String tvTime) {
        // Same highlighting scheme for the three duration buttons, keyed by label text. The labels
        // must match the strings passed from onClick exactly, or no button is restyled.
        if (tvTime.equals("1小时")) {
            mTvOneTime.setTextColor(getResources().getColor(R.color.white));
            mTvOneTime.setBackgroundResource(R.drawable.find_text_condition);
            mTvOnedayTime.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvOnedayTime.setBackgroundResource(R.drawable.find_time_condition);
            mTvTwodayTime.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvTwodayTime.setBackgroundResource(R.drawable.find_time_condition);
        } else if (tvTime.equals("12小时")) {
            mTvOneTime.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvOneTime.setBackgroundResource(R.drawable.find_time_condition);
            mTvOnedayTime.setTextColor(getResources().getColor(R.color.white));
            mTvOnedayTime.setBackgroundResource(R.drawable.find_text_condition);
            mTvTwodayTime.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvTwodayTime.setBackgroundResource(R.drawable.find_time_condition);

        } else if (tvTime.equals("24小时")) {
            mTvOneTime.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvOneTime.setBackgroundResource(R.drawable.find_time_condition);
            mTvOnedayTime.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvOnedayTime.setBackgroundResource(R.drawable.find_time_condition);
            mTvTwodayTime.setTextColor(getResources().getColor(R.color.white));
            mTvTwodayTime.setBackgroundResource(R.drawable.find_text_condition);
        }
    }

    @Override
    public void showActivityRecommendAll(ActiveRecommend activeRecommend) {
        mLoadDialog.dismissLoading();
        // Only code 200 replaces the list. clear runs first so that a repeated load does not
        // duplicate items; any other code keeps the current list and gives no feedback.
        if (activeRecommend.getCode() == 200) {
            mFindConditionAdapter.clear();
            mFindConditionAdapter.addAll(activeRecommend.getData());
        }
    }

    @Override
    public void showSave(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            // Posted before finish(), so subscribers learn that a release succeeded.
            EventBus.getDefault().post(new EventActiveRelese(true));
            finish();
            ToastUitl.showToastImg(code.getMsg(), "toast_success");
        } else {
            // On failure the screen stays open and shows the server message, and the user can
            // press release again.
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only a message containing timeout produces a toast; any other error just closes the
        // loading dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
