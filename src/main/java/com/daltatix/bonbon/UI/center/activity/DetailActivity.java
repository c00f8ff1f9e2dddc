/*
 * Shows one post with its comments in a RecyclerView and carries out the actions offered on it:
 * liking, commenting and replying, forwarding, following the author, collecting, reporting and
 * deleting. initView reads the post id and asks the presenter for the detail, and the presenter
 * answers through the DetailContract.View callbacks. showDetail puts the post at index 0 of mList
 * and then requests the first comment page, which showComment appends behind it. The boolean
 * mCanHttpLoad is a shared gate: most actions clear it before a presenter call, and the matching
 * callback or showError sets it back, so a second request is dropped while one is pending.
 * Comments load from the hot list (request.type 0) and fall back to the newest list (type 1) when
 * the hot list is empty, with mPageNum holding the next page; results of child screens and the
 * final like, follow and count state travel through activity results.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.Comment;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.DetailMutipleItem;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.FirstCommentBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.CommentPraise;
import com.daltatix.bonbon.Model.model.CommentRequest;
import com.daltatix.bonbon.Model.model.ReleaseRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.DetailAdapter;
import com.daltatix.bonbon.UI.center.dialog.DialogReport;
import com.daltatix.bonbon.UI.center.presenter.Contract.DetailContract;
import com.daltatix.bonbon.UI.center.presenter.DetailPresenter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.CommentBottomDialog;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.View.dialog.DialogGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the layout's views with ButterKnife and holds the page state that the presenter callbacks
 * read and update; once showDetail has run, the post item is kept at index 0 of mList and comment
 * items follow it.
 */
