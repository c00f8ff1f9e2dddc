/*
 * Lists past matches stored in the local database in a vertical SlideRecyclerView with a divider.
 * The list is reloaded from the database on every onResume, so changes written while another
 * screen was in front appear on return. The back button closes the screen, and showError has no
 * effect.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.adapter.MatchHistoryAdapter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchHistoryPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchHistoryContract;
import com.daltatix.bonbon.UI.play.onlinematch.util.RecycleViewDivider;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.StatusBarUtil;
import com.daltatix.bonbon.View.SlideRecyclerView;
import com.daltatix.bonbon.db.DaoUtils;

public class MatchHistoryActivity extends BaseActivity<MatchHistoryPresenter> implements MatchHistoryContract.View {

    private MatchHistoryAdapter matchHistoryAdapter;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    SlideRecyclerView recycler_view;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_history;
    }

    @Override
    protected void initView() {
        // Applies the status bar mode with colour c_2D4578.
        StatusBarUtil.setStatusBarMode(this, true, R.color.c_2D4578);
        // The adapter is created and attached before the layout manager, and it gets its rows
        // later in onResume.
        matchHistoryAdapter = new MatchHistoryAdapter(this);
        recycler_view.setAdapter(matchHistoryAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // Adds a RecycleViewDivider built with 0, 2 and the c_40000000 colour.
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 2, ContextCompat.getColor(this, R.color.c_40000000)));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Ignores a click that NoDoubleClickUtils reports as a double click.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads queryMatchedHistoryModel on every resume, which includes the first showing, and
        // replaces the adapter's rows.
        matchHistoryAdapter.setData(DaoUtils.getInstanceMatchHistory().queryMatchedHistoryModel());
    }
}
