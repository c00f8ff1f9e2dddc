/*
 * Shows the user's earlier feedback as a paged, pull-to-refresh list, reusing FeedbackAct's layout
 * with its right label, the layout view and the add button hidden. Paging works as in FeedbackAct:
 * httpLoad asks FeedbackPresenter for a page with 1 as the second argument, and showFeedback or
 * showError reopen the mCanHttpLoad gate and stop both spinners. It adds an empty-state panel,
 * which is shown when page 1 has no rows or on a matching network error and hidden when page 1 has
 * rows. Tapping its tip text retries from page 1.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.Html;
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
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.HistoryFeedbackAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FeedbackContract;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户反馈
 */
public class FeedbackHistoryAct extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tv_right)
  TextView tv_right;
  @BindView(R.id.layout)
  LinearLayout layout;
  @BindView(R.id.add_feedback)
  TextView addFeedback;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rlNoContent)
  RelativeLayout mLlNoContent;
  @BindView(R.id.recycleView)
  RecyclerView recycleView;
  @BindView(R.id.ivNoContentImage)
  ImageView     mIvNoContentImage;
  @BindView(R.id.tvNoContentTips)
  TextView      mTvNoContentTips;

  private HistoryFeedbackAdapter historyFeedbackAdapter;
  private List<FeedbackBean.Feedback> mList = new ArrayList<>();
  /**
   * Next page to request; it moves on only after a page with rows.
   */
  private int mPageNum = 1;
  private boolean mCanHttpLoad = true;
  private boolean mHasNextPage = true;

  @Override
  protected int getLayout() {
    // Same layout as FeedbackAct, so the views hidden in initView exist here but go unused.
    return R.layout.act_feedback;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initView() {
    title.setText("历史反馈");
    tv_right.setVisibility(View.GONE);
    layout.setVisibility(View.GONE);
    addFeedback.setVisibility(View.GONE);
    initAdapter();
    refreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
    refreshLayout.setOnRefreshListener(refreshlayout -> httpLoad(1)); // 刷新
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      if (mHasNextPage) {
        httpLoad(mPageNum);
      } else {
        refreshlayout.finishLoadMore();
      }
    });
    mLoadDialog.showLoading();
    httpLoad(1);
  }

  /**
   * Ignored while a request is pending; mPageNum is set before the call so that showFeedback knows
   * whether the answer is for page 1.
   */
  private void httpLoad(int pageNum) {
    if (mCanHttpLoad) {
      mPageNum = pageNum;
      mCanHttpLoad = false;
      mPresenter.getFeedback(pageNum,1);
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
        if (mPageNum == 1) {
          mList.clear();
        }
        // With no rows the panel appears only for page 1; an empty later page just stops paging
        // and leaves the loaded rows on screen.
        if (bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
          mHasNextPage = false;
          if (mPageNum == 1) {
            mIvNoContentImage.setImageResource(R.mipmap.empty_img);
            mLlNoContent.setVisibility(View.VISIBLE);
            mTvNoContentTips.setText("没有反馈哦");
          }
        } else {
          mHasNextPage = true;
          // Once page 1 returns rows, this hides a panel left over from an earlier empty result or
          // network error.
          if (mPageNum == 1) {
            mLlNoContent.setVisibility(View.GONE);
          }
          mList.addAll(bean.getData().getList());
          mPageNum++;
        }
        historyFeedbackAdapter.notifyDataSetChanged();
      } else {
        ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
      }
    }
  }

  private void initAdapter(){
    recycleView.setLayoutManager(new LinearLayoutManager(mContext));
    historyFeedbackAdapter = new HistoryFeedbackAdapter(this,mList);
    recycleView.setAdapter(historyFeedbackAdapter);
    // Opens FeedbackDetailAct with the tapped entry from the shared list.
    historyFeedbackAdapter.setCallBack(position -> {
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
    // Only an error containing this exact text switches the panel to the no-network image and an
    // underlined tip; other errors leave the panel as it was and show a toast.
    if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
      String tips;
      // The string resource is wrapped in font and underline tags and rendered through
      // Html.fromHtml.
      tips = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
      mTvNoContentTips.setText(Html.fromHtml(tips));
      mIvNoContentImage.setImageResource(R.mipmap.no_network);
      mLlNoContent.setVisibility(View.VISIBLE);
    } else if (errorMsg != null && errorMsg.contains("timeout")) {
      ToastUitl.showToastImg("", "toast_unknown");
    } else {
      ToastUitl.showShort("未知异常");
    }

  }

  @OnClick({R.id.iv_left, R.id.tvNoContentTips})
  public void onClick(View v) {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.iv_left:
        onBackPressedSupport();
        break;
      // The tip is the retry control. If a request is still pending, httpLoad ignores this one,
      // and the loading dialog closes when the pending answer arrives.
      case R.id.tvNoContentTips:
        mLoadDialog.showLoading();
        httpLoad(1);
        break;
      default:
    }
  }


}
