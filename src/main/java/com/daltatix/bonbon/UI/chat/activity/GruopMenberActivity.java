/*
 * Shows the members of one group. The group id arrives as the "tid" intent extra, and initView
 * asks the presenter for the group's details. The presenter answers through showList or showError.
 * showList puts the group name and member count in the title, shows the admin apart from the list
 * with a signed avatar link and nickname, and hands the other members to the adapter. Tapping the
 * admin's avatar or any row opens UserIndexAct with that member's account id in the "flag" extra.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.QueryDetail;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.GruopMenberAdapter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopMenberContract;
import com.daltatix.bonbon.UI.chat.presenter.GruopMenberPresenter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

public class GruopMenberActivity extends BaseActivity<GruopMenberPresenter> implements GruopMenberContract.View {
    private String tid;
    private GruopMenberAdapter mGruopMenberAdapter;
    /**
     * Admin account id from the last successful showList; it is null until one has arrived.
     */
    private String adminAccid;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gruop_menber;
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        mGruopMenberAdapter = new GruopMenberAdapter(mContext);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(mGruopMenberAdapter);
        // The request carries the stored token and the user's own account id; this line needs
        // mPresenter to be injected and the bound views set before initView runs.
        mPresenter.getList(SPUtil.getToken(), tid, SPUtil.getAccid());

        mIvGroupMemberActivityBack.setOnClickListener(view -> onBackPressedSupport());

        mMineCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserIndexAct.class);
                intent.putExtra("flag", adminAccid);
                startActivity(intent);
            }
        });

        // getItem reads the adapter's list, which holds the members without the admin, so
        // positions match the rows on screen.
        mGruopMenberAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(mContext, UserIndexAct.class);
                intent.putExtra("flag", mGruopMenberAdapter.getItem(position).getAccid());
                startActivity(intent);

            }
        });

    }


    @BindView(R.id.ivGroupMemberActivityBack)
    ImageView mIvGroupMemberActivityBack;
    @BindView(R.id.tvGroupMemberActivityTitle)
    TextView mTvGroupMemberActivityTitle;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    @BindView(R.id.t_name)
    TextView mTName;
    @BindView(R.id.rvSearchDynamicActivityHotTopic)
    RecyclerView mRecycle;


    @Override
    public void showList(QueryDetail bean) {
        if (bean.getCode() == 200) {
            // The count is taken before the admin is removed below, so it includes the admin: five
            // members including the admin give a title like "name(5人)", while the list shows four
            // rows.
            mTvGroupMemberActivityTitle.setText(bean.getData().getTname() + "(" + bean.getData().getMemberList().size() + "人" + ")");
            adminAccid = bean.getData().getMembersAdmin().getAccid();
            // Finds the admin by account id and removes that entry from the response's own list.
            // The break matters: going on with the for-each after remove could throw
            // ConcurrentModificationException. Only the first matching entry is removed.
            for (QueryDetail.DataBean.MemberListBean memberListBean : bean.getData().getMemberList()) {
                if (memberListBean.getAccid().equals(adminAccid)) {
                    bean.getData().getMemberList().remove(memberListBean);
                    break;
                }
            }
            mGruopMenberAdapter.addAll(bean.getData().getMemberList());
            // Signing builds a time-limited download link for the admin's portrait in the bucket
            // OSSUtils.getBuckName(0) names. If it throws, the avatar stays as it was, and the
            // nickname below is still set.
            try {
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.getData().getMembersAdmin().getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default)
                        .into(mMineCiv);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            mTName.setText(bean.getData().getMembersAdmin().getNickname());
        } else {
            // Any code other than 200 only shows the server's message; the title, list and admin
            // views stay unchanged.
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void showError(String errorMsg) {
        // Only messages containing "timeout" get a toast; any other error just closes the loading
        // dialog.
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }
}
