/*
 * Shows a paged list of the dynamics the current user has praised, with pull-to-refresh and
 * load-more, and lets each row be opened, forwarded, praised, followed or collected. httpLoad asks
 * the presenter for one page of 10 rows. The presenter answers through the MyZanContract.View
 * callbacks, which fill mList and notify the WordAdapter. A click on an item child stores the row
 * index in mPosition, and the later follow, collect, praise and detail-result handlers all read
 * that same index. mCanHttpLoad keeps to one page request at a time, and showPraiseDynamic or
 * showError clears it.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.ForwardDynamicAct;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyZanContract;
import com.daltatix.bonbon.UI.mine.presenter.MyZanPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.MinePopWindow;

import java.util.ArrayList;
import java.util.List;

public class MyZanActivity extends BaseActivity<MyZanPresenter> implements MyZanContract.View {

    @BindView(R.id.llMyZanActivity)
	LinearLayout mLlMyZanActivity;
    @BindView(R.id.srlMyZanActivity)
    SmartRefreshLayout mSrlMyZanActivity;
    @BindView(R.id.rvMyZanActivity)
    RecyclerView mRvMyZanActivity;
    @BindView(R.id.tvMyZanActivitySearch)
    TextView mTvMyZanActivitySearch;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    /**
     * Built in initAdapter over mList; code here edits mList and then calls notifyDataSetChanged
     * on this adapter.
     */
    private WordAdapter mAdapter;
    /**
     * Holds one MultipleItem per row, and each row's getData() is cast to Word.DataBean.ListBean
     * throughout this class.
     */
    private List<MultipleItem> mList = new ArrayList<>();
    /**
     * Request code for DetailActivity and ForwardDynamicAct; onActivityResult acts only on results
     * that carry it.
     */
    private static final int REQUEST_NEXT = 119;
    private Intent mIntent;//跳转
    /**
     * Page to request next: httpLoad sets it to the requested page and showPraiseDynamic adds one
     * after a non-empty page, so loading page 1 with rows leaves it at 2 for load-more.
     */
    private int mPageNum = 1;
    /**
     * Set false in httpLoad and set back to true only in showPraiseDynamic or showError.
     */
    private boolean mCanHttpLoad = true;//防止多次加载
    /**
     * Turns false once a page comes back empty; load-more then only closes its footer and sends no
     * request.
     */
    private boolean mHasNextPage = true;
    /**
     * Adapter position of the row last clicked in the child-click listener, read by every reply
     * handler that updates a single row.
     */
    private int mPosition;

    /**
     * Saved from the layout so the empty view can get its own text back after showError has
     * swapped in the no-network text.
     */
    private CharSequence mNoContentTipsText; //空内容提示文字
    private Drawable mNoContentImage; //空内容提示图片

    /**
     * Created once and reused for every row; its item listener is replaced each time it is opened.
     */
    private MinePopWindow mCollectionDynamicPop; //收藏弹框
    DialogCommon mDeleteCollectionDialog; //删除收藏对话框

    @Override
    protected int getLayout() {
        return R.layout.activity_my_zan;
    }

    @Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

    @Override
    protected void initView() {
        setToolBar("我赞过的");

        // Both pop-ups are built before initAdapter, because row clicks use them directly.
        mCollectionDynamicPop = new MinePopWindow(mContext, "收藏", "", "取消", false);
        mDeleteCollectionDialog = new DialogCommon(mContext, "确定要删除该收藏吗？", "", "", "", true, true);
        // Read before any error can change them, so these hold the layout's original empty-state
        // text and image.
        mNoContentTipsText = mTvNoContentTips.getText();
        mNoContentImage = mIvNoContentImage.getDrawable();
        initAdapter();
        //下拉刷新
        mSrlMyZanActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        //刷新
        mSrlMyZanActivity.setOnRefreshListener(refreshlayout -> httpLoad(1));
        //加载更多
        mSrlMyZanActivity.setOnLoadMoreListener(refreshlayout -> {
            // With no further page, the footer is closed at once so it does not stay spinning.
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshlayout.finishLoadMore();
            }
        });
        // showPraiseDynamic or showError dismisses this loading dialog when the first page
        // answers.
        mLoadDialog.showLoading();

        httpLoad(1);
    }

    @OnClick({R.id.tvMyZanActivitySearch})
    public void OnClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.tvMyZanActivitySearch:{//搜索
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void showPraiseDynamic(Word word) {
        // Loading state is reset before the result is checked, so refresh and load-more stop even
        // on a null or failed reply.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlMyZanActivity.finishRefresh();
        mSrlMyZanActivity.finishLoadMore();
        if(word != null){
            if(word.getCode() == 200){
                // Page 1 replaces the list and later pages append to it.
                if(mPageNum == 1){
                    mList.clear();
                }
                // A non-empty page is converted by StringUtils.getSearchData and appended; e.g.
                // page 1 with 10 rows gives 10 items and mPageNum 2, then an empty page 2 sets
                // mHasNextPage false with no empty view.
                if(word.getData()!= null && !word.getData().getList().isEmpty()){
                    mHasNextPage = true;
                    if(mPageNum == 1){
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(StringUtils.getSearchData(word.getData().getList()));
                    mPageNum++;
                }else{
                    mHasNextPage = false;
                    if(mPageNum == 1){
                        // The original text and image are restored because showError may have
                        // replaced them with the no-network versions.
                        mTvNoContentTips.setText(mNoContentTipsText);
                        mIvNoContentImage.setImageDrawable(mNoContentImage);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }else{
                // A non-200 code only shows the server message and leaves the list as it was.
                ToastUitl.showShort(word.getMsg());
            }
        }
    }

    @Override
    public void showAddPraise(BaseModel datas) {
        mLoadDialog.dismissLoading();
        // The click already applied the praise or its cancel; a rejected request undoes it.
        if (datas.getCode() != 200) {
            ToastUitl.showShort(datas.getMsg());
            // Passing the negation of the current flag undoes the click: a praise that set the
            // flag true and raised the count from 5 to 6 goes back to false and 5.
            setPraised(!((Word.DataBean.ListBean) mList.get(mPosition).getData()).isPraisedByCurrentUser());
        }
    }

    @Override
    public void showConern(SmsCode datas) {
        mLoadDialog.dismissLoading();
        // The request sent 0 or 1 based on the old flag, so a success simply inverts the flag of
        // the row at mPosition.
        if(datas.getCode() == 200){
            Word.DataBean.ListBean bean = (Word.DataBean.ListBean) mList.get(mPosition).getData();
            bean.setConcernedByCurrentUser(!bean.isConcernedByCurrentUser());
            mAdapter.notifyDataSetChanged();
        }else{
            ToastUitl.showShort(datas.getMsg());
        }
    }

    @Override
    public void showAddCollectionDynamic(SmsCode datas) {
        mLoadDialog.dismissLoading();
        // On success the row at mPosition is marked collected so the pop-up next offers removal.
        if(datas.getCode() == 200){
            ToastUitl.showShort("收藏成功");
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setCollectedByCurrentUser(true);
            mAdapter.notifyDataSetChanged();
        }else{
            ToastUitl.showShort(datas.getMsg());
        }
    }

    @Override
    public void showDeleteCollectionDynamic(SmsCode datas) {
        mLoadDialog.dismissLoading();
        // On success the row at mPosition is marked not collected, which matches the request made
        // from the confirm dialog.
        if(datas.getCode() == 200){
            ToastUitl.showShort("取消成功");
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setCollectedByCurrentUser(false);
            mAdapter.notifyDataSetChanged();
        }else{
            ToastUitl.showShort(datas.getMsg());
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // The same reset as a successful page, so a failed request does not block the next
        // httpLoad.
        mCanHttpLoad = true;
        mSrlMyZanActivity.finishRefresh();
        mSrlMyZanActivity.finishLoadMore();
        // An error text containing this cache-only 504 message is shown as a no-network empty
        // view; a timeout shows a toast, and other errors only reset loading state.
        if(errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")){
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        }else if(errorMsg != null && errorMsg.contains("timeout")){
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    /**
     * 上拉加载，下拉刷新
     */
    private void httpLoad(int pageNum) {
        // Calls made while a request is in flight are dropped, including a refresh during
        // load-more.
        if(mCanHttpLoad){
            // Stored before the request so showPraiseDynamic can tell a first page from an
            // appended one; the page size is fixed at 10.
            mPageNum = pageNum;
            mCanHttpLoad = false;
            mPresenter.getPraiseDynamic(SPUtil.getToken(), mPageNum, 10,
                    SPUtil.getUserId());//我赞过的动态
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvMyZanActivity.setLayoutManager(layoutManager);
        mAdapter = new WordAdapter(mList);
        mRvMyZanActivity.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before the switch so every reply handler started from this click updates this
            // row.
            mPosition = position;
            final Word.DataBean.ListBean dynamic = (Word.DataBean.ListBean) ((MultipleItem)adapter.getData().get(position)).getData();
            switch (view.getId()) {
                case R.id.image_use://头像
                    mIntent = new Intent(mContext, UserIndexAct.class);
                    if (dynamic.getUserSimple() != null) {
                        // The "flag" extra is only added when the row has a user.
                        mIntent.putExtra("flag", dynamic.getUserSimple().getId());
                    }
                    mContext.startActivity(mIntent);
                    break;
                case R.id.llWordFragmentRv://圈子动态每条点击事件
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", dynamic.getId());
                    mIntent.putExtra("userId", dynamic.getUserId());
                    // hiddenRelease is set only when the community text contains "1" and no "0":
                    // "1" sets it, "0,1" does not.
                    if(dynamic.getCommunity().contains("1") && !dynamic.getCommunity().contains("0")){
                        mIntent.putExtra("hiddenRelease", true);
                    }
                    startActivityForResult(mIntent, REQUEST_NEXT);
                    break;
                case R.id.text_focus://关注
                    mLoadDialog.showLoading();
                    mPresenter.getConcern(SPUtil.getToken(), dynamic.getUserId(),
                            dynamic.isConcernedByCurrentUser() ? 0 : 1);//取消关注/关注
                    break;
                case R.id.image_dialog://收藏
                    // The pop-up's top item reads as remove or add depending on the row's current
                    // collected flag.
                    if(dynamic.isCollectedByCurrentUser()){
                        mCollectionDynamicPop.setTopText("取消收藏");
                    }else{
                        mCollectionDynamicPop.setTopText("收藏");
                    }
                    mCollectionDynamicPop.showAtLocation(mLlMyZanActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The listener is replaced on every open, so it acts on the dynamic of the row
                    // just clicked.
                    mCollectionDynamicPop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {//收藏弹窗监听事件
                        @Override
                        public void setOnTopItemClick(View view) {
                            // Removing a collection first asks for confirmation in the dialog,
                            // while adding one sends the request at once.
                            if(dynamic.isCollectedByCurrentUser()){
                                mDeleteCollectionDialog.show();
                                mDeleteCollectionDialog.setOnCallBack(new DialogCommon.CallBack() {
                                    @Override
                                    public void onRightClick(View view) {//确定
                                        mLoadDialog.showLoading();
                                        mPresenter.getDeleteCollectionDynamic(SPUtil.getToken(),
                                                dynamic.getId());//取消收藏
                                    }

                                    @Override
                                    public void onLeftClick(View view) {

                                    }
                                });
                            }else{
                                mLoadDialog.showLoading();
                                mPresenter.getAddCollectionDynamic(SPUtil.getToken(),
                                        dynamic.getId());//收藏
                            }
                        }

                        @Override
                        public void setOnCenterItemClick(View view) {

                        }

                        @Override
                        public void setOnBottomItemClick(View view) {

                        }
                    });
                    break;
                case R.id.llImageShare://转发
                    mIntent = new Intent(mContext, ForwardDynamicAct.class);
                    // A row with a non-empty originDynamicId is itself a forward, so the
                    // original's fields and this row's own fields are both passed; otherwise this
                    // row is passed as the original.
                    if(dynamic.getBody() != null && dynamic.getBody().getOriginDynamicId() != null && !dynamic.getBody().getOriginDynamicId().isEmpty()){//转发的
                        mIntent.putExtra("originDynamicId", dynamic.getBody().getOriginDynamicId());//原动态的id
                        mIntent.putExtra("originNickname", dynamic.getBody().getOriginNickname());//原动态的发布者nickname
                        mIntent.putExtra("originId", dynamic.getBody().getOriginId());//原动态的发布者id
                        if(dynamic.getPathsList() != null && !dynamic.getPathsList().isEmpty()){
                            // Only the first image path is passed.
                            mIntent.putExtra("originPaths", dynamic.getPathsList().get(0).getImgPath());//原动态的url
                        }
                        mIntent.putExtra("originContent", dynamic.getBody().getOriginContent());//原动态的内容
                        mIntent.putExtra("lastDynamicId", dynamic.getId());//上次动态的id
                        mIntent.putExtra("lastId", dynamic.getUserSimple().getId());//上次动态的发布者id
                        mIntent.putExtra("lastNickname", dynamic.getUserSimple().getNickname());//上次动态的发布者nickname
                        mIntent.putExtra("lastContent", dynamic.getContent());//上次动态的内容
                    }else{
                        mIntent.putExtra("originDynamicId", dynamic.getId());//原动态的id
                        mIntent.putExtra("originNickname", dynamic.getUserSimple().getNickname());//原动态的发布者nickname
                        mIntent.putExtra("originId", dynamic.getUserSimple().getId());//原动态的发布者id
                        if(dynamic.getPathsList() != null && !dynamic.getPathsList().isEmpty()){
                            mIntent.putExtra("originPaths", dynamic.getPathsList().get(0).getImgPath());//原动态的url
                        }
                        mIntent.putExtra("originContent", dynamic.getContent());//原动态的内容
                    }
                    startActivityForResult(mIntent, REQUEST_NEXT);
                    break;
                case R.id.llImageGive: //点赞
                    // The count changes before the request is sent. A rejected reply calls
                    // setPraised again to undo the change.
                    if(dynamic.isPraisedByCurrentUser()){
                        setPraised(false);
                        // Action 0 removes the praise and action 1 adds it; both send the dynamic
                        // id, the current user id and the author id.
                        mPresenter.getAddPraise(SPUtil.getToken(), 0, new AddPraise(dynamic.getId(),
                                SPUtil.getUserId(), dynamic.getUserSimple().getId()));//取消点赞
                    }else{
                        setPraised(true);//点赞
                        mPresenter.getAddPraise(SPUtil.getToken(), 1, new AddPraise(dynamic.getId(),
                                SPUtil.getUserId(), dynamic.getUserSimple().getId()));
                    }
                    break;
                default:
                    break;
            }
        });

        // Handles taps elsewhere on a row; it opens the detail page by the same hiddenRelease rule
        // and does not change mPosition.
        mAdapter.setCallBack(dynamic -> {//点击其他地方
            Word.DataBean.ListBean bean = (Word.DataBean.ListBean) dynamic;
            if(bean != null){
                mIntent = new Intent(mContext, DetailActivity.class);
                mIntent.putExtra("id", bean.getId());
                mIntent.putExtra("userId", bean.getUserId());
                if(bean.getCommunity().contains("1") && !bean.getCommunity().contains("0")){
                    mIntent.putExtra("hiddenRelease", true);
                }
                startActivityForResult(mIntent, REQUEST_NEXT);
            }
        });
    }

    /**
     * 点赞被赞的变化
     */
    private void setPraised(boolean isPraised) {
        // Nothing changes when the flag already matches, so repeated calls never count twice: with
        // count 5 and no praise, setPraised(true) gives 6 and a second call leaves it at 6.
        if (((Word.DataBean.ListBean) mList.get(mPosition).getData()).isPraisedByCurrentUser() != isPraised) {
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraisedByCurrentUser(isPraised);//设置点赞状态

            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraiseNum(((Word.DataBean.ListBean) mList.get(mPosition).getData()).getPraiseNum() + (isPraised ? 1 : -1));

            // The whole list is redrawn after each change.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 详情页面返回的接口
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK returns for REQUEST_NEXT are handled, and others are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NEXT) {
                // isRefresh reloads from page 1; otherwise detailReturn copies the follow flag,
                // praise flag and praise count from the detail page into the row at mPosition.
                if (intent.getBooleanExtra("isRefresh", false)) {  //刷新页面
                    httpLoad(1);
                }else if(intent.getBooleanExtra("detailReturn", false)){
                    ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setConcernedByCurrentUser(intent.getBooleanExtra("isConcern", false));
                    ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraisedByCurrentUser(intent.getBooleanExtra("isPraise", false));
                    ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraiseNum(intent.getIntExtra("praiseNum", ((Word.DataBean.ListBean) mList.get(mPosition).getData()).getPraiseNum()));
                    // A missing praiseNum extra keeps the row's current count, because that count
                    // is the default.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
