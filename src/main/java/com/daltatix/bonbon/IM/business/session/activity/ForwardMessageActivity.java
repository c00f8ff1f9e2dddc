/*
 * Lets the user pick recipients and forward one chat message to each of them. initView reads the
 * message from the intent, attaches the list adapter and the search box, then initData loads
 * recent conversations from the NIM message service, keeps group chats and 1:1 chats with current
 * friends, and turns each into a Member row whose Member is also kept in allUserList for
 * searching. A member is selected or cleared by tapping a row here or through EventForward and
 * EventNoForward events; either way a chip is added to or removed from the horizontal strip, and
 * the Member is added to or removed from addList. Confirming sends a forward copy of the message
 * to every Member in addList, posts EventMessage(true) and closes the screen.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwardMessageContract;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwordMessagePresenter;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventForward;
import com.daltatix.bonbon.Model.event.EventMessage;
import com.daltatix.bonbon.Model.event.EventNoForward;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.items.FriendItem;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FriendItem.Callback so each row reports taps to onMemberSelected; the presenter named
 * in the type parameter is set on the activity when initInject runs the component's inject.
 */
public class ForwardMessageActivity extends BaseActivity<ForwordMessagePresenter> implements ForwardMessageContract.View, FriendItem.Callback {

    /**
     * Holds the query result after 1:1 chats with non-friends have been removed from it in place.
     */
    private List<RecentContact> loadedRecents;

    @BindView(R.id.diss)
    TextView mDiss;
    @BindView(R.id.commpany)
    TextView mCommpany;
    /**
     * The message being forwarded, read in initView from the "IMMessage" extra; every forward copy
     * made on confirm is built from it.
     */
    private IMMessage mIMMessage;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;
    @BindView(R.id.re_selete_friend)
    RelativeLayout mReSeleteFriend;
    @BindView(R.id.re_selete_group)
    RelativeLayout mReSeleteGroup;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    private Intent mIntent;

    /**
     * Members currently chosen as recipients, in the order picked. Each entry has a matching chip
     * in mLinearLayoutMenu tagged with the same Member, and the list is handed to the friend and
     * group pickers as the "list" extra.
     */
    private ArrayList<Member> addList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Members from every row built by initData, kept unfiltered so the search box can rebuild the
     * list from it.
     */
    private List<Member> allUserList = new ArrayList<>();

