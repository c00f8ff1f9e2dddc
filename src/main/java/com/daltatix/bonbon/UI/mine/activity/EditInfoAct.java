/*
 * Shows the signed-in user's profile from the values stored in SPUtil and lets each field be
 * edited. Birthday and address go to the presenter as soon as their pickers confirm. The
 * background image goes through pick, crop, a size check and an OSS upload before its presenter
 * update. Sex, emotion, job and school are held in fields and compared with the snapshot taken in
 * initInfo, and onBackPressedSupport sends one request per changed group. onEvent applies EventBus
 * updates for nickname, signature, head image, job and school, and each show* callback dismisses
 * the loading dialog, stores the accepted values and broadcasts an event on code 200, otherwise
 * toasting the server message.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.JsonBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAddressRequest;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.EditJobRequest;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.Model.model.EditSchoolRequest;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.UserContract;
import com.daltatix.bonbon.UI.mine.presenter.UserPresenter;
import com.daltatix.bonbon.Util.DateTimeHelper;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.GetJsonDataUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.dialog.DialogEmotion;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class EditInfoAct extends BaseActivity<UserPresenter> implements UserContract.View {
    private TimePickerView mStartDatePickerView;
    private Date mDate;
    private String xingzuo;
    private String bir;
    /**
     * Parallel lists built by initJsonData: index i is a province, options2Items.get(i) holds its
     * city names, and options3Items.get(i).get(c) holds the areas of city c, so one picker index
     * pair addresses all three.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String mProvince,mCity;
    /**
     * One row per month, January first: column 0 is the sign before that month's cutoff day in the
     * date array, column 1 the sign from the cutoff day on.
     */
    private String[][] constellations = new String[][]{{"摩羯座", "水瓶座"}, {"水瓶座", "双鱼座"}, {"双鱼座", "白羊座"}, {"白羊座", "金牛座"}, {"金牛座", "双子座"},
            {"双子座", "巨蟹座"}, {"巨蟹座", "狮子座"}, {"狮子座", "处女座"}, {"处女座", "天秤座"}, {"天秤座", "天蝎座"}, {"天蝎座", "射手座"}, {"射手座", "摩羯座"}};
    /**
     * Cutoff day of each month, read by getConstellations; for March (index 2) it is 21, so 03-20
     * gives 双鱼座 and 03-21 gives 白羊座.
     */
    private int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Request code that onActivityResult matches to tell the image selector's result apart from
     * the crop result.
     */
    private static final int REQUEST_IMAGE = 22;
    /**
     * Popup offering 男, 女 and 取消, shown from sex_layout to choose the sex label.
     */
    private MinePopWindow mUpdateBgImagePop;
    @BindView(R.id.ivMyHomePageBg)
    ImageView ivMyHomePageBg;
    @BindView(R.id.civUserActivityHead)
    CircleImageView mCivUserActivityHead;
    @BindView(R.id.tvUserActivityNickName)
    TextView mTvUserActivityNickName;
    @BindView(R.id.tvUserActivityBonBon)
    TextView mTvUserActivityBonBon;
    @BindView(R.id.tvUserActivityBirthday)
    TextView mTvUserActivityBirthday;
    @BindView(R.id.tvUserActivityAddress)
    TextView mTvUserActivityAddress;
    @BindView(R.id.tvUserActivitySignatureEdit)
    TextView mTvUserActivitySignatureEdit;
    /**
     * OSS object key of the last uploaded background image, kept between the upload callback and
     * showUpdateInfo, which loads and stores it.
     */
    private String mOssUrl;
    @BindView(R.id.job_name)
    TextView tvJobName;
    private String job="";
    private String jobDetail;
    @BindView(R.id.school_name)
    TextView tvSchoolName;
    private String schoolName="";
    private String majorName="";
    private String schoolTime="";
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.emotion_content)
    TextView emotionContent;
    /**
     * Stays 0 until onBackPressedSupport derives it from the sex label: 1 for 男, 2 for 女.
     */
    private int sex=0;
    private String selectEmotion;
    /**
     * Current emotion state code, 0 to 8 as mapped in initInfo; compared with firstState on back
     * press to decide whether to send an update.
     */
    private int mState;
    /**
     * Values read from SPUtil in initInfo, the baseline against which onBackPressedSupport and the
     * show* callbacks detect what changed.
     */
    private String firstSchool,firstMajor,firstEnrollmenttime,firstJob,firstJobDetail;
    private int firstSex,firstState;

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers with EventBus so onEvent receives the update events.
        return true;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {
        // initInfo fills the labels and snapshots first; initJsonData must run before
        // showPickerViewCity, which reads the lists it builds.
        StatusUtils.overlayMode(mContext, true);
        initInfo();
        initStartTimePicker();
        initJsonData();
        mUpdateBgImagePop = new MinePopWindow(mContext, "男",  "女","取消", false);
    }
    /**
     * Fills every label from SPUtil and records the first* snapshot and the working copies for
     * school, major, enrollment time, job and emotion.
     */
    public void initInfo(){
        if (!TextUtils.isEmpty(SPUtil.getBgImg())) {
            try {
                // Images are loaded through a presigned URL valid for Constants.bucket_name_TIME;
                // if signing throws ClientException the stack trace is printed and the view keeps
                // its current image.
                String urlBg = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getBgImg(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(urlBg)).placeholder(R.drawable.picture_default).into(ivMyHomePageBg);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            ivMyHomePageBg.setImageResource(R.mipmap.user_index_bg);
        }
        if (!TextUtils.isEmpty(SPUtil.getHeadImg())) {
            try {
                String urlBg = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getHeadImg(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(urlBg)).placeholder(R.mipmap.head_default).into(mCivUserActivityHead);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(SPUtil.getNickname())) {
            mTvUserActivityNickName.setText(SPUtil.getNickname());
        }
        if (!TextUtils.isEmpty(SPUtil.getSignature())) {
            mTvUserActivitySignatureEdit.setText(SPUtil.getSignature());
        }
        mTvUserActivityBonBon.setText(SPUtil.getBonCode());
        // Stored sex code 1 shows 男, 2 shows 女, and any other value leaves the label blank.
        firstSex=SPUtil.getSex();
        if(firstSex==1){
            sexTv.setText("男");
        }else  if(firstSex==2){
            sexTv.setText("女");
        }else{
            sexTv.setText("");
        }

        // Birthday shows only when a constellation is stored, as "constellation—date", the same
        // form the date picker writes.
        if (!TextUtils.isEmpty(SPUtil.getConstellation())) {
            xingzuo= SPUtil.getConstellation();
            bir= SPUtil.getBirthday();
            mTvUserActivityBirthday.setText(xingzuo+ "—" +bir);
        }
        String  province="";String city="";
        if (!TextUtils.isEmpty(SPUtil.getProvince())) {
            province =SPUtil.getProvince();
        }
        if (!TextUtils.isEmpty(SPUtil.getCity())) {
            city =SPUtil.getCity();
        }
        // Address shows "province—city", just the province when no city is stored, and blank when
        // no province is stored.
        if (!TextUtils.isEmpty(province)) {
            if(!TextUtils.isEmpty(city)){
                mTvUserActivityAddress.setText(province + "—" +city);
            }else{
                mTvUserActivityAddress.setText(province);
            }
        }else{
            mTvUserActivityAddress.setText("");
        }

        firstSchool=SPUtil.getSchool();
        firstMajor=SPUtil.getMajor();
        firstEnrollmenttime=SPUtil.getEnrollmenttime();
        // The working copies start equal to the snapshot, so a back press with no edits sends no
        // school request.
        schoolName=firstSchool;
        majorName=firstMajor;
        schoolTime=firstEnrollmenttime;
        // substring(0,4) keeps the year prefix of the stored time and needs at least four
        // characters; school "A", no major and time "2018-09-01" give "A—2018".
        if (!TextUtils.isEmpty(firstEnrollmenttime)) {
            if(!TextUtils.isEmpty(firstMajor)){
                tvSchoolName.setText(firstSchool+ "—" +firstMajor+ "—" +firstEnrollmenttime.substring(0,4));
            }else{
                tvSchoolName.setText(firstSchool+ "—" +firstEnrollmenttime.substring(0,4));
            }
        }else{
            if(!TextUtils.isEmpty(firstMajor)){
                tvSchoolName.setText(firstSchool+ "—" +firstMajor);
            }else{
                tvSchoolName.setText(firstSchool);
            }
        }

        firstJob=SPUtil.getIndustry();
        firstJobDetail=SPUtil.getIndustryDetail();
        job=firstJob;
        jobDetail=firstJobDetail;
        // The job label joins industry and detail only when both are set, otherwise it shows the
        // industry alone or blank.
        if (!TextUtils.isEmpty(firstJob)&&!TextUtils.isEmpty(firstJobDetail)) {
            tvJobName.setText(firstJob+ "—" +firstJobDetail);
        }else if(!TextUtils.isEmpty(firstJob)) {
            tvJobName.setText(firstJob);
        }else {
            tvJobName.setText("");
        }

        firstState=SPUtil.getEmotionState();
        mState=firstState;
        // Codes outside 0 to 8 leave the emotion label as the layout defines it.
        switch (firstState){
            case 0:
                emotionContent.setText("保密");
                break;
            case 1:
                emotionContent.setText("母胎solo");
                break;
            case 2:
                emotionContent.setText("今日等撩");
                break;
            case 3:
                emotionContent.setText("享受狗生");
                break;
            case 4:
                emotionContent.setText("怦然心动");
                break;
            case 5:
                emotionContent.setText("鱼塘被承包");
                break;
            case 6:
                emotionContent.setText("稳定甜蜜");
                break;
            case 7:
                emotionContent.setText("一言难尽");
                break;
            case 8:
                emotionContent.setText("习惯失恋");
                break;

        }
    }
    @OnClick({R.id.change_bg_image, R.id.head_layout, R.id.ivMyHomePageBack,R.id.llUserActivityAddress,
            R.id.llUserActivityBirthday  ,R.id.llUserActivityNickName      , R.id.rlUserActivitySignature,R.id.job_layout,
            R.id.school_layout,R.id.sex_layout,R.id.emotion_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_bg_image:
                selectImage();
                break;
            case R.id.head_layout:
                getIntent(ChangeHeadAct.class);
                break;
            case R.id.ivMyHomePageBack:
                onBackPressedSupport();
                break;
            case R.id.llUserActivityAddress:
                showPickerViewCity();
                break;
            case R.id.llUserActivityBirthday:
                // The date picker is built once in initView and reused on every tap.
                mStartDatePickerView.show();
                break;
            case R.id.llUserActivityNickName:
                // The current label text is passed to the editing screen as its starting value.
                getIntent(ChangeNameAct.class, mTvUserActivityNickName.getText().toString());
                break;
            case R.id.rlUserActivitySignature:
                getIntent(UserUpdateSignatureActivity.class, mTvUserActivitySignatureEdit.getText().toString());
                break;
            case R.id.job_layout:
                getIntent(SelectJobAct.class);
                break;
                // The label is split on the same "—" separator initInfo and onEvent use to join
                // school, major and the four-digit year. Three parts map to school, major and
                // year. Two parts are school and major, or school and year when no major is set.
                case R.id.school_layout:
                    Intent intent= new Intent();
                      String str= tvSchoolName.getText().toString();
                    if(str.contains("—")){
                        String[] xz = str.split("—");
                        if(xz.length>2){
                            intent.putExtra("sName",xz[0]);
                            intent.putExtra("mName",xz[1]);
                            intent.putExtra("sTime",xz[2]);
                        }else{
                            intent.putExtra("sName",xz[0]);
                            if(TextUtils.isEmpty(majorName)){
                                intent.putExtra("sTime",xz[1]);
                            }else{
                                intent.putExtra("mName",xz[1]);
                            }
                        }
                    }else{
                        intent.putExtra("sName",str);
                    }
                intent.setClass(EditInfoAct.this,ChangeSchoolAct.class);
                    startActivity(intent);
                break;
                // Choosing 男 or 女 only changes the label text; sex is read back from the label in
                // onBackPressedSupport. The bottom item does nothing, and the listener is set
                // again on every tap.
                case R.id.sex_layout:
                    mUpdateBgImagePop.showAtLocation(sexTv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    mUpdateBgImagePop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                        @Override
                        public void setOnTopItemClick(View view) {
                            sexTv.setText("男");
                        }
                        @Override
                        public void setOnCenterItemClick(View view) {
                            sexTv.setText("女");
                        }

                        @Override
                        public void setOnBottomItemClick(View view) {
                        }
                    });
                break;
                case R.id.emotion_layout:
                    // The callback's second parameter shadows the field, so the field is assigned
                    // through EditInfoAct.this; the state code is kept for the back-press
                    // comparison and the label text is shown at once.
                    new DialogEmotion(mContext).setOnCallBack((smuil, mState) -> {
                        EditInfoAct.this.mState = mState;
                        selectEmotion = smuil;
                        emotionContent.setText(selectEmotion);
                    });
                break;
        }
    }
    /**
     * Runs on the main thread, so views are set directly; each code casts its data to String and
     * updates the working field and label it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case 5:
                    mTvUserActivityNickName.setText((String) event.getData());
                    break;
                case 6:
                    mTvUserActivitySignatureEdit.setText((String) event.getData());
                    break;
                case 17:
                    try {
                        String urlBg = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), (String) event.getData(), Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(urlBg)).placeholder(R.mipmap.head_default).into(mCivUserActivityHead);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // A new industry clears the detail, so an earlier detail is neither shown nor
                    // sent with the new industry.
                    jobDetail="";
                    job= (String) event.getData();
                    tvJobName.setText(job);
                    break;
                case 34:
                    jobDetail= (String) event.getData();
                    // Assumes job is already set; the label becomes "industry—detail".
                    tvJobName.setText(job+"—"+jobDetail);
                    break;
                case 36:
                    // A new school resets the label to the school alone, while majorName and
                    // schoolTime keep their values until events 38 and 39 replace them.
                    schoolName= (String) event.getData();
                    tvSchoolName.setText(schoolName);
                    break;
                case 38:
                    majorName= (String) event.getData();
                    if(!TextUtils.isEmpty(majorName)){
                        // An empty major leaves the label unchanged even though majorName is
                        // cleared.
                        tvSchoolName.setText(schoolName+"—"+majorName);
                    }
                    break;
                case 39:
                    schoolTime= (String) event.getData();
                    if ( ! TextUtils.isEmpty(schoolTime)) {
                        if(!TextUtils.isEmpty(majorName)){
                            // Like initInfo, the label shows only the first four characters of the
                            // enrollment time, while the full string is kept in schoolTime for the
                            // request.
                            tvSchoolName.setText(schoolName+ "—" +majorName+ "—" +schoolTime.substring(0,4));
                        }else{
                            tvSchoolName.setText(schoolName+ "—" +schoolTime.substring(0,4));
                        }
                    }
                    break;

            }
        }
    }
    @Override
    public void showUpdateInfo(SmsCode message) {
        mLoadDialog.dismissLoading();
        if (message.getCode() == 200) {
            try {
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mOssUrl, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.drawable.picture_default).into(ivMyHomePageBg);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            SPUtil.setBgImg(mOssUrl);
            EventBusUtil.sendEvent(new Event<>(18, mOssUrl));
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if(TextUtils.equals(sexTv.getText().toString(),"男")){
            sex=1;
        }
        if(TextUtils.equals(sexTv.getText().toString(),"女")){
            sex=2;
        }
        // Only the sex/emotion request runs without showing the loading dialog; job and school
        // each show it before their requests.
        if(sex!=firstSex||mState!=firstState){
            EditSexEmotionRequest sexEmotionRequest= new EditSexEmotionRequest(sex,mState);
            mPresenter.updateSexEmotion(sexEmotionRequest);
        }
        if(!TextUtils.equals(job,firstJob)||!TextUtils.equals(jobDetail,firstJobDetail)){
            mLoadDialog.showLoading();
            EditJobRequest jobRequest= new EditJobRequest(job,jobDetail);
            mPresenter.getUpdataJob(SPUtil.getToken(),jobRequest);
        }
        if(!TextUtils.equals(schoolName,firstSchool)||!TextUtils.equals(majorName,firstMajor)||!TextUtils.equals(schoolTime,firstEnrollmenttime)){
            mLoadDialog.showLoading();
            EditSchoolRequest schoolRequest= new EditSchoolRequest(schoolName,majorName,schoolTime);
            mPresenter.getUpdataSchool(SPUtil.getToken(),schoolRequest);
        }
    }
    @Override
    public void showSexEmotion(SmsCode message) {
        mLoadDialog.dismissLoading();
        if (message.getCode() == 200) {
            if(mState!=firstState){
                SPUtil.setEmotionState(mState);
                EventBusUtil.sendEvent(new Event<>(16));
            }
            if(sex!=firstSex){
                SPUtil.setSex(sex);
                EventBusUtil.sendEvent(new Event<>(7, sex));
            }
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }
    @Override
    public void showUpdataAddress(SmsCode message) {
        mLoadDialog.dismissLoading();
        if (message.getCode() == 200) {
            ToastUitl.showToastImg("修改成功", "toast_success");
            // The label joins province and city unless the province is empty or equal to the city,
            // so a province and city both named "X" show just "X". Event 9 carries the final label
            // text.
            if(!TextUtils.isEmpty(mProvince)&&!TextUtils.equals(mProvince,mCity)){
                mTvUserActivityAddress.setText(mProvince+"—"+mCity);
            }else{
                mTvUserActivityAddress.setText(mCity);
            }
            SPUtil.setProvince(mProvince);
            SPUtil.setCity(mCity);
            EventBusUtil.sendEvent(new Event<>(9, mTvUserActivityAddress.getText().toString()));
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }
    @Override
    public void showUpdataJob(SmsCode message) {
        mLoadDialog.dismissLoading();
        if (message.getCode() == 200) {
            SPUtil.setIndustry(job);
            SPUtil.setIndustryDetail(jobDetail);
            if(!TextUtils.isEmpty(jobDetail)){
                if(TextUtils.equals("其他",jobDetail)){
                    EventBusUtil.sendEvent(new Event<>(35, job));
                }else{
                    EventBusUtil.sendEvent(new Event<>(35, jobDetail));
                }
            }else{
                EventBusUtil.sendEvent(new Event<>(35, job));
            }
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }
    @Override
    public void showUpdataSchool(SmsCode message) {
        mLoadDialog.dismissLoading();
        if (message.getCode() == 200) {
            if(!TextUtils.equals(schoolName,firstSchool)){
                SPUtil.setSchool(schoolName);
                EventBusUtil.sendEvent(new Event<>(40, schoolName));
            }
            if(!TextUtils.equals(majorName,firstMajor)){
                SPUtil.setMajor(majorName);
            }
            if(!TextUtils.equals(schoolTime,firstEnrollmenttime)){
                SPUtil.setEnrollmenttime(schoolTime);
            }
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }
    @Override
    public void showUpdatabirthday(SmsCode message) {
        mLoadDialog.dismissLoading();
        if (message.getCode() == 200) {
            ToastUitl.showToastImg("修改成功", "toast_success");
            SPUtil.setConstellation(xingzuo);
            SPUtil.setBirthday(bir);
            EventBusUtil.sendEvent(new Event<>(8, xingzuo));
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }
    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            ToastUitl.showToastImg("", "toast_network");
        } else if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }
    /**
     * Builds the birthday picker: it opens on 1999-01-01 and ranges from 1970-01-01 to the current
     * time. If a parse fails, that calendar stays at the current time.
     */
    private void initStartTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        try {
            selectedDate.setTime(DateTimeHelper.parseStringToDate("1999-01-01"));
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label changes and the request is sent as soon as a date is confirmed; on a
                // failed response the label keeps the new value while SPUtil keeps the old one.
                EditInfoAct.this.mDate = date;
                bir = DateTimeHelper.formatToString(EditInfoAct.this.mDate, "yyyy-MM-dd");
                xingzuo = getConstellations(DateTimeHelper.formatToString(EditInfoAct.this.mDate, "yyyy-MM-dd"));
                mTvUserActivityBirthday.setText(xingzuo + "—" + bir);
                mLoadDialog.showLoading();
                // Only the birthday slot of the request is filled; the other three are null.
                EditNickSignBirLabelRequest labelRequest = new EditNickSignBirLabelRequest(null, null, bir, null);
                mPresenter.getUpdatabirthday(SPUtil.getToken(), labelRequest);
            }

        }).setDecorView((RelativeLayout) findViewById(R.id.main)).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)//是否显示标签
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

    /**
     * Expects "yyyy-MM-dd" with month 1 to 12. "1999-01-19" gives month index 0 and cutoff 20; 19
     * < 20 returns constellations[0][0], 摩羯座, while "1999-01-20" returns 水瓶座.
     */
    public String getConstellations(String time) {
        String[] months = time.split("-");
        int n = date[Integer.parseInt(months[1]) - 1];
        if (Integer.parseInt(months[2]) < n) {//日期早于该月的星座分界日则取前一个星座
            return constellations[Integer.parseInt(months[1]) - 1][0];
        } else {
            return constellations[Integer.parseInt(months[1]) - 1][1];
        }
    }

    /**
     * Reads province.json from assets and fills the three parallel lists; if parsing fails, all
     * three stay empty and the address picker has no rows.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市


                ArrayList<String> city_AreaList = new ArrayList<>();

                // Areas are copied into a new list per city, so the picker data does not hold the
                // bean's own list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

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
     * Converts each JSON array element to a JsonBean with Gson; any exception stops the loop and
     * returns the beans parsed up to that point, or an empty list.
     */
    private ArrayList<JsonBean> parseData(String result) {
        //Gson 解析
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

    /**
     * Builds a new options picker on every tap. The confirm callback takes the province and city
     * at the chosen indices, using "" when the lists are empty, stores them in mProvince and mCity
     * for showUpdataAddress, and sends the address request with an empty third value.
     */
    private void showPickerViewCity() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditInfoAct.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";

                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    String str2 = options3Items.get(options1).get(options2).get(options3);

                }

                EditInfoAct.this.mProvince = province;
                EditInfoAct.this.mCity = city;
                mLoadDialog.showLoading();
                EditAddressRequest addressRequest = new EditAddressRequest(mProvince, mCity, "");
                mPresenter.getUpdataAddress(SPUtil.getToken(), addressRequest);
            }

        }).setDecorView((RelativeLayout) findViewById(R.id.main)).setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setTextColorCenter(getResources().getColor(R.color.c_1D1D1D))
                .setCancelColor(getResources().getColor(R.color.c_666666))
                .setSubmitColor(getResources().getColor(R.color.c_1D1D1D))
                .setTitleSize(13)
                .setSubCalSize(13)
                .setContentTextSize(15)
                .setTextColorOut(getResources().getColor(R.color.c_999999))
                .setLineSpacingMultiplier(2.3f)
                .build();
        // Only provinces and cities are given to the picker, so it shows two wheels.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Asks for storage permission, then for camera permission, and opens the single-image selector
     * with the camera option only when both are granted; a denial at either step does nothing.
     */
    private void selectImage() {
        PermissionUtils.getInstance().readAndWrite(EditInfoAct.this, (storageGranted) -> {
            if (storageGranted) {
                PermissionUtils.getInstance().camera(EditInfoAct.this, (cameraGranted) -> {
                    if (cameraGranted) {
                        MultiImageSelector.create()
                                .showCamera(true)
                                .single()
                                .start(EditInfoAct.this, REQUEST_IMAGE);
                    }
                });
            }
        });
    }
    /**
     * Crops into the same uCrop.jpg in the external cache dir, overwritten on each run, starting
     * at a 1:1 ratio with free-style cropping allowed.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        options.setToolbarColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setAllowedGestures(1, 2, 3);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                //  设置图片选择结果
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // In single mode only the first selected path is used.
                Uri uri = Uri.fromFile(new File(paths.get(0)));
                startCrop(uri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri output = UCrop.getOutput(data);
                String filePath = FileUtils.getPath(mContext, output);
                // 大小单位为 MB
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(filePath, 3);
                // With unit 3 the size is in MB, so a cropped file over 5 MB is rejected before
                // any upload.
                if (fileOrFilesSize > 5) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    return;
                }
                mLoadDialog.showLoading();
                OSSUtils.upImage(1, new FilePaths.FilePathsBean(filePath, 1), (url, ex) -> {
                    if (!TextUtils.isEmpty(url)) {
                        this.mOssUrl = url;
                        // The presenter call is skipped once the activity is destroyed, since the
                        // upload callback can arrive after the screen has closed.
                        if(!isDestroyed()){
                            mPresenter.updateInfo(SPUtil.getToken(), new EditHeadBgRequest(null, null, this.mOssUrl));
                        }
                    } else {
                        mLoadDialog.dismissLoading();
                        ToastUitl.showToastImg( "", "toast_network");
                    }
                });
            }
        }
    }
}
