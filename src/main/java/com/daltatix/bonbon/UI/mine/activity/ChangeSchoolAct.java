/*
 * Lets the user edit school, major and date, shown in three text views that start from the
 * "sName", "mName" and "sTime" intent extras. School and major text are replaced when EventBus
 * events with codes 4 and 37 arrive in onEvent. The date comes from a year-month-day picker built
 * in initView. Confirming sends the three texts as events 36, 38 and 39 and closes the screen, but
 * only when the school text is non-empty.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.ChangeSchoolPresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeSchoolContract;
import com.daltatix.bonbon.Util.DateTimeHelper;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeSchoolAct extends BaseActivity<ChangeSchoolPresenter> implements ChangeSchoolContract.View {

    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * The picker is built once in initView and reused on each tap of the date row; mDate keeps the
     * last date chosen in it.
     */
    private TimePickerView mStartDatePickerView;
    private Date mDate;
    private String sName, mName,sTime;


    /**
     * No shown path in this class calls the presenter, and this callback does nothing.
     */
    @Override
    public void showUpdateInfo(SmsCode bean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_change_school;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Returns true so this screen takes part in EventBus registration; onEvent only gets events
     * while the activity is registered.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        sName = getIntent().getStringExtra("sName");
        mName = getIntent().getStringExtra("mName");
        sTime = getIntent().getStringExtra("sTime");

        // Builds the picker before any tap can reach it; null extras simply leave the matching
        // text views blank.
        initStartTimePicker();
        mTvSchool.setText(sName);
        tvMajor.setText(mName);
        mTvTime.setText(sTime);
    }

    @OnClick({R.id.back, R.id.layout_school, R.id.layout_major, R.id.line_time, R.id.suer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_school:
                getIntent( SelectSchoolAct.class);
                break;
            case R.id.layout_major:
                getIntent( SelectMajorAct.class);
                break;
            case R.id.line_time:
                mStartDatePickerView.show();
                break;
            case R.id.suer:
                // Only the school is required; an empty major or date is still sent as an empty
                // string.
                if (!TextUtils.isEmpty(mTvSchool.getText().toString())) {
                    // Each value goes in its own event with a fixed code, so a listener needs a
                    // case for each of 36, 38 and 39.
                    EventBusUtil.sendEvent(new Event<>(36, mTvSchool.getText().toString()));
                    EventBusUtil.sendEvent(new Event<>(38, tvMajor.getText().toString()));
                    EventBusUtil.sendEvent(new Event<>(39, mTvTime.getText().toString()));
                    finish();
                } else {
                    ToastUitl.showShort("学校名称还未输入哦~");
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to views; codes other than 4 and 37 are ignored,
     * and the data is cast to String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case 4:
                    mTvSchool.setText((String) event.getData());
                    break;
                case 37:
                    tvMajor.setText((String) event.getData());
                    break;
            }
        }
    }


    /**
     * Always closes the dialog; only a message containing "timeout" gets a toast.
     */
    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }

    /**
     * The range runs from the parsed start date to the current time, with today preselected. If
     * parsing throws, startDate keeps the current time, so the range narrows to today.
     */
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();
        // On confirm, the chosen date is kept in mDate and shown as yyyy-MM-dd with zero-padded
        // month and day. setType shows year, month and day and hides hour, minute and second. The
        // picker attaches to the view with id main, cast to RelativeLayout.
        mStartDatePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDate = date;
                String startTime = DateTimeHelper.formatToString(mDate, "yyyy-MM-dd");
                mTvTime.setText(startTime);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.main))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.c_666666))
                .setSubmitText("保存")
                .setSubmitColor(getResources().getColor(R.color.c_1D1D1D))
                .setSubCalSize(13)
                .setContentTextSize(15)
                .setTextColorOut(getResources().getColor(R.color.c_999999))
                .setTextColorCenter(getResources().getColor(R.color.c_1D1D1D))
                .setLineSpacingMultiplier(2.3f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }
}
