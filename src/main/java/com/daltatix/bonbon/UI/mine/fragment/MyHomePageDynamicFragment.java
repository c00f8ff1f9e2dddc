/*
 * Shows a paged list of one user's dynamics in a home-page tab and handles taps on its rows:
 * praise, share, open the detail or video page, open a user or circle page, report, collect and
 * delete. initView starts loading through httpLoad only in friend mode, and the presenter answers
 * through the show methods below or through showError. Each presenter request first checks and
 * clears the busy flag mCanHttpLoad, and each answer or error sets it back, so at most one of
 * these requests is in flight. A row action stores the row index in mPosition, and the praise,
 * collection and delete answers and onActivityResult later update the row at that index.
 */
package com.daltatix.bonbon.UI.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.UserDynamicRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.center.activity.ForwardDynamicAct;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePageDynamicContract;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePageDynamicPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers this constructor with arguments. The four values are kept in the
 * arguments Bundle and read back in onCreate, so a page the system recreates gets them again.
 */
@SuppressLint("ValidFragment")
public class MyHomePageDynamicFragment extends BaseFragment<MyHomePageDynamicPresenter> implements MyHomePageDynamicContract.View {
    /**
     * Request code for the detail screens started with startActivityForResult; onActivityResult
     * only handles results that carry this code.
     */
    private static final int REQUEST_NEXT = 119;

    public MyHomePageDynamicFragment() {
    }

    public MyHomePageDynamicFragment(boolean mIsFriend, String mFriendId, int community, String flag) {
        Bundle args = new Bundle();
        args.putBoolean("isFriend", mIsFriend);
        args.putString("friendId", mFriendId);
        args.putInt("community", community);
        args.putString("flag", flag);
        setArguments(args);
    }

    /**
     * Reads the four values stored by the argument constructor, so it needs an arguments Bundle to
     * be set before the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFriend = getArguments().getBoolean("isFriend");
        mFriendId = getArguments().getString("friendId");
        community = getArguments().getInt("community");
        mFlag = getArguments().getString("flag");
    }

    /**
     * True means the page loads and lists dynamics; false means it shows noFriendLayout and never
     * requests data.
     */
    private boolean mIsFriend;
    private String mFriendId;

    @BindView(R.id.recycle_word)
    RecyclerView mRecycleView;

    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rows shared with WordAdapter; each item's data is cast to DynamicBean.Dynamic wherever a row
     * is read.
     */
    private List<MultipleItem> mList = new ArrayList<>();
    private WordAdapter mAdapter;
    /**
     * Index of the row last acted on. It is set before each request or detail screen so that the
     * matching answer changes the same row, which holds only if the list is not reloaded in
     * between.
     */
    private int mPosition;
    /**
     * Next page to request: httpLoad sets it to the page asked for and showUserDynamic raises it
     * by one after a non-empty page.
     */
    private int mPageNum = 1;

    /**
     * Busy flag shared by every request in this fragment; a tap that arrives while it is false is
     * ignored.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Set false once a page comes back empty, which makes the load-more listener finish at once
     * without a request.
     */
    private boolean mHasNextPage = true;

    private DialogDynamicMore dialogDynamicMore;
    private Intent mIntent;

