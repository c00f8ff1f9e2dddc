/*
 * Lets the user pick one or more group chats as forward targets and announce them on the event
 * bus. initView asks the presenter for the first page of groups, and showSearchGroup passes a
 * successful reply to mockGroups, which turns each group into a Team-type Member, stores it in
 * allUserList and fills the list. Tapping a row calls onMemberSelected, which toggles the group
 * unless it is already in selectList from the intent. showCheckImage and deleteImage keep the chip
 * strip, the Member's selected flag and addList in step. The confirm button posts one EventForward
 * per entry in addList and closes the screen.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwardGroupContract;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwordGroupPresenter;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.event.EventForward;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.items.FriendItem;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ForwardGroupActivity extends BaseActivity<ForwordGroupPresenter> implements ForwardGroupContract.View,FriendItem.Callback {

     /**
      * Groups picked on this screen, in pick order; the confirm button forwards these.
      */
     private ArrayList<Member> addList=new ArrayList<>();
     /**
      * Groups chosen before this screen opened, read from the "list" intent extra; when it is null
      * or empty, no duplicate check runs.
      */
     private ArrayList<Member> selectList;
     /**
      * Every group received from the server, appended by mockGroups; the search filter reads only
      * from here.
      */
     private List<Member> allUserList=new ArrayList<>();
     /**
      * Set by each showCheckImage call, so these two always hold the most recently picked group.
      */
     private Member allMenmber;
     private FriendItem allItem;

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
     * One adapter is shared by the initial load, the search filter and every row refresh, so each
     * of them replaces or updates the same items.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();


    @Override
    protected int getLayout() {
        return R.layout.activity_forward_group;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {

        // If the intent has no "list" extra, selectList stays null.
        selectList= (ArrayList<Member>) getIntent().getSerializableExtra("list");
        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleQun.setAdapter(adapterJurisdiction);
        // The loading dialog shown here is dismissed by showSearchGroup or showError.
        mLoadDialog.showLoading();
        // Requests page 1 with page size 10 and an empty keyword; this class asks for no further
        // pages, so only these groups can be listed or searched.
        mPresenter.getSearchInGroup(SPUtil.getToken(),1,10,new SearchUserRequest(""));
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    ArrayList<Member> list = new ArrayList<Member>();
                    // Matching uses the trimmed text, so " ab " matches nicknames containing "ab",
                    // and text of only spaces trims to "" which every nickname contains.
                    String tex=mEditSearch.getText().toString().trim();
                    for (Member member : allUserList) {
                        // Case-sensitive substring match on the nickname, which holds the group
                        // name.
                        if (member.getNickname().contains(tex)) {
                            list.add(member);
                        }
                        // The item list is rebuilt from the matches found so far on each pass of
                        // the outer loop, so the adapter holds all matches once the loop ends; if
                        // allUserList is empty the adapter keeps its previous items.
                        int size = list.size();
                        final List<FriendItem> items = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            Member friend = list.get(i);
                            FriendItem item = new FriendItem(friend, ForwardGroupActivity.this);
                            item.setCount(3);
                            items.add(item);
                        }
                        adapterJurisdiction.setItems(items);

                    }

                }else {
                    // Clearing the field restores every stored group.
                    ArrayList<Member> arrayList = new ArrayList<Member>();
                    for (Member member : allUserList) {

                        arrayList.add(member);
                    }
                    int size = arrayList.size();
                    final List<FriendItem> items = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Member friend = arrayList.get(i);
                        FriendItem item = new FriendItem(friend, ForwardGroupActivity.this);
                        item.setCount(3);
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
                finish();
                break;
            case R.id.commpany:
                // Blocks the confirm when nothing is picked. Otherwise it posts each pick
                // and closes the screen.
                if (addList == null || addList.size()==0) {
                    Toast.makeText(mContext, "请选择要转发消息的群聊", Toast.LENGTH_SHORT).show();
                } else {
                    // Each post carries a new FriendItem built with count 3, not the row item from
                    // the adapter.
                    for (Member m : addList) {
                        FriendItem mItem = new FriendItem(m, this);
                        mItem.setCount(3);
                        EventBus.getDefault().post(new EventForward(m, mItem));
                    }
                     finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Adds a removable chip for the group to the strip above the list and records the group in
     * addList; its delete icon calls deleteImage with the same member and row item.
     */
    private void showCheckImage(Member member, FriendItem item){

        //linearLayoutMenu添加菜单的控件
        LinearLayout.LayoutParams mParams = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150,1);
        //获取菜单布局head_add_forwordmember
        View view = LayoutInflater.from(this).inflate(R.layout.head_add_forwordmember, null);
        final ImageView imgDelete=view.findViewById(R.id.img_delete);
        CircleImageView avatar=view.findViewById(R.id.iv_avatar);
        //设置布局的间距(px)
        mParams.setMargins(6,6,6,6);
        // If presigning throws ClientException, the error is printed and Glide is not called for
        // this chip's avatar.
        String portrait= "";
        try {
            // Presigns the portrait key in bucket 0, valid for Constants.bucket_name_TIME.
            portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),member.getPortrait(),Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(portrait)).
                    placeholder(R.drawable.picture_default).into(avatar);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // The tag lets deleteImage find this chip again through findViewWithTag, which matches by
        // equals.
        view.setTag(member);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(member,item);
            }
        });
        this.allMenmber=member;
        this.allItem=item;
        mLinearLayoutMenu.addView(view, mParams);
        addList.add(member);
    }
    /**
     * Undoes showCheckImage: removes the chip, clears the selected flag, refreshes the row and
     * drops the group from addList; reached from the chip's delete icon or when a row is toggled
     * off.
     */
    private void deleteImage(Member member, FriendItem item){
        View view = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(view);
        // Clearing the flag here keeps the row's check state right when removal starts from the
        // chip.
        member.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        addList.remove(member);
    }

    @Override
    public void onMemberSelected(FriendItem item) {
        // Rows without a Member are ignored.
        Member member = item.getData();
        if (member == null) {return;}
        if (selectList!=null&&selectList.size()>0) {
            boolean isRepeat=false;
            for (Member member1 : selectList) {
                // Groups are compared by id, so a different Member object for the same group still
                // counts as a repeat.
                if (member.getId().equals(member1.getId())) {
                    isRepeat=true;
                }
            }
            // A group already in selectList cannot be toggled; the user only sees a toast.
            if (isRepeat) {
                Toast.makeText(mContext, "已被选择在转发列表中", Toast.LENGTH_SHORT).show();
            } else {
                // Toggles the flag first, then adds or removes the chip to match the new state.
                member.setSelected(!member.isSelected());
                if (member.isSelected) {
                    showCheckImage(member, item);
                } else {
                    deleteImage(member, item);
                }
            }
            // The row is refreshed in both branches, including the repeat case.
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        }else {
            member.setSelected(!member.isSelected());
            if (member.isSelected) {
                showCheckImage(member, item);
            } else {
                deleteImage(member, item);
            }
            adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        }
    }


    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" show a toast; other errors just dismiss the dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    public void showSearchGroup(SearchGroup searchGroup) {
        mLoadDialog.dismissLoading();
        // Any code other than 200 leaves the list unchanged after the dialog closes.
        if (searchGroup.getCode() == 200) {
            mockGroups(searchGroup);
        }
    }
    /**
     * Maps each group in the reply to a Member (id, name as nickname, portrait) and shows only
     * this reply's groups.
     */
    private void mockGroups(SearchGroup searchGroup) {

        ArrayList<Member> list = new ArrayList<Member>();
        for (int i = 0; i < searchGroup.getData().getList().size(); i++) {
            Member member=new Member();
            member.setId(searchGroup.getData().getList().get(i).getId());
            member.setNickname(searchGroup.getData().getList().get(i).getName());
            member.setPortrait(searchGroup.getData().getList().get(i).getPortrait());
            // Team marks each entry as a group session.
            member.setType(SessionTypeEnum.Team);
            list.add(member);
            // Appends rather than replaces, so a second reply adds to allUserList while the
            // adapter shows only the latest reply.
            allUserList.add(member);
        }
        int size = list.size();
        final List<FriendItem> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Member friend = list.get(i);
            FriendItem item = new FriendItem(friend,  this);
            item.setCount(3);
            items.add(item);
        }
        adapterJurisdiction.setItems(items);
    }
}
