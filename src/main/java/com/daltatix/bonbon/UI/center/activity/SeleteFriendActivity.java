/*
 * Presents the user's friends, grouped and searchable, for multi-selection, and returns the chosen
 * member ids to the calling screen. One RecyclerAdapter is shared by both lists: it first fills
 * the recent list with five blank rows, then moves to the group list once a select button asks the
 * presenter for groups. The presenter answers through showGruop, which rebuilds the cached groups
 * and members that the search box filters. Selection state lives on each Member; picking one adds
 * an avatar chip and an id to addList, and unpicking removes both.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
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
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SeleteFriendActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, GroupListItem.Callback, FriendItem.Callback {

    @BindView(R.id.commpany)
    TextView mCommpany;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.share_num)
    TextView share_num;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
    /**
     * Ids of the picked members in the order they were picked; this is what the commpany button
     * hands back to the caller.
     */
    private ArrayList<String> addList = new ArrayList<>();
    /**
     * Group and member data from the latest successful group response. Used to restore the grouped list
     * when the search box is cleared.
     */
    private List<Group> allUserList = new ArrayList<>();
    /**
     * Flat list of every member across all cached groups, filled alongside allUserList; the search
     * filter scans only this list.
     */
    private List<Member> allMenberList = new ArrayList<>();
    @BindView(R.id.recycle_recent)
    RecyclerView recycleRecent;

    @BindView(R.id.recent_layout)
    LinearLayout recentLayout;

    @BindView(R.id.title)
    TextView title;


    @Override
    protected int getLayout() {
        return R.layout.activity_selete_friend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Starts on the recent view; friendData later swaps visibility to the group list.
        recentLayout.setVisibility(View.VISIBLE);
        mRecycleQun.setVisibility(View.GONE);
        recycleRecent.setLayoutManager(new LinearLayoutManager(this));
        recycleRecent.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(recycleRecent, false);

        // Five empty placeholder entries for the recent list
        List<RecyclerItem> items = new ArrayList<>();

        // The placeholder members carry no id, so onMemberSelected ignores taps on them.
        for(int count = 0;count<5;count++){

            Member member = new Member();
            final FriendItem item = new FriendItem(member, this);
            item.setCount(0);
            items.add(item);
        }
        adapterJurisdiction.setItems(items);

        // Any non-empty text shows a flat list of matching members, and empty text restores the
        // grouped list built from allUserList.
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The length check uses the raw text, but matching uses the trimmed text, so input
                // of only spaces trims to "" and matches every nickname.
                if (s.length() > 0) {
                    String data = mEditSearch.getText().toString().trim();
                    List<Member> searchMenberList = new ArrayList<>();
                    for (Member user : allMenberList) {
                        // contains is case-sensitive: typing "an" matches "Dan" but not "ANNA".
                        if (user.getNickname().contains(data)) {

                            searchMenberList.add(user);
                        }
                        // The adapter is rebuilt from the matches collected so far after each
                        // member is scanned, so the last pass shows every match; with no cached
                        // members the adapter keeps its current rows.
                        int SearchSize = searchMenberList.size();

                        List<RecyclerItem> newItems = new ArrayList<>();
                        for (int i = 0; i < SearchSize; i++) {
                            Member member = searchMenberList.get(i);
                            final FriendItem item = new FriendItem(member, SeleteFriendActivity.this);

                            item.setCount(0);
                            newItems.add(item);
                        }
                        adapterJurisdiction.setItems(newItems);
                    }

                } else {
                    // Before any group response has arrived allUserList is empty, so clearing the
                    // box replaces the placeholders with an empty list.
                    int size = allUserList.size();
                    List<RecyclerItem> newItems = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Group group = allUserList.get(i);
                        final GroupListItem item = new GroupListItem(group, SeleteFriendActivity.this);

                        // Groups for which isEmpty() returns true are still shown, just with no
                        // child rows.
                        if (!group.isEmpty()) {
                            final List<RecyclerItem> items1 = new ArrayList<>();
                            int size1 = group.members.size();
                            for (int j = 0; j < size1; j++) {
                                final FriendItem item1 = new FriendItem(group.members.get(j), SeleteFriendActivity.this);
                                item1.setCount(0);
                                items1.add(item1);
                            }
                            item.setChildItems(items1);
                        }
                        newItems.add(item);
                    }
                    adapterJurisdiction.setItems(newItems);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Called from both select buttons; each call issues a fresh group request, whose result
     * reaches showGruop and then mockGroups.
     */
    public void friendData() {
        recentLayout.setVisibility(View.GONE);
        mRecycleQun.setVisibility(View.VISIBLE);
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        // Moves the shared adapter from the recent list to the group list, so both RecyclerViews
        // never need separate item sets.
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun, false);
        mPresenter.getGruop(SPUtil.getToken());
    }

    @OnClick({R.id.commpany, R.id.back, R.id.select_group, R.id.select_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commpany:
                // Returns the picked ids to the caller under the "addList" extra with RESULT_OK
                // before leaving the screen.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("addList", addList);
                setResult(RESULT_OK, intent);
                onBackPressedSupport();
                break;
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.select_group:

                friendData();

                break;
            case R.id.select_friend:

                friendData();

                break;
            default:
                break;
        }
    }

    /**
     * Adds one removable avatar chip for a newly picked member to the horizontal strip and records
     * its id, then shows the picked count.
     */
    private void showCheckImage(final Member member, final FriendItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(this).inflate(R.layout.header_item, null);
        ImageView img_delete = view.findViewById(R.id.img_delete);

        CircleImageView iv_avatar = view.findViewById(R.id.iv_avatar);


        try {
            // The avatar is loaded through a presigned URL for the portrait object key; if signing
            // throws, no image load starts and the chip keeps its layout's default image.
            String uriUpdate1 = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(uriUpdate1)).placeholder(R.mipmap.head_default).into(iv_avatar);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        // Tagging the chip with the Member lets deleteImage find it again through findViewWithTag.
        view.setTag(member);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(member, item);
            }
        });


        mLinearLayoutMenu.addView(view, params);
        addList.add(member.getId());
        if (addList.size() > 0) {
            share_num.setVisibility(View.VISIBLE);
            // With three members picked the label reads "共3位".
            share_num.setText("共" + addList.size() + "位");
        }

    }

    /**
     * Undoes a pick from either the chip's delete icon or a second tap on the row: removes the
     * chip, clears the member's flag, refreshes the row and drops one copy of the id.
     */
    private void deleteImage(Member member, FriendItem item) {

        View delView = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(delView);
        member.setSelected(false);
        // getPosition(item) locates the row in the adapter's current items so only that row
        // redraws to show it as unpicked.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));

        // Removes by value, so the first id equal to the member's id is dropped.
        addList.remove(member.getId());
        if (addList.size() > 0) {
            share_num.setVisibility(View.VISIBLE);
            share_num.setText("共" + addList.size() + "位");
        } else {
            // The count label hides once nothing is picked, matching its state before the first
            // pick.
            share_num.setVisibility(View.GONE);
        }

    }

    /**
     * Turns the server's group response into Group and Member models, replaces the cached
     * lists with them, and shows them grouped.
     */
    private void mockGroups(FriendGroup group) {
        List<Group> response = new ArrayList<>();
        // Both caches are cleared before parsing, so each response fully replaces the previous
        // groups and members rather than appending to them.
        allUserList.clear();
        allMenberList.clear();
        for (int i = 0; i < group.getData().size(); i++) {

            Group group1 = new Group();
            group1.setName(group.getData().get(i).getGroupName());
            group1.members = new ArrayList<>();

            // A group whose friends list is null still appears, with an empty members list; e.g.
            // groups A with 3 friends and B with null give two groups and 3 cached members.
            if (group.getData().get(i).getFriends() != null) {
                for (int j = 0; j < group.getData().get(i).getFriends().size(); j++) {

                    Member member = new Member();
                    FriendGroup.DataBean.FriendDo friend = group.getData().get(i).getFriends().get(j).getFriend();
                    member.setId(friend.getId());
                    member.setNickname(friend.getNickname());
                    member.setPortrait(friend.getPortrait());
                    group1.members.add(member);
                    allMenberList.add(member);
                }

            }

            response.add(group1);
            allUserList.add(group1);
        }

        // Builds the same grouped rows as the cleared-search branch in initView, with each member
        // as a child row of its group.
        int size = response.size();
        List<RecyclerItem> newItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Group group1 = response.get(i);
            final GroupListItem item = new GroupListItem(group1, this);

            if (!group1.isEmpty()) {

                final List<RecyclerItem> items = new ArrayList<>();
                int size1 = group1.members.size();
                for (int j = 0; j < size1; j++) {
                    final FriendItem item1 = new FriendItem(group1.members.get(j), this);
                    item1.setCount(0);

                    items.add(item1);
                }
                item.setChildItems(items);
            }

            newItems.add(item);
        }
        adapterJurisdiction.setItems(newItems);

    }

    @Override
    public void showGruop(FriendGroup group) {

        // Only code 200 updates the lists; any other code shows the server message as a failure
        // toast and keeps the previous data.
        if (group.getCode() == 200) {
            /**
             * 解析分组
             */
            mockGroups(group);


        } else {
            ToastUitl.showToastImg(group.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Every error closes the loading dialog, but only messages containing "timeout" show a
        // toast.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }


    /**
     * Tapping a group header has no effect here.
     */
    @Override
    public void onGroupSelected(GroupListItem item) {

    }

    @Override
    public void onMemberSelected(FriendItem item) {
        final Member data = item.getData();
        // A row without member data or a member id cannot be picked.
        if(data == null || data.getId() == null){
            return;
        }
        // Flips the stored selection flag, then either adds a chip or undoes the pick; deleteImage
        // sets the flag to false again, which matches the flipped value.
        data.setSelected(!data.isSelected);
        if (data.isSelected) {

            showCheckImage(data, item);

        } else {

            deleteImage(data, item);
        }

        // Redraws the tapped row so it shows the new selection state.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
    }
}
