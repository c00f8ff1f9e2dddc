/*
 * Shows one dynamic whose media is a video: an Aliyun player at the top, and under it a
 * RecyclerView whose row 0 is the dynamic itself and whose later rows are its comments. Loading
 * runs as a chain. initData asks the presenter for the details, and showDetail builds row 0 and
 * starts the video. It then requests the first comment page, and showComment appends pages, first
 * from list type 0 (flagged hot) and then from type 1. Nearly every request is guarded by the
 * shared mCanHttpLoad flag, which the presenter callbacks set back to true, so a second request
 * does not start while one is pending. Likes and comment deletes change the rows before the server
 * answers.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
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
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.CommentBottomDialog;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.video.utils.ScreenUtils;
import com.daltatix.bonbon.video.view.control.ControlView;
import com.daltatix.bonbon.video.view.gesturedialog.BrightnessDialog;
import com.daltatix.bonbon.video.widget.AliyunScreenMode;
import com.daltatix.bonbon.video.widget.AliyunVodPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情
 */
public class DynamicVideoDetailActivity extends BaseActivity<DetailPresenter> implements DetailContract.View {
    /**
     * Intent extra keys used by the openActivity helpers to write and by getExtra to read; a
     * caller and this screen agree only through these strings, so both sides must change together.
     */
    private static final String EXTRA_DYNAMIC_ID = "dynamicId";
    private static final String EXTRA_VIDEO_PATH = "videoPath";
    private static final String EXTRA_OSS_COMPRESS_RULE = "ossCompressRule";
    private static final String EXTRA_DYNAMIC_POSITION = "dynamicPosition";
    private static final String EXTRA_COMMENT_ID = "commentId";
    /**
     * Bound by ButterKnife. onDestroy sets it to null, which is why the lifecycle methods test it
     * against null before use.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView video_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * DetailAdapter is built on mList itself, so every add, remove or clear of mList must be
     * followed by a notify call on mAdapter. Position 0 is the dynamic (TOP_VIDEO or TOP_ARTICLE)
     * and every position from 1 on is a COMMENT row.
     */
    DetailAdapter mAdapter;
    ArrayList<DetailMutipleItem> mList = new ArrayList<>();


    @BindView(R.id.rv_dynamic_video)
    RecyclerView rv_dynamic_video;
    @BindView(R.id.iv_back_video)
    ImageView iv_back_video;
    @BindView(R.id.title_bar)
    LinearLayout title_bar;

    /**
     * Bottom comment bar; showComment sets it visible after any comment response, whether the page
     * succeeded or not.
     */
    @BindView(R.id.rl_dynamic_video_bottom)
    RelativeLayout rl_dynamic_video_bottom;

    // 判断是否能请求网络
    boolean mCanHttpLoad = true;
    /**
     * Next comment page to request. showComment increments it after each non-empty page, resets it
     * to 1 when the list switches from type 0 to type 1, and httpLoad overwrites it with the page
     * it is asked for.
     */
    private int mPageNum = 1;
    /**
     * Set to false once the type 1 list comes back empty; the load-more and scroll listeners then
     * stop calling httpLoad and only close the footer.
     */
    private boolean mHasNextPage = true;
    /**
     * Holder for the last Intent built to open another screen; it is overwritten on each
     * navigation.
     */
    Intent mIntent;

    private String videoPath;
    private String ossCompressRule;
    private String dynamicId;
    /**
     * Text and image of the comment the user last submitted; showAddComment uses them to build a
     * local Comment when the server answers 200 without returning one.
     */
    private String mImages;
    private String mContent;

    /**
     * Follow state of the author, taken from the details response and rewritten by showConcern
     * after a successful follow or unfollow.
     */
    private boolean mIsConcern;
    /**
     * Adapter position of the last clicked row, written at the start of every child click.
     * showAddComment and setCommentPraised read it later, so it must still point at the same row
     * when the response arrives.
     */
    private int mPosition;
    /**
     * True when the pending comment targets the dynamic (opened through showCommentDialog), false
     * when it replies to the comment at mPosition; showAddComment and addCommentData choose their
     * path from it.
     */
    private boolean mIsFirstComment;
    private DialogCommon mDeleteDynamicDialog;
    private DialogDynamicMore dialogDynamicMore;
    /**
     * The loaded dynamic. showDetail stores model.data here and getTopData wraps the same object
     * as row 0, so a change made through either reference shows in the head row after a notify.
     */
    DynamicBean.Dynamic detailBean;
    /**
     * One request object reused for every comment page. httpLoad(1) resets it to type 0 with
     * parent 0, showComment switches it to type 1 when the type 0 list runs out, and later pages
     * are requested with whatever type it then holds.
     */
    private CommentRequest request = new CommentRequest();
    private CommentList positionCommentData;

    /**
     * Built once in initView. Each opener replaces its click listener, so the most recently opened
     * target decides where the submitted text goes.
     */
    private CommentBottomDialog mCommentBottomDialog;

    /**
     * Set by showComment to true once a type 0 page has produced rows, false when the list opens
     * with a type 1 page; addCommentData passes it to a locally built top comment so the new row
     * carries the current section's hot marker.
     */
    private boolean isHot;
    /**
     * Comment to show first, read from the intent. While it is non-empty, showDetail asks for that
     * positioned comment instead of page 1, and showComment clears it after handling its page so
     * later pages take the normal path.
     */
    private String commentId;
    /**
     * Follow state requested by the last follow click; showConcern writes it into row 0 only when
     * the server answers 200.
     */
    private boolean isConcern;
    /**
     * Request code used for every screen started for a result from here, and for this screen when
     * opened through openActivityForResult.
     */
    private static final int REQUEST_NEXT = 0x77;

