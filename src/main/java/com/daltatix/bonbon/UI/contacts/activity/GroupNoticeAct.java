/*
 * Shows the pending join-team applications held in the NIM SDK's system message store, switching
 * to an empty-state layout when there are none or the query fails. initView builds the adapter and
 * list once. onResume then queries again and refills the adapter each time the screen comes back
 * to the foreground, and a successful query resets the unread count for that message type. The
 * class uses the new-friend presenter contract, but showError is the only presenter callback with
 * a body, and the back button is the only click it handles.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventNewFriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.GroupNoticeAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.NewFriendContract;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//注释：点击群通知跳转页面

public class GroupNoticeAct extends BaseActivity<NewFriendPresenter> implements NewFriendContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rlNoContent)
    RelativeLayout rlNoContent;

    /**
     * Created in initView, which has to run before the query callback in onResume uses it.
     */
    private GroupNoticeAdapter adapter;
    private String id;
    private NewFriend newFriendBean;

    @Override
    public void showFriend(NewFriend newFriendBean) {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        // The layout has a title, a RecyclerView and an empty-state view, matching the three bound
        // fields.
        return R.layout.act_no_recyle_list;
    }

    //注释：群邀请注册
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询入群申请
        final List<SystemMessageType> typeList = new ArrayList<>();
        typeList.add(SystemMessageType.ApplyJoinTeam);
        // Reads all join-team applications from offset 0, so every row
        // shows. The query runs again on every resume.
        NIMClient.getService(SystemMessageService.class).querySystemMessageByType(typeList, 0, Integer.MAX_VALUE).setCallback(new RequestCallback<List<SystemMessage>>() {
            //注释：查询成功
            @Override
            public void onSuccess(List<SystemMessage> param) {
                // A null or empty result is treated the same as having no applications.
                if (param != null && param.size() != 0) {
                    rlNoContent.setVisibility(View.INVISIBLE);
                    recycleView.setVisibility(View.VISIBLE);
                    // The adapter is cleared before adding, so reloading the full list on each
                    // resume does not duplicate rows.
                    adapter.clear();
                    adapter.addAll(param);
                    // The unread count is reset only when rows were shown; an empty result leaves
                    // it as it was.
                    NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(typeList);
                } else {
                    rlNoContent.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.INVISIBLE);
                }


            }

            //注释：查询失败
            @Override
            public void onFailed(int code) {
                // A failure shows the error code in a toast and also switches to the empty state.
                ToastUitl.showToastImg("查询失败,code=" + code, "toast_failed");
                rlNoContent.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onException(Throwable exception) {
                // An exception switches to the empty state without showing a toast.
                rlNoContent.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.INVISIBLE);
            }
        });

    }

    //注释：一些控件的设置
    @Override
    protected void initView() {
        title.setText("群通知");
        adapter = new GroupNoticeAdapter(mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    @Override
    public void showAddOrDeleteBlacklist(SmsCode code) {

    }

    @Override
    public void showApply(SmsCode smsCode) {

    }

    @Override
    public void showDelete(SmsCode smsCode) {

    }

    @Override
    public void showError(String error) {
        // A null error only dismisses the loading dialog; a toast appears only when the message
        // contains "timeout".
        mLoadDialog.dismissLoading();
        if (error != null) {
            if (error.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            }
        }
    }

    /**
     * Both subscriber methods have empty bodies, so events delivered to this screen change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventNewFriend eventNewFriend) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a repeat is dropped before the id check.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        }
    }
}
