/*
 * Shows the signed-in user's collected posts as a paged, pull-to-refresh list, and lets the user
 * open, praise, forward, uncollect, delete or report each one. Loads and actions go through
 * MyCollectionPresenter, and its results come back through the show* callbacks of
 * MyCollectionContract.View. One flag, mCanHttpLoad, lets only one request run at a time: each
 * sender clears it, and every callback, including showError, sets it back. The tapped row's index
 * is kept in mPosition. The praise rollback, the delete and uncollect results, the more-actions
 * dialog and the result returned from a detail screen all read it later.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.center.activity.ForwardDynamicAct;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyCollectionContract;
import com.daltatix.bonbon.UI.mine.presenter.MyCollectionPresenter;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionContract.View {

    @BindView(R.id.rvMyCollectionActivity)
    RecyclerView mRvMyCollectionActivity;
    @BindView(R.id.srlMyCollectionActivity)
    SmartRefreshLayout mSrlMyCollectionActivity;
    @BindView(R.id.llMyCollectionActivity)
    LinearLayout mLlMyCollectionActivity;
    /**
     * The placeholder serves both the empty-collection state and the no-network state, so
     * showCollectDynamic and showError each set its image and text before showing it.
     */
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;


    /**
     * The adapter renders mList directly, so every change to mList is followed by
     * notifyDataSetChanged.
     */
    private WordAdapter mAdapter;
    private List<MultipleItem> mList = new ArrayList<>();

    /**
     * Next page to request. httpLoad sets it to the requested page, and a successful non-empty
     * page adds one, so after page 1 loads it holds 2 for load-more.
     */
    private int mPageNum = 1;
    /**
     * Busy flag shared by all network actions on this screen; it stays false from sending a
     * request until that request's show* or showError callback runs.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Set false when a page comes back empty, which makes load-more finish at once until a later
     * non-empty page sets it true again.
     */
    private boolean mHasNextPage = true;
    private Intent mIntent;
    /**
     * Request code for detail screens started here; onActivityResult syncs praise or deletion only
     * for results carrying it.
     */
    private static final int REQUEST_NEXT = 119;
    private DialogDynamicMore dialogDynamicMore;
    /**
     * Adapter index of the most recently tapped child view; every later per-row action finds its
     * row through this index, not through the post id.
     */
    private int mPosition;
    /**
     * Confirmation shown before deleting a post, created once and reused for each delete.
     */
    private DialogCommon mDeleteDynamicDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("我的收藏");

        // The default empty-state content is set up front, and showCollectDynamic sets it again
        // because showError may have replaced it with the no-network version.
        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
        mTvNoContentTips.setText("暂无内容收藏\n你可以将喜欢的内容收藏在这里");

        mDeleteDynamicDialog = new DialogCommon(mContext, "确定删除此条动态？");

        // The adapter must exist before the first httpLoad, since showCollectDynamic notifies it.
        initAdapter();

        mSrlMyCollectionActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh always restarts from page 1. If another request is in flight, the pull
        // is ignored and its indicator is finished.
        mSrlMyCollectionActivity.setOnRefreshListener(refreshLayout -> {
            if (mCanHttpLoad) {
                httpLoad(1);
            } else {
                refreshLayout.finishRefresh();
            }
        });
        // Load-more requests mPageNum, which already points past the last page received; it is
        // skipped when the last page was empty or a request is running.
        mSrlMyCollectionActivity.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage && mCanHttpLoad) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // Initial load of page 1.
        httpLoad(1);
    }

    /**
     * Handles a page of collected posts, and finishes the refresh and load-more indicators first
     * in every case. A null model changes nothing else, and a non-200 code only shows a toast,
     * leaving the list and paging untouched.
     */
    @Override
    public void showCollectDynamic(BaseModel<DynamicBean> baseModel) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlMyCollectionActivity.finishRefresh();
        mSrlMyCollectionActivity.finishLoadMore();
        if (baseModel != null) {
            if (baseModel.code == 200) {
                // Page 1 clears old rows before the emptiness check, so a refresh that returns
                // nothing leaves an empty list and shows the placeholder.
                if (mPageNum == 1) {
                    mList.clear();
                }
                if (baseModel.data == null || baseModel.data.list == null || baseModel.data.list.isEmpty()) {
                    // An empty page ends paging. For example, after pages 1 and 2 load, mPageNum
                    // is 3; an empty page 3 keeps it at 3 and sets mHasNextPage to false.
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mTvNoContentTips.setText("暂无内容收藏\n你可以将喜欢的内容收藏在这里");
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    // StringUtils.getWordData wraps the raw posts into adapter items before they
                    // are appended.
                    mList.addAll(StringUtils.getWordData(baseModel.data.list));
                    mPageNum++;
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(baseModel.msg, "toast_failed");
            }
        }
    }

    /**
     * Result of uncollecting the post at mPosition. On success the more-actions dialog closes and
     * the row is dropped from the list; on failure the server message is toasted.
     */
    @Override
    public void showDeleteCollectionDynamic(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            dialogDynamicMore.dismiss();
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    /**
     * Result of deleting the post at mPosition after confirmation. Success removes the row, and
     * failure toasts the server message.
     */
    @Override
    public void showDeleteDynamic(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    /**
     * Praise is applied optimistically before the request, so only failure needs handling here, by
     * flipping the state at mPosition back. For example, an unpraised post with 5 praises becomes
     * praised with 6 on tap, and a failed reply restores unpraised with 5.
     */
    @Override
    public void showAddPraise(BaseModel baseModel) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (baseModel.code != 200) {
            ToastUitl.showToastImg(baseModel.msg, "toast_failed");
            setPraised(!((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser);
        }
    }

    /**
     * Report result; the list is not changed either way.
     */
    @Override
    public void showJuBao(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg("举报成功", "toast_success");
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    /**
     * Shared failure path for every request. It clears the busy flag and finishes both indicators
     * so that no request state stays stuck.
     */
    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlMyCollectionActivity.finishRefresh();
        mSrlMyCollectionActivity.finishLoadMore();
        // This error text is treated as the no-network case: the placeholder switches to the
        // no-network image and an underlined tip, and tapping the tip runs onClick, which retries
        // page 1.
        if (error != null && error.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String color = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(color));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else
            ToastUitl.showShort("未知异常");
    }

    /**
     * Retry entry from the placeholder tip; httpLoad ignores it while a request is running.
     */
    @OnClick(R.id.tvNoContentTips)
    public void onClick(View view) {
        if (view.getId() == R.id.tvNoContentTips) {
            httpLoad(1);
        }
    }

    /**
     * Single entry point for list requests, 10 posts per page. It does nothing while busy, so a
     * refresh and a load-more cannot both start. Otherwise it records the page, shows the loading
     * dialog and marks the screen busy before calling the presenter.
     */
    private void httpLoad(int pageNum) {
        if (mCanHttpLoad) {
            mLoadDialog.showLoading();
            mPageNum = pageNum;
            mCanHttpLoad = false;
            mPresenter.getCollectDynamic(SPUtil.getToken(), pageNum, 10);
        }
    }

    /**
     * Sets up the list and routes taps on each row's child views by view id; each branch reads the
     * tapped post from the adapter data at that position.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvMyCollectionActivity.setLayoutManager(layoutManager);

        mAdapter = new WordAdapter(mList);
        mRvMyCollectionActivity.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before any branch so that later callbacks (praise result, dialog actions,
            // detail result) can find this row.
            mPosition = position;
            DynamicBean.Dynamic dynamic = (DynamicBean.Dynamic) ((MultipleItem) adapter.getData().get(position)).getData();
            switch (view.getId()) {
                case R.id.llWordFragmentRv:
                    // Type 1 posts open the video detail with the first path's image and compress
                    // rule. Other types open DetailActivity with REQUEST_NEXT, so praise changes
                    // or a deletion made there come back through onActivityResult.
                    if (dynamic.dynamicType == 1) {
                        DynamicVideoDetailActivity.openActivityForResult(MyCollectionActivity.this, dynamic.id, dynamic.pathsList.get(0).getImgPath(),
                                dynamic.pathsList.get(0).getOssCompressRule());
                    } else {
                        mIntent = new Intent(mContext, DetailActivity.class);
                        mIntent.putExtra("id", dynamic.id);
                        mIntent.putExtra("userId", dynamic.dynamicUser.id);
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                    break;
                // The request body targets this post and its author with type 0. Nothing is sent
                // while another request runs; otherwise setPraised shows the new state at once,
                // and the presenter is called with 0 when removing an existing praise and 1 when
                // adding one.
                case R.id.llImageGive://点赞
                    AddPraise addPraise = new AddPraise();
                    addPraise.targetId = dynamic.id;
                    addPraise.praisedUserId = dynamic.dynamicUser.id;
                    addPraise.type = 0;
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        if (dynamic.isPraisedByCurrentUser) {//取消点赞
                            setPraised(false);
                            mPresenter.getAddPraise(SPUtil.getToken(), 0, addPraise);
                        } else {
                            setPraised(true);
                            mPresenter.getAddPraise(SPUtil.getToken(), 1, addPraise);
                        }
                    }
                    break;
                // Tap on the forwarded-content block, which acts only for forwarded posts. A video
                // type on either this post or the original opens the video detail, with this
                // post's id when this post is type 1 and the original's id otherwise.
                case R.id.rlDetailActivityRvZhuan:
                    if (dynamic.originDynamic != null) {
                        if (dynamic.dynamicType == 1 || (dynamic.originDynamic != null && dynamic.originDynamic.dynamicType == 1)) {
                            String dynamicId = "";
                            if (dynamic.dynamicType == 1) {
                                dynamicId = dynamic.id;
                            } else if (dynamic.originDynamic.dynamicType == 1) {
                                dynamicId = dynamic.originDynamic.originDynamicId;
                            }
                            DynamicVideoDetailActivity.openActivityForResult(MyCollectionActivity.this, dynamicId, dynamic.pathsList.get(0).getImgPath(),
                                    dynamic.pathsList.get(0).getOssCompressRule());
                        } else {
                            // Otherwise the first path's file extension picks the screen. A path
                            // ending in ".png" gives the suffix ".png" and opens the original in
                            // DetailActivity, a ".mp4" path opens the video detail, and an
                            // extension in neither list opens nothing.
                            if (dynamic.pathsList != null) {
                                String suffix = dynamic.pathsList.get(0).getImgPath().substring(dynamic.pathsList.get(0).getImgPath().lastIndexOf("."));

                                if (suffix.equals(".jpeg") || suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".webp")
                                    || suffix.equals(".gif") || suffix.equals(".tif") || suffix.equals(".bmp")) {
                                    mIntent = new Intent(mContext, DetailActivity.class);
                                    mIntent.putExtra("id", dynamic.originDynamic.originDynamicId);
                                    mIntent.putExtra("userId", dynamic.dynamicUser.id);
                                    startActivityForResult(mIntent, REQUEST_NEXT);
                                } else if (suffix.equals(".mp4") || suffix.equals(".mpeg") || suffix.equals(".avi") ||
                                    suffix.equals(".3gp") || suffix.equals(".rmvb") || suffix.equals(".mov") || suffix.equals(".flv")
                                    || suffix.equals(".asf")) {
                                    DynamicVideoDetailActivity.openActivityForResult(MyCollectionActivity.this, dynamic.originDynamic.originDynamicId, dynamic.pathsList.get(0).getImgPath(),
                                            dynamic.pathsList.get(0).getOssCompressRule());
                                }
                            } else {
                                // With no paths, the original opens in DetailActivity.
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", dynamic.originDynamic.originDynamicId);
                                mIntent.putExtra("userId", dynamic.dynamicUser.id);
                                startActivityForResult(mIntent, REQUEST_NEXT);
                            }
                        }
                    }
                    break;
                // Opens the author's profile; the id extra is added only when the author is
                // present.
                case R.id.image_use:
                    mIntent = new Intent(mContext, UserIndexAct.class);
                    if (dynamic.dynamicUser != null)
                        mIntent.putExtra("flag", dynamic.dynamicUser.id);
                    mContext.startActivity(mIntent);
                    break;
                case R.id.circle_layout: {
                    Intent intent = new Intent();
                    intent.putExtra("flag", dynamic.dynamicCycle.id);
                    intent.setClass(this, CirclesDetailAct.class);
                    this.startActivity(intent);
                    break;
                }
                // Opens the circle recorded on the original post of a forward.
                case R.id.author_circle_layout: {
                    Intent intent = new Intent();
                    intent.putExtra("flag", dynamic.originDynamic.cycleId);
                    intent.setClass(this, CirclesDetailAct.class);
                    this.startActivity(intent);
                    break;
                }
                // Builds the extras for the forward screen. For an original post they all come
                // from the post itself, and the author and circle extras are added only when
                // present.
                case R.id.llImageShare://转发
                    mIntent = new Intent(mContext, ForwardDynamicAct.class);
                    mIntent.putExtra("dynamicType", dynamic.dynamicType);
                    if (dynamic.originDynamic == null) {
                        mIntent.putExtra("originDynamicId", dynamic.id);
                        if (dynamic.dynamicUser != null) {
                            mIntent.putExtra("originNickname", dynamic.dynamicUser.nickname);
                            mIntent.putExtra("originId", dynamic.dynamicUser.id);
                        }
                        if (dynamic.dynamicUser != null && !dynamic.dynamicUser.portrait.isEmpty())
                            mIntent.putExtra("originHead", dynamic.dynamicUser.portrait);
                        if (!TextUtils.isEmpty(dynamic.paths)) {
                            mIntent.putExtra("originHeadImg", dynamic.pathsList.get(0).getImgPath());
                            mIntent.putExtra("originPaths", dynamic.paths);
                        }
                        mIntent.putExtra("originContent", dynamic.content);
                        if (dynamic.dynamicCycle != null) {
                            mIntent.putExtra("cycleId", dynamic.dynamicCycle.id);
                            mIntent.putExtra("cycleName", dynamic.dynamicCycle.name);
                            mIntent.putExtra("cycleHead", dynamic.dynamicCycle.portraitImage);
                        }
                    } else {
                        // For a forward, the origin extras describe the original post and the
                        // last* extras describe the forwarding post, so the new forward carries
                        // both.
                        mIntent.putExtra("originDynamicId", dynamic.originDynamic.originDynamicId);
                        mIntent.putExtra("originNickname", dynamic.originDynamic.originUserNickname);
                        mIntent.putExtra("originId", dynamic.originDynamic.originUserId);
                        if (!TextUtils.isEmpty(dynamic.originDynamic.originUserPortrait))
                            mIntent.putExtra("originHead", dynamic.originDynamic.originUserPortrait);
                        if (!TextUtils.isEmpty(dynamic.originDynamic.originDynamicPaths)) {
                            mIntent.putExtra("originHeadImg", dynamic.pathsList.get(0).getImgPath());
                            mIntent.putExtra("originPaths", dynamic.originDynamic.originDynamicPaths);
                        }
                        mIntent.putExtra("originContent", dynamic.originDynamic.originDynamicContent);
                        if (!TextUtils.isEmpty(dynamic.originDynamic.cycleId))
                            mIntent.putExtra("cycleId", dynamic.originDynamic.cycleId);
                        if (!TextUtils.isEmpty(dynamic.originDynamic.cycleName))
                            mIntent.putExtra("cycleName", dynamic.originDynamic.cycleName);
                        if (!TextUtils.isEmpty(dynamic.originDynamic.cyclePortrait))
                            mIntent.putExtra("cycleHead", dynamic.originDynamic.cyclePortrait);

                        mIntent.putExtra("lastDynamicId", dynamic.id);
                        mIntent.putExtra("lastId", dynamic.dynamicUser.id);
                        mIntent.putExtra("lastNickname", dynamic.dynamicUser.nickname);
                        mIntent.putExtra("lastContent", dynamic.content);
                        mIntent.putExtra("lastPaths", dynamic.paths);

                    }
                    startActivity(mIntent);
                    break;
                // The more-actions dialog is built fresh for each tap, and only when the post has
                // an author. The flags passed to setFlag differ by whether the current user wrote
                // the post.
                case R.id.image_dialog:
                    dialogDynamicMore = new DialogDynamicMore(mContext);
                    if (dynamic.dynamicUser != null) {

                        if (SPUtil.getUserId().equals(dynamic.dynamicUser.id)) {
                            dialogDynamicMore.setFlag(true, true, "", false, true);
                        } else {
                            dialogDynamicMore.setFlag(false, true, "", true, true);
                        }
                        String imgPath = null;
                        String ossCompressRule = null;
                        // The first path supplies the share thumbnail and compress rule; both stay
                        // null when there are no paths.
                        if (dynamic.pathsList != null && dynamic.pathsList.size() > 0) {
                            imgPath = dynamic.pathsList.get(0).getImgPath();
                            ossCompressRule = dynamic.pathsList.get(0).getOssCompressRule();
                        }

                        StringBuffer content1 = new StringBuffer();
                        StringBuffer content2 = new StringBuffer();

                        // content1 holds this post's text and content2 the quoted original. For a
                        // forward, empty text gets a fixed forward label and a post with paths
                        // gets a colored marker. content2 starts with a colored @nickname, or a
                        // fixed label when the nickname is empty, followed by the original's text
                        // or a placeholder.
                        if (dynamic.originDynamic != null) {
                            if (!TextUtils.isEmpty(dynamic.content)) {
                                content1.append(dynamic.content);
                            } else {
                                content1.append("转发了动态");
                            }
                            if (!TextUtils.isEmpty(dynamic.paths)) {
                                content1.append("<font color=\"#75A7E1\">[查看图片]</font>");
                            }

                            content2.append("<font color=\"#75A7E1\">@");
                            if (!TextUtils.isEmpty(dynamic.originDynamic.originUserNickname)) {
                                content2.append(dynamic.originDynamic.originUserNickname);
                            } else {
                                content2.append("已注销");
                            }
                            content2.append("：</font>");
                            if (!TextUtils.isEmpty(dynamic.originDynamic.originDynamicContent)) {
                                content2.append(dynamic.originDynamic.originDynamicContent);
                            } else {
                                // Placeholder used when there is no text: type 0 with an image
                                // gets the picture label, type 1 with an image gets the video
                                // label, either type without an image gets the generic label, and
                                // any other type adds nothing.
                                if (dynamic.dynamicType == 0) {
                                    if (!TextUtils.isEmpty(imgPath)) {
                                        content2.append("分享了图片");
                                    } else {
                                        content2.append("发表了动态");
                                    }
                                } else if (dynamic.dynamicType == 1) {
                                    if (!TextUtils.isEmpty(imgPath)) {
                                        content2.append("分享了视频");
                                    } else {
                                        content2.append("发表了动态");
                                    }
                                }

                            }
                        } else {
                            // For an original post only content1 is filled, using the same
                            // placeholder rules, and content2 stays empty.
                            if (!TextUtils.isEmpty(dynamic.content)) {
                                content1.append(dynamic.content);
                            } else {
                                if (dynamic.dynamicType == 0) {
                                    if (!TextUtils.isEmpty(imgPath)) {
                                        content1.append("分享了图片");
                                    } else {
                                        content1.append("发表了动态");
                                    }
                                } else if (dynamic.dynamicType == 1) {
                                    if (!TextUtils.isEmpty(imgPath)) {
                                        content1.append("分享了视频");
                                    } else {
                                        content1.append("发表了动态");
                                    }
                                }

                            }
                        }

                        // The circle name defaults to empty when the post has no circle or its
                        // name is empty.
                        String cycleName = "";
                        if (dynamic.dynamicCycle != null) {
                            if (!TextUtils.isEmpty(dynamic.dynamicCycle.name)) {
                                cycleName = dynamic.dynamicCycle.name;
                            }
                        }
                        // A default share address is used unless the post carries its own.
                        String sharedUrl = "http://chatapp.example/";
                        if (!TextUtils.isEmpty(dynamic.getSharedUrl())) {
                            sharedUrl = dynamic.getSharedUrl();
                        }
                        dialogDynamicMore.shareDynamic(dynamic.id, dynamic.dynamicUser.id, dynamic.dynamicUser.nickname,
                                content1.toString(), dynamic.dynamicUser.portraitSplicingUrl, imgPath, ossCompressRule,
                                content2.toString(), cycleName, sharedUrl, dynamic.dynamicType);
                        // showDialog reads the post back from mList through mPosition, which was
                        // set at the start of this listener.
                        showDialog();
                    }
                    break;
            }
        });

        // Callback from the adapter with a post. A forward opens its original in DetailActivity
        // without a user id, while an original post opens itself with its author's id. Both use
        // REQUEST_NEXT, so a returned praise or deletion is applied to the row at mPosition.
        mAdapter.setCallBack(dynamic -> {
            if (dynamic != null) {
                if (dynamic.originDynamic != null) {//原动态跳转详情
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", dynamic.originDynamic.originDynamicId);
                    startActivityForResult(mIntent, REQUEST_NEXT);
                } else {//本条动态跳转详情
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", dynamic.id);
                    mIntent.putExtra("userId", dynamic.dynamicUser.id);
                    startActivityForResult(mIntent, REQUEST_NEXT);
                }
            }
        });
    }

    /**
     * Shows the more-actions dialog and wires its actions. The post is captured once here, so
     * every action sends that post's id even if mPosition changes later. Each network action is
     * skipped while another request runs; otherwise it shows the loading dialog and marks the
     * screen busy.
     */
    public void showDialog() {
        DynamicBean.Dynamic listBean = (DynamicBean.Dynamic) mList.get(mPosition).getData();
        dialogDynamicMore.show();
        dialogDynamicMore.setOnCallBack(new DialogDynamicMore.CallBack() {
            @Override
            public void edit() {//编辑动态

            }

            @Override
            public void collection(TextView textView, ImageView imageView) {//取消收藏
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    mPresenter.getDeleteCollectionDynamic(SPUtil.getToken(), listBean.id);
                }
            }

            @Override
            public void delete() {//删除动态
                // Deletion is sent only from the confirmation's right button; the left button's
                // handler is empty.
                mDeleteDynamicDialog.show();
                mDeleteDynamicDialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            mPresenter.getDeleteDynamic(SPUtil.getToken(), listBean.id);
                        }
                    }
                });

            }

            @Override
            public void report(String jubao) {//举报
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    mPresenter.getJuBao(SPUtil.getToken(), new Jubao(listBean.id, jubao, 0, 0));
                }
            }

            @Override
            public void savePhoto() {//保存图片

            }
        });
    }

    /**
     * Sets the praise state of the post at mPosition and moves its count by one in the same
     * direction. It changes nothing when the state already matches, so a repeated call cannot
     * shift the count; for example, setPraised(true) on a praised post with 7 praises leaves 7.
     */
    private void setPraised(boolean isPraised) {
        if (((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser != isPraised) {
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser = isPraised;
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum += isPraised ? 1 : -1;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes every result to LocationUtils first, then handles only RESULT_OK from REQUEST_NEXT.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationUtils.getInstance(mContext).setOnActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_NEXT) {
                    // A detail screen that sets detailReturn passes its final praise state and
                    // count, and the count falls back to the current value when that extra is
                    // absent. detailDelete instead removes the row.
                    if (data.getBooleanExtra("detailReturn", false)) {
                        ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser =
                            data.getBooleanExtra("isPraise", false);
                        ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum =
                            data.getIntExtra("praiseNum", ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum);
                        mAdapter.notifyDataSetChanged();
                    } else if (data.getBooleanExtra("detailDelete", false)) {
                        mList.remove(mPosition);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case RESULT_CANCELED:
                break;
            default:
                break;
        }
    }
}
