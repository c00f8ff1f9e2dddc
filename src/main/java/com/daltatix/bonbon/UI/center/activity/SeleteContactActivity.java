/*
 * Lets the user pick friends from a grouped contact list and returns the chosen ids to the caller.
 * initView asks the presenter for friend groups using the stored token. On a 200 response,
 * showGruop hands the data to mockGroups, which turns it into Group and Member models kept in
 * allUserList and allMenberList and fills the adapter with group rows holding friend child rows.
 * Typing in the search box swaps in a flat list of matching friends, and clearing it rebuilds the
 * grouped view. Tapping a friend toggles its selected flag, adds or removes an avatar chip in the
 * horizontal strip, and adds or removes its id in addList. The confirm button returns addList with
 * RESULT_OK.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

public class SeleteContactActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, GroupListItem.Callback, FriendItem.Callback  {
    /**
     * One adapter serves both the grouped view and the search results; each rebuild replaces its
     * whole item list through setItems.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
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
     * Ids of selected members in the order they were tapped, which is also the order of the chips
     * in the strip; this list is what the confirm button returns.
     */
    private ArrayList<String> addList = new ArrayList<>();
    /**
     * Groups from every successful response, kept so the grouped view can be rebuilt when the
     * search text is cleared; entries are only appended, never cleared.
     */
    private List<Group> allUserList = new ArrayList<>();
    /**
     * Flat list of every member across all groups and the source for search; a friend listed in
     * two groups appears here twice as separate Member objects.
     */
    private List<Member> allMenberList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_selete_contact;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun,false);

        // The only request for data here; its result arrives in showGruop on success or in
        // showError on failure.
        mPresenter.getGruop(SPUtil.getToken());

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The length test uses the raw text but the filter uses the trimmed text, so
                // typing only spaces gives an empty search string, which every name contains, and
                // all members are listed.
                if (charSequence.length() > 0 ){
                    String  search = mEditSearch.getText().toString().trim();
                    List<Member> allmember = new ArrayList<>();
                    for (Member m : allMenberList){
                        // Case-sensitive substring match: with search "an", the name "Dana"
                        // matches but "ANNA" does not.
                        if (m.getName().contains(search)){
                            allmember.add(m);
                        }
                        // The row list is rebuilt from the matches so far after each member is
                        // checked, so once the loop ends the adapter holds every match in
                        // allMenberList order.
                        int count = allmember.size();

                        List<RecyclerItem> groupItems = new ArrayList<>();
                        for (int i3 = 0; i3 < count; i3++) {
                            Member member = allmember.get(i3);

                            FriendItem memberItem = new FriendItem(member, SeleteContactActivity.this);
                            memberItem.setCount(0);
                            groupItems.add(memberItem);
                        }
                        adapterJurisdiction.setItems(groupItems);
                    }

                }else{

                    // Empty text restores the grouped layout from allUserList, built the same way
                    // as in mockGroups. Selection lives on the shared Member objects, so check
                    // marks survive switching between views.
                    List<RecyclerItem> groupItems = new ArrayList<>();
                    int count = allUserList.size();
                    for (int i3 = 0; i3 < count; i3++) {
                        Group group = allUserList.get(i3);

                        GroupListItem groupItem = new GroupListItem(group, SeleteContactActivity.this);
                        // A group with no members still gets a row, just without child rows.
                        if (!group.isEmpty()) {
                            List<RecyclerItem> childItems = new ArrayList<>();
                            int chidrencout = group.members.size();
                            for (int h = 0; h < chidrencout; h++) {
                                FriendItem childItem = new FriendItem(group.members.get(h), SeleteContactActivity.this);
                                childItem.setCount(0);
                                childItems.add(childItem);
                            }
                            groupItem.setChildItems(childItems);
                        }
                        groupItems.add(groupItem);
                    }
                    adapterJurisdiction.setItems(groupItems);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.diss, R.id.commpany})
    public void onClick(View view) {
        // diss leaves without setting a result; commpany sets RESULT_OK first, then leaves the
        // same way.
        switch (view.getId()) {
            case R.id.diss:
                onBackPressedSupport();
                break;
            case R.id.commpany:
                Intent intent = new Intent();
                // The caller reads the ids under the key "addList"; they are sent as the list
                // stands at the moment of the tap.
                intent.putStringArrayListExtra("addList",addList);
                setResult(RESULT_OK,intent);
                onBackPressedSupport();
                break;
        }
    }

    /**
     * Builds one chip for a selected member and records its id. The chip's tag is the member
     * itself, which is how deleteImage later finds the chip to remove.
     */
    private void showCheckImage(final Member member, final FriendItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Inflated with no parent; the layout params are supplied in addView below instead.
        View view = LayoutInflater.from(this).inflate(R.layout.header_item, null);
        ImageView imgDelete = (ImageView) view.findViewById(R.id.img_delete);
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);

        try {
            // The portrait is loaded through a presigned URL for bucket index 0 that is valid for
            // Constants.bucket_name_TIME. If presigning throws ClientException, Glide is never
            // called and the chip keeps its layout's default image.
            String privateUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(privateUrl)).placeholder(R.mipmap.head_default).into(avatar);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        view.setTag(member);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip's delete button goes through deleteImage, which also clears the
                // member's selected flag so the list row unchecks.
                deleteImage(member, item);
            }
        });

        mLinearLayoutMenu.addView(view, params);
        addList.add(member.getId());
    }


    /**
     * Reached from the chip's delete button and from deselecting a row. Clearing the flag and
     * refreshing the list keeps the list check state in step with the strip.
     */
    private void deleteImage(Member member, FriendItem item) {
        // findViewWithTag compares tags with equals, so this finds the chip whose tag is this
        // member.
        View view = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(view);
        member.setSelected(false);
        // The whole list is refreshed because the member's row position is not known here; in
        // search mode, one member can also back more than one row.
        adapterJurisdiction.notifyDataSetChanged();
        // remove(Object) drops only the first matching id string.
        addList.remove(member.getId());
    }

    /**
     * Converts the response into models. Each data entry becomes a Group named after its group
     * name, and each friend becomes a Member with id, nickname and portrait. These are appended to
     * allUserList and allMenberList. The rows are then built only from this response's groups; for
     * example, groups with 3 and 0 friends give two group rows, the first with 3 friend children
     * and the second with none.
     */
    private void mockGroups(FriendGroup gruop) {
        List<Group> groups = new ArrayList<>();
        for (int i = 0; i < gruop.getData().size(); i++) {
            Group companyGroup = new Group();
            companyGroup.setName(gruop.getData().get(i).getGroupName());
            companyGroup.members = new ArrayList<>();
            for (int j = 0; j < gruop.getData().get(i).getFriends().size(); j++) {
                Member member = new Member();
                member.setId(gruop.getData().get(i).getFriends().get(j).getFriend().getId());
                member.setName(gruop.getData().get(i).getFriends().get(j).getFriend().getNickname());
                member.setPortrait(gruop.getData().get(i).getFriends().get(j).getFriend().getPortrait());
                companyGroup.members.add(member);
                allMenberList.add(member);
            }
            groups.add(companyGroup);
            allUserList.add(companyGroup);
        }

        List<RecyclerItem> groupItems = new ArrayList<>();
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            Group group = groups.get(i);

            GroupListItem groupItem = new GroupListItem(group, this);
            if (!group.isEmpty()) {
                List<RecyclerItem> childItems = new ArrayList<>();
                int chidrencout = group.members.size();
                for (int j = 0; j < chidrencout; j++) {
                    FriendItem childItem = new FriendItem(group.members.get(j), this);
                    childItem.setCount(0);
                    childItems.add(childItem);
                }
                groupItem.setChildItems(childItems);
            }
            groupItems.add(groupItem);
        }
        adapterJurisdiction.setItems(groupItems);
    }



    @Override
    public void showGruop(FriendGroup gruop) {
        // On any other code, the server message is shown and the list is left as it was.
        if (gruop.getCode() == 200) {
            mockGroups(gruop);
        } else {
            ToastUitl.showShort(gruop.getMsg());
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Closes the loading dialog whatever the error; only messages containing "timeout" produce
        // a toast, and other errors show nothing.
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    /**
     * Taps on a group row do nothing in this activity.
     */
    @Override
    public void onGroupSelected(GroupListItem group) {
    }

    @Override
    public void onMemberSelected(FriendItem item) {
        Member mContacted = item.getData();
        // Rows without a Member are ignored.
        if (mContacted == null) return;
        // The flag is flipped first and the branch follows the new state: selected adds a chip and
        // an id, while deselected goes through deleteImage, which sets the flag to false again and
        // refreshes the whole list.
        mContacted.setSelected(!mContacted.isSelected());
        if (mContacted.isSelected) {
            showCheckImage(mContacted, item);
        } else {
            deleteImage(mContacted, item);
        }
        // Redraws the tapped row so its check state matches the flag.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
    }
}
