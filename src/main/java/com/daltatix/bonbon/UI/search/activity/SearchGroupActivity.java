/*
 * initView looks up the views, builds the adapter and wires the keyboard's search action to the
 * presenter's group search. The reply reaches showSearchGroup, which replaces the rows and shows
 * or hides the no-result tip. Every path that opens the loading dialog relies on showSearchGroup
 * or showError to close it.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.adapter.SearchGroupAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchContactPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchContactContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

/**
 * Searches the user's own group chats by name; a row opens the group chat.
 */
public class SearchGroupActivity extends BaseActivity<SearchContactPresenter> implements SearchContactContract.View {

    private RecyclerView mRecycleView;
    private RelativeLayout mWuSearch;
    private EditText mEditSearch;

    private SearchGroupAdapter mSearchGroupAdapter;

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
        // Both buttons share onClick, which tests only for clear. Any other view, here cancel,
        // navigates back.
        findViewById(R.id.clear).setOnClickListener(this::onClick);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);
        mEditSearch.setHint("搜索群聊");
        mSearchGroupAdapter = new SearchGroupAdapter(mContext);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(10));
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mSearchGroupAdapter);
        // The first argument is used as the adapter position of the tapped group, and id is
        // ignored.
        mSearchGroupAdapter.setOnItemClickListener((position, id) ->
                SessionHelper.startTeamSession(mContext, mSearchGroupAdapter.getItem(position).getTid()));
        mEditSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other editor actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String keyword = mEditSearch.getText().toString();
            // The adapter gets the keyword before the empty check, so it also follows a blank box.
            mSearchGroupAdapter.setSearch(keyword);
            if (keyword.isEmpty()) {
                ToastUitl.showShort("请输入搜索内容哦");
            } else {
                mLoadDialog.showLoading();
                // Asks for the first page of up to 50 groups matching the typed text.
                mPresenter.getSearchInGroup(SPUtil.getToken(), 1, 50, new SearchUserRequest(keyword));
            }
            return true;
        });
    }

    private void onClick(View view) {
        if (view.getId() == R.id.clear) {
            mEditSearch.setText("");
        } else {
            onBackPressedSupport();
        }
    }

    /**
     * Friend results are not used on this screen, so the callback does nothing.
     */
    @Override
    public void showSearch(SearchFriend search) {
    }

    @Override
    public void showSearchGroup(SearchGroup searchGroup) {
        mLoadDialog.dismissLoading();
        if (searchGroup.getCode() == 200) {
            mSearchGroupAdapter.setDatas(searchGroup.getData().getList());
            // The tip shows whenever the new list is empty, for example after a code 200 reply
            // with no groups.
            mWuSearch.setVisibility(mSearchGroupAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // Any code other than 200 keeps the earlier rows and tip state, and only shows the
            // server's message.
            ToastUitl.showToastImg(searchGroup.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String err) {
        mLoadDialog.dismissLoading();
        // Only errors mentioning "timeout" show a toast. Any other error just closes the dialog.
        if (err != null && err.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
