/*
 * Shows a post-visibility picker as one recycler list and returns the choice to the caller.
 * initView reads the starting choice from the intent and asks the presenter for the friend groups;
 * showGruop then builds four categories: all, self, part and forbid, where the last two expand
 * into groups and members. CategoryItem, GroupItem and MemberItem call back into this activity,
 * which toggles the bound model flags and refreshes only the rows involved. On confirm,
 * setJurisdictionResult turns the one selected category and its checked members into the result
 * intent.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.model.Group;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.items.CategoryItem;
import com.daltatix.bonbon.UI.center.items.GroupItem;
import com.daltatix.bonbon.UI.center.items.MemberItem;
import com.daltatix.bonbon.UI.center.presenter.Contract.JurisdictionContract;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置
 *
 */
public class JurisdictionActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, CategoryItem.Callback, GroupItem.Callback, MemberItem.Callback {


    /**
     * These four values are the data of each CategoryItem and also the "permissionMark" extra that
     * is read on start and sent back in the result.
     */
    public static final int CATEGORY_ALL = 0;
    public static final int CATEGORY_SELF = 1;
    public static final int CATEGORY_PART = 2;
    public static final int CATEGORY_FORBID = 3;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    /**
     * One adapter holds the whole list; rows are looked up with getPosition so that only changed
     * rows are refreshed.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
    /**
     * The single selected category; it stays null until mockGroups matches mPermissionMark or the
     * user taps a category, and setJurisdictionResult sends no result while it is null.
     */
    private CategoryItem itemCategorySelected;
    /**
     * Starting category from the caller; it picks which category and which members start selected.
     */
    private int mPermissionMark;
    /**
     * Comma-separated member ids that start selected; it may be null, and callers of containsId
     * check for that first.
     */
    private String mIds;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_jurisdiction;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to CATEGORY_ALL, so that category starts selected.
        mPermissionMark = getIntent().getIntExtra("permissionMark", CATEGORY_ALL);
        mIds = getIntent().getStringExtra("ids");
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(viewRecycler,false);

