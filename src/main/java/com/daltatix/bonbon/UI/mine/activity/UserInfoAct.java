/*
 * Shows a user's profile from a serialized UserInfo.UserVo passed in the intent extra "bean".
 * initEventAndData hands that bean to initInfo, which fills each row and hides any row, together
 * with its divider line where it has one, when its data is empty. The portrait is loaded through
 * Glide from an OSS presigned URL. The tag list is read once from SPUtil as JSON, cleared at once,
 * and shown by initRecycle in a FlowLayout. The bound view fields must already be set before
 * initInfo runs, since it writes to them directly.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAct extends SimpleActivity {
    /**
     * Stays null until initRecycle builds it; initInfo calls notifyDataSetChanged only after
     * initRecycle has assigned it, so that order must be kept.
     */
    private FlowLayoutAdapter flowLayoutAdapter;

    @BindView(R.id.head_image)
    RoundCornerImageView headImage;
    //昵称
    @BindView(R.id.tvUserActivityNickName)
    TextView mTvUserActivityNickName;
    //个人介绍
    @BindView(R.id.tvUserActivitySignatureEdit)
    TextView mTvUserActivitySignatureEdit;
    //生日
    @BindView(R.id.llUserActivityBirthday)
    LinearLayout llUserActivityBirthday;
    @BindView(R.id.tvUserActivityBirthday)
    TextView mTvUserActivityBirthday;
    //BonBon
    @BindView(R.id.tvUserActivityBonBon)
    TextView mTvUserActivityBonBon;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    //城市
    @BindView(R.id.llUserActivityAddress)
    LinearLayout llUserActivityAddress;
    @BindView(R.id.tvUserActivityAddress)
    TextView mTvUserActivityAddress;

    @BindView(R.id.school_layout)
    LinearLayout school_layout;
    @BindView(R.id.school_name)
    TextView schoolName;

    @BindView(R.id.job_layout)
    LinearLayout job_layout;
    @BindView(R.id.job_name)
    TextView jobName;

    @BindView(R.id.emotion_layout)
    LinearLayout emotion_layout;
    @BindView(R.id.emotion_content)
    TextView emotionContent;

    @BindView(R.id.label_layout)
    RelativeLayout labelLayout;
    //标签列表
    @BindView(R.id.rvMyHomePageLabel)
    FlowLayout mRvMyHomePageLabel;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;

    @Override
    protected void initEventAndData() {
        // A missing or differently typed extra gives null here, and initInfo then returns without
        // touching any view.
        UserInfo.UserVo bean = (UserInfo.UserVo) getIntent().getSerializableExtra("bean");
        StatusUtils.overlayMode(mContext, true);
        initInfo(bean);
    }

    @OnClick({R.id.ivMyHomePageBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMyHomePageBack:
                // The back icon is the only view routed to this handler.
                onBackPressedSupport();
                break;
        }
    }

    /**
     * 设置用户信息
     */
    public void initInfo(UserInfo.UserVo userVo) {
        if (userVo == null) {
            return;
        }
        try {
            // The URL is signed for bucket index 0 and the portrait key, valid for
            // Constants.bucket_name_TIME; on ClientException Glide is never called, so headImage
            // keeps its layout content, while the remaining rows are still filled.
            String presignedImg = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userVo.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(presignedImg)).placeholder(R.mipmap.head_default).into(headImage);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        //昵称
        mTvUserActivityNickName.setText(userVo.getNickname());

        //个人介绍
        if (!TextUtils.isEmpty(userVo.getSignature())) {
            mTvUserActivitySignatureEdit.setVisibility(View.VISIBLE);
            mTvUserActivitySignatureEdit.setText(userVo.getSignature());
        } else {
            mTvUserActivitySignatureEdit.setVisibility(View.GONE);
        }

        //BonBon
        mTvUserActivityBonBon.setText(userVo.getBonCode());

        // Only 1 and 2 are mapped; any other value leaves sexTv with whatever text the layout gave
        // it.
        if (userVo.getSex() == 1) {
            sexTv.setText("男");
        } else if (userVo.getSex() == 2) {
            sexTv.setText("女");
        }
        //生日
        if (!TextUtils.isEmpty(userVo.getConstellation())) {
            // The birthday row shows the constellation string, and the whole row plus line1 is
            // hidden when it is empty.
            mTvUserActivityBirthday.setText(userVo.getConstellation());
        } else {
            llUserActivityBirthday.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        //城市
        String address = (userVo.getProvince() == null || (userVo.getProvince()).equals(userVo.getCity()) ? "" : userVo.getProvince()) + (userVo.getCity() == null ? "" : userVo.getCity());
        if (!TextUtils.isEmpty(address)) {
            mTvUserActivityAddress.setText(address);
        } else {
            llUserActivityAddress.setVisibility(View.GONE);
        }

        //学校
        if (TextUtils.isEmpty(userVo.getSchool())) {
            school_layout.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            // Built as school, then "-major", then "-" plus the first four characters of
            // enrollment time, so "A", "B", "2018-09-01" gives "A-B-2018"; empty parts are
            // skipped.
            schoolName.setText(userVo.getSchool() + (TextUtils.isEmpty(userVo.getMajor()) ? "" : "-" + userVo.getMajor()) + (TextUtils.isEmpty(userVo.getEnrollmentTime()) ? "" : "-" + (userVo.getEnrollmentTime()).substring(0, 4)));
        }


        //行业
        String industry = "";
        // Detail is appended only when industry itself is present: "I"+"D" gives "I-D", "I" alone
        // gives "I", and a detail without an industry leaves the string empty, hiding the row and
        // line3.
        if (!TextUtils.isEmpty(userVo.getIndustry()) && !TextUtils.isEmpty(userVo.getIndustryDetail())) {
            industry = userVo.getIndustry() + "-" + userVo.getIndustryDetail();
        } else if (!TextUtils.isEmpty(userVo.getIndustry())) {
            industry = userVo.getIndustry();
        }
        if (TextUtils.isEmpty(industry)) {
            job_layout.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else {
            jobName.setText(industry);
        }
        // State 0 shows "保密"; every other value hides the emotion row.
        if (userVo.getEmotionState() == 0) {
            emotionContent.setText("保密");
        } else {
            emotion_layout.setVisibility(View.GONE);
        }

        // The stored list is consumed: it is cleared right after reading, so a second open of this
        // screen finds no tags unless something stores them again first.
        String labelListStr = SPUtil.getString("labelList");
        SPUtil.putString("labelList", "");

        Gson gson = new Gson();
        // A null result hides the tag section and line4; a JSON "[]" still gives a non-null empty
        // list, so the section stays visible with no tags.
        List<UserInfo.Label> lbList = gson.fromJson(labelListStr, new TypeToken<ArrayList<UserInfo.Label>>() {
        }.getType());
        //标签
        if (lbList != null) {
            labelLayout.setVisibility(View.VISIBLE);
            initRecycle(lbList);
            flowLayoutAdapter.notifyDataSetChanged();
        } else {
            labelLayout.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter over the given labels each call and attaches it to the flow layout; the
     * six drawables are the background choices for each tag.
     */
    private void initRecycle(List<UserInfo.Label> mLabels) {
        List<Integer> list = new ArrayList<>();
        list.clear();
        list.add(R.drawable.border_label_bg1);
        list.add(R.drawable.border_label_bg2);
        list.add(R.drawable.border_label_bg3);
        list.add(R.drawable.border_label_bg4);
        list.add(R.drawable.border_label_bg5);
        list.add(R.drawable.border_label_bg6);
        flowLayoutAdapter = new FlowLayoutAdapter<UserInfo.Label>(mLabels) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, UserInfo.Label data) {
                UserInfo.Label label = data;
                TextView tv_label = (TextView) holder.getView(R.id.text);
                tv_label.setText(label.getName());
                // The index falls in 0 to 5 and is drawn again on every bind, so one tag can
                // change color when it is rebound.
                int random = (int) (Math.random() * list.size());
                tv_label.setBackgroundResource(list.get(random));
            }

            @Override
            public int getItemLayoutID(int position, UserInfo.Label data) {
                return R.layout.layout_item_lable;
            }

            // Tag clicks are ignored.
            @Override
            public void onItemClick(View view, int position, UserInfo.Label data) {

            }
        };
        mRvMyHomePageLabel.setAdapter(flowLayoutAdapter);
    }


    @Override
    protected int getLayout() {
        return R.layout.act_user_info;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to the PermissionUtils singleton after the base class handles
        // them.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
