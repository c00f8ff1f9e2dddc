/*
 * Lets the user pick friends to forward a message to. initView asks the presenter for the friend
 * groups, and a successful showGruop passes them to mockGroups. mockGroups turns each friend into
 * a P2P Member, stores it per group in allUserList and in the flat allMemberList, and fills the
 * adapter with group rows. Tapping a friend row toggles the member's selected flag, and
 * showCheckImage and deleteImage keep addList and the avatar strip across the top in step. Members
 * already in the caller's "list" extra cannot be toggled, and confirming posts one EventForward
 * per chosen member before closing.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.common.ui.recyclerview.util.RecyclerViewUtil;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.event.EventForward;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：选择要转发消息的好友界面
 */
public class ForwardFriendActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View , GroupListItem.Callback,FriendItem.Callback{

    @BindView(R.id.diss)
    TextView mDiss;
    @BindView(R.id.commpany)
    TextView mCommpany;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    /**
     * One adapter serves both views: its item list is swapped between grouped rows and the flat
     * search results.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();

    /**
     * Holds the picked members in tap order, which is also the left-to-right order of the avatars
     * in mLinearLayoutMenu.
     */
    private ArrayList<Member> addList;//已经选择的成员
    private List<Group> allUserList;//所有的分组列表
    private List<Member> allMemberList;//所有的好友
    /**
     * Members passed in by the caller through the "list" extra; it stays null when no such extra
     * was sent.
     */
    private ArrayList<Member> selectList;
    private Member allMenmber;//单个成员对象
    private FriendItem allItem;//生成的单个成员对象

    /**
     * The lists are created here so they are non-null before initView or any presenter callback
     * uses them.
     */
    public ForwardFriendActivity() {
        addList = new ArrayList<>();
        allUserList = new ArrayList<>();
        allMemberList = new ArrayList<>();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forward_friend;
    }

