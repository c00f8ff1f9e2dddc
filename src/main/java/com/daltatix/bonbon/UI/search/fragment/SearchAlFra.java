/*
 * Shows the combined search result page: up to three users, posts and circles matching one query,
 * each section with a more button leading to the full list. initData starts three independent
 * presenter requests through httpLoad and builds the circle and post adapters. Each answer arrives
 * in its own show callback, which hides or fills only its section and hides mWuSearch once any
 * section has items. setData swaps the query and reloads. A tap on a circle row remembers that
 * circle, and EventBus events from its detail screen patch the same row.
 */
package com.daltatix.bonbon.UI.search.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.findCircles.CircleAdapter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.search.activity.SearchAllAct;
import com.daltatix.bonbon.UI.search.adapter.SearchDynamicAdapter;
import com.daltatix.bonbon.UI.search.adapter.UserAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchAllPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchAllContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 搜索全部
 **/
@SuppressLint("ValidFragment")
public class SearchAlFra extends BaseFragment<SearchAllPresenter> implements SearchAllContract.View {
    @BindView(R.id.wu_search)
    TextView mWuSearch;
    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.recycle_circle)
    RecyclerView mRecycleCircle;
    @BindView(R.id.more_circle)
    TextView mMoreCircle;
    @BindView(R.id.tv_dynamic)
    TextView mTvDynamic;
    @BindView(R.id.recycle_dynamic)
    RecyclerView mRecycleDynamic;
    @BindView(R.id.more_dynamic)
    TextView mMoreDynamic;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.recycle_user)
    RecyclerView mRecycleUser;
    @BindView(R.id.more_user)
    TextView mMoreUser;
    @BindView(R.id.line_search)
    RelativeLayout mLineSearch;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    private String etSearch;

    /**
     * The system recreates fragments through the no-argument constructor; the query then comes
     * from the arguments read in onCreate.
     */
    public SearchAlFra() {
    }

    /**
     * The query passed here drives all three requests and the highlight term. It is kept in the
     * arguments, so the fragment comes back with it when the system recreates it.
     */
    public SearchAlFra(String search) {
        setArguments(new Bundle());
        getArguments().putString("search", search);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch = getArguments().getString("search");
    }

    /**
     * Replaces the query and reloads all sections. The user adapter is rebuilt per response, so it
     * gets the new term. The circle and post adapters are given the new term here.
     */
    public void setData(String string) {
        etSearch = string;
        // Writing the query back to the arguments makes a recreated fragment restore this query
        // rather than the first one.
        getArguments().putString("search", string);
        // Requires initData to have run, since both adapters are created there.
        circleAdapter.setSearch(string);
        searchDynamicAdapter.setSearch(string);
        // Resets the page to the no-result state; a response with items hides mWuSearch again, so
        // it stays visible only if all three sections come back empty.
        mWuSearch.setVisibility(View.VISIBLE);
        mLineSearch.setVisibility(View.GONE);
        httpLoad();
    }

    private CircleAdapter circleAdapter;
    private SearchDynamicAdapter searchDynamicAdapter;

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_all;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(SearchAlFra.this);
    }

    @Override
    protected void initView() {
        // The results area stays hidden until a section reports items. The isRegistered guard
        // keeps a repeated initView from registering twice, which EventBus rejects with an
        // exception.
        mLineSearch.setVisibility(View.GONE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // The requests go out before the adapters exist; showDynamic covers this for posts by
        // building its adapter on demand.
        httpLoad();
        mRecycleCircle.setLayoutManager(new LinearLayoutManager(mContext));
        circleAdapter = new CircleAdapter(mContext, "searchAll");
        circleAdapter.setSearch(etSearch);
        mRecycleCircle.setAdapter(circleAdapter);
        // Stores the tapped circle and its position so onEvent can patch this row when the detail
        // screen reports changes. For example, tapping row 1 and then receiving code 49 with new
        // notes updates that bean and calls notifyItemData(bean, 1).
        circleAdapter.setOnItemChildClickListener(new CircleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(CircleInfoBean bean, int position) {
                mPosition = position;
                mCircleInfoBean = bean;
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                intent.setClass(mContext, CirclesDetailAct.class);
                startActivity(intent);
            }

            @Override
            public void onTextFocusClick(View view, CircleInfoBean bean, int position) {
            }
        });
        setAdapterData();
    }

    public void httpLoad() {
        // All three requests use the same token and query and are not chained; each result is
        // handled on its own, so sections can fill in any order.
        mPresenter.findUser(SPUtil.getToken(), 1, 10, new SearchUserRequest(etSearch));
        DynamicRequest dynamicRequest = new DynamicRequest();
        // Only name carries the query; the other filter fields are fixed for this screen.
        dynamicRequest.community = 0;
        dynamicRequest.type = 0;
        dynamicRequest.cycleId = "";
        dynamicRequest.name = etSearch;
        mPresenter.getDynamic(SPUtil.getToken(), 1, dynamicRequest);
        FindCircleRequest circleRequest = new FindCircleRequest();
        circleRequest.isHot = 0;
        circleRequest.name = etSearch;
        circleRequest.typeId = "";
        mPresenter.getCircleTypesBean(SPUtil.getToken(), 1, circleRequest);
    }

    @Override
    public void showFindUser(SearchUserBean bean) {
        // Like the other two callbacks and showError, this dismisses the loading dialog before
        // looking at the answer.
        mLoadDialog.dismissLoading();
        List<SearchUserBean.SearchUser> lists = new ArrayList<>();
        List<SearchUserBean.SearchUser> list = new ArrayList<>();
        if (bean.getCode() == 200) {
            lists.clear();
            // An empty or missing list hides the user section and its divider but leaves mWuSearch
            // alone, so the no-result view stays only if the other sections are empty too.
            if (bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                mTvUser.setVisibility(View.GONE);
                mMoreUser.setVisibility(View.GONE);
                mRecycleUser.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                mWuSearch.setVisibility(View.GONE);
                mLineSearch.setVisibility(View.VISIBLE);
                mTvUser.setVisibility(View.VISIBLE);
                mMoreUser.setVisibility(View.VISIBLE);
                mRecycleUser.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                lists.addAll(bean.getData().getList());
                // Only the first three users are shown. With 5 results, rows 0 to 2 appear and the
                // more button stays; with 2 results, both appear and the more button is hidden.
                if (lists.size() > 0) {
                    if (lists.size() > 3) {
                        mMoreUser.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3; i++) {
                            list.add(lists.get(i));
                        }
                    } else {
                        mMoreUser.setVisibility(View.GONE);
                        for (int i = 0; i < lists.size(); i++) {
                            list.add(lists.get(i));
                        }
                    }
                }
                mRecycleUser.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter is built for each response from the trimmed list, so it carries
                // the current etSearch as highlight term; its "searAll" flag hides the follow
                // button.
                UserAdapter userAdapter = new UserAdapter(mContext, list, "searAll");
                userAdapter.setSearch(etSearch);
                mRecycleUser.setAdapter(userAdapter);
                userAdapter.setOnItemChildClickListener(new UserAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // list is the trimmed copy the adapter shows, so the row position indexes
                        // it directly.
                        getIntent(UserIndexAct.class, list.get(position).getId());
                    }

                    @Override
                    public void onTextFocusClick(View view, int position) {
                    }
                });
            }
        } else {
            // A non-200 answer only shows the server message; the user section keeps whatever it
            // showed before.
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDynamic(BaseModel<DynamicBean> dynamicBeanBaseModel) {
        mLoadDialog.dismissLoading();
        List<DynamicBean.Dynamic> arrayList = new ArrayList<>();
        List<DynamicBean.Dynamic> list = new ArrayList<>();
        // A null model is ignored beyond dismissing the dialog.
        if (dynamicBeanBaseModel != null) {
            if (dynamicBeanBaseModel.code == 200) {
                if (dynamicBeanBaseModel.data.list == null || dynamicBeanBaseModel.data.list.isEmpty()) {
                    mTvDynamic.setVisibility(View.GONE);
                    mMoreDynamic.setVisibility(View.GONE);
                    mRecycleDynamic.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                } else {
                    mWuSearch.setVisibility(View.GONE);
                    mLineSearch.setVisibility(View.VISIBLE);
                    mTvDynamic.setVisibility(View.VISIBLE);
                    mMoreDynamic.setVisibility(View.VISIBLE);
                    mRecycleDynamic.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    arrayList.addAll(dynamicBeanBaseModel.data.list);
                    if (arrayList.size() > 0) {
                        // Same three-item cut as the user section: more than three results shows
                        // three rows and the more button.
                        if (arrayList.size() > 3) {
                            mMoreDynamic.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 3; i++) {
                                list.add(arrayList.get(i));
                            }
                        } else {
                            mMoreDynamic.setVisibility(View.GONE);
                            for (int i = 0; i < arrayList.size(); i++) {
                                list.add(arrayList.get(i));
                            }
                        }
                    }
                    // Builds the post adapter here if this response arrives before initData's own
                    // setAdapterData call.
                    if (searchDynamicAdapter == null) {
                        setAdapterData();
                    }
                    // Unlike the user section, posts reuse one adapter and only pass it the new
                    // trimmed list.
                    searchDynamicAdapter.setData(list);
                }
            } else {
                ToastUitl.showToastImg(dynamicBeanBaseModel.msg, "toast_failed");
            }
        }
    }

    @Override
    public void showCircleTypesBean(BaseModel<CircleTypesBean> model) {
        mLoadDialog.dismissLoading();
        List<CircleInfoBean> list = new ArrayList<>();
        List<CircleInfoBean> arrayList = new ArrayList<>();
        // A non-200 circle response shows the server message and hides the circle section.
        if (model.code == 200) {
            list.clear();
            // Unlike users and posts, the circle section has no divider to toggle.
            if (model.data.list == null || model.data.list.isEmpty()) {
                mTvCircle.setVisibility(View.GONE);
                mMoreCircle.setVisibility(View.GONE);
                mRecycleCircle.setVisibility(View.GONE);
            } else {
                mWuSearch.setVisibility(View.GONE);
                mLineSearch.setVisibility(View.VISIBLE);
                mTvCircle.setVisibility(View.VISIBLE);
                mMoreCircle.setVisibility(View.VISIBLE);
                mRecycleCircle.setVisibility(View.VISIBLE);
                list.addAll(model.data.list);
                if (list.size() > 0) {
                    if (list.size() > 3) {
                        mMoreCircle.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 3; i++) {
                            arrayList.add(list.get(i));
                        }
                    } else {
                        mMoreCircle.setVisibility(View.GONE);
                        for (int i = 0; i < list.size(); i++) {
                            arrayList.add(list.get(i));
                        }
                    }
                }
                // circleAdapter comes from initData, so this path needs initData to have run
                // before the answer arrives.
                circleAdapter.setData(arrayList);

            }
        } else {
            mTvCircle.setVisibility(View.GONE);
            mMoreCircle.setVisibility(View.GONE);
            mRecycleCircle.setVisibility(View.GONE);
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only errors whose message contains "timeout" show a toast; any other failure just closes
        // the dialog and leaves the sections as they were.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @OnClick({R.id.more_user, R.id.more_dynamic, R.id.more_circle})
    public void onClick(View view) {
        // Each more button closes the host activity and reopens SearchAllAct with its section code
        // (users "2", posts "1", circles "3") and the current query.
        switch (view.getId()) {
            case R.id.more_user:
                getActivity().finish();
                getIntent(SearchAllAct.class, "2", etSearch);
                break;
            case R.id.more_dynamic:
                getActivity().finish();
                getIntent(SearchAllAct.class, "1", etSearch);
                break;
            case R.id.more_circle:
                getActivity().finish();
                getIntent(SearchAllAct.class, "3", etSearch);
                break;
        }
    }

    private CircleInfoBean mCircleInfoBean;
    private int mPosition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // A null event is dropped. Changes apply only to the circle last opened from this list; if
        // none was opened, mCircleInfoBean is null and the event is ignored, as are codes other
        // than 20, 49 and 48.
        if (event == null) return;
        String headUrl;
        String notes;
        String backgroundImage;
        // For codes 20, 49 and 48 the event data must be a String, or the cast throws
        // ClassCastException.
        switch (event.getCode()) {
            case 20:
                // circle portrait changed
                headUrl = (String) event.getData();
                if (mCircleInfoBean != null) {
                    mCircleInfoBean.portraitImage = headUrl;
                    circleAdapter.notifyItemData(mCircleInfoBean, mPosition);
                }
                break;
            case 49:
                // circle notes changed
                notes = (String) event.getData();
                if (mCircleInfoBean != null) {
                    mCircleInfoBean.notes = notes;
                    circleAdapter.notifyItemData(mCircleInfoBean, mPosition);
                }
                break;
            case 48:
                // circle background changed
                backgroundImage = (String) event.getData();
                if (mCircleInfoBean != null) {
                    mCircleInfoBean.backgroundImage = backgroundImage;
                    circleAdapter.notifyItemData(mCircleInfoBean, mPosition);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching a fragment whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void setAdapterData() {
        // Called from initData and, while the adapter is still null, from showDynamic; it sets the
        // layout manager, highlight term and click routing together.
        mRecycleDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        searchDynamicAdapter = new SearchDynamicAdapter(mContext, "searAll");
        searchDynamicAdapter.setSearch(etSearch);
        mRecycleDynamic.setAdapter(searchDynamicAdapter);
        searchDynamicAdapter.setOnChildClickListener(new SearchDynamicAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(DynamicBean.Dynamic data, int type, int position, View view) {
                // Type 0 opens DetailActivity with the post id and author id, type 1 opens the
                // video detail screen, and other types do nothing.
                if (type == 0) {
                    /*图片或文字点击查看详情
                     */
                    Intent detailIntent = new Intent(mContext, DetailActivity.class);
                    detailIntent.putExtra("id", data.id);  //动态id
                    detailIntent.putExtra("userId", data.dynamicUser.id);  //用户id
                    startActivity(detailIntent);
                } else if (type == 1) {
                    //查看动态视频详情
                    DynamicVideoDetailActivity.openActivity(getContext(), data.id);
                }
            }

            @Override
            public void onHeadImageClick(DynamicBean.Dynamic data, int position, View view) {
                getIntent(UserIndexAct.class, data.dynamicUser.id);
            }

            @Override
            public void onImageClick(DynamicBean.Dynamic data, int type, int index1, int index2, View view) {
                // For a video cover, a repost opens the original post's video and a plain post
                // opens its own; an image tap opens the viewer at index1 over pathsList.
                if (type == 0) {
                    //查看动态点击图片
                    ImageOrVideoDetailActivity.openActivity(mContext, index1, true, data.pathsList, view);
                } else if (type == 1) {
                    //点击视频封面查看动态视频
                    String courceId = data.originDynamic == null ? data.id : data.originDynamic.originDynamicId;
                    //查看视频详情
                    DynamicVideoDetailActivity.openActivity(getContext(), courceId);
                }
            }

            @Override
            public void onOriginDynamicImageClick(DynamicBean.Dynamic data, int type, int index1, int index2, View view) {
                // Same split as onImageClick but over the reposted content: originDynamicPathsList
                // for images and the original id for video.
                if (type == 0) {
                    //查看原动态的图片
                    ImageOrVideoDetailActivity.openActivity(mContext, index1, true, data.originDynamicPathsList, view);
                } else if (type == 1) {
                    //查看原动态的视频
                    DynamicVideoDetailActivity.openActivity(getContext(), data.originDynamic.originDynamicId);
                }
            }

            @Override
            public void onCircleClick(DynamicBean.Dynamic data, int position, View view) {
                //查看圈子详情
                Intent intent = new Intent();
                // This route passes only the circle id under "flag", while a circle row tap passes
                // the whole bean under "bean".
                intent.putExtra("flag", data.dynamicCycle.id);
                intent.setClass(mContext, CirclesDetailAct.class);
                startActivity(intent);
            }
        });
    }
}
