/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more, and handles
 * each row's follow, praise, collect, report, delete, forward and navigation taps. List loads go
 * through httpLoad to the presenter, which answers through showDynamic or showError. One flag,
 * mCanHttpLoad, gates list loads and every user action request, so only one runs at a time; the
 * reply callbacks for those requests and showError open it again. A filter version counter lets
 * setData change the feed while a load is in flight: a reply for an old filter is dropped and page
 * 1 is asked for again. Row taps record their position in mPosition, which later replies and
 * activity results use to find the row to update.
 */
package com.daltatix.bonbon.UI.center.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.HeaderViewPagerLceFragment;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventReenter;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.center.activity.ForwardDynamicAct;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.center.presenter.Contract.WordContract;
import com.daltatix.bonbon.UI.center.presenter.WordPresenter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRecyclerView;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.MyScrollListener;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.soundPool.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表文字fragment
 */
@SuppressLint("ValidFragment")
public class WordFragment extends HeaderViewPagerLceFragment<WordPresenter> implements WordContract.View {

    private WordAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows shown by the list. It is passed to the adapter when the adapter is built, then changed
     * in place here and followed by a notify call. Each row's getData() is cast to
     * DynamicBean.Dynamic throughout.
     */
    private List<MultipleItem> mList = new ArrayList<>();
    /**
     * Page to request next. httpLoad sets it to the page asked for, and showDynamic adds one after
     * a non-empty page. So after page 1 returns rows it is 2, and load-more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * False while a request is in flight. List loads and every user action check it, so a second
     * tap or scroll during a request is ignored until a reply or showError sets it back.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Becomes false when a page comes back empty, and load-more and the scroll prefetch then stop
     * asking. A page 1 load from refresh sets it true again if rows arrive.
     */
    private boolean mHasNextPage = true;
    /**
     * Bumped by setData each time the filter changes.
     */
    private int mFilterVersion;
    /**
     * Filter version captured when the current load started. showDynamic compares it with
     * mFilterVersion to spot a reply for an old filter.
     */
    private int mLoadFilterVersion;
    /**
     * True from a praise tap until its reply or an error, so showError knows it must undo the
     * optimistic praise change.
     */
    private boolean mPraisePending;
    /**
     * Row whose praise is pending. It is kept apart from mPosition because any later row tap moves
     * mPosition before the reply arrives.
     */
    private int mPraisePosition;
    private DialogCommon mDeleteDynamicDialog;
    /**
     * Row of the last row child tap. Delete, follow and collection replies, and the results of
     * screens opened with REQUEST_NEXT, all act on this row.
     */
    private int mPosition;
    /**
     * Collection label and icon of the open more-actions dialog, saved by its collection callback
     * so the collection replies can update them.
     */
    private TextView tv_collection;
    private ImageView iv_collection;
    @BindView(R.id.recycle_word)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    private DialogDynamicMore dialogDynamicMore;
    private RotateAnimation mWordOpenAnimation;
    private RotateAnimation mWordCloseAnimation;
    private Intent mIntent;
    private int mCommunity;
    private int mType;
    private String mCycleId;
    /**
     * Request code for the detail and user pages; onActivityResult reads their changes back only
     * for this code.
     */
    private static final int REQUEST_NEXT = 119;
    /**
     * Follow state that the pending follow request will set; showConern writes it into the row on
     * success.
     */
    private boolean isConcern;
    /**
     * Extra group filter passed through to each DynamicRequest; only setData sets it.
     */
    private List<String> groupIds;
    @BindView(R.id.rlWordFragment)
    RelativeLayout mRlWordFragment;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;

    public MyScrollListener mMyScrollListener;

    /**
     * Needed so the system can rebuild the fragment; the filter then comes from the saved
     * arguments.
     */
    public WordFragment() {
    }

