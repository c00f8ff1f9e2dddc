/*
 * Shows one of four paged message lists (comments on the user, the user's own comments, likes
 * received, or forwards), chosen by the "flag" intent extra. initView fixes the type, builds the
 * matching adapter and starts a page-1 load. Pull-to-refresh and load-more both go through
 * httpLoad, which asks the presenter for 10 items and blocks further requests until a callback
 * answers. Each show callback clears the list on page 1, then either appends items and advances
 * the page or shows the empty placeholder. The page counter and the two load flags are the state
 * these steps share.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.MsgCommentBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.MsgForwardAdapter;
import com.daltatix.bonbon.UI.mine.adapter.MsgTypeAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MsgTypeContract;
import com.daltatix.bonbon.UI.mine.presenter.MsgTypePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class MsgTypeAct extends BaseActivity<MsgTypePresenter> implements MsgTypeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    /**
     * Backing list for types 0 to 2, shared by reference with mAdapter, so callbacks only mutate
     * it and then notify.
     */
    private List<MsgCommentBean.TypeComment> mList = new ArrayList<>();
    /**
     * Backing list for type 3 only, shared with forwardAdapter.
     */
    private List<DynamicBean.Dynamic> forwardList = new ArrayList<>();

    private MsgTypeAdapter mAdapter;
    private MsgForwardAdapter forwardAdapter;
    private int mType;//0：评论的人 1：我的评论 2：赞的人 3：转发的人
    private Intent mIntent;
    /**
     * Next page to request. httpLoad sets it to the requested page, and a non-empty response bumps
     * it, so after page 1 returns items it holds 2 for the next load-more.
     */
    private int mPageNum = 1;

    /**
     * Gate against overlapping requests: cleared when a request starts, set again by every
     * response and error callback.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Set false once a page comes back empty, so load-more only closes its footer instead of
     * requesting again; any non-empty page sets it back to true.
     */
    private boolean mHasNextPage = true;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_recyle_list;
    }

    @Override
    protected void initView() {
        // The extra must be a decimal string; parseInt throws on null or non-numeric text, and
        // only 0 to 3 get a title and an adapter.
        mType = Integer.parseInt(getIntent().getStringExtra("flag"));
        switch (mType){
            case 0:
                setToolBar("评论的人");
                mTvNoContentTips.setText("还没有被评论哦～\n快去圈子里表现优秀的你吧");
                break;
            case 1:
                setToolBar("我的评论");
                mTvNoContentTips.setText("还没有评论哦～\n快去圈子里寻找好玩的吧");
                break;
            case 2:
                setToolBar("点赞的人");
                mTvNoContentTips.setText("还没有被点赞哦～\n快去圈子里表现优秀的你吧");
                break;
            case 3:
                setToolBar("转发的人");
                mTvNoContentTips.setText("还没有被转发哦～\n快去圈子里表现优秀的你吧");
                break;
        }

        // Must run before any load, since the show callbacks call notifyDataSetChanged on the
        // adapter built here.
        initAdapter();

        refreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Refresh always restarts at page 1, which makes the callback clear the old list.
        refreshLayout.setOnRefreshListener(layout -> httpLoad(mType, 1));

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (mHasNextPage) {
                // Requests the stored next page, e.g. page 3 after two full pages have been
                // appended.
                httpLoad(mType, mPageNum);
            } else {
                layout.finishLoadMore();
            }
        });

        httpLoad(mType, 1);

    }

    /**
     * Does nothing while a request is in flight; the pending response's callback then finishes
     * both refresh indicators.
     */
    private void httpLoad(int type, int page) {
        if (mCanHttpLoad) {
            mLoadDialog.showLoading();
            mPageNum = page;
            mCanHttpLoad = false;
            switch (type) {
                case 0:
                    // Types 0 and 1 share one endpoint and differ only by the type argument, with
                    // 10 items per page.
                    mPresenter.getMsgComment(SPUtil.getToken(), mPageNum, 10,type);
                    break;
                case 1:
                    mPresenter.getMsgComment(SPUtil.getToken(), mPageNum, 10,type);
                    break;
                case 2:
                    // Likes use their own endpoint with a fixed last argument of 0, and answer
                    // through showMsgPraise.
                    mPresenter.getMsgPraise(SPUtil.getToken(), mPageNum, 10,0);
                    break;
                case 3:
                    mPresenter.getMsgForward(SPUtil.getToken(), mPageNum, 10);
                    break;
            }
        }
    }

    @Override
    public void showMsgComment(MsgCommentBean msgCommentBeans) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (msgCommentBeans != null) {
            if (msgCommentBeans.getCode() == 200) {
                // Page 1 means a fresh load or refresh, so old rows are dropped before the new
                // ones are added.
                if (mPageNum == 1) {
                    mList.clear();
                }

                // A missing body, a missing list or an empty list all count as the end of the
                // data; mPageNum is not advanced, so a later refresh starts again at 1.
                if (msgCommentBeans.getData() == null || msgCommentBeans.getData().getList() == null || msgCommentBeans.getData().getList().isEmpty()) {
                    mHasNextPage = false;
                    // The placeholder only shows when the very first page is empty; an empty later
                    // page keeps the rows already loaded.
                    if (mPageNum == 1) {
                        // Only types 0 and 1 arrive here, because likes and forwards have their
                        // own callbacks.
                        switch (mType) {
                            case 0:
                                mTvNoContentTips.setText("还没有被评论哦～\n快去圈子里表现优秀的你吧");
                                break;
                            case 1:
                                mTvNoContentTips.setText("还没有评论哦～\n快去圈子里寻找好玩的吧");
                                break;
                        }
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(msgCommentBeans.getData().getList());
                    mPageNum++;
                }
                mAdapter.notifyDataSetChanged();

            } else {
                // A non-200 code leaves the list and page untouched and only shows the server
                // message.
                ToastUitl.showToastImg(msgCommentBeans.getMsg(), "toast_failed");
            }
        }
    }

    /**
     * Same paging rules as showMsgComment, applied to the likes list in mList.
     */
    @Override
    public void showMsgPraise(MsgCommentBean msgPraiseBeans) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (msgPraiseBeans != null) {
            if (msgPraiseBeans.getCode() == 200) {
                if (mPageNum == 1) {
                    mList.clear();
                }

                if (msgPraiseBeans.getData() == null || msgPraiseBeans.getData().getList() == null || msgPraiseBeans.getData().getList().isEmpty()) {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mTvNoContentTips.setText("还没有被点赞哦～\n快去圈子里表现优秀的你吧");
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(msgPraiseBeans.getData().getList());
                    mPageNum++;
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(msgPraiseBeans.getMsg(), "toast_failed");
            }
        }
    }

    /**
     * Same paging rules again, but on forwardList and forwardAdapter, reading the BaseModel fields
     * directly.
     */
    @Override
    public void showMsgForward(BaseModel<DynamicBean> model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (model != null) {
            if (model.code == 200) {
                if (mPageNum == 1) {
                    forwardList.clear();
                }

                if (model.data == null || model.data.list == null || model.data.list.isEmpty()) {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mTvNoContentTips.setText("还没有被转发哦～\n快去圈子里表现优秀的你吧");
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    forwardList.addAll(model.data.list);
                    mPageNum++;
                }
                forwardAdapter.notifyDataSetChanged();

            } else {
                ToastUitl.showToastImg(model.getMsg(), "toast_failed");
            }
        }
    }

    /**
     * Only one of mAdapter and forwardAdapter is created, so each show callback is reached only
     * for the type whose adapter exists. Type 2 passes "zan" where types 0 and 1 pass an empty
     * string.
     */
    private void initAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        switch (mType) {
            case 0:
                mAdapter = new MsgTypeAdapter(this, "", mList);
                recycleView.setAdapter(mAdapter);
                break;
            case 1:
                mAdapter = new MsgTypeAdapter(this, "", mList);
                recycleView.setAdapter(mAdapter);
                break;
            case 2:
                mAdapter = new MsgTypeAdapter(this, "zan", mList);
                recycleView.setAdapter(mAdapter);
                break;
            case 3:
                forwardAdapter = new MsgForwardAdapter(this, forwardList);
                recycleView.setAdapter(forwardAdapter);
                break;
        }

    }

    /**
     * Reopens the request gate and stops both indicators, so the user can retry after any failure.
     */
    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // This message comes from OkHttp when a cache-only request finds no cached response, so it
        // is treated as no network. The placeholder then shows an underlined, coloured hint
        // rendered through Html.fromHtml.
        if (error != null && error.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String noNetworkTips = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(noNetworkTips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    /**
     * The placeholder text acts as a retry button, reloading page 1 for the current type.
     */
    @OnClick(R.id.tvNoContentTips)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(mType, 1);
                break;
            default:
                break;
        }
    }
}
