/*
 * Shows a team's members as a selectable list and mirrors each selection as an avatar chip in a
 * horizontal strip. onCreate reads the team id from the intent, binds the views and starts an
 * asynchronous member query. On success, mockGroups turns each TeamMember into a Member and hands
 * AddMemberItem rows to the shared adapter. Tapping a row calls onMemberSelected, which flips the
 * Member's selected flag and then adds a chip through showCheckImage or removes it through
 * deleteImage; a chip's delete icon also goes through deleteImage. The Member object is the shared
 * state: its flag drives the row checkbox, it tags its chip, and addList holds the ids of chosen
 * members.
 */
package com.netease.nim.avchatkit.teamavchat.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.netease.nim.avchatkit.model.Member;
import com.netease.nim.avchatkit.recycler.RecyclerAdapter;
import com.netease.nim.avchatkit.recycler.RecyclerItem;
import com.netease.nim.avchatkit.teamavchat.item.AddMemberItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AddMemberActivity extends AppCompatActivity implements View.OnClickListener, AddMemberItem.Callback {
    /**
     * Read from the "teamId" intent extra; null if the extra is absent, and passed unchanged to
     * the member query.
     */
    private String tid;
    /**
     * Ids of the chosen members in the order they were picked; showCheckImage appends and
     * deleteImage removes.
     */
    private ArrayList<String> addList = new ArrayList<>();
    TextView mDiss;
    TextView mTitle;
    Button mCommpany;
    View mViewLine;
    EditText mEditSearch;
    LinearLayout mLinearLayoutMenu;
    HorizontalScrollView mHorizonMenu;
    RecyclerView mRecycleQun;
    //设置显示数据列表
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
    /**
     * Accumulates every Member built by mockGroups, in query order.
     */
    private  List<Member> allUserList = new ArrayList<Member>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        tid = getIntent().getStringExtra("teamId");
        mDiss = findViewById(R.id.diss);
        mCommpany = findViewById(R.id.commpany);
        mEditSearch = findViewById(R.id.edit_search);
        mLinearLayoutMenu = findViewById(R.id.linearLayoutMenu);
        mHorizonMenu = findViewById(R.id.horizonMenu);
        mRecycleQun = findViewById(R.id.recycle_qun);
        mViewLine = findViewById(R.id.view_line);
        mTitle = findViewById(R.id.title);
        mDiss.setOnClickListener(this);
        mCommpany.setOnClickListener(this);
        // The query is asynchronous, so the list stays empty until its callback runs.
        fetchTeamMemberList(tid);

    }

    //查询群内所有群成员
    public void fetchTeamMemberList(String teamId) {
        // 拉取群成员列表
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int i, List<TeamMember> teamMemberList, Throwable throwable) {
                // Only a successful query builds the list. On any other code the list stays empty
                // and a toast says so.
                if (i == ResponseCode.RES_SUCCESS) {
                    mockGroups(teamMemberList);
                } else {
                    Toast.makeText(AddMemberActivity.this, "获取群成员失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //点击事件监听
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diss) {
            finish();
        }
    }
    //点击图片加号
    private void showCheckImage(final Member member, final AddMemberItem item) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                150, 1.0f);
        final View view = LayoutInflater.from(AddMemberActivity.this).inflate(R.layout.head_add_member_item, null);
        ImageView img_delete = view.findViewById(R.id.img_delete);
        HeadImageView img_add = (HeadImageView) view.findViewById(R.id.iv_avatar);
        param.setMargins(6, 6, 6, 6);

        img_add.loadAvatar(member.getPortrait());

        // Tagging the chip with the Member lets deleteImage find it again with findViewWithTag.
        view.setTag(member);
        // Removing a chip from its own delete icon also unchecks the member's row.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(member,item);
            }
        });

        mLinearLayoutMenu.addView(view, param);
        addList.add(member.getId());
    }
    //图标删除
    private void deleteImage(Member member, AddMemberItem item) {
        // The chip is looked up by its Member tag rather than stored, so no view reference is kept
        // per member.
        View view = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(view);
        // Needed on the delete-icon path, where the flag is still true; when called from
        // onMemberSelected it is already false.
        member.setSelected(false);
        // Re-binds the row so its checkbox shows the cleared flag.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        // The id is a String, so this is remove(Object), which drops only the first equal id.
        addList.remove(member.getId());

    }
    //点击选择check
    @Override
    public void onMemberSelected(AddMemberItem item) {
        Member member = item.getData();
        if (member == null) {
            return;
        }
        // The flag is toggled before branching, so the branch sees the new state: an unselected
        // member that is tapped becomes true and gets a chip.
        member.setSelected(!member.isSelected());
        if (member.isSelected()) {
            showCheckImage(member,item);
            Log.i("olj",member.getName());
        } else {
            deleteImage(member,item);
        }
        // Re-binds the tapped row so the checkbox follows the new flag.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
    }


    /**
     * Runs in two passes. The first builds Members with the account as id, the team nickname as
     * name, and the avatar from the kit's user-info provider. The second wraps each Member in an
     * AddMemberItem.
     */
    private void mockGroups(List<TeamMember> sourceData) {
        List<Member> infos = new ArrayList<>();
        for (int i = 0; i < sourceData.size(); i++) {
            Member info = new Member();
            info.setId(sourceData.get(i).getAccount());
            info.setName(sourceData.get(i).getTeamNick());
            UserInfo userInfo = AVChatKit.getUserInfoProvider().getUserInfo(sourceData.get(i).getAccount());
            info.setPortrait(userInfo.getAvatar());
            infos.add(info);
            allUserList.add(info);
        }
        int size = infos.size();
        List<RecyclerItem> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Member info = infos.get(i);
            // This activity is the callback, so every row tap reaches onMemberSelected.
            AddMemberItem item = new AddMemberItem(info, this);
            items.add(item);
        }
        adapterJurisdiction.setItems(items);
        // The layout manager and adapter are attached only after the items are set, so the list
        // first appears complete.
        mRecycleQun.setLayoutManager(new LinearLayoutManager(this));
        mRecycleQun.setAdapter(adapterJurisdiction);
    }
}
