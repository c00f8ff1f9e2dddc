/*
 * Lets the user pick friends, shown under their friend groups, to add to a group, and returns the
 * chosen ids to the caller. initView asks the presenter for the friend groups, and showGruop
 * passes a successful reply to mockGroups. mockGroups builds Group and Member objects, keeps them
 * in allUserList and allMenberList, and fills the single adapter with expandable group rows.
 * Typing in the search box swaps the adapter to a flat list of matching members, and clearing the
 * box rebuilds the group rows from the same objects. Tapping a member toggles its selected flag
 * and adds or removes both a header chip and its id in addList, which the confirm button sends
 * back.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.daltatix.bonbon.Model.model.QueryDetail;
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

/**
 * Serves as the presenter's view and as the callback for both group rows and member rows in the
 * list.
 */
public class SelectMailActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, GroupListItem.Callback, FriendItem.Callback {


    @BindView(R.id.commpany)
    TextView mCommpany;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;

    /**
     * One adapter for the whole list; the grouped view and the search results are each swapped
     * into it with setItems.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();

    /**
     * Ids of selected members in selection order, kept in step with the chips in mLinearLayoutMenu
     * and returned to the caller under the key addList.
     */
    private ArrayList<String> addList = new ArrayList<>();
    @BindView(R.id.select_num)
    TextView selectNum;

