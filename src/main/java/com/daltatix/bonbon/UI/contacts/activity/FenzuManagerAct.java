/*
 * Shows the user's Fenzu list in a RecyclerView, loaded through the injected presenter with the
 * stored token. The user can add a Fenzu through a name dialog or open one in FenzuDetailAct. A
 * successful add posts EventFenzu(true) on EventBus, and this activity is itself subscribed, so
 * the event starts a fresh getList. showList then replaces the adapter contents and dataBeans
 * together, which the item click handler relies on because it looks items up in dataBeans by
 * adapter position. Both a failure callback and a non-200 code dismiss the loading dialog.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.FenzuManAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.FenzuManagerContract;
import com.daltatix.bonbon.UI.contacts.presenter.FenzuManagerPresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.SetNickNameDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：分组管理
 */
public class FenzuManagerAct extends BaseActivity<FenzuManagerPresenter> implements FenzuManagerContract.View {


    @BindView(R.id.rvSearchDynamicActivityHotTopic)
    RecyclerView mRecycle;
    @BindView(R.id.edit)
    ImageView edit;


    /**
     * Holds the list the adapter was last filled with; item clicks read ids, names and the default
     * flag from it by position, and it stays null until the first successful load.
     */
    private List<Fenzu.DataBean> dataBeans;
    private FenzuManAdapter mFenzuManAdapter;
    private SetNickNameDialog mAddGroupDialog;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        edit.setVisibility(View.VISIBLE);

        mAddGroupDialog = new SetNickNameDialog(this, "分组名", "支持中英文与数字，4-20个字符", 20, true, false);

        initAdapter();
        mLoadDialog.showLoading();
        mPresenter.getList(SPUtil.getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFenzuEvent(EventFenzu fenzu) {
        if (fenzu.isflag()) {
            mPresenter.getList(SPUtil.getToken());
        }
    }

    @OnClick({R.id.back, R.id.edit,R.id.tv_add_fen})
    public void onClick(View view) {
        // A second guard on top of the binding's debounced listener; a click that isDoubleClick
        // reports as a repeat is dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                getIntent(EditFenzuActivity.class);
                break;
            case R.id.tv_add_fen:
                mAddGroupDialog.show();
                // The same dialog instance is reused, so its text is cleared and its listener
                // replaced each time it opens.
                mAddGroupDialog.setEditTextContent("");
                mAddGroupDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void sure(String name) {
                        mLoadDialog.showLoading();
                        // Only the entered name is filled in; the second AddGroup argument is sent
                        // empty.
                        AddGroup group = new AddGroup(name, "");
                        mPresenter.getAddGroup(SPUtil.getToken(), group);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
        }
    }

    @Override
    public void showList(Fenzu fenzu) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success. Any other code toasts the server message and leaves the
        // current list and dataBeans unchanged.
        if (fenzu.getCode() == 200) {
            dataBeans = fenzu.getData();
            mFenzuManAdapter.clear();
            mFenzuManAdapter.addAll(fenzu.getData());
        } else {
            ToastUitl.showToastImg(fenzu.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showAddGroup(SmsCode group) {
        mLoadDialog.dismissLoading();
        if (group.getCode() == 200) {
            EventBus.getDefault().post(new EventFenzu(true));
        } else {
            ToastUitl.showToastImg(group.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" produce a toast; any other error, or a null message,
        // just hides the spinner.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    private void initAdapter() {
        mFenzuManAdapter = new FenzuManAdapter(mContext, "edit");
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(mFenzuManAdapter);
        mFenzuManAdapter.setOnItemClickListener((position, id) -> {
            Intent intent = new Intent(mContext, FenzuDetailAct.class);
            intent.putExtra("groupId", dataBeans.get(position).getId());
            intent.putExtra("groupName", dataBeans.get(position).getGroupName());
            // Calling "1".equals gives false instead of throwing when the flag is null, so only an
            // exact "1" marks the default group.
            intent.putExtra("isDefaultGroup", "1".equals(dataBeans.get(position).getIsDefaultGroup()));
            startActivity(intent);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fenzu_mananger;
    }
}
