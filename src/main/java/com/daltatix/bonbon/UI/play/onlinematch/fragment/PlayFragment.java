/*
 * Fills a vertical RecyclerView with a CardViewAdatper built from the context, so all the cards
 * come from that adapter. The presenter injected in initInject is never called here.
 */
package com.daltatix.bonbon.UI.play.onlinematch.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.adapter.CardViewAdatper;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.PlayPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.PlayContract;

/**
 * The games page: one card per game; the first opens the online match.
 */
public class PlayFragment extends BaseFragment<PlayPresenter> implements PlayContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_games;
    }

    @Override
    protected String getFragmentName() {
        return "玩";
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Looked up in mView, so fragment_play_games must contain recycler_view.
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CardViewAdatper(mContext));
    }

    /**
     * Nothing is loaded here; the list needs no data beyond what the adapter provides.
     */
    @Override
    protected void initData() {
    }

    /**
     * Left empty because this page sends no request.
     */
    @Override
    public void showError(String msg) {
    }
}
