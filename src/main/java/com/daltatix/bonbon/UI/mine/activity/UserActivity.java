/*
 * Shows the signed-in user's profile and lets the user edit avatar, nickname, signature, birthday
 * and region. On start it asks the presenter for the profile, keyed by accid or else phone. The
 * presenter answers through the show* callbacks, which fill the views, cache values in SPUtil and
 * set mIsRefresh after a successful edit. Nickname, region and date-picker edits call the
 * presenter directly. Signature, birthday and avatar go through child activities and come back in
 * onActivityResult. The avatar path runs camera or gallery, then crop, then OSS upload, then
 * UpdateHead, and the back handler reports whether anything changed.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.UserUpdateHelper;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.JsonBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.model.UpdataInfo;
import com.daltatix.bonbon.Model.model.UseData;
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
import com.daltatix.bonbon.Util.photo.UriUtil;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.View.dialog.SetNickNameDialog;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;

/**
 * View side of UserContract; mPresenter is injected by initInject before initView runs, and every
 * presenter request is paired with mLoadDialog.showLoading, which the matching show* or showError
 * callback dismisses.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.civUserActivityHead)             CircleImageView mCivUserActivityHead ;
    @BindView(R.id.tvUserActivityNickName)          TextView mTvUserActivityNickName;
    @BindView(R.id.tvUserActivityBirthday)          TextView mTvUserActivityBirthday;
    @BindView(R.id.tvUserActivityAddress)          TextView mTvUserActivityAddress;
    @BindView(R.id.tvUserActivityBonBon)            TextView mTvUserActivityBonBon;
    @BindView(R.id.llUserActivity)                   LinearLayout mLlUserActivity;
    @BindView(R.id.tvUserActivitySignatureEdit)     TextView mTvUserActivitySignatureEdit;
    @BindView(R.id.ivNoContentImage)                ImageView mIvNoContentImage;
    @BindView(R.id.rlNoContent)                     RelativeLayout mLlNoContent;
    @BindView(R.id.tvNoContentTips)                 TextView mTvNoContentTips;
    private MinePopWindow mUpdateHeadPop;
    private SetNickNameDialog mSetNickNameDialog;
    private TimePickerView mStartDatePickerView;
    private Date mDate;
    /**
     * Three lists filled by initJsonData and kept index-aligned: province i in options1Items has
     * its city names at options2Items.get(i) and the areas of city c at
     * options3Items.get(i).get(c).
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds exactly one entry, the portrait value from the last loaded profile, handed to the
     * image previewer from the avatar popup.
     */
    private ArrayList<String> mHeadList = new ArrayList<>();
    private String mNickName;
    /**
     * Local path of the last cropped avatar; set in onActivityResult and read again by
     * showUpdateHead after the server accepts the upload.
     */
    private String mPath;
    /**
     * Request codes for the signature and birthday child screens, matched in onActivityResult.
     */
    private static final int CHANGE_SINGIN = 1098;
    private static final int CHANGE_BIRTHDAY = 1099;
    /**
     * Region chosen in the picker, kept so showUpdataAddress can show it once the server confirms.
     */
    private String mCity;
    private String mProvince;
    private Intent mIntent;
    /**
     * Constellation from the loaded profile, passed on to the birthday screen.
     */
    private String xingzuo;
    private String mProduction;
    /**
     * Set by each successful update callback; read on back to tell the caller to reload.
     */
    private boolean mIsRefresh;


    @Override
    protected void initInject() {
        // Must run before initView so mPresenter is set when getUseInfo is first called.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }


    @Override
    protected void initView() {
        // The no-content panel is shown blank so it hides the empty form until showUserInfo
        // succeeds (it is hidden then) or showError turns it into the offline notice.
        setToolBar("我的信息");
        mIvNoContentImage.setImageBitmap(null);
        mTvNoContentTips.setText("");
        mLlNoContent.setVisibility(View.VISIBLE);
        mUpdateHeadPop = new MinePopWindow(mContext, "拍照", "选择照片", "查看大图",false);
        mSetNickNameDialog = new SetNickNameDialog(this, "昵称", "输入你的昵称，昵称不能为空",12,true, false);
        // Picker and region data are built up front so the click handlers can use them without
        // further checks.
        initStartTimePicker();
        initJsonData();
        mLoadDialog.showLoading();
        // accid is preferred as the lookup key; the phone number is used only when accid is empty,
        // and showUpdateHead repeats the same choice.
        if (!SPUtil.getAccid().isEmpty()){
            mPresenter.getUseInfo(SPUtil.getAccid());
        } else {
            mPresenter.getUseInfo(SPUtil.getPhone());
        }
    }



    @OnClick({R.id.civUserActivityHead, R.id.llUserActivityNickName, R.id.rlUserActivitySignature, R.id.llUserActivityBirthday
            , R.id.llUserActivityCode, R.id.llUserActivityAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civUserActivityHead:
                // The listener is set again each time the popup opens: top item takes a photo,
                // center picks from the gallery, bottom previews the current portrait.
                mUpdateHeadPop.showAtLocation(mTvUserActivityNickName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mUpdateHeadPop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                    @Override
                    public void setOnTopItemClick(View view) {
                        selectImage(true);
                    }

                    @Override
                    public void setOnCenterItemClick(View view) {
                        selectImage(false);
                    }

                    @Override
                    public void setOnBottomItemClick(View view) {
                        ImageOrVideoDetailActivity.openActivity(mContext, 0, mHeadList, view);
                    }
                });
                break;
            case R.id.llUserActivityNickName:
                mSetNickNameDialog.show();
                // The dialog is prefilled with the current nickname after it is shown.
                mSetNickNameDialog.setEditTextContent(mTvUserActivityNickName.getText().toString());
                mSetNickNameDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                    @Override
                    public void sure(String content) {
                        mNickName = content;
                        mLoadDialog.showLoading();
                        // Only the nickname among the editable fields is filled; the other fields
                        // go as empty strings, with id, phone and sex taken from SPUtil.
                        UpdataInfo updataInfo = new UpdataInfo(SPUtil.getUserId(), SPUtil.getPhone(),"", mNickName, SPUtil.getSex(), "", "", "", ""
                                , "", "", "", "", "");
                        mPresenter.UpdateNickName(SPUtil.getToken(),updataInfo);
                    }

                    @Override
                    public void show() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.rlUserActivitySignature:
                // The current text is sent so the signature screen can start from it; its reply is
                // handled under CHANGE_SINGIN in onActivityResult.
                String production = mTvUserActivitySignatureEdit.getText().toString();
                mIntent = new Intent(mContext, UserUpdateSignatureActivity.class);
                mIntent.putExtra("production",production);
                startActivityForResult(mIntent,CHANGE_SINGIN);
                break;
            case R.id.llUserActivityBirthday:
                String time = mTvUserActivityBirthday.getText().toString();
                mIntent = new Intent(mContext, ChangeBirthdayActivity.class);
                mIntent.putExtra("time",time);
                mIntent.putExtra("xingzuo",xingzuo);
                // The birthday screen gets the shown date and constellation; on OK it returns
                // "time" and "xingzuo", which onActivityResult sends to the server.
                startActivityForResult(mIntent,CHANGE_BIRTHDAY);
                break;
            case R.id.llUserActivityCode:
                mIntent = new Intent(mContext, MyQRCodeActivity.class);
                mIntent.putExtra("type","1");
                startActivity(mIntent);
                break;
            case R.id.llUserActivityAddress:
                showPickerViewCity();
                break;
        }
    }

    private String mCameraPath;

    @Override
    public void showUserInfo(UserInfo userInfo) {
        mLoadDialog.dismissLoading();
        // Only code 200 fills the form; any other code just shows the server message and leaves
        // the views as they were.
        if (userInfo.getCode() == 200){
            mLlNoContent.setVisibility(View.GONE);
            //缓存用户信息
            SPUtil.setUserId(userInfo.getData().getId());
            SPUtil.setNickname(userInfo.getData().getNickname());
            SPUtil.setHeadImg(userInfo.getData().getPortrait());
            SPUtil.setMethod(userInfo.getData().getMethod());
            xingzuo = userInfo.getData().getConstellation();
            // Cleared first so the preview list never holds more than the latest portrait.
            mHeadList.clear();
            mHeadList.add(userInfo.getData().getPortrait());
            mProduction = userInfo.getData().getProduction();
            // The portrait value is turned into a presigned URL for bucket 0; if presigning
            // throws, only the avatar image is skipped and the text fields below are still filled.
            try {
                //签名链接有效期 7 天
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userInfo.getData().getPortrait(),
                        Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(mCivUserActivityHead);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            mTvUserActivityNickName.setText(userInfo.getData().getNickname());
            mTvUserActivitySignatureEdit.setText(userInfo.getData().getProduction());
            mTvUserActivityBirthday.setText(userInfo.getData().getBirthday());
            mTvUserActivityBonBon.setText(userInfo.getData().getBonCode());
            // A null province shows the city alone; otherwise the two names are joined with no
            // separator, e.g. province "P" and city "C" show "PC".
            if (userInfo.getData().getProvince() != null){
                mTvUserActivityAddress.setText(userInfo.getData().getProvince() + userInfo.getData().getCity());
            } else {
                mTvUserActivityAddress.setText(userInfo.getData().getCity());
            }
        } else {
            ToastUitl.showShort(userInfo.getMsg());
        }
    }

    @Override
    public void showUpdateNickName(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            ToastUitl.showShort("修改成功");
            mIsRefresh = true;
            mTvUserActivityNickName.setText(mNickName);
        } else {
            ToastUitl.showShort(smsCode.getMsg());
        }
    }

    @Override
    public void showUpdatabirthday(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            ToastUitl.showShort("修改成功");
            mIsRefresh = true;
        } else {
            ToastUitl.showShort(smsCode.getMsg());
        }
    }

    @Override
    public void showUpdataConstellation(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            ToastUitl.showShort("修改成功");
            mIsRefresh = true;

        } else {
            ToastUitl.showShort(smsCode.getMsg());
        }
    }

    @Override
    public void showUpdataAddress(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            ToastUitl.showShort("修改成功");
            mIsRefresh = true;
            // A province equal to the city name is shown once, e.g. province "X" and city "X" show
            // "X", while "P" and "C" show "PC".
            if (mProvince == null || mProvince.equals(mCity)){
                mTvUserActivityAddress.setText(mCity);
            } else {
                mTvUserActivityAddress.setText(mProvince + mCity);
            }
        }else {
            ToastUitl.showShort(smsCode.getMsg());
        }
    }

    @Override
    public void showUpdateHead(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            mIsRefresh = true;
            NIMClient.getService(NosService.class).upload(new File(mPath), "image/jpeg")
                    .setCallback(new RequestCallbackWrapper<String>() {
                        @Override
                        public void onResult(int code, String url, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {

                                    }
                                });
                            }
                        }
                    });
            // Reloading the profile refreshes the avatar image and mHeadList from the server
            // instead of from the local file.
            if (!SPUtil.getAccid().isEmpty()){
                mPresenter.getUseInfo(SPUtil.getAccid());
            } else {
                mPresenter.getUseInfo(SPUtil.getPhone());
            }
        } else {
            ToastUitl.showShort(smsCode.getMsg());
        }
    }


    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only two message patterns are handled: the cache-only 504 text shows the offline panel
        // and any text containing "timeout" shows a toast; other errors just close the loading
        // dialog.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        }else if (errorMsg != null && errorMsg.contains("timeout")){
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initStartTimePicker() {

        // The picker opens on today and allows 1970-01-01 through now; if parsing the start date
        // fails, rangStart keeps the current time and the range shrinks to today.
        Calendar startDate = Calendar.getInstance();

        Calendar rangStart = Calendar.getInstance();
        try {
            rangStart.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar rangEnd = Calendar.getInstance();
        // On selection the date is shown as yyyy-MM-dd and that same text is sent as the birthday
        // field of UpdataInfo, e.g. a picked date of March 5 1990 sends "1990-03-05".
        mStartDatePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mDate = date;
                mTvUserActivityBirthday.setText(DateTimeHelper.formatToString(mDate, "yyyy-MM-dd"));
                String riqi = mTvUserActivityBirthday.getText().toString();
                mLoadDialog.showLoading();
                UpdataInfo updataInfo = new UpdataInfo(SPUtil.getUserId(), SPUtil.getPhone(), "", "", SPUtil.getSex(), riqi, "", "", "", ""
                        , "", "", "", "");
                mPresenter.getUpdatabirthday(SPUtil.getToken(),updataInfo);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.main))
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")//不显示单位文字
                .isCenterLabel(false)
                .setTitleText("开始日期")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.c_1D1D1D))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.c_1D1D1D))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8F)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setRangDate(rangStart, rangEnd)
                .setDate(startDate).build();

    }


    /**
     * Reads province.json from assets and fills the three aligned option lists; every city gets an
     * area list, even an empty one, so options3Items has the same shape as options2Items.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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
     * Each array element is mapped to a JsonBean by Gson; on any exception the items parsed so far
     * are returned, so a bad or missing file gives a shorter or empty list instead of a crash.
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * A new picker is built on each call; the positions it reports index the aligned lists filled
     * by initJsonData.
     */
    private void showPickerViewCity() {//弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                String city = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2) : "";

                String district = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                String tx_city = province + city + district;

                // Only province and city are stored and sent; the district value is not part of
                // the request.
                mProvince = province;
                mCity = city;
                mLoadDialog.showLoading();
                // Province and city fill the ninth and tenth UpdataInfo arguments; the other
                // editable fields are empty strings.
                UpdataInfo updataInfo = new UpdataInfo(SPUtil.getUserId(), SPUtil.getPhone(),"", "", SPUtil.getSex(), "", "", "", mProvince
                        , mCity, "", "", "","");
                mPresenter.getUpdataAddress(SPUtil.getToken(),updataInfo);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.c_1D1D1D))
                .setTextColorCenter(getResources().getColor(R.color.c_1D1D1D)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitColor(getResources().getColor(R.color.c_1D1D1D))
                .setContentTextSize(20)
                .build();

        // Only the province and city columns are given to the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }


    private static final int REQUEST_CAMERA = 11 ;
    private static final int REQUEST_IMAGE = 22 ;

    /**
     * The camera branch needs storage permission and then camera permission, asked in turn; the
     * gallery branch needs only storage. A denial at any step does nothing.
     */
    private void selectImage(boolean isCamera){
        if (isCamera){
            PermissionUtils.getInstance().readAndWrite(mContext, isGranted -> {
                if (isGranted){
                    PermissionUtils.getInstance().camera(mContext, cameraGranted -> {
                        if (cameraGranted){
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // A fixed file in the external cache is reused for each capture; an
                            // old copy is deleted first and the path is saved for onActivityResult
                            // to crop.
                            File file = new File(getExternalCacheDir(), "uCamera.jpg");
                            if (file.exists()) {
                                file.delete();
                            }
                            mCameraPath = file.getPath();
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtil.getUri(UserActivity.this, file));
                            // The camera writes to the URI built from that file, so the
                            // REQUEST_CAMERA result is read from mCameraPath rather than from the
                            // returned Intent.
                            startActivityForResult(cameraIntent, REQUEST_CAMERA);
                        }
                    });
                }
            });

        } else {
            PermissionUtils.getInstance().readAndWrite(mContext, isGranted -> {
                if (isGranted){
                     /* 打开选择图片界面 */
                    MultiImageSelector.create()
                            .showCamera(true)
                            .single()
                            .start(UserActivity.this, REQUEST_IMAGE);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so that PermissionUtils can run the pending callbacks registered
        // in selectImage.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        // The crop output always goes to uCrop.jpg in the external cache, so each crop replaces
        // the previous one; the result comes back under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        options.setToolbarColor(Color.parseColor("#1D1D1D"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // Sets a 1:1 ratio so the crop starts square for the round avatar.
        uCrop.withAspectRatio(1,1);
        uCrop.start(UserActivity.this);
    }

    @Override
    public void onBackPressedSupport() {
        // The caller gets RESULT_OK with isRefresh only when at least one update succeeded;
        // otherwise no result is set here.
        if (mIsRefresh){
            setResult(RESULT_OK, new Intent().putExtra("isRefresh", true));
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, crop or child screen, are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA){
                //用相机返回的
                if (!mCameraPath.isEmpty()) {
                    Uri uri = Uri.fromFile(new File(mCameraPath));
                    startCrop(uri);
                }
            } else if (requestCode == REQUEST_IMAGE){
                //用相册返回的照片去调用裁剪
                ArrayList<String> images = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                Uri uri = Uri.fromFile(new File(images.get(0)));
                startCrop(uri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                //剪裁返回的照片
                final Uri resultUri = UCrop.getOutput(data);
                // The path is kept in mPath because showUpdateHead uploads the same file to
                // NosService later.
                mPath = FileUtils.getPath(mContext, resultUri);
                //大小单位为 MB
                if (FileSizeUtil.getFileOrFilesSize(mPath, 3) > 20) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                } else {
                    mLoadDialog.showLoading();
                    // An empty URL from the OSS upload counts as failure and closes the loading
                    // dialog; on success the dialog stays open until showUpdateHead.
                    OSSUtils.upImage(1, new FilePaths.FilePathsBean(mPath, 1), (url, bean) -> {
                        if (!TextUtils.isEmpty(url)) {
                            // The server request is skipped if the activity was destroyed while
                            // the upload ran.
                            if (!isDestroyed()){
                                mPresenter.UpdateHead(SPUtil.getToken(),(new UseData(SPUtil.getUserId(), SPUtil.getPhone(),url)));
                            }
                        }else {
                            mLoadDialog.dismissLoading();
                            ToastUitl.showShort(getString(R.string.oss_upload_fail_tips));
                        }
                    });
                }
            } else if (requestCode == CHANGE_SINGIN){
                // The signature screen's reply only updates the text here; no update request is
                // sent from this screen.
                String production = data.getStringExtra("production");
                mTvUserActivitySignatureEdit.setText(production);
            } else if (requestCode == CHANGE_BIRTHDAY){
                String time = data.getStringExtra("time");
                String xz = data.getStringExtra("xingzuo");
                mTvUserActivityBirthday.setText(time);
                mLoadDialog.showLoading();
                // The returned date and constellation fill the sixth and seventh UpdataInfo
                // arguments, and the reply arrives in showUpdatabirthday.
                UpdataInfo updataInfo = new UpdataInfo(SPUtil.getUserId(), SPUtil.getPhone(), "", "", SPUtil.getSex(), time, xz, "", ""
                        , "", "", "", "", "");
                mPresenter.getUpdatabirthday(SPUtil.getToken(),updataInfo);
            }
        }
    }
}