    /**
     * community, type and cycleId select the feed. Community 0 with type 0 and no cycleId is
     * treated as the cached default feed, and community 3 gets the single-argument adapter with
     * its flag off.
     */
    public WordFragment(int community, int type, String cycleId) {
        Bundle args = new Bundle();
        args.putInt("community", community);
        args.putInt("type", type);
        args.putString("cycleId", cycleId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor's values come back from the arguments when the system recreates this page.
        mCommunity = getArguments().getInt("community");
        mType = getArguments().getInt("type");
        mCycleId = getArguments().getString("cycleId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word;
    }

    @Override
    protected void initInject() {
        // Injects mPresenter; httpLoad sends no request while it is null.
        getFragmentComponent().inject(this);
    }

    /**
     * Builds the rotations, the delete dialog, the adapter and the refresh listeners, then starts
     * the first load.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // With RELATIVE_TO_SELF both turns pivot on the view's centre.
        // setFillAfter keeps the final angle after the 300 ms run: open goes 0 to 180 degrees,
        // close goes back.
        mWordOpenAnimation = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mWordOpenAnimation.setDuration(300);
        mWordOpenAnimation.setFillAfter(true);

        mWordCloseAnimation = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mWordCloseAnimation.setDuration(300);
        mWordCloseAnimation.setFillAfter(true);

        // Built once and reused; the delete action in showDialog sets a new callback on it each
        // time.
        mDeleteDynamicDialog = new DialogCommon(mContext, "确定删除此条动态？");

        // Must run before the first load, whose reply writes through mAdapter and scrolls the
        // list.
        initAdapter();

        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull to refresh restarts at page 1, whatever mHasNextPage says. While another request
        // runs, the header just closes.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mCanHttpLoad) {
                httpLoad(1);
            } else {
                refreshLayout.finishRefresh();
            }
        });
        // Load-more asks for mPageNum, the page after the last one received, while pages remain;
        // otherwise it just closes the footer.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // The default feed first shows the list cached by showDynamic, and
        // showCenterFragmentWordCacheData then starts the network load. Any other filter goes to
        // the network at once.
        if (mCommunity == 0 && TextUtils.isEmpty(mCycleId) && mType == 0) {
            mPresenter.getCenterFragmentWordCacheData();
        } else {
            mLoadDialog.showLoading();
            httpLoad(1);
        }
    }

    /**
     * Switches the feed to a new filter and reloads page 1. Community 3 turns the adapter flag off
     * and any other value turns it on. If the adapter does not exist yet, it is built first.
     */
    public void setData(int community, int type, String cycleId, List<String> groupIds) {
        mCommunity = community;
        mType = type;
        mCycleId = cycleId;
        this.groupIds = groupIds;
        // If a load is already running, the httpLoad below is ignored by its gate. The running
        // load's reply then fails the version check in showDynamic, which reloads page 1 with this
        // filter.
        mFilterVersion++;
        if (mAdapter != null) {
            if (mCommunity == 3) {
                mAdapter.setFlag(false);
            } else {
                mAdapter.setFlag(true);
            }
        } else {
            initAdapter();
            if (mCommunity == 3) {
                mAdapter.setFlag(false);
            } else {
                mAdapter.setFlag(true);
            }
        }
        mLoadDialog.showLoading();
        httpLoad(1);
    }

    /**
     * Starts a list request for pageNum unless one is already running. It closes the gate, records
     * the page and the filter version, and builds the request from the current filter fields. The
     * presenter replies through showDynamic or showError.
     */
    public void httpLoad(int pageNum) {
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            mLoadFilterVersion = mFilterVersion;
            if (mPresenter != null) {
                DynamicRequest request = new DynamicRequest();
                request.community = mCommunity;
                request.type = mType;
                request.cycleId = mCycleId;
                request.name = "";
                request.groupIds = groupIds;
                mPresenter.getDynamic(SPUtil.getToken(), pageNum, request);
            }
        }
    }

    @Override
    public void showDynamic(BaseModel<DynamicBean> data) {
        // Stale reply: the filter changed since this load began. Its rows are dropped, the gate is
        // reopened so httpLoad can run, and page 1 is asked for with the new filter. The loading
        // dialog stays up for that load.
        if (mLoadFilterVersion != mFilterVersion) {
            mCanHttpLoad = true;
            httpLoad(1);
            return;
        }
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (data != null) {
            if (data.code == 200) {
                // On page 1 the old rows are cleared and the list scrolls to the top before the
                // new rows go in, so a refresh replaces the rows rather than appending.
                if (mPageNum == 1) {
                    //首页的动哈音乐播放
                    if (mCommunity == 0) {
                        if (SPUtil.getWordMusic()) {
                            SoundPlayer.instance().play(SoundPlayer.RingerTypeEnum.RING);
                        }
                    }
                    mList.clear();
                    recyclerView.scrollToPosition(0);
                }
                if (data.data != null && data.data.list != null && !data.data.list.isEmpty()) {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                        // Only page 1 of the default feed is cached; this is the list that
                        // initView shows before the network reply.
                        if (mCommunity == 0 && TextUtils.isEmpty(mCycleId) && mType == 0) {
                            SPUtil.setCenterFragmentWord(data.data.list);
                        }
                    }
                    // StringUtils.getWordData turns the posts into the MultipleItem rows the
                    // adapter shows.
                    mList.addAll(StringUtils.getWordData(data.data.list));
                    // Advances only when rows arrived, so an empty page leaves mPageNum on the
                    // page that was empty.
                    mPageNum++;
                } else {
                    // An empty page ends paging; on page 1 it also shows the empty view.
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(data.msg, "toast_failed");
            }

            // For community 0 the ring is stopped 1.5 s after any non-null reply, whether it
            // succeeded or not.
            if (mCommunity == 0) {
                //首页的动哈音乐播放
                if (SPUtil.getWordMusic()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoundPlayer.instance().stop();
                        }
                    }, 1500);
                }
            }
        }
    }

    /**
     * Reply to the delete action from showDialog. On success it removes the row at mPosition, the
     * row whose more button opened the dialog.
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
     * The praise was already applied on tap, so only a failure needs work: the row is flipped back
     * to the opposite of its current state. Example: a post has 5 praises and is not praised; a
     * tap makes it praised with 6, and a failed reply calls setPraised(false), so it is back to 5.
     */
    @Override
    public void showAddPraise(BaseModel baseModel) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mPraisePending = false;
        if (baseModel.code != 200) {
            setPraised(!((DynamicBean.Dynamic) mList.get(mPraisePosition).getData()).isPraisedByCurrentUser, mPraisePosition);
            ToastUitl.showToastImg(baseModel.msg, "toast_failed");
        }
    }

    /**
     * Reply to a follow or unfollow from the follow button. On success it writes isConcern into
     * the row's user and redraws only that row.
     */
    @Override
    public void showConern(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            if (isConcern) {
                ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser
                        .concernedByCurrentUser = true;
                mAdapter.notifyItemChanged(mPosition);
            } else {
                ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser
                        .concernedByCurrentUser = false;
                mAdapter.notifyItemChanged(mPosition);
            }

        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    /**
     * Reply to adding a collection. On success it marks the row collected and switches the
     * dialog's saved label and icon to the collected look.
     */
    @Override
    public void showAddCollectionDynamic(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isCollectedByCurrentUser = true;
            iv_collection.setImageResource(R.mipmap.dialog_collection);
            tv_collection.setText("已收藏");
        } else {
            Toast.makeText(mContext, smsCode.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The reverse of showAddCollectionDynamic: it clears the flag and restores the not-collected
     * look.
     */
    @Override
    public void showDeleteCollectionDynamic(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isCollectedByCurrentUser = false;
            iv_collection.setImageResource(R.mipmap.dialog_collection_no);
            tv_collection.setText("加入收藏");
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    /**
     * Reply to a report; the rows are not touched.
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
     * Cached rows for the default feed, shown before any network data. Page 1 is then always
     * requested, even when the cache is empty or null, and its reply clears these rows.
     */
    @Override
    public void showCenterFragmentWordCacheData(List<DynamicBean.Dynamic> list) {
        if (list != null && !list.isEmpty()) {
            mList.addAll(StringUtils.getWordData(list));
            mAdapter.notifyDataSetChanged();
        }

        mLoadDialog.showLoading();
        httpLoad(1);
    }

    /**
     * Shared failure path for every request. It reopens the gate, undoes a pending optimistic
     * praise, closes the refresh header and footer, and picks a message from the error text.
     */
    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // Only a praise tap sets mPraisePending, so other failed actions change no row here.
        if (mPraisePending) {
            mPraisePending = false;
            setPraised(!((DynamicBean.Dynamic) mList.get(mPraisePosition).getData()).isPraisedByCurrentUser, mPraisePosition);
        }

        // mPageNum advances only on a non-empty page, so it is 1 when the first page failed to
        // load; communities 0 and 4 then stop the ring.
        if (mPageNum == 1) {
            if (mCommunity == 0 || mCommunity == 4) {
                //首页的动哈音乐播放
                if (SPUtil.getWordMusic()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoundPlayer.instance().stop();
                        }
                    }, 1500);
                }
            }
        }

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // An error containing this text gets the no-network view, whose underlined tip the user
        // can tap to retry; other errors leave the rows as they are and only show a toast.
        String errorMessage = "HTTP 504 Unsatisfiable Request (only-if-cached)";
        if (error != null && error.contains(errorMessage)) {
            String text = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(text));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else {
            // A timeout shows an image toast with no text; any other error shows a short generic
            // toast.
            if (error != null && error.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            } else {
                ToastUitl.showShort("未知异常");
            }
        }
    }

    /**
     * The tip under the no-network or empty view retries page 1.
     */
    @OnClick({R.id.tvNoContentTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the layout manager and adapter and wires every row tap, the adapter callback and the
     * scroll prefetch. setData also calls it when the adapter is still null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {

        mLayoutManager = new LinearLayoutManager(mContext);
        // Change animations are turned off just below, so notifyItemChanged after a praise or
        // follow redraws the row without the default cross-fade flash.
        recyclerView.setLayoutManager(mLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Community 3 gets the adapter built from the list alone; every other community passes two
        // true flags.
        if (mCommunity == 3) {
            mAdapter = new WordAdapter(mList);
        } else {
            mAdapter = new WordAdapter(mList, true, true);
        }
        recyclerView.setAdapter(mAdapter);

        // Each child tap first records its row in mPosition, then acts on the view that was
        // tapped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            DynamicBean.Dynamic listBean = (DynamicBean.Dynamic) ((MultipleItem) adapter.getData().get(mPosition)).getData();
            switch (view.getId()) {
                // Follow toggle: it sends 0 to unfollow a user who is already followed and 1 to
                // follow one who is not. isConcern keeps the state to apply when the reply
                // succeeds.
                case R.id.text_focus:
                    if (listBean.dynamicUser != null) {
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            if (listBean.dynamicUser.concernedByCurrentUser) {
                                isConcern = false;
                                mPresenter.getConcern(SPUtil.getToken(), listBean.dynamicUser.id, 0);
                            } else {
                                isConcern = true;
                                mPresenter.getConcern(SPUtil.getToken(), listBean.dynamicUser.id, 1);
                            }
                        }
                    }
                    break;
                // More button: opens the actions dialog with share data built from the post.
                // Nothing opens for a post without a user.
                case R.id.image_dialog:
                    dialogDynamicMore = new DialogDynamicMore(mContext);
                    boolean isCollectedByCurrentUser = listBean.isCollectedByCurrentUser;
                    if (listBean.dynamicUser != null) {
                        // The user's own posts set the first flag and clear the fourth; other
                        // people's posts do the reverse. Both pass the same collected state.
                        if (SPUtil.getUserId().equals(listBean.dynamicUser.id)) {
                            dialogDynamicMore.setFlag(true, isCollectedByCurrentUser, "", false, true);
                        } else {
                            dialogDynamicMore.setFlag(false, isCollectedByCurrentUser, "", true, true);
                        }
                        String imageUrl = null;
                        String ossCompressRule = null;
                        // The first picture, if there is one, becomes the share image and its
                        // compress rule.
                        try {
                            if (listBean.pathsList != null && listBean.pathsList.size() > 0) {
                                imageUrl = listBean.pathsList.get(0).getImgPath();
                                ossCompressRule = listBean.pathsList.get(0).getOssCompressRule();
                            }
                        } catch (Exception e) {
                            // 取不到图片时分享不带压缩规则
                            ossCompressRule = null;
                        }

                        StringBuffer content = new StringBuffer();
                        StringBuffer origin = new StringBuffer();
                        // Forwarded post: content is the forwarder's text or a fallback, plus a
                        // coloured tag when it has pictures. origin is a coloured @nickname prefix
                        // followed by the original text, or a fallback chosen by dynamicType and
                        // whether a picture exists.
                        if (listBean.originDynamic != null) {
                            if (!TextUtils.isEmpty(listBean.content)) {
                                content.append(listBean.content);
                            } else {
                                content.append("转发了动态");
                            }
                            if (!TextUtils.isEmpty(listBean.paths)) {
                                content.append("<font " + "color=" + "\"#75A7E1\"" + ">" + "[查看图片]" + "</font>");
                            }
                            origin.append("<font " + "color=" + "\"#75A7E1\"" + ">" + "@");
                            if (!TextUtils.isEmpty(listBean.originDynamic.originUserNickname)) {
                                origin.append(listBean.originDynamic.originUserNickname);
                            } else {
                                origin.append("已注销");
                            }
                            origin.append("：" + "</font>");
                            if (!TextUtils.isEmpty(listBean.originDynamic.originDynamicContent)) {
                                origin.append(listBean.originDynamic.originDynamicContent);
                            } else if (listBean.dynamicType == 0) {
                                origin.append(TextUtils.isEmpty(imageUrl) ? "发表了动态" : "分享了图片");
                            } else if (listBean.dynamicType == 1) {
                                origin.append(TextUtils.isEmpty(imageUrl) ? "发表了动态" : "分享了视频");
                            }
                        } else {
                            // Own post: the text alone, or when it is empty, a fallback from
                            // dynamicType 0 or 1 and whether a picture exists; any other type
                            // leaves content empty.
                            if (!TextUtils.isEmpty(listBean.content)) {
                                content.append(listBean.content);
                            } else if (listBean.dynamicType == 0) {
                                content.append(TextUtils.isEmpty(imageUrl) ? "发表了动态" : "分享了图片");
                            } else if (listBean.dynamicType == 1) {
                                content.append(TextUtils.isEmpty(imageUrl) ? "发表了动态" : "分享了视频");
                            }
                        }
                        String dynamicCycleName = "";
                        if (listBean.dynamicCycle != null && !TextUtils.isEmpty(listBean.dynamicCycle.name)) {
                            dynamicCycleName = listBean.dynamicCycle.name;
                        }

                        //shareUrl
                        String shareUrl = "http://share.example/";
                        // A non-empty shared URL from the post replaces the default share link.
                        if (!TextUtils.isEmpty(listBean.getSharedUrl())) {
                            shareUrl = listBean.getSharedUrl();
                        }

                        dialogDynamicMore.shareDynamic(listBean.id, listBean.dynamicUser.id,
                                listBean.dynamicUser.nickname, content.toString(), listBean.dynamicUser.portraitSplicingUrl, imageUrl, ossCompressRule, origin.toString(), dynamicCycleName, shareUrl, listBean.dynamicType);
                        showDialog();
                    }
                    break;
                // Praise toggle, applied to the row at once, before the server answers.
                // mPraisePosition keeps the row so a failed reply can undo it. It sends 0 when
                // removing a praise and 1 when adding one, with target type 0.
                case R.id.llImageGive:
                    if (listBean.dynamicUser != null) {
                        AddPraise addPraise = new AddPraise();
                        addPraise.targetId = listBean.id;
                        addPraise.praisedUserId = listBean.dynamicUser.id;
                        addPraise.type = 0;

                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mPraisePending = true;
                            mPraisePosition = mPosition;
                            if (listBean.isPraisedByCurrentUser) {
                                setPraised(false,mPosition);
                                mPresenter.getAddPraise(SPUtil.getToken(), 0, addPraise);
                            } else {
                                setPraised(true,mPosition);
                                mPresenter.getAddPraise(SPUtil.getToken(), 1, addPraise);
                            }
                        }
                    }
                    break;
                // Forward: opens the forward screen with the post that is to be forwarded.
                case R.id.llImageShare:
                    mIntent = new Intent(mContext, ForwardDynamicAct.class);
                    mIntent.putExtra("dynamicType", listBean.dynamicType);
                    // For an original post the post itself is the origin; nothing opens when it
                    // has no user.
                    if (listBean.originDynamic == null) {
                        if (listBean.dynamicUser != null) {
                            mIntent.putExtra("originDynamicId", listBean.id);
                            mIntent.putExtra("originNickname", listBean.dynamicUser.nickname);
                            mIntent.putExtra("originId", listBean.dynamicUser.id);
                            if (listBean.dynamicUser != null) {
                                if (!listBean.dynamicUser.portrait.isEmpty()) {
                                    mIntent.putExtra("originHead", listBean.dynamicUser.portrait);
                                }
                            }
                            // originHeadImg is the first picture path, added only when paths is
                            // non-empty.
                            if (!TextUtils.isEmpty(listBean.paths)) {
                                mIntent.putExtra("originHeadImg", listBean.pathsList.get(0).getImgPath());
                                mIntent.putExtra("originPaths", listBean.paths);

                            }
                            mIntent.putExtra("originContent", listBean.content);
                            if (listBean.dynamicCycle != null) {
                                mIntent.putExtra("cycleId", listBean.dynamicCycle.id);
                                mIntent.putExtra("cycleName", listBean.dynamicCycle.name);
                                mIntent.putExtra("cycleHead", listBean.dynamicCycle.portraitImage);
                            }
                            startActivity(mIntent);
                        }
                    } else {
                        // For a post that is itself a forward, the origin fields come from
                        // originDynamic, so the chain points at the first post. The last extras
                        // describe the forward that is being forwarded.
                        mIntent.putExtra("originDynamicId", listBean.originDynamic.originDynamicId);
                        mIntent.putExtra("originNickname", listBean.originDynamic.originUserNickname);
                        mIntent.putExtra("originId", listBean.originDynamic.originUserId);
                        if (!TextUtils.isEmpty(listBean.originDynamic.originUserPortrait)) {
                            mIntent.putExtra("originHead", listBean.originDynamic.originUserPortrait);
                        }
                        if (!TextUtils.isEmpty(listBean.originDynamic.originDynamicPaths)) {
                            mIntent.putExtra("originHeadImg", listBean.pathsList.get(0).getImgPath());
                            mIntent.putExtra("originPaths", listBean.originDynamic.originDynamicPaths);
                        }
                        mIntent.putExtra("originContent", listBean.originDynamic.originDynamicContent);
                        if (!TextUtils.isEmpty(listBean.originDynamic.cycleId)) {
                            mIntent.putExtra("cycleId", listBean.originDynamic.cycleId);
                        }
                        if (!TextUtils.isEmpty(listBean.originDynamic.cycleName)) {
                            mIntent.putExtra("cycleName", listBean.originDynamic.cycleName);
                        }
                        if (!TextUtils.isEmpty(listBean.originDynamic.cyclePortrait)) {
                            mIntent.putExtra("cycleHead", listBean.originDynamic.cyclePortrait);
                        }

                        mIntent.putExtra("lastDynamicId", listBean.id);
                        mIntent.putExtra("lastId", listBean.dynamicUser.id);
                        mIntent.putExtra("lastNickname", listBean.dynamicUser.nickname);
                        mIntent.putExtra("lastContent", listBean.content);
                        mIntent.putExtra("lastPaths", listBean.paths);
                        startActivity(mIntent);
                    }
                    break;
                // Avatar tap: opens the user page for a result; a follow made there comes back as
                // userIndexConcern.
                case R.id.image_use:
                    if (listBean.dynamicUser != null) {
                        mIntent = new Intent(mContext, UserIndexAct.class);
                        mIntent.putExtra("flag", listBean.dynamicUser.id);
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                    break;
                // The circle tag of this post opens the circle's page.
                case R.id.circle_layout: {
                    Intent intent = new Intent();
                    intent.putExtra("flag", listBean.dynamicCycle.id);
                    intent.setClass(mContext, CirclesDetailAct.class);
                    startActivity(intent);
                    break;
                }
                // Body tap: a video post opens the video detail with its first path and compress
                // rule; other posts open the detail screen for a result.
                case R.id.llWordFragmentRv:
                    if (listBean.dynamicType == 1) {
                        DynamicVideoDetailActivity.openActivityForResult(getContext(), listBean.id, listBean.pathsList.get(0).getImgPath(),listBean.pathsList.get(0).getOssCompressRule());
                    } else {
                        mIntent = new Intent(mContext, DetailActivity.class);
                        mIntent.putExtra("id", listBean.id);
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                    break;
                // Circle tag of the original post in a forward.
                case R.id.author_circle_layout: {
                    Intent intent = new Intent();
                    intent.putExtra("flag", listBean.originDynamic.cycleId);
                    intent.setClass(mContext, CirclesDetailAct.class);
                    startActivity(intent);
                    break;
                }
                case R.id.rlDetailActivityRvZhuan:
                    // Forward box tap. If either this post or its original is a video, the video
                    // detail opens with the video post's id. Otherwise the type of the first file
                    // picks image detail or video detail for the original.
                    if (listBean.originDynamic != null) {
                        //原动态是视频或者原动态 现动态还是视频
                        if (listBean.dynamicType == 1 || (listBean.originDynamic != null && listBean.originDynamic.dynamicType == 1)) {
                            String dynamicId = "";
                            if (listBean.dynamicType == 1) {
                                dynamicId = listBean.id;
                            } else if (listBean.originDynamic.dynamicType == 1) {
                                dynamicId = listBean.originDynamic.originDynamicId;
                            }
                            DynamicVideoDetailActivity.openActivityForResult(getContext(), dynamicId, listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                        } else {
                            if (listBean.pathsList != null) {
                                // The suffix runs from the last dot, so for a/b.jpg it is .jpg; a
                                // suffix in neither list opens nothing.
                                String suffix = listBean.pathsList.get(0).getImgPath().substring(listBean.pathsList.get(0).getImgPath().lastIndexOf("."));
                                //判断文件是图片还是视频
                                if (suffix.equals(".jpeg") ||
                                        suffix.equals(".png")
                                        || suffix.equals(".jpg") ||
                                        suffix.equals(".webp")
                                        || suffix.equals(".gif") ||
                                        suffix.equals(".tif")
                                        || suffix.equals(".bmp")) {
                                    mIntent = new Intent(mContext, DetailActivity.class);
                                    mIntent.putExtra("id", listBean.originDynamic.originDynamicId);
                                    mIntent.putExtra("userId", listBean.dynamicUser.id);
                                    startActivityForResult(mIntent, REQUEST_NEXT);
                                } else if (suffix.equals(".mp4")
                                        || suffix.equals(".mpeg") ||
                                        suffix.equals(".avi")
                                        || suffix.equals(".3gp") ||
                                        suffix.equals(".rmvb")
                                        || suffix.equals(".mov") ||
                                        suffix.equals(".flv")
                                        || suffix.equals(".asf")) {
                                    DynamicVideoDetailActivity.openActivityForResult(getContext(), listBean.originDynamic.originDynamicId, listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                                }
                            } else {
                                // With no paths, the original opens in the detail screen.
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", listBean.originDynamic.originDynamicId);
                                mIntent.putExtra("userId", listBean.dynamicUser.id);
                                startActivityForResult(mIntent, REQUEST_NEXT);
                            }
                        }
                    } else {
                        // A post without an original opens the same way as a body tap.
                        if (listBean.dynamicType == 1) {
                            DynamicVideoDetailActivity.openActivityForResult(getContext(), listBean.id, listBean.pathsList.get(0).getImgPath(),listBean.pathsList.get(0).getOssCompressRule());
                        } else {
                            mIntent = new Intent(mContext, DetailActivity.class);
                            mIntent.putExtra("id", listBean.id);
                            startActivityForResult(mIntent, REQUEST_NEXT);
                        }
                    }
                    break;
                default:
                    break;
            }
        });

        // Adapter callback for a tapped post, routed like the forward box tap with two
        // differences. The original's detail screen gets no userId, and a post that is not a
        // forward passes userId and opens only when it has a user. A null post is ignored.
        mAdapter.setCallBack(listBean -> {
            if (listBean != null) {
                if (listBean.originDynamic != null) {
                    if (listBean.dynamicType == 1 || (listBean.originDynamic != null && listBean.originDynamic.dynamicType == 1)) {
                        String dynamicId = "";
                        if (listBean.dynamicType == 1) {
                            dynamicId = listBean.id;
                        } else if (listBean.originDynamic.dynamicType == 1) {
                            dynamicId = listBean.originDynamic.originDynamicId;
                        }
                        DynamicVideoDetailActivity.openActivityForResult(getContext(), dynamicId, listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                    } else {
                        if (listBean.pathsList != null) {
                            String suffix = listBean.pathsList.get(0).getImgPath().substring(listBean.pathsList.get(0).getImgPath().lastIndexOf("."));
                            //判断文件是图片还是视频
                            if (suffix.equals(".jpeg") ||
                                    suffix.equals(".png")
                                    || suffix.equals(".jpg") ||
                                    suffix.equals(".webp")
                                    || suffix.equals(".gif") ||
                                    suffix.equals(".tif")
                                    || suffix.equals(".bmp")) {
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", listBean.originDynamic.originDynamicId);
                                startActivityForResult(mIntent, REQUEST_NEXT);
                            } else if (suffix.equals(".mp4")
                                    || suffix.equals(".mpeg") ||
                                    suffix.equals(".avi")
                                    || suffix.equals(".3gp") ||
                                    suffix.equals(".rmvb")
                                    || suffix.equals(".mov") ||
                                    suffix.equals(".flv")
                                    || suffix.equals(".asf")) {
                                DynamicVideoDetailActivity.openActivityForResult(getContext(), listBean.originDynamic.originDynamicId, listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                            }
                        } else {
                            mIntent = new Intent(mContext, DetailActivity.class);
                            mIntent.putExtra("id", listBean.originDynamic.originDynamicId);
                            startActivityForResult(mIntent, REQUEST_NEXT);
                        }
                    }
                } else if (listBean.dynamicUser != null) {
                    if (listBean.dynamicType == 1) {
                        DynamicVideoDetailActivity.openActivityForResult(getContext(), listBean.id, listBean.pathsList.get(0).getImgPath(),listBean.pathsList.get(0).getOssCompressRule());
                    } else {
                        mIntent = new Intent(mContext, DetailActivity.class);
                        mIntent.putExtra("id", listBean.id);
                        mIntent.putExtra("userId", listBean.dynamicUser.id);
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                }
            }
        });


        // Prefetch: on every scroll state change, when the last visible row is within 10 of the
        // end, the next page is requested. With 20 rows and row 10 the last one visible, 10 + 10
        // >= 20, so page mPageNum loads; the gate in httpLoad drops repeats while it runs.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mLayoutManager.findLastVisibleItemPosition() + 10 >= mAdapter.getItemCount()) {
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
     * Sets the row's praise state and moves praiseNum by one in the same direction. When the row
     * already has that state nothing changes, so the count never moves twice for one state.
     */
    private void setPraised(boolean isPraised, int position) {
        if (((DynamicBean.Dynamic) mList.get(position).getData()).isPraisedByCurrentUser != isPraised) {
            ((DynamicBean.Dynamic) mList.get(position).getData()).isPraisedByCurrentUser = isPraised;
            ((DynamicBean.Dynamic) mList.get(position).getData()).praiseNum += isPraised ? 1 : -1;
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Shows the more-actions dialog for the row at mPosition and wires its actions. The row is
     * captured now, so each action targets this post even if mPosition changes later.
     */
    public void showDialog() {

        final DynamicBean.Dynamic listBean = ((DynamicBean.Dynamic) mList.get(mPosition).getData());

        dialogDynamicMore.show();
        dialogDynamicMore.setOnCallBack(new DialogDynamicMore.CallBack() {

            @Override
            public void savePhoto() {

            }

            @Override
            public void report(String reason) {
                // Report sends the post id and the chosen reason; showJuBao answers.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    mPresenter.getJuBao(SPUtil.getToken(), new Jubao(listBean.id, reason, 0, 0));
                }
            }

            @Override
            public void delete() {
                // Delete asks for confirmation first. Only the right button sends the request,
                // which showDeleteDynamic answers.
                mDeleteDynamicDialog.show();
                mDeleteDynamicDialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onRightClick(View view) {
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            mPresenter.getDeleteDynamic(SPUtil.getToken(), listBean.id);
                        }
                    }

                    @Override
                    public void onLeftClick(View view) {

                    }
                });
            }

            @Override
            public void edit() {

            }

            // Collection toggles based on the row's current flag. The dialog's label and icon are
            // saved for the reply to update, even when the gate blocks the request.
            @Override
            public void collection(TextView tv, ImageView iv) {
                tv_collection = tv;
                iv_collection = iv;
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    if (listBean.isCollectedByCurrentUser) {
                        mPresenter.getDeleteCollectionDynamic(SPUtil.getToken(), listBean.id);
                    } else {
                        mPresenter.getAddCollectionDynamic(SPUtil.getToken(), listBean.id);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String getFragmentName() {
        return "首页-所有动态";
    }

    /**
     * Removes the location listener from the shared LocationUtils instance when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtils.getInstance(mContext).removeLocationUpdatesListener();
    }

    /**
     * Passes permission results to PermissionUtils.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Location results are passed on first, for any request code. Then results with RESULT_OK from
     * REQUEST_NEXT screens update the list; the first extra that is true decides, checked in this
     * order: isRefresh, detailReturn, detailDelete, userIndexConcern.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationUtils.getInstance(mContext).setOnActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEXT:
                    // The other screen asks for a full refresh: page 1 reloads, the list scrolls
                    // up and the compressed image folder in public storage is deleted.
                    if (data.getBooleanExtra("isRefresh", false)) {
                        httpLoad(1);
                        recyclerView.scrollToPosition(0);
                        FileSizeUtil.deleteFile(new File(Environment.getExternalStoragePublicDirectory(
                                "qiliao") + "/qiliao_compress_image"));
                    } else {
                        // Returning from detail copies the follow and praise state; the praise and
                        // comment counts keep their current values if the extras are missing.
                        if (data.getBooleanExtra("detailReturn", false)) {
                            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser.concernedByCurrentUser = data.getBooleanExtra("isConcern", false);
                            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser = data.getBooleanExtra("isPraise", false);
                            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum = data.getIntExtra("praiseNum", ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum);
                            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).commentNum = data.getIntExtra("commentNum", ((DynamicBean.Dynamic) mList.get(mPosition).getData()).commentNum);
                            mAdapter.notifyItemChanged(mPosition);
                        } else {
                            // The post was deleted in detail; notifyItemRemoved lets the row
                            // animate out.
                            if (data.getBooleanExtra("detailDelete", false)) {
                                mList.remove(mPosition);
                                mAdapter.notifyItemRemoved(mPosition);
                            } else {
                                // A follow made on the user page marks the row's author as
                                // followed.
                                if (data.getBooleanExtra("userIndexConcern", false)) {
                                    ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser.concernedByCurrentUser = true;
                                    mAdapter.notifyItemChanged(mPosition);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * On reenter, the activity's enter transition waits until the list is about to draw after a
     * fresh layout, so the transition starts with the rows in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReenter(EventReenter reenter) {
        ActivityCompat.postponeEnterTransition(getActivity());
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so it runs only once.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                recyclerView.requestLayout();
                ActivityCompat.startPostponedEnterTransition(getActivity());
                return true;
            }

        });
    }

}