    /**
     * Opens the screen with only an id. No video path is passed, so playback waits until
     * showDetail parses the dynamic's paths and hands the first one to the player.
     */
    public static void openActivity(Context context, String dynamicId) {
        Intent intent = new Intent();
        intent.setClass(context, DynamicVideoDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, String dynamicId, String videoPath, String ossCompressRule) {
        openActivity(context, dynamicId, videoPath, ossCompressRule, null);
    }

    /**
     * commentId may be null; getExtra then reads null, TextUtils.isEmpty treats it as absent and
     * the normal first comment page is loaded.
     */
    public static void openActivity(Context context, String dynamicId, String videoPath, String ossCompressRule, String commentId) {
        Intent intent = new Intent();
        intent.setClass(context, DynamicVideoDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        intent.putExtra(EXTRA_OSS_COMPRESS_RULE, ossCompressRule);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    public static void openActivityForResult(Context context, String dynamicId, String videoPath, String ossCompressRule) {
        openActivityForResult(context, dynamicId, videoPath, ossCompressRule, null);
    }

    /**
     * context must be an Activity, because the cast below is what allows startActivityForResult;
     * the result reaches that Activity under REQUEST_NEXT.
     */
    public static void openActivityForResult(Context context, String dynamicId, String videoPath, String ossCompressRule, String commentId) {
        Intent intent = new Intent();
        intent.setClass(context, DynamicVideoDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        intent.putExtra(EXTRA_OSS_COMPRESS_RULE, ossCompressRule);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        ((Activity) context).startActivityForResult(intent, REQUEST_NEXT);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic_video_detail;
    }

    @Override
    protected void initView() {
        // getExtra must run before initAliyunPlayerView, which reads videoPath to decide whether
        // to start playing at once.
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        getExtra();
        // 设置播放器配置
        initAliyunPlayerView();
        mCommentBottomDialog = new CommentBottomDialog(mContext, "forward");
        mCommentBottomDialog.setLoadDialog(mLoadDialog);
        mDeleteDynamicDialog = new DialogCommon(mContext, "确定要删除这条动态吗？");
        initAdapter();
        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh restarts from page 1, which reloads the details; their answer in
        // showDetail then requests the comments again.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            httpLoad(1);
        });
        // Load more asks for the page mPageNum already points at; with no next page it only closes
        // the footer so the spinner does not stay open.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        // Comments are not requested here; showDetail starts them once the details have arrived
        // and row 0 exists.
        mPresenter.getDynamicDetails(SPUtil.getToken(), dynamicId);
        mPresenter.getAddHeat(SPUtil.getToken(), dynamicId);
    }

    private void getExtra() {
        // videoPath and commentId are later tested with TextUtils.isEmpty, so a missing extra,
        // read as null, simply means the value was not given.
        dynamicId = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        ossCompressRule = getIntent().getStringExtra(EXTRA_OSS_COMPRESS_RULE);
        commentId = getIntent().getStringExtra(EXTRA_COMMENT_ID);
    }

    private void initAliyunPlayerView() {
        //保持屏幕敞亮
        video_view.setKeepScreenOn(true);

        //设置缓存
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String cacheUrl = sdDir + "/test_save_cache";
        video_view.setPlayingCache(false, cacheUrl, 60 * 60 /*时长, s */, 300 /*大小，MB*/);

        //设置主题
        video_view.setTheme(AliyunVodPlayerView.Theme.Yellow);

        //设置自动播放
        video_view.setAutoPlay(true);

        //设置监听
        video_view.setOnPreparedListener(new MyPrepareListener(this));
        video_view.setNetConnectedListener(new MyNetConnectedListener(this));
        video_view.setOnCompletionListener(new MyCompletionListener(this));
        video_view.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        video_view.setOrientationChangeListener(new MyOrientationChangeListener(this));
        video_view.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        //亮度
        video_view.setScreenBrightness(BrightnessDialog.getActivityBrightness(DynamicVideoDetailActivity.this));
        //禁用日志
        video_view.disableNativeLog();

        // A path passed by the opener starts playback immediately; otherwise showDetail supplies
        // the first path of the dynamic once it loads.
        if (!TextUtils.isEmpty(videoPath)) {
            setVideoUrlToPlay(videoPath);
        }

    }

    /**
     * If OSSUtils.getVideoUrl throws ClientException, the parameter still holds the path it was
     * given, so the player receives the unconverted path rather than nothing.
     */
    private void setVideoUrlToPlay(String videoPath) {
        UrlSource urlSource = new UrlSource();
        try {
            videoPath = OSSUtils.getVideoUrl(videoPath);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        urlSource.setUri(videoPath);
        video_view.setLocalSource(urlSource);
    }

    public void showDialog() {
        // Must run after shareDynamicVideo has assigned dialogDynamicMore, since it shows that
        // instance and attaches the callbacks. dynamic is row 0's object, so the callbacks read
        // its flags as they stand when tapped.
        DynamicBean.Dynamic dynamic = (DynamicBean.Dynamic) mList.get(0).getData();
        dialogDynamicMore.show();
        dialogDynamicMore.setOnCallBack(new DialogDynamicMore.CallBack() {
            @Override
            public void edit() {

            }

            @Override
            public void collection(TextView tv, ImageView iv) {
                // The icon and label switch before the request goes out; isCollectedByCurrentUser
                // itself changes only in showAddCollectionDynamic or showDeleteCollectionDynamic
                // after a 200 answer.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    if (dynamic.isCollectedByCurrentUser) {
                        //取消收藏
                        iv.setImageResource(R.mipmap.dialog_collection_no);
                        tv.setText("收藏");
                        mPresenter.getDeleteCollectionDynamic(SPUtil.getToken(), dynamic.id);
                    } else {
                        //收藏
                        iv.setImageResource(R.mipmap.dialog_collection);
                        tv.setText("已收藏");
                        mPresenter.getAddCollectionDynamic(SPUtil.getToken(), dynamic.id);
                    }
                }
            }


            @Override
            public void savePhoto() {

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
                        // Only the right button deletes. showDeleteDynamic closes the screen when
                        // the server answers 200.
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            mPresenter.getDeleteDynamic(SPUtil.getToken(), dynamic.id);
                        }
                    }
                });

            }

