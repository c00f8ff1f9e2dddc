/*
 * Shows the detail of one activity entry. initView reads "title" and "type_id" from the launching
 * Intent, shows the loading dialog and asks the presenter for the detail, and the presenter
 * answers through showFindDetail or showError. A successful answer fills the header (nickname,
 * avatar, time, name) and two four-column grids of participants. The join grid's adapter callback
 * re-sends the same request, so a reload goes through the same loading dialog and the same
 * clear-then-fill path.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.model.ActivieInfo;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.FindJoinAdapter;
import com.daltatix.bonbon.UI.find.adapter.FindfriendAdapter;
import com.daltatix.bonbon.UI.find.presenter.FindDetailPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindDetailContract;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindDetailActivity extends BaseActivity<FindDetailPresenter> implements FindDetailContract.View {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recycle_friend)
    RecyclerView mRecycleFriend;
    private RecyclerView mRecycleFriend1;
    @BindView(R.id.recycle_join)
    RecyclerView mRecycleJoin;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    private FindfriendAdapter mFindfriendAdapter;
    private FindJoinAdapter mFindJoinAdapter;
    private String title;
    private String type_id;


    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component; initView calls mPresenter, so this
        // injection has to have happened before it runs.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Either extra is null if the launcher did not put it, and type_id is passed to the
        // request unchanged.
        title = getIntent().getStringExtra("title");
        type_id = getIntent().getStringExtra("type_id");
        mTitle.setText(title);
        // The dialog shown here is dismissed in both showFindDetail and showError, so every answer
        // from the presenter closes it.
        mLoadDialog.showLoading();
        mPresenter.getFindDetail(SPUtil.getToken(), type_id, SPUtil.getUserId());

        // Both grids use four columns, so for example 6 participants are laid out as a row of 4
        // and a row of 2.
        mFindfriendAdapter = new FindfriendAdapter(mContext);
        mRecycleFriend.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecycleFriend.setAdapter(mFindfriendAdapter);

        mFindJoinAdapter = new FindJoinAdapter(mContext);
        mRecycleJoin.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecycleJoin.setAdapter(mFindJoinAdapter);
        // A refresh repeats initView's request with the same token, type_id and user id;
        // showFindDetail clears both adapters before refilling them, so the items are not doubled.
        mFindJoinAdapter.setCallBack(new FindJoinAdapter.CallBack() {
            @Override
            public void reshClick() {
                mLoadDialog.showLoading();
                mPresenter.getFindDetail(SPUtil.getToken(), type_id, SPUtil.getUserId());
            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_find_detail;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
        }
    }


    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" produce a toast; any other error, or a null one, only
        // closes the dialog.
        if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    public void showFindDetail(ActivieInfo findDetailInfo) {
        mLoadDialog.dismissLoading();
        // Only code 200 updates the screen; any other code keeps whatever was shown before, with
        // the dialog already closed.
        if (findDetailInfo.getCode() == 200) {
            // Clearing first makes each answer replace the grids rather than append to them.
            mFindfriendAdapter.clear();
            mFindJoinAdapter.clear();
            mTvName.setText(findDetailInfo.getData().getActivity().getUserSimple().getNickname());
            try {
                // The portrait value is used as an object key, and a time-limited URL is signed
                // from bucket index 0 with lifetime Constants.bucket_name_TIME. If signing throws
                // ClientException, the avatar keeps its current image and the rest of the screen
                // still fills.
                String presignedObjectURL = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), findDetailInfo.getData().getActivity().getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(presignedObjectURL))
                        .placeholder(R.mipmap.head_default)
                        .into(mMineCiv);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            mTvTime.setText(findDetailInfo.getData().getActivity().getCreateTime());
            mTvContent.setText(findDetailInfo.getData().getActivity().getName());
            // The friend grid takes getParticipantList and the join grid takes
            // getParticipantList2.
            mFindfriendAdapter.addAll(findDetailInfo.getData().getParticipantList());
            mFindJoinAdapter.addAll(findDetailInfo.getData().getParticipantList2());

        }
    }
}
