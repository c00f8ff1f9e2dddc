/*
 * Shows one comment and its replies in a paged, pull-to-refresh list, and lets the user reply,
 * like, delete or report entries. The top comment is rebuilt from the FirstCommentBean intent
 * extra and placed at index 0 of mList, a list the adapter shares; fetched replies follow it.
 * Server calls go through the injected presenter, and its callbacks (showComment, showAddComment,
 * commentDelete, showCommentPraise, showJuBao, showError) dismiss the loading dialog and set
 * mCanHttpLoad again. Each request site checks and clears that flag, so a new request is refused
 * while one is pending. On back, the caller learns whether any comment was added or deleted.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.FirstCommentBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.DetailCommentAdapter;
import com.daltatix.bonbon.UI.center.dialog.DialogReport;
import com.daltatix.bonbon.UI.center.presenter.Contract.DetailCommentContract;
import com.daltatix.bonbon.UI.center.presenter.DetailCommentPresenter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.CommentBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class DetailCommentActivity extends BaseActivity<DetailCommentPresenter> implements DetailCommentContract.View {

    @BindView(R.id.srlDetailCommentActivity)
    SmartRefreshLayout mSrlDetailCommentActivity;
    @BindView(R.id.rvDetailCommentActivity)
    RecyclerView mRvDetailCommentActivity;
    @BindView(R.id.tvDetailCommentActivityTitle)
    TextView mTvDetailCommentActivityTitle;
    private LinearLayoutManager mLinearLayoutManager;
    private DetailCommentAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference, so changes here show after
     * notifyDataSetChanged. Index 0 holds the top comment built in initView, and replies start at
     * index 1.
     */
    List<CommentList.DataBean.Comment> mList = new ArrayList<>();
    CommentBottomDialog mCommentBottomDialog;
    FirstCommentBean bean;
    /**
     * Page number for the next load. httpLoad sets it, and showComment advances it after a
     * non-empty page, so load-more asks for the following page.
     */
    int mPageNum = 1;
    /**
     * Request gate: cleared when a request starts and set again in every presenter callback.
     */
    boolean mCanHttpLoad = true;
    boolean mIsSecondComment;
    /**
     * Count shown in the title. It comes from the server total and is moved by one locally on a
     * successful add or delete.
     */
    private int mTotal;
    /**
     * Turns false once a page comes back empty, and both load-more paths then stop requesting.
     */
    private boolean mHasNextPage = true;
    private boolean mIsPraise;
    /**
     * This flag and mIsDeleteComment are returned to the caller in onBackPressedSupport.
     */
    private boolean mIsAddComment;
    private boolean mIsDeleteComment;

    String mDynamicId;
    String mId;
    /**
     * Index of the last row acted on; setCommentPraised reads it.
     */
    int mPosition;
    /**
     * Row to drop from mList once the server confirms the delete.
     */
    private int mDeletePosition;
    /**
     * The top comment. Replies to it use its id both as the parent and as the commented id.
     */
    CommentList.DataBean.Comment mComment;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Ordering type sent as CommentRequest.type. It starts at 1 and is changed by the adapter's
     * sort callback.
     */
    int sort = 1;

    @Override
    protected void initView() {
        // Requires a FirstCommentBean under "bean"; the next lines read its fields directly.
        bean = (FirstCommentBean) getIntent().getSerializableExtra("bean");

        mDynamicId = bean.dynamicId;
        mId = bean.id;
        // Turns the bean into a list entry so the top comment renders through the same adapter as
        // replies, with no extra request.
        CommentList.DataBean.Comment comment = new CommentList.DataBean.Comment();
        comment.setId(bean.id);
        comment.setUserId(bean.userId);
        CommentList.DataBean.Comment.UserSimpleBean userSimpleBean = new CommentList.DataBean.Comment.UserSimpleBean(bean.userId, bean.nickname, 0, bean.portrait);
        userSimpleBean.setPortrait(bean.portrait);
        userSimpleBean.setNickname(bean.nickname);
        comment.setUserSimple(userSimpleBean);
        comment.setCreateTime(bean.createTime);
        comment.setComment(bean.content);
        comment.setCommentImage(bean.paths);
        comment.setDynamicId(bean.dynamicId);
        comment.setPraiseNum(bean.praiseNum);
        comment.setInPraiseByCurrentUser(bean.praisedByCurrentUser);

        // mList starts with only the top comment; showComment keeps this entry when page 1
        // reloads.
        mList.clear();
        mList.add(comment);
        mComment = comment;

        // One reply dialog is reused for every reply path, and permission and activity results are
        // forwarded to it further down.
        mCommentBottomDialog = new CommentBottomDialog(mContext, "");


        // Null ids become empty strings before they are put into CommentRequest by httpLoad and
        // sort.
        if (mDynamicId == null) {
            mDynamicId = "";
        }
        if (mId == null) {
            mId = "";
        }
        // The adapter must exist before the first load, because showComment calls
        // mAdapter.notifyDataSetChanged.
        initAdapter();

        mSrlDetailCommentActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh reloads page 1, which keeps the top comment and replaces all replies.
        mSrlDetailCommentActivity.setOnRefreshListener(refreshLayout -> httpLoad(1));
        // Load-more requests mPageNum, which showComment has already advanced; after an empty page
        // it only closes the footer.
        mSrlDetailCommentActivity.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // showComment or showError dismisses this loading dialog when the first page returns.
        mLoadDialog.showLoading();
        httpLoad(1);

    }

    @OnClick({R.id.back, R.id.tvDetailCommentActivityBottomReply, R.id.ivDetailCommentActivityBottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvDetailCommentActivityBottomReply:
                if (mComment != null) {
                    mCommentBottomDialog.show();
                    mCommentBottomDialog.setEditTextHintContent("回复 " + mComment.getUserSimple().getNickname() + " 的评论:");
                    // The listener is replaced each time the dialog opens, so a send goes to
                    // whichever target opened it last.
                    mCommentBottomDialog.setOnItemClickListener((text, paths, flag) -> {
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mIsSecondComment = true;
                            mLoadDialog.showLoading();
                            // The top comment's id fills both of the first two arguments, whereas
                            // replyContent passes the row's parent id and its own id.
                            Comment comment = new Comment(mComment.getId(), mComment.getId(), mDynamicId, text, mComment.getUserSimple().getId(), paths);
                            mPresenter.getAddComment(SPUtil.getToken(), comment);
                        }
                    });
                }
                break;
            case R.id.ivDetailCommentActivityBottom:
                // Jumps back to the top comment at index 0.
                mRvDetailCommentActivity.scrollToPosition(0);
                break;
        }
    }


    @Override
    public void showComment(CommentList data) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlDetailCommentActivity.finishRefresh();
        mSrlDetailCommentActivity.finishLoadMore();
        if (data != null) {
            if (data.getCode() == 200) {
                if (mPageNum == 1) {
                    // keep the top comment at index 0 when reloading the first page
                    CommentList.DataBean.Comment comment = mList.get(0);
                    mList.clear();
                    mList.add(comment);
                }
                if (data.getData() != null && !data.getData().getList().isEmpty()) {
                    mHasNextPage = true;
                    mList.addAll(data.getData().getList());
                    mPageNum++;
                } else {
                    mHasNextPage = false;
                }
                if (data.getData() != null) {
                    // The total is taken even when the page is empty, so the title stays current
                    // at the end of the list.
                    mTotal = data.getData().getTotal();
                }
                mTvDetailCommentActivityTitle.setText(mTotal + "条评论");
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(data.getMsg(), "toast_failed");
            }
        }
    }

    @Override
    public void showAddComment(BaseModel data) {
        mLoadDialog.dismissLoading();
        // Has to be set again before httpLoad(1) below, or the gate would skip the reload.
        mCanHttpLoad = true;
        if (data.code == 200) {
            mIsAddComment = true;
            mTvDetailCommentActivityTitle.setText(++mTotal + "条评论");
            ToastUitl.showToastImg("评论成功", "toast_success");
            httpLoad(1);
        } else {
            ToastUitl.showToastImg(data.msg, "toast_failed");
        }
    }

    @Override
    public void commentDelete(BaseModel data) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (data.code == 200) {
            mTvDetailCommentActivityTitle.setText(--mTotal + "条评论");
            mIsDeleteComment = true;
            mList.remove(mDeletePosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(data.msg, "toast_failed");
        }
    }

    @Override
    public void showCommentPraise(BaseModel data) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (data.code != 200) {
            ToastUitl.showToastImg(data.msg, "toast_failed");
        }
    }

    @Override
    public void showJuBao(SmsCode data) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (data.getCode() == 200) {
            ToastUitl.showToastImg("举报成功", "toast_success");
        } else {
            ToastUitl.showToastImg(data.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlDetailCommentActivity.finishRefresh();
        mSrlDetailCommentActivity.finishLoadMore();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }


    /**
     * Asks for page pageNum, 10 items per page, of replies whose parent is mId in the current sort
     * order. It does nothing while another request is pending.
     */
    private void httpLoad(int pageNum) {
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            if (mPresenter != null) {
                CommentRequest bean = new CommentRequest();
                bean.dynamicId = mDynamicId;
                bean.type = sort;
                bean.parentId = mId;
                mPresenter.getComment(SPUtil.getToken(), mPageNum, 10, bean);
            }
        }
    }


    private void initAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRvDetailCommentActivity.setLayoutManager(mLinearLayoutManager);
        mAdapter = new DetailCommentAdapter(mContext, mList);
        mRvDetailCommentActivity.setAdapter(mAdapter);
        // Row actions from the adapter. Each one that sends a request checks mCanHttpLoad first.
        mAdapter.setCallBack(new DetailCommentAdapter.CallBack() {
            @Override
            public void topItemClick() {
                if (mComment != null) {
                    mCommentBottomDialog.show();
                    mCommentBottomDialog.setEditTextHintContent("回复 " + mComment.getUserSimple().getNickname() + " 的评论:");
                    mCommentBottomDialog.setOnItemClickListener((text, paths, flag) -> {
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mIsSecondComment = true;
                            mLoadDialog.showLoading();
                            Comment comment = new Comment(mComment.getId(), mComment.getId(), mDynamicId, text, mComment.getUserSimple().getId(), paths);
                            mPresenter.getAddComment(SPUtil.getToken(), comment);
                        }
                    });
                }
            }

            @Override
            public void giveZan(int position) {
                mPosition = position;
                CommentPraise commentPraise = new CommentPraise();
                commentPraise.targetId = mList.get(position).getId();
                commentPraise.praisedUserId = mList.get(position).getUserId();
                commentPraise.type = 2;
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    if (mList.get(position).isInPraiseByCurrentUser()) {
                        setCommentPraised(false);
                        mPresenter.commentPraise(SPUtil.getToken(), 0, commentPraise);

                    } else {
                        setCommentPraised(true);
                        mPresenter.commentPraise(SPUtil.getToken(), 1, commentPraise);
                    }
                }
            }

            @Override
            public void headClick(int position) {
                mPosition = position;
                Intent intent = new Intent(mContext, UserIndexAct.class);
                intent.putExtra("flag", mList.get(position).getUserSimple().getId());
                mContext.startActivity(intent);
            }

            @Override
            public void dynamicClick() {
                finish();
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("id", bean.dynamicId);
                intent.putExtra("userId", bean.userId);
                mContext.startActivity(intent);
            }

            @Override
            public void sort(int sortType) {
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    sort = sortType;
                    CommentRequest bean = new CommentRequest();
                    bean.dynamicId = mDynamicId;
                    bean.type = sort;
                    bean.parentId = mId;
                    mPageNum = 1;
                    mPresenter.getComment(SPUtil.getToken(), mPageNum, 10, bean);
                }

            }

            @Override
            public void replyContent(int position) {
                mPosition = position;
                mCommentBottomDialog.show();
                mCommentBottomDialog.setEditTextHintContent("回复 " + mList.get(mPosition).getUserSimple().getNickname() + " 的评论:");
                mCommentBottomDialog.setOnItemClickListener((text, paths, flag) -> {
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        mIsSecondComment = false;
                        mLoadDialog.showLoading();
                        Comment comment = new Comment(mList.get(mPosition).getParentId(), mList.get(mPosition).getId(), mDynamicId, text, mList.get(mPosition).getUserSimple().getId(), paths);
                        mPresenter.getAddComment(SPUtil.getToken(), comment);
                    }
                });
            }

            @Override
            public void delete(int position) {
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mPosition = position;
                    mDeletePosition = position;
                    mPresenter.commentDelete(SPUtil.getToken(), mList.get(mDeletePosition).getId());
                }
            }

            @Override
            public void report(int position) {
                DialogReport mDialogReport = new DialogReport(mContext);
                mDialogReport.show();
                mDialogReport.setOnCallBack(reason -> {
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        mLoadDialog.showLoading();
                        mPresenter.getJuBao(SPUtil.getToken(), new Jubao(mList.get(position).getId(), reason, 2, 0));
                    }
                });
            }
        });
        // Loads the next page when the last visible row is within 10 of the end, for example row 2
        // of 11 items, since 2 + 10 >= 11. httpLoad's gate stops repeated scroll events from
        // sending duplicate requests.
        mRvDetailCommentActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                if ((lastVisibleItemPosition + 10) >= mAdapter.getItemCount()) {
                    if (mHasNextPage) {
                        httpLoad(mPageNum);
                    } else {
                        if (mSrlDetailCommentActivity != null) {
                            mSrlDetailCommentActivity.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Changes the row at mPosition only when its state differs from praised, so the count moves by
     * exactly one per real change and a repeated call does not count twice.
     */
    final void setCommentPraised(boolean praised) {
        if (mList.get(mPosition).isInPraiseByCurrentUser() != praised) {
            mList.get(mPosition).setInPraiseByCurrentUser(praised);
            mList.get(mPosition).setPraiseNum(mList.get(mPosition).getPraiseNum() + (praised ? 1 : -1));
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_detail_comment;
    }

    /**
     * Builds a local entry for a newly sent comment with the current user's details from SPUtil,
     * zero likes, and not liked. It inserts the entry at index 1, just below the top comment, and
     * scrolls there. A reply that is not second-level and carries a nickname also gets userSimple2
     * naming the user it answers.
     */
    private void addCommentData(Comment comment, boolean mIsSecondComment) {
        CommentList.DataBean.Comment newComment = new CommentList.DataBean.Comment(
                comment.getId(),
                comment.getDynamicId(),
                SPUtil.getUserId(),
                comment.getCreateTime(),
                comment.getParentId(),
                comment.getCommentedId(),
                comment.getComment(),
                comment.getCommentImage(),
                0,
                false,
                new CommentList.DataBean.Comment.UserSimpleBean(SPUtil.getUserId(),
                        SPUtil.getNickname(),
                        SPUtil.getSex(),
                        SPUtil.getHeadImg()
                ),
                new ArrayList(),
                false,
                false);
        if (!mIsSecondComment) {
            if (comment.getUserSimple() != null && comment.getUserSimple().getNickname() != null) {
                CommentList.DataBean.Comment.UserSimpleBean simpleBean = new CommentList.DataBean.Comment.UserSimpleBean(comment.getCommentedId(),
                        comment.getUserSimple().getNickname(), 0, "");
                newComment.setUserSimple2(simpleBean);
            }

        }
        mList.add(1, newComment);
        mAdapter.notifyDataSetChanged();
        mRvDetailCommentActivity.scrollToPosition(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCommentBottomDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCommentBottomDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        if (mIsDeleteComment || mIsAddComment) {
            setResult(Activity.RESULT_OK,
                    new Intent()
                            .putExtra("detailCommentReturn", true)
                            .putExtra("isDeleteComment", mIsDeleteComment)
                            .putExtra("isAddComment", mIsAddComment)
            );
        }
        super.onBackPressedSupport();
    }

}
