/*
 * Handles the keyboard's search action by passing the typed text to both adapters and, when it is
 * not empty, to two presenter requests made with the session token. The answers come back through
 * showSearch and showSearchGroup, which fill the adapters and call showSection to set each
 * section's visibility and the empty tip. Tapping a row starts a one-to-one or team chat session.
 * The header links pass the box text on to the full-list screens.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.adapter.SearchContactAdapter;
import com.daltatix.bonbon.UI.search.adapter.SearchGroupAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchContactPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchContactContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

/**
 * Searches friends and groups with one query and shows both lists. The two "more" rows open
 * full-list screens with the current search text; the history row opens the chat-history search.
 */
public class SearchMessageHostoryActivity extends BaseActivity<SearchContactPresenter> implements SearchContactContract.View {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.wu_search)
    TextView mWuSearch;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.quxiao)
    TextView mQuxiao;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.more_friends)
    RelativeLayout mMoreFriends;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.recycle_group)
    RecyclerView mRecycleGroup;
    @BindView(R.id.more_group)
    RelativeLayout mMoreGroup;
    /**
     * Both adapters are created in initView and are read later by showSection for their counts, so
     * both must exist before any result arrives.
     */
    private SearchContactAdapter mSearchContactAdapter;
    private SearchGroupAdapter mSearchGroupAdapter;
    @BindView(R.id.line_search)
    LinearLayout mLineSearch;
    /**
     * Holds only the last intent built in onClick. Each branch replaces it before starting the
     * next screen.
     */
    private Intent mIntent;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mSearchContactAdapter = new SearchContactAdapter(mContext);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(10));
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mSearchContactAdapter);
        mSearchGroupAdapter = new SearchGroupAdapter(mContext);
        mRecycleGroup.addItemDecoration(new SpaceItemDecoration(10));
        mRecycleGroup.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleGroup.setAdapter(mSearchGroupAdapter);
        // The results area stays hidden until showSection runs for the first successful answer.
        mLineSearch.setVisibility(View.GONE);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled and consumed. Any other editor action returns
                // false, so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // These two views are shown before the text is checked, so they become visible
                    // even when an empty query is refused below.
                    mTvSearch.setVisibility(View.VISIBLE);
                    mRecycleView.setVisibility(View.VISIBLE);
                    String toString = mEditSearch.getText().toString();
                    // The adapters receive the text even when it is empty. The presenter is called
                    // only for non-empty text.
                    mSearchGroupAdapter.setSearch(toString);
                    mSearchContactAdapter.setSearch(toString);
                    if (!TextUtils.isEmpty(toString)) {
                        // Both requests pass the same token and the fixed arguments 1 and 3. Each
                        // answer updates only its own section.
                        mPresenter.getSearchInFriends(SPUtil.getToken(), 1, 3, new SearchUserRequest(toString));
                        mPresenter.getSearchInGroup(SPUtil.getToken(), 1, 3, new SearchUserRequest(toString));
                    } else {
                        Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        mSearchContactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, long id) {
                // The first listener argument is used as the index into the contact adapter, and
                // that item's id opens the one-to-one chat.
                SessionHelper.startP2PSession(mContext, mSearchContactAdapter.getItem(viewType).getId());
            }
        });
        mSearchGroupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, long id) {
                // Uses the same indexing for groups, but the item's tid opens a team session.
                SessionHelper.startTeamSession(mContext, mSearchGroupAdapter.getItem(viewType).getTid());
            }
        });
    }

    /**
     * quxiao leaves through back navigation. The "more" rows pass the current box text under the
     * "flag" extra. That text may be empty or differ from the last submitted query.
     */
    @OnClick({R.id.quxiao, R.id.more_friends, R.id.more_group, R.id.more_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao:
                onBackPressedSupport();
                break;
            case R.id.more_friends:
                String editSearch = mEditSearch.getText().toString();
                mIntent = new Intent(mContext, SearchMoreFriendActivity.class);
                mIntent.putExtra("flag", editSearch);
                startActivity(mIntent);
                break;
            case R.id.more_group:
                String editSearch1 = mEditSearch.getText().toString();
                mIntent = new Intent(mContext, SearchMoreGroupActivity.class);
                mIntent.putExtra("flag", editSearch1);
                startActivity(mIntent);
                break;
            case R.id.more_history:
                // The history screen also gets the raw box text under "flag", like the two "more"
                // rows.
                mIntent = new Intent(mContext, MoreHostoryactivity.class);
                mIntent.putExtra("flag", mEditSearch.getText().toString());
                startActivity(mIntent);
                break;
        }
    }


    /**
     * Only code 200 changes a section. Any other code shows the server's message and leaves the
     * earlier results on screen.
     */
    @Override
    public void showSearch(SearchFriend searchFriend) {
        if (searchFriend.getCode() == 200) {
            // setDatas replaces the rows, and then the count decides whether the friends header,
            // list and "more" row show. For example, a reply with 2 friends shows all three views.
            mSearchContactAdapter.setDatas(searchFriend.getData().getList());
            showSection(mSearchContactAdapter.getCount() > 0, mTvContact, mRecycleView, mMoreFriends);
        } else {
            Toast.makeText(mContext, searchFriend.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSearchGroup(SearchGroup searchGroup) {
        if (searchGroup.getCode() == 200) {
            mSearchGroupAdapter.setDatas(searchGroup.getData().getList());
            // Follows the same pattern for groups: zero rows hides the group header, list and
            // "more" row.
            showSection(mSearchGroupAdapter.getCount() > 0, mTvGroup, mRecycleGroup, mMoreGroup);
        } else {
            Toast.makeText(mContext, searchGroup.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /** One section (header, list, "more" row) shows when it has rows; the empty tip when none has. */
    private void showSection(boolean found, View... views) {
        for (View v : views) {
            v.setVisibility(found ? View.VISIBLE : View.GONE);
        }
        // The tip uses both adapters' current counts, so a section not yet refreshed still counts
        // its old rows. For example, 0 new friends plus 2 groups from an earlier search keeps the
        // tip hidden.
        boolean none = mSearchContactAdapter.getCount() == 0 && mSearchGroupAdapter.getCount() == 0;
        mWuSearch.setVisibility(none ? View.VISIBLE : View.GONE);
        // The results area becomes visible on the first successful answer, and nothing in this
        // class hides it again after initView.
        mLineSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        // The loading dialog is dismissed for every error. Only messages containing "timeout" also
        // show the time-out tip; other messages and null show nothing.
        mLoadDialog.dismissLoading();
        if (errorMsg != null) {
            if (errorMsg.contains("timeout")) {
                ToastUitl.showShort(getString(R.string.time_out_tips));
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_search_contact;
    }


}
