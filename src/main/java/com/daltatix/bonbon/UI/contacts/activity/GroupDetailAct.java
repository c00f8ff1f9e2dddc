/*
 * Loads a group's details from the "tid" extra through the presenter. When the answer comes back
 * with code 200 it fills the header, member count and member list. The "isTeam" extra, false when
 * absent, sets both the button text and what the button does: enter the team chat, or open
 * AddGroupAct with the tid. The QR-code and share actions read teamResult, so they do nothing
 * until the details have loaded.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.GroupDetailAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.GroupDetailContract;
import com.daltatix.bonbon.UI.contacts.presenter.GroupDetailPresenter;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 群详情: the group's avatar, name, code and members (extras "tid", "isTeam"); members enter the chat,
 * others apply to join.
 */
public class GroupDetailAct extends BaseActivity<GroupDetailPresenter> implements GroupDetailContract.View {

    CircleImageView mMineCiv;
    TextView tv_name_group;
    TextView code_group;
    TextView number;
    RecyclerView mRecycleView;
    TextView add_group;

    private String tid;
    private boolean isTeam;
    /**
     * Null until showQueryDetail gets a 200 answer; the QR and share clicks check it before use.
     */
    private TeamResult teamResult;

    @Override
    protected int getLayout() {
        return R.layout.act_group_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        isTeam = getIntent().getBooleanExtra("isTeam", false);
        add_group.setText(isTeam ? "进入群聊" : "申请加入");
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.getQueryDetail(SPUtil.getToken(), tid);
    }

    @Override
    public void showQueryDetail(BaseModel<TeamResult> result) {
        if (result.getCode() != 200) {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
            return;
        }
        teamResult = result.getData();
        tv_name_group.setText(teamResult.getName());
        code_group.setText("群聊号：" + teamResult.getTeamCode());
        // The member count fills the group_number string's format slot, e.g. a list of 12 members
        // puts 12 into that text.
        number.setText(String.format(getString(R.string.group_number), teamResult.getMemberList().size()));
        try {
            // The portrait key becomes a presigned OSS URL valid for Constants.bucket_name_TIME.
            // If signing throws, the stack trace is printed and no image is loaded, but the member
            // list below still fills.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), teamResult.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.nim_avatar_group).into(mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // The adapter is built here, after the answer, because it needs isTeam; each successful
        // answer installs a fresh one.
        GroupDetailAdapter adapter = new GroupDetailAdapter(mContext, isTeam);
        mRecycleView.setAdapter(adapter);
        adapter.addAll(teamResult.getMemberList());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_group:
                if (isTeam) {
                    SessionHelper.startTeamSession(mContext, tid);
                } else {
                    startActivity(new Intent(mContext, AddGroupAct.class).putExtra("tid", tid));
                }
                break;
            case R.id.iv_qr_code:
                // Returning before the details arrive keeps the QR screen from getting null name,
                // code and portrait.
                if (teamResult == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyQRCodeActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("tid", tid);
                intent.putExtra("headurl", teamResult.getPortrait());
                intent.putExtra("t_name", teamResult.getName());
                intent.putExtra("t_code", teamResult.getTeamCode());
                startActivity(intent);
                break;
            case R.id.iv_share:
                if (teamResult == null) {
                    return;
                }
                DialogDynamicMore dialog = new DialogDynamicMore(mContext);
                dialog.setFlag("share");
                // Share card type 8 with the group's id, name, code and portrait; the fixed string
                // asks the image service for a small 50 by 50 webp thumbnail.
                dialog.shareCard(8, teamResult.getId(), teamResult.getName(), teamResult.getTeamCode(), teamResult.getPortrait(),
                        "image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50", null);
                dialog.show();
                break;
        }
    }

    @Override
    public void showError(String msg) {
    }
}
