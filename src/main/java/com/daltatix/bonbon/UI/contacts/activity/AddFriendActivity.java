/*
 * Screen for searching users to add as friends. initView binds a RecyclerView to an
 * AddFriendAdapter and makes the keyboard's search action send the typed text, with the stored
 * token and user id, to the presenter. The presenter answers through showSearchAddFriends, which
 * replaces the list or shows the no-result label, or through showError. The quxiao view goes back.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ReminderManager;
import com.daltatix.bonbon.IM.common.SystemMessageUnreadManager;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SearchNoFriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.AddFriendAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

public class AddFriendActivity extends BaseActivity<AddFriendPresenter> implements AddFriendContract.View{
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.quxiao)
    TextView mQuxiao;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.wu_search)
    TextView mWuSearch;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    /**
     * Created once in initView and reused for every search; each successful reply clears it before
     * adding rows.
     */
    private AddFriendAdapter mAddFriendAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mAddFriendAdapter = new AddFriendAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.addItemDecoration(new SpaceItemDecoration(15));
        mRecycleView.setAdapter(mAddFriendAdapter);
        SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount();
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mEditSearch.getText().toString();
                    // Empty input sends no request and only shows a short prompt toast; tv_search
                    // is made visible before the request and is not hidden again here.
                    if (!s.isEmpty()) {
                        mTvSearch.setVisibility(View.VISIBLE);
                        mPresenter.getSearchAddFriends(SPUtil.getToken(), SPUtil.getUserId(), s);
                    } else {
                        ToastUitl.showShort("请输入搜索内容哦");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks the IM SDK for the system message unread count with a blocking query, stores it in
     * SystemMessageUnreadManager, then passes the same number to
     * ReminderManager.updateContactUnreadNum.
     */
    private void requestSystemMessageUnreadCount() {
        SystemMessageService sysService = NIMClient.getService(SystemMessageService.class);
        int unreadCount = sysService.querySystemMessageUnreadCountBlock();

        Log.i("okhttp", unreadCount + "____________________________");
        // 更新全局未读数
        SystemMessageUnreadManager.getInstance().setSysMsgUnreadCount(unreadCount);

        ReminderManager.getInstance().updateContactUnreadNum(unreadCount);
    }


    @OnClick({R.id.quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao:
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public void showError(String message) {
        // Dismisses the loading dialog, then shows the timeout tip only when the message contains
        // "timeout"; a null message or any other error shows nothing.
        mLoadDialog.dismissLoading();
        if (message != null && message.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    @Override
    public void showFriend(NewFriend newFriend) {

    }

    @Override
    public void showSearchAddFriends(SearchNoFriend searchNoFriend) {

        // Code 200 is the success case; any other code only toasts the server message and leaves
        // the current list as it was.
        if (searchNoFriend.getCode() == 200) {
            // Clearing first makes a new search replace the earlier results instead of appending
            // to them; a null data list then shows the wu_search label instead of rows.
            mAddFriendAdapter.clear();
            if (searchNoFriend.getData() == null) {
                mWuSearch.setVisibility(View.VISIBLE);
            } else {
                mWuSearch.setVisibility(View.GONE);
                mAddFriendAdapter.addAll(searchNoFriend.getData());
            }
        } else {
            ToastUitl.showShort(searchNoFriend.getMsg());

        }
    }
}
