/*
 * Lists the activity types that can be published so the user can pick one. initView registers the
 * screen on EventBus, shows the loading dialog and requests all types, and showActivityTypeAll
 * replaces the grid's contents with them. Tapping a cell opens FindReleaseConditionActivity with
 * that type's id and name. An EventActiveRelese whose flag is true closes this screen.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.event.EventActiveRelese;
import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.FindReleaseAdapter;
import com.daltatix.bonbon.UI.find.presenter.FindReleasePresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindReleaseContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindReleaseActivity extends BaseActivity<FindReleasePresenter> implements FindReleaseContract.View {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    private FindReleaseAdapter mFindReleaseAdapter;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitle.setText("发布");
        mLoadDialog.showLoading();
        mPresenter.getActivityTypeAll(SPUtil.getToken());

        mFindReleaseAdapter = new FindReleaseAdapter(mContext);
        // Types are shown in a four-column grid; for example, 5 types fill one row of 4 and one
        // row of 1.
        mRecycle.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecycle.setAdapter(mFindReleaseAdapter);

        mFindReleaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent(mContext, FindReleaseConditionActivity.class);
                // The id and name come from the adapter item at the tapped position and travel as
                // the "type_id" and "type_name" extras.
                intent.putExtra("type_id", mFindReleaseAdapter.getItem(position).getId());
                intent.putExtra("type_name", mFindReleaseAdapter.getItem(position).getTypeName());
                startActivity(intent);
            }
        });

    }

    /**
     * MAIN delivery makes finish() run on the UI thread whatever thread posts the event; events
     * with a false flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynActive(EventActiveRelese eventActiveRelese) {
        if (eventActiveRelese.isFlag()) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_find_release;
    }


    @Override
    public void showActivityTypeAll(ActiveType activeType) {
        mLoadDialog.dismissLoading();
        // Only code 200 replaces the list; any other code keeps the previous items and only closes
        // the dialog.
        if (activeType.getCode() == 200) {
            mFindReleaseAdapter.clear();
            mFindReleaseAdapter.addAll(activeType.getData());
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
        }
    }


    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        // Only errors containing "timeout" show a toast; a null or other message only closes the
        // dialog.
        if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("","toast_unknown");
        }
    }
}
