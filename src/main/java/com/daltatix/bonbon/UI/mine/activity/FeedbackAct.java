/*
 * Shows the user's own feedback entries as a paged, pull-to-refresh list, with links to the
 * add-feedback and history screens. initView loads page 1 through the injected FeedbackPresenter,
 * which answers on showFeedback or showError. Both of those reopen the single-request gate
 * mCanHttpLoad and stop the refresh and load-more spinners. mPageNum and mHasNextPage are shared
 * between the listeners and the response handler, and the page to fetch moves on only after a
 * non-empty page arrives. An EventBus event with code 19 reloads from page 1.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.FeedbackAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FeedbackContract;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户反馈
 */
public class FeedbackAct extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.add_feedback)
  TextView addFeedback;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recycleView)
  RecyclerView recycleView;

  private FeedbackAdapter feedbackAdapter;
  /**
   * Owned by this activity and passed by reference to the adapter, so clearing or appending here
   * and then calling notifyDataSetChanged is how the rows on screen change.
   */
  private List<FeedbackBean.Feedback> mList = new ArrayList<>();
  /**
   * Page to ask for next; after a successful non-empty page it points one past the last page
   * loaded.
   */
  private int mPageNum = 1;
  /**
   * False while a request is in flight; httpLoad clears it and only showFeedback or showError set
   * it back.
   */
  private boolean mCanHttpLoad = true;
  private boolean mHasNextPage = true;

  @Override
  protected int getLayout() {
    return R.layout.act_feedback;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initView() {
    title.setText("用户反馈");
    tv_right.setText("历史反馈");
    initAdapter();
    refreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
    refreshLayout.setOnRefreshListener(refreshlayout -> httpLoad(1)); // 刷新
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      if (mHasNextPage) {
        // If the last request failed, mPageNum still holds that page, so load-more retries it
        // instead of skipping ahead.
        httpLoad(mPageNum);
      } else {
        refreshlayout.finishLoadMore();
      }
    });
    mLoadDialog.showLoading();
    httpLoad(1);
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Event event) {
    // 事件码19时重新加载列表
    if (event != null && event.getCode() == 19)
    {
      mLoadDialog.showLoading();
      httpLoad(1);
    }
  }

  /**
   * Drops the call while a request is pending, e.g. a pull-to-refresh during a load-more; the
   * ignored gesture's spinner is stopped when the pending response arrives.
   */
  private void httpLoad(int pageNum) {
    if (mCanHttpLoad) {
      mPageNum = pageNum;
      mCanHttpLoad = false;
      mPresenter.getFeedback(pageNum,0);
    }
  }

  @Override
  public void showFeedback(FeedbackBean bean) {
    mLoadDialog.dismissLoading();
    mCanHttpLoad = true;
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (bean != null) {
      if (bean.getCode() == 200) {
        // Page 1 means a first load or refresh, so the old rows go before the new ones are added.
        if (mPageNum == 1) {
          mList.clear();
        }
        // An empty page ends paging: e.g. pages 1 and 2 return rows and page 3 returns none, so
        // mPageNum stays 3 and later load-more gestures just close the spinner.
        if (bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
          mHasNextPage = false;
        } else {
          mHasNextPage = true;
          mList.addAll(bean.getData().getList());
          mPageNum++;
        }
        feedbackAdapter.notifyDataSetChanged();
      } else {
        ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
      }
    }
  }

  private void initAdapter(){
    recycleView.setLayoutManager(new LinearLayoutManager(mContext));
    feedbackAdapter = new FeedbackAdapter(this,mList);
    recycleView.setAdapter(feedbackAdapter);
    // Positions come from the adapter built on mList, so mList.get(position) is the tapped entry;
    // FeedbackDetailAct reads that entry from its "bean" extra.
    feedbackAdapter.setCallBack(position -> {
      getIntentBundle(FeedbackDetailAct.class,mList.get(position));
    });
  }

  @Override
  public void showAddFeedback(SmsCode bean) {

  }

  @Override
  public void showError(String errorMsg) {
    mLoadDialog.dismissLoading();
    mCanHttpLoad = true;
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // A message containing "timeout" gets an image toast; anything else, null included, gets a
    // short "unknown exception" toast.
    if (errorMsg != null && errorMsg.contains("timeout")) {
      ToastUitl.showToastImg("", "toast_unknown");
    } else {
      ToastUitl.showShort("未知异常");
    }

  }

  @OnClick({R.id.iv_left, R.id.tv_right, R.id.add_feedback})
  public void onClick(View v) {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.iv_left:
        onBackPressedSupport();
        break;
      case R.id.add_feedback:
        getIntent(AddFeedbackAct.class);
        break;
      case R.id.tv_right:
        getIntent(FeedbackHistoryAct.class);
        break;
      default:
    }
  }


}