    /**
     * Runs dependency injection for this fragment; mPresenter, used by every request below, is
     * needed from here on.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * The delete dialog and adapter are built before anything else because the row click handlers
     * and showDialog use them.
     */
    @Override
    protected void initView() {
        mDeleteDynamicDialog = new DialogCommon(mContext,"确定删除此条动态？");
        initAdapter();

        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
        // The empty-list tip depends on whether the shown id is the signed-in user's own id, so a
        // user viewing their own page gets the first tip.
        if (mIsFriend) {
            if (TextUtils.equals(mFriendId, SPUtil.getUserId())) {
                mTvNoContentTips.setText("没有动态哦～\n快来发布你的第一条动态吧");
            } else {
                mTvNoContentTips.setText("快来邀请对方发动态吧");
            }
            noFriendLayout.setVisibility(View.GONE);

            // Load-more asks for mPageNum, which already points at the page after the last one
            // received.
            mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                if (mHasNextPage && mCanHttpLoad) {
                    httpLoad(mPageNum);
                } else {
                    refreshLayout.finishLoadMore();
                }
            });
            // First load starts at page 1, which clears the list when it arrives.
            httpLoad(1);
        } else {
            mTvNoContentTips.setText("没有动态哦～\n快来发布你的第一条动态吧");
            noFriendLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Non-empty value enables opening the author's page when the avatar is tapped.
     */
    private String mFlag;
    /**
     * Copied into every list request.
     */
    private int community;

    /**
     * Does nothing while another request is running. Example: after page 1 returns ten rows
     * mPageNum is 2, so load-more calls httpLoad(2) and asks for the next ten.
     */
    public void httpLoad(int page) {
        if (mCanHttpLoad) {
            mLoadDialog.showLoading();
            mPageNum = page;
            mCanHttpLoad = false;
            UserDynamicRequest mUserDynamicRequest = new UserDynamicRequest();
            mUserDynamicRequest.community = community;
            // An empty userId is sent when the shown user is the signed-in user; otherwise the
            // friend id is sent.
            if (mFriendId.equals(SPUtil.getUserId())) {
                mUserDynamicRequest.userId = "";
            } else {
                mUserDynamicRequest.userId = mFriendId;
            }
            // Page size is fixed at 10 rows.
            mPresenter.getUserDynamic(SPUtil.getToken(), page, 10, mUserDynamicRequest);

        }
    }

    /**
     * The flag and load-more spinner are reset before any check, so a null or failed answer still
     * lets the next request run.
     */
    @Override
    public void showUserDynamic(BaseModel<DynamicBean> mDynamic) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishLoadMore();
        if (mDynamic != null) {
            if (mDynamic.code == 200) {
                // Page 1 replaces the whole list, even when the new page turns out empty.
                if (mPageNum == 1) {
                    mList.clear();
                }
                // Example: page 1 with three rows hides the empty view, appends the converted rows
                // and sets mPageNum to 2; an empty page 2 only sets mHasNextPage false and keeps
                // the rows already shown.
                if (mDynamic.data != null && !mDynamic.data.list.isEmpty()) {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(StringUtils.getWordData(mDynamic.data.list));
                    mPageNum++;
                } else {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        //当前没有任何动态数据.
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(mDynamic.msg, "toast_failed");
            }
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Wires row child clicks and the adapter callback; both record mPosition before acting so
     * later answers find the same row.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new WordAdapter(true, mList);
        mRecycleView.setAdapter(mAdapter);

        // The row is read from mList by the clicked position, so the list and adapter must stay in
        // step.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            DynamicBean.Dynamic mDynamic = (DynamicBean.Dynamic) mList.get(position).getData();
            switch (view.getId()) {
                case R.id.llImageGive:
                    if (mDynamic.dynamicUser != null) {
                        AddPraise mAddPraise = new AddPraise();
                        mAddPraise.targetId = mDynamic.id;
                        mAddPraise.praisedUserId = mDynamic.dynamicUser.id;
                        mAddPraise.type = 0;
                        // The row is flipped before the request is sent. The second argument is 0
                        // when the dynamic is already praised and 1 when it is not. On a non-200
                        // code showAddPraise shows a toast and sets the row back.
                        if (mCanHttpLoad) {
                            mCanHttpLoad = false;
                            if (mDynamic.isPraisedByCurrentUser) {
                                //已经点赞
                                setPraised(false);
                                mPresenter.getAddPraise(SPUtil.getToken(), 0, mAddPraise);
                            } else {
                                //未点赞
                                setPraised(true);
                                mPresenter.getAddPraise(SPUtil.getToken(), 1, mAddPraise);
                            }
                        }
                    }
                    break;
                // A video dynamic (dynamicType 1) opens the video page with the first path as its
                // cover; any other type opens DetailActivity for a result.
                case R.id.llWordFragmentRv:
                    if (mDynamic.dynamicType == 1){
                        DynamicVideoDetailActivity.openActivityForResult(mContext,mDynamic.id,mDynamic.pathsList.get(0).getImgPath(),mDynamic.pathsList.get(0).getOssCompressRule());

                    } else {
                        //跳转到动态详情界面.
                        mIntent = new Intent(mContext, DetailActivity.class);
                        mIntent.putExtra("id", mDynamic.id);
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }

                    break;
                // The author page opens only when mFlag is non-empty; the author id is passed
                // under the key "flag".
                case R.id.image_use:
                    if (!TextUtils.isEmpty(mFlag)) {
                        mIntent = new Intent(mContext, UserIndexAct.class);
                        if (mDynamic.dynamicUser != null)
                            mIntent.putExtra("flag", mDynamic.dynamicUser.id);
                        mContext.startActivity(mIntent);
                    }
                    break;
                // A dynamic with no originDynamic is shared as the original itself and needs
                // dynamicUser; a forwarded one passes the original's fields plus the forwarder's.
                case R.id.llImageShare:
                    mIntent = new Intent(mContext, ForwardDynamicAct.class);
                    mIntent.putExtra("dynamicType", mDynamic.dynamicType);
                    // When dynamicUser is null on an original dynamic, nothing is started.
                    if (mDynamic.originDynamic == null) {
                        if (mDynamic.dynamicUser != null) {
                            //原始动态
                            mIntent.putExtra("originDynamicId", mDynamic.id);
                            mIntent.putExtra("originNickname", mDynamic.dynamicUser.nickname);
                            mIntent.putExtra("originId", mDynamic.dynamicUser.id);

                            if (mDynamic.dynamicUser != null && !mDynamic.dynamicUser.portrait.isEmpty()) {
                                mIntent.putExtra("originHead", mDynamic.dynamicUser.portrait);
                            }
                            // The first path is sent as the preview image only when the paths
                            // string is non-empty.
                            if (!TextUtils.isEmpty(mDynamic.paths)) {
                                mIntent.putExtra("originHeadImg", mDynamic.pathsList.get(0).getImgPath());
                                mIntent.putExtra("originPaths", mDynamic.paths);
                            }

                            mIntent.putExtra("originContent", mDynamic.content);
                            if (mDynamic.dynamicCycle != null) {
                                mIntent.putExtra("cycleId", mDynamic.dynamicCycle.id);
                                mIntent.putExtra("cycleName", mDynamic.dynamicCycle.name);
                                mIntent.putExtra("cycleHead", mDynamic.dynamicCycle.portraitImage);
                            }
                            startActivity(mIntent);
                        }
                    } else {
                        //转发的动态
                        mIntent.putExtra("originDynamicId", mDynamic.originDynamic.originDynamicId);
                        mIntent.putExtra("originNickname", mDynamic.originDynamic.originUserNickname);
                        mIntent.putExtra("originId", mDynamic.originDynamic.originUserId);
                        if (!TextUtils.isEmpty(mDynamic.originDynamic.originUserPortrait)) {
                            mIntent.putExtra("originHead", mDynamic.originDynamic.originUserPortrait);
                        }
                        if (!TextUtils.isEmpty(mDynamic.originDynamic.originDynamicPaths)) {
                            mIntent.putExtra("originHeadImg", mDynamic.pathsList.get(0).getImgPath());
                            mIntent.putExtra("originPaths", mDynamic.originDynamic.originDynamicPaths);
                        }
                        mIntent.putExtra("originContent", mDynamic.originDynamic.originDynamicContent);
                        if (!TextUtils.isEmpty(mDynamic.originDynamic.cycleId)) {
                            mIntent.putExtra("cycleId", mDynamic.originDynamic.cycleId);
                        }
                        if (!TextUtils.isEmpty(mDynamic.originDynamic.cycleName)) {
                            mIntent.putExtra("cycleName", mDynamic.originDynamic.cycleName);
                        }
                        if (!TextUtils.isEmpty(mDynamic.originDynamic.cyclePortrait)) {
                            mIntent.putExtra("cycleHead", mDynamic.originDynamic.cyclePortrait);
                        }
                        // The "last" extras describe the forwarding dynamic itself, so the share
                        // screen has both levels.
                        mIntent.putExtra("lastDynamicId", mDynamic.id);
                        mIntent.putExtra("lastId", mDynamic.dynamicUser.id);
                        mIntent.putExtra("lastNickname", mDynamic.dynamicUser.nickname);
                        mIntent.putExtra("lastContent", mDynamic.content);
                        mIntent.putExtra("lastPaths", mDynamic.paths);
                        startActivity(mIntent);
                    }
                    break;
                // Tap on the quoted original inside a forwarded row; does nothing for a row with
                // no originDynamic.
                case R.id.rlDetailActivityRvZhuan:
                    //转发动态的点击事件
                    if (mDynamic.originDynamic != null) {
                        // Video is chosen if either the row or its original has dynamicType 1. The
                        // id opened is the row's own id when the row is a video, else the
                        // original's id.
                        if (mDynamic.dynamicType == 1 || (mDynamic.originDynamic != null && mDynamic.originDynamic.dynamicType == 1)) {
                            String mID = "";
                            if (mDynamic.dynamicType == 1) {
                                mID = mDynamic.id;
                            } else if (mDynamic.originDynamic.dynamicType == 1) {
                                mID = mDynamic.originDynamic.originDynamicId;
                            }
                            DynamicVideoDetailActivity.openActivityForResult(mContext,mID,mDynamic.pathsList.get(0).getImgPath(),mDynamic.pathsList.get(0).getOssCompressRule());
                        } else {
                            if (mDynamic.pathsList != null && !mDynamic.pathsList.isEmpty()) {
                                // The extension is taken from the last dot of the first path.
                                // Example: "a/b.png" gives ".png" and opens DetailActivity;
                                // "a/b.mp4" opens the video page. A path with no dot gives an
                                // empty string, which matches neither list, so nothing opens.
                                String mFileType = mDynamic.pathsList.get(0).getImgPath().lastIndexOf(".") < 0 ? "" : mDynamic.pathsList.get(0).getImgPath().substring(mDynamic.pathsList.get(0).getImgPath().lastIndexOf("."));
                                //判断图片视频还是文本
                                if (mFileType.equals(".jpeg") || mFileType.equals(".png") || mFileType.equals(".jpg") || mFileType.equals(".webp") || mFileType.equals(".gif") || mFileType.equals(".tif") || mFileType.equals(".bmp")) {
                                    //图片
                                    mIntent = new Intent(mContext, DetailActivity.class);
                                    mIntent.putExtra("id", mDynamic.originDynamic.originDynamicId);
                                    mIntent.putExtra("userId", mDynamic.dynamicUser.id);
                                    startActivityForResult(mIntent, REQUEST_NEXT);
                                } else if (mFileType.equals(".mp4") || mFileType.equals(".mpeg") || mFileType.equals(".avi") || mFileType.equals(".3gp") || mFileType.equals(".rmvb") || mFileType.equals(".mov") || mFileType.equals(".flv") || mFileType.equals(".asf")) {
                                    //视频
                                    DynamicVideoDetailActivity.openActivityForResult(mContext, mDynamic.originDynamic.originDynamicId, mDynamic.pathsList.get(0).getImgPath(), mDynamic.pathsList.get(0).getOssCompressRule());
                                }

                            } else {
                                // A dynamic with no paths always opens the text detail page for
                                // the original.
                                mIntent = new Intent(mContext, DetailActivity.class);
                                mIntent.putExtra("id", mDynamic.originDynamic.originDynamicId);
                                mIntent.putExtra("userId", mDynamic.dynamicUser.id);
                                startActivityForResult(mIntent, REQUEST_NEXT);
                            }
                        }
                    }
                    break;
                case R.id.circle_layout: {
                    Intent intent = new Intent();
                    intent.putExtra("flag", mDynamic.dynamicCycle.id);
                    intent.setClass(mContext, CirclesDetailAct.class);
                    startActivity(intent);
                    break;
                }
                case R.id.author_circle_layout: {
                    Intent intent = new Intent();
                    intent.putExtra("flag", mDynamic.originDynamic.cycleId);
                    intent.setClass(mContext, CirclesDetailAct.class);
                    startActivity(intent);
                    break;
                }
                // Builds the share texts for the more-actions dialog; setFlag gets different first
                // and fourth arguments for the user's own dynamic than for someone else's.
                case R.id.image_dialog:
                    dialogDynamicMore = new DialogDynamicMore(mContext);
                    boolean isCollectedByCurrentUser = mDynamic.isCollectedByCurrentUser;
                    if (mDynamic.dynamicUser != null) {
                        if (SPUtil.getUserId().equals(mDynamic.dynamicUser.id)) {
                            dialogDynamicMore.setFlag(true, isCollectedByCurrentUser, "", false, true);
                        } else {
                            dialogDynamicMore.setFlag(false, isCollectedByCurrentUser, "", true, true);
                        }

                        String mHead = null;
                        String ossCompressRule = null;
                        // The first path supplies the share image and its compress rule; when
                        // there are no paths both stay null and the text fallbacks below say the
                        // dynamic was posted rather than shared.
                        if (mDynamic.pathsList != null && mDynamic.pathsList.size() > 0) {
                            mHead = mDynamic.pathsList.get(0).getImgPath();
                            ossCompressRule = mDynamic.pathsList.get(0).getOssCompressRule();

                        }

                        //显示转发动态的昵称
                        StringBuffer mNickNameForSina = new StringBuffer();
                        //转发内容
                        StringBuffer mContentForSina = new StringBuffer();
                        // For a forwarded row the content line is the forwarder's text plus a
                        // coloured marker when it has paths, and the nickname line is the coloured
                        // "@name：" of the original author followed by the original's text or a
                        // fallback.
                        if (mDynamic.originDynamic != null) {
                            if (!TextUtils.isEmpty(mDynamic.content)) {
                                mContentForSina.append(mDynamic.content);
                            } else {
                                mContentForSina.append("转发了动态");
                            }
                            if (!TextUtils.isEmpty(mDynamic.paths)) {
                                mContentForSina.append("<font color=\"#75A7E1\">[查看图片]</font>");
                            }

                            mNickNameForSina.append("<font color=\"#75A7E1\">");

                            mNickNameForSina.append("@");
                            // An empty original nickname is replaced by a fixed placeholder.
                            if (!TextUtils.isEmpty(mDynamic.originDynamic.originUserNickname)) {
                                mNickNameForSina.append(mDynamic.originDynamic.originUserNickname);
                            } else {
                                mNickNameForSina.append("已注销");
                            }

                            mNickNameForSina.append("：");
                            mNickNameForSina.append("</font>");

                            //转发的动态
                            if (!TextUtils.isEmpty(mDynamic.originDynamic.originDynamicContent)) {
                                mNickNameForSina.append(mDynamic.originDynamic.originDynamicContent);
                            } else {
                                if (mDynamic.dynamicType == 0) {
                                    mNickNameForSina.append(TextUtils.isEmpty(mHead) ? "发表了动态" : "分享了图片");
                                } else if (mDynamic.dynamicType == 1) {
                                    mNickNameForSina.append(TextUtils.isEmpty(mHead) ? "发表了动态" : "分享了视频");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(mDynamic.content)) {
                                mContentForSina.append(mDynamic.content);
                            } else {
                                if (mDynamic.dynamicType == 0) {
                                    mContentForSina.append(TextUtils.isEmpty(mHead) ? "发表了动态" : "分享了图片");
                                } else if (mDynamic.dynamicType == 1) {
                                    mContentForSina.append(TextUtils.isEmpty(mHead) ? "发表了动态" : "分享了视频");
                                }
                            }
                        }

                        // An empty circle title is sent when the dynamic has no circle or the
                        // circle has no name.
                        String mCircleTitle;
                        if (mDynamic.dynamicCycle != null
                                && !TextUtils.isEmpty(mDynamic.dynamicCycle.name)) {
                            mCircleTitle = mDynamic.dynamicCycle.name;
                        } else {
                            mCircleTitle = "";
                        }
                        // The dynamic's shared URL is used when present, else a fixed address.
                        String mUrl;
                        if (!TextUtils.isEmpty(mDynamic.getSharedUrl())) {
                            mUrl = mDynamic.getSharedUrl();
                        } else {
                            mUrl = "http://chat.example/";
                        }

                        // The HTML in the two text buffers is passed as plain strings; showDialog
                        // then reads the row at mPosition, which was set by this click.
                        dialogDynamicMore.shareDynamic(mDynamic.id, mDynamic.dynamicUser.id, mDynamic.dynamicUser.nickname, mContentForSina.toString(), mDynamic.dynamicUser.portraitSplicingUrl, mHead,ossCompressRule, mNickNameForSina.toString(), mCircleTitle, mUrl, mDynamic.dynamicType);
                        showDialog();
                    }
                    break;
            }
        });
        // Callback used when the adapter asks to open a row's detail from a bean rather than a
        // position.
        mAdapter.setCallBack(mDynamicBean -> {
            if (mDynamicBean != null) {
                for (int i = 0; i < mList.size(); i++) {
                    // Matches by reference, not by id; if no row holds this bean, mPosition keeps
                    // its previous value.
                    if (mList.get(i).getData() == mDynamicBean) {
                        mPosition = i;
                        break;
                    }
                }
                //跳转到详情界面.
                mIntent = new Intent(mContext, DetailActivity.class);
                mIntent.putExtra("id", mDynamicBean.id);
                mIntent.putExtra("userId", mDynamicBean.dynamicUser.id);
                startActivityForResult(mIntent, REQUEST_NEXT);
            }
        });
    }

    /**
     * Created once in initView and reused; each delete tap replaces its callback.
     */
    private DialogCommon mDeleteDynamicDialog;

    /**
     * Views inside the more-actions dialog, kept by collection() so the collection answers can
     * update their icon and text.
     */
    private ImageView iv_collection;
    private TextView tv_collection;

    /**
     * The row is read once when the dialog opens; every dialog callback below acts on that
     * captured row.
     */
    public void showDialog() {
        DynamicBean.Dynamic listBean = (DynamicBean.Dynamic) mList.get(mPosition).getData();
        dialogDynamicMore.show();
        dialogDynamicMore.setOnCallBack(new DialogDynamicMore.CallBack() {
            @Override
            public void savePhoto() {
            }

            @Override
            public void report(String idea) {
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    // The report uses the captured row's id with the text the user entered.
                    mPresenter.getJuBao(SPUtil.getToken(), new Jubao(listBean.id, idea, 0, 0));
                }
            }

            @Override
            public void collection(TextView tv, ImageView collection) {
                tv_collection = tv;
                iv_collection = collection;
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

            @Override
            public void edit() {
            }

            // Deletion runs only after the user confirms on the right button; the left button just
            // closes.
            @Override
            public void delete() {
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
        });
    }

    /**
     * On success the row at mPosition is marked collected and the dialog views show the collected
     * state.
     */
    @Override
    public void showAddCollectionDynamic(SmsCode mSmsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mSmsCode.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isCollectedByCurrentUser = true;
            iv_collection.setImageResource(R.mipmap.dialog_collection);
            tv_collection.setText("已收藏");
        } else {
            Toast.makeText(mContext, mSmsCode.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success the row at mPosition is marked not collected and the dialog views go back to the
     * add state.
     */
    @Override
    public void showDeleteCollectionDynamic(SmsCode mSmsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mSmsCode.getCode() == 200) {
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isCollectedByCurrentUser = false;
            iv_collection.setImageResource(R.mipmap.dialog_collection_no);
            tv_collection.setText("加入收藏");
        } else {
            ToastUitl.showToastImg(mSmsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeleteDynamic(SmsCode mSmsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mSmsCode.getCode() == 200) {
            // Removes the row at mPosition, which is the row whose menu started the delete.
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(mSmsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showAddPraise(BaseModel mBaseModel) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // Example: a row with praiseNum 5, not praised, was set to praised with 6 before the
        // request; a non-200 code reads praised=true and calls setPraised(false), giving 5 again.
        if (mBaseModel.code != 200) {
            ToastUitl.showToastImg(mBaseModel.msg, "toast_failed");
            setPraised(!((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser);
        }
    }

    /**
     * Shows a success or failure toast only; the list is not changed.
     */
    @Override
    public void showJuBao(SmsCode mSmsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mSmsCode.getCode() == 200) {
            ToastUitl.showToastImg("举报成功", "toast_success");
        } else {
            ToastUitl.showToastImg(mSmsCode.getMsg(), "toast_failed");
        }
    }

    /**
     * Clears the busy flag and the load-more spinner so the user can retry.
     */
    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishLoadMore();
        // A message containing this cache-only 504 text shows the no-network image and an
        // underlined tip; tapping the tip reloads page 1.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String mNoInternetClickText = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(mNoInternetClickText));
            //没有网络图片.
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else {
            // A timeout only shows a toast; other errors show nothing.
            if (errorMsg != null && errorMsg.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            }
        }
    }

    /**
     * Changes the count only when the state really changes, so calling it twice with the same
     * value does nothing. Example: praiseNum 5 and setPraised(true) gives 6; setPraised(false) on
     * that row gives 5.
     */
    private void setPraised(boolean mIsPraise) {
        DynamicBean.Dynamic mDynamic = (DynamicBean.Dynamic) mList.get(mPosition).getData();
        if (mDynamic.isPraisedByCurrentUser != mIsPraise) {
            mDynamic.isPraisedByCurrentUser = mIsPraise;
            int mNum = mDynamic.praiseNum;
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum = mIsPraise ? mNum + 1 : mNum - 1;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the empty or no-network tip restarts loading from page 1, subject to the busy flag.
     */
    @OnClick({R.id.tvNoContentTips})
    public void onClick(View view) {
        if (view.getId() == R.id.tvNoContentTips) {
            //重新加载网络数据.
            httpLoad(1);
        }
    }

    /**
     * Label this fragment reports to BaseFragment.
     */
    @Override
    protected String getFragmentName() {
        return "我的主页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_page_dynamic;
    }

    /**
     * Shown instead of the list when the page is not in friend mode.
     */
    @BindView(R.id.no_friend_layout)
    LinearLayout noFriendLayout;

    /**
     * Only OK results for REQUEST_NEXT are handled, and only when the detail screen sets
     * "detailReturn".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEXT:
                    // Copies the praise state and count from the detail screen into the row at
                    // mPosition; a missing count extra keeps the current count.
                    if (data.getBooleanExtra("detailReturn", false)) {
                        ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser = data.getBooleanExtra("isPraise", false);
                        ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum = data.getIntExtra("praiseNum", ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