    @Override
    protected void initView() {
        selectList= (ArrayList<Member>) getIntent().getSerializableExtra("list");

        //获取联系人列表
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun,false);
        // The loading dialog is dismissed again in both showGruop and showError.
        mLoadDialog.showLoading();
        mPresenter.getGruop(SPUtil.getToken());
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching uses the trimmed text and is case-sensitive: typing " Li " keeps "Lily"
                // but drops "lily". Text of only spaces trims to "", which every nickname
                // contains.
                if(s.length()>0){//有搜索内容
                    String inputText = mEditSearch.getText().toString().trim();
                    List<Member> filteredList = new ArrayList<>();
                    for (Member member : allMemberList) {
                        if (member.getNickname().contains(inputText)) {
                            filteredList.add(member);
                        }
                        int listSize = filteredList.size();
                        List<RecyclerItem> childItems =new ArrayList<>();
                        for (int i = 0; i < listSize; i++) {
                            Member data = filteredList.get(i);
                            FriendItem item = new FriendItem(data, ForwardFriendActivity.this);
                            item.setCount(2);
                            childItems.add(item);
                        }
                        adapterJurisdiction.setItems(childItems);
                    }
                }else{//初始值
                    // The grouped rows are rebuilt from the same Member objects, so selections
                    // made while searching still show as selected.
                    final int listSize = allUserList.size();
                    List<RecyclerItem> items =new ArrayList<>();
                    for (int i = 0; i < listSize; i++) {
                        Group data = allUserList.get(i);

                        final GroupListItem item = new GroupListItem(data, ForwardFriendActivity.this);
                        // Groups that report isEmpty still get a row, just without child rows.
                        if (!data.isEmpty()) {
                            List<RecyclerItem> childItems = new ArrayList<>();
                            int memberCount = data.members.size();
                            for (int j = 0; j < memberCount; j++) {
                                FriendItem friendItem = new FriendItem(data.members.get(j), ForwardFriendActivity.this);
                                friendItem.setCount(2);
                                childItems.add(friendItem);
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


    @OnClick({R.id.commpany, R.id.diss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commpany:
                // With nothing picked, a toast is shown and the screen stays open.
                if(addList==null||addList.size()==0){
                    Toast.makeText(mContext,"请选择要转发消息的好友",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each picked member gets its own event, paired with a freshly built FriendItem
                // rather than the row that was tapped.
                for (Member m : addList) EventBus.getDefault().post(new EventForward(m, new FriendItem(m, this)));
                finish();
                break;
            // Cancelling closes the screen without posting any event.
            case R.id.diss:
                finish();
                break;
        }
    }


    @Override
    public void onGroupSelected(GroupListItem item) {
    }

    @Override
    public void onMemberSelected(FriendItem item) {
        Member member = item.getData();
        // Rows without a Member are ignored.
        if (member == null) {
            return;
        }
        if(selectList!=null && selectList.size()>0){//已有转发列表的入口
            boolean isContains=false;
            // Members are compared by getId equality, so a different Member instance with the same
            // id still counts as already chosen.
            for (int i = 0; i <selectList.size() ; i++) {
                if(member.getId().equals(selectList.get(i).getId())){
                    isContains=true;//已在转发列表中
                }
            }
            if(isContains){//存在,不能重复选择
                Toast.makeText(mContext,"已被选择在转发列表中",Toast.LENGTH_SHORT).show();
            }else{//不存在,切换选中状态
                // The flag is flipped first, and its new value decides whether the avatar is added
                // or removed.
                member.setSelected(!member.isSelected());
                if(member.isSelected()){//添加
                    showCheckImage(member, item);
                }else{//移除
                    deleteImage(member,item);
                }
            }
            // The row is redrawn in both branches so it shows the current checked state.
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        }else{//其他入口
            member.setSelected(!member.isSelected());
            if(member.isSelected()){//添加
                showCheckImage(member, item);
            }else{//移除
                deleteImage(member,item);
            }
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        }

    }
    /**
     * 往顶部布局中添加选中成员的头像，并且绑定删除点击事件
     *
     * @param member 选中的成员
     * @param item 成员对应的列表项
     */
    private void showCheckImage(final Member member, final FriendItem item) {
        // The values are in pixels: the height is 150 pixels, the width fills the parent, and a
        // weight of 1.0 is set.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                                            150, 1.0f);
        //往这个布局中加入图片
        View view = LayoutInflater.from(this).inflate(R.layout.head_add_forwordmember, null);
        ImageView deleteview = (ImageView) view.findViewById(R.id.img_delete);
        CircleImageView avatar= (CircleImageView) view.findViewById(R.id.iv_avatar);//头像
        params.setMargins(6, 6, 6, 6);

        String url = null;
        try {
            // A time-limited presigned URL is built for the portrait object. On ClientException
            // the stack trace is printed and the avatar keeps no loaded image, but the entry is
            // still added and the member still recorded.
            url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(avatar);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // The tag lets deleteImage find this avatar view later through findViewWithTag.
        view.setTag(member);
        deleteview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the delete icon on an avatar has the same effect as unticking the
                // member's row.
                deleteImage(member,item);
            }
        });
        // These fields hold only the most recently added member and its row.
        allItem = item;
        allMenmber = member;
        // 往水平布局中添加数据
        mLinearLayoutMenu.addView(view, params);
        addList.add(member);
    }


    /**
     * 删除图片
     */
    private void deleteImage(final Member member, final FriendItem item) {
        View view = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(view);
        // The flag is cleared here rather than toggled because this path is also reached from the
        // avatar's delete icon, where no toggle has happened yet.
        member.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        // Only the first matching entry is removed.
        addList.remove(member);
    }
    /**
     * 数据组装
     * @param group 好友分组数据
     */
    private void mockGroups(FriendGroup group) {

        List<Group> groups = new ArrayList<>();
        // Example: a response with two groups holding 3 and 0 friends yields two group rows, the
        // first with 3 child rows, and adds 3 members to allMemberList.
        for (int i = 0; i < group.getData().size(); i++) {
            Group groups2 = new Group();
            groups2.setName(group.getData().get(i).getGroupName());
            groups2.members = new ArrayList<>();
            // A group whose friends list is null is still added, with an empty member list.
            if (group.getData().get(i).getFriends() != null) {
                for (int j = 0; j < group.getData().get(i).getFriends().size(); j++) {
                    Member member = new Member();
                    FriendGroup.DataBean.FriendDo friend = group.getData().get(i).getFriends().get(j).getFriend();
                    member.setId(friend.getId());
                    member.setNickname(friend.getNickname());
                    member.setPortrait(friend.getPortrait());
                    member.setType(SessionTypeEnum.P2P);
                    groups2.members.add(member);//每个分组下面的所有好友
                    allMemberList.add(member);
                }
            }
            groups.add(groups2);
            // Each group goes into both the local list and allUserList. The rows below are built
            // only from this response's groups, while allUserList is what the search box rebuilds
            // from when cleared.
            allUserList.add(groups2);//所有分组和好友

        }
        final int listSize = groups.size();
        List<RecyclerItem> items =new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            Group data = groups.get(i);

            final GroupListItem item = new GroupListItem(data, ForwardFriendActivity.this);
            if (!data.isEmpty()) {
                List<RecyclerItem> childItems = new ArrayList<>();
                int count = data.members.size();
                for (int j = 0; j < count; j++) {
                    FriendItem friendItem = new FriendItem(data.members.get(j), ForwardFriendActivity.this);
                    friendItem.setCount(2);
                    childItems.add(friendItem);
                }
                item.setChildItems(childItems);
            }
            items.add(item);
        }
        adapterJurisdiction.setItems(items);

    }
    @Override
    public void showGruop(FriendGroup group) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success. Any other code shows the server's message in a failure
        // toast and leaves the list unfilled.
        if (group.getCode() == 200) {
            mockGroups(group);
        } else {
            ToastUitl.showToastImg(group.getMsg(),"toast_failed");


        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only errors whose message contains "timeout" show a toast. Any other error just closes
        // the loading dialog.
        if (errorMsg!=null&&errorMsg.contains("timeout")){
            ToastUitl.showToastImg("","toast_unknown");
        }
    }
}
