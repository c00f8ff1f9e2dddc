/*
 * Screen for sending a friend request to the user whose id, avatar key, nickname and signature
 * arrive as intent extras. The avatar is loaded with Glide through a presigned OSS URL. The user
 * can pick a group from a bottom popup or create a new group through a name dialog. Confirming
 * sends the request with the message, remark and chosen group id. A shared mCanHttpLoad flag lets
 * only one request run at a time; showAddGroup, showSendApply and showError set it back to true.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendSettingPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendSettingContract;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.SelectGroupPopWindow;
import com.daltatix.bonbon.View.dialog.SetNickNameDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendAct extends BaseActivity<AddFriendSettingPresenter> implements AddFriendSettingContract.View {
    @BindView(R.id.add_friend)
    RelativeLayout addFriend;
    @BindView(R.id.mine_civ)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.msg)
    EditText msg;

    @BindView(R.id.group)
    TextView group;

    @BindView(R.id.et_remarks)
    EditText remarks;

    /**
     * Stays null until the user picks a group, and is sent as-is in the request. It is also passed
     * to the popup's httpLoad each time the popup opens or reloads.
     */
    private String mGroupId;
    private String mGroupName = "";
    /**
     * Set false just before a send-apply or add-group request. While it is false, taps on confirm
     * or in the name dialog do nothing.
     */
    private boolean mCanHttpLoad = true;
    private String userId;
    private SelectGroupPopWindow mSelectGroupPopWindow;
    private SetNickNameDialog mAddGroupNameDialog;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_add_friend;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        String avatar = getIntent().getStringExtra("head");
        String nick_name = getIntent().getStringExtra("name");
        String signature = getIntent().getStringExtra("sig");

        try {
            // Presigns with bucket index 0 and the constant expiry. On ClientException only the
            // stack trace is printed: the avatar is not loaded, but the name and signature below
            // are still set.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), avatar, Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default).into(headImg);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        mName.setText(nick_name);
        info.setText(signature);
        // The popup and the name dialog are built once here and reused each time the user opens
        // them.
        mSelectGroupPopWindow = new SelectGroupPopWindow(AddFriendAct.this);
        mAddGroupNameDialog = new SetNickNameDialog(mContext, "分组名", "通过分组给好友进行分类", 16, false, false);
    }

    @OnClick({R.id.back,R.id.group, R.id.mine_civ, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.group:
                getGroup();
                break;
            case R.id.mine_civ:
                getIntent(UserIndexAct.class, userId);
                break;
            case R.id.sure:
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    String s = msg.getText().toString();
                    // The loading dialog is shown before the request. The presenter answers
                    // through showSendApply or showError, and both of these dismiss the loading
                    // dialog and clear the guard.
                    SendApply bean = new SendApply(userId, s, remarks.getText().toString(),"",mGroupId,2);
                    mLoadDialog.showLoading();
                    mPresenter.getSendApply(SPUtil.getToken(), bean);
                }
                break;
        }
    }



    public void getGroup() {
        // The popup reloads its data and a new listener is installed on every open, replacing the
        // previous one.
        mSelectGroupPopWindow.httpLoad(mGroupId);
        mSelectGroupPopWindow.showAtLocation(addFriend, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mSelectGroupPopWindow.setOnItemClickListener(new SelectGroupPopWindow.OnItemClickListener() {
            @Override
            public void addGroup() {
                //添加分组的弹窗
                mAddGroupNameDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                    @Override
                    public void sure(String content) {
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            mPresenter.getAddGroup(SPUtil.getToken(), content);
                        }
                    }

                    @Override
                    public void show() {
                        mSelectGroupPopWindow.setTransparent(true);
                    }

                    @Override
                    public void dismiss() {
                        mSelectGroupPopWindow.setTransparent(false);
                    }
                });
                mAddGroupNameDialog.show();
            }

            @Override
            public void sure(String groupId,String groupName) {
                // An empty group id is ignored, so the previous choice and label stay.
                if (!TextUtils.isEmpty(groupId)) {
                    mGroupName = groupName;
                    mGroupId = groupId;
                    group.setText(mGroupName);
                }
            }
        });
    }

    @Override
    public void showAddGroup(SmsCode bean) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (bean.getCode() == 200) {
            // On success the popup reloads so the new group appears; the current selection is not
            // changed.
            mSelectGroupPopWindow.httpLoad(mGroupId);
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showUpdate(SmsCode bean) {

    }

    @Override
    public void showSendApply(SmsCode bean) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (bean.getCode() ==200) {
            finish();
            ToastUitl.showToastImg(bean.getMsg(), "toast_success");
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Clearing the guard lets the user retry after any error. Only messages containing
        // "timeout" show a toast.
        mCanHttpLoad = true;
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
