/*
 * Runs the online matching entry screen, showing a random online count, the preferred match sex, a
 * list of past matches and a red dot for unread or newly expired matches. Starting a match needs
 * the user's own sex. If that is still 0, a dialog asks for it and the presenter saves it, with
 * the result reported back in showSex. Otherwise the presenter registers the user with their own
 * and wanted sex, and matchingUser opens MatchActivity on success. The dot is recomputed on every
 * resume and whenever an EventMatchRefresh arrives over EventBus, which is registered in initView
 * and unregistered in onDestroy.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventMatchRefresh;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.adapter.MatchingAdapter;
import com.daltatix.bonbon.UI.play.onlinematch.dialog.HelpDialog;
import com.daltatix.bonbon.UI.play.onlinematch.dialog.SelectSexDialog;
import com.daltatix.bonbon.UI.play.onlinematch.dialog.SelectSexMyDialog;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.OnLineMatchPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.OnLineMatchContract;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.db.DaoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLineMatchActivity extends BaseActivity<OnLineMatchPresenter> implements OnLineMatchContract.View {
    @BindView(R.id.online_title_rl)
    RelativeLayout online_title_rl;
    @BindView(R.id.online_chat_rv)
    RecyclerView online_chat_rv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.online_help_iv)
    ImageView online_help_iv;
    @BindView(R.id.online_start_iv)
    ImageView online_start_iv;
    @BindView(R.id.online_number_tv)
    TextView online_number_tv;
    @BindView(R.id.online_want_tv)
    TextView online_want_tv;
    @BindView(R.id.online_history_iv)
    ImageView online_history_iv;
    @BindView(R.id.tv_msg_red)
    View tv_msg_red;
    private MatchingAdapter matchingAdapter;
    /**
     * Wanted match sex and the user's own sex, both read from SPUtil at startup. 0 means unset,
     * and setWantDrawableRight maps 1 and 2 to the boy and girl icons.
     */
    private int matchingSex;
    private int mySex;
    private int result;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        StatusUtils.overlayMode(mContext, true, online_title_rl);
        matchingSex = SPUtil.getMatchingSex();
        mySex = SPUtil.getSex();
        setWantDrawableRight(matchingSex);
        // The displayed count is random, not loaded. Math.random() * 10000 gives 0 to just under
        // 10000, the cast drops the fraction and 10 is added, so the shown value lies between 10
        // and 10009.
        online_number_tv.setText(String.format(getResources().getString(R.string.online_number_str), (int) (Math.random() * 10000) + 10));
        //瀑布流显示
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //布局管理器
        online_chat_rv.setLayoutManager(staggeredGridLayoutManager);
        matchingAdapter = new MatchingAdapter(this);
        online_chat_rv.setAdapter(matchingAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded each time the screen comes back, so matches changed elsewhere show
        // up. Red-dot type 30 is cleared before the dot is recomputed from the match records.
        List<MatchHistoryModel> modelList = DaoUtils.getInstanceMatchHistory().queryMatchingHistoryModel();
        //消除未读红点
        DaoUtils.getInstanceHomeRedManager().setRedClearByType(30);
        // Checked because onDestroy sets the adapter to null.
        if (matchingAdapter != null) {
            matchingAdapter.setData(modelList);
        }
        initMatchHistoryRed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors from either request only close the loading dialog, and no message is shown.
        if (mLoadDialog != null) {
            mLoadDialog.dismissLoading();
        }
    }

    @OnClick({R.id.back, R.id.online_start_iv, R.id.online_want_tv, R.id.online_history_iv, R.id.online_help_iv})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.online_help_iv:
                new HelpDialog(OnLineMatchActivity.this).show();
                break;
            case R.id.online_history_iv:
                startActivity(new Intent(OnLineMatchActivity.this, MatchHistoryActivity.class));
                break;
            case R.id.online_start_iv:
                // A stored sex of 0 means the user has not set one. This branch only saves it, so
                // the user must tap start again afterwards to begin matching.
                if (SPUtil.getSex() == 0) {
                    SelectSexMyDialog selectSexMyDialog = new SelectSexMyDialog(OnLineMatchActivity.this, SPUtil.getSex());
                    selectSexMyDialog.setCallBack(new SelectSexMyDialog.CallBack() {
                        @Override
                        public void callBack(int sex) {
                            // mySex is held here until showSex confirms the request, and only then
                            // written to SPUtil.
                            mySex = sex;
                            mLoadDialog.showLoading();
                            EditSexEmotionRequest request = new EditSexEmotionRequest();
                            //我的性别
                            request.setSex(sex);
                            mPresenter.editSexRequest(SPUtil.getToken(), request);
                        }
                    });
                    selectSexMyDialog.show();
                } else {
                    //开始匹配
                    mLoadDialog.showLoading();
                    //我的性别，想要匹配的性别
                    mPresenter.saveMatchingUser(SPUtil.getToken(), SPUtil.getSex(), matchingSex);
                }
                break;
            case R.id.online_want_tv:
                // The dialog starts from the stored preference. The chosen sex is applied to the
                // field, the icon and SPUtil at once, with no server request.
                SelectSexDialog sexDialog = new SelectSexDialog(OnLineMatchActivity.this, SPUtil.getMatchingSex());
                sexDialog.setCallBack(new SelectSexDialog.CallBack() {
                    @Override
                    public void callBack(int sex) {
                        matchingSex = sex;
                        setWantDrawableRight(sex);
                        SPUtil.setMatchingSex(sex);
                    }
                });
                sexDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void matchingUser(BaseModel baseModel) {
        mLoadDialog.dismissLoading();
        // On success the wanted sex goes to MatchActivity as the "matchingSex" extra. On failure
        // the server message is shown as a failure toast.
        if (baseModel.getCode() == 200) {
            //匹配成功，跳转匹配界面
            Intent intent = new Intent(OnLineMatchActivity.this, MatchActivity.class);
            intent.putExtra("matchingSex", matchingSex);
            startActivity(intent);
        } else {
            ToastUitl.showToastImg(baseModel.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showSex(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // Only code 200 persists mySex. On any other code the stored sex stays 0, so the next
        // start tap asks again.
        if (smsCode.getCode() == 200) {
            //性别设置成功
            SPUtil.setSex(mySex);
            SPUtil.getMatchingSex();
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_match;
    }

    private void setWantDrawableRight(int sex) {
        Drawable drawable;
        switch (sex) {
            case 1:
                drawable = ContextCompat.getDrawable(OnLineMatchActivity.this, R.drawable.online_want_boy);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(OnLineMatchActivity.this, R.drawable.online_want_girl);
                break;
            case 0:
            default:
                drawable = ContextCompat.getDrawable(OnLineMatchActivity.this, R.drawable.online_want_normal);
                break;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first; without them it would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        online_want_tv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (matchingAdapter != null) {
            //取消所有定时任务
            matchingAdapter.cancelAllTimers();
            matchingAdapter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void initMatchHistoryRed() {
        List<MatchHistoryModel> matchHistoryModelList = DaoUtils.getInstanceMatchHistory().queryAll();
        boolean hasRead = false;
        for (MatchHistoryModel model : matchHistoryModelList) {
            long nowTime = System.currentTimeMillis();
            //判断是否已超过7分钟
            if (nowTime - model.getCreateTime() > 7 * 60 * 1000) {
                if (nowTime - model.getCreateTime() > 48 * 60 * 60 * 1000 && (model.getMyState() == 3 || model.getMyState() == 0)) {
                    //超过48小时，改变状态
                    model.setMyState(4);
                    model.setIsRed(true);
                    DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(model);
                } else if (model.getMyState() == 0) {
                    //超过7分钟，改变状态
                    model.setMyState(3);
                    model.setIsRed(true);
                    DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(model);
                }
                // A red record always shows the dot. Otherwise the dot shows only if the partner's
                // recent P2P contact has unread messages.
                if (!model.getIsRed()) {
                    RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(model.getAccount(), SessionTypeEnum.P2P);
                    if (recent != null && recent.getUnreadCount() > 0) {
                        hasRead = true;
                    }
                } else {
                    hasRead = true;
                }
            }
        }
        if (hasRead) {
            tv_msg_red.setVisibility(View.VISIBLE);
        } else {
            tv_msg_red.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so the dot's visibility can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynPlayRed(EventMatchRefresh eventMatchRefresh) {
        initMatchHistoryRed();
    }

}