            @Override
            public void report(String reason) {
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    // Reports the dynamic itself by its id; the comment report in the adapter
                    // callback builds the same Jubao with 2 in the slot where this one passes 0.
                    mPresenter.getJuBao(SPUtil.getToken(), new Jubao(dynamic.id, reason, 0, 0));
                }
            }
        });
    }

    /**
     * 弹出分享/更多对话框
     */
    private void shareDynamicVideo(String flag) {
        // Does nothing until the details have loaded with an author. A new DialogDynamicMore is
        // built on every call, a non-empty flag is set first, and the owner of the dynamic gets
        // different setFlag options from any other user.
        if (detailBean != null && detailBean.dynamicUser != null) {
            dialogDynamicMore = new DialogDynamicMore(mContext);
            if (!TextUtils.isEmpty(flag)) {
                dialogDynamicMore.setFlag(flag);
            }
            boolean isCollectedByCurrentUser = ((DynamicBean.Dynamic) mList.get(0).getData()).isCollectedByCurrentUser;
            if (SPUtil.getUserId().equals(detailBean.dynamicUser.id)) {
                dialogDynamicMore.setFlag(true, isCollectedByCurrentUser, "", false, true);
            } else {
                dialogDynamicMore.setFlag(false, isCollectedByCurrentUser, "", true, true);
            }

            // Only the first entry of pathsList is used as the preview. If reading it fails both
            // values stay null, which later selects the no-image fallback label.
            String  imgPath = null, ossCompressRule = null;
            if (detailBean.pathsList != null && detailBean.pathsList.size() > 0) {
                try {
                    imgPath = detailBean.pathsList.get(0).getImgPath();
                    ossCompressRule = detailBean.pathsList.get(0).getOssCompressRule();
                } catch (Exception e) {

                }
            }


            // Builds the share text as HTML font markup. For a forward, contentSpan holds the
            // forwarder's text or a default label plus a colored marker when the forward has its
            // own images, and originContentSpan holds a colored @nickname prefix followed by the
            // original text. For an original dynamic only contentSpan is filled and
            // originContentSpan stays empty.
            StringBuffer contentSpan = new StringBuffer();
            StringBuffer originContentSpan = new StringBuffer();
            if (detailBean.originDynamic != null) {
                if (!TextUtils.isEmpty(detailBean.content)) {
                    contentSpan.append(detailBean.content);
                } else {
                    contentSpan.append("转发了动态");
                }

                if (!TextUtils.isEmpty(detailBean.paths)) {
                    contentSpan.append("<font color=\"#75A7E1\">[查看图片]</font>");
                }

                originContentSpan.append("<font color=\"#75A7E1\">@");
                // An empty nickname is replaced by a fixed label, so the @ prefix is never
                // followed by nothing.
                if (!TextUtils.isEmpty(detailBean.originDynamic.originUserNickname)) {
                    originContentSpan.append(detailBean.originDynamic.originUserNickname);
                } else {
                    originContentSpan.append("已注销");
                }

                originContentSpan.append("：</font>");

                if (!TextUtils.isEmpty(detailBean.originDynamic.originDynamicContent)) {
                    originContentSpan.append(detailBean.originDynamic.originDynamicContent);
                } else {
                    originContentSpan.append(TextUtils.isEmpty(imgPath) ? "发表了动态" : "分享了图片");
                }

            } else {
                if (!TextUtils.isEmpty(detailBean.content)) {
                    contentSpan.append(detailBean.content);
                } else {
                    contentSpan.append(TextUtils.isEmpty(imgPath) ? "发表了动态" : "分享了图片");
                }
            }

            // cycleName stays empty when the dynamic has no circle or the circle has no name.
            String cycleName = "";
            if (detailBean.dynamicCycle != null) {
                if (!TextUtils.isEmpty(detailBean.dynamicCycle.name)) {
                    cycleName = detailBean.dynamicCycle.name;
                }
            }
            // A fixed default share address is used unless the dynamic carries its own shared URL.
            String sharedUrl = "http://app-share.example/";
            if (!TextUtils.isEmpty(detailBean.getSharedUrl())) {
                sharedUrl = detailBean.getSharedUrl();
            }
            dialogDynamicMore.shareDynamic(detailBean.id, detailBean.dynamicUser.id, detailBean.dynamicUser.nickname, contentSpan.toString(), detailBean.dynamicUser.portraitSplicingUrl, imgPath, ossCompressRule, originContentSpan.toString(), cycleName, sharedUrl, 1);
            // showDialog must follow shareDynamic, because it shows and wires the
            // dialogDynamicMore instance assigned above.
            showDialog();
        }
    }


    @OnClick({R.id.iv_back_video, R.id.detail_page_do_comment})
    public void onClick(View view) {
        // Back finishes directly, without the landscape check that onBackPressedSupport makes; the
        // comment bar opens the same top-level comment dialog as the comment icon in row 0.
        switch (view.getId()) {
            case R.id.iv_back_video:
                finish();
                break;
            case R.id.detail_page_do_comment:
                showCommentDialog();
                break;
        }
    }


    @Override
    public void showDetail(BaseModel<DynamicBean.Dynamic> model) {
        // The flag is released first so the comment request below can claim it. On 200 mList is
        // rebuilt from an empty list with row 0 only; comment rows arrive later through
        // showComment.
        mCanHttpLoad = true;
        if (model.code == 200) {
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

                // A source is set only when nothing is playing, so a pull-to-refresh does not
                // restart a video that is already running. The first entry of the parsed paths is
                // taken as the video.
                if (video_view != null && !video_view.isPlaying()) {
                    if (detailBean != null && !TextUtils.isEmpty(detailBean.paths)) {
                        ArrayList<FilePaths.FilePathsBean> images = GsonUtil.fromJsonToListArray(detailBean.paths, FilePaths.FilePathsBean.class);
                        if (images.size() > 0) {
                            setVideoUrlToPlay(images.get(0).getImgPath());
                        }
                    }
                }

                mList.addAll(getTopData(detailBean));
                // The flag was set true at the top of this method, so this branch is always
                // entered here and claims the flag again for the comment request.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    // 评论id不为空时请求定位的评论
                    if (TextUtils.isEmpty(commentId)) {
                        // parentId 0 asks for top-level comments; the first page is requested with
                        // 10 per page.
                        request.dynamicId = dynamicId;
                        request.parentId = "0";
                        mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
                    } else {
                        mPresenter.getPositionComment(SPUtil.getToken(), commentId);
                    }
                }
            } else {
                //     该动态已被作者删除
                if (video_view != null) {
                    if (video_view.isPlaying()) {
                        video_view.pause();
                    }
                }
                ToastUitl.showShort("该动态已被作者删除！");
                // The opener receives RESULT_OK with detailDelete set to true before this screen
                // finishes.
                setResult(RESULT_OK, new Intent().putExtra("detailDelete", true));
                finish();
            }
        } else {
            // A failed details response also closes any refresh or load-more spinner, since no
            // comment request follows it.
            mLoadDialog.dismissLoading();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    /**
     * 构建头部的动态数据
     */
    public List<DetailMutipleItem> getTopData(DynamicBean.Dynamic data) {
        // Returns exactly one row. Content holding the title, isImage and content JSON keys
        // becomes a TOP_ARTICLE row and is left unparsed. Any other dynamic becomes TOP_VIDEO and
        // gets pathsList parsed from its own paths, or from the original's paths when it is a
        // forward. The click handler and forwardDynamic read pathsList.get(0), so they depend on
        // this parse.
        List<DetailMutipleItem> detailMutipleItemList = new ArrayList<>();
        if (data.content != null && data.content.contains("\"title\":") && data.content.contains("\"isImage\":") && data.content.contains("\"content\":")) {
            detailMutipleItemList.add(new DetailMutipleItem(DetailMutipleItem.TOP_ARTICLE, 1, data));
        } else {
            //原创动态
            if (data.originDynamic == null) {
                if (!TextUtils.isEmpty(data.paths)) {
                    data.pathsList = GsonUtil.fromJsonToListArray(data.paths, FilePaths.FilePathsBean.class);
                }
            } else {
                if (!TextUtils.isEmpty(data.originDynamic.originDynamicPaths)) {
                    data.pathsList = GsonUtil.fromJsonToListArray(data.originDynamic.originDynamicPaths, FilePaths.FilePathsBean.class);
                }
            }
            detailMutipleItemList.add(new DetailMutipleItem(DetailMutipleItem.TOP_VIDEO, 1, data));

        }

        return detailMutipleItemList;
    }

    /**
     * 获取评论数据
     *
     * @param listBean 接口返回的bean
     * @param isFirst  是否是第一个评论
     * @param isHot   是否标记为热门评论
     */
    public List<DetailMutipleItem> getCommentData(CommentList listBean, boolean isFirst, boolean isHot) {
        // Wraps each comment of the page as a COMMENT row, in server order. With isFirst only the
        // first row is flagged as first of its section, and with isHot it is also flagged hot. For
        // example, a first type 0 page of 10 comments gives 10 rows, where only the first is
        // flagged first and hot.
        List<DetailMutipleItem> recyclerBeanList = new ArrayList<>();
        for (int i = 0; i < listBean.getData().getList().size(); i++) {
            if (i == 0 && isFirst == true) {
                CommentList.DataBean.Comment comment = listBean.getData().getList().get(i);
                comment.setCommentFirst(true);
                if (isHot) {
                    comment.setCommentHost(true);
                }
                recyclerBeanList.add(new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, comment));
            } else {
                CommentList.DataBean.Comment comment = listBean.getData().getList().get(i);
                recyclerBeanList.add(new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, comment));
            }
        }
        return recyclerBeanList;
    }

    @Override
    public void showAddHeat(BaseModel model) {
        // 添加热度
    }

    @Override
    public void showPositionComment(CommentList model) {

    }

    private void addCommentData(int position, Comment comment, boolean isFirstComment) {
        // Top-level comments are inserted at position 1, directly under the dynamic, and take over
        // the first-of-section flag from the row that held it. A reply instead raises the target
        // comment's reply count and appends a short nested entry carrying only the current user
        // and the text.
        if (isFirstComment) {
            // Row 0 is the only non-comment row, so any row at position 1 can be cast to a
            // comment.
            if (mList.size() > 1) {
                ((CommentList.DataBean.Comment) mList.get(1).getData()).setCommentFirst(false);
            }

            // Built from the stored profile of the current user; the trailing true marks it as
            // first of its section and isHot copies the current section's marker.
            CommentList.DataBean.Comment bean = new CommentList.DataBean.Comment(comment.getId(), comment.getDynamicId(),
                    SPUtil.getUserId(), comment.getCreateTime(), comment.getParentId(), comment.getCommentedId(), comment.getComment(), comment.getCommentImage(),
                    0, false, new CommentList.DataBean.Comment.UserSimpleBean(SPUtil.getUserId(),
                    SPUtil.getNickname(), SPUtil.getSex(), SPUtil.getHeadImg()), new ArrayList<>(), true, isHot);
            DetailMutipleItem item = new DetailMutipleItem(DetailMutipleItem.COMMENT, 1, bean);
            mList.add(1, item);

            mAdapter.notifyDataSetChanged();
            rv_dynamic_video.scrollToPosition(1);
        } else {
            //评论的是某一条评论而不是动态
            CommentList.DataBean.Comment data = (CommentList.DataBean.Comment) mList.get(position).getData();
            // position is the reply target, which is mPosition as stored when the reply dialog was
            // opened.
            data.setCommentNum(data.getCommentNum() + 1);
            CommentList.DataBean.Comment nestedData = new CommentList.DataBean.Comment();
            nestedData.setUserSimple(new CommentList.DataBean.Comment.UserSimpleBean(SPUtil.getUserId(), SPUtil.getNickname(), 0, ""));
            nestedData.setComment(comment.getComment());
            data.getDynamicComments().add(nestedData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showComment(CommentList commentList) {
        // Every response releases the flag and closes both spinners before the list is touched, so
        // a failure still leaves the screen ready for another load.
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
//        根据返回的http码执行对应的操作
        if (commentList != null) {
            if (commentList.getCode() == 200) {
//                如果是第一页清空数组 只保留头部 type为0的时候
                if (mPageNum == 1 && request.type == 0) {
                    // Keeps only row 0, so a refresh replaces the old comments instead of
                    // appending to them. The type 0 test matters: page 1 of type 1 follows
                    // existing type 0 rows and must not clear them.
                    DetailMutipleItem bean = mList.get(0);
                    mList.clear();
                    mList.add(0, bean);
                    rv_dynamic_video.scrollToPosition(0);
                }
                // Normal path, with no positioned comment pending.
                if (TextUtils.isEmpty(commentId)) {
                    if (commentList.getData() != null && !commentList.getData().getList().isEmpty()) {
                        mHasNextPage = true;
                        // 如果不是第一页，直接添加到后面 ，type为0的情况
                        if (mList.size() > 1) {
                            // A type 1 page always has its first row flagged first and is not hot;
                            // a type 0 page added behind existing rows gets no first flag. For
                            // example, 10 hot rows then a type 1 page of 10 give rows 1 and 11 the
                            // first flag, and only row 1 is hot.
                            if (request.type == 1) {
                                mList.addAll(getCommentData(commentList, true, request.type == 0));
                            } else {
                                mList.addAll(getCommentData(commentList, false, request.type == 0));
                                isHot = true;
                            }
                        } else {
                            // No comment rows yet: this page opens the list, so its first row is
                            // flagged first and, when the page is type 0, also hot.
                            mList.addAll(getCommentData(commentList, true, request.type == 0));
                            isHot = request.type == 0;
                        }
                        // Advanced only after a non-empty page, so the next load asks for the page
                        // after this one.
                        mPageNum++;
                    } else {
                        // The type 0 list is exhausted, so the request switches to type 1 and asks
                        // for its page 1. mPageNum restarts at 1 for the type 1 list. The list only
                        // ends when type 1 also comes back empty.
                        if (request.type == 0) {
                            request.dynamicId = dynamicId;
                            request.type = 1;
                            request.parentId = "0";
                            mPageNum = 1;
                            // The flag is claimed again for the chained request, so a scroll
                            // cannot start another load before the type 1 page answers.
                            mCanHttpLoad = false;
                            mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
                        } else {
                            // From here the load-more and scroll listeners only close the footer.
                            mHasNextPage = false;
                        }
                    }
                } else {
                    // Cleared first, so the next page goes through the normal path.
                    commentId = "";
                    // 添加置顶的位置评论数据
                    mList.addAll(getCommentData(positionCommentData, true, true));
                    // From here the page is handled with the same section flags as on the normal
                    // path.
                    if (commentList.getData() != null && !commentList.getData().getList().isEmpty()) {
                        mHasNextPage = true;
                        // 如果不是第一页，直接添加到后面 ，type为0的情况
                        if (mList.size() > 1) {
                            if (request.type == 1) {
                                mList.addAll(getCommentData(commentList, true, request.type == 0));
                            } else {
                                mList.addAll(getCommentData(commentList, false, request.type == 0));
                                isHot = true;
                            }
                        } else {
                            mList.addAll(getCommentData(commentList, true, request.type == 0));
                            isHot = request.type == 0;
                        }
                        mPageNum++;
                    } else {
                        if (request.type == 0) {
                            request.dynamicId = dynamicId;
                            request.type = 1;
                            request.parentId = "0";
                            mPresenter.getComment(SPUtil.getToken(), 1, 10, request);
                        } else {
                            mHasNextPage = false;
                        }
                    }
                    // 新增一条数据所以要+1
                    rv_dynamic_video.scrollToPosition(1);
                }
            } else {
                ToastUitl.showToastImg(commentList.getMsg(), "toast_failed");
            }
        }
        // The whole list is redrawn because rows may have been cleared, added or reflagged above.
        rl_dynamic_video_bottom.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showAddComment(BaseModel<Comment> model) {
        // On success row 0's comment count grows by one before the new row is added, and the row
        // is redrawn later by addCommentData's notify.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
//        根据返回的http码执行对应的操作
        if (model.code == 200) {
            DynamicBean.Dynamic dynamicData = (DynamicBean.Dynamic) mList.get(0).getData();
            dynamicData.commentNum = dynamicData.commentNum + 1;
            ToastUitl.showToastImg("评论成功", "toast_success");
            Comment addCommentBean = model.data;
            // When the server returns no Comment, one is built from the saved text and images. The
            // parent and the commented user come from the dynamic's author for a top-level
            // comment, or from the comment at mPosition for a reply. Its id is empty, so the
            // delete callback refuses it until a refresh loads the real one.
            if (addCommentBean == null) {
                //自定义一条数据
                addCommentBean = new Comment();
                if (mIsFirstComment) {
                    addCommentBean.setParentId("");
                    //被评论的人，是动态发布者
                    addCommentBean.setCommentedId(dynamicData.dynamicUser.id);
                } else {
                    //被评论的人，是评论发布者
                    addCommentBean.setParentId(((CommentList.DataBean.Comment) mList.get(mPosition).getData()).getId());
                    addCommentBean.setCommentedId(((CommentList.DataBean.Comment) mList.get(mPosition).getData()).getUserSimple().getId());
                }
                addCommentBean.setId("");
                addCommentBean.setDynamicId(dynamicId);
                addCommentBean.setCreateTime("");
                addCommentBean.setComment(mContent);
                addCommentBean.setCommentImage(mImages);
            }

            // 添加新的评论
            addCommentData(mPosition, addCommentBean, mIsFirstComment);

        } else {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void releaseDynamic(BaseModel model) {
        // Answer to the share-as-dynamic request sent by sendDynamic; only a failure is shown,
        // with a fixed prefix before the server message.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code != 200) {
            ToastUitl.showToastImg("转发" + model.msg, "toast_failed");
        }
    }

    @Override
    public void commentDelete(BaseModel model) {
        // The row was already removed in the adapter's delete callback, so a failure here only
        // shows the message and the list is not reloaded.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code != 200) {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showDeleteDynamic(SmsCode model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // A deleted dynamic simply closes the screen; unlike the deleted-by-author case in
        // showDetail, no result is set here.
        if (model.getCode() == 200) {
            finish();
        } else {
            ToastUitl.showToastImg(model.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showCommentPraise(BaseModel model) {
        // setCommentPraised toggled the row before the request was sent; this handler only
        // releases the flag and shows a failure message.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (model.code != 200) {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showConcern(SmsCode commonBean) {
        // Applies the state stored in isConcern only on 200, and redraws just row 0.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
//        根据返回的http码执行对应的操作
        if (commonBean.getCode() == 200) {
            if (isConcern) {
                mIsConcern = true;
                ((DynamicBean.Dynamic) mList.get(0).getData()).dynamicUser.concernedByCurrentUser = true;
            } else {
                //取消关注
                mIsConcern = false;
                ((DynamicBean.Dynamic) mList.get(0).getData()).dynamicUser.concernedByCurrentUser = false;
            }
            mAdapter.notifyItemChanged(0);
        } else {
            ToastUitl.showToastImg(commonBean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showAddPraise(BaseModel model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
//        根据返回的http码执行对应的操作
        if (model.code != 200) {
            ToastUitl.showToastImg(model.msg, "toast_failed");
            // Undoes the toggle made in the click handler. For example, a click that turned 5 not
            // liked into 6 liked goes back to 5 not liked. Changing detailBean reaches row 0
            // because both hold the same object.
            detailBean.praiseNum += detailBean.isPraisedByCurrentUser ? -1 : 1;
            detailBean.isPraisedByCurrentUser = !detailBean.isPraisedByCurrentUser;
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void showAddCollectionDynamic(SmsCode model) {
        // Only the stored flag changes here; the dialog's icon and text were already switched when
        // tapped.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
//        根据返回的http码执行对应的操作
        if (model.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(0).getData()).isCollectedByCurrentUser = true;
        } else {
            ToastUitl.showToastImg(model.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeleteCollectionDynamic(SmsCode model) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
//        根据返回的http码执行对应的操作
        if (model.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(0).getData()).isCollectedByCurrentUser = false;
        } else {
            ToastUitl.showToastImg(model.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showJuBao(SmsCode model) {
        // Answers both the dynamic report from showDialog and the comment report from the adapter
        // callback.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
//        根据返回的http码执行对应的操作
        if (model.getCode() == 200) {
            ToastUitl.showToastImg("举报成功", "toast_success");
        } else {
            ToastUitl.showToastImg(model.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        // Any failed request lands here. The flag and spinners are reset so the user can try
        // again, but only a message containing timeout shows a toast; other errors stay silent.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (msg != null) {
            if (msg.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_dynamic_video.setLayoutManager(linearLayoutManager);
        // 关闭条目刷新时的变化动画
        ((DefaultItemAnimator) rv_dynamic_video.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter receives mList itself, which is why the rest of the code edits mList and
        // then calls a notify method instead of handing the adapter new data.
        mAdapter = new DetailAdapter(mList);
        rv_dynamic_video.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // mPosition is stored for every child click, before the row type is checked, so later
            // response handlers can find the row again. Row 0 (TOP_VIDEO, TOP_ARTICLE or
            // TOP_AUTHOR) and COMMENT rows each dispatch on the clicked view's id.
            mPosition = position;
            DetailMutipleItem item = (DetailMutipleItem) adapter.getData().get(position);
            if (item.getItemType() == DetailMutipleItem.TOP_VIDEO || item.getItemType() == DetailMutipleItem.TOP_ARTICLE || item.getItemType() == DetailMutipleItem.TOP_AUTHOR) {
                DynamicBean.Dynamic data = (DynamicBean.Dynamic) item.getData();

                switch (view.getId()) {
                    case R.id.text_focus:   //  关注按钮
                        // The follow request sends 0 to unfollow and 1 to follow; isConcern
                        // records the wanted state for showConcern to apply.
                        if (data.dynamicUser != null && mCanHttpLoad) {
                            mCanHttpLoad = false;
                            mLoadDialog.showLoading();
                            if (data.dynamicUser.concernedByCurrentUser) {//已关注,取消关注
                                isConcern = false;
                                mPresenter.getConcern(SPUtil.getToken(), data.dynamicUser.id, 0);
                            } else {//未关注，添加关注
                                isConcern = true;
                                mPresenter.getConcern(SPUtil.getToken(), data.dynamicUser.id, 1);
                            }
                        }
                        break;
                    case R.id.mine_civ://    个人头像
                        mIntent = new Intent(mContext, UserIndexAct.class);
                        if (data.dynamicUser != null) {
                            mIntent.putExtra("flag", data.dynamicUser.id);
                            mContext.startActivityForResult(mIntent, REQUEST_NEXT);
                        }
                        break;
                    case R.id.dynamic_circle_layout: //    动态所属圈子对象
                        Intent intent = new Intent();
                        // A forward opens the original's circle through its cycleId; an original
                        // opens its own dynamicCycle.
                        if (data.originDynamic == null) {
                            intent.putExtra("flag", data.dynamicCycle.id);
                        } else {
                            intent.putExtra("flag", data.originDynamic.cycleId);
                        }
                        intent.setClass(this, CirclesDetailAct.class);
                        startActivity(intent);
                        break;

                    case R.id.zhuan_num://    转发
                        forwardDynamic();
                        break;
                    case R.id.zan_num://  点赞，未点赞点赞，已点赞取消点赞
                        // Stops while another request is pending. putZanData sends the state from
                        // before the toggle, then the row flips at once: liking adds one, and
                        // unliking subtracts one but never goes below 0.
                        if (!mCanHttpLoad || detailBean.dynamicUser == null) break;
                        putZanData();
                        if (data.isPraisedByCurrentUser) {
                            if (data.praiseNum > 0) {
                                data.praiseNum--;
                            } else {
                                data.praiseNum = 0;
                            }
                        } else {
                            data.praiseNum++;
                        }
                        data.isPraisedByCurrentUser = !data.isPraisedByCurrentUser;
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.comment:
                        showCommentDialog();
                        break;
                    case R.id.author_content:
                    case R.id.llDetailActivityTopZhuanContent:
                    case R.id.rlDetailActivityTopZhuan:
                        // 进入详情页面
                        if (data.originDynamic != null) {
                            // Video dynamics and forwards of one reopen this screen with the first
                            // parsed path, using the forwarder's id when it is itself a video and
                            // the original's id otherwise; other forwards open DetailActivity on
                            // the original.
                            if (data.dynamicType == 1 || data.originDynamic.dynamicType == 1) {
                                //跳转到视频播放页面
                                String id = "";
                                if (data.dynamicType == 1) {
                                    id = data.id;
                                } else if (data.originDynamic.dynamicType == 1) {
                                    id = data.originDynamic.originDynamicId;
                                }
                                openActivity(this, id, data.pathsList.get(0).getImgPath(), data.pathsList.get(0).getOssCompressRule());
                            } else {
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", data.originDynamic.originDynamicId);
                                startActivity(mIntent);
                            }
                        } else {
                            // An original video reopens this screen for itself; any other original
                            // opens DetailActivity.
                            if (data.dynamicType == 1) {
                                openActivity(this, data.id, data.pathsList.get(0).getImgPath(), data.pathsList.get(0).getOssCompressRule());
                            } else {
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", data.id);
                                startActivity(mIntent);
                            }
                        }
                        break;
                    case R.id.share_tv:
                        // The share flag is passed on to the dialog; the player's more button
                        // passes an empty flag, so no flag is set there.
                        shareDynamicVideo("share");
                        break;
                }

            } else if (item.getItemType() == DetailMutipleItem.COMMENT) {
                CommentList.DataBean.Comment data = (CommentList.DataBean.Comment) item.getData();
                switch (view.getId()) {
                    case R.id.llDetailActivityRvComment:   //评论
                        // Reply to a comment: the dialog hint names the comment's author.
                        mCommentBottomDialog.show();
                        if (data.getUserSimple() != null && !TextUtils.isEmpty(data.getUserSimple().getNickname())) {
                            mCommentBottomDialog.setEditTextHintContent("回复 " + data.getUserSimple().getNickname() + " 的评论:");
                            mCommentBottomDialog.setOnItemClickListener((content, image, isShare) -> {
                                mIsFirstComment = false;
                                mContent = content;
                                mImages = image;

                                // The reply targets the comment at the position captured when the
                                // dialog opened. With isShare ticked, the same text and images are
                                // also posted as a forward through sendDynamic.
                                if (mCanHttpLoad) {
                                    mCanHttpLoad = false;
                                    mLoadDialog.showLoading();
                                    Comment comment = new Comment(((CommentList.DataBean.Comment) mList.get(position).getData()).getId(),
                                            ((CommentList.DataBean.Comment) mList.get(position).getData()).getId(),
                                            dynamicId, content,
                                            ((CommentList.DataBean.Comment) mList.get(position).getData()).getUserSimple().getId(),
                                            image);
                                    mPresenter.getAddComment(SPUtil.getToken(), comment);
                                    if (isShare) {
                                        sendDynamic(content, image);
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.llDetailActivityCommentMore:
                        // Opens the comment thread. The comment's fields are copied into a
                        // FirstCommentBean, and a missing portrait or nickname is sent as an empty
                        // string.
                        if (data != null) {
                            mIntent = new Intent(this, DetailCommentActivity.class);
                            FirstCommentBean commentBean = new FirstCommentBean();
                            commentBean.id = data.getId();
                            commentBean.userId = data.getUserId();
                            if (!TextUtils.isEmpty(data.getUserSimple().getPortrait())) {
                                commentBean.portrait = data.getUserSimple().getPortrait();
                            } else {
                                commentBean.portrait = "";
                            }
                            if (!TextUtils.isEmpty(data.getUserSimple().getNickname())) {
                                commentBean.nickname = data.getUserSimple().getNickname();
                            } else {
                                commentBean.nickname = "";
                            }
                            commentBean.createTime = data.getCreateTime();
                            commentBean.content = data.getComment();
                            commentBean.paths = data.getCommentImage();
                            commentBean.dynamicId = data.getDynamicId();
                            commentBean.praiseNum = data.getPraiseNum();
                            commentBean.praisedByCurrentUser = data.isInPraiseByCurrentUser();
//                    多层评论传值
                            mIntent.putExtra("bean", commentBean);
                            startActivityForResult(mIntent, REQUEST_NEXT);
                        }

                        break;
                    case R.id.llCommentZan:
                        // Comment likes use CommentPraise with type 1, while dynamic likes use
                        // AddPraise with type 0. setCommentPraised flips the row at mPosition,
                        // which is this row, before the request; 0 unlikes and 1 likes.
                        final CommentPraise addPraise1 = new CommentPraise();
                        addPraise1.targetId = data.getId();
                        addPraise1.praisedUserId = data.getUserId();
                        addPraise1.type = 1;
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            if (data.isInPraiseByCurrentUser()) {//已经点过赞，取消点赞
                                setCommentPraised(false);
                                mPresenter.commentPraise(SPUtil.getToken(), 0, addPraise1);
                            } else {//未点过赞，点赞
                                setCommentPraised(true);
                                mPresenter.commentPraise(SPUtil.getToken(), 1, addPraise1);
                            }
                        }
                        break;

                    case R.id.comment_item_logo:
                        if (data != null) {
                            if (data.getUserSimple() != null) {
                                Intent intent = new Intent(mContext, UserIndexAct.class);
                                intent.putExtra("flag", data.getUserSimple().getId());
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.comment_item_content:
                        // Tapping the comment text starts the same reply flow as tapping the
                        // comment block.
                        mCommentBottomDialog.show();
                        if (data.getUserSimple() != null && !TextUtils.isEmpty(data.getUserSimple().getNickname())) {
                            mCommentBottomDialog.setEditTextHintContent("回复 " + data.getUserSimple().getNickname() + " 的评论:");
                            mCommentBottomDialog.setOnItemClickListener((content, image, isShare) -> {
                                mIsFirstComment = false;
                                mContent = content;
                                mImages = image;

                                if (mCanHttpLoad) {
                                    mCanHttpLoad = false;
                                    mLoadDialog.showLoading();
                                    Comment comment = new Comment(((CommentList.DataBean.Comment) mList.get(position).getData()).getId(),
                                            ((CommentList.DataBean.Comment) mList.get(position).getData()).getId(),
                                            dynamicId, content,
                                            ((CommentList.DataBean.Comment) mList.get(position).getData()).getUserSimple().getId(),
                                            image);
                                    mPresenter.getAddComment(SPUtil.getToken(), comment);
                                    if (isShare) {
                                        sendDynamic(content, image);
                                    }
                                }
                            });
                        }
                        break;
                }
            }

        });
        // 刪除  举报
        mAdapter.setCallBack(new DetailAdapter.CallBack() {
            @Override
            public void delete(String id, int position) {
                // id为空的是本地添加的评论，刷新前不能删除
                if (!TextUtils.isEmpty(id)) {
                    if (mCanHttpLoad) {
                        // The row is removed before the server answers and is not restored if the
                        // delete fails. When a section's first comment is removed, the row that
                        // slides into the freed slot is then flagged as the first comment.
                        boolean wasFirst = ((CommentList.DataBean.Comment) mList.get(position).getData()).isCommentFirst();
                        mList.remove(position);
                        if (wasFirst && position < mList.size()) {
                            ((CommentList.DataBean.Comment) mList.get(position).getData()).setCommentFirst(true);
                        }
                        //  动态评论总数减一
                        if (detailBean.commentNum > 0) {
                            detailBean.commentNum -= 1;
                        }
                        mAdapter.notifyDataSetChanged();
                        mCanHttpLoad = false;
                        // The flag is claimed only after the local removal; commentDelete releases
                        // it.
                        mPresenter.commentDelete(SPUtil.getToken(), id);
                    }
                } else {
                    ToastUitl.showShort("刷新后再删除哦~");
                }
            }

            @Override
            public void report(String commentId, int position) {
                // A new report dialog is built each time, and the comment id passed in by the
                // adapter is reported, not the row at mPosition.
                DialogReport report = new DialogReport(mContext);
                report.show();
                report.setOnCallBack(reason -> {
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        mLoadDialog.showLoading();
                        mPresenter.getJuBao(SPUtil.getToken(), new Jubao(commentId, reason, 2, 0));
                    }
                });
            }

            @Override
            public void whiteClick(DynamicBean.Dynamic originDynamic, int position) {
                // Opens the original only for a forward; the adapter's argument is checked, but
                // the id is read from detailBean.
                if (originDynamic != null) {
                    if (detailBean.originDynamic != null) {
                        mIntent = new Intent(mContext, DetailActivity.class);
                        mIntent.putExtra("id", detailBean.originDynamic.originDynamicId);
                        startActivity(mIntent);
                    }
                }
            }
        });
        //加载更多
        rv_dynamic_video.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change. Loading starts when the last visible row is
                // within 10 of the end; for example, with 25 rows it fires once row 15 is visible.
                // httpLoad drops repeated triggers while a request is pending.
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 10 >= mAdapter.getItemCount()) {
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

    private void showCommentDialog() {
        // Needs loaded details with an author, since the comment is addressed to the author.
        // Parent 0 makes it top-level, and mIsFirstComment tells showAddComment to insert it at
        // row 1.
        if (detailBean.dynamicUser != null) {
            mCommentBottomDialog.show();
            mCommentBottomDialog.setEditTextHintContent("请输入评论内容...");
            mCommentBottomDialog.setOnItemClickListener((content, image, isShare) -> {
                mIsFirstComment = true;
                mContent = content;
                mImages = image;
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    Comment comment = new Comment("0", "", dynamicId, content, detailBean.dynamicUser.id, image);
                    mPresenter.getAddComment(SPUtil.getToken(), comment);
                    if (isShare) {
                        sendDynamic(content, image);
                    }
                }
            });
        }
    }

    /**
     * 动态点赞
     */
    private void putZanData() {
        // The request carries the state from before the click toggles it: already liked sends 0,
        // not liked sends 1. The click handler has already checked mCanHttpLoad, so this call
        // claims the flag.
        if (detailBean.dynamicUser != null) {
            AddPraise addPraise = new AddPraise();
            addPraise.targetId = detailBean.id;
            addPraise.praisedUserId = detailBean.dynamicUser.id;
            addPraise.type = 0;
            if (mCanHttpLoad) {
                mCanHttpLoad = false;
                if (detailBean.isPraisedByCurrentUser) {//已经点过赞，取消点赞
                    mPresenter.getAddPraise(SPUtil.getToken(), 0, addPraise);
                } else {//未点过赞，点赞
                    mPresenter.getAddPraise(SPUtil.getToken(), 1, addPraise);
                }
            }
        }
    }

    private void forwardDynamic() {
        // Fills ForwardDynamicAct's extras. For an original, the dynamic itself is the origin, and
        // nothing starts when it has no author. For a forward, the root original stays the origin
        // and this dynamic is passed as the last hop. Both branches read pathsList.get(0) whenever
        // paths exist, which relies on getTopData having parsed them.
        mIntent = new Intent(mContext, ForwardDynamicAct.class);
        mIntent.putExtra("dynamicType", 1);
        if (detailBean.originDynamic == null) {
            //原创动态
            if (detailBean.dynamicUser != null) {
                mIntent.putExtra("originDynamicId", detailBean.id);
                mIntent.putExtra("originNickname", detailBean.dynamicUser.nickname);
                mIntent.putExtra("originId", detailBean.dynamicUser.id);
                if (!detailBean.dynamicUser.portrait.isEmpty()) {
                    mIntent.putExtra("originHead", detailBean.dynamicUser.portrait);
                }
                if (!TextUtils.isEmpty(detailBean.paths)) {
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
        } else {
            mIntent.putExtra("originDynamicId", detailBean.originDynamic.originDynamicId);
            mIntent.putExtra("originNickname", detailBean.originDynamic.originUserNickname);
            mIntent.putExtra("originId", detailBean.originDynamic.originUserId);
            if (!TextUtils.isEmpty(detailBean.originDynamic.originUserPortrait)) {
                mIntent.putExtra("originHead", detailBean.originDynamic.originUserPortrait);
            }
            if (!TextUtils.isEmpty(detailBean.originDynamic.originDynamicPaths)) {
                mIntent.putExtra("originHeadImg", detailBean.pathsList.get(0).getImgPath());
                mIntent.putExtra("originPaths", detailBean.originDynamic.originDynamicPaths);
            }
            mIntent.putExtra("originContent", detailBean.originDynamic.originDynamicContent);
            if (!TextUtils.isEmpty(detailBean.originDynamic.cycleId)) {
                mIntent.putExtra("cycleId", detailBean.originDynamic.cycleId);
            }
            if (!TextUtils.isEmpty(detailBean.originDynamic.cycleName)) {
                mIntent.putExtra("cycleName", detailBean.originDynamic.cycleName);
            }
            if (!TextUtils.isEmpty(detailBean.originDynamic.cyclePortrait)) {
                mIntent.putExtra("cycleHead", detailBean.originDynamic.cyclePortrait);
            }
            mIntent.putExtra("lastDynamicId", detailBean.id);
            mIntent.putExtra("lastId", detailBean.dynamicUser.id);
            mIntent.putExtra("lastNickname", detailBean.dynamicUser.nickname);
            mIntent.putExtra("lastContent", detailBean.content);
            mIntent.putExtra("lastPaths", detailBean.paths);
            startActivityForResult(mIntent, REQUEST_NEXT);
        }
    }

    /**
     * 对赞状态设置
     *
     * @param praised 更新为这个状态
     */
    private void setCommentPraised(final boolean praised) {
        // Changes the row only when the state really differs, so a repeated call cannot count
        // twice; for example, 4 not liked becomes 5 liked, and 5 liked becomes 4 not liked.
        if (((CommentList.DataBean.Comment) mList.get(mPosition).getData()).isInPraiseByCurrentUser() != praised) {
            ((CommentList.DataBean.Comment) mList.get(mPosition).getData()).setInPraiseByCurrentUser(praised);
            ((CommentList.DataBean.Comment) mList.get(mPosition).getData()).setPraiseNum(((CommentList.DataBean.Comment) mList.get(mPosition).getData()).getPraiseNum() + (praised ? 1 : -1));
            // 更新点赞UI
            mAdapter.notifyItemChanged(mPosition);
        }
    }

    public void httpLoad(int pageNum) {
        // Does nothing while a request is pending. Page 1 resets the shared request to top-level
        // type 0 and reloads the details, whose answer then requests the comments. Later pages ask
        // for comments directly with the current type, 10 per page.
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            if (mPresenter != null) {
                if (pageNum == 1) {
                    request.dynamicId = dynamicId;
                    request.type = 0;
                    request.parentId = "0";
                    mPresenter.getDynamicDetails(SPUtil.getToken(), dynamicId);
                } else {
                    mPresenter.getComment(SPUtil.getToken(), pageNum, 10, request);
                }
            }
        }
    }

    private void sendDynamic(String content, String imgData) {
        // Posts the comment text and images as a new forward of this dynamic. The origin always
        // describes the root dynamic. For an original, that is this dynamic and every last field
        // is empty; for a forward, it is the stored original, and the last fields describe this
        // dynamic.
        ReleaseRequest.OriginDynamic originDynamic = new ReleaseRequest.OriginDynamic();
        originDynamic.dynamicType = 1;
        if (detailBean.originDynamic == null) {
            originDynamic.originDynamicContent = detailBean.content;
            originDynamic.originDynamicPaths = detailBean.paths;
            //  动态可能不属于圈子
            if (detailBean.dynamicCycle != null) {
                originDynamic.cycleId = detailBean.dynamicCycle.id;
                originDynamic.cycleName = detailBean.dynamicCycle.name;
                originDynamic.cyclePortrait = detailBean.dynamicCycle.portraitImage;
            }
            originDynamic.originDynamicId = detailBean.id;
            if (detailBean.dynamicUser != null) {
                originDynamic.originUserId = detailBean.dynamicUser.id;
                originDynamic.originUserNickname = detailBean.dynamicUser.nickname;
                originDynamic.originUserPortrait = detailBean.dynamicUser.portrait;
            }
            originDynamic.lastDynamicId = "";
            originDynamic.lastDynamicContent = "";
            originDynamic.lastUserId = "";
            originDynamic.lastUserNickname = "";
            originDynamic.lastDynamicPaths = "";
        } else {
            originDynamic.originDynamicContent = detailBean.originDynamic.originDynamicContent;
            originDynamic.originDynamicPaths = detailBean.originDynamic.originDynamicPaths;
            originDynamic.cycleId = detailBean.originDynamic.cycleId;
            originDynamic.cycleName = detailBean.originDynamic.cycleName;
            originDynamic.cyclePortrait = detailBean.originDynamic.cyclePortrait;
            originDynamic.originDynamicId = detailBean.originDynamic.originDynamicId;
            originDynamic.originUserId = detailBean.originDynamic.originUserId;
            originDynamic.originUserNickname = detailBean.originDynamic.originUserNickname;
            originDynamic.originUserPortrait = detailBean.originDynamic.originUserPortrait;
            originDynamic.lastDynamicId = detailBean.id;
            originDynamic.lastDynamicContent = detailBean.content;
            if (detailBean.dynamicUser != null) {
                originDynamic.lastUserId = detailBean.dynamicUser.id;
                originDynamic.lastUserNickname = detailBean.dynamicUser.nickname;
            }
            originDynamic.lastDynamicPaths = detailBean.paths;
        }
        ReleaseRequest request = new ReleaseRequest();
        request.community = "0";
        request.address = "";
        // The origin is sent as a JSON string made by Gson, and the forward has an empty address
        // and cycle id of its own.
        request.origin = new Gson().toJson(originDynamic);
        request.content = content;
        request.paths = imgData;
        request.cycleId = "";
        request.from = 0;
        mLoadDialog.showLoading();
        mPresenter.releaseDynamic(SPUtil.getToken(), request);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player layout is recomputed on a configuration change, on resume and on focus
        // change, so it matches the current orientation after any of them.
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();

        if (video_view != null) {
            // Auto play, turned off in onPause and onStop, is switched back on before the player
            // resumes.
            video_view.setAutoPlay(true);
            video_view.onResume();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * 根据屏幕方向调整播放器布局和全屏状态
     */
    private void updatePlayerViewMode() {
        if (video_view != null) {
            // Portrait gives the player a 16:9 box at full width and shows the title bar; for
            // example, a width of 1080 gives (int)(1080 * 9.0 / 16) = 607 px of height. Landscape
            // lets the player fill the screen and hides the title bar, and it also sets the
            // fullscreen flags unless isStrangePhone returns true.
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                // 清除全屏显示的flag
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // 设置View的状态
                this.video_view.setSystemUiVisibility(View.VISIBLE);

                // The cast requires the player's parent to be a LinearLayout; the params are
                // changed in place.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) video_view.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                ((View) iv_back_video.getParent()).setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                //设置全屏
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 设置View的状态
                    this.video_view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) video_view.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                ((View) iv_back_video.getParent()).setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onStop both turn auto play off and stop the player, so it stays still while
        // the screen is hidden until onResume starts it again.
        if (video_view != null) {
            video_view.setAutoPlay(false);
            video_view.onStop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (video_view != null) {
            video_view.setAutoPlay(false);
            video_view.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // video_view is null from here on, which the null checks in the other lifecycle methods
        // rely on.
        if (video_view != null) {
            video_view.onDestroy();
            video_view = null;
        }
    }

    @Override
    public void onBackPressedSupport() {
        //判断全屏还是竖屏
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            video_view.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            finish();
        }
    }

    private class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<DynamicVideoDetailActivity> weakReference;

        public MyPrepareListener(DynamicVideoDetailActivity activity) {
            this.weakReference = new WeakReference<DynamicVideoDetailActivity>(activity);
        }

        @Override
        public void onPrepared() {
        }
    }


    private class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<DynamicVideoDetailActivity> weakReference;

        public MyNetConnectedListener(DynamicVideoDetailActivity activity) {
            this.weakReference = new WeakReference<DynamicVideoDetailActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {

        }

        @Override
        public void onNetUnConnected() {

        }

    }

    private class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private WeakReference<DynamicVideoDetailActivity> weakReference;

        public MyOrientationChangeListener(DynamicVideoDetailActivity activity) {
            this.weakReference = new WeakReference<DynamicVideoDetailActivity>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            // Hides the title bar while the player is in Full mode and shows it otherwise,
            // matching what updatePlayerViewMode does for each orientation.
            DynamicVideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                if (video_view.getScreenMode() == AliyunScreenMode.Full) {
                    ((View) iv_back_video.getParent()).setVisibility(View.INVISIBLE);
                } else {
                    ((View) iv_back_video.getParent()).setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 第一帧显示监听器
     */
    private class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<DynamicVideoDetailActivity> activityWeakReference;

        public MyFrameInfoListener(DynamicVideoDetailActivity activity) {
        }

        @Override
        public void onRenderingStart() {
        }
    }

    private class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<DynamicVideoDetailActivity> activityWeakReference;

        public MyCompletionListener(DynamicVideoDetailActivity activity) {
            this.activityWeakReference = new WeakReference<DynamicVideoDetailActivity>(activity);
        }

        @Override
        public void onCompletion() {
            // At completion the player view gets rePlay and then pause, one right after the other.
            video_view.rePlay();
            video_view.pause();
        }
    }

    private class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<DynamicVideoDetailActivity> weakReference;

        MyShowMoreClickLisener(DynamicVideoDetailActivity activity) {
            this.weakReference = new WeakReference<DynamicVideoDetailActivity>(activity);
        }

        @Override
        public void showMore() {
            // The player's more button opens the same share dialog as the share text in row 0,
            // with an empty flag.
            shareDynamicVideo("");
        }
    }

}
