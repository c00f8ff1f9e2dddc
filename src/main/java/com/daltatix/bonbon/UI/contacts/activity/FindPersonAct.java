/*
 * Searches users by keyword. The keyboard's search key sends the typed text and the stored token
 * to the presenter, asking for page 1 with 10 results. showSearchAddFriends then replaces the list
 * with the answer or shows the no-result panel. The clear button empties the box and the cancel
 * button goes back. The group-search callback of the shared contract is left empty on this screen.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.FindFriendAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendGroupPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendGroupContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

/**
 * 功能：找人 (the user-search twin of FindGroupAct): rows send a message to friends or open AddFriendAct.
 */
public class FindPersonAct extends BaseActivity<AddFriendGroupPresenter> implements AddFriendGroupContract.View {

    private RecyclerView mRecycleView;
    private RelativeLayout mWuSearch;
    private EditText mEditSearch;

    private FindFriendAdapter mFindFriendAdapter;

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
        mRecycleView = findViewById(R.id.recycle_view);
        mWuSearch = findViewById(R.id.wu_search);
        mEditSearch = findViewById(R.id.edit_search);
        findViewById(R.id.clear).setOnClickListener(this::onClick);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);
        mEditSearch.setHint("搜索期聊号/昵称/手机号");
        mFindFriendAdapter = new FindFriendAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.addItemDecoration(new SpaceItemDecoration(15));
        mRecycleView.setAdapter(mFindFriendAdapter);
        // Only the keyboard's search action is handled; returning false for any other action lets
        // the system treat it as usual. The keyword goes to the adapter on every search action,
        // even when it is empty, because that step comes before the empty check.
        mEditSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String keyword = mEditSearch.getText().toString();
            mFindFriendAdapter.setSearch(keyword);
            if (!keyword.isEmpty()) {
                // Page 1 with size 10 means only the first ten matches are requested; this screen
                // never asks for a further page.
                mPresenter.getSearchAddFriends(SPUtil.getToken(), 1, 10, new SearchUserRequest(keyword));
            } else {
                ToastUitl.showShort("请输入搜索内容哦");
            }
            return true;
        });
    }

    /**
     * Only the clear and cancel views use this listener, so any id other than clear is treated as
     * cancel.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.clear) {
            mEditSearch.setText("");
        } else {
            onBackPressedSupport();
        }
    }

    @Override
    public void showSearchAddFriends(SearchUserBean bean) {
        // On a code other than 200 the current rows stay and the server's message is shown. On 200
        // the list is cleared first, so results never pile up across searches. A null data or an
        // empty list shows the no-result panel instead of rows.
        if (bean.getCode() == 200) {
            mFindFriendAdapter.clear();
            if (bean.getData() == null || bean.getData().getList().isEmpty()) {
                mWuSearch.setVisibility(View.VISIBLE);
            } else {
                mWuSearch.setVisibility(View.GONE);
                mFindFriendAdapter.addAll(bean.getData().getList());
            }
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showSearchAddGroup(SearchGroup group) {
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only a message containing "timeout" gets a toast; other errors just close the dialog
        // without a word.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
