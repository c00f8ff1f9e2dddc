/*
 * Shows the current user's praise notifications as a paged list with pull-to-refresh and
 * load-more. The first load and both gestures go through httpLoad, which requests a 10-item page
 * through mPresenter.getPraiseMy. The presenter replies through showPraiseMy or showError.
 * mCanHttpLoad blocks overlapping requests until one of those callbacks runs. After each non-empty
 * page, mPageNum holds the next page to request.
 */
package com.daltatix.bonbon.UI.chat.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.CommentZanBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.CommentZanAdapter;
import com.daltatix.bonbon.UI.chat.presenter.CommentZanPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CommentZanContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class CommentZanActivity extends BaseActivity<CommentZanPresenter> implements CommentZanContract.View{

    @BindView(R.id.llCommentZanActivity)
    LinearLayout mLlCommentZanActivity;
    @BindView(R.id.srlCommentZanActivity)
    SmartRefreshLayout mSrlCommentZanActivity;
    @BindView(R.id.rvCommentZanActivity)
    RecyclerView mRvCommentZanActivity;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    private List<CommentZanBean.CommentZan> mList = new ArrayList<>();
    private CommentZanAdapter mAdapter;
    //分页
    private int mPageNum = 1;
    /**
     * False while a request is in flight; httpLoad drops calls until showPraiseMy or showError
     * sets it back to true.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Cleared by an empty page, after which load-more only stops its spinner without a request.
     */
    private boolean mHasNextPage = true;
    private int mPosition;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        initAdapter();
        mSrlCommentZanActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        mSrlCommentZanActivity.setOnRefreshListener(refreshLayout -> httpLoad(1));
        // With no next page the footer is finished at once so it does not stay in its loading
        // state.
        mSrlCommentZanActivity.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                httpLoad(mPageNum);
            }else {
                refreshLayout.finishLoadMore();
            }
        });

        // The loading dialog is dismissed by showPraiseMy or showError.
        mLoadDialog.showLoading();
        httpLoad(1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_zan;
    }

    @OnClick(R.id.ivCommentZanActivityBack)
    public void onClick(View view) {
        if (view.getId() == R.id.ivCommentZanActivityBack) {
            onBackPressed();
        }
    }

    @Override
    public void showPraiseMy(CommentZanBean bean) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentZanActivity.finishRefresh();
        mSrlCommentZanActivity.finishLoadMore();
        if (bean != null) {
            if (bean.getCode() == 200) {
                // mPageNum is 1 only for a first-page request, so a refresh replaces the list and
                // calls AllNoticeActivity.setDotGone with "3", while later pages append.
                if (mPageNum == 1) {
                    mList.clear();
                    AllNoticeActivity.setDotGone("3");
                }
                // Page 1 with items leaves mPageNum at 2 and hides the empty panel. A later empty
                // page leaves mPageNum where it was and stops paging, and an empty page 1 shows
                // the empty panel.
                if (bean.getData() != null && !bean.getData().getList().isEmpty()) {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(bean.getData().getList());
                    mPageNum++;

                } else {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A non-200 code shows the server message and keeps the list and page number
                // unchanged.
                ToastUitl.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentZanActivity.finishRefresh();
        mSrlCommentZanActivity.finishLoadMore();
        // A 504 only-if-cached failure, meaning a cache-only request found nothing stored, becomes
        // the no-network empty state; a message containing "timeout" gets a toast; other messages
        // only stop the spinners.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        }else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }


    private void httpLoad(int pageNumber) {
        if (mCanHttpLoad) {
            // The page is recorded before the request so that showPraiseMy can tell a first page
            // from later ones.
            mPageNum = pageNumber;
            mCanHttpLoad = false;
            mPresenter.getPraiseMy(SPUtil.getToken(),pageNumber,10,SPUtil.getUserId());
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mRvCommentZanActivity.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mList, so showPraiseMy changes it in place and then notifies the
        // adapter.
        mAdapter = new CommentZanAdapter(mContext, mList);
        mRvCommentZanActivity.setAdapter(mAdapter);
    }
}
