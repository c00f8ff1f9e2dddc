/*
 * Lets the user pick a birthday and returns it to the calling screen, together with the zodiac
 * sign worked out from it. initView reads the starting date and sign from the launching intent's
 * "time" and "xingzuo" extras, shows them, and builds the date picker. Tapping the birthday row
 * opens the picker, and its selection callback rewrites the birthday text and calls
 * getConstellations to rewrite the sign text. Confirm packs whatever the two text views hold into
 * a result intent with RESULT_OK and closes; back closes without setting a result.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daltatix.bonbon.UI.mine.presenter.ChangeBirthdayPresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeBirthdayContract;
import com.daltatix.bonbon.Util.DateTimeHelper;
import com.daltatix.bonbon.Util.ToastUitl;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class ChangeBirthdayActivity extends BaseActivity<ChangeBirthdayPresenter> implements ChangeBirthdayContract.View{

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.suer)
    TextView mSuer;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.line_birthday)
    LinearLayout mLineBirthday;
    @BindView(R.id.tv_xingzuo)
    TextView mTvXingzuo;
    /**
     * Birthday and sign handed over by the launching intent; they are used only to fill the text
     * views when the screen starts.
     */
    private String time;
    private String xingzuo;
    private TimePickerView mStartDatePickerView; // 开始时间选择器
    /**
     * Last date chosen in the picker.
     */
    private Date mDate;
    /**
     * One pair of sign names per calendar month, January first: index 0 is the sign before that
     * month's cutoff day, index 1 the sign from the cutoff day on.
     */
    private String[][] constellations = {{"摩羯座", "水瓶座"}, {"水瓶座", "双鱼座"}, {"双鱼座", "白羊座"}, {"白羊座", "金牛座"},
            {"金牛座", "双子座"}, {"双子座", "巨蟹座"}, {"巨蟹座", "狮子座"},
            {"狮子座", "处女座"}, {"处女座", "天秤座"},
            {"天秤座", "天蝎座"}, {"天蝎座", "射手座"},
            {"射手座", "摩羯座"}};
    /**
     * Cutoff day for each month, lined up with constellations by month index; a day of the month
     * at or above it selects the second name of the pair.
     */
    private int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        time = getIntent().getStringExtra("time");
        xingzuo = getIntent().getStringExtra("xingzuo");
        // The picker has to exist before the birthday row can be tapped, because onClick calls
        // show() on it directly.
        initStartTimePicker();
        mTvXingzuo.setText(xingzuo);
        mTvBirthday.setText(time);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_birthday;
    }


    @OnClick({R.id.suer, R.id.back, R.id.line_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suer:
                // Reads the displayed text rather than mDate, so confirming without picking
                // returns the values the screen was started with.
                String birthday = mTvBirthday.getText().toString();
                String xingzuo = mTvXingzuo.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("time",birthday);
                intent.putExtra("xingzuo",xingzuo);
                // -1 is Activity.RESULT_OK.
                setResult(-1,intent);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.line_birthday:
                // Shows the picker that was built in initView; the chosen date arrives in its
                // OnTimeSelectListener.
                mStartDatePickerView.show();
                break;
        }
    }

    @Override
    public void showError(String message) {
        // Closes the base class's loading dialog; only messages containing "timeout" produce a
        // toast, and any other error is silent.
        mLoadDialog.dismissLoading();
        if (message != null && message.contains("timeout"))
            ToastUitl.showShort(getString(R.string.time_out_tips));
    }

    @Override
    public void showUpdatabirthday(SmsCode umCode) {
        //修改生日接口

    }


    //选择开始时间的Picker
    private void initStartTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // The picker range starts at 1970-01-01; if parsing fails, the exception is only printed
        // and the start stays at the current moment.
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both the end of the range and the default selection are the moment the picker is built.
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted as yyyy-MM-dd, both for display and as the input
                // that getConstellations splits.
                mDate = date;
                mTvBirthday.setText(DateTimeHelper.formatToString(mDate, "yyyy-MM-dd"));
                String time = mTvBirthday.getText().toString();
                getConstellations(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));

            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.main))//非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒,默认全部显示
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示
                .isCenterLabel(false)//是否只显示中间选中项的label文字,false则每项item全部都带有label
                .setTitleText("开始日期")
                .setTitleSize(20)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.c_1D1D1D))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.c_1D1D1D))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)//设置auto时,最中间的item为1.0指定的间距倍数
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))//设置分割线的颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中当前日期
                .build();
    }

    //星座判断方法
    public void getConstellations(String time) {
        // Expects yyyy-MM-dd, so part 1 is the month (1-12) and part 2 the day. For example,
        // "1990-03-25" gives cutoff date[2] = 21 and pair constellations[2]; since 25 >= 21, the
        // second name is shown, while "1990-03-20" would show the first.
        String[] time2 = time.split("-");
        int month = date[Integer.parseInt(time2[1]) - 1];
        String[] sign = constellations[Integer.parseInt(time2[1]) - 1];
        if (Integer.parseInt(time2[2]) >= month) {
            mTvXingzuo.setText(sign[1]);
        } else {
            mTvXingzuo.setText(sign[0]);
        }
    }
}