    //原始的全部分组集合
    private List<Group> allUserList = new ArrayList<>();
    //原始的全部成员表
    private List<Member> allMenberList = new ArrayList<>();
    //群组信息返回的可以信息列表
    private List<QueryDetail.DataBean.MemberListBean> data_member2 = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_seletct_mail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras. A missing member_list2 entry leaves this null,
        // which onMemberSelected treats as having no existing members.
        data_member2 = (List<QueryDetail.DataBean.MemberListBean>) getIntent().getExtras().getSerializable("member_list2");
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun, false);
        // The reply arrives later in showGruop or showError; until then the list has no rows.
        mPresenter.getGruop(SPUtil.getToken());
        //编辑框
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length test uses the raw text but the filter uses the trimmed text, so input
                // of only spaces filters by an empty string, which every nickname contains, and
                // lists all members flat.
                if (s.length() > 0) {
                    String string = mEditSearch.getText().toString().trim();          //搜索框内的名字
                    List<Member> memberList = new ArrayList<>();
                    //搜索
                    for (Member member : allMenberList) {
                        // Plain case-sensitive substring match: typing "an" keeps "Dan" but not
                        // "Anna".
                        if (member.getNickname().contains(string)) {
                            memberList.add(member);
                        }
                        // The adapter is refilled after each member is examined, so the pass after
                        // the last member leaves every match on screen.
                        int size = memberList.size();
                        List<RecyclerItem> items = new ArrayList<>();
                        Member member_Result;
                        for (int i = 0; i < size; i++) {
                            member_Result = memberList.get(i);
                            // Search rows wrap the same Member objects as the group rows, so
                            // selection flags and chips carry over between the two views.
                            FriendItem item = new FriendItem(member_Result, SelectMailActivity.this);
                            items.add(item);
                        }
                        adapterJurisdiction.setItems(items);
                    }
                } else {
                    //生成数据 dataList组
                    int size = allUserList.size();
                    List<RecyclerItem> items = new ArrayList<>();
                    Group group;
                    // Clearing the box rebuilds the grouped rows from allUserList in the same way
                    // mockGroups does.
                    for (int i = 0; i < size; i++) {
                        group = allUserList.get(i);
                        GroupListItem item = new GroupListItem(group, SelectMailActivity.this);
                        //原始未选中的好友列表
                        List<Member> members = group.members;
                        // A group without members gets no child rows.
                        if (!group.isEmpty()) {
                            List<RecyclerItem> children = new ArrayList<>();
                            int memberSize = members.size();
                            for (int j = 0; j < memberSize; j++) {
                                children.add(new FriendItem(group.members.get(j), SelectMailActivity.this));
                            }
                            item.setChildItems(children);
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

    @OnClick({R.id.commpany, R.id.diss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commpany:
                // Confirm hands the selected ids back to the caller through setResult and then
                // closes the screen.
                Intent intent = new Intent();
                //数据是使用Intent返回
                intent.putStringArrayListExtra("addList", addList);
                //设置返回数据
                SelectMailActivity.this.setResult(RESULT_OK, intent);
                //关闭Activity
                SelectMailActivity.this.finish();

                break;
            case R.id.diss:
                // Cancel leaves without setting a result here.
                onBackPressedSupport();
                break;
        }
    }


    /**
     * Adds a removable avatar chip for a member whose flag has just been set, records the member's
     * id and shows the count; for example, two selections show 共2位.
     */
    private void showCheckImage(Member member, FriendItem item) {
        LinearLayout.LayoutParams layoutParams16 = (new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View viewMenu = LayoutInflater.from(this).inflate(R.layout.header_item, null);

        ImageView delete = (ImageView) viewMenu.findViewById(R.id.img_delete);
        CircleImageView headerImg = (CircleImageView) viewMenu.findViewById(R.id.iv_avatar);
        //glide加载图片
        try {
            // The avatar comes from a presigned OSS URL for the member's portrait key, valid for
            // Constants.bucket_name_TIME. If signing throws, the chip is still added and the
            // selection still counts, but no avatar is loaded.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext)
                    .load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(headerImg);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        // The member serves as the tag so that deleteImage can find this chip again with
        // findViewWithTag.
        viewMenu.setTag(member);
        // Tapping the chip's delete icon deselects the member, just as tapping its row again
        // would.
        delete.setOnClickListener(v -> deleteImage(member, item));
        mLinearLayoutMenu.addView(viewMenu, layoutParams16);

        addList.add(member.getId());

        if (addList.size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            selectNum.setVisibility(View.VISIBLE);
            selectNum.setText("共" + addList.size() + "位");
        }
    }

    /**
     * Reverses showCheckImage: it removes the member's chip, clears its flag, redraws its row and
     * drops its id. The bottom bar hides once the count reaches zero.
     */
    private void deleteImage(Member member, FriendItem item) {
        View p = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(p);
        member.setSelected(false);
        // Redraws the row so that it reflects the cleared flag, which matters when the removal
        // starts from the chip rather than the row.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));

        // remove(Object) drops only the first matching id.
        addList.remove(member.getId());

        if (addList.size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            selectNum.setVisibility(View.VISIBLE);
            selectNum.setText("共" + addList.size() + "位");
        } else {
            bottomLayout.setVisibility(View.GONE);
            selectNum.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the server reply into Group and Member objects and appends each one to allUserList and
     * allMenberList for later searches. It then shows one expandable row per group, with a child
     * row for each friend. A group whose friends list is null becomes an empty group with no
     * children.
     */
    private void mockGroups(FriendGroup data) {
        List<Group> dataList = new ArrayList<>();
        Member member;
        for (int i = 0; i < data.getData().size(); i++) {
            Group group = new Group();
            group.setName(data.getData().get(i).getGroupName());
            group.members = new ArrayList<>();

            if (data.getData().get(i).getFriends() != null) {
                for (int j = 0; j < data.getData().get(i).getFriends().size(); j++) {
                    member = new Member();
                    // Only the id, nickname and portrait are copied from each friend entry.
                    FriendGroup.DataBean.FriendDo d = data.getData().get(i).getFriends().get(j).getFriend();
                    member.setId(d.getId());
                    member.setNickname(d.getNickname());
                    member.setPortrait(d.getPortrait());
                    group.members.add(member);

                    //当前列表中的全部的成员
                    allMenberList.add(member);
                }
            }
            dataList.add(group);
            allUserList.add(group);
        }
        //生成数据 dataList组
        int size = dataList.size();
        List<RecyclerItem> items = new ArrayList<>();
        Group group;
        for (int i = 0; i < size; i++) {
            group = dataList.get(i);
            GroupListItem item = new GroupListItem(group, SelectMailActivity.this);
            //原始未选中的好友列表
            List<Member> members = group.members;
            if (!group.isEmpty()) {
                List<RecyclerItem> children = new ArrayList<>();
                int memberSize = members.size();
                for (int j = 0; j < memberSize; j++) {
                    children.add(new FriendItem(group.members.get(j), this));
                }
                item.setChildItems(children);
            }
            items.add(item);
        }
        adapterJurisdiction.setItems(items);
    }

    @Override
    public void showGruop(FriendGroup friendGroup) {
        // Only code 200 builds the list; any other code shows the server message in a failure
        // toast and builds nothing.
        if (friendGroup.getCode() == 200) {
            mockGroups(friendGroup);
        } else {
            ToastUitl.showToastImg(friendGroup.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String message) {
        // Only a message containing "timeout" shows a toast; other messages, and null, just close
        // the loading dialog.
        mLoadDialog.dismissLoading();
        if (message != null) {
            if (message.contains("timeout")) {          //访问超时
                ToastUitl.showToastImg("", "toast_unknown");
            }
        }
    }

    @Override
    public void onGroupSelected(GroupListItem item) {

    }

    /**
     * Toggles a member's selection unless the member's id matches the accid of someone already in
     * the group (from member_list2). In that case a toast says so and the flag is left unchanged.
     * In both cases the tapped row is redrawn.
     */
    @Override
    public void onMemberSelected(FriendItem item) {
        Member member = item.getData();
        if (member == null) return;
        if (data_member2 != null && data_member2.size() > 0) {
            boolean isIn = false;
            for (int i = 0; i < data_member2.size(); i++) {
                // There is no break, so the scan runs to the end, but one match is enough to block
                // the toggle.
                if (member.getId().equals(data_member2.get(i).getAccid())) {
                    isIn = true;
                }
            }
            if (isIn) {
                Toast.makeText(mContext, "该好友已在该群组中", Toast.LENGTH_SHORT).show();
            } else {
                member.setSelected(!member.isSelected());
                if (member.isSelected) {
                    showCheckImage(member, item);
                } else {
                    deleteImage(member, item);
                }
            }
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        } else {
            // With no list of existing members, every friend can be toggled.
            member.setSelected(!member.isSelected());
            if (member.isSelected) {
                showCheckImage(member, item);
            } else {
                deleteImage(member, item);
            }
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));

        }


    }
}
