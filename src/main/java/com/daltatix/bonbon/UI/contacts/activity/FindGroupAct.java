/*
 * Runs a keyword search through the shared AddFriendGroupPresenter when the keyboard's search
 * action fires. The results fill FindGroupAdapter, and the mWuSearch view is shown when nothing
 * comes back. The adapter also receives the typed keyword itself through setSearch. The clear
 * button empties the field and cancel goes back. Error callbacks dismiss the loading dialog and
 * show a toast only for timeouts.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ReminderManager;
import com.daltatix.bonbon.IM.common.SystemMessageUnreadManager;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.FindGroupAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendGroupPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendGroupContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

/**
 * 功能：联系人 添加 搜索
 */
public class FindGroupAct extends BaseActivity<AddFriendGroupPresenter> implements AddFriendGroupContract.View {


    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.wu_search)
    RelativeLayout mWuSearch;
    @BindView(R.id.edit_search)
    EditText mEditSearch;


    private FindGroupAdapter mFindGroupAdapter;

    @Override
    protected int getLayout() {
        return R.layout.act_search_per_gro;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mEditSearch.setHint("搜索群聊名/群聊号");
        mFindGroupAdapter = new FindGroupAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecycleView.addItemDecoration(new SpaceItemDecoration(15));
        mRecycleView.setAdapter(mFindGroupAdapter);
        SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount();

        // Only IME_ACTION_SEARCH is consumed by returning true; other editor actions return false
        // so the default handling still runs.
        mEditSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = mEditSearch.getText().toString();
                // The adapter gets the keyword before the emptiness check, so an empty search
                // still updates it even though no request is sent.
                mFindGroupAdapter.setSearch(keyword);
                if (!keyword.isEmpty()) {
                    // Requests page 1 with 10 results per page for the typed keyword.
                    mPresenter.getSearchAddGroup(SPUtil.getToken(), 1, 10, new SearchUserRequest(keyword));
                } else {
                    ToastUitl.showShort("请输入搜索内容哦");
                }
                return true;
            }
            return false;
        });
    }


    /**
     * Reads the system-message unread count from SystemMessageService and logs it under the okhttp
     * tag. It then passes the same value to both SystemMessageUnreadManager and ReminderManager so
     * the two hold matching counts.
     */
    private void requestSystemMessageUnreadCount() {
        int count = NIMClient.getService(SystemMessageService.class)
                .querySystemMessageUnreadCountBlock();
        Log.i("okhttp", count + "____________________________");
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(count);

        ReminderManager.getInstance().updateContactUnreadNum(count);
    }

    @OnClick({R.id.clear, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                mEditSearch.setText("");
                break;
            case R.id.cancel:
                onBackPressedSupport();
                break;
        }
    }


    @Override
    public void showSearchAddGroup(SearchGroup group) {
        // On code 200 the old results are cleared first, so a new search never mixes with the
        // previous one. Null data and an empty list both show mWuSearch; only a non-empty list
        // hides it and fills the adapter. Any other code toasts the message and keeps the old
        // results.
        if (group.getCode() == 200) {
            mFindGroupAdapter.clear();
            if (group.getData() == null) {
                mWuSearch.setVisibility(View.VISIBLE);
            } else {
                if (group.getData().getList().isEmpty()) {
                    mWuSearch.setVisibility(View.VISIBLE);
                } else {
                    mWuSearch.setVisibility(View.GONE);
                    mFindGroupAdapter.addAll(group.getData().getList());
                }
            }
        } else {
            ToastUitl.showToastImg(group.getMsg(),"toast_failed");
        }
    }


    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" produce a toast; other errors, including a null
        // message, just dismiss the loading dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }

    @Override
    public void showSearchAddFriends(SearchUserBean bean) {

    }


}