    @Override
    protected void initView() {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIMMessage = (IMMessage) getIntent().getSerializableExtra("IMMessage");
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun, false);
        // The query in initData is asynchronous, so the list stays empty until the recent-contact
        // result arrives.
        initData();
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty box keeps members whose nickname contains the trimmed text as a
                // case-sensitive substring, so "an" matches "Joanna" but not "Ann"; an empty box
                // shows every member again.
                if (s.length() > 0) {
                    String str_search_key = mEditSearch.getText().toString().trim();

                    List<Member> list_searchGroup = new ArrayList<>();
                    for (Member member : allUserList) {
                        if (member.getNickname().contains(str_search_key)) {
                            list_searchGroup.add(member);
                        }
                        int size = list_searchGroup.size();
                        List items = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            Member data = list_searchGroup.get(i);
                            items.add(new FriendItem(data, ForwardMessageActivity.this));
                        }
                        adapterJurisdiction.setItems(items);
                    }
                } else {
                    int size = allUserList.size();
                    List items = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Member data = allUserList.get(i);
                        items.add(new FriendItem(data, ForwardMessageActivity.this));
                    }
                    adapterJurisdiction.setItems(items);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * A member picked elsewhere gets a chip here too; delivery is on the main thread because the
     * handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataForwordEvent(EventForward event) {
        showCheckImage(event.getMember(),event.getFriendItem());
    }

    /**
     * A member cleared elsewhere loses its chip and row check here; main thread for the same
     * reason.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent2(EventNoForward event) {
        deleteImage(event.getMember(),event.getFriendItem());
    }

    @Override
    public void initData() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // A failed query or a null list leaves the list empty and shows nothing to
                        // the user.
                        if (code != ResponseCode.RES_SUCCESS || recents == null) {
                            return;
                        }
                        ForwardMessageActivity.this.loadedRecents = recents;
                        List items = new ArrayList<>();
                        for (Iterator<RecentContact> it = loadedRecents.iterator(); it.hasNext(); ) {
                            RecentContact recent = it.next();
                            // 1:1 chats with someone no longer a friend are dropped through the
                            // iterator, which avoids a ConcurrentModificationException during the loop.
                            boolean friend = recent.getSessionType() != SessionTypeEnum.P2P
                                    || NIMClient.getService(FriendService.class).isMyFriend(recent.getContactId());
                            if (!friend) {
                                it.remove();
                            } else {
                                Member member = new Member();
                                // 1:1 rows take their id and avatar from the user info provider
                                // and their title from UserInfoHelper; team rows take id, name and
                                // icon from the team provider. A session of any other type still
                                // gets a row, with a Member that has none of these set.
                                if (recent.getSessionType() == SessionTypeEnum.P2P) {
                                    UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(recent.getContactId());
                                    member.setId(user.getAccount());
                                    member.setType(SessionTypeEnum.P2P);
                                    member.setNickname(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
                                    member.setPortrait(user.getAvatar());
                                } else if (recent.getSessionType() == SessionTypeEnum.Team) {
                                    Team team = NimUIKit.getTeamProvider().getTeamById(recent.getContactId());
                                    member.setId(team.getId());
                                    member.setType(SessionTypeEnum.Team);
                                    member.setNickname(team.getName());
                                    member.setPortrait(team.getIcon());
                                }

                                FriendItem item = new FriendItem(member, ForwardMessageActivity.this);
                                item.setCount(1);
                                items.add(item);
                                // The row and allUserList share this Member object, so a selection
                                // flag set through a row is still there when a search rebuilds the
                                // rows from allUserList.
                                allUserList.add(member);
                            }
                        }
                        adapterJurisdiction.setItems(items);
                    }
                });

    }

    /**
     * Each call appends one chip and one addList entry without checking for an earlier one;
     * onMemberSelected calls it only when the flag has just turned on.
     */
    private void showCheckImage(Member member,FriendItem friendItem) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(ForwardMessageActivity.this).inflate(R.layout.header_item, null);
        ImageView img_delete = inflate.findViewById(R.id.img_delete);
        CircleImageView iv_avatar = inflate.findViewById(R.id.iv_avatar);

        // A portrait containing "http" is loaded as given, and a missing one (a group without an
        // avatar) shows the placeholder. Anything else is treated as an OSS object key and signed
        // first.
        if (member.getPortrait() == null || member.getPortrait().contains("http")) {
            Glide.with(mContext)
                    .load(member.getPortrait())
                    .placeholder(R.mipmap.head_default)
                    .into(iv_avatar);
        } else {
            String url = null;
            try {
                // The key is signed for bucket 0 with Constants.bucket_name_TIME as the validity;
                // if signing throws, the error is only printed and the chip is still added without
                // a loaded avatar.
                url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default)
                        .into(iv_avatar);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }

        // The Member is the tag so deleteImage can find this chip again with findViewWithTag,
        // which compares tags with equals.
        inflate.setTag(member);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(member, friendItem);
            }
        });
        // The chip is as wide as its content and as tall as the strip.
        mLinearLayoutMenu.addView(inflate, lp);
        addList.add(member);
    }

    /**
     * Undoes showCheckImage: finds the chip by its Member tag, removes it, clears the flag,
     * redraws the row and drops the first equal Member from addList.
     */
    private void deleteImage(Member member,FriendItem friendItem) {
        View myView = mLinearLayoutMenu.findViewWithTag(member);
        // 删除后的 那个 元素的 view
        mLinearLayoutMenu.removeView(myView);
        member.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(friendItem));
        addList.remove(member);
    }

    @OnClick({R.id.diss, R.id.commpany, R.id.re_selete_friend, R.id.re_selete_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diss:
                finish();
                break;
            case R.id.commpany:
                // Anti-spam checking is switched off on the source message before the loop, so the
                // setting is in place when each forward copy is created from it.
                NIMAntiSpamOption spamOption = new NIMAntiSpamOption();
                spamOption.enable = false;
                mIMMessage.setNIMAntiSpamOption(spamOption);
                // One send per chosen Member, addressed by its id and session type; the false
                // argument marks it as a first send rather than a resend. With an empty addList
                // nothing is sent, but the event is still posted and the screen still closes.
                for (Member member : addList) {
                    IMMessage forwardMessage = MessageBuilder.createForwardMessage(mIMMessage,
                            member.getId(),member.getType());
                    NIMClient.getService(MsgService.class).sendMessage(forwardMessage, false);
                }
                // Posted as soon as the sends are issued; their results are not awaited.
                EventBus.getDefault().post(new EventMessage(true));
                finish();
                break;
            case R.id.re_selete_friend:
                mIntent = new Intent(mContext, ForwardFriendActivity.class);
                // The current selection goes to the picker as the "list" extra; changes made there
                // come back through the EventForward and EventNoForward subscribers.
                mIntent.putExtra("list", addList);
                startActivity(mIntent);
                break;
            case R.id.re_selete_group:
                mIntent = new Intent(mContext, ForwardGroupActivity.class);
                mIntent.putExtra("list", addList);
                startActivity(mIntent);
                break;
        }
    }


    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();

    @Override
    public void onMemberSelected(FriendItem data) {
        Member member = data.getData();
        if (member == null) {
            return;
        }
        member.setSelected(!member.isSelected());  // 更新 数据 ，true or false
        if (member.isSelected()) {
            showCheckImage(member,data);
            Log.i("olj",member.getNickname());
        } else {
            deleteImage(member,data);
        }
        // Redraws the tapped row so it reflects the new selection flag.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(data));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forward_message;
    }

    @Override
    public void showList(SmsCode smsCode) {
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
            finish();

        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");

        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        if (msg != null) {
            if (msg.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            }
        }
    }

}
