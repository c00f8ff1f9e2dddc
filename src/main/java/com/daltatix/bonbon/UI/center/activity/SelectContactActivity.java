/*
 * Lets the user pick contacts and start a group chat with them. Each pick appears as a removable
 * avatar chip in a horizontal strip. initView loads recent NIM sessions into adapterRecent and
 * asks the presenter for friend groups. Those groups come back through showGruop into mockGroups,
 * which fills adapterJurisdiction with groups and their member children; typing in the search box
 * replaces that tree with a flat list of nickname matches. Selection is held in each Member's
 * selected flag plus the parallel addList and nameList, which showCheckImage and deleteImage keep
 * in step with the chips, while adapterNotifyItem copies a toggle to the same contact in the other
 * list.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.TeamCreateHelper;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.model.Group;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.items.FriendItem;
import com.daltatix.bonbon.UI.center.items.GroupListItem;
import com.daltatix.bonbon.UI.center.presenter.Contract.JurisdictionContract;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.TeamMemberUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选联系人
 */
public class SelectContactActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, GroupListItem.Callback, FriendItem.Callback {
    @BindView(R.id.diss)
    ImageView mDiss;
    @BindView(R.id.commpany)
    TextView mCommpany;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.recycle_group)
    RecyclerView mRecycleGroup;
    @BindView(R.id.ll_recent_contact)
    LinearLayout ll_recent_contact;
    @BindView(R.id.recycle_recent)
    RecyclerView recycleRecent;
    /**
     * Rows for recent contacts; it is created in initView before the NIM query starts, so the
     * async callback always has an adapter to fill.
     */
    private RecyclerAdapter adapterRecent;
    /**
     * Main list: GroupListItem rows with FriendItem children while the search box is empty, and
     * flat FriendItem rows while searching.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();

    /**
     * Ids of picked contacts in the order they were picked. showCheckImage checks it to refuse
     * duplicates, and its size decides both the create button style and whether a team may be
     * created.
     */
    private ArrayList<String> addList = new ArrayList<>();
    /**
     * Every group built by mockGroups, kept so the tree can be rebuilt when the search text is
     * cleared.
     */
    private List<Group> allUserList = new ArrayList<>();
    /**
     * Flat search source holding every member of every group; a friend listed in two groups is
     * present twice, as two separate Member objects.
     */
    private List<Member> allMenberList = new ArrayList<>();
    private String id;//传入要@的--》预先选中
    private String name;
    private boolean isShare = false; //转发消息

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_selecte_contact;
    }

    @Override
    protected void initView() {
        // A non-empty id preselects that contact wherever a matching row is built: recents, groups
        // or search results. isShare lets team sessions into the recent list and removes the
        // five-row cap.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        isShare = getIntent().getBooleanExtra("isShare", false);
        adapterRecent = new RecyclerAdapter();
        recycleRecent.setLayoutManager(new LinearLayoutManager(SelectContactActivity.this));
        recycleRecent.setAdapter(adapterRecent);
        RecyclerViewUtil.changeItemAnimation(recycleRecent, false);
        // The query is asynchronous, so the recent section is filled only when this callback runs.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                List<RecyclerItem> childItems = new ArrayList<>();
                // Contacts that are not friends, and team sessions unless forwarding, are removed
                // from the callback's own list, so the recents.size() check further down counts
                // only listable contacts.
                Iterator<RecentContact> iterator = recents.iterator();
                while (iterator.hasNext()) {
                    RecentContact recent = iterator.next();
                    // Team sessions are dropped unless forwarding; any other session type is
                    // dropped when its contact is not a friend.
                    if (recent.getSessionType() == SessionTypeEnum.Team ? !isShare
                            : !NIMClient.getService(FriendService.class).isMyFriend(recent.getContactId())) {
                        iterator.remove();
                    } else if (recent.getSessionType() == SessionTypeEnum.P2P || (isShare && recent.getSessionType() == SessionTypeEnum.Team)) {
                        // Only the id and session type are copied; a Team type makes
                        // showCheckImage load a group portrait instead of a member picture.
                        Member agent = new Member();
                        agent.setId(recent.getContactId());
                        agent.setType(recent.getSessionType());
                        FriendItem item = new FriendItem(agent, SelectContactActivity.this);
                        item.setCount(0);
                        if (!TextUtils.isEmpty(id)) {
                            if (recent.getContactId().equals(id)) {
                                //若传入id 则添加到最近在开讨论队伍
                                agent.setSelected(true);
                                showCheckImage(agent, item);
                            }
                        }
                        childItems.add(item);
                    }
                }
                // Example: seven listable P2P friends with isShare false keep only the first five
                // rows; when forwarding, every listable row is kept.
                if(childItems.size() > 5 && !isShare){
                    childItems = new ArrayList<>(childItems.subList(0, 5));
                    ll_recent_contact.setVisibility(View.VISIBLE);
                }else if(recents.size() == 0){
                    ll_recent_contact.setVisibility(View.GONE);
                }else{
                    ll_recent_contact.setVisibility(View.VISIBLE);
                }
                adapterRecent.setItems(childItems);
            }
        });

        mRecycleGroup.setLayoutManager(new LinearLayoutManager(SelectContactActivity.this));
        mRecycleGroup.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleGroup, false);

        // The answer arrives through showGruop or showError, which builds or skips the main list.
        mPresenter.getGruop(SPUtil.getToken());
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any text hides the recent section and shows only matches in the main list.
                if(s.length() > 0){
                    ll_recent_contact.setVisibility(View.GONE);
                    //模糊搜索
                    String key = mEditSearch.getText().toString().trim();
                    List<Member> searchList = new ArrayList<>();
                    // The result list is rebuilt and pushed to the adapter on every pass of this
                    // loop, so after the last member it holds all matches. For example, key "an"
                    // over Dan, Ann and Bo ends showing Dan and Ann. String.contains makes the
                    // match case-sensitive, and with no members at all the adapter keeps its
                    // previous items.
                    for (Member agent : allMenberList) {
                        if(agent.getNickname().contains(key)){
                            searchList.add(agent);
                        }
                        int friendCount = searchList.size();
                        List<RecyclerItem> chilItems = new ArrayList<>();
                        for (int i = 0; i < friendCount; i++) {
                            Member a = searchList.get(i);
                            FriendItem item = new FriendItem(a, SelectContactActivity.this);
                            item.setCount(0);
                            // Search rows reuse the same Member objects as the group tree, so a
                            // preselected flag set here is also seen in group mode.
                            if (!TextUtils.isEmpty(id)) {
                                if (a.getId().equals(id)) {
                                    //若传入id 则添加到模糊搜索队
                                    a.setSelected(true);
                                    showCheckImage(a, item);
                                }
                            }
                            chilItems.add(item);
                        }
                        adapterJurisdiction.setItems(chilItems);
                    }

                }else{
                    // Clearing the text rebuilds the grouped tree from allUserList with the same
                    // steps as mockGroups, and shows the recent section again.
                    ll_recent_contact.setVisibility(View.VISIBLE);
                    //没有值时返回所有列表
                    int count = allUserList.size();
                    List<RecyclerItem> allItems = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        Group a = allUserList.get(i);
                        GroupListItem item = new GroupListItem(a, SelectContactActivity.this);
                        // A group with no members still gets a header row, but without child rows.
                        if (!a.isEmpty()) {
                            List<RecyclerItem> chilItems = new ArrayList<>();
                            int friendCount = a.members.size();
                            for (int m = 0; m < friendCount; m++) {
                                FriendItem friendItem = new FriendItem(a.members.get(m), SelectContactActivity.this);
                                friendItem.setCount(0);
                                if (!TextUtils.isEmpty(id)) {
                                    if (a.members.get(m).getId().equals(id)) {
                                        //若传入id 则添加到在开讨论队
                                        a.members.get(m).setSelected(true);
                                        showCheckImage(a.members.get(m), friendItem);
                                    }
                                }
                                chilItems.add(friendItem);
                            }
                            item.setChildItems(chilItems);
                        }
                        allItems.add(item);
                    }
                    adapterJurisdiction.setItems(allItems);
                }
            }
        });
    }


    @OnClick({R.id.diss, R.id.commpany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diss:
                onBackPressedSupport();
                break;
            case R.id.commpany:
                if (addList == null) {
                    return;
                }
                // addList holds only the other people, not the user, so zero or one pick shows a
                // toast and stops; a team needs at least two others.
                if(addList.size() == 0){
                    ToastUitl.showShort("就你自己，要啥群聊！");
                    return;
                }else if(addList.size() == 1){
                    ToastUitl.showShort("你俩有啥话非要开个群聊说！");
                    return;
                }
                // The team name is the user's nickname followed by each picked name, joined with
                // "、". For example, "Me" with Ann and Bo gives "Me、Ann、Bo", which is passed to
                // getStringGBKByName with 20.
                StringBuffer buf = new StringBuffer();
                buf.append(SPUtil.getNickname());
                for(String name : nameList){
                    buf.append("、"+name);
                }
                TeamCreateHelper.createAdvancedTeam(mContext, addList, StringUtils.getStringGBKByName(buf.toString(), 20), null, 1);
                // finish runs as soon as createAdvancedTeam returns.
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the create-button style from addList each time the screen comes to the front.
        setCommpanyState();
    }

    /**
     * Nicknames of picked contacts, kept parallel to addList; they are read only to compose the
     * team name.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    /**
     * Adds a chip only when the id is not yet in addList, so reaching the same contact from both
     * lists leaves a single chip. The chip is tagged with the id so deleteImage can find it. Its
     * delete icon runs deleteImage before adapterNotifyItem, so the cleared flag is the state
     * copied to both lists.
     */
    private void showCheckImage(Member agent, final FriendItem item) {
        for (String key : addList) {
            if (key.equals(agent.getId())) {
                return;
            }
        }
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(this).inflate(R.layout.header_item, null);
        ImageView img_delete = view.findViewById(R.id.img_delete);
        CircleImageView iv_avatar = view.findViewById(R.id.iv_avatar);
        // P2P avatars are loaded by TeamMemberUtil; team avatars come from the Member's portrait.
        if (agent.getType() == SessionTypeEnum.P2P) {
            TeamMemberUtil.getInstance(agent.getId()).setTeamMemberPicture(this, iv_avatar).clear();
        } else if (agent.getType() == SessionTypeEnum.Team) {
            try {
                // A portrait without "http" is treated as an OSS object key and turned into a
                // presigned URL. Either URL is written back to the item's Member, so later
                // bindings of that row see the resolved address.
                if (!TextUtils.isEmpty(agent.getPortrait()) && !agent.getPortrait().contains("http") && !agent.getPortrait().contains("https")) {
                    //签名URL有效期7天
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), agent.getPortrait(), Constants.bucket_name_TIME);
                    item.getData().setPortrait(url);
                    Glide.with(this).load(new MyGlideUrl(url)).placeholder(R.mipmap.nim_avatar_group).into(iv_avatar);
                } else {
                    item.getData().setPortrait(agent.getPortrait());
                    Glide.with(this).load(new MyGlideUrl(agent.getPortrait())).placeholder(R.mipmap.nim_avatar_group).into(iv_avatar);
                }
            }catch(Exception e){}
        }
        // The id tag is the only link between this chip and its contact; deleteImage looks it up
        // with findViewWithTag.
        view.setTag(agent.getId());
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteImage(agent, item);
                adapterNotifyItem(item, agent);
            }
        });
        mLinearLayoutMenu.addView(view, llParams);
        // addList and nameList grow together, in the same order, after the chip is shown;
        // setCommpanyState then reflects the new count.
        addList.add(agent.getId());
        nameList.add(agent.getNickname());
        setCommpanyState();
    }

    /**
     * Removes the chip found by the id tag and clears the member's flag. ArrayList.remove(Object)
     * then drops only the first equal entry from addList and from nameList.
     */
    private void deleteImage(Member agent, FriendItem item) {
        View view = mLinearLayoutMenu.findViewWithTag(agent.getId());
        mLinearLayoutMenu.removeView(view);
        agent.setSelected(false);
        addList.remove(agent.getId());
        nameList.remove(agent.getNickname());
        setCommpanyState();
    }

    /**
     * Converts the server's FriendGroup into Group models and appends them to allUserList and
     * allMenberList, then shows them as a tree. For example, two groups with three and zero
     * friends give two header rows, and only the first has three children.
     */
    private void mockGroups(FriendGroup bean) {
        List<Group> modelList = new ArrayList<>();
        //设置Group
        for (int i = 0; i < bean.getData().size(); i++) {
            Group group = new Group();
            group.setName(bean.getData().get(i).getGroupName());
            group.members = new ArrayList<>();
            //设置Group下的Firend
            if (bean.getData().get(i).getFriends() != null) {
                for (int k = 0; k < bean.getData().get(i).getFriends().size(); k++) {
                    Member agent = new Member();
                    FriendGroup.DataBean.FriendDo friend = bean.getData().get(i).getFriends().get(k).getFriend();
                    agent.setId(friend.getId());
                    agent.setNickname(friend.getNickname());
                    agent.setPortrait(friend.getPortrait());
                    group.members.add(agent);
                    allMenberList.add(agent);
                }
            }
            modelList.add(group);
            allUserList.add(group);
        }

        int count = modelList.size();
        List<RecyclerItem> allItems = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Group a = modelList.get(i);
            GroupListItem item = new GroupListItem(a, SelectContactActivity.this);
            if (!a.isEmpty()) {
                List<RecyclerItem> chilItems = new ArrayList<>();
                int friendCount = a.members.size();
                for (int m = 0; m < friendCount; m++) {
                    FriendItem friendItem = new FriendItem(a.members.get(m), SelectContactActivity.this);
                    friendItem.setCount(0);
                    // In group mode a preselected id is matched against every group, so a friend
                    // in several groups is flagged in each; showCheckImage still adds one chip.
                    if (!TextUtils.isEmpty(id)) {
                        if (a.members.get(m).getId().equals(id)) {
                            //若传入id 则添加到在开讨论队
                            a.members.get(m).setSelected(true);
                            showCheckImage(a.members.get(m), friendItem);
                        }
                    }
                    chilItems.add(friendItem);
                }
                item.setChildItems(chilItems);
            }
            allItems.add(item);
        }
        adapterJurisdiction.setItems(allItems);
    }

    private void setCommpanyState() {
        // The active style starts at one pick, while onClick needs two before it creates a team.
        if (addList != null && addList.size() > 0) {
            mCommpany.setTextColor(ContextCompat.getColor(this, R.color.c_1D1D1D));
            mCommpany.setBackgroundResource(R.drawable.boader_yellow18);
        } else {
            mCommpany.setTextColor(ContextCompat.getColor(this, R.color.c_999999));
            mCommpany.setBackgroundResource(R.drawable.boader_f5_18);
        }
    }

    @Override
    public void showGruop(FriendGroup friendGroup) {
        // 200 means success; any other code shows the server's message in a failure toast.
        if (friendGroup.getCode() == 200) {
            mockGroups(friendGroup);
        } else {
            ToastUitl.showToastImg(friendGroup.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The loading dialog is always dismissed; a toast appears only when the message contains
        // "timeout", and other errors pass silently.
        mLoadDialog.dismissLoading();

        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * Taps on a group header change no selection.
     */
    @Override
    public void onGroupSelected(GroupListItem item) {
    }

    @Override
    public void onMemberSelected(FriendItem item) {
        Member member = item.getData();
        if (member == null) {
            return;
        }
        // The flag is flipped before adapterNotifyItem so the other list copies the new state;
        // then the chip is added or removed to match.
        member.setSelected(!member.isSelected());
        adapterNotifyItem(item, member);
        if (member.isSelected) {
            //添加到头像队列中
            showCheckImage(member, item);
        } else {
            //删除
            deleteImage(member, item);
        }
    }

    /**
     * Finds the row in the other adapter that has the same member id, copies the selected flag
     * onto its Member, and refreshes both rows. Rows in the two lists hold different Member
     * objects for one contact, so without this copy their checkmarks would disagree.
     */
    private void adapterNotifyItem(FriendItem item, Member member) {
        //刷新adapter被点击到到控件
        List<RecyclerItem> someItems = adapterRecent.getItems();
        List<RecyclerItem> allItems = adapterJurisdiction.getItems();
        FriendItem notifyItem = null;
        // Recent row tapped: look for the same contact in the main list, either top-level in
        // search mode or among group children.
        if (someItems.contains(item)) {
            //allItem
            boolean isBreak = false;
            // The label lets a match found among group children leave both loops at once.
            out : for (RecyclerItem flowItem : allItems) {
                if (flowItem instanceof FriendItem) {
                    if (flowItem instanceof FriendItem) {
                        if ((((Member) flowItem.getData()).getId().equals(member.getId()))) {
                            ((Member) flowItem.getData()).setSelected(member.isSelected());
                            isBreak = true;
                            notifyItem = (FriendItem)flowItem;
                            break;
                        }
                    }
                }else if (flowItem instanceof GroupListItem) {
                    GroupListItem parent = (GroupListItem)flowItem;
                    if(parent.getChildItems() != null && parent.getChildItems().size() > 0){
                        for (RecyclerItem childItem : parent.getChildItems()){
                            // Every child's data is cast to Member, so group children must be
                            // FriendItem rows.
                            if((((Member) childItem.getData()).getId().equals(member.getId()))){
                                ((Member) childItem.getData()).setSelected(member.isSelected());
                                isBreak = true;
                                notifyItem = (FriendItem)childItem;
                                break out;
                            }
                        }
                    }
                }
                if (isBreak) {
                    break;
                }
            }
            // The main row is refreshed only if a match was found; the tapped recent row is always
            // refreshed.
            if(notifyItem != null){
                adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(notifyItem));
            }
            adapterRecent.notifyItemChanged(adapterRecent.getPosition(item));
        } else {
            // Main-list row tapped: only top-level FriendItem rows are compared, which covers
            // search mode. In group mode allItem stays null and the tapped item's own position is
            // used.
            FriendItem allItem = null;
            for (RecyclerItem flowItem : allItems) {
                if (flowItem instanceof FriendItem) {
                    if (flowItem instanceof FriendItem) {
                        if ((((Member) flowItem.getData()).getId().equals(member.getId()))){
                                ((Member) flowItem.getData()).setSelected(member.isSelected());
                                allItem = (FriendItem)flowItem;
                                break;
                        }
                    }
                }
            }
            // Recent rows all hold Member data, so the cast here matches the list adapterRecent
            // was filled with.
            for (RecyclerItem flowItem : someItems) {
                if (((Member) flowItem.getData()).getId().equals(member.getId())) {
                    ((Member) flowItem.getData()).setSelected(member.isSelected());
                    notifyItem = (FriendItem)flowItem;
                    break;
                }
            }
            if(notifyItem != null){
                adapterRecent.notifyItemChanged(adapterRecent.getPosition(notifyItem));
            }
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(allItem != null ? allItem : item));
        }
    }
}
