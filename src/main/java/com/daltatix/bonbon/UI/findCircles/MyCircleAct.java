/*
 * Lists the circles the user follows, split into a pinned section and a joined section, each with
 * a title row. initView sets up the title bar and requests the followed list.
 * findConcernedCycleList builds a mixed list of title models and circle beans and installs a new
 * adapter. A failure shows either a retry panel for the no-network case or a toast. EventBus
 * events redraw the last opened row or reload the whole list.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.CircleTitleModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描   述    我的圈子
 */
public class MyCircleAct extends BaseActivity<UserCirclePresenter> implements UserCircleContract.View {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    private MyCircleAdapter myCircleAdapter;
    /**
     * Raw list holding CircleTitleModel headers and CircleInfoBean rows in display order, so
     * positions include the header rows.
     */
    private List infoList = new ArrayList<>();
    /**
     * Position in infoList of the circle last opened, redrawn by onEvent after edit events.
     */
    private int mPosition;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_no_recyle_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes BaseActivity register this activity with EventBus so onEvent gets
        // events.
        return true;
    }

    @Override
    protected void initView() {
        StatusUtils.setStatusBarColor(this, Color.WHITE);
        title.setText("我的圈子");
        tv_right.setVisibility(View.GONE);
        ((View) iv_right.getParent()).setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.setting);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mLoadDialog.showLoading();
        mPresenter.findConcernedCycleList(SPUtil.getToken());

    }

    @Override
    public void findRecent(BaseModel<List<CircleInfoBean>> model) {

    }

    @Override
    public void findConcernedCycleList(BaseModel<List<CircleInfoBean>> model) {
        mLoadDialog.dismissLoading();
        if (model.code == 200) {
            // Clearing first and notifying any existing adapter means a null or empty response
            // leaves no old circles on screen.
            infoList.clear();
            if (myCircleAdapter != null) {
                myCircleAdapter.notifyDataSetChanged();
            }
            if (model.data == null) {
                mLlNoContent.setVisibility(View.VISIBLE);
                return;
            }
            if (model.data.size() == 0) {
                mLlNoContent.setVisibility(View.VISIBLE);
                return;
            }

            mLlNoContent.setVisibility(View.GONE);

            //置顶数据 置顶代表有 order 排序
            List topCircles = new ArrayList<>();

            //加入数据
            List joinedCircles = new ArrayList<>();

            for (CircleInfoBean circleInfoBean : model.getData()) {
                // An order of 100 marks an ordinary joined circle; any other value counts as
                // pinned. Example: orders 1, 100, 3 give pinned [1, 3] and joined [100].
                if (circleInfoBean.order != 100) {
                    topCircles.add(circleInfoBean);
                } else {
                    joinedCircles.add(circleInfoBean);
                }
            }

            // A section and its header are added only when the section has members.
            if (topCircles.size() > 0) {
                CircleTitleModel circleTitleModel = new CircleTitleModel();
                circleTitleModel.setTitle("置顶");
                infoList.add(circleTitleModel);
                infoList.addAll(topCircles);
            }

            if (joinedCircles.size() > 0) {
                CircleTitleModel circleTitleModel = new CircleTitleModel();
                circleTitleModel.setTitle("我加入的圈子");
                // Only the joined header carries a count of its circles.
                circleTitleModel.setSum(joinedCircles.size());
                infoList.add(circleTitleModel);
                infoList.addAll(joinedCircles);
            }

            myCircleAdapter = new MyCircleAdapter(this, "", infoList);
            recyclerView.setAdapter(myCircleAdapter);
            myCircleAdapter.setOnItemClickListener(new MyCircleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mPosition = position;
                    Intent intent = new Intent();
                    // The entry at the clicked position must be a CircleInfoBean for this cast to
                    // succeed.
                    intent.putExtra("bean", (CircleInfoBean) infoList.get(position));
                    intent.setClass(MyCircleAct.this, CirclesDetailAct.class);
                    startActivity(intent);
                }

                @Override
                public void onTopClick(int position) {

                }
            });
        }
    }

    @Override
    public void updateConcernedCycleOrder(BaseModel model) {

    }

    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        // The only-if-cached 504 text marks a request that could not reach the network. The panel
        // then shows an underlined no-internet tip, and tapping it retries.
        if (message != null && message.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String tipsStr = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(tipsStr));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (message != null && message.contains("timeout")) {
            // Timeouts get an image toast; any other message, or null, gets a generic text toast.
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tvNoContentTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressedSupport();
                break;
            case R.id.iv_right:
                //跳转设置
                getIntent(MyCircleSettingAct.class);
                break;
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                mPresenter.findConcernedCycleList(SPUtil.getToken());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case 20:
                    myCircleAdapter.notifyItemChanged(mPosition);
                    break;
                case 49:
                    myCircleAdapter.notifyItemChanged(mPosition);
                    break;
                case 48:
                    myCircleAdapter.notifyItemChanged(mPosition);
                    break;
                case 50:
                    mLoadDialog.showLoading();
                    mPresenter.findConcernedCycleList(SPUtil.getToken());
                    CenterFragment.isCircleRefresh = true;
                    break;
            }
        }
    }

}
