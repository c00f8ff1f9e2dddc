/*
 * Lets the owner of a team, whose id arrives as the "tid" intent extra, see its members, filter
 * them with a search box and switch mute for the whole team. initView reads the team's all-mute
 * state through TeamService.queryTeamBlock to set the switch. It then loads the members
 * asynchronously, takes the owner out of the list and passes the owner's account to the adapter. A
 * tap on the switch sends an all-mute request through the presenter. The result comes back in
 * showMuteTlistAll or showError, which set the switch again from the team state.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.MuteTlistAll;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.ForbiddenWordsAdapter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.ForbiddenWordsContract;
import com.daltatix.bonbon.UI.chat.presenter.ForbiddenWordsPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MySwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：群主
 */
public class ForbiddenWordsOwnerActivity extends BaseActivity<ForbiddenWordsPresenter> implements ForbiddenWordsContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.image_nomal)
    MySwitchButton mImageNomal;
    /**
     * Members minus the owner. It is null until the member query succeeds, and until then the
     * search box does nothing.
     */
    private List<TeamMember> allUserList;

    private String tid;
    //群主
    private TeamMember owner;
    private ForbiddenWordsAdapter mForbiddenWordsAdapter;
    /**
     * Chooses which state the switch shows after a successful showMuteTlist response.
     */
    private boolean mIsSwitchOpen;
    /**
     * Set to false after the first successful mute response of either kind.
     */
    private boolean mIsFirstHttp = true;
    private Team team;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("群内禁言");
        // The same id is used for the adapter, the team lookup, the member query and every mute
        // request.
        tid = getIntent().getStringExtra("tid");
        mForbiddenWordsAdapter = new ForbiddenWordsAdapter(mContext);
        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mForbiddenWordsAdapter.setPresenter(mPresenter, tid);
        mRecycleQun.setAdapter(mForbiddenWordsAdapter);

        // A synchronous lookup. The Team it returns is cached in the team field, and the click
        // handler and showError read that field.
        team = NIMClient.getService(TeamService.class)
                .queryTeamBlock(tid);
        if (team.isAllMute()) {
            mImageNomal.setToggleOn();
        } else {
            mImageNomal.setToggleOff();
        }

        NIMClient.getService(TeamService.class)
                .queryMemberList(tid)
                .setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        for (TeamMember teamMember : param) {
                            // The loop stops at the first owner. Breaking right after param.remove
                            // means the for-each loop never goes on over the list it has just
                            // changed, which would throw ConcurrentModificationException.
                            if (teamMember.getType() == TeamMemberType.Owner) {
                                owner = teamMember;
                                mForbiddenWordsAdapter.setOwnerId(owner.getAccount());
                                param.remove(teamMember);
                                break;
                            }
                        }
                        // The list from the SDK callback is kept as the unfiltered source, so that
                        // clearing the search box shows every member again except the owner.
                        allUserList = param;
                        mForbiddenWordsAdapter.clear();
                        mForbiddenWordsAdapter.addAll(allUserList);
                    }

                    // Failures are ignored, so the list stays empty and owner stays null. In that
                    // case switch taps only put the switch back to the cached state.
                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (allUserList == null) {
                    return;
                }
                if (s.length() > 0) {
                    // The key is trimmed, but the check above uses the untrimmed length. So a
                    // query of only spaces becomes "" and matches every member whose team nick,
                    // name or alias is not empty.
                    String contactKey = mEditSearch.getText().toString().trim();
                    List<TeamMember> search = new ArrayList<>();
                    for (TeamMember teamMember : allUserList) {
                        //从返回的群成员的信息中找这个人
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(teamMember.getAccount());
                        String name = NimUIKit.getContactProvider().getAlias(teamMember.getAccount());
                        // A member matches if the key is a case-sensitive substring of any one of
                        // the team nick, the user-info name or the contact alias. For example, the
                        // key "an" matches the team nick "Dan".
                        if ((!TextUtils.isEmpty(teamMember.getTeamNick()) && teamMember.getTeamNick().contains(contactKey))
                                || (!TextUtils.isEmpty(userInfo.getName()) && userInfo.getName().contains(contactKey))
                                || (!TextUtils.isEmpty(name) && name.contains(contactKey))
                                ) {
                            search.add(teamMember);
                        }

                    }

                    // The adapter is cleared and filled again on every keystroke, with the matches
                    // or with the full list.
                    mForbiddenWordsAdapter.clear();
                    mForbiddenWordsAdapter.addAll(search);

                } else {
                    mForbiddenWordsAdapter.clear();
                    mForbiddenWordsAdapter.addAll(allUserList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showList(QueryChatMember queryChatMember) {

    }

    @Override
    public void showMuteTlistAll(SmsCode result, MuteTlistAll muteTlistAll) {
        mLoadDialog.dismissLoading();
        // On code 200 the switch is not just flipped. It is read again from a fresh team lookup,
        // so it shows the all-mute state the SDK now reports.
        if (result.getCode() == 200) {
            mIsFirstHttp = false;
            // Replacing the cached team means later taps and showError work from the updated
            // state.
            team = NIMClient.getService(TeamService.class)
                    .queryTeamBlock(tid);
            if (team.isAllMute()) {
                mImageNomal.setToggleOn();
            } else {
                mImageNomal.setToggleOff();
            }

        } else {
            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMuteTlist(SmsCode result) {
        // Here the loading dialog is dismissed only on the failure path.
        if (result.getCode() == 200) {
            mIsFirstHttp = false;
            if (mIsSwitchOpen) {
                mImageNomal.setToggleOn();
            } else {
                mImageNomal.setToggleOff();

            }
        } else {
            mLoadDialog.dismissLoading();
            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // On error the switch is reset to the cached all-mute state, undoing the toggle the tap showed.
        if (team.isAllMute()) {
            mImageNomal.setToggleOn();
        } else {
            mImageNomal.setToggleOff();

        }

        // Only a timeout gets a toast. Other errors just reset the switch.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forbidden_words_owner;
    }


    @OnClick(R.id.image_nomal)
    public void onClick(View view) {

        switch (view.getId()) {
            //全员禁言
            case R.id.image_nomal:
                // While the owner is not known, because the member query is still running or has
                // failed, a tap only puts the switch back to the cached state and sends nothing.
                if (owner == null) {
                    if (team.isAllMute()) {
                        mImageNomal.setToggleOn();
                    } else {
                        mImageNomal.setToggleOff();
                    }
                    break;
                }
                // The request asks for the opposite of the cached state. Unmute sends (tid, 0, 0,
                // owner account) and mute sends (tid, 1, 3, owner account). The switch changes
                // only when the response arrives.
                if (team.isAllMute()) {
                    MuteTlistAll muteTlistAll = new MuteTlistAll(tid, 0, 0, owner.getAccount());
                    mPresenter.getMuteTlistAll(SPUtil.getToken(), muteTlistAll);
                } else {
                    MuteTlistAll muteTlistAll = new MuteTlistAll(tid, 1, 3, owner.getAccount());
                    mPresenter.getMuteTlistAll(SPUtil.getToken(), muteTlistAll);

                }

                break;
        }
    }

}
