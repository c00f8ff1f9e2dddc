/*
 * Shows one topic: a collapsing header with the topic's name, counts and cover image, and below it
 * a paged list of posts tagged with that topic. Loading runs through the presenter in a fixed
 * order. getConversion fills the header in showConversion, which then requests page 1 whether or
 * not the header call succeeded, and each page arrives in showConversionDynamic. Pull-down refresh
 * and a successful cover change repeat that chain. Each row action records the row index in
 * mPosition before its request, and the response callbacks and onActivityResult later read and
 * change that row, so the list must keep its order in between. The topic creator can replace the
 * cover through pick, crop, size check, upload and update steps that all pass through
 * onActivityResult.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.ConversionBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.center.presenter.Contract.TopicContract;
import com.daltatix.bonbon.UI.center.presenter.TopicPresenter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.PopupWindowUtil;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.View.dialog.WordMenuPopWindow;
import com.daltatix.bonbon.View.flexible.FlexibleLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class TopicActivity extends BaseActivity<TopicPresenter> implements TopicContract.View{
    @BindView(R.id.ablTopicActivity)
    AppBarLayout mAblTopicActivity;
    @BindView(R.id.rlTopicActivityTop)
    RelativeLayout mRlTopicActivityTop;
    @BindView(R.id.tvTopicActivityNameTop)
    TextView mTvTopicActivityNameTop;
    @BindView(R.id.ivTopicActivityMenuTop)
    ImageView mIvTopicActivityMenuTop;
    @BindView(R.id.ivTopicActivityBackTop)
    ImageView mIvTopicActivityBackTop;
    @BindView(R.id.srlTopicActivity)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvTopicActivity)
    RecyclerView mRecyclerView;
    @BindView(R.id.flTopicActivity)
    FlexibleLayout mFlTopicActivity;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.ivTopicActivityBg)
    ImageView mIvTopicActivityBg;
    @BindView(R.id.ivTopicActivityBack)
    ImageView mIvTopicActivityBack;
    @BindView(R.id.ivTopicActivityMenu)
    ImageView mIvTopicActivityMenu;
    @BindView(R.id.ivTopicActivityCreate)
    RoundCornerImageView mIvTopicActivityCreate;
    @BindView(R.id.tvTopicActivityName)
    TextView mTvTopicActivityName;
    @BindView(R.id.tvTopicActivityBrowseNum)
    TextView mTvTopicActivityBrowseNum;

    /**
     * Bottom menu opened from either menu icon; its top item starts the cover change.
     */
    private MinePopWindow mUpdateBgImagePop;
    private WordAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * This is the list handed to WordAdapter, so rows change by editing mList and calling
     * notifyDataSetChanged.
     */
    private List<MultipleItem> mList = new ArrayList<>();
    /**
     * Report menu shown next to the more icon of a post by another user; showPopupWindow sets its
     * callbacks each time it opens.
     */
    private WordMenuPopWindow mWordMenuPop;
    /**
     * Deleting takes two steps, this bottom menu and then the confirm dialog, before the delete
     * request goes out.
     */
    private MinePopWindow mDeleteDynamicPop;
    DialogCommon mDeleteDynamicDialog;
    /**
     * Follow state asked for by the last follow request; showConern writes it into the row once
     * the server confirms.
     */
    private boolean isConcern;
    private Intent mIntent;
    /**
     * Set from header data in setTopDate and sent as the topic id when the cover is updated, so it
     * stays null until the header has loaded once.
     */
    private String mTopicId;
    /**
     * Creator's user id. While it is null the menu icons stay hidden, and when it equals the
     * signed-in user the cover menu is shown.
     */
    private String mTopicUserId;
    /**
     * Read once from the launching intent; every header and page request looks the topic up by
     * this name.
     */
    private String mTopicName;
    /**
     * How far the header has collapsed, from 0 when fully open to 1 when the offset equals the
     * cover height; pull-down refresh is only allowed at 0 or below.
     */
    private float mPercent = 0;
    /**
     * Index in mList of the row that the last row action or detail screen refers to.
     */
    private int mPosition;
    /**
     * Next page to request; httpLoad sets it and each non-empty page advances it by one.
     */
    private int mPageNum = 1;
    private boolean mCanHttpLoad = true;
    /**
     * Cleared when a page comes back empty, which stops load-more; set again by any non-empty
     * page.
     */
    private boolean mHasNextPage = true;

    /**
     * Request codes that tell results apart in onActivityResult; the crop step uses UCrop's own
     * code instead.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_NEXT = 119;

    @Override
    protected int getLayout() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true);
        mTopicName = getIntent().getStringExtra("topicName");
        mTvTopicActivityName.setText(mTopicName);
        mTvTopicActivityNameTop.setText(mTopicName);

        // The popups and the dialog are built once here and reused; their click listeners are set
        // each time they are shown.
        mUpdateBgImagePop = new MinePopWindow(mContext,"更换封面","","取消",false);
        mDeleteDynamicPop = new MinePopWindow(mContext,"删除动态","","取消",false);
        mDeleteDynamicDialog = new DialogCommon(mContext,"确定要删除这条动态吗？");
        mWordMenuPop = new WordMenuPopWindow(mContext);

        // The adapter must exist before any response arrives, because showConversionDynamic
        // notifies it.
        initAdapter();

        //下拉刷新
        mFlTopicActivity.setHeader(mIvTopicActivityBg)
                .setReadyListener(() -> mPercent <= 0)
                .setRefreshable(true)
                .setDefaultRefreshView(() -> mPresenter.getConversion(SPUtil.getToken(), mTopicName));

        //滑动获取头部滑动百分比
        mAblTopicActivity.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) ( appBarLayout,  verticalOffset) -> {
            // Example: with a 600 px cover and verticalOffset -150, mPercent is 150 / 600 = 0.25,
            // so the top bar is a quarter opaque. The float multiply avoids integer division,
            // which would give 0.
            mPercent = (Math.abs(verticalOffset * 1.0f) / mIvTopicActivityBg.getHeight());
            mRlTopicActivityTop.setAlpha(mPercent);
            mIvTopicActivityBackTop.setAlpha(mPercent);
            mTvTopicActivityNameTop.setAlpha(mPercent);
            mIvTopicActivityMenuTop.setAlpha(mPercent);
            // When the header is fully expanded, the back and menu icons on the cover are used and
            // the top bar is hidden; once it has collapsed at all, the top bar's icons take over.
            if (mPercent == 0) {
                ((View) mIvTopicActivityBack.getParent()).setVisibility(View.VISIBLE);
                // The null check covers scrolling before setTopDate has stored the creator; menu
                // icons appear only for the creator.
                if (mTopicUserId != null && mTopicUserId.equals(SPUtil.getUserId())){
                    ((View) mIvTopicActivityMenu.getParent()).setVisibility(View.VISIBLE);
                }
                ((View) mIvTopicActivityMenuTop.getParent()).setVisibility(View.GONE);
                mRlTopicActivityTop.setVisibility(View.GONE);
            } else {
                ((View) mIvTopicActivityBack.getParent()).setVisibility(View.GONE);
                ((View) mIvTopicActivityMenu.getParent()).setVisibility(View.GONE);
                if (mTopicUserId != null && mTopicUserId.equals(SPUtil.getUserId())){
                    ((View) mIvTopicActivityMenuTop.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) mIvTopicActivityMenuTop.getParent()).setVisibility(View.GONE);
                }
                mRlTopicActivityTop.setVisibility(View.VISIBLE);
            }
        });

        //加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // When the last page came back empty, the footer is closed at once instead of sending
            // another request.
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshlayout.finishLoadMore();
            }
        });

        // The first load chains header, then page 1; a later response dismisses the loading
        // dialog.
        mLoadDialog.showLoading();
        mPresenter.getConversion(SPUtil.getToken(),mTopicName);
    }

    @OnClick({R.id.ivTopicActivityBack, R.id.tvNoContentTips, R.id.ivTopicActivityMenu, R.id.ivTopicActivityBackTop, R.id.ivTopicActivityMenuTop, R.id.ivTopicActivityCreate})
    public void onClick(View view) {
        // Both back icons close the screen and both menu icons open the cover menu, so the top bar
        // mirrors the icons on the cover.
        switch (view.getId()) {
            case R.id.ivTopicActivityBack:
            case R.id.ivTopicActivityBackTop:
                finish();
                break;
            case R.id.ivTopicActivityMenu:
            case R.id.ivTopicActivityMenuTop:
                mUpdateBgImagePop.showAtLocation(mFlTopicActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mUpdateBgImagePop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                    @Override
                    public void setOnTopItemClick(View view) {
                        selectImage();
                    }
                    @Override
                    public void setOnCenterItemClick(View view) {

                    }
                    @Override
                    public void setOnBottomItemClick(View view) {

                    }
                });
                break;
            // Tapping the tip text reloads page 1 only, not the header.
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showConversion(ConversionBean conversionBean) {
        // Header data is applied only on code 200; on any other code the spinner and pull refresh
        // are stopped and the server message is shown.
        if (conversionBean.getCode() == 200){
            if (conversionBean.getData() != null){
                setTopDate(conversionBean.getData());
            }
        } else {
            mLoadDialog.dismissLoading();
            mFlTopicActivity.onRefreshComplete();
            ToastUitl.showToastImg(conversionBean.getMsg(),"toast_failed");
        }
        // Page 1 is requested whatever the result, so the list reloads even if the header failed;
        // if a page request is already in flight, httpLoad drops this call.
        httpLoad(1);
    }

    @Override
    public void showConversionDynamic(BaseModel<DynamicBean> word) {
        // Every page response, whether empty or failed, ends the loading dialog, the pull refresh
        // and the load-more footer, and lets httpLoad send again.
        mLoadDialog.dismissLoading();
        mFlTopicActivity.onRefreshComplete();
        mCanHttpLoad = true;
        mRefreshLayout.finishLoadMore();
        if (word != null){
            if (word.getCode() == 200){
                // Page 1 replaces the list; later pages append to it.
                if (mPageNum == 1) {
                    mList.clear();
                }
                // Any non-empty page keeps paging open, even one shorter than the requested 20,
                // and only an empty page ends it. Example: after page 1 loads mPageNum is 2, so
                // load-more asks for page 2.
                if (word.getData() != null && !word.getData().list.isEmpty()) {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(StringUtils.getWordData(word.getData().list));
                    mPageNum++;
                } else {
                    mHasNextPage = false;
                    // An empty first page shows the no-content view; an empty later page leaves
                    // the list as it is.
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A non-200 reply keeps the list and mPageNum unchanged, so the next load-more
                // asks for the same page again.
                ToastUitl.showToastImg(word.getMsg(),"toast_failed");
            }
        }
    }

    @Override
    public void showUpdateConversionById(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            // Reloads the header so the new cover shows; through showConversion this also reloads
            // page 1.
            mPresenter.getConversion(SPUtil.getToken(), mTopicName);
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showDeleteDynamic(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            // Removes the row chosen when the delete was started, so mPosition must still point at
            // it.
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showAddPraise(BaseModel baseModel) {
        mLoadDialog.dismissLoading();
        // Success changes nothing, because the row was already updated when tapped. Example: a row
        // with 5 praises that was not praised shows as praised with 6; on failure the current
        // value true is negated, so setPraised(false) brings it back to 5.
        if (baseModel.code != 200){
            ToastUitl.showToastImg(baseModel.msg,"toast_failed");
            setPraised(!((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser);
        }
    }

    @Override
    public void showConern(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            // isConcern was set when the request was sent, so the row gets the state that was
            // asked for; only the row at mPosition is changed.
            if (isConcern){
                ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser.concernedByCurrentUser = true;
            } else {
                ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser.concernedByCurrentUser = false;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showJuBao(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            // A report changes no row; only a toast is shown.
            ToastUitl.showToastImg("举报成功","toast_success");
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        // Errors end every pending loading state and let httpLoad send again, just as a page
        // response does.
        mLoadDialog.dismissLoading();
        mFlTopicActivity.onRefreshComplete();
        mCanHttpLoad = true;
        mRefreshLayout.finishLoadMore();
        // That text comes with a 504 for a request limited to the cache and is treated here as no
        // network: the no-content view becomes an underlined retry link with a no-network picture.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")){
            String text = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(text));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (msg != null && msg.contains("timeout")){
            // Timeouts get an image toast with no text.
            ToastUitl.showToastImg("","toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    /**
     * 加载更多动态
     * @param pageNum
     */
    private void httpLoad(int pageNum) {
        // mCanHttpLoad allows only one page request at a time. It is cleared here and set again
        // when a page response reaches showConversionDynamic or an error reaches showError. While
        // a request is in flight, calls are ignored, even a call asking for page 1.
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            if (mPresenter != null) {
                // Pages hold 20 posts, and the signed-in user's id is sent along with the topic
                // name.
                mPresenter.getConversionDynamic(SPUtil.getToken(),mPageNum, 20,SPUtil.getUserId(),mTopicName);
            }
        }
    }

    private void initAdapter() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WordAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // mPosition is set before any branch, so the later callbacks for this action can find
            // the row.
            mPosition = position;
            // Each row is expected to carry DynamicBean.Dynamic data.
            DynamicBean.Dynamic dynamic = (DynamicBean.Dynamic) ((MultipleItem) adapter.getData().get(position)).getData();
            switch (view.getId()) {
                case R.id.image_dialog:
                    if (dynamic.dynamicUser != null){
                        // The signed-in user's own post offers delete; other posts open the report
                        // menu anchored on the tapped icon.
                        if (SPUtil.getUserId().equals(dynamic.dynamicUser.id)){
                            mDeleteDynamicPop.showAtLocation(mFlTopicActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            mDeleteDynamicPop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                                @Override
                                public void setOnTopItemClick(View view) {
                                    // The delete request goes out only after the dialog's right
                                    // button is pressed; the left button does nothing.
                                    mDeleteDynamicDialog.show();
                                    mDeleteDynamicDialog.setOnCallBack(new DialogCommon.CallBack() {
                                        @Override
                                        public void onRightClick(View view) {
                                            mLoadDialog.showLoading();
                                            mPresenter.getDeleteDynamic(SPUtil.getToken(), dynamic.id);
                                        }
                                        @Override
                                        public void onLeftClick(View view) {

                                        }
                                    });
                                }
                                @Override
                                public void setOnCenterItemClick(View view) {

                                }
                                @Override
                                public void setOnBottomItemClick(View view) {

                                }
                            });
                        } else {
                            showPopupWindow(view.findViewById(R.id.image_dialog));
                        }
                    };
                    break;
                case R.id.image_use:
                    // The profile screen gets the author id under the extra name flag; when the
                    // post has no author the extra is left out.
                    mIntent = new Intent(mContext, UserIndexAct.class);
                    if (dynamic.dynamicUser != null) {
                        mIntent.putExtra("flag", dynamic.dynamicUser.id);
                    }
                    mContext.startActivity(mIntent);
                    break;
                case R.id.llImageGive:
                    AddPraise addPraise = new AddPraise();
                    addPraise.targetId = dynamic.id;
                    if (dynamic.dynamicUser != null) {
                        addPraise.praisedUserId = dynamic.dynamicUser.id;
                    }
                    addPraise.type = 0;
                    // The row is updated before the server replies. showAddPraise shows a toast on
                    // failure and reverts the change. The call passes 0 when removing a praise and
                    // 1 when adding one.
                    if (dynamic.isPraisedByCurrentUser){
                        setPraised(false);
                        mPresenter.getAddPraise(SPUtil.getToken(),0,addPraise);
                    } else {
                        setPraised(true);
                        mPresenter.getAddPraise(SPUtil.getToken(),1,addPraise);
                    }
                    break;
                case R.id.text_focus:
                    // A post without an author cannot be followed, so nothing is sent and no
                    // loading dialog is shown.
                    if (dynamic.dynamicUser == null) {
                        break;
                    }
                    mLoadDialog.showLoading();
                    // The last argument is 1 to follow and 0 to unfollow, the reverse of the row's
                    // current state.
                    if (dynamic.dynamicUser.concernedByCurrentUser){
                        isConcern = false;
                        mPresenter.getConcern(SPUtil.getToken(),dynamic.dynamicUser.id,0);
                    } else {
                        isConcern = true;
                        mPresenter.getConcern(SPUtil.getToken(),dynamic.dynamicUser.id,1);
                    }
                    break;
                case R.id.llWordFragmentRv:
                    // The detail screen is opened for a result under REQUEST_NEXT so that changes
                    // made there are copied back.
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", dynamic.id);
                    if (dynamic.dynamicUser != null) {
                        mIntent.putExtra("userId", dynamic.dynamicUser.id);
                    }
                    startActivityForResult(mIntent,REQUEST_NEXT);
                    break;
            }
        });
        // Adapter callback that passes the post object itself. Its index is found by identity, and
        // if no row holds that object, mPosition keeps its old value.
        mAdapter.setCallBack(item -> {
            if (item != null){
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).getData() == item) {
                        mPosition = j;
                        break;
                    }
                }
                mIntent = new Intent(mContext, DetailActivity.class);
                mIntent.putExtra("id", item.id);
                if (item.dynamicUser != null) {
                    mIntent.putExtra("userId", item.dynamicUser.id);
                }
                startActivityForResult(mIntent,REQUEST_NEXT);
            }
        });
        // 滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads ahead when the last visible row is within 10 of the end. Example: with 20
                // rows and row 10 last visible, 10 + 10 >= 20, so the next page is requested. This
                // runs on scroll state changes, and httpLoad drops calls while a page is in
                // flight.
                if (mLayoutManager.findLastVisibleItemPosition() + 10 >= mAdapter.getItemCount()) {
                    // 加载下一页
                    if (mHasNextPage) {
                        httpLoad(mPageNum);
                    } else if(mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                }

            }
        });
    }

    private void setTopDate(ConversionBean.DataBean dataBean) {
        // Both counts go through StringUtils.lastNum before being joined into one line.
        mTvTopicActivityBrowseNum.setText(StringUtils.lastNum(dataBean.getParticipateNum()) + "次讨论 | " + StringUtils.lastNum(dataBean.getReadNum()) + "次浏览");
        //设置背景图片
        try {
            // A cover key is turned into a signed OSS URL that is valid for
            // Constants.bucket_name_TIME and then loaded with a placeholder; with no key the
            // current image stays.
            if (dataBean.getTopicBackgroundImg() != null && !dataBean.getTopicBackgroundImg().isEmpty()){
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),dataBean.getTopicBackgroundImg(), Constants.bucket_name_TIME);
                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.drawable.picture_default)
                        .into(mIvTopicActivityBg);
            }

        } catch (ClientException e) {
            // A signing failure is only logged; the header keeps its image and the ids below are
            // still stored.
            e.printStackTrace();
        }
        // These ids control the menu icons and feed the cover update, so they are refreshed on
        // every header load.
        mTopicId = dataBean.getId();
        mTopicUserId = dataBean.getCreateUserId();
        // This only shows the cover menu on the expanded header; hiding it is left to the offset
        // listener.
        if (mTopicUserId.equals(SPUtil.getUserId())){
            ((View) mIvTopicActivityMenu.getParent()).setVisibility(View.VISIBLE);
        }
    }

    private void setPraised(boolean isPraisedByCurrentUser){
        // Only a real change is applied, so a call with the current value leaves praiseNum alone;
        // a change adds 1 when praising and subtracts 1 when unpraising.
        if (!(((DynamicBean.Dynamic)mList.get(mPosition).getData()).isPraisedByCurrentUser == isPraisedByCurrentUser)) {
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser = isPraisedByCurrentUser;
            ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum = ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum + (isPraisedByCurrentUser ? 1 : -1);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showPopupWindow(View view) {
        // itemHeight holds the measured width and itemWidth holds the measured height, and both
        // are used that way below.
        int itemHeight = view.getMeasuredWidth();
        int itemWidth = view.getMeasuredHeight();
        int[] location = PopupWindowUtil.calculatePopWindowPos(view, mWordMenuPop.getContentView());
        // The menu is moved left by the icon's width and up by its height divided by 1.03.
        // Example: a 48 by 48 icon at (300, 500) gives x 252 and y (int)(500 - 46.6) = 453.
        location[0] = location[0] - itemHeight;
        location[1] = (int) (location[1] - itemWidth /1.03);
        mWordMenuPop.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
        // The post is read now, so every report refers to the row that was picked when the menu
        // opened.
        DynamicBean.Dynamic listBean = ((DynamicBean.Dynamic) mList.get(mPosition).getData());
        mWordMenuPop.setOnCallBack(new WordMenuPopWindow.CallBack() {
            @Override
            public void vulgar() {
                mLoadDialog.showLoading();
                // Each reason button sends a report with its own reason text and the same trailing
                // values; showJuBao handles the reply.
                mPresenter.getJuBao(SPUtil.getToken(),new Jubao(listBean.id,"低俗色情",0,0));
            }

            @Override
            public void party() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(),new Jubao(listBean.id,"标题党",0,0));
            }

            @Override
            public void content() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(),new Jubao(listBean.id,"内容不实",0,0));
            }

            @Override
            public void oldNew() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(),new Jubao(listBean.id,"旧闻重复",0,0));
            }

            @Override
            public void graMessage() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(),new Jubao(listBean.id,"垃圾内容",0,0));
            }
        });
    }

    private void selectImage() {
        // Storage permission is asked first and camera permission second; the picker opens only if
        // both are granted, and a denial ends with no message.
        PermissionUtils.getInstance().readAndWrite(mContext, new PermissionUtils.IHavePermission() {
            @Override
            public void iHavePermission(boolean have) {
                if (have) {
                    PermissionUtils.getInstance().camera(mContext, new PermissionUtils.IHavePermission() {
                        @Override
                        public void iHavePermission(boolean have) {
                            if (have) {
                                // The picker runs in single mode with a camera option, and its
                                // result comes back under REQUEST_IMAGE.
                                MultiImageSelector.create().showCamera(true).single().start(TopicActivity.this, REQUEST_IMAGE);
                            }
                        }
                    });
                }
            }
        });
    }

    private void startCrop(@NonNull Uri uri) {
        UCrop.Options options = new UCrop.Options();
        // The crop always writes to the same uCrop.jpg in the external cache, replacing the
        // previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(mContext.getExternalCacheDir(), "uCrop.jpg")));
        //修改标题栏颜色
        options.setToolbarColor(Color.parseColor("#ffffff"));
        //修改状态栏颜色
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        //隐藏底部工具
        options.setHideBottomControls(true);
        //设置可自由滑动
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        //设置比例
        uCrop.withAspectRatio(39, 20);
        // onActivityResult handles the cropped image under UCrop.REQUEST_CROP.
        uCrop.start(mContext);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionUtils run the callbacks that selectImage is waiting
        // on.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to LocationUtils before the checks below.
        LocationUtils.getInstance(mContext).setOnActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled pick or crop changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // Only the first path is used, which matches the single-pick mode.
                List<String> imagePaths = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
                Uri uri = Uri.fromFile(new File(imagePaths.get(0)));
                startCrop(uri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUris = UCrop.getOutput(data);
                String imagePath = FileUtils.getPath(mContext, resultUris);
                // The size is measured by FileSizeUtil with unit argument 3, and anything above 5
                // is refused before upload.
                double size = FileSizeUtil.getFileOrFilesSize(imagePath, 3);
                if (size > 5){
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    return;
                }
                mLoadDialog.showLoading();
                // The loading dialog stays up through both upload and update;
                // showUpdateConversionById or the empty-name branch closes it.
                OSSUtils.upImage(1,new FilePaths.FilePathsBean(imagePath, 1), (name, ossCode) -> {
                    if (!TextUtils.isEmpty(name)){
                        // If the screen was destroyed during the upload, the update is skipped.
                        if (!isDestroyed()){
                            // The update carries the topic id from setTopDate, an empty string,
                            // the uploaded name and the user id.
                            mPresenter.updateConversionById(SPUtil.getToken(),new ConversionBean.UpdateConversion(mTopicId,"",name,SPUtil.getUserId()));
                        }
                    } else {
                        mLoadDialog.dismissLoading();
                        ToastUitl.showToastImg("", "toast_network");
                    }
                });
            } else if (requestCode == REQUEST_NEXT){
                // isRefresh reloads the header and page 1, scrolls to the top and deletes the
                // compressed-image folder under the public qiliao directory.
                if (data.getBooleanExtra("isRefresh",false)){
                    mPresenter.getConversion(SPUtil.getToken(), mTopicName);
                    mRecyclerView.scrollToPosition(0);
                    FileSizeUtil.deleteFile(new File(Environment.getExternalStoragePublicDirectory("qiliao")+"/qiliao_compress_image"));
                } else if (data.getBooleanExtra("detailReturn",false)){
                    // detailReturn copies the follow and praise state from the detail screen into
                    // the row at mPosition. A missing praiseNum extra keeps the current count,
                    // while missing booleans become false.
                    if (((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser != null) {
                        ((DynamicBean.Dynamic) mList.get(mPosition).getData()).dynamicUser.concernedByCurrentUser = data.getBooleanExtra("isConcern",false);
                    }
                    ((DynamicBean.Dynamic) mList.get(mPosition).getData()).isPraisedByCurrentUser = data.getBooleanExtra("isPraise",false);
                    ((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum = data.getIntExtra("praiseNum",((DynamicBean.Dynamic) mList.get(mPosition).getData()).praiseNum);
                    mAdapter.notifyDataSetChanged();
                } else if (data.getBooleanExtra("detailDelete",false)){
                    // detailDelete removes the row that the detail screen was opened from.
                    mList.remove(mPosition);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