        // The list stays empty until the presenter answers through showGruop or showError.
        mPresenter.getGruop(SPUtil.getToken());
    }
    @Override
    public void onCategorySelected(CategoryItem item) {
        // The old row is cleared only when a different category is tapped; tapping the selected
        // one again just keeps it selected.
        if (itemCategorySelected != null && item != itemCategorySelected) {
            itemCategorySelected.setSelected(false);
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(itemCategorySelected));
        }

        itemCategorySelected = item;
        itemCategorySelected.setSelected(true);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(itemCategorySelected));
    }


    @Override
    public void onGroupSelected(GroupItem item) {
        Group data = item.getData();
        if (data == null) {
            return;
        }
        // Only the group's own flag flips here; member flags are not changed.
        data.setSelected(!data.isSelected());

        // refresh children status.
        List<RecyclerItem> childItems = item.getChildItems();
        if (childItems == null || childItems.isEmpty()) {
            return;
        }

        // Each member is linked back to its group so that onMemberSelected can find the parent and
        // clear its flag later.
        int childCount = childItems.size();
        for (int i = 0; i < childCount; i++) {
            MemberItem member = (MemberItem) childItems.get(i);
            member.setGroup(item);
        }

        // Expanded members are taken to sit in the rows right after their group, so the refresh
        // covers positionGroup+1 through positionGroup+childCount; a collapsed group has no
        // visible child rows to refresh.
        int positionGroup = adapterJurisdiction.getPosition(item);
        adapterJurisdiction.notifyItemChanged(positionGroup);
        if (!item.isExpanded()) {
            return;
        }
        adapterJurisdiction.notifyItemRangeChanged(positionGroup + 1, childCount);
    }

    @Override
    public void onMemberSelected(MemberItem item) {
        Member data = item.getData();
        if (data == null) {
            return;
        }

        data.setSelected(!data.isSelected());
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));

        // Selecting a member never selects its group; only unchecking one can change the group.
        if (data.isSelected()) {
            return;
        }

        // The group link is set in onGroupSelected, so a member whose group was never toggled has
        // none and stops here.
        GroupItem groupItem = item.getGroup();
        if (groupItem == null || groupItem.getData() == null) {
            return;
        }

        Group groupData = groupItem.getData();
        if (!groupData.isSelected()) {
            return;
        }

        // A group stays marked only while none of its members has been unchecked since.
        groupData.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(groupItem));
    }

    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes without calling setResult, so the caller sees the default canceled
                // result.
                finish();
                break;
            case R.id.sure:
                // The result has to be set before finish so that it reaches the caller.
                setJurisdictionResult();
                finish();
                break;
        }
    }

    @Override
    public void showGruop(FriendGroup friendGroup) {
        // A non-200 code shows the server's message, and the list stays empty.
        if (friendGroup.getCode() == 200) {
            mockGroups(friendGroup);
        } else {
            ToastUitl.showToastImg(friendGroup.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showError(String errorMsg) {
        // Only errors whose text contains "timeout" show a toast; other errors just close the
        // loading dialog.
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }


    /**
     * Builds the RESULT_OK intent from the selected category, adding a "userId" list of ids only
     * in some cases.
     */
    private void setJurisdictionResult() {
        if (itemCategorySelected == null) {
            return;
        }
        Intent intent = new Intent();
        // The selected category's constant is returned as "permissionMark".
        intent.putExtra("permissionMark", itemCategorySelected.getData());

        List<RecyclerItem> childItems = itemCategorySelected.getChildItems();
        // Part and forbid hold GroupItem children whose own children are members. The loop also
        // handles members placed directly under a category.
        if (!(childItems == null || childItems.isEmpty())) {
            StringBuilder buffer = new StringBuilder();

            for (RecyclerItem childItem : childItems) {
                if (childItem instanceof MemberItem) {
                    MemberItem memberItem = (MemberItem) childItem;
                    if (memberItem.getData().isSelected()) {
                        // Each id gets a leading comma, so checked ids 7 and 9 build ",7,9". The
                        // substring(1) below strips the first comma and gives "7,9".
                        buffer.append(",");
                        buffer.append(memberItem.getData().id);
                    }
                } else if (childItem instanceof GroupItem) {
                    GroupItem groupItem = (GroupItem) childItem;
                    List<RecyclerItem> groupChildren = groupItem.getChildItems();
                    if (groupChildren == null || groupChildren.isEmpty()) {
                        continue;
                    }
                    for (RecyclerItem groupChild : groupChildren) {
                        MemberItem memberItem = (MemberItem) groupChild;
                        if (memberItem.getData().isSelected()) {
                            buffer.append(",");
                            buffer.append(memberItem.getData().id);
                        }
                    }
                }
            }
            String ids = buffer.toString();

            // When nothing is checked, no "userId" extra is added at all.
            if (!ids.isEmpty()) {
                intent.putExtra("userId", ids.substring(1));
            }
        } else {
            // Categories without children end up here (all, self, or part/forbid when there are no
            // groups). Only self adds the current user's id.
            int categoryId = itemCategorySelected.getData();
            if (categoryId == CATEGORY_SELF) {
                intent.putExtra("userId", SPUtil.getUserId());
            }
        }

        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Splits mIds on commas and compares each part with equals; parts are not trimmed. For
     * example, "12,30" matches id "30", but "12, 30" does not.
     */
    private boolean containsId(Object id) {
        for (String part : mIds.split(",")) {
            if (part.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the list from the server data and sets the starting selection from mPermissionMark
     * and mIds.
     */
    private void mockGroups(FriendGroup friendGroup) {
        // Two separate sets of Group and Member objects are built from the same data, so the
        // checked flags under part and under forbid stay independent.
        List<Group> groups1 = new ArrayList<>();
        List<Group> groups2 = new ArrayList<>();
        for (int j = 0; j < friendGroup.getData().size(); j++) {    //部分好友
            Group group1 = new Group();
            group1.setName(friendGroup.getData().get(j).getGroupName());
            group1.members = new ArrayList<>();
            if (friendGroup.getData().get(j).getFriends() != null) {
                for (int i = 0; i < friendGroup.getData().get(j).getFriends().size(); i++) {
                    Member member = new Member();
                    FriendGroup.DataBean.FriendDo friendDo = friendGroup.getData().get(j).getFriends().get(i).getFriend();
                    member.setId(friendDo.getId());
                    member.setNickname(friendDo.getNickname());
                    member.setPortrait(friendDo.getPortrait());
                    group1.members.add(member);
                }
            }
            groups1.add(group1);
        }
        for (int j = 0; j < friendGroup.getData().size(); j++) {   //禁止好友
            Group group1 = new Group();
            group1.setName(friendGroup.getData().get(j).getGroupName());
            group1.members = new ArrayList<>();
            if (friendGroup.getData().get(j).getFriends() != null) {
                for (int i = 0; i < friendGroup.getData().get(j).getFriends().size(); i++) {
                    Member member = new Member();
                    FriendGroup.DataBean.FriendDo friendDo = friendGroup.getData().get(j).getFriends().get(i).getFriend();
                    member.setId(friendDo.getId());
                    member.setNickname(friendDo.getNickname());
                    member.setPortrait(friendDo.getPortrait());
                    group1.members.add(member);
                }
            }
            groups2.add(group1);
        }

        // The two counts are equal, because both lists come from the same friendGroup data.
        int groupCount = groups1.size();
        int groupCount1= groups2.size();


        List<RecyclerItem> items = new ArrayList<>();
        CategoryItem itemCategory;
        GroupItem itemGroup;
        MemberItem itemMember;
        // Each category checks itself against mPermissionMark. If the mark is none of the four
        // constants, no category starts selected.
        itemCategory = new CategoryItem(getResources().getString(R.string.jurisdiction_all), "", CATEGORY_ALL, this);
        if (mPermissionMark == CATEGORY_ALL) {
            itemCategory.setSelected(true);
            itemCategorySelected = itemCategory;
        }
        items.add(itemCategory);

        itemCategory = new CategoryItem(getResources().getString(R.string.jurisdiction_self),
                getResources().getString(R.string.jurisdiction_self_notes), CATEGORY_SELF, this);
        if (mPermissionMark == CATEGORY_SELF) {
            itemCategory.setSelected(true);
            itemCategorySelected = itemCategory;
        }
        items.add(itemCategory);
        //可见好友
        itemCategory = new CategoryItem(getResources().getString(R.string.jurisdiction_part),
                getResources().getString(R.string.jurisdiction_part_notes), CATEGORY_PART, this);
        if (mPermissionMark == CATEGORY_PART) {
            itemCategory.setSelected(true);
            itemCategorySelected = itemCategory;
        }

        List<RecyclerItem> groupItems = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            Group group = groups1.get(i);
            itemGroup = new GroupItem(group, this);
            // A group for which isEmpty() is true gets no member rows.
            if (!group.isEmpty()) {
                List<RecyclerItem> childItems = new ArrayList<>();
                int groupPartake = group.members.size();
                for (int j = 0; j < groupPartake; j++) {
                    itemMember = new MemberItem(group.members.get(j), this);
                    // A member starts checked only when part is the starting category and its id
                    // is in mIds.
                    if (mPermissionMark == CATEGORY_PART && mIds != null && containsId(itemMember.getData().id)) {
                        itemMember.getData().setSelected(true);
                    }
                    childItems.add(itemMember);
                }
                itemGroup.setChildItems(childItems);
            }

            groupItems.add(itemGroup);
        }

        // The part category is added only after its groups are attached, so it reaches the adapter
        // complete.
        itemCategory.setChildItems(groupItems);
        items.add(itemCategory);

        //屏蔽好友
        itemCategory = new CategoryItem(getResources().getString(R.string.jurisdiction_forbid), "", CATEGORY_FORBID, this);
        if (mPermissionMark == CATEGORY_FORBID) {
            itemCategory.setSelected(true);
            itemCategorySelected = itemCategory;
        }
        List<RecyclerItem> groupItems1 =  new ArrayList<>();
        for (int i = 0; i < groupCount1; i++) {
            Group group = groups2.get(i);
            itemGroup = new GroupItem(group, this);
            if (!group.isEmpty()) {
                List<RecyclerItem> childItems = new ArrayList<>();
                int groupPartake = group.members.size();
                for (int j = 0; j < groupPartake; j++) {
                    itemMember = new MemberItem(group.members.get(j), this);
                    // The same rule as for part applies, but only when forbid is the starting
                    // category.
                    if (mPermissionMark == CATEGORY_FORBID && mIds != null && containsId(itemMember.getData().id)) {
                        itemMember.getData().setSelected(true);
                    }
                    childItems.add(itemMember);
                }
                itemGroup.setChildItems(childItems);
            }

            groupItems1.add(itemGroup);
        }
        itemCategory.setChildItems(groupItems1);
        items.add(itemCategory);

        // This replaces the adapter's items in one step after the whole list is built.
        adapterJurisdiction.setItems(items);
    }

}
