/*
 * Searches circles by name and lists the paged results in a RecyclerView. Typing non-empty text or
 * pressing the keyboard search key calls httpLoad(1), and load-more asks for the next page while
 * mHasNextPage holds. The presenter answers in showCircleTypesBean or showError. For page 1 the
 * first replaces infoList, for later pages it appends, and the second steps the page counter back.
 * A tapped result opens CirclesDetailAct, or, when a "flag" extra was passed, closes this screen
 * and posts the bean as an event. Later EventBus events patch the tapped row in place.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySearchCircleAct extends BaseActivity<FindCirclePresenter> implements FindCircleContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    /**
     * The current query, kept in step with the EditText by the watcher, emptied by the clear
     * button and sent by httpLoad.
     */
    private String mSearchTxt;
    /**
     * Copied from each successful response; it starts true so that the first load-more is allowed.
     */
    private boolean mHasNextPage = true;
    /**
     * Page of the latest request. A value of 1 means the results replace infoList instead of being
     * appended.
     */
    private int mPageNum = 1;
    private List<CircleInfoBean> infoList;
    /**
     * The "flag" extra. When it is empty or absent, tapping a result opens the detail screen; any
     * other value returns the result by event and closes this screen.
     */
    private String id;
    private MySearchCircleAdapter myCircleAdapter;
    /**
     * Index of the last tapped result, which is the row that onEvent updates; it starts at 0.
     */
    private int mPosition;
    TextWatcher watcher =  new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit that leaves text sends its own page-1 request. Clearing the field sends
            // nothing.
            mSearchTxt = editable.toString();
            if (!TextUtils.isEmpty(mSearchTxt)){
                httpLoad(1);
            }

        }
    };
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        infoList = new ArrayList<>();
        id = getIntent().getStringExtra("flag");
        // Pull-to-refresh is off, so load-more is the only gesture, and it is gated by
        // mHasNextPage.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                // The counter is raised before the request is sent. showError lowers it again on
                // failure, so the next load-more asks for the same page.
                mPageNum++;
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Reads any text already in the field, because the watcher attached next only sees later
        // changes.
        mSearchTxt = etSearch.getText().toString();
        etSearch.addTextChangedListener(watcher);
        // The search key runs searchResult, which also hides the keyboard and shows the loading
        // dialog. Returning true consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                searchResult();
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.clear, R.id.tvNoContentTips,R.id.cancle})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.clear:
                etSearch.setText("");
                mSearchTxt ="";
                break;
            case R.id.tvNoContentTips:
                // Tapping the no-content tip retries page 1 with the current text, for example
                // after the no-network panel has been shown.
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
            case R.id.cancle:
                onBackPressedSupport();
                break;
        }
    }

    private void searchResult(){
        // mSearchTxt is set in initView and by the watcher, so it is non-null here. An empty query
        // only shows a toast and sends no request.
        if (!mSearchTxt.isEmpty()) {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            mLoadDialog.showLoading();
            httpLoad(1);
        }else {
            ToastUitl.showShort("请输入搜索内容哦");
        }
    }

    public void httpLoad(int pageNum) {
        // keep the tracked page in step with the request so a new search starts over
        mPageNum = pageNum;
        FindCircleRequest request = new FindCircleRequest();
        request.isHot = 0;
        request.name = mSearchTxt;
        request.typeId = "";
        mPresenter.getCircleTypesBean(SPUtil.getToken(),pageNum, request);
    }

    @Override
    public void showCircleTypesBean(BaseModel<CircleTypesBean> circleTypeBean) {
        // The dialog and the load-more footer are closed first, whatever the response code.
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishLoadMore();
        // Only code 200 changes the list. For other codes nothing here changes, and mPageNum keeps
        // the value httpLoad set.
        if (circleTypeBean.code == 200) {
            mHasNextPage = circleTypeBean.data.hasNextPage;
            // Example: page 1 with 10 items clears and refills infoList and hides the empty panel,
            // and page 2 with 10 more brings it to 20. An empty page 1 clears the list and shows
            // the panel, while an empty later page leaves the list as it was.
            if (circleTypeBean.data.list != null && circleTypeBean.data.list.size() != 0) {
                if (mPageNum == 1) {
                    infoList.clear();
                    mLlNoContent.setVisibility(View.GONE);
                }
                infoList.addAll(circleTypeBean.data.list);
            }else if(mPageNum== 1){
                infoList.clear();
                mLlNoContent.setVisibility(View.VISIBLE);
            }
            // The adapter is built over infoList on the first response and refreshed afterwards;
            // the click listener is attached again.
            if (myCircleAdapter == null) {
                myCircleAdapter = new MySearchCircleAdapter(this,infoList);
                recyclerView.setAdapter(myCircleAdapter);
            } else {
                myCircleAdapter.notifyDataSetChanged();
            }
            myCircleAdapter.setOnItemClickListener(position -> {
                mPosition = position;
                // With no flag, the bean is passed to CirclesDetailAct as the "bean" extra.
                // Otherwise this screen finishes and the bean is posted as event code 2.
                if(TextUtils.isEmpty(id)){
                    Intent intent= new Intent();
                    intent.putExtra("bean",infoList.get(position));
                    intent.setClass(MySearchCircleAct.this,CirclesDetailAct.class);
                    startActivity(intent);
                }else {
                    finish();
                    EventBusUtil.sendEvent(new Event<>(2, infoList.get(position)));

                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishLoadMore();
        // Undoes the increment made before a load-more request; page 1 stays at 1.
        if (mPageNum > 1) {
            mPageNum--;
        }
        // A message containing this text is treated as no network. The empty panel appears with
        // the no-network image and an underlined tip, and tapping the tip retries page 1.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String noInternetTips = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(noInternetTips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Each handled code writes its String payload into one field of the bean at mPosition and
        // redraws only that row. Other codes are ignored.
        if(event!=null){
                switch (event.getCode()){
                    case 20:
                        String str = (String) event.getData();
                        infoList.get(mPosition).portraitImage = str;
                        myCircleAdapter.notifyItemChanged(mPosition);
                        break;
                    case 48:
                        String image = (String) event.getData();
                        infoList.get(mPosition).backgroundImage = image;
                        myCircleAdapter.notifyItemChanged(mPosition);
                        break;
                    case 49:
                        String notes = (String) event.getData();
                        infoList.get(mPosition).notes = notes;
                        myCircleAdapter.notifyItemChanged(mPosition);
                        break;
                }
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.result_search_circle;
    }

    @Override
    public void showCircleTypes(BaseModel<List<CircleTypesBean>> baseModel) {

    }

    @Override
    public void attentionCycle(BaseModel baseModel) {

    }
}
