/*
 * Search screen for picking a contact or group to share a message with. Submitting a keyword from
 * the keyboard asks the presenter for matching friends and groups. Each response callback fills an
 * adapter and posts message 1 to the handler, which shows or hides the contact, group and
 * empty-result areas based on the adapter counts. Typing text that extends the last submitted
 * keyword filters the lists already loaded instead of querying again. Tapping a result opens a
 * ShareDialog that carries either an attachment or a forwarded IMMessage, chosen by share_type,
 * and an EventShare with isFinish closes the screen.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.event.EventShare;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.dialog.ShareDialog;
import com.daltatix.bonbon.UI.center.presenter.Contract.ShareSearchContract;
import com.daltatix.bonbon.UI.center.presenter.ShareSearchPresenter;
import com.daltatix.bonbon.UI.search.adapter.SearchContactAdapter;
import com.daltatix.bonbon.UI.search.adapter.SearchGroupAdapter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringFormatUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareSearchActivity extends BaseActivity<ShareSearchPresenter> implements ShareSearchContract.View {


    @BindView(R.id.empty_search_tv)
    TextView empty_search_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_edit_et)
    EditText search_edit_et;
    @BindView(R.id.clear_edit_iv)
    ImageView clear_edit_iv;
    @BindView(R.id.line_contact)
    RelativeLayout line_contact;
    @BindView(R.id.recycle_contract)
    RecyclerView recycle_contract;
    @BindView(R.id.line_group)
    RelativeLayout line_group;
    @BindView(R.id.recycle_group)
    RecyclerView recycle_group;
    @BindView(R.id.search_more_tv)
    TextView search_more_tv;
    private SearchContactAdapter mSearchContactAdapter;
    private SearchGroupAdapter mSearchGroupAdapter;
    /**
     * contractAllList holds every contact from the last search, and contractShowList holds at most
     * the first three. contractCurrentList is whichever list the contact adapter is showing. Item
     * clicks index into contractCurrentList, so it must be updated with every setDatas on that
     * adapter.
     */
    private List<SearchFriend.DataBean.FriendVo> contractAllList, contractShowList;
    private List<SearchGroup.DataBean.TeamMinVo> teamAllList;
    private List<SearchFriend.DataBean.FriendVo> contractCurrentList = new ArrayList<>();//当前展示的联系人
    /**
     * Mirrors the group adapter's data for the same reason: group clicks look up their positions
     * here.
     */
    private List<SearchGroup.DataBean.TeamMinVo> teamShowList = new ArrayList<>();//当前展示的群
    private int index = 0;
    private boolean isDown;//搜索联系人是否展开所有
    private String contentSearch;//搜索关键字
    private MsgAttachment msgAttachment;//分享消息，自定义
    private int share_type;//分享类型，12为转发网易消息
    private IMMessage imMessage;//转发消息，网易自带

    /**
     * Starts this screen to share a custom attachment; initView reads the same extra keys back. A
     * share_type of 12 would make initView look for the IMMessage extra instead and leave the
     * attachment unused.
     */
    public static void shareMsgAttachment(Context context, MsgAttachment msgAttachment, int share_type) {
        Intent intent = new Intent();
        intent.putExtra("share_attachment", msgAttachment);
        intent.putExtra("share_type", share_type);
        intent.setClass(context, ShareSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts this screen in forward mode by fixing share_type at 12, a value that initView and
     * both item click handlers check.
     */
    public static void forwardIMMessage(Context context, IMMessage imMessage) {
        Intent intent = new Intent();
        intent.putExtra("share_immessage", imMessage);
        intent.setClass(context, ShareSearchActivity.class);
        intent.putExtra("share_type", 12);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Defaults to 0 when no type extra is present, which takes the attachment branch.
        share_type = getIntent().getIntExtra("share_type", 0);
        if (share_type == 12) {//转发消息
            imMessage = (IMMessage) getIntent().getSerializableExtra("share_immessage");
        } else {
            msgAttachment = (MsgAttachment) getIntent().getSerializableExtra("share_attachment");
        }

        // All result areas start hidden, and the handler switches them once a response arrives.
        empty_search_tv.setVisibility(View.INVISIBLE);
        line_group.setVisibility(View.INVISIBLE);//搜索群 联系人区域
        line_contact.setVisibility(View.INVISIBLE);
        search_more_tv.setVisibility(View.INVISIBLE);//更多联系人

        contractAllList = new ArrayList<>();
        contractShowList = new ArrayList<>();
        teamAllList = new ArrayList<>();
        mSearchContactAdapter = new SearchContactAdapter(mContext);
        recycle_contract.addItemDecoration(new SpaceItemDecoration(10));
        recycle_contract.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_contract.setAdapter(mSearchContactAdapter);

        mSearchGroupAdapter = new SearchGroupAdapter(mContext);
        recycle_group.addItemDecoration(new SpaceItemDecoration(10));
        recycle_group.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_group.setAdapter(mSearchGroupAdapter);


        search_edit_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = search_edit_et.getText().toString();//获取输入的内容
                // Local filtering runs only when the new text still contains the last submitted
                // keyword and is no shorter, so it narrows that search. Example: after a search
                // for "li", typing "lin" filters the loaded lists here, while erasing back to "l"
                // or typing unrelated text changes nothing until the next submit.
                if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(contentSearch)
                        && data.length() >= contentSearch.length()
                        && data.contains(contentSearch)) {
                    mSearchContactAdapter.setSearch(data);
                    List<SearchFriend.DataBean.FriendVo> temp = new ArrayList<>();
                    // A contact matches on its remark first and otherwise on its friend's
                    // nickname, so each contact is added at most once.
                    for (SearchFriend.DataBean.FriendVo vo : contractAllList) {
                        if (!TextUtils.isEmpty(vo.getRemark()) && vo.getRemark().contains(data)) {//查询联系人备注
                            temp.add(vo);
                        } else if (vo.getFriend() != null && !TextUtils.isEmpty(vo.getFriend().getNickname())
                                && vo.getFriend().getNickname().contains(data)) {
                            temp.add(vo);   //查询联系人昵称
                        }
                    }
                    // Caps the visible contacts at three, as showSearch does; with five matches
                    // only the first three are shown.
                    if (temp.size() > 3) {
                        contractShowList = temp.subList(0, 3);
                        mSearchContactAdapter.setDatas(contractShowList);
                        contractCurrentList = contractShowList;
                    } else {
                        mSearchContactAdapter.setDatas(temp);
                        contractCurrentList = temp;
                    }
                    mSearchContactAdapter.notifyDataSetChanged();

                    mSearchGroupAdapter.setSearch(data);
                    List<SearchGroup.DataBean.TeamMinVo> temp1 = new ArrayList<>();
                    // Groups match on name only and are not capped.
                    for (SearchGroup.DataBean.TeamMinVo vo : teamAllList) {
                        if (!TextUtils.isEmpty(vo.getName()) && vo.getName().contains(data)) {
                            temp1.add(vo);
                        }
                    }
                    mSearchGroupAdapter.setDatas(temp1);
                    teamShowList = temp1;
                    mSearchGroupAdapter.notifyDataSetChanged();
                    // Posts message 1 so the handler recomputes which sections are visible from
                    // the new adapter counts.
                    handler.sendEmptyMessage(1);
                }
            }
        });
        search_edit_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) { //点击搜索按钮时
                // Only the keyboard's search action is consumed here; every other action returns
                // false and keeps its default handling.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        index = 0;
                        final String data = search_edit_et.getText().toString();//获取输入的内容
                        if (!TextUtils.isEmpty(data)) {
                            mSearchContactAdapter.setSearch(data);
                            mSearchGroupAdapter.setSearch(data);
                            // Storing the keyword is what later lets afterTextChanged filter
                            // locally. isDown is reset because new results start collapsed.
                            contentSearch = data;
                            isDown = false;
                            mLoadDialog.showLoading();
                            // Friends and groups are requested separately with the same token,
                            // numbers and request. Their replies come back independently through
                            // showSearch and showSearchGroup, or showError.
                            mPresenter.getSearchInFriends(SPUtil.getToken(), 1, Integer.MAX_VALUE, new SearchUserRequest(data));
                            mPresenter.getSearchInGroup(SPUtil.getToken(), 1, Integer.MAX_VALUE, new SearchUserRequest(data));
                        } else {
                            ToastUitl.showShort("请输入搜索内容");
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });



        mSearchContactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {//点击联系人
            @Override
            public void onItemClick(int position, long id) {
                // Ignores a repeated tap, then resolves the row through contractCurrentList, which
                // matches what the adapter is showing (three contacts or all of them).
                if (NoDoubleClickUtils.isDoubleClick()) return;
                SearchFriend.DataBean.FriendVo vo = contractCurrentList.get(position);
                // Forward mode (12) passes the IMMessage; any other type passes the attachment
                // together with share_type. Both open a P2P session to the friend's id.
                if (share_type != 12) {
                    ShareDialog dialog = new ShareDialog(ShareSearchActivity.this
                            , vo.getFriend().getId(), vo.getFriend().getPortrait()
                            , vo.getFriend().getNickname(), SessionTypeEnum.P2P, msgAttachment, share_type);
                    dialog.show();
                } else {
                    ShareDialog dialog = new ShareDialog(ShareSearchActivity.this
                            , vo.getFriend().getId(), vo.getFriend().getPortrait()
                            , vo.getFriend().getNickname(), SessionTypeEnum.P2P, imMessage);
                    dialog.show();
                }
            }
        });
        mSearchGroupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {//点击群组
            @Override
            public void onItemClick(int position, long id) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Group rows resolve through teamShowList and open a Team session with the group's
                // id, portrait and name.
                SearchGroup.DataBean.TeamMinVo vo = teamShowList.get(position);
                if (share_type != 12) {
                    ShareDialog dialog = new ShareDialog(ShareSearchActivity.this
                            , vo.getId(), vo.getPortrait(), vo.getName()
                            , SessionTypeEnum.Team, msgAttachment, share_type);
                    dialog.show();
                } else {
                    ShareDialog dialog = new ShareDialog(ShareSearchActivity.this
                            , vo.getId(), vo.getPortrait(), vo.getName()
                            , SessionTypeEnum.Team, imMessage);
                    dialog.show();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.clear_edit_iv, R.id.search_more_tv, R.id.cancel_tv})
    public void onClick(View view) {
        // One debounce check covers all four buttons.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back:
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.clear_edit_iv:
                // Clearing the text fires afterTextChanged, but empty text skips filtering, so the
                // current results stay on screen.
                search_edit_et.setText("");
                break;
            case R.id.search_more_tv:
                // Toggles between the full contact list with an up arrow and the first three
                // contacts with a down arrow. setBounds is needed because setCompoundDrawables
                // draws each drawable within its own bounds.
                if (!isDown) {
                    search_more_tv.setText("收起");
                    Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.up);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    search_more_tv.setCompoundDrawables(null, null, rightDrawable, null);
                    isDown = true;
                    mSearchContactAdapter.setDatas(contractAllList);
                    // contractCurrentList follows the adapter, so clicks after expanding map to
                    // the right contact.
                    contractCurrentList = contractAllList;
                } else {
                    search_more_tv.setText("更多联系人");
                    Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.down);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    search_more_tv.setCompoundDrawables(null, null, rightDrawable, null);
                    isDown = false;
                    mSearchContactAdapter.setDatas(contractShowList);
                    contractCurrentList = contractShowList;
                }
                mSearchContactAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * creates the activity, so handleMessage runs there and can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Chooses one of four layouts from the two adapter counts. Example: 0 contacts and
                // 2 groups hides the contact area and shows only groups; 0 and 0 shows the
                // empty-result text instead.
                if (mSearchContactAdapter.getCount() == 0 && mSearchGroupAdapter.getCount() == 0) {
                    String data = search_edit_et.getText().toString();
                    empty_search_tv.setVisibility(View.VISIBLE);//展示搜索无结果提示
                    // Passes the full not-found sentence, the typed text and the color c_5783A6 to
                    // StringFormatUtil; the result of fillColor becomes the label text.
                    StringFormatUtil formatUtil = new StringFormatUtil(mContext,
                            "未找到" + "\"" + data + "\"" + "相关结果", data, R.color.c_5783A6)
                            .fillColor();
                    empty_search_tv.setText(formatUtil.getResult());
                    line_contact.setVisibility(View.GONE);//隐藏搜索群 联系人区域
                    line_group.setVisibility(View.GONE);
                } else if (mSearchContactAdapter.getCount() == 0 && mSearchGroupAdapter.getCount() > 0) {
                    empty_search_tv.setVisibility(View.INVISIBLE);//隐藏搜索无结果提示
                    line_contact.setVisibility(View.GONE);//隐藏联系人区域
                    line_group.setVisibility(View.VISIBLE);
                } else if (mSearchContactAdapter.getCount() > 0 && mSearchGroupAdapter.getCount() == 0) {
                    empty_search_tv.setVisibility(View.INVISIBLE);//隐藏搜索无结果提示
                    line_group.setVisibility(View.GONE);//隐藏群区域
                    line_contact.setVisibility(View.VISIBLE);
                } else {
                    empty_search_tv.setVisibility(View.INVISIBLE);//隐藏搜索无结果提示
                    line_group.setVisibility(View.VISIBLE);
                    line_contact.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Opts this screen into EventBus; onDataSynEvent below is its subscriber.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventShare event) {
        // Events without isFinish are ignored. A finishing event, delivered on the main thread,
        // hides the soft keyboard using this window's token and then closes the screen.
        if (event != null && event.isFinish()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            finish();
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
    }

    @Override
    public void showSearch(SearchFriend responseData) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success. Any other code shows a failure toast with the server
        // message and leaves the lists and visibility untouched.
        if (responseData.getCode() == 200) {
            // A missing or empty list clears the previous contacts from the adapter and hides
            // the "more" toggle.
            if (responseData.getData() != null && responseData.getData().getList() != null && !responseData.getData().getList().isEmpty()) {
                contractAllList = responseData.getData().getList();
                // With more than three contacts, the first three are copied into a separate list
                // and the expand toggle is reset to its collapsed text and down arrow. Example: 7
                // results show 3 rows plus the toggle.
                if (responseData.getData().getList().size() > 3) {
                    contractShowList = new ArrayList<>(responseData.getData().getList().subList(0, 3));
                    search_more_tv.setVisibility(View.VISIBLE);
                    search_more_tv.setText("更多联系人");
                    Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.down);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    search_more_tv.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    search_more_tv.setVisibility(View.GONE);
                    // With three or fewer contacts, the shown list is the full list and no toggle
                    // is needed.
                    contractShowList = contractAllList;
                }
                mSearchContactAdapter.setDatas(contractShowList);
                mSearchContactAdapter.notifyDataSetChanged();
            } else {
                search_more_tv.setVisibility(View.GONE);
                contractAllList = new ArrayList<>();
                contractShowList = contractAllList;
                mSearchContactAdapter.setDatas(contractShowList);
                mSearchContactAdapter.notifyDataSetChanged();
            }
            // Keeps click lookups aligned with the rows just set on the adapter.
            contractCurrentList = contractShowList;
            // Signals the handler after either outcome, so an empty response can still reveal the
            // not-found text.
            handler.sendEmptyMessage(1);
        } else {
            ToastUitl.showToastImg(responseData.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showSearchGroup(SearchGroup responseData) {
        // Same success rule as showSearch. A missing or empty list clears the previous groups from
        // the adapter.
        if (responseData.getCode() == 200) {
            if (responseData.getData() != null && responseData.getData().getList() != null && !responseData.getData().getList().isEmpty()) {
                teamAllList = responseData.getData().getList();
                mSearchGroupAdapter.setDatas(teamAllList);
                mSearchGroupAdapter.notifyDataSetChanged();
            } else {
                teamAllList = new ArrayList<>();
                mSearchGroupAdapter.setDatas(teamAllList);
                mSearchGroupAdapter.notifyDataSetChanged();
            }
            // Groups are shown uncapped, so the click lookup list is the full list.
            teamShowList = teamAllList;
            // Each of the two responses posts its own update, so section visibility is recomputed
            // once per reply.
            handler.sendEmptyMessage(1);
        } else {
            ToastUitl.showToastImg(responseData.getMsg(), "toast_failed");
        }
    }

}
