/*
 * Shows a person whose friend application is being handled, lets the user give them a remark and a
 * group, and saves both through the presenter. initView reads the applicant's id, avatar key, name
 * and signature from the launching Intent. It also builds the group pop-up and the new-group
 * dialog once, so getGroup only reuses them. The mCanHttpLoad flag is shared by the save request
 * and the add-group request: each sets it false before calling the presenter, and showUpdate,
 * showAddGroup and showError set it back, so one request runs at a time. A successful save posts
 * EventFenzu(true) on EventBus and closes the screen.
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
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.model.Updatafriend;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendSettingAct extends BaseActivity<AddFriendSettingPresenter> implements AddFriendSettingContract.View {
    @BindView(R.id.add_friend_setting)
    RelativeLayout addFriendSetting;
    @BindView(R.id.mine_civ)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.et_remarks)
    EditText remarks;
    @BindView(R.id.group)
    TextView group;
    /**
     * Both stay unset until the pop-up's sure callback reports a non-empty id. mGroupName starts
     * empty so the sure button can tell whether a group was chosen.
     */
    private String mGroupId;
    private String mGroupName = "";

    private SelectGroupPopWindow mSelectGroupPopWindow;
    private SetNickNameDialog mAddGroupNameDialog;
    /**
     * Guards against double submission. It is cleared before a request starts and restored only in
     * the result and error callbacks.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Taken from the "applyId" extra. It becomes the only entry of the id list sent on save, and
     * it is passed on when the avatar is tapped.
     */
    private String applyId;

    @Override
    protected int getLayout() {
        return R.layout.act_new_friend_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // All four extras come from the launching Intent, and none of them is checked for null
        // here.
        applyId = getIntent().getStringExtra("applyId");
        String head = getIntent().getStringExtra("head");
        String name = getIntent().getStringExtra("name");
        String sig = getIntent().getStringExtra("sig");
        try {
            // The head extra is an object key, not a URL. It is signed against bucket 0 with the
            // expiry from Constants. A ClientException from signing skips the image load entirely
            // and is only printed.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), head, Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(headImg);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        mName.setText(name);
        info.setText(sig);
        mSelectGroupPopWindow = new SelectGroupPopWindow(this);
        // Built once and shown each time the user adds a group. Its listener is replaced on every
        // addGroup call.
        mAddGroupNameDialog = new SetNickNameDialog(mContext, "分组名", "通过分组给好友进行分类", 16, false, false);
    }

    @OnClick({R.id.back, R.id.group, R.id.mine_civ, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.group:
                getGroup();
                break;
            case R.id.mine_civ:
                getIntent(UserIndexAct.class, applyId);
                break;
            case R.id.sure:
                // When neither a remark nor a group was given, nothing is sent and the screen just
                // closes, so the flag is not restored on that path. For example, an empty remark
                // with a chosen group still sends the update, with the remark as an empty string.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    List<String> ids = new ArrayList<>();
                    ids.add(applyId);
                    if (!TextUtils.isEmpty(remarks.getText().toString()) || !TextUtils.isEmpty(mGroupName)) {
                        // mGroupId is null when no group was picked, so a save with only a remark
                        // sends a null group id.
                        mPresenter.getUpdate(SPUtil.getToken(), new Updatafriend(ids, remarks.getText().toString(), mGroupId));
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    public void getGroup() {
        // Reloads the list with the current id on each opening so the pop-up can show the
        // selection. The pop-up is anchored to the root layout at bottom centre.
        mSelectGroupPopWindow.httpLoad(mGroupId);
        mSelectGroupPopWindow.showAtLocation(addFriendSetting, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Set again on every opening, replacing the previous listener.
        mSelectGroupPopWindow.setOnItemClickListener(new SelectGroupPopWindow.OnItemClickListener() {
            @Override
            public void addGroup() {
                // Registered again on each add. show and dismiss toggle the pop-up's transparency
                // while the dialog sits on top of it.
                mAddGroupNameDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                    @Override
                    public void sure(String text) {
                        // Shares the single request flag with save, so a new group cannot be
                        // created while an update is in flight, and the reverse.
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            mPresenter.getAddGroup(SPUtil.getToken(), text);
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
            public void sure(String id, String name) {
                // An empty id is ignored, which leaves the previous choice and its label in place.
                if (!TextUtils.isEmpty(id)) {
                    mGroupName = name;
                    mGroupId = id;
                    group.setText(mGroupName);
                }
            }
        });
    }

    @Override
    public void showSendApply(SmsCode message) {

    }

    @Override
    public void showUpdate(SmsCode message) {
        // The flag is restored on any result, so a failed save can be retried. Only code 200
        // counts as success.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (message.getCode() == 200) {
            // Posted before finish so subscribers are notified of the change.
            EventBus.getDefault().post(new EventFenzu(true));
            finish();
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showAddGroup(SmsCode message) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (message.getCode() == 200) {
            // After a group is created, the pop-up list is reloaded with the current selection so
            // the new group appears in it.
            mSelectGroupPopWindow.httpLoad(mGroupId);
        } else {
            ToastUitl.showToastImg(message.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // Any error re-enables requests, but only messages containing "timeout" produce a toast.
        // Other errors, and a null message, pass silently.
        if (errorMsg != null) {
            if (errorMsg.contains("timeout")) {
                ToastUitl.showToastImg("","toast_unknown");
            }
        }
    }
}
