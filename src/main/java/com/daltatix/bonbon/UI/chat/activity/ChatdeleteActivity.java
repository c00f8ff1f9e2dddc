/*
 * Lets the user pick members of the group named by the "tid" extra and returns their account ids
 * to the caller. initView requests the member list. showList turns the reply into Member objects
 * kept in allUserList and shows them as DeleteItem rows. Tapping a row toggles its selection,
 * which adds or removes an avatar chip in the horizontal menu and the id in addList. The confirm
 * button returns addList.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.Model.model.QueryDetail;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.items.DeleteItem;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopDeleteContract;
import com.daltatix.bonbon.UI.chat.presenter.GruopDeletePresenter;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatdeleteActivity extends BaseActivity<GruopDeletePresenter> implements GruopDeleteContract.View, DeleteItem.Callback {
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
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Account ids of the picked members, in pick order. This list goes back to the caller and
     * moves in step with the chips in mLinearLayoutMenu.
     */
    private ArrayList<String> addList =new ArrayList<>();
    /**
     * Every member from the server reply. The search filter reads from here, not from the adapter.
     */
    private List<Member> allUserList = new ArrayList<>();
    private final RecyclerAdapter adapterJurisdiction = new RecyclerAdapter();
    private DialogCommon mDeleteOutDialog;
    /**
     * Group id from the "tid" extra, sent with the member-list request.
     */
    private String tid;
    /**
     * Mode from the "type" extra. "1" means removing members and changes both the title and the
     * confirm action; any other value means plain selection.
     */
    private String type;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_chatdelete;
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        type = getIntent().getStringExtra("type");
        // The caller must supply a "type" extra, because equals is called on it directly.
        if (type.equals("1")){
            mTitle.setText("删除成员");
        }else {
            mTitle.setText("选择成员");
        }
        //初始化
        mDeleteOutDialog = new DialogCommon(mContext, "确定要将该成员从本群中移除？", "", "", "", true, true);
        //将数据显示出来
        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleQun.setAdapter(adapterJurisdiction);

        // The reply arrives in showList, or a failure in showError.
        mPresenter.getList(SPUtil.getToken(),tid,SPUtil.getAccid());

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters by name; an empty box rebuilds the full list from
                // allUserList.
                if (s.length() > 0) {
                    // Uses the trimmed text and String.contains, so matching is case-sensitive.
                    // Example: "  an " keeps names containing "an".
                    String find = mEditSearch.getText().toString().trim();
                    List<Member> searchUser = new ArrayList<>();
                    for (Member user : allUserList) {
                        if (user.getName().contains(find)) {
                            searchUser.add(user);
                        }
                        int size = searchUser.size();
                        List items = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            Member data = searchUser.get(i);
                            // New DeleteItem wrappers are made on each pass. Selection survives
                            // filtering because it is stored on the shared Member objects, not on
                            // the items.
                            items.add(new DeleteItem(data, ChatdeleteActivity.this));
                        }
                        adapterJurisdiction.setItems(items);
                    }
                } else {
                    int size = allUserList.size();
                    List items = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Member data = allUserList.get(i);
                        items.add(new DeleteItem(data, ChatdeleteActivity.this));
                    }
                    adapterJurisdiction.setItems(items);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDeleteOutDialog.setOnCallBack(new DialogCommon.CallBack() {

            @Override
            public void onRightClick(View view) {
                Intent intent = new Intent();
                // Removal mode returns picks under "addList", but selection mode uses
                // "RESULT_DATA", so the caller must read the key that matches the type it passed.
                intent.putStringArrayListExtra("addList", addList);
                Log.i("olj","addlist_________"+addList.toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLeftClick(View view) {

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
                if(type.equals("1")){
                    mDeleteOutDialog.show();
                }else {
                    // Walks backwards so that remove(i) doesn't shift the indexes still to be
                    // checked; every copy of the user's own id is dropped.
                    for(int i=addList.size()-1;i>=0;i--){
                        if(SPUtil.getAccid().equals(addList.get(i))){
                            addList.remove(i);
                        }
                    }
                    Intent intent=new Intent();
                    intent.putStringArrayListExtra("RESULT_DATA",addList);
                    Log.i("olj","addlist_________"+addList.toString());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 显示已选成员的头像
     */
    private void showCheckImage(final Member user, final DeleteItem item) {
        // Each chip gets weight 1, a fixed height of 150 pixels and 6-pixel margins on all sides.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                150, 1f);
        View view = LayoutInflater.from(this).inflate(R.layout.header_item, null);
        ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
        CircleImageView iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        lp.setMargins(6, 6, 6, 6);
        try {
            String objectName = user.getPortrait();
            // The avatar loads from a time-limited presigned URL for the member's portrait object.
            // On ClientException the chip is still added, just without the loaded avatar.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),objectName, Constants.bucket_name_TIME);
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default);
            requestBuilder.into(iv_avatar);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // The Member becomes the chip's tag, so deleteImage can find this chip again with
        // findViewWithTag.
        view.setTag(user);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip's delete icon unselects the member, the same as tapping its row
                // again.
                deleteImage(user, item);
            }
        });
        mLinearLayoutMenu.addView(view, lp);

        // Each selection adds exactly one chip and one id, which keeps addList and the menu
        // aligned.
        addList.add(user.getId());
    }

    /**
     * 删除成员
     */
    private void deleteImage(Member user, DeleteItem item) {
        // Reverses showCheckImage: it removes the chip, clears the Member's flag, redraws its row
        // and drops the id. addList.remove(String) drops only the first equal entry.
        View deleteView = mLinearLayoutMenu.findViewWithTag(user);
        mLinearLayoutMenu.removeView(deleteView);

        user.setSelected(false);
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
        addList.remove(user.getId());
    }

    /**
     * Copies each group member's accid, nickname and portrait into a Member. Each one goes into
     * both allUserList and the shown list. The accid becomes the Member id, which addList holds
     * and which is compared with SPUtil.getAccid().
     */
    private void mockGroups(QueryDetail detail) {


        List<Member> mockUsers = new ArrayList<>();
        for(int i=0;i<detail.getData().getMemberList().size();i++){
            Member user = new Member();
            user.setId(detail.getData().getMemberList().get(i).getAccid());
            user.setName(detail.getData().getMemberList().get(i).getNickname());
            user.setPortrait(detail.getData().getMemberList().get(i).getPortrait());
            mockUsers.add(user);
            allUserList.add(user);
        }

        int size = mockUsers.size();
        List items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Member data = mockUsers.get(i);

            items.add(new DeleteItem(data, ChatdeleteActivity.this));
        }
        adapterJurisdiction.setItems(items);
    }

    @Override
    public void onMemberSelected(DeleteItem item) {
        Member data = item.getData();
        if (data == null) {
            return;
        }
        //多选
        if (data.getId().equals(SPUtil.getAccid())){
            Toast.makeText(mContext, "不能选择自己哦", Toast.LENGTH_SHORT).show();
        }else{
            // Flips before branching, so afterwards true means this tap selected the member.
            data.setSelected(!data.isSelected());
            if (data.isSelected) {
                showCheckImage(data,item);
                Log.i("olj",data.getName());
            } else {
                deleteImage(data, item);
            }
        }
        adapterJurisdiction.notifyItemChanged(adapterJurisdiction.getPosition(item));
    }

    @Override
    public void showList(QueryDetail detail) {
        //全员成员数据
        mockGroups(detail);
    }


    @Override
    public void showError(String msg) {
        // Hides the loading dialog. Only messages containing "timeout" show a toast; other errors
        // stay silent.
        mLoadDialog.dismissLoading();
        if(msg!=null){
            if (msg.contains("timeout")) {
                ToastUitl.showShort(getString(R.string.time_out_tips));
            }
        }
    }
}
