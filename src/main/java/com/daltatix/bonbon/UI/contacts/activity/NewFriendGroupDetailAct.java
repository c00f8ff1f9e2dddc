/*
 * Shows one friend or group join request passed in through intent extras and lets the user accept
 * it, blacklist the applicant, open feedback or open the applicant's page. initView reads the
 * extras, picks friend mode or group mode from whether "flag" is empty, loads the avatar through a
 * presigned storage URL, and sets the buttons and tip text from the numeric state. Clicks send
 * requests through the presenter, which answers through showApply, showAddOrDeleteBlacklist or
 * showError. mCanHttpLoad is shared between these: a click clears it before sending a request, and
 * each of those callbacks sets it again, so a second accept or blacklist request is not sent while
 * one is pending.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.model.PassApply;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.NewFriendContract;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;
import com.daltatix.bonbon.UI.mine.activity.FeedbackAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class NewFriendGroupDetailAct extends BaseActivity<NewFriendPresenter>implements NewFriendContract.View  {

    @BindView(R.id.mine_civ)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.msg)
    TextView mMsg;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.bt_layout)
    LinearLayout btLayout;
    @BindView(R.id.accept)
    TextView accept;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Request data copied from the intent in initView; an extra that is missing leaves its field
     * null.
     */
    private String id,applyId,head,name,sig,remark,groupId,flag,msg;
    /**
     * Chooses the buttons and tip: 1 or 2 show the accept button, 5 shows "add friend" or an
     * expired tip, 4 a refused tip, and any other value the agreed tip.
     */
    private int state;
    /**
     * Gate against duplicate requests; false from the moment a request is sent until its callback
     * arrives.
     */
    private boolean mCanHttpLoad = true;

    @Override
    protected int getLayout() {
        return R.layout.act_new_friend_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // A null or empty flag means a friend request, and any other value a group request; the
        // same test is repeated in onClick and showApply.
        flag = getIntent().getStringExtra("flag");
        id = getIntent().getStringExtra("id");
        applyId = getIntent().getStringExtra("applyId");
        remark = getIntent().getStringExtra("remark");
        groupId = getIntent().getStringExtra("groupId");
        head = getIntent().getStringExtra("head");
        name = getIntent().getStringExtra("name");
        sig = getIntent().getStringExtra("sig");
        msg = getIntent().getStringExtra("msg");
        // Defaults to 0 when the extra is absent, which falls through to the final else branch and
        // shows the agreed tip.
        state = getIntent().getIntExtra("state", 0);
        if (TextUtils.isEmpty(flag)){
            setToolBar("好友申请");
            groupLayout.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            refuse.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
        }else{
            setToolBar("加群申请");
            groupLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            refuse.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
            groupName.setText("接口或回传");
        }
        try {
            // Builds a signed URL for the head object that expires after
            // Constants.bucket_name_TIME seconds; if signing throws ClientException, Glide is
            // never called and headImg keeps its layout image.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), head, Constants.bucket_name_TIME);
            MyGlideUrl glideUrl = new MyGlideUrl(url);
            Glide.with(mContext).load(glideUrl).placeholder(R.mipmap.head_default).into(headImg);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        mName.setText(name);
        info.setText(sig);
        mMsg.setText(msg);
        // Example: state 2 with flag "g" shows btLayout with the accept button labelled 同意, while
        // with an empty flag it reads 接受.
        if (state ==1 || state == 2){
            btLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(flag)){
                accept.setText("接受");
            }else{
                accept.setText("同意");
            }
        }else if (state == 5){
            //加好友
            if (TextUtils.isEmpty(flag)){
                btLayout.setVisibility(View.VISIBLE);
                accept.setText("加好友");
                tip.setVisibility(View.GONE);
            }else{
                //群申请过期
                btLayout.setVisibility(View.GONE);
                tip.setVisibility(View.VISIBLE);
                tip.setText("已过期了哟");
            }
        }else if (state == 4){
            // State 4 hides the buttons in both modes.
            btLayout.setVisibility(View.GONE);
            tip.setVisibility(View.VISIBLE);
            tip.setText("你被拒绝了");

        }else{
            // Any other state, including the default 0, hides the buttons and shows the agreed
            // tip.
            btLayout.setVisibility(View.GONE);
            tip.setVisibility(View.VISIBLE);
            tip.setText("已同意了哟");
        }
    }

    @OnClick({R.id.mine_civ, R.id.group_name, R.id.accept,R.id.refuse,R.id.black,R.id.feedback})
    public void onClick(View view) {
        // Ignores a tap that NoDoubleClickUtils reports as a repeat, on top of the debouncing done
        // by the click listeners.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.black:
                // Sends only when no other request is pending; showAddOrDeleteBlacklist or
                // showError opens the gate again.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    // The blacklist operation targets the applicant by applyId.
                    Blacklist.DataBean.BlackOperationBean operationBean=new   Blacklist.DataBean.BlackOperationBean(applyId,1,1);
                    mPresenter.getAddOrDeleteBlacklist(SPUtil.getToken(),operationBean);
                }
                break;

            case R.id.feedback:
                getIntent(FeedbackAct.class);
                break;
            case R.id.accept:
                // State 5 opens AddFriendAct with the applicant's details instead of sending a
                // request, so it does not touch the gate.
                if (state == 5) {
                    Intent intent=new Intent(mContext,AddFriendAct.class);
                    intent.putExtra("userId", applyId);
                    intent.putExtra("head",head);
                    intent.putExtra("name",name);
                    intent.putExtra("sig",sig);
                    startActivity(intent);
                }else if (TextUtils.isEmpty(flag)){
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        PassApply apply = new PassApply(id,applyId,msg,remark,groupId);
                        mPresenter.getPassApply(SPUtil.getToken(),apply);
                    }
                }else{
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        PassApply apply = new PassApply(id,applyId,msg,remark,groupId);
                        mPresenter.getPassApply(SPUtil.getToken(),apply);
                    }
                }
                break;
            case R.id.refuse:
                ToastUitl.showShort("群拒绝");
                break;
            case R.id.mine_civ:
                getIntent(UserIndexAct.class,applyId);
                break;
            case R.id.group_name:
                ToastUitl.showShort("跳到群主视角群主页");
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Dismisses the loading dialog and opens the gate so the user can retry; only a message
        // containing "timeout" shows a toast, and a null message shows nothing.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (errorMsg!=null&&errorMsg.contains("timeout")){
            ToastUitl.showToastImg("","toast_unknown");
        }
    }

    @Override
    public void showApply(SmsCode model) {
        // The gate opens before the code is checked, so a failed response also allows another
        // attempt.
        mCanHttpLoad = true;
        // On success the screen closes. A friend request posts event 22 and EventFenzu and opens
        // NewFriendSettingAct; a group request posts event 23. Both events carry id.
        if (model.getCode() == 200){
            // finish does not end this method, so the events below are still posted and the
            // settings screen is still started.
            finish();
            if (TextUtils.isEmpty(flag)){
                EventBusUtil.sendEvent(new Event<>(22,id));
                EventBus.getDefault().post(new EventFenzu(true));
                Intent intent=new Intent(mContext,NewFriendSettingAct.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("head",head);
                intent.putExtra("name",name);
                intent.putExtra("sig",sig);
                startActivity(intent);
            }else{
                EventBusUtil.sendEvent(new Event<>(23,id));
            }
        }else{
            // For any code other than 200 the screen stays open and the server's message is shown.
            ToastUitl.showToastImg(model.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showFriend(NewFriend model) {

    }

    @Override
    public void showDelete(SmsCode model) {}

    @Override
    public void showAddOrDeleteBlacklist(SmsCode model) {
        // Ends the blacklist request started in onClick, dismissing the loading dialog and
        // reopening the gate whatever the result.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.getCode() == 200) {
           ToastUitl.showToastImg("已添加黑名单", "toast_success");
         } else {
            ToastUitl.showToastImg(model.getMsg(), "toast_failed");
         }
        }
}
