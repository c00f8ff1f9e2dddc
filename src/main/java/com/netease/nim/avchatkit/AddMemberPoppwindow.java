/*
 * Shows a full-screen popup that lists the members of a team and lets the user pick some of them
 * to add. The constructor inflates the layout and starts an asynchronous TeamService query, and
 * its callback turns each TeamMember into a Member wrapped in an AddMemberItem row. Tapping a row
 * calls onMemberSelected. It refuses ids that are in the passed-in account list or equal to the
 * current account, and otherwise toggles the member. showCheckImage and deleteImage keep the
 * selection in step across three places: the Member flag, an avatar view in the horizontal strip,
 * and the id in addList, which the confirm button hands to the listener.
 */
package com.netease.nim.avchatkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.netease.nim.avchatkit.common.recyclerview.util.RecyclerViewUtil;
import com.netease.nim.avchatkit.model.Member;
import com.netease.nim.avchatkit.recycler.RecyclerAdapter;
import com.netease.nim.avchatkit.teamavchat.item.AddMemberItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class AddMemberPoppwindow extends PopupWindow implements View.OnClickListener, AddMemberItem.Callback {
    TextView mDiss;
    TextView mCommpany;
    EditText mEditSearch;
    LinearLayout mLinearLayoutMenu;
    HorizontalScrollView mHorizonMenu;
    RecyclerView mRecycleQun;
    View mViewLine;
    TextView mTitle;
    private OnItemClickListener mListener;
    private Context mContext;
    private List<Member> allUserList = new ArrayList<>();
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
    private String tid;
    /**
     * Ids of the currently chosen members, in the order they were picked, handed whole to
     * OnItemClickListener.
     */
    private ArrayList<String> addList = new ArrayList<>();
    /**
     * Ids already in the call; onMemberSelected refuses any member whose id matches one of these.
     */
    private ArrayList<String> account;
    private View mPopView;

    public AddMemberPoppwindow(Activity context, String tid, ArrayList<String> account) {
        super(context);
        mContext = context;
        this.account = account;
        mPopView = LayoutInflater.from(context).inflate(R.layout.activity_add_member, null);
        mDiss = (TextView) mPopView.findViewById(R.id.diss);
        mCommpany = (TextView) mPopView.findViewById(R.id.commpany);
        mEditSearch = (EditText) mPopView.findViewById(R.id.edit_search);
        mLinearLayoutMenu = (LinearLayout) mPopView.findViewById(R.id.linearLayoutMenu);
        mHorizonMenu = (HorizontalScrollView) mPopView.findViewById(R.id.horizonMenu);
        mRecycleQun = (RecyclerView) mPopView.findViewById(R.id.recycle_qun);
        mViewLine = mPopView.findViewById(R.id.view_line);
        mTitle = (TextView) mPopView.findViewById(R.id.title);

        // 设置PopupWindow的View
        this.setContentView(mPopView);
        // 设置PopupWindow宽度为充满父布局
        this.setWidth(-1);
        // 设置PopupWindow高度为充满父布局
        this.setHeight(-1);
        // 设置PopupWindow弹出后可以获得焦点
        this.setFocusable(true);
        // 设置PopupWindow背景颜色
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            }
        });
        thread.start();

        //初始化界面
        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleQun.setAdapter(adapterJurisdiction);
        RecyclerViewUtil.changeItemAnimation(mRecycleQun, false);
        //加载群成员数据
        fetchTeamMemberList(tid);
        mDiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getClear();
            }
        });
        mCommpany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the addList field itself, so selections made after this click still
                // change the list the listener received.
                if (mListener != null) {
                    mListener.setOnItemClick(view, addList);
                }
            }
        });

    }

    /**
     * On API 24 and above the height is cut to the distance from the anchor's visible bottom edge
     * to the bottom of the screen, so the popup fits below the anchor. For example, a
     * 1920-pixel-high screen with the anchor ending at 300 gives a height of 1620. Older versions
     * keep the match-parent height set in the constructor.
     */
    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent, xoff, yoff);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Behaves like the confirm button: reports addList to the listener if one is set.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v, addList);
        }
    }

    public void getClear() {
    }


    public void fetchTeamMemberList(String tid) {
        //查询群成员
        NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                // On failure only a toast with the response code appears, and no rows are added.
                if (code == ResponseCode.RES_SUCCESS) {
                    mockGroups(result);
                    Log.i("olj", result.toString());
                } else {
                    Toast.makeText(mContext, "code:获取失败" + code, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adds one avatar view for the member to the horizontal strip, with a delete icon that undoes
     * the pick, then records the id in addList. The view is tagged with the Member object so
     * deleteImage can find it again. Each strip item is 150 pixels high with weight 1 and 6-pixel
     * margins.
     */
    private void showCheckImage(Member member, AddMemberItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, 1);
        // 加载选中成员头像的布局

        View checkItem = LayoutInflater.from(mContext).inflate(R.layout.head_add_member_item, null);
        final ImageView imgDelete = (ImageView) checkItem.findViewById(R.id.img_delete);
        final HeadImageView imgHead = (HeadImageView) checkItem.findViewById(R.id.iv_avatar);
        params.setMargins(6, 6, 6, 6);
        imgHead.loadAvatar(member.getPortrait());
        checkItem.setTag(member);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon takes the same path as tapping a selected row a second time.
                deleteImage(member, item);
            }
        });
        //然后在添加到线性布局里面就行了
        mLinearLayoutMenu.addView(checkItem, params);
        //成员添加进来
        addList.add(member.getId());
    }

    /**
     * Reverses showCheckImage: finds the strip view by its Member tag, removes it, clears the
     * flag, redraws the row and drops the id. Because the id is a String, remove(Object) is
     * chosen, which deletes the first equal id rather than an index.
     */
    private void deleteImage(Member member, AddMemberItem item) {
        View checkItem = mLinearLayoutMenu.findViewWithTag(member);
        mLinearLayoutMenu.removeView(checkItem);
        member.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        addList.remove(member.getId());
    }

    /**
     * 添加成员回调
     */
    @Override
    public void onMemberSelected(AddMemberItem item) {
        //获取点击人成员
        Member data = item.getData();
        // Rows without data are ignored and not redrawn.
        if (data == null) {
            return;
        }
        //跟默认选中的做比较，如果一样就返回不做操作弹出taost表示
        boolean isExist = data.getId().equals(AVChatKit.getAccount());
        for (int i = 0; i < account.size(); i++) {
            if (data.getId().equals(account.get(i)) || data.getId().equals(AVChatKit.getAccount())) {
                isExist = true;
            }
        }
        if (isExist) {
            Toast.makeText(mContext, "该好友在群视频中了哦", Toast.LENGTH_SHORT).show();
        } else {
            // Flips the flag first, and the branch then reads the new value: off to on adds the
            // avatar and id, on to off removes them.
            data.setSelected(!data.isSelected());
            if (data.isSelected) {
                showCheckImage(data, item);
                Log.i("olj", data.getName());
            } else {
                deleteImage(data, item);
            }
        }
        // Redraws the row for every row with data, including a refused one.
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));

    }

    /**
     * 构造数据
     */
    private void mockGroups(List<TeamMember> memberList) {
        // Each member goes both into this local list, which feeds the adapter, and into the
        // allUserList field.
        List<Member> allUserList = new ArrayList<>();
        //构造user数据
        for (int i = 0; i < memberList.size(); i++) {
            Member user = new Member();
            user.setId(memberList.get(i).getAccount());
            user.setName(memberList.get(i).getTeamNick());
            // The getUserInfo result is dereferenced directly, so it must be non-null for every
            // member account.
            user.setPortrait(AVChatKit.getUserInfoProvider().getUserInfo(memberList.get(i).getAccount()).getAvatar());
            allUserList.add(user);
            this.allUserList.add(user);
        }
        final int allUserCount = allUserList.size();
        List list = new ArrayList<>(allUserCount);
        for (int i = 0; i < allUserCount; i++) {
            Member user = allUserList.get(i);
            list.add(new AddMemberItem(user, this));
        }
        // Hands the adapter one AddMemberItem per member, in query order, each with this popup as
        // its callback.
        adapterJurisdiction.setItems(list);
    }

    // 声明了一个接口
    public interface OnItemClickListener {
        /**
         * Receives the clicked view and the current list of chosen member ids.
         */
        void setOnItemClick(View v, ArrayList<String> addList);
    }
}
