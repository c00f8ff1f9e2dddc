/*
 * Shows a two-pane circle browser: a category list beside a paged list of circles, both filled
 * from presenter callbacks. initView registers with EventBus, wires load-more paging and builds
 * the circle adapter, then initData asks for categories. showCircleTypes adds two fixed entries to
 * the categories and requests the first page. The fields flag, typeId and mPageNum are state
 * shared between the click handler, loadData and the load-more listener, and they decide which
 * query httpLoad sends. showCircleTypesBean then replaces or appends rows, and EventBus events
 * patch the circle last opened in its detail screen.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe 发现圈子界面
 */
public class FindCirclesFraNew extends BaseFragment<FindCirclePresenter> implements FindCircleContract.View {
    @BindView(R.id.circle_category_list)
    RecyclerView mCircleCateGoryList;

    @BindView(R.id.tvGoodsItemTitle)
    TextView tvGoodsItemTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.circle_recycleView)
    RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private CircleAdapter circleAdapter;
    private CircleTypeAdapter circleTypeAdapter;
    /**
     * Category entries for the left list; after showCircleTypes the two fixed entries sit at
     * indices 0 and 1, so click positions index straight into it.
     */
    private List<CircleTypesBean> dataList = new ArrayList<>();
    /**
     * Id of the last clicked real category (position 2 or later); load-more reuses it, but only
     * flag 2 sends it.
     */
    private String typeId;
    /**
     * Adapter position of the circle last opened in detail, used by onEvent to redraw that row.
     */
    private int mPosition;
    /**
     * Bean of the circle last opened in detail; onEvent writes edited fields into it.
     */
    private CircleInfoBean mCircleInfo;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.fra_find_circles);
    }

    /**
     * Set from each page response and checked before load-more asks for another page.
     */
    private boolean mHasNextPage = true;
    /**
     * 1-based page counter, reset to 1 on each category click and incremented before each
     * load-more request.
     */
    private int mPageNum = 1;
    /**
     * Query selector read by loadData: 0 is the recommended entry (isHot 0, no type), 1 is the hot
     * entry (isHot 1), 2 is a real category filtered by typeId.
     */
    private int flag = 0;

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoadDialog.showLoading();
        // Only pull-up paging is used; pull-down refresh is turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            // Example: with page 2 shown and hasNextPage true, a pull sets mPageNum to 3 and
            // reloads with the current flag; once the server reports no next page, the footer is
            // closed and marked as having no more data.
            if (mHasNextPage) {
                mPageNum++;
                loadData(typeId);
            } else {
                layout.finishLoadMore();
                layout.finishLoadMoreWithNoMoreData();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The circle adapter must exist before the first page arrives, because showCircleTypesBean
        // skips rows while circleAdapter is null.
        circleData();
    }

    @Override
    protected void initData() {
        // Only categories are fetched here; the first circle page is requested from
        // showCircleTypes.
        mPresenter.getCircleTypes(SPUtil.getToken());
    }

    @Override
    public void showCircleTypes(BaseModel<List<CircleTypesBean>> model) {
        mLoadDialog.dismissLoading();
        if (model.code == 200) {
            dataList.clear();
            dataList = model.data;
            // Two local entries without an id go in front of the server categories, so every
            // server category shifts down two positions.
            CircleTypesBean recommendBean = new CircleTypesBean();
            recommendBean.name = "为你推荐";
            dataList.add(0, recommendBean);
            CircleTypesBean hotBean = new CircleTypesBean();
            hotBean.name = "热点集合";
            dataList.add(1,hotBean);

            circleTypeAdapter = new CircleTypeAdapter(mContext, dataList);
            mCircleCateGoryList.setLayoutManager(new LinearLayoutManager(getContext()));
            mCircleCateGoryList.setAdapter(circleTypeAdapter);
            tvGoodsItemTitle.setText(dataList.get(0).name);
            // The first page uses the recommended query, matching flag's initial 0 and the title
            // taken from entry 0.
            httpLoad(mPageNum, 0, "", "");

            circleTypeAdapter.setOnItemClickListener(new CircleTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    tvGoodsItemTitle.setText(dataList.get(position).name);
                    circleTypeAdapter.setCheckPosition(position);
                    // Resetting the page makes the response replace the list instead of appending
                    // to it.
                    mPageNum = 1;
                    mLoadDialog.showLoading();
                    if (position == 0) {
                        flag = 0;
                        loadData("");
                    } else if (position == 1) {
                        flag = 1;
                        loadData("");
                    } else {
                        flag = 2;
                        // Entries 0 and 1 leave the previous typeId untouched; flag keeps it from
                        // being sent.
                        typeId = dataList.get(position).id;
                        loadData(typeId);
                    }
                }
            });
        }

    }

    public void loadData(String typeId) {
        if (flag == 0) {
            httpLoad(mPageNum, 0, "", "");
        } else if (flag == 1) {
            httpLoad(mPageNum, 1, "", "");
        } else {
            httpLoad(mPageNum, 0, "", typeId);
        }
    }

    public void httpLoad(int pageNum, int isHot, String name, String typeId) {
        FindCircleRequest request = new FindCircleRequest();
        request.isHot = isHot;
        request.name = name;
        // A null or empty type id goes out as an empty string.
        request.typeId = TextUtils.isEmpty(typeId) ? "" : typeId;
        mPresenter.getCircleTypesBean(SPUtil.getToken(), pageNum, request);
    }

    @Override
    public void showCircleTypesBean(BaseModel<CircleTypesBean> model) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishLoadMore();
        if (model.code == 200) {
            if (model.data != null) {
                // hasNextPage is read even when the list is missing, so load-more stops once the
                // server reports the last page.
                mHasNextPage = model.data.hasNextPage;
            }
            if (model.data != null && circleAdapter != null && model.data.list != null) {
                // Page 1 replaces the adapter contents and later pages append, which relies on
                // mPageNum being incremented before the request.
                if (mPageNum == 1) {
                    circleAdapter.setData(model.data.list);
                } else {
                    circleAdapter.addData(model.data.list);
                }
            }
        }
    }

    /**
     * Runs on the main thread because it updates adapter rows. Codes 20, 49 and 48 carry a String
     * that overwrites the open circle's portrait image, notes or background image; the row at
     * mPosition is redrawn and CenterFragment is flagged to reload circles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case 20:
                    String data = (String) event.getData();
                    // mCircleInfo stays null until a circle row is clicked, so edit events before
                    // that are ignored.
                    if (mCircleInfo != null) {
                        mCircleInfo.portraitImage = data;
                        circleAdapter.notifyItemData(mCircleInfo, mPosition);
                        CenterFragment.isCircleRefresh = true;
                    }
                    break;
                case 49:
                    String introData = (String) event.getData();
                    if (mCircleInfo != null) {
                        mCircleInfo.notes = introData;
                        circleAdapter.notifyItemData(mCircleInfo, mPosition);
                        CenterFragment.isCircleRefresh = true;
                    }
                    break;
                case 48:
                    String coverData = (String) event.getData();
                    if (mCircleInfo != null) {
                        mCircleInfo.backgroundImage = coverData;
                        circleAdapter.notifyItemData(mCircleInfo, mPosition);
                        CenterFragment.isCircleRefresh = true;
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void attentionCycle(BaseModel model) {
        // The reply body is not inspected; any answer marks CenterFragment's circle list for
        // refresh.
        CenterFragment.isCircleRefresh = true;
    }

    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishLoadMore();
    }

    public void circleData() {
        circleAdapter = new CircleAdapter(getActivity(), "");
        recyclerView.setAdapter(circleAdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        circleAdapter.setOnItemChildClickListener(new CircleAdapter.OnItemChildClickListener() {
            @Override
            public void onTextFocusClick(View view, CircleInfoBean bean, int position) {
                // The flag is flipped locally before the server answers, and the request sends 0
                // to unfollow or 1 to follow, so the row redraws at once.
                if (bean.concerned) {
                    //取消关注
                    bean.concerned = false;
                    mPresenter.attentionCycle(SPUtil.getToken(), bean.id, 0);
                } else {
                    //关注
                    bean.concerned = true;
                    mPresenter.attentionCycle(SPUtil.getToken(), bean.id, 1);
                }
                circleAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(CircleInfoBean bean, int position) {
                mPosition = position;
                mCircleInfo = bean;
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                intent.setClass(mContext, CirclesDetailAct.class);
                startActivity(intent);
            }
        });
    }
}
