/*
 * Shows a list of circles fetched through the injected presenter and hands the user's choice back
 * through an event bus rather than a result intent. initView sets up the list and starts the
 * request with the stored token. The presenter answers in findRecent, which fills infoList and
 * attaches an adapter whose item clicks close the screen and post event code 2 with the chosen
 * bean. The fixed 'no circle' row posts the same event code with a bean built here, so the
 * receiver handles both choices the same way.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleAct extends BaseActivity<UserCirclePresenter> implements UserCircleContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Backs the adapter and is indexed by click positions, so it must keep the order the adapter
     * shows. Entries are only appended here and never cleared.
     */
    private List<CircleInfoBean> infoList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_select_circle;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        title.setText("选择圈子");
        // The dialog is dismissed at the start of findRecent, whatever code the reply carries.
        mLoadDialog.showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The layout manager is set before the request, so the adapter attached later in
        // findRecent can lay out at once.
        mPresenter.findRecent(SPUtil.getToken());
    }

    @OnClick({R.id.iv_left, R.id.search, R.id.no_select_circle})
    public void onClick(View view) {
        // When isDoubleClick reports true the tap is dropped, so one quick double tap cannot post
        // two events or open two screens.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressedSupport();
                break;
            case R.id.search:
                finish();
                getIntent(MySearchCircleAct.class, "id");
                break;
            case R.id.no_select_circle:
                // finish() only schedules the close, so the rest of this case still runs and the
                // event is posted.
                finish();
                CircleInfoBean infoBean = new CircleInfoBean();
                infoBean.id = "";
                infoBean.name = "不发布到任何圈子";
                EventBusUtil.sendEvent(new Event(2, infoBean));
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void findRecent(BaseModel<List<CircleInfoBean>> data) {
        mLoadDialog.dismissLoading();
        // Only a reply with code 200 and a non-null list builds the adapter. Any other reply just
        // dismisses the dialog and leaves the list empty.
        if (data.code == 200) {
            if (data.data != null) {
                infoList.addAll(data.data);
                // The adapter receives the same list object, so its rows and the click handler
                // below read the same positions.
                MyCircleAdapter adapter = new MyCircleAdapter(SelectCircleAct.this, "", infoList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new MyCircleAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        finish();
                        // position indexes infoList directly, which matches the adapter's rows
                        // because both share one list.
                        EventBusUtil.sendEvent(new Event(2, infoList.get(position)));
                    }

                    @Override
                    public void onTopClick(int position) {

                    }
                });
            }
        }
    }

    @Override
    public void findConcernedCycleList(BaseModel<List<CircleInfoBean>> data) {

    }

    @Override
    public void updateConcernedCycleOrder(BaseModel data) {

    }
}