public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailContract.View {
    @BindView(R.id.rvDetailActivity)
    RecyclerView mRvDetailActivity;
    @BindView(R.id.rlDetailActivityBottom)
    RelativeLayout mLlDetailActivityBottom;
    /**
     * Forward button; shows the forward count or a text label, and is hidden when the launching
     * intent sets hiddenRelease.
     */
    @BindView(R.id.zhuan_num)
    TextView zhuanNum;
    /**
     * Comment button; its text mirrors mCommentNum, or shows a label when the count is below one.
     */
    @BindView(R.id.comment)
    TextView comment;
    /**
     * Like button; its left drawable and its text are switched as soon as it is tapped, and
     * revertPraise restores them when the request fails.
     */
    @BindView(R.id.zan_num)
    TextView zanNum;
    /**
     * Opens the more/share dialog and is the target of the first guide step.
     */
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CommentBottomDialog mCommentBottomDialog;
    private DialogDynamicMore dialogDynamicMore;
    private DialogGuide dialogGuide;
    /**
     * Views from the more dialog, captured in its collection callback so the collection results
     * can restyle them; they stay null until that callback has run.
     */
    private ImageView iv_collection;
    private TextView tv_collection;
    private DialogCommon mDeleteDynamicDialog;
    /**
     * Backing list of mAdapter: the post item from getTopData sits at index 0 and comment items
     * follow it. The adapter learns of changes only through the explicit notify calls made after
     * each edit, so any new edit here needs one too.
     */
    ArrayList<DetailMutipleItem> mList = new ArrayList<>();
    /**
     * Reused for each child screen started from this page.
     */
    Intent mIntent;
    /**
     * true  点赞  false 取消点赞
     */
    private boolean mIsPraise;
    /**
     * True while a like request for the dynamic is pending.
     */
    private boolean mPraisePending;
    /**
     * 弹出输入框位置
     */
    private int mPosition;
    /**
     * Set by the comment dialog listeners, true for a comment on the post and false for a reply;
     * showAddComment and addCommentData use it to build and place the new comment.
     */
    private boolean mIsFirstComment;
    /**
     * Whether the current user follows the author; returned to the caller on back press.
     */
    private boolean mIsConcern;
    /**
     * Result of getPositionComment, held until the next showComment, which puts its comments ahead
     * of the page that call receives.
     */
    private CommentList positionCommentData;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    /**
     * Hands this activity to the activity component for injection.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Next comment page to request; httpLoad sets it to the page being fetched and showComment
     * raises it after each non-empty page.
     */
    private int mPageNum = 1;
    /**
     * Single-request gate: cleared before most presenter calls and set back to true by each result
     * callback and by showError.
     */
    boolean mCanHttpLoad = true;
    /**
     * Text and images of the last submitted comment; showAddComment builds a local Comment from
     * them when the server returns none.
     */
    private String mContent;
    private String mImages;
    /**
     * Post id from the launching intent; also used as the dynamicId of comment requests.
     */
    private String id;
    /**
     * Comment id from the flag extra. While it is non-empty the first comment load goes through
     * getPositionComment; showComment empties it after using it, so later pages load the plain
     * way.
     */
    private String commentId;
    /**
     * Post returned by showDetail; null until the first successful showDetail.
     */
    DynamicBean.Dynamic detailBean;
    /**
     * Becomes false once the newest list returns an empty page; load-more then only closes its
     * footer.
     */
    private boolean mHasNextPage = true;
    /**
     * Shared comment query: type 0 asks for the hot list and type 1 for the newest, with parentId
     * "0" for top-level comments. httpLoad(1) and showComment rewrite it.
     */
    private CommentRequest request = new CommentRequest();
    /**
     * One request code for the forward, user page and comment detail screens; onActivityResult
     * tells their results apart by their extras.
     */
    private static final int REQUEST_NEXT = 119;
    /**
     * Follow state requested by the pending follow call; showConcern applies it when the call
     * succeeds.
     */
    private boolean isConcern;
    /**
     * Whether the first comment section shown came from the hot list; passed into comments the
     * user adds locally.
     */
    private boolean isHot;
    /**
     * 赞数
     */
    private int mPraiseNum;
    /**
     * 评论数
     */
    int mCommentNum;

    /**
     * Reads the post id and optional comment id, prepares the dialogs, sets the comment query to
     * top-level hot comments, wires pull-to-refresh and load-more, and then asks for the post
     * detail and a heat increment. The first-run guide appears only while the detail_guide
     * preference is empty.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        commentId = getIntent().getStringExtra("flag");
        mCommentBottomDialog = new CommentBottomDialog(mContext, "forward");
        mCommentBottomDialog.setLoadDialog(mLoadDialog);
        // Confirmation used by the delete action of the more dialog.
        mDeleteDynamicDialog = new DialogCommon(mContext, "确定要删除这条动态吗？");
        // The hiddenRelease extra hides the forward button for callers that set it.
        if (getIntent().getBooleanExtra("hiddenRelease", false)) {
            zhuanNum.setVisibility(View.GONE);
        } else {
            zhuanNum.setVisibility(View.VISIBLE);
        }
        // The comment query starts on top-level hot comments of this post; showComment may switch
        // it to newest later.
        request.dynamicId = id;
        request.type = 0;
        request.parentId = "0";

        initAdapter();

        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Refresh goes through httpLoad(1), which reloads the post and, through showDetail, the
        // first comment page.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> httpLoad(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Without a next page the load-more footer is closed at once instead of staying open.
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // The loading dialog stays up through the detail and comment requests; the comment
        // callbacks dismiss it.
        mLoadDialog.showLoading();
        mPresenter.getDynamicDetails(SPUtil.getToken(), id);
        // Runs alongside the detail request; its callback only reopens the request gate.
        mPresenter.getAddHeat(SPUtil.getToken(), id);
        if (TextUtils.isEmpty(SPUtil.getString("detail_guide"))) {
            showGuide("detail_more_guide", more);
        }
    }

    /**
     * Shows a two-step guide: first the step for the more button, then, when that step is
     * confirmed or cancelled, the step for the forward button. While a step is up, its target view
     * is hidden and it is shown again afterwards. Finishing the first step writes the detail_guide
     * preference that initView checks, so the guide does not return on later visits.
     */
    private void showGuide(String flag, View view) {
        dialogGuide = new DialogGuide(mContext, flag);
        dialogGuide.show();
        view.setVisibility(View.INVISIBLE);
        dialogGuide.setOnCallBack(v -> {
            view.setVisibility(View.VISIBLE);
            // Only the first step chains on to the forward step, so the second step ends the
            // sequence; the cancel listener below repeats the same logic for back or outside taps.
            if (TextUtils.equals(flag, "detail_more_guide")) {
                showGuide("detail_forward_guide", zhuanNum);
                SPUtil.putString("detail_guide", "detail_guide");
            }
        });
        dialogGuide.setOnCancelListener(dialog -> {
            view.setVisibility(View.VISIBLE);
            if (TextUtils.equals(flag, "detail_more_guide")) {
                showGuide("detail_forward_guide", zhuanNum);
                SPUtil.putString("detail_guide", "detail_guide");
            }
        });
    }

    /**
     * Handles the toolbar and bottom bar taps. Commenting, liking and the more menu act only when
     * the post's author is known; forwarding returns early while detailBean is still null.
     */
    @OnClick({R.id.back, R.id.tvDetailActivityTitle, R.id.comment, R.id.zan_num, R.id.zhuan_num, R.id.more, R.id.detail_page_do_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //返回顶部
            case R.id.tvDetailActivityTitle:
                // The title tap jumps back to the post at index 0.
                mRvDetailActivity.scrollToPosition(0);
                break;
            //评论
            case R.id.comment:
            case R.id.detail_page_do_comment:
                if (detailBean.dynamicUser != null) {
                    mCommentBottomDialog.show();
                    mCommentBottomDialog.setEditTextHintContent("请输入评论内容...");
                    // Sets the dialog listener for a comment on the post itself, so
                    // mIsFirstComment becomes true before anything is sent.
                    mCommentBottomDialog.setOnItemClickListener((String content, String images, boolean isSend) -> {
                        mIsFirstComment = true;
                        mContent = content;
                        mImages = images;
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            // The first argument "0" matches the parentId the comment query uses
                            // for top-level comments; the post author's id is passed as the
                            // target.
                            Comment comment = new Comment("0", "", id, content, detailBean.dynamicUser.id, images);
                            mPresenter.getAddComment(SPUtil.getToken(), comment);
                            // When the user also chose to forward, sendDynamic releases a forward
                            // with the same text and images; both requests run while the one gate
                            // is closed.
                            if (isSend) {
                                sendDynamic(content, images);
                            }
                        }
                    });
                }
                break;
            //点赞
            case R.id.zan_num:
                if (detailBean.dynamicUser != null) {
                    AddPraise praise = new AddPraise();
                    praise.targetId = detailBean.id;
                    praise.praisedUserId = detailBean.dynamicUser.id;
                    praise.type = 0;
                    // The tap changes icon and count before the server answers. With mIsPraise
                    // false and a count of 5, the icon turns to image_zan, 6 is shown and action 1
                    // is sent; showAddPraise flips mIsPraise on success, and revertPraise brings
                    // back 5 on failure.
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        // Lets showError know that a like request is outstanding and must be
                        // reverted if it fails.
                        mPraisePending = true;
                        Drawable drawable;
                        if (mIsPraise) {
                            drawable = mContext.getResources().getDrawable(R.mipmap.image_zan_no);
                            mPresenter.getAddPraise(SPUtil.getToken(), 0, praise);
                        } else {
                            drawable = mContext.getResources().getDrawable(R.mipmap.image_zan);
                            mPresenter.getAddPraise(SPUtil.getToken(), 1, praise);
                        }
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        zanNum.setCompoundDrawables(drawable, null, null, null);
                        detailBean.praiseNum += mIsPraise ? -1 : 1;
                        mPraiseNum = detailBean.praiseNum;
                        zanNum.setText(detailBean.praiseNum + "");
                    }
                }
                break;
            //转发
            case R.id.zhuan_num:
                // Forwarding reads detailBean, so it does nothing before the detail has arrived.
                if (detailBean == null) {
                    return;
                }
                mIntent = new Intent(mContext, ForwardDynamicAct.class);
                mIntent.putExtra("dynamicType", 0);
                // For an original post the post itself is passed as the origin; for a forward the
                // stored origin is passed and this post goes along as the last hop.
                if (detailBean.originDynamic == null) { //原动态为本身
                    if (detailBean.dynamicUser != null) {
                        mIntent.putExtra("originDynamicId", detailBean.id);
                        mIntent.putExtra("originNickname", detailBean.dynamicUser.nickname);
                        mIntent.putExtra("originId", detailBean.dynamicUser.id);
                        if (!detailBean.dynamicUser.portrait.isEmpty()) {
                            mIntent.putExtra("originHead", detailBean.dynamicUser.portrait);
                        }
                        if (!TextUtils.isEmpty(detailBean.paths)) {
                            // getTopData filled pathsList from paths for an original post, so its
                            // first entry gives the cover image.
                            mIntent.putExtra("originHeadImg", detailBean.pathsList.get(0).getImgPath());
                            mIntent.putExtra("originPaths", detailBean.paths);
                        }
                        mIntent.putExtra("originContent", detailBean.content);
                        if (detailBean.dynamicCycle != null) {
                            mIntent.putExtra("cycleId", detailBean.dynamicCycle.id);
                            mIntent.putExtra("cycleName", detailBean.dynamicCycle.name);
                            mIntent.putExtra("cycleHead", detailBean.dynamicCycle.portraitImage);
                        }
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                } else {    //原动态不为本身
                    mIntent.putExtra("originDynamicId", detailBean.originDynamic.originDynamicId);
                    mIntent.putExtra("originNickname", detailBean.originDynamic.originUserNickname);
                    mIntent.putExtra("originId", detailBean.originDynamic.originUserId);
                    if (!TextUtils.isEmpty(detailBean.originDynamic.originUserPortrait)) {
                        mIntent.putExtra("originHead", detailBean.originDynamic.originUserPortrait);
                    }
                    if (!TextUtils.isEmpty(detailBean.originDynamic.originDynamicPaths)) {
                        // For a forward getTopData built pathsList from the origin's paths, so the
                        // cover here still comes from the origin.
                        mIntent.putExtra("originHeadImg", detailBean.pathsList.get(0).getImgPath());
                        mIntent.putExtra("originPaths", detailBean.originDynamic.originDynamicPaths);
                    }
                    mIntent.putExtra("originContent", detailBean.originDynamic.originDynamicContent);
                    if (!TextUtils.isEmpty(detailBean.originDynamic.cycleId))
                        mIntent.putExtra("cycleId", detailBean.originDynamic.cycleId);
                    if (!TextUtils.isEmpty(detailBean.originDynamic.cycleName))
                        mIntent.putExtra("cycleName", detailBean.originDynamic.cycleName);
                    if (!TextUtils.isEmpty(detailBean.originDynamic.cyclePortrait))
                        mIntent.putExtra("cycleHead", detailBean.originDynamic.cyclePortrait);
                    // The last-hop extras describe this forwarding post, the one the new forward
                    // passes through.
                    mIntent.putExtra("lastDynamicId", detailBean.id);
                    mIntent.putExtra("lastId", detailBean.dynamicUser.id);
                    mIntent.putExtra("lastNickname", detailBean.dynamicUser.nickname);
                    mIntent.putExtra("lastContent", detailBean.content);
                    mIntent.putExtra("lastPaths", detailBean.paths);
                    startActivityForResult(mIntent, REQUEST_NEXT);
                }
                break;
            //动态完整信息
            case R.id.more:
                if (detailBean.dynamicUser != null) {
                    dialogDynamicMore = new DialogDynamicMore(mContext);
                    // The collection state is read from the post item, which
                    // showAddCollectionDynamic and showDeleteCollectionDynamic keep current.
                    boolean isCollection = ((DynamicBean.Dynamic) mList.get(0).getData()).isCollectedByCurrentUser;
                    // The owner of the post and other users get different setFlag arguments.
                    if (SPUtil.getUserId().equals(detailBean.dynamicUser.id)) {
                        dialogDynamicMore.setFlag(true, isCollection, "", false, true);
                    } else {
                        dialogDynamicMore.setFlag(false, isCollection, "", true, true);
                    }
                    String imgPath = null;
                    String ossCompressRule = null;
                    // Cover image and its compress rule come from the first path entry when there
                    // is one; otherwise both stay null.
                    if (detailBean.pathsList != null && detailBean.pathsList.size() > 0) {
                        try {
                            imgPath = detailBean.pathsList.get(0).getImgPath();
                            ossCompressRule = detailBean.pathsList.get(0).getOssCompressRule();
                        } catch (Exception e) {

                        }
                    }

                    // Two HTML-styled strings for sharing: forwardName holds this post's text, and
                    // forwardContent the quoted origin behind a colored @nickname prefix.
                    StringBuffer forwardName = new StringBuffer();
                    StringBuffer forwardContent = new StringBuffer();

                    if (detailBean.originDynamic != null) {
                        // For a forward, empty text falls back to a fixed label, and a colored
                        // picture marker is appended when the post has its own paths.
                        if (!TextUtils.isEmpty(detailBean.content)) {
                            forwardName.append(detailBean.content);
                        } else {
                            forwardName.append("转发了动态");
                        }
                        if (!TextUtils.isEmpty(detailBean.paths)) {
                            forwardName.append("<font color=\"#75A7E1\">[查看图片]</font>");
                        }
                        forwardContent.append("<font color=\"#75A7E1\">@");
                        // A missing origin nickname is replaced by a fixed placeholder label.
                        if (!TextUtils.isEmpty(detailBean.originDynamic.originUserNickname)) {
                            forwardContent.append(detailBean.originDynamic.originUserNickname);
                        } else {
                            forwardContent.append("已注销");
                        }
                        forwardContent.append("：</font>");
                        if (!TextUtils.isEmpty(detailBean.originDynamic.originDynamicContent)) {
                            forwardContent.append(detailBean.originDynamic.originDynamicContent);
                        } else {
                            // imgPath is set only when pathsList has a first entry, so an
                            // image-only post is labelled as a shared picture.
                            forwardContent.append(!TextUtils.isEmpty(imgPath) ? "分享了图片" : "发表了动态");
                        }
                    } else {
                        // For an original post only forwardName is filled; forwardContent stays
                        // empty.
                        if (!TextUtils.isEmpty(detailBean.content)) {
                            forwardName.append(detailBean.content);
                        } else {
                            forwardName.append(!TextUtils.isEmpty(imgPath) ? "分享了图片" : "发表了动态");
                        }
                    }
                    // Stays empty when the post has no circle or the circle has no name.
                    String dialogCycleName = "";
                    if (detailBean.dynamicCycle != null && !TextUtils.isEmpty(detailBean.dynamicCycle.name)) {
                        dialogCycleName = detailBean.dynamicCycle.name;
                    }

                    // A fixed fallback address is used when the post has no share URL.
                    String url = !TextUtils.isEmpty(detailBean.getSharedUrl()) ? detailBean.getSharedUrl() : "http://share-app.example/";

                    dialogDynamicMore.shareDynamic(detailBean.id, detailBean.dynamicUser.id, detailBean.dynamicUser.nickname,
                            forwardName.toString(), detailBean.dynamicUser.portraitSplicingUrl,
                            imgPath, ossCompressRule, forwardContent.toString(), dialogCycleName, url, 0);

                    // showDialog shows the dialog built above and attaches its action callbacks.
                    showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the post detail. With code 200 and data, it records follow and like state, rebuilds
     * mList with the post as its only item, fills the three counters and requests comments: the
     * first hot page, or the targeted comment first when commentId is set. Code 200 without data
     * means the post was deleted, so the screen returns detailDelete and closes. Any other code
     * ends loading and refresh and shows the message.
     */
    @Override
    public void showDetail(BaseModel<DynamicBean.Dynamic> model) {
        // The gate is reopened first so the comment request further down can pass it.
        mCanHttpLoad = true;
        if (model.code == 200) {
            // Clearing drops old comments as well; the comment request below refills them behind
            // the post item.
            mList.clear();
            if (model.data != null) {
                detailBean = model.data;
                if (detailBean.dynamicUser != null) {
                    if (detailBean.dynamicUser.concernedByCurrentUser) {
                        mIsConcern = true;
                    } else {
                        mIsConcern = false;
                    }
                }
                Drawable drawable;
                if (detailBean.isPraisedByCurrentUser) {
                    mIsPraise = true;
                    //设置点赞图标
                    drawable = mContext.getResources().getDrawable(R.mipmap.image_zan);
                } else {
                    mIsPraise = false;
                    drawable = mContext.getResources().getDrawable(R.mipmap.image_zan_no);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                zanNum.setCompoundDrawables(drawable, null, null, null);
                mPraiseNum = detailBean.praiseNum;
                mList.addAll(getTopData(detailBean));
                // Counts below one show a text label instead of 0; the comment and forward counts
                // below do the same.
                if (mPraiseNum < 1) {
                    zanNum.setText("赞");
                } else {
                    zanNum.setText(mPraiseNum + "");
                }
                // commentNum passes through StringUtils.lastNum and the resulting text is parsed
                // back to an int for display.
                mCommentNum = Integer.parseInt(StringUtils.lastNum(detailBean.commentNum));
                if (mCommentNum < 1) {
                    comment.setText("评论");
                } else {
                    comment.setText(mCommentNum + "");
                }
                if (detailBean.forwardNum < 1) {
                    zhuanNum.setText("转发");
                } else {
                    zhuanNum.setText(detailBean.forwardNum + "");
                }
                // Loading is shown again for the comment request; showComment or
                // showPositionComment dismisses it.
                mLoadDialog.showLoading();
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    if (TextUtils.isEmpty(commentId)) {
                        mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
                    } else {
                        mPresenter.getPositionComment(SPUtil.getToken(), commentId);
                    }
                }
            } else {
                ToastUitl.showShort("该动态已被作者删除！");
                // The detailDelete extra in the result tells the caller that the post no longer
                // exists.
                setResult(RESULT_OK, new Intent().putExtra("detailDelete", true));
                finish();
            }
        } else {
            mLoadDialog.dismissLoading();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showAddHeat(BaseModel model) {
        mCanHttpLoad = true;
    }

    @Override
    public void showPositionComment(CommentList positionCommentData) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (null != positionCommentData) {
            if (positionCommentData.getCode() == 200) {
                this.positionCommentData = positionCommentData;
                mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
            } else {
                ToastUitl.showToastImg(positionCommentData.getMsg(), "toast_failed");
            }
        }
    }

    @Override
    public void showComment(CommentList list) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (null != list) {
            if (list.getCode() == 200) {
                if (mPageNum == 1 && request.type == 0) {   //最热或刷新
                    // Requires the post item at index 0 that showDetail put there.
                    DetailMutipleItem item = mList.get(0);
                    mList.clear();
                    mList.add(0, item);
                    mRvDetailActivity.scrollToPosition(0);
                }
                if (TextUtils.isEmpty(commentId)) {
                    if (list.getData() == null || list.getData().getList().isEmpty()) {  //防空判断
                        // When the hot list comes back empty, the query switches to the newest
                        // list (type 1) and page 1 is requested again. mPageNum restarts at 1.
                        // The trim above does not run a second time because it needs type 0.
                        if (request.type == 0) { //最热为空
                            request.dynamicId = id;
                            request.type = 1;
                            request.parentId = "0";
                            mPageNum = 1;
                            // The gate is closed again because a new request is sent from inside
                            // this callback.
                            mCanHttpLoad = false;
                            mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
                        } else {        //次新为空
                            mHasNextPage = false;
                            if (mPageNum == 1) {
                                // A COMMENT item with null data stands for the empty state;
                                // addCommentData replaces it instead of inserting before it.
                                mList.add(new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, null));
                            }
                        }
                    } else {
                        mHasNextPage = true;
                        // Example: hot page 2 arrives while mList holds the post and page 1, so
                        // isFirst is false and no new section mark is set. The first newest page
                        // after a hot list comes with isFirst true and starts its own section.
                        // isHost is true only for hot pages.
                        if (mList.size() > 1) {
                            if (request.type == 1) {    //最新评论
                                mList.addAll(getCommentData(list, true, request.type == 0));
                            } else {
                                mList.addAll(getCommentData(list, false, request.type == 0));
                                isHot = true;
                            }
                        } else {
                            mList.addAll(getCommentData(list, true, request.type == 0));
                            // If only the post was present, isHot records which list the first
                            // section came from.
                            isHot = request.type == 0;
                        }
                        mPageNum++;
                    }
                } else {
                    //跳转至指定评论
                    commentId = "";
                    // The targeted comments come first and are marked as the first, host item.
                    mList.addAll(getCommentData(positionCommentData, true, true));
                    if (list.getData() == null || list.getData().getList().isEmpty()) {  //防空判断
                        if (request.type == 0) { //最热为空
                            request.dynamicId = id;
                            request.type = 1;
                            request.parentId = "0";
                            // Retries with the newest list, as the plain branch does.
                            mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
                        } else {        //次新为空
                            mHasNextPage = false;
                        }
                    } else {
                        mHasNextPage = true;
                        if (mList.size() > 1) {
                            if (request.type == 1) {    //最新评论
                                mList.addAll(getCommentData(list, true, request.type == 0));
                            } else {
                                mList.addAll(getCommentData(list, false, request.type == 0));
                                isHot = true;
                            }
                        } else {
                            mList.addAll(getCommentData(list, true, request.type == 0));
                            isHot = request.type == 0;
                        }
                        mPageNum++;
                    }
                    // Index 1 is the first comment, just under the post.
                    mRvDetailActivity.scrollToPosition(1);
                }
            } else {
                ToastUitl.showToastImg(list.getMsg(), "toast_failed");
            }
        }
        // The bottom bar and the adapter refresh run whatever the result, including a null list.
        mLlDetailActivityBottom.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddComment(BaseModel<Comment> model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code == 200) {
            DynamicBean.Dynamic data = (DynamicBean.Dynamic) mList.get(0).getData();
            data.commentNum++;
            mCommentNum = Integer.parseInt(StringUtils.lastNum(data.commentNum));
            comment.setText(mCommentNum + "");
            ToastUitl.showToastImg("评论成功", "toast_success");
            Comment newComment = model.data;
            if (newComment == null) {
                newComment = new Comment();
                if (mIsFirstComment) {// 第一级评论
                    newComment.setParentId("");
                    newComment.setCommentedId(data.dynamicUser.id);
                } else {
                    // mPosition still points at the tapped comment, because the reply dialog was
                    // opened from that item's click.
                    newComment.setParentId(((CommentList.DataBean.Comment) mList.get(mPosition).getData()).getId());
                    newComment.setCommentedId(((CommentList.DataBean.Comment) mList.get(mPosition).getData()).getUserSimple().getId());
                }
                newComment.setId(newComment.getId());
                newComment.setDynamicId(id);
                newComment.setCreateTime("");
                newComment.setComment(mContent);
                newComment.setCommentImage(mImages);
            }
            addCommentData(mPosition, newComment, mIsFirstComment);
        } else {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showDeleteDynamic(SmsCode code) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (code.getCode() == 200) {
            finish();
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showCommentPraise(BaseModel model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code != 200) {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showConcern(SmsCode code) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (code.getCode() == 200) {
            if (isConcern) {
                mIsConcern = true;
                ((DynamicBean.Dynamic) mList.get(0).getData()).dynamicUser.concernedByCurrentUser = true;
            } else {
                mIsConcern = false;
                ((DynamicBean.Dynamic) mList.get(0).getData()).dynamicUser.concernedByCurrentUser = false;
            }
            mAdapter.notifyItemChanged(mPosition);
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showAddPraise(BaseModel model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mPraisePending = false;
        if (model.code == 200) {
            if (mIsPraise) {
                mIsPraise = false;
            } else {
                mIsPraise = true;
            }
        } else {
            revertPraise();
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    /**
     * Undoes the tap's update using the unchanged mIsPraise. With mIsPraise false, the tap had
     * added one, so one is taken off and the unliked icon returns; with it true, the tap had
     * removed one, so one is added back. It is correct only while mIsPraise has not been flipped
     * for the request being undone.
     */
    private void revertPraise() {
        detailBean.praiseNum -= mIsPraise ? -1 : 1;
        mPraiseNum = detailBean.praiseNum;
        zanNum.setText(detailBean.praiseNum + "");
        Drawable drawable = mContext.getResources().getDrawable(mIsPraise ? R.mipmap.image_zan : R.mipmap.image_zan_no);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        zanNum.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void showAddCollectionDynamic(SmsCode code) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (code.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(0).getData()).isCollectedByCurrentUser = true;
            iv_collection.setImageResource(R.mipmap.dialog_collection);
            tv_collection.setText("已收藏");
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeleteCollectionDynamic(SmsCode code) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (code.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(0).getData()).isCollectedByCurrentUser = false;
            iv_collection.setImageResource(R.mipmap.dialog_collection_no);
            tv_collection.setText("加入收藏");
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showJuBao(SmsCode code) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (code.getCode() == 200) {
            ToastUitl.showToastImg("举报成功", "toast_success");
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mPraisePending) {
            mPraisePending = false;
            revertPraise();
        }
        if (message != null && message.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * Loads comments through the gate. Page 1 resets the query to top-level hot comments and
     * reloads the whole post, whose showDetail then requests the first comments; other pages are
     * fetched directly with the current query type. A call while another request is pending is
     * dropped and leaves mPageNum unchanged.
     */
    public void httpLoad(int pageNum) {
        if (mCanHttpLoad) {
            // Set before the request so showComment knows which page it is handling.
            mPageNum = pageNum;
            mCanHttpLoad = false;
            if (mPresenter != null) {
                if (pageNum == 1) {
                    request.dynamicId = id;
                    request.type = 0;
                    request.parentId = "0";
                    mPresenter.getDynamicDetails(SPUtil.getToken(), id);
                } else {
                    mPresenter.getComment(SPUtil.getToken(), pageNum, 10, request);
                }
            }
        }
    }

    /**
     * Adapter over mList, created in initAdapter.
     */
    DetailAdapter mAdapter;

    /**
     * Sets up the list and its adapter and three ways of input: child-view clicks on the post or
     * comment items, adapter callbacks for delete, report and taps on the forwarded part, and a
     * scroll listener that loads the next page near the end. Change animations are turned off so
     * the many notify calls redraw items in place.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvDetailActivity.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) mRvDetailActivity.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new DetailAdapter(mList);
        mRvDetailActivity.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // mPosition keeps the tapped index for the later callbacks that update that item.
            mPosition = position;
            DetailMutipleItem item = (DetailMutipleItem) adapter.getData().get(position);
            if (item.getItemType() == DetailMutipleItem.TOP_AUTHOR || item.getItemType() == DetailMutipleItem.TOP_ARTICLE) {
                //主动态
                DynamicBean.Dynamic data = (DynamicBean.Dynamic) item.getData();
                switch (view.getId()) {
                    case R.id.rlDetailActivityTopZhuan:
                    case R.id.llDetailActivityTopZhuanContent:
                    case R.id.author_content:
                        // These taps act only on forwards; the branches below open either a video
                        // screen or the origin's detail page.
                        if (data.originDynamic != null) {
                            // A video is either this post (dynamicType 1) or its origin; pathsList
                            // supplies the cover and its compress rule.
                            if (data.dynamicType == 1 || (data.originDynamic != null && data.originDynamic.dynamicType == 1)) {
                                if (data.dynamicType == 1) {
                                    DynamicVideoDetailActivity.openActivity(DetailActivity.this, data.id, data.pathsList.get(0).getImgPath(), data.pathsList.get(0).getOssCompressRule());
                                } else {
                                    DynamicVideoDetailActivity.openActivity(DetailActivity.this, data.originDynamic.originDynamicId, data.pathsList.get(0).getImgPath(), data.pathsList.get(0).getOssCompressRule());
                                }
                            } else if (data.pathsList != null) {
                                // The extension is taken from the last dot of the first path: a
                                // path ending in .mp4 gives .mp4 and opens the video screen. Image
                                // extensions open the origin as a normal detail page, and other
                                // extensions do nothing.
                                String suffix = data.pathsList.get(0).getImgPath().substring(data.pathsList.get(0).getImgPath().lastIndexOf("."));
                                if (suffix.equals(".jpeg") || suffix.equals(".png") || suffix.equals(".jpg")
                                        || suffix.equals(".webp") || suffix.equals(".gif")
                                        || suffix.equals(".tif") || suffix.equals(".bmp")) {
                                    mIntent = new Intent(mContext, DetailActivity.class);
                                    mIntent.putExtra("id", data.originDynamic.originDynamicId);
                                    startActivity(mIntent);
                                } else if (suffix.equals(".mp4") || suffix.equals(".mpeg") || suffix.equals(".avi")
                                        || suffix.equals(".3gp") || suffix.equals(".rmvb") || suffix.equals(".mov")
                                        || suffix.equals(".flv") || suffix.equals(".asf")) {
                                    DynamicVideoDetailActivity.openActivity(DetailActivity.this, data.originDynamic.originDynamicId, data.pathsList.get(0).getImgPath(), data.pathsList.get(0).getOssCompressRule());
                                }
                            } else {
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", data.originDynamic.originDynamicId);
                                startActivity(mIntent);
                            }
                        }
                        break;
                    case R.id.text_focus:
                        if (data.dynamicUser != null) {
                            // Follow and unfollow pass through the gate; isConcern records the
                            // state that showConcern applies on success.
                            if (mCanHttpLoad) {
                                mCanHttpLoad = false;
                                mLoadDialog.showLoading();
                                if (data.dynamicUser.concernedByCurrentUser) {
                                    isConcern = false;
                                    mPresenter.getConcern(SPUtil.getToken(), data.dynamicUser.id, 0);
                                } else {
                                    isConcern = true;
                                    mPresenter.getConcern(SPUtil.getToken(), data.dynamicUser.id, 1);
                                }
                            }
                        }
                        break;
                    case R.id.mine_civ:
                        mIntent = new Intent(mContext, UserIndexAct.class);
                        if (data.dynamicUser != null) {
                            mIntent.putExtra("flag", data.dynamicUser.id);
                            // Started for a result so that a follow made on the user page comes
                            // back as userIndexConcern.
                            mContext.startActivityForResult(mIntent, REQUEST_NEXT);
                        }
                        break;
                    case R.id.dynamic_circle_layout:
                        Intent intent = new Intent();
                        // The circle id comes from the post itself or, for a forward, from its
                        // origin.
                        if (data.originDynamic == null) {
                            intent.putExtra("flag", data.dynamicCycle.id);
                        } else {
                            intent.putExtra("flag", data.originDynamic.cycleId);
                        }
                        intent.setClass(DetailActivity.this, CirclesDetailAct.class);
                        startActivity(intent);
                        break;
                    default:
                        break;

                }
            } else if (item.getItemType() == DetailMutipleItem.COMMENT) {
                //评论
                CommentList.DataBean.Comment data = (CommentList.DataBean.Comment) item.getData();
                switch (view.getId()) {
                    case R.id.comment_item_logo:
                        if (data != null && data.getUserSimple() != null) {
                            Intent intent = new Intent(DetailActivity.this.mContext, UserIndexAct.class);
                            intent.putExtra("flag", data.getUserSimple().getId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.comment_item_content:
                        // The dialog opens even when the replied user has no nickname, but a reply
                        // listener is set only when there is one.
                        mCommentBottomDialog.show();
                        if (data.getUserSimple() != null && !TextUtils.isEmpty(data.getUserSimple().getNickname())) {
                            mCommentBottomDialog.setEditTextHintContent("回复 " + data.getUserSimple().getNickname() + " 的评论:");
                            mCommentBottomDialog.setOnItemClickListener((String content, String images, boolean isSend) -> {
                                mIsFirstComment = false;
                                mContent = content;
                                mImages = images;
                                if (mCanHttpLoad) {
                                    mCanHttpLoad = false;
                                    mLoadDialog.showLoading();
                                    // The reply passes the tapped comment's id as its first two
                                    // arguments and that comment's author as target; the item is
                                    // looked up by position again when the user sends.
                                    Comment comment = new Comment(((CommentList.DataBean.Comment) mList.get(position).getData()).getId(), ((CommentList.DataBean.Comment) mList.get(position).getData()).getId(), id, content, ((CommentList.DataBean.Comment) mList.get(position).getData()).getUserSimple().getId(), images);
                                    mPresenter.getAddComment(SPUtil.getToken(), comment);
                                    if (isSend) {
                                        sendDynamic(content, images);
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.llCommentZan:
                        // Comment likes change the item at once through setCommentPraised, which
                        // uses the mPosition set above, and then send action 0 to remove or 1 to
                        // add.
                        CommentPraise praise = new CommentPraise();
                        praise.targetId = data.getId();
                        praise.praisedUserId = data.getUserId();
                        praise.type = 1;
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            if (data.isInPraiseByCurrentUser()) {   //取消点赞
                                setCommentPraised(false);
                                mPresenter.commentPraise(SPUtil.getToken(), 0, praise);
                            } else { //点赞
                                setCommentPraised(true);
                                mPresenter.commentPraise(SPUtil.getToken(), 1, praise);
                            }
                        }
                        break;
                    case R.id.llDetailActivityCommentMore:
                        if (data != null) {
                            // Copies the comment into a FirstCommentBean for the comment detail
                            // screen; an empty portrait or nickname becomes an empty string.
                            mIntent = new Intent(DetailActivity.this, DetailCommentActivity.class);
                            FirstCommentBean bean = new FirstCommentBean();
                            bean.id = data.getId();
                            bean.userId = data.getUserId();
                            if (!TextUtils.isEmpty(data.getUserSimple().getPortrait())) {
                                bean.portrait = data.getUserSimple().getPortrait();
                            } else {
                                bean.portrait = "";
                            }
                            if (!TextUtils.isEmpty(data.getUserSimple().getNickname())) {
                                bean.nickname = data.getUserSimple().getNickname();
                            } else {
                                bean.nickname = "";
                            }
                            bean.createTime = data.getCreateTime();
                            bean.content = data.getComment();
                            bean.paths = data.getCommentImage();
                            bean.dynamicId = data.getDynamicId();
                            bean.praiseNum = data.getPraiseNum();
                            bean.praisedByCurrentUser = data.isInPraiseByCurrentUser();
                            mIntent.putExtra("bean", bean);
                            // The comment detail screen's result reports added or deleted replies
                            // through detailCommentReturn.
                            startActivityForResult(mIntent, REQUEST_NEXT);
                        }
                        break;
                    case R.id.rlDetailActivityComment:
                        // Same reply flow as comment_item_content, started from the comment's row.
                        mCommentBottomDialog.show();
                        if (data.getUserSimple() != null && !TextUtils.isEmpty(data.getUserSimple().getNickname())) {
                            mCommentBottomDialog.setEditTextHintContent("回复 " + data.getUserSimple().getNickname() + " 的评论:");
                            mCommentBottomDialog.setOnItemClickListener((String content, String images, boolean isSend) -> {
                                mIsFirstComment = false;
                                mContent = content;
                                mImages = images;
                                if (mCanHttpLoad) {
                                    mCanHttpLoad = false;
                                    mLoadDialog.showLoading();
                                    Comment comment = new Comment(((CommentList.DataBean.Comment) mList.get(position).getData()).getId(), ((CommentList.DataBean.Comment) mList.get(position).getData()).getId(), id, content, ((CommentList.DataBean.Comment) mList.get(position).getData()).getUserSimple().getId(), images);
                                    mPresenter.getAddComment(SPUtil.getToken(), comment);
                                    if (isSend) {
                                        sendDynamic(content, images);
                                    }
                                }
                            });
                        }
                        break;
                    default:
                        break;

                }
            }
        });

        mAdapter.setCallBack(new DetailAdapter.CallBack() {
            @Override
            public void delete(String id, int position) {
                if (!TextUtils.isEmpty(id)) {
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        // The comment is removed locally before the delete request is sent. If it
                        // was the first of its section and another comment follows it, that one
                        // takes over the first-of-section mark.
                        boolean wasFirst = ((CommentList.DataBean.Comment) mList.get(position).getData()).isCommentFirst();
                        mList.remove(position);
                        // Example: deleting the first hot comment at index 1 while index 2 holds
                        // another comment moves the first mark to the comment now at index 1.
                        if (wasFirst && position < mList.size())
                            ((CommentList.DataBean.Comment) mList.get(position).getData()).setCommentFirst(true);
                        // detailBean.commentNum drops by one and is shown, and is only changed
                        // while that count is above zero.
                        if (detailBean.commentNum > 0) {
                            // Example: a count of 3 becomes 2 and 2 is shown; a count of 0 is left
                            // alone.
                            mCommentNum = --detailBean.commentNum;
                            comment.setText(mCommentNum + "");
                        }
                        mAdapter.notifyDataSetChanged();
                        mPresenter.commentDelete(SPUtil.getToken(), id);
                    }
                } else {
                    ToastUitl.showShort("刷新后再删除哦~");
                }
            }

            @Override
            public void report(String id, int position) {
                DialogReport report = new DialogReport(mContext);
                report.show();
                report.setOnCallBack((reason) -> {
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        mLoadDialog.showLoading();
                        mPresenter.getJuBao(SPUtil.getToken(), new Jubao(id, reason, 2, 0));
                    }
                });
            }

            @Override
            public void whiteClick(DynamicBean.Dynamic data, int position) {
                if (data != null && detailBean.originDynamic != null) {
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", detailBean.originDynamic.originDynamicId);
                    startActivity(mIntent);
                }
            }
        });

        // Preloads when the last visible index is within ten of the end: with 25 items and index
        // 15 visible, 15 + 10 reaches 25 and httpLoad(mPageNum) runs. The gate drops repeats while
        // that request is pending.
        mRvDetailActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (linearLayoutManager.findLastVisibleItemPosition() + 10 >= mAdapter.getItemCount()) {
                    if (mHasNextPage) {
                        httpLoad(mPageNum);
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the more dialog built in onClick and wires its actions to the presenter. Collection
     * toggles according to the post's current isCollectedByCurrentUser, delete asks for
     * confirmation first, and report sends a post report; edit and savePhoto do nothing. The post
     * is read from item 0 of mList.
     */
    public void showDialog() {
        DynamicBean.Dynamic detailBean = (DynamicBean.Dynamic) mList.get(0).getData();
        dialogDynamicMore.show();
        dialogDynamicMore.setOnCallBack(new DialogDynamicMore.CallBack() {
            @Override
            public void collection(TextView tv_collection, ImageView iv_collection) {
                // The dialog's views are kept so the collection callbacks can restyle them after
                // the request.
                DetailActivity.this.tv_collection = tv_collection;
                DetailActivity.this.iv_collection = iv_collection;
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    if (detailBean.isCollectedByCurrentUser) {
                        mPresenter.getDeleteCollectionDynamic(SPUtil.getToken(), detailBean.id);
                    } else {
                        mPresenter.getAddCollectionDynamic(SPUtil.getToken(), detailBean.id);
                    }
                }
            }

            @Override
            public void delete() {
                mDeleteDynamicDialog.show();
                mDeleteDynamicDialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View view) {
                    }

                    @Override
                    public void onRightClick(View view) {
                        // Only the right button of the confirmation dialog deletes the post.
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            mPresenter.getDeleteDynamic(SPUtil.getToken(), detailBean.id);
                        }
                    }
                });
            }

            @Override
            public void edit() {
            }

            @Override
            public void savePhoto() {
            }

            @Override
            public void report(String content) {
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    // Same report call as for comments, but with the post id and a different third
                    // argument.
                    mPresenter.getJuBao(SPUtil.getToken(), new Jubao(detailBean.id, content, 0, 0));
                }
            }
        });
    }

    /**
     * Forwards the post using the comment text and images as the new post's body. The origin part
     * is this post when it is original, or the stored origin with this post as the last hop when
     * it is a forward. It is serialized with Gson into request.origin, and the result arrives in
     * releaseDynamic.
     */
    private void sendDynamic(String content, String images) {
        ReleaseRequest.OriginDynamic dynamic = new ReleaseRequest.OriginDynamic();
        dynamic.dynamicType = 0;
        if (detailBean.originDynamic == null) {  //本身为原动态
            dynamic.originDynamicContent = detailBean.content;
            dynamic.originDynamicPaths = detailBean.paths;
            if (detailBean.dynamicCycle != null) {
                dynamic.cycleId = detailBean.dynamicCycle.id;
                dynamic.cycleName = detailBean.dynamicCycle.name;
                dynamic.cyclePortrait = detailBean.dynamicCycle.portraitImage;
            }
            dynamic.originDynamicId = detailBean.id;
            if (detailBean.dynamicUser != null) {
                dynamic.originUserId = detailBean.dynamicUser.id;
                dynamic.originUserNickname = detailBean.dynamicUser.nickname;
                dynamic.originUserPortrait = detailBean.dynamicUser.portrait;
            }
            // An original post has no last hop, so those fields are sent as empty strings.
            dynamic.lastDynamicId = "";
            dynamic.lastDynamicContent = "";
            dynamic.lastUserId = "";
            dynamic.lastUserNickname = "";
            dynamic.lastDynamicPaths = "";
        } else {    //原动态不为自身
            dynamic.originDynamicContent = detailBean.originDynamic.originDynamicContent;
            dynamic.originDynamicPaths = detailBean.originDynamic.originDynamicPaths;
            dynamic.cycleId = detailBean.originDynamic.cycleId;
            dynamic.cycleName = detailBean.originDynamic.cycleName;
            dynamic.cyclePortrait = detailBean.originDynamic.cyclePortrait;
            dynamic.originDynamicId = detailBean.originDynamic.originDynamicId;
            dynamic.originUserId = detailBean.originDynamic.originUserId;
            dynamic.originUserNickname = detailBean.originDynamic.originUserNickname;
            dynamic.originUserPortrait = detailBean.originDynamic.originUserPortrait;
            dynamic.lastDynamicId = detailBean.id;
            dynamic.lastDynamicContent = detailBean.content;
            if (detailBean.dynamicUser != null) {
                dynamic.lastUserId = detailBean.dynamicUser.id;
                dynamic.lastUserNickname = detailBean.dynamicUser.nickname;
            }
            dynamic.lastDynamicPaths = detailBean.paths;
        }

        // This local ReleaseRequest shadows the comment query field of the same name inside this
        // method.
        ReleaseRequest request = new ReleaseRequest();
        request.community = "0";
        request.address = "";
        request.origin = new Gson().toJson(dynamic);
        request.content = content;
        request.paths = images;
        request.cycleId = "";
        request.from = 0;
        mLoadDialog.showLoading();
        mPresenter.releaseDynamic(SPUtil.getToken(), request);
    }

    @Override
    public void releaseDynamic(BaseModel model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code != 200) {
            ToastUitl.showToastImg("转发" + model.msg, "toast_failed");
        }
    }

    @Override
    public void commentDelete(BaseModel model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code != 200) {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    /**
     * Toggles the like of the comment at mPosition when its state differs from isPraised, changing
     * its count by one: a comment with 4 likes, not yet liked, becomes liked with 5. An equal
     * state leaves it untouched, so a repeated call adds nothing.
     */
    private void setCommentPraised(boolean isPraised) { //设置评论点赞
        if (((CommentList.DataBean.Comment) mList.get(mPosition).getData()).isInPraiseByCurrentUser() != isPraised) {
            ((CommentList.DataBean.Comment) mList.get(mPosition).getData()).setInPraiseByCurrentUser(isPraised);
            ((CommentList.DataBean.Comment) mList.get(mPosition).getData()).setPraiseNum(((CommentList.DataBean.Comment) mList.get(mPosition).getData()).getPraiseNum() + (isPraised ? 1 : -1));
            mAdapter.notifyItemChanged(mPosition);
        }
    }

    /**
     * Builds the single post item. Text containing the title, isImage and content keys marks an
     * article post, which becomes TOP_ARTICLE as it is. Any other post becomes TOP_AUTHOR after
     * its pathsList is parsed from its own paths or, for a forward, from the origin's paths; empty
     * paths leave pathsList as it was.
     */
    public List<DetailMutipleItem> getTopData(DynamicBean.Dynamic data) {
        List<DetailMutipleItem> list = new ArrayList<>();
        //新版广播
        if (data.content != null && data.content.contains("\"title\":") && data.content.contains("\"isImage\":") && data.content.contains("\"content\":")) {
            list.add(new DetailMutipleItem(DetailMutipleItem.TOP_ARTICLE, 1, data));
        } else {
            if (data.originDynamic == null) {
                if (!TextUtils.isEmpty(data.paths)) {
                    data.pathsList = GsonUtil.fromJsonToListArray(data.paths, FilePaths.FilePathsBean.class);
                }
            } else {//动态有转发
                if (!TextUtils.isEmpty(data.originDynamic.originDynamicPaths)) {
                    data.pathsList = GsonUtil.fromJsonToListArray(data.originDynamic.originDynamicPaths, FilePaths.FilePathsBean.class);
                }
            }
            list.add(new DetailMutipleItem(DetailMutipleItem.TOP_AUTHOR, 1, data));
        }
        return list;
    }

    /**
     * Wraps each comment of a page in a COMMENT item, in order. With isFirst set, the first
     * comment is marked first of its section, and also host when isHost is set; showComment passes
     * request.type == 0 as isHost. A page of three comments with isFirst true gives three items,
     * only the first marked.
     */
    public List<DetailMutipleItem> getCommentData(CommentList list, boolean isFirst, boolean isHost) {
        List<DetailMutipleItem> list1 = new ArrayList<>();
        for (int i = 0; i < list.getData().getList().size(); i++) {
            if (i == 0 && isFirst) {
                CommentList.DataBean.Comment comment = list.getData().getList().get(i);
                comment.setCommentFirst(true);
                if (isHost) {
                    comment.setCommentHost(true);
                }
                list1.add(new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, comment));
            } else {
                list1.add(new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, list.getData().getList().get(i)));
            }
        }
        return list1;
    }

    /**
     * @param position  点到评论项
     * @param comment   新增评论
     * @param isComment 一级评论
     **/
    private void addCommentData(int position, Comment comment, boolean isComment) {
        // A top-level comment goes just below the post at index 1 and takes the first-of-section
        // mark from the comment that was there. A null-data placeholder at index 1 is replaced
        // instead, which removes the empty state. The new item carries the current user's id,
        // nickname, sex and head image from SPUtil, plus the isHot flag.
        if (isComment) {// 第一级评论
            if (mList.size() > 1) {
                CommentList.DataBean.Comment data = (CommentList.DataBean.Comment) mList.get(1).getData();
                if (data != null) {
                    data.setCommentFirst(false);
                }
            }
            CommentList.DataBean.Comment bean = new CommentList.DataBean.Comment(comment.getId(), comment.getDynamicId(), SPUtil.getUserId(), comment.getCreateTime(), comment.getParentId(), comment.getCommentedId(), comment.getComment(), comment.getCommentImage(), 0, false, new CommentList.DataBean.Comment.UserSimpleBean(SPUtil.getUserId(), SPUtil.getNickname(), SPUtil.getSex(), SPUtil.getHeadImg()), new ArrayList<>(), true, isHot);
            DetailMutipleItem item = new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, bean);
            if (mList.size() == 1 || mList.get(1).getData() != null) {
                mList.add(1, item);
            } else {
                mList.set(1, item);
            }
            mAdapter.notifyDataSetChanged();
            mRvDetailActivity.scrollToPosition(1);
        } else { //第二级评论
            // A reply gets no item of its own: the tapped comment's reply count rises by one and a
            // small entry with the user's id, nickname and reply text is appended to its nested
            // list.
            CommentList.DataBean.Comment data = (CommentList.DataBean.Comment) mList.get(position).getData();
            data.setCommentNum(data.getCommentNum() + 1);
            CommentList.DataBean.Comment bean = new CommentList.DataBean.Comment();
            bean.setUserSimple(new CommentList.DataBean.Comment.UserSimpleBean(SPUtil.getUserId(), SPUtil.getNickname(), 0, ""));
            bean.setComment(comment.getComment());
            data.getDynamicComments().add(bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击输入框出来后,上移底部
     *
     * @param startY 键盘弹出前,父布局的Top值
     * @param endY   键盘弹出后,父布局的Top值
     */
    private void moveBottomView(Float startY, Float endY) {
        if (startY == null || endY == null) {
            return;
        }
        // Acts only on moves of at most 100, and the coefficient is the move over 100. A start of
        // 500 and an end of 540 give a difference of 40, f = 60, correlationY = 0.6 and
        // coefficient 0.4. A larger end value animates the bar to its top plus 0.4 of its height;
        // a smaller one does nothing.
        if (Math.abs(endY - startY) <= 100) {
            float f = 100 - (Math.abs(endY - startY));
            float correlationY = f / 100;
            float coefficient = 1.0f - correlationY;
            Log.i("DetailActivity", "========系数：" + coefficient);
            if (endY < startY) {
                //键盘弹出
            } else if (endY > startY) {
                //键盘收起
                mLlDetailActivityBottom.animate().translationY((int) (mLlDetailActivityBottom.getTop() + (mLlDetailActivityBottom.getHeight() * coefficient)));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (null != detailBean && detailBean.dynamicUser != null) {
            setResult(RESULT_OK, new Intent().putExtra("detailReturn", true)
                    .putExtra("isConcern", mIsConcern)
                    .putExtra("isPraise", mIsPraise)
                    .putExtra("praiseNum", mPraiseNum)
                    .putExtra("commentNum", mCommentNum));
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the comment dialog as well.
        mCommentBottomDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCommentBottomDialog.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_NEXT) {
            if (data.getBooleanExtra("isRefresh", false)) {
                ToastUitl.showToastImg("转发成功", "toast_success");
            }
            if (data.getBooleanExtra("detailCommentReturn", false)) {   //评论状态修改
                // Example: a count of 2 with isDeleteComment becomes 1; with both flags set it
                // stays 2. A count of 0 is never lowered.
                if (data.getBooleanExtra("isDeleteComment", false) && mCommentNum > 0) {   //删除评论
                    mCommentNum--;
                }
                if (data.getBooleanExtra("isAddComment", false)) {   //增加评论
                    mCommentNum++;
                }
                comment.setText(mCommentNum + "");
            }
            if (data.getBooleanExtra("userIndexConcern", false)) {    //用户主页状态改变
                mIsConcern = true;
                ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser.concernedByCurrentUser = true;
                mAdapter.notifyItemChanged(mPosition);
            }
        }
    }
}
