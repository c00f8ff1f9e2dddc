/*
 * Shows a paged list of comment notifications that can be switched between two feeds from the
 * title bar, and lets the user reply to any item. Pull-to-refresh, load-more and the feed picker
 * all go through httpLoad, which asks the presenter for a 10-item page of the current feed. The
 * presenter answers through showCommentCommentMy, showCommentMyComment or showError. These paths
 * share mPageNum, mHasNextPage and mCanHttpLoad: a request locks mCanHttpLoad, and each response
 * unlocks it, updates mList and advances mPageNum. Tapping an item opens a bottom reply dialog
 * whose send action posts a Comment through the presenter.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentCommentBean;
import com.daltatix.bonbon.Model.bean.CommentReturn;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.CommentCommentAdapter;
import com.daltatix.bonbon.UI.chat.presenter.CommentCommentPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CommentCommentContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.CommentBottomDialog;
import com.daltatix.bonbon.View.dialog.CommentScreenDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentCommentActivity extends BaseActivity<CommentCommentPresenter> implements CommentCommentContract.View{

    @BindView(R.id.llCommentCommentActivity)
    LinearLayout mLlCommentCommentActivity;
    @BindView(R.id.srlCommentCommentActivity)
    SmartRefreshLayout mSrlCommentCommentActivity;
    @BindView(R.id.rvCommentCommentActivity)
    RecyclerView mRvCommentCommentActivity;
    @BindView(R.id.tvCommentCommentActivityTitle)
    TextView mTvCommentCommentActivityTitle;
    @BindView(R.id.ivCommentCommentActivityTitle)
    ImageView mIvCommentCommentActivityTitle;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;


    /**
     * The adapter is given this same list, so the handlers change it in place and call
     * notifyDataSetChanged rather than replacing it.
     */
    private List<CommentCommentBean.CommentComment> mList = new ArrayList<>();
    private CommentCommentAdapter mAdapter;
    private CommentScreenDialog mCommentScreenDialog;
    private RotateAnimation mOpenAnimation;
    private RotateAnimation mCloseAnimation;
    //分页
    private int mPageNum = 1;
    /**
     * While this is false a request is in flight and httpLoad ignores further calls. Every
     * response for the current feed and every error path sets it back to true; a path that skipped
     * this would block all later loads.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Cleared when a page comes back empty, and while false load-more only stops its spinner. A
     * first page that has items sets it again.
     */
    private boolean mHasNextPage = true;
    /**
     * Each response handler drops a response whose feed does not match this value, so a late reply
     * from the previously selected feed is discarded.
     */
    private int mInterfaceType = 1;//1：评论的评论，2：我的评论
    private int mPosition;
    private CommentBottomDialog mCommentBottomDialog;
    /**
     * Tip text and image are read from the layout at startup so that a first-page success can
     * restore them after showError has swapped in the no-network tip.
     */
    private CharSequence mNoContentTips;
    private Drawable mNoContentImage;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mCommentScreenDialog = new CommentScreenDialog(mContext);
        mCommentBottomDialog = new CommentBottomDialog(mContext);
        mNoContentTips = mTvNoContentTips.getText();
        mNoContentImage = mIvNoContentImage.getDrawable();
        // Zero-duration rotations with fillAfter flip the title arrow 180 degrees around its own
        // centre at once and keep it flipped; the open one runs when the picker opens and the
        // close one when it is dismissed.
        mOpenAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mOpenAnimation.setDuration(0);
        mOpenAnimation.setFillAfter(true);
        mCloseAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mCloseAnimation.setDuration(0);
        mCloseAnimation.setFillAfter(true);

        // The adapter is created before the first httpLoad, so mAdapter exists by the time any
        // response calls notifyDataSetChanged.
        initAdapter();
        mSrlCommentCommentActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        mSrlCommentCommentActivity.setOnRefreshListener(refreshLayout -> httpLoad(1));
        // After each non-empty page mPageNum already holds the next page number, so load-more
        // requests it directly; with no next page it only finishes the footer so it does not stay
        // in its loading state.
        mSrlCommentCommentActivity.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                httpLoad(mPageNum);
            }else {
                refreshLayout.finishLoadMore();
            }
        });

        mCommentScreenDialog.setOnCallBack(new CommentScreenDialog.CallBack() {
            @Override
            public void onTopClick(String text) {
                mTvCommentCommentActivityTitle.setText(text);
                // Unlocking only on a real feed switch lets the new request go out while the old
                // feed's request is still in flight, because that old response will fail the type
                // check and never unlock. Choosing the same feed again keeps the lock, so an
                // in-flight request turns this httpLoad(1) into a no-op.
                if (mInterfaceType != 1) {
                    mCanHttpLoad = true;
                }
                mInterfaceType = 1;
                mLoadDialog.showLoading();
                httpLoad(1);
            }

            @Override
            public void onBottomClick(String text) {
                mTvCommentCommentActivityTitle.setText(text);
                // Same unlock rule as onTopClick, applied to feed 2.
                if (mInterfaceType != 2) {
                    mCanHttpLoad = true;
                }
                mInterfaceType = 2;
                mLoadDialog.showLoading();
                httpLoad(1);
            }

            @Override
            public void dismiss() {
                mIvCommentCommentActivityTitle.startAnimation(mCloseAnimation);
            }
        });
        // The loading dialog opened here is dismissed by whichever response or error callback
        // arrives.
        mLoadDialog.showLoading();
        httpLoad(1);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_comment;
    }

    @OnClick({R.id.ivCommentCommentActivityBack, R.id.llCommentCommentActivityTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCommentCommentActivityBack:
                onBackPressed();
                break;
            case R.id.llCommentCommentActivityTitle:
                // Flips the arrow, opens the picker, then passes it the current title text.
                mIvCommentCommentActivityTitle.startAnimation(mOpenAnimation);
                mCommentScreenDialog.show();
                mCommentScreenDialog.setClickText(mTvCommentCommentActivityTitle.getText().toString());
                break;
        }
    }


    @Override
    public void showCommentCommentMy(CommentCommentBean bean) {
        // A response from a feed that is no longer selected is ignored entirely, including its
        // unlock, which is why the picker callbacks unlock on a switch.
        if (mInterfaceType != 1) {
            return;
        }
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentCommentActivity.finishRefresh();
        mSrlCommentCommentActivity.finishLoadMore();
        // A null bean still unlocks and stops both spinners but changes nothing else.
        if (bean != null) {
            if (bean.getCode() == 200) {
                // mPageNum is 1 only when this answers a first-page request, so a refresh or feed
                // switch replaces the list instead of appending to it, restores the saved
                // empty-state tip and image, and scrolls to the top.
                if (mPageNum == 1) {
                    mList.clear();
                    mTvNoContentTips.setText(mNoContentTips);
                    mIvNoContentImage.setImageDrawable(mNoContentImage);
                    mRvCommentCommentActivity.scrollToPosition(0);
                }
                // A non-empty page is appended and mPageNum is advanced: page 1 with 10 items
                // leaves mPageNum at 2, so the next load-more asks for page 2. An empty page
                // leaves mPageNum unchanged and ends paging; on page 1 it also shows the empty
                // panel.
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
                // A non-200 code only shows the server message; the list and the page number stay
                // as they were.
                ToastUitl.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void showCommentMyComment(CommentCommentBean bean) {
        // Same flow as showCommentCommentMy, for feed 2, except that a first-page success also
        // calls AllNoticeActivity.setDotGone with "1".
        if (mInterfaceType != 2) {
            return;
        }
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentCommentActivity.finishRefresh();
        mSrlCommentCommentActivity.finishLoadMore();
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (mPageNum == 1) {
                    mList.clear();
                    mTvNoContentTips.setText(mNoContentTips);
                    mIvNoContentImage.setImageDrawable(mNoContentImage);
                    AllNoticeActivity.setDotGone("1");
                    mRvCommentCommentActivity.scrollToPosition(0);
                }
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
                ToastUitl.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void showAddComment(CommentReturn commentReturn) {
        // Dismisses the loading dialog opened when the reply was sent; the list is not reloaded
        // here, so a new reply shows up only after another load.
        mLoadDialog.dismissLoading();
        if (commentReturn.getCode() == 200) {
            ToastUitl.showShort("回复成功");
        }else {
            ToastUitl.showShort(commentReturn.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // Unlike the feed handlers, this does not check mInterfaceType, so it unlocks loading for
        // whichever feed is current.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentCommentActivity.finishRefresh();
        mSrlCommentCommentActivity.finishLoadMore();
        // A 504 only-if-cached message, meaning a cache-only request found nothing stored, is
        // shown as the no-network empty state. A message containing "timeout" gets a toast. A null
        // or other message only stops the spinners.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        }else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }


    /**
     * Single entry point for all list loads. The requested page is stored before the call so the
     * response handler can tell a first page from a later one, and the page size is fixed at 10.
     * While locked, the call and its page number are dropped.
     */
    private void httpLoad(int pageNumber) {
        if (mCanHttpLoad) {
            mPageNum = pageNumber;
            mCanHttpLoad = false;
            if (mInterfaceType == 1) {
                mPresenter.getCommentCommentMy(SPUtil.getToken(),pageNumber,10,SPUtil.getUserId());
            }else {
                mPresenter.getCommentMyComment(SPUtil.getToken(),pageNumber,10,SPUtil.getUserId());
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mRvCommentCommentActivity.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentCommentAdapter(mContext, mList);
        mRvCommentCommentActivity.setAdapter(mAdapter);
        // Each item tap reopens the bottom dialog with a hint naming that item's author and
        // replaces the dialog's send listener, so a send always targets the most recently tapped
        // position.
        mAdapter.setCallBack(position -> {
            this.mCommentBottomDialog.show();
            mCommentBottomDialog.setEditTextHintContent("回复 " + mList.get(position).getUserSimple().getNickname() + " :");
            mCommentBottomDialog.setOnItemClickListener((msg, bonbonNo) -> {
                mLoadDialog.showLoading();
                // For an item of type 1 the first argument is the item's own id, otherwise its
                // parentId; then come the item id, its dynamicId, the current user id, the typed
                // text, the author's user id and bonbonNo, in constructor order.
                Comment comment = new Comment(this.mList.get(position).getType() == 1 ? this.mList.get(position).getId() : this.mList.get(position).getParentId(),this.mList.get(position).getId(),
                        this.mList.get(position).getDynamicId(), SPUtil.getUserId(),msg,this.mList.get(position).getUserSimple().getId(),bonbonNo);
                mPresenter.getAddComment(SPUtil.getToken(),comment);
            });
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the reply dialog, because a dialog does not receive the activity's
        // permission callbacks itself.
        mCommentBottomDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for the same reason, so results of activities started from the dialog reach
        // it.
        mCommentBottomDialog.onActivityResult(requestCode, resultCode, data);
    }
}
