/*
 * This profile-completion screen collects sex, birthday, province and city, job, emotion state and
 * a signature, and submits them through the presenter as one EditAllRequest. initView loads the
 * province data from assets into picker lists and builds the birthday picker. Clicks open the
 * pickers and popups, while the job and job detail arrive through EventBus events. Next goes
 * straight to MainActivity when nothing was filled; otherwise it sends one request at a time. On
 * code 200 the signature is also pushed to the IM user info before leaving.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.UserUpdateHelper;
import com.daltatix.bonbon.Model.bean.JsonBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAllRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.CreateInfoContract;
import com.daltatix.bonbon.UI.Login.presenter.CreateInfoPresenter;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.mine.activity.SelectJobAct;
import com.daltatix.bonbon.Util.DateTimeHelper;
import com.daltatix.bonbon.Util.GetJsonDataUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.dialog.DialogEmotion;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.event.Event;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class CreateInfoActivity extends BaseActivity<CreateInfoPresenter> implements CreateInfoContract.View {

    @BindView(R.id.back)
    ImageView mBack;

    private TimePickerView mStartDatePickerView;


    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.et_edit)
    EditText mEtEdit;
    @BindView(R.id.job)
    TextView tvJob;
    @BindView(R.id.emotion)
    TextView emotion;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * The three lists run in parallel by index: provinces, then each province's city names, then
     * each city's area names. A picker position can therefore index all three directly.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private MinePopWindow mUpdateBgImagePop;

    /**
     * Starts as "" rather than null, and stays empty until onEvent code 1 sets it.
     */
    private String job = "";
    private String jobDetail;
    private String birthday;
    private String province;
    private String city;
    /**
     * Never assigned in this activity, so the request carries null for it.
     */
    private String district;
    /**
     * 0 means unset, 1 is set by the popup's top item ("男") and 2 by its centre item ("女").
     */
    private int sex = 0;
    /**
     * Holds the index reported by DialogEmotion; 0 is also what the empty-form check treats as
     * unset.
     */
    private int emotionState = 0;

    /**
     * Built lazily on the first updateSingature call, with key 2 mapped to SIGNATURE.
     */
    private Map<Integer, UserInfoFieldEnum> fieldMap;
    /**
     * False while an update request is in flight. showUpdateInfo or showError sets it back to
     * true, and until then Next does nothing.
     */
    private boolean isCanhttpLoad = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(this, true);
        initJsonData();
        // The birthday picker is built once here and reused by every tap on the birth field.
        initStartTimePicker();
        mUpdateBgImagePop = new MinePopWindow(mContext, "男", "女", "取消", false);
    }

    /**
     * The picker shows year, month and day only. Its range runs from 1970-01-01 up to the current
     * date, and it opens on 1999-01-01. If parsing throws, both calendars keep the current time.
     */
    private void initStartTimePicker() {
        Calendar mStartCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Date startDate;
        Date endDate;
        try {
            startDate = DateTimeHelper.parseStringToDate("1999-01-01");
            endDate = DateTimeHelper.parseStringToDate("1970-01-01");
            mStartCalendar.setTime(startDate);
            endCalendar.setTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar selectedDate = Calendar.getInstance();
        // Picking, for example, 1999-01-01 writes that same yyyy-MM-dd text to the label and to
        // the birthday field that goes into the request.
        mStartDatePickerView = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            birth.setText(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
            birthday = DateTimeHelper.formatToString(date, "yyyy-MM-dd");

        }).setDecorView((ViewGroup) findViewById(R.id.main))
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
                .setRangDate(endCalendar, selectedDate)
                .setDate(mStartCalendar).build();
    }

    /**
     * A new options picker is built on each call, so the selection listener always reads the
     * current option lists.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // When the chosen province has no cities, the city text is "" instead of an index
                // error.
                String text2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String text3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3)
                        : "";

                String opt2Tx = tx + text2 + text3;

                // This branch also runs when text2 is empty, because every string contains "". The
                // city is then cleared and province is set to the picked province.
                if (tx.contains(text2)) {
                    // When the province text already contains the city text, only the city is
                    // shown to avoid repeating the name. Otherwise the label joins province and
                    // city.
                    mAddress.setText(text2);
                    province = tx;
                    city = text2;
                } else {
                    mAddress.setText(tx + text2);
                    province = tx;
                    city = text2;
                }

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.c_1D1D1D))
                .setTextColorCenter(getResources().getColor(R.color.c_1D1D1D))
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitColor(getResources().getColor(R.color.c_1D1D1D))
                .setContentTextSize(20)
                .build();


        // Only the province and city levels are handed to the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Reads province.json from assets. For each province it builds a list of city names and, per
     * city, a copy of its area list, keeping indexes aligned with options1Items. If parsing fails,
     * the lists stay empty and the address picker has nothing to show.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int i1 = 0; i1 < jsonBean.get(i).getCityList().size(); i1++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(i1).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(i1).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Each array element is turned back into JSON text and mapped to a JsonBean by Gson. Any
     * exception ends the loop and returns the beans parsed so far, possibly an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    //添加过滤
    private void setEdtextFilter() {
        InputFilter inputFilter = new InputFilter() {
            // Matches any character that is not an ASCII letter, a digit, an underscore or a CJK
            // ideograph in U+4E00–U+9FA5.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One bad character rejects the whole inserted chunk. Returning null keeps the
                // input, and "" drops it.
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                } else {
                    // A lone space is dropped without a toast; other rejected input shows the
                    // allowed-characters message.
                    if (source.equals(" ")) {
                        return "";
                    }
                    ToastUitl.showShort("只能输入汉字,英文，数字");
                    return "";
                }
            }
        };

        // The length filter caps the field at 32 characters after the character filter has run.
        mEtEdit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(32)});
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Registering with EventBus lets onEvent receive the job and job-detail events.
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_info;
    }


    @OnClick({R.id.back, R.id.tv_sex, R.id.birth, R.id.address, R.id.job, R.id.emotion, R.id.btn_next})
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sex:
                // The listener is set each time the popup opens. The bottom ("取消") item changes
                // nothing.
                mUpdateBgImagePop.showAtLocation(tvSex, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mUpdateBgImagePop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                    @Override
                    public void setOnTopItemClick(View v) {
                        sex = 1;
                        tvSex.setText("男");

                    }

                    @Override
                    public void setOnCenterItemClick(View v) {
                        sex = 2;
                        tvSex.setText("女");
                    }

                    @Override
                    public void setOnBottomItemClick(View v) {

                    }
                });

                break;
            case R.id.address:
                // Hides the soft keyboard from the signature field so it does not cover the
                // picker.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                showPickerView();
                break;
            case R.id.birth:
                InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                mStartDatePickerView.show();
                break;
            case R.id.job:
                getIntent(SelectJobAct.class);
                break;

            case R.id.emotion:
                DialogEmotion dialogEmotion = new DialogEmotion(mContext);
                // The dialog's callback stores both the selected index, which is sent, and its
                // label, which is shown.
                dialogEmotion.setOnCallBack((str, index) -> {
                    emotionState = index;
                    emotion.setText(str);
                });
                break;
            case R.id.btn_next:

                // Only when every field is empty does Next skip the request and open MainActivity
                // directly. Text that is only whitespace still counts as filled.
                if (sex==0&&TextUtils.isEmpty(birthday) && TextUtils.isEmpty(province)
                        && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)
                        && TextUtils.isEmpty(job) && TextUtils.isEmpty(jobDetail)
                        && emotionState == 0 && TextUtils.isEmpty(mEtEdit.getText().toString())) {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();

                } else {
                    // Guards against duplicate requests from repeated taps while one is pending.
                    if(isCanhttpLoad) {
                        isCanhttpLoad = false;
                        mLoadDialog.showLoading();
                        // Unset fields go as they stand: null for birthday, city and the like, ""
                        // for job, and 0 for sex and emotion.
                        EditAllRequest request = new EditAllRequest(sex,
                                birthday,
                                province,
                                city,
                                district,
                                job,
                                jobDetail,
                                emotionState,
                                mEtEdit.getText().toString());
                        mPresenter.updateInfo(request);
                    }
                }


                break;
        }
    }

    /**
     * Runs on the main thread so it can update tvJob directly. Code 1 sets a new job and clears
     * the detail. Code 34 adds a detail, so job "A" with detail "B" shows "A—B".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case 1:
                    jobDetail = "";
                    job = (String) event.getData();
                    tvJob.setText(job);
                    break;
                case 34:
                    jobDetail = (String) event.getData();
                    tvJob.setText(job + "—" + jobDetail);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void showUpdateInfo(SmsCode data) {
        // The loader is dismissed and the flag reset before the result is checked, so a failed
        // code lets the user retry.
        mLoadDialog.dismissLoading();
        isCanhttpLoad = true;
        if (data.getCode() == 200) {

            // The signature update's result is ignored, and the screen moves to MainActivity right
            // away.
            updateSingature(mEtEdit.getText().toString());
            startActivity(new Intent(mContext, MainActivity.class));
            finish();

        } else {
            ToastUitl.showToastImg(data.getMsg(), "toast_failed");
        }
    }

    /**
     * 更新签名
     */
    private void updateSingature(Serializable content) {
        RequestCallbackWrapper wrapper = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {

            }
        };

        if (fieldMap == null) {
            fieldMap = new HashMap<>();
            fieldMap.put(2, UserInfoFieldEnum.SIGNATURE);
        }

        UserInfoFieldEnum field = fieldMap.get(2);
        UserUpdateHelper.update(field, content, wrapper);
    }

    /**
     * Always unblocks Next. A toast appears only when the message contains "timeout"; other errors
     * are silent.
     */
    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        isCanhttpLoad = true;
        if(message != null && message.contains("timeout")){
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
