/*
 * Lets the user pick friends to add to a group and hands their ids back to the caller. On start it
 * reads the current team members from the "member_list" extra and asks the presenter for the
 * friend groups. When showGruop succeeds, mockGroups turns them into Group and Member objects and
 * shows a grouped list of GroupListItem rows with FriendItem children. A FriendItem selection
 * flips the member's selected flag and adds or removes both an avatar chip in the horizontal strip
 * and its id in addList. Typing in the search box shows a flat list of matching friends, and
 * clearing it brings back the grouped list; "完成" returns addList.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.model.Group;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.items.FriendItem;
import com.daltatix.bonbon.UI.center.items.GroupListItem;
import com.daltatix.bonbon.UI.center.presenter.Contract.JurisdictionContract;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SeletctMenmberActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, GroupListItem.Callback, FriendItem.Callback {
    @BindView(R.id.diss)
    TextView mDiss;//---关闭
    @BindView(R.id.commpany)
    TextView mCommpany;//----完成
    @BindView(R.id.edit_search)
    EditText mEditSearch;//---搜索用户
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;


    /**
     * One adapter serves both the grouped view and the search view; each setItems call replaces
     * its whole content.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
    /**
     * Ids of the chosen friends in the order they were picked. There is one entry per avatar chip
     * in mLinearLayoutMenu, and the list is returned under "addList".
     */
    private ArrayList<String> addList = new ArrayList<>();
    /**
     * Groups appended by mockGroups, kept so the grouped list can be rebuilt when the search box
     * is emptied.
     */
    private List<Group> allUserList = new ArrayList<>();
    /**
     * Every friend of every group in one flat list for nickname search. It holds the same Member
     * objects as the group children, so a selected flag set in one view is seen in the other.
     */
    private List<Member> allMenberList = new ArrayList<>();
    /**
     * Members already in the team, compared by account against a friend's id in onMemberSelected.
     */
    private List<TeamMember> data_member = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_seletct_menmber;
    }

    @Override
    protected void initView() {
        // Requires an extras bundle with a "member_list" JSON string; getExtras() throws a
        // NullPointerException if the activity was started without extras.
        data_member = GsonUtil.fromJsonToListArray(getIntent().getExtras().getString("member_list"), TeamMember.class);
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun, false);
        // The request is asynchronous; the answer comes back through showGruop, or through
        // showError on failure.
        mPresenter.getGruop(SPUtil.getToken());

        /**实时监听  输入框内容*/
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text switches to a flat list of matches; empty text restores the
                // grouped list from allUserList.
                if (s.length() > 0) {
                    // The match uses contains, which is case-sensitive: "an" matches "Jiang" but
                    // not "Anna".
                    String name_user = mEditSearch.getText().toString().trim();
                    List<Member> newMember = new ArrayList<>();
                    for (Member member : allMenberList) {
                        if (member.getNickname().contains(name_user)) {
                            newMember.add(member);
                        }
                        int size = newMember.size();
                        List<RecyclerItem> items = new ArrayList<>();
                        for (int i = 0; i < size; ++i) {
                            Member dataUser = newMember.get(i);
                            items.add(new FriendItem(dataUser, SeletctMenmberActivity.this));

                        }
                        adapterJurisdiction.setItems(items);
                    }
                } else {
                    // Rebuilds the same tree that mockGroups builds, with new item wrappers around
                    // the same Group and Member objects, so current selections are still shown.
                    int size = allUserList.size();
                    List<RecyclerItem> items = new ArrayList<>();
                    for (int i = 0; i < size; ++i) {
                        Group group = allUserList.get(i);
                        GroupListItem item = new GroupListItem(group, SeletctMenmberActivity.this);
                        // Child rows are attached only to groups that have members.
                        if (!group.isEmpty()) {
                            List<RecyclerItem> childItems = new ArrayList<>();
                            int size1 = group.members.size();
                            for (int j = 0; j < size1; ++j) {
                                childItems.add(new FriendItem(group.members.get(j), SeletctMenmberActivity.this));
                            }
                            item.setChildItems(childItems);
                        }
                        items.add(item);
                    }
                    adapterJurisdiction.setItems(items);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.diss, R.id.commpany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diss:
                // Leaving this way sets no result, so the caller receives RESULT_CANCELED and no
                // ids.
                onBackPressedSupport();
                break;
            case R.id.commpany://完成
                // The caller reads the chosen ids from the "addList" string-list extra, in the
                // order they were picked.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("addList", addList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 展示头像
     */
    private void showCheckImage(Member member, FriendItem item) {
        // The chip takes its own width and fills the strip's height.
        LinearLayout.LayoutParams layoutParames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(this).inflate(R.layout.header_item, null);
        final ImageView imgdelect = view.findViewById(R.id.img_delete);
        CircleImageView imagePhoto = view.findViewById(R.id.iv_avatar);
        try {
            // The avatar is loaded from a presigned OSS URL for bucket index 0 that expires after
            // Constants.bucket_name_TIME. If signing throws ClientException, the error is only
            // logged and Glide is never called, so no placeholder is set.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext)
                    .load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)//图片加载出来前，显示的图片
                    .into(imagePhoto);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // Tagged with the Member so deleteImage can find this chip again through findViewWithTag.
        view.setTag(member);


        // The chip's delete icon undoes the selection in the same way as tapping the member's row
        // a second time.
        imgdelect.setOnClickListener(new View.OnClickListener() {
            // 删除图片
            @Override
            public void onClick(View v) {

                deleteImage(member, item);
            }
        });
        mLinearLayoutMenu.addView(view, layoutParames);
        // The id is added only after the chip, which keeps one id per chip.
        addList.add(member.getId());//用户Id
    }

    /**
     * 删除listView集合中的图片
     */
    private void deleteImage(Member member, FriendItem item) {
        //根据tag找到View
        View v = mLinearLayoutMenu.findViewWithTag(member);
        //从容器中移除
        mLinearLayoutMenu.removeView(v);
        // The chip's delete icon does not know the row's position, so the whole list is refreshed
        // to clear the check mark.
        member.setSelected(false);
        adapterJurisdiction.notifyDataSetChanged();
        // remove(Object) drops the first equal id string and does nothing if the id is absent.
        addList.remove(member.getId());
    }

    /**
     * Copies the response into Group and Member objects, appends them to allUserList and
     * allMenberList, and then shows the grouped list. A group whose friends list is null is still
     * shown, with no children.
     */
    private void mockGroups(FriendGroup friendGroup) {
        List<Group> groups = new ArrayList<>();

        for (int j = 0; j < friendGroup.getData().size(); j++) {//循环获取好友列表
            Group group = new Group();
            group.setName(friendGroup.getData().get(j).getGroupName());
            group.members = new ArrayList<>();
            if (friendGroup.getData().get(j).getFriends() != null) {
                for (int k = 0; k < friendGroup.getData().get(j).getFriends().size(); k++) {
                    Member owner = new Member();
                    // Only the id, nickname and portrait are copied into each Member.
                    FriendGroup.DataBean.FriendDo dataUser = friendGroup.getData().get(j).getFriends().get(k).getFriend();
                    owner.setId(dataUser.getId());
                    owner.setNickname(dataUser.getNickname());
                    owner.setPortrait(dataUser.getPortrait());
                    group.members.add(owner);
                    allMenberList.add(owner);
                }
            }
            groups.add(group);
            allUserList.add(group);
        }
        int size = groups.size();
        List<RecyclerItem> items = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            Group group = groups.get(i);
            GroupListItem item = new GroupListItem(group, this);

            if (!group.isEmpty()) {
                List<RecyclerItem> childItems = new ArrayList<>();
                int size1 = group.members.size();
                for (int j = 0; j < size1; ++j) {
                    childItems.add(new FriendItem(group.members.get(j), this));
                }
                item.setChildItems(childItems);
            }
            items.add(item);
        }
        adapterJurisdiction.setItems(items);
    }

    @Override
    public void showGruop(FriendGroup friendGroup) {
        // Code 200 means success; any other code shows the response message as a failure toast.
        if (friendGroup.getCode() == 200) {
            mockGroups(friendGroup);
        } else {
            ToastUitl.showToastImg(friendGroup.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        // Only errors whose message contains "timeout" show a toast; other errors just close the
        // loading dialog.
        mLoadDialog.dismissLoading();
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    public void onMemberSelected(FriendItem item) {
        Member member = item.getData();
        if (member == null) {
            return;
        }
        boolean is_friend = false;
        // A friend counts as already in the team when its id equals some team member's account:
        // friend "u1" against a member with account "u1" shows the toast, and nothing toggles.
        if (null != data_member && data_member.size() > 0) {
            for (int i = 0; i < data_member.size(); i++) {
                if (member.getId().equals(data_member.get(i).getAccount())) {
                    is_friend = true;
                }
            }
            if (is_friend) {
                Toast.makeText(mContext, "该好友已在该群组中", Toast.LENGTH_SHORT).show();
            } else {
                // Toggles the selection: a newly selected member gets a chip and an addList entry,
                // and a deselected one loses both.
                boolean isSelected = member.isSelected();
                member.setSelected(!isSelected);
                if (member.isSelected) {
                    showCheckImage(member, item);
                } else {
                    deleteImage(member, item);
                }
            }
            // Only this row is redrawn, found by its adapter position.
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        }
    }

    /**
     * Taps on group headers are ignored.
     */
    @Override
    public void onGroupSelected(GroupListItem item) {

    }
}
