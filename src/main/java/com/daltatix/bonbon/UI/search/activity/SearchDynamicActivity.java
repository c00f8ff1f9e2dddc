/*
 * Runs a post-search screen with paging, plus list actions on the results. On open it requests
 * trending topics and shows them until text is typed. A submitted term is stored in
 * mSearchCriteria and fetched through the presenter in pages of 10. Results are turned into
 * MultipleItem rows in mList, which backs WordAdapter. Row actions (follow, praise, delete,
 * report, share, open detail) first record mPosition, and every presenter show* callback and
 * onActivityResult then update the item at that index. mCanHttpLoad allows one search request at a
 * time, and mPendingPraise holds an optimistic praise state so a failed request can undo it.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.Model.model.ConversionByAll;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.ReleaseActivity;
import com.daltatix.bonbon.UI.center.activity.TopicActivity;
import com.daltatix.bonbon.UI.center.adapter.WordAdapter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.search.adapter.SearchHotTopicAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchDynamicContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.PopupWindowUtil;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.View.dialog.WordMenuPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View for SearchDynamicContract: the presenter sends each network result back through
 * one of the show* methods below.
 */
public class SearchDynamicActivity extends BaseActivity<SearchDynamicPresenter> implements SearchDynamicContract.View {

    @BindView(R.id.rvSearchDynamicActivity)
    RecyclerView mRvSearchDynamicActivity;
    @BindView(R.id.rvSearchDynamicActivityHotTopic)
    RecyclerView mRvSearchDynamicActivityHotTopic;
    @BindView(R.id.llSearchDynamicActivity)
    LinearLayout mLlSearchDynamicActivity;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.etSearchDynamicActivity)
    EditText mEtSearchDynamicActivity;
    @BindView(R.id.llSearchDynamicActivityHotTopic)
    LinearLayout mLlSearchDynamicActivityHotTopic;
    @BindView(R.id.srlSearchDynamicActivity)
    SmartRefreshLayout mSrlSearchDynamicActivity;
    @BindView(R.id.rlSearchDynamicActivitySearch)
    RelativeLayout mRlSearchDynamicActivitySearch;

    /**
     * This same list instance is handed to WordAdapter, so changing it and then calling
     * notifyDataSetChanged is enough to redraw the results.
     */
    private List<MultipleItem> mList = new ArrayList<>();
    /**
     * Holds the next page to request. httpLoad sets it, and showSearch increments it only after a
     * non-empty page, so a full page 1 leaves it at 2 for the next load-more.
     */
    private int mPageNum = 1;
    /**
     * mCanHttpLoad is false while a search request is in flight and is reset in showSearch or
     * showError. mHasNextPage turns false after an empty page, which stops load-more.
     */
    private boolean mCanHttpLoad = true, mHasNextPage = true;//second true:还有下一页

    private WordAdapter mAdapter;
    private Intent mIntent;
    /**
     * Captured only when a search is submitted, not on each keystroke. Refresh and load-more reuse
     * it, so editing the box without submitting does not change later pages.
     */
    private String mSearchCriteria;
    private MinePopWindow mDeleteDynamicPop;//删除monment对话框
    DialogCommon mDeleteDynamicDialog;//删除动态弹出对话框
    /**
     * Index in mList of the item last acted on. The response handlers and onActivityResult all
     * apply their change at this index.
     */
    private int mPosition;
    private SearchHotTopicAdapter mSearchHotTopicAdapter;
    private WordMenuPopWindow mWordMenuPopWindow;
    /**
     * Null when no praise request is outstanding. Otherwise it holds the state already applied
     * locally, which showError flips back.
     */
    private Boolean mPendingPraise;//待确认的点赞状态

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_dynamic;
    }

    @Override
    protected void initView() {
        // The popups and the dialog are built once here and reused for every row, with their
        // listeners replaced on each use.
        mDeleteDynamicPop = new MinePopWindow(mContext, "删除动态", "", "取消", false);
        mDeleteDynamicDialog = new DialogCommon(mContext, "确定要删除这条动态吗？", "", "", "", true, true);
        mWordMenuPopWindow = new WordMenuPopWindow(mContext);

        initAdapter();

        mSrlSearchDynamicActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        // With no submitted term, the refresh is finished at once so the header spinner stops;
        // otherwise page 1 is reloaded, which replaces the list.
        mSrlSearchDynamicActivity.setOnRefreshListener(refreshLayout -> {
            if (mSearchCriteria == null || mSearchCriteria.isEmpty()) {
                refreshLayout.finishRefresh();
            } else {
                httpLoad(1);
            }
        });

        // Load-more ends immediately when the last page came back empty or nothing was searched;
        // otherwise it asks for the stored next page.
        mSrlSearchDynamicActivity.setOnLoadMoreListener(refreshLayout -> {
            if (!mHasNextPage || mSearchCriteria == null || mSearchCriteria.isEmpty()) {
                refreshLayout.finishLoadMore();
            } else {
                httpLoad(mPageNum);
            }
        });

        mEtSearchDynamicActivity.addTextChangedListener(watcher);
        // The keyboard's search action takes the same path as the search button and returns true
        // to consume the event.
        mEtSearchDynamicActivity.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchDynamic();
                return true;
            }
            return false;
        });

        // The loading dialog opened here is closed by showConversionByAll on success or by
        // showError on failure.
        mLoadDialog.showLoading();
        mPresenter.getConversionByAll(SPUtil.getToken());
    }

    @OnClick({R.id.ivSearchDynamicActivityBack, R.id.tvSearchDynamicSearch, R.id.llSearchDynamicActivityClear})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearchDynamicActivityBack:
                onBackPressed();
                break;
            case R.id.tvSearchDynamicSearch:
                searchDynamic();
                break;
            // Clearing empties the box, which makes the watcher show trending topics again. It
            // also drops the term, so refresh and load-more do nothing; the current results stay
            // in the list.
            case R.id.llSearchDynamicActivityClear:
                mEtSearchDynamicActivity.setText("");
                mSearchCriteria = "";
                break;
        }
    }

    @Override
    public void showConversionByAll(ConversionByAll data) {
        mLoadDialog.dismissLoading();
        if (data.getCode() == 200) {
            mLlSearchDynamicActivityHotTopic.setVisibility(View.VISIBLE);
            mSearchHotTopicAdapter.addAll(data.getData());
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showSearch(Word data) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mLlSearchDynamicActivityHotTopic.setVisibility(View.GONE);
        mSrlSearchDynamicActivity.finishRefresh();
        mSrlSearchDynamicActivity.finishLoadMore();
        if (data == null) {
            return;
        }
        if (data.getCode() == 200) {
            // Page 1 replaces the results and later pages append to them.
            if (mPageNum == 1) {
                mList.clear();
            }
            // An empty or missing list ends paging. The no-results panel appears only for page 1;
            // an empty later page just leaves the existing rows in place.
            if (data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                mHasNextPage = false;
                if (mPageNum == 1) {
                    mIvNoContentImage.setImageResource(R.mipmap.no_search);
                    mTvNoContentTips.setText("抱歉，没有搜索到内容\n换个关键词试试吧～");
                    mLlNoContent.setVisibility(View.VISIBLE);
                }
            } else {
                mHasNextPage = true;
                if (mPageNum == 1) {
                    mLlNoContent.setVisibility(View.GONE);
                }
                // StringUtils.getSearchData turns the raw entries into adapter rows. The page
                // number advances only here: after pages 1 and 2 both return items, mPageNum is 3.
                List<MultipleItem> list = StringUtils.getSearchData(data.getData().getList());
                mList.addAll(list);
                mPageNum++;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showDeleteDynamic(SmsCode data) {
        mLoadDialog.dismissLoading();
        if (data.getCode() == 200) {
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showAddPraise(SmsCode data) {
        mLoadDialog.dismissLoading();
        mPendingPraise = null;
        if (data.getCode() == 200) {
            setPraised(true);
        } else {
            setPraised(false);
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showCancelPraise(SmsCode data) {
        mLoadDialog.dismissLoading();
        mPendingPraise = null;
        if (data.getCode() == 200) {
            setPraised(false);
        } else {
            setPraised(true);
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showConern(SmsCode data) {
        mLoadDialog.dismissLoading();
        if (data.getCode() == 200) {
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setConcernedByCurrentUser(true);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showCancelFollow(SmsCode data) {
        mLoadDialog.dismissLoading();
        if (data.getCode() == 200) {
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setConcernedByCurrentUser(false);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showJuBao(SmsCode data) {
        mLoadDialog.dismissLoading();
        if (data.getCode() == 200) {
            ToastUitl.showShort("举报成功");
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mPendingPraise != null) {
            setPraised(!mPendingPraise);
            mPendingPraise = null;
        }
        mSrlSearchDynamicActivity.finishRefresh();
        mSrlSearchDynamicActivity.finishLoadMore();
        if (error != null && error.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (error != null && error.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    /**
     * 获取网络数据
     *
     * @param pageNum 数据页数
     */
    private void httpLoad(int pageNum) {
        // While a request is in flight, further calls are dropped rather than queued, and mPageNum
        // keeps the page of the pending request.
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            // Requests 10 items per page for the current user, using the stored term.
            mPresenter.getSearch(SPUtil.getToken(), mPageNum, 10, SPUtil.getUserId(), mSearchCriteria);
        }
    }

    private void searchDynamic() {
        // The term is read from the box only here; an empty box shows a toast and sends no
        // request.
        mSearchCriteria = mEtSearchDynamicActivity.getText().toString();
        if (!mSearchCriteria.isEmpty()) {
            // Making the container focusable lets it take focus from the EditText while the
            // keyboard is hidden.
            mRlSearchDynamicActivitySearch.setFocusable(true);
            mRlSearchDynamicActivitySearch.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            mLoadDialog.showLoading();
            // A new search always starts at page 1, so the previous results are replaced when the
            // response arrives.
            httpLoad(1);
        } else ToastUitl.showShort("请输入搜索内容哦");
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvSearchDynamicActivity.setLayoutManager(manager);
        // The adapter is built on mList itself rather than a copy, which is why
        // notifyDataSetChanged after list edits is enough.
        mAdapter = new WordAdapter(mList);
        mRvSearchDynamicActivity.setAdapter(mAdapter);

        mRvSearchDynamicActivityHotTopic.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchHotTopicAdapter = new SearchHotTopicAdapter(mContext);
        mRvSearchDynamicActivityHotTopic.setAdapter(mSearchHotTopicAdapter);
        // Tapping a trending topic opens TopicActivity with that topic's name.
        mSearchHotTopicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                startActivity(new Intent(mContext, TopicActivity.class).putExtra("topicName", mSearchHotTopicAdapter.getItem(position).getTopicName()));
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is recorded before anything else so that asynchronous responses and
            // returning activities update this row.
            mPosition = position;
            Word.DataBean.ListBean item = ((Word.DataBean.ListBean) ((MultipleItem) adapter.getData().get(position)).getData());
            switch (view.getId()) {
                case R.id.image_use:
                    mIntent = new Intent(mContext, UserIndexAct.class);
                    if (item.getUserSimple() != null) {
                        mIntent.putExtra("flag", item.getUserSimple().getId());
                    }
                    mContext.startActivity(mIntent);
                    break;

                // A tap on the whole row opens the detail screen. hiddenRelease is added when the
                // community text contains "1" but no "0": "1" sets it, while "0,1" does not.
                case R.id.llWordFragmentRv:
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", item.getId());
                    mIntent.putExtra("userId", item.getUserId());
                    if (item.getCommunity().contains("1") && !item.getCommunity().contains("0")) {
                        mIntent.putExtra("hiddenRelease", true);
                    }
                    startActivityForResult(mIntent, REQUEST_NEXT);
                    break;

                // Chooses unfollow or follow from the row's current flag. The result arrives in
                // showCancelFollow or showConern.
                case R.id.llWordFragmentRvFocus://关注
                    mLoadDialog.showLoading();
                    if (item.isConcernedByCurrentUser()) {
                        mPresenter.getCancelFoloow(SPUtil.getToken(), SPUtil.getUserId(), item.getId());
                    } else {
                        mPresenter.getAddConcern(SPUtil.getToken(), new Concern(SPUtil.getUserId(), item.getUserId()));
                    }
                    break;

                case R.id.image_dialog:
                    // On the user's own post, the bottom menu's top item opens a confirmation
                    // dialog, and its right button sends the delete request. On anyone else's
                    // post, the report menu is shown instead.
                    if (SPUtil.getUserId().equals(item.getUserSimple().getId())) {
                        mDeleteDynamicPop.showAtLocation(mLlSearchDynamicActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mDeleteDynamicPop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                            @Override
                            public void setOnCenterItemClick(View view) {
                            }

                            @Override
                            public void setOnBottomItemClick(View view) {
                            }

                            @Override
                            public void setOnTopItemClick(View view) {
                                mDeleteDynamicDialog.show();
                                mDeleteDynamicDialog.setOnCallBack(new DialogCommon.CallBack() {
                                    @Override
                                    public void onLeftClick(View view) {
                                    }

                                    @Override
                                    public void onRightClick(View view) {
                                        mLoadDialog.showLoading();
                                        mPresenter.getDeleteDynamic(SPUtil.getToken(), item.getId());
                                    }
                                });
                            }
                        });
                    } else {
                        showPopupWindow(view.findViewById(R.id.image_dialog));
                    }
                    break;

                // If the post is not itself a share (no originDynamicId), the post becomes the
                // origin. Otherwise the origin fields come from the body and this post is passed
                // as the "last" layer. Only the first image path is forwarded in either case.
                case R.id.llImageShare://分享
                    mIntent = new Intent(mContext, ReleaseActivity.class);
                    if (item.getBody().getOriginDynamicId() == null || item.getBody().getOriginDynamicId().isEmpty()) {
                        mIntent.putExtra("originDynamicId", item.getId());
                        mIntent.putExtra("originNickname", item.getUserSimple().getNickname());
                        mIntent.putExtra("originId", item.getUserSimple().getId());
                        if (item.getPathsList() != null && !item.getPathsList().isEmpty()) {
                            mIntent.putExtra("originPaths", item.getPathsList().get(0).getImgPath());
                        }
                        mIntent.putExtra("originContent", item.getContent());
                    } else {
                        mIntent.putExtra("originDynamicId", item.getBody().getOriginDynamicId());
                        mIntent.putExtra("originNickname", item.getBody().getOriginNickname());
                        mIntent.putExtra("originId", item.getBody().getOriginId());
                        if (item.getPathsList() != null && !item.getPathsList().isEmpty()) {
                            mIntent.putExtra("originPaths", item.getPathsList().get(0).getImgPath());
                        }
                        mIntent.putExtra("originContent", item.getBody().getOriginContent());

                        mIntent.putExtra("lastDynamicId", item.getId());
                        mIntent.putExtra("lastId", item.getUserSimple().getId());
                        mIntent.putExtra("lastNickname", item.getUserSimple().getNickname());
                        mIntent.putExtra("lastContent", item.getContent());
                    }
                    startActivityForResult(mIntent, REQUEST_NEXT);
                    break;

                // The praise is optimistic: the row flips and its count changes at once,
                // mPendingPraise records the applied state, and then the request is sent.
                case R.id.llImageGive://点赞
                    if (item.isPraisedByCurrentUser()) {
                        setPraised(false);
                        mPendingPraise = false;
                        mPresenter.getCancelPraise(SPUtil.getToken(), SPUtil.getUserId(), item.getId());
                    } else {
                        setPraised(true);
                        mPendingPraise = true;
                        mPresenter.getAddPraise(SPUtil.getToken(), new AddPraise(item.getId(), SPUtil.getUserId(), item.getUserSimple().getId()));
                    }
                    break;
            }
        });


        // The adapter passes back the item object. Its index is found by identity (==) to set
        // mPosition, and if no match is found mPosition keeps its old value. The detail screen is
        // then opened with the same extras as a row tap.
        mAdapter.setCallBack(item -> {
            if (item == null) return;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getData() == item) {
                    mPosition = i;
                    break;
                }
            }
            mIntent = new Intent(mContext, DetailActivity.class);
            mIntent.putExtra("id", item.getId());
            mIntent.putExtra("userId", item.getUserId());
            if (item.getCommunity().contains("1") && !item.getCommunity().contains("0")) {
                mIntent.putExtra("hiddenRelease", true);
            }
            startActivityForResult(mIntent, REQUEST_NEXT);
        });
    }

    /**
     * Toggles only the trending panel: any text hides it and an empty box shows it again. The
     * results list is not touched.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                mLlSearchDynamicActivityHotTopic.setVisibility(View.GONE);
            } else {
                mLlSearchDynamicActivityHotTopic.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Changes the row only when its state differs and moves the count by one. Repeated calls
     * therefore have no extra effect: with the row unliked at 5, the first setPraised(true) gives
     * liked at 6, and a second call leaves it there.
     */
    private void setPraised(boolean state) {
        if (((Word.DataBean.ListBean) mList.get(mPosition).getData()).isPraisedByCurrentUser() != state) {
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraisedByCurrentUser(state);
            ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraiseNum(((Word.DataBean.ListBean) mList.get(mPosition).getData()).getPraiseNum() + (state ? 1 : -1));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 举报Popupwindow
     */
    public void showPopupWindow(View anchorView) {
        // Starts from the position PopupWindowUtil computes, then shifts left by the anchor's
        // width and up by its height divided by 1.03. The compound assignment narrows back to int,
        // so y = 500 with a height of 103 becomes 400.
        int offsetX = anchorView.getMeasuredWidth();
        int offsetY = anchorView.getMeasuredHeight();
        int[] location = PopupWindowUtil.calculatePopWindowPos(anchorView, mWordMenuPopWindow.getContentView());
        location[0] -= offsetX;
        location[1] -= (offsetY / 1.03);
        mWordMenuPopWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, location[0], location[1]);

        // The item is captured when the menu opens, so each report targets that post even if
        // mPosition changes before a reason is picked.
        Word.DataBean.ListBean item = (Word.DataBean.ListBean) mList.get(mPosition).getData();
        mWordMenuPopWindow.setOnCallBack(new WordMenuPopWindow.CallBack() {

            @Override
            public void vulgar() {
                mLoadDialog.showLoading();
                // Each reason sends the same Jubao shape: user id, post id, the reason text, and
                // the fixed values "0" and 0. The result is shown by showJuBao.
                mPresenter.getJuBao(SPUtil.getToken(), new Jubao(SPUtil.getUserId(), item.getId(), "低俗色情", "0", 0));
            }

            @Override
            public void party() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(), new Jubao(SPUtil.getUserId(), item.getId(), "标题党", "0", 0));
            }

            @Override
            public void content() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(), new Jubao(SPUtil.getUserId(), item.getId(), "内容不实", "0", 0));
            }

            @Override
            public void oldNew() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(), new Jubao(SPUtil.getUserId(), item.getId(), "旧闻重复", "0", 0));
            }

            @Override
            public void graMessage() {
                mLoadDialog.showLoading();
                mPresenter.getJuBao(SPUtil.getToken(), new Jubao(SPUtil.getUserId(), item.getId(), "垃圾内容", "0", 0));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEXT:
                    if (data.getBooleanExtra("isRefresh", false)) {
                        httpLoad(1);
                    } else if (data.getBooleanExtra("detailReturn", false)) {//详情页点赞，关注数据数据返回
                        ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setConcernedByCurrentUser(data.getBooleanExtra("isConcern", false));
                        ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraisedByCurrentUser(data.getBooleanExtra("isPraise", false));
                        ((Word.DataBean.ListBean) mList.get(mPosition).getData()).setPraiseNum(data.getIntExtra("praiseNum", ((Word.DataBean.ListBean) mList.get(mPosition).getData()).getPraiseNum()));
                        mAdapter.notifyDataSetChanged();
                    } else if (data.getBooleanExtra("detailDelete", false)) {//删除动态
                        mList.remove(mPosition);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Every startActivityForResult here passes this value, so the results reach the REQUEST_NEXT
     * branch.
     */
    private static final int REQUEST_NEXT = 119;

}
