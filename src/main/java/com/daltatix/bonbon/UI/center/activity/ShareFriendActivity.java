/*
 * Picks friends to share with by searching. A non-empty search hides the recent area, shows the
 * result list and asks the presenter for the friend groups. showGruop hands a successful answer to
 * mockGroups, which loads the friends into allMenberList once and lists those whose nickname holds
 * the search text. Tapping a friend toggles it, adding or removing an avatar chip in the
 * horizontal menu and its id in addList. The company button returns addList as the result and
 * closes the screen.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendActivity extends BaseActivity<JurisdictionPresenter> implements JurisdictionContract.View, GroupListItem.Callback, FriendItem.Callback {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commpany)
    TextView mCommpany;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;
    @BindView(R.id.recent_layout)
    LinearLayout recentLayout;
    @BindView(R.id.recycle_recent)
    RecyclerView recycleRecent;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.share_num)
    TextView share_num;


    /**
     * Feeds mRecycleQun, which shows the search results as FriendItem rows.
     */
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();

    /**
     * Ids of the selected friends in the order they were picked; returned to the caller under the
     * "addList" extra.
     */
    private ArrayList<String> addList = new ArrayList<>();

    private List<Group> allUserList = new ArrayList<>();
    /**
     * Search source: it stays empty until the first successful showGruop and is then reused for
     * every later filter.
     */
    private List<Member> allMenberList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_selete_friend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        title.setText("分享给");
        // Starts with the recent area shown and the result list hidden; the first non-empty text
        // swaps them.
        recentLayout.setVisibility(View.VISIBLE);
        mRecycleQun.setVisibility(View.GONE);
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun, false);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves the list as it is. Any non-empty text shows the member list in
                // place of the recent one and also requests groups with the stored token.
                if (s.length() > 0) {
                    recentLayout.setVisibility(View.GONE);
                    mRecycleQun.setVisibility(View.VISIBLE);
                    mPresenter.getGruop(SPUtil.getToken());
                    // This local filter runs against members already loaded, so on the first
                    // keystroke it finds nothing and the presenter's answer fills the list.
                    String str = mEditSearch.getText().toString().trim();
                    List<Member> allList = new ArrayList<>();
                    for (Member member : allMenberList) {
                        String name = member.getNickname();
                        // Matching is a case-sensitive substring test, so "An" matches "Anna" but
                        // not "anna".
                        if (name.contains(str)) {
                            allList.add(member);
                        }
                        int len = allList.size();
                        List items = new ArrayList<>();
                        for (int i = 0; i < len; i++) {
                            Member listMember = allList.get(i);
                            FriendItem item = new FriendItem(listMember, ShareFriendActivity.this);
                            item.setCount(0);
                            items.add(item);
                        }

                        adapterJurisdiction.setItems(items);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.back, R.id.commpany, R.id.select_friend, R.id.select_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.select_friend:
                // The friend and group entries both open SeleteFriendActivity through the base
                // class helper.
                getIntent(SeleteFriendActivity.class);
                break;
            case R.id.select_group:
                getIntent(SeleteFriendActivity.class);
                break;
            case R.id.commpany:
                // Hands back the collected ids with RESULT_OK before closing, so the caller reads
                // them in its result callback.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("addList", addList);
                setResult(RESULT_OK, intent);
                onBackPressedSupport();
                break;
        }
    }


    // 将图片加入到线性布局中显示
    @SuppressLint("SetTextI18n")
    private void showCheckImage(Member member, FriendItem item) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View imgView = LayoutInflater.from(this).inflate(R.layout.header_item, null);
        ImageView img_delete = imgView.findViewById(R.id.img_delete);
        CircleImageView img_content = imgView.findViewById(R.id.iv_avatar);
        try {
            // The portrait is loaded from a presigned URL for the bucket at index 0, valid for
            // Constants.bucket_name_TIME. On a ClientException the stack trace is printed and no
            // image is loaded into the chip.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), member.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(img_content);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // Tagging the chip with the member lets deleteImage find it again with findViewWithTag.
        imgView.setTag(member);
        img_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chip's delete icon runs the same removal as deselecting the row.
                deleteImage(member, item);
            }

        });
        mLinearLayoutMenu.addView(imgView, lp);
        // 将选择的成员加入选择名单中
        addList.add(member.getId());
        if (addList.size() > 0) {
            share_num.setVisibility(View.VISIBLE);
            // The counter shows the size of addList, so after three picks it reads 共3位.
            share_num.setText("共" + addList.size() + "位");
        }
    }

    // 删除加载的图片
    @SuppressLint("SetTextI18n")
    private void deleteImage(Member member, FriendItem item) {
        // Removes the chip, clears the member's selected flag, redraws its row and drops its id
        // from addList, in that order.
        View view = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(view);
        member.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        // ArrayList.remove(Object) drops the first entry equal to the id.
        addList.remove(member.getId());
        if (addList.size() > 0) {
            share_num.setVisibility(View.VISIBLE);
            share_num.setText("共" + addList.size() + "位");
        } else {
            // The counter is hidden once nothing is left selected.
            share_num.setVisibility(View.GONE);
        }
    }

    /**
     * Fills allMenberList, the search source, with the friends of the answer once, then replaces the
     * list with the members whose nickname holds the search text, each wrapped in a FriendItem
     * with count 0.
     */
    private void mockGroups(FriendGroup mGrounps) {
        List items = new ArrayList<>();
        adapterJurisdiction.getItems().clear();
        // Members are loaded only while the list is empty, so the request sent on every keystroke
        // does not add duplicates.
        boolean fill = allMenberList.isEmpty();
        for (int i = 0; fill && i < mGrounps.getData().size(); i++) {
            List<FriendGroup.DataBean.FriendItemsBean> friends = mGrounps.getData().get(i).getFriends();
            // A group whose friend list is null is skipped.
            for (int j = 0; friends != null && j < friends.size(); j++) {
                Member member = new Member();
                member.setId(friends.get(j).getFriend().getId());
                member.setNickname(friends.get(j).getFriend().getNickname());
                member.setPortrait(friends.get(j).getFriend().getPortrait());
                allMenberList.add(member);
            }
        }
        // An empty, trimmed search string matches every nickname, because contains("") is always
        // true.
        String str = mEditSearch.getText().toString().trim();
        for (Member member : allMenberList) {
            if (!member.getNickname().contains(str)) {
                continue;
            }
            FriendItem item = new FriendItem(member, this);
            item.setCount(0);
            items.add(item);
        }

        adapterJurisdiction.setItems(items);

    }

    @Override
    public void showGruop(FriendGroup mGrounps) {
        // Only code 200 counts as success; any other code shows the answer's msg in a failure
        // toast and leaves the list unchanged.
        if (mGrounps.getCode() == 200) {
            mockGroups(mGrounps);
        } else {
            ToastUitl.showToastImg(mGrounps.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Same error handling as the share screen: dismiss the loading dialog and show a toast
        // only for timeouts.
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")){
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    public void onGroupSelected(GroupListItem item) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMemberSelected(FriendItem item) {
        Member mMember = item.getData();
        if (mMember == null) {
            return;
        }
        // Flips the flag first, so the new state decides whether a chip is added or removed.
        mMember.setSelected(!mMember.isSelected());
        if (mMember.isSelected) {
            showCheckImage(mMember, item);
        } else {
            deleteImage(mMember, item);
        }
        // Redraws the tapped row so its check state matches the toggled flag.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
    }
}
