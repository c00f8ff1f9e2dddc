/*
 * Hosts a tabbed pager of activity types. initView requests every type, and when
 * showActivityTypeAll gets code 200 it builds sTitle from a fixed first entry with id 0 followed
 * by the server's types. It then adds one tab per entry and gives the pager an adapter built on
 * the same list, so tab i and page i match. The top-bar icons open the screen, content and release
 * activities.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.MyFragmenetAdapter;
import com.daltatix.bonbon.UI.find.fragment.FindAllFragment;
import com.daltatix.bonbon.UI.find.presenter.FindFriendsPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindFriendsContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.View.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FindFriendsActivity extends BaseActivity<FindFriendsPresenter> implements FindFriendsContract.View {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    private MyFragmenetAdapter vfAdapter;
    /**
     * This list is shared: tab labels and the pager adapter both read it, so tab order and page
     * order follow it.
     */
    private ArrayList<ActiveType.DataBean> sTitle=new ArrayList<>();
    private Intent mIntent;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // No loading dialog is shown here; tabs appear only when the answer arrives.
        mPresenter.getActivityTypeAll(SPUtil.getToken());
        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log", "onTabSelected");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_find_friends;
    }

    /**
     * Each click builds a new Intent in mIntent and starts it at once; nothing is passed as an
     * extra.
     */
    @OnClick({R.id.back, R.id.img_screen, R.id.img_chat,R.id.img_relase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.img_screen:
                mIntent = new Intent(mContext, FindScreenActivity.class);
                startActivity(mIntent);
                break;
            case R.id.img_chat:
                mIntent = new Intent(mContext, FindContentActivity.class);
                startActivity(mIntent);
                break;
            case R.id.img_relase:
                mIntent = new Intent(mContext, FindReleaseActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showActivityTypeAll(ActiveType activeType) {
        if (activeType.getCode() == 200) {
            // Clearing first keeps a repeated answer from doubling the entries in sTitle.
            sTitle.clear();
            // The first entry, with id 0, always comes before the server's types; for example, 3
            // types from the server give sTitle a size of 4 and four tabs.
            ActiveType.DataBean data = new ActiveType.DataBean();
            data.setId(0);
            data.setTypeName("全部");
            sTitle.add(data);
            // Only the id and type name of each server item are copied into the new entries.
            for (int i = 0; i < activeType.getData().size(); i++) {
                ActiveType.DataBean data1 = new ActiveType.DataBean();
                data1.setId(activeType.getData().get(i).getId());
                data1.setTypeName(activeType.getData().get(i).getTypeName());
                sTitle.add(data1);
            }
            for (int i = 0; i < sTitle.size(); i++) {
                mEnhanceTabLayout.addTab(sTitle.get(i).getTypeName());
            }
            mEnhanceTabLayout.setupWithViewPager(mVpView);
            List fragments = new ArrayList<>();
            for (int i = 0; i < sTitle.size(); i++) {
                fragments.add(FindAllFragment.newInstance(sTitle.get(i).getTypeName(),0));
            }

            // The adapter receives sTitle itself, so the number of pages follows the number of
            // entries.
            vfAdapter = new MyFragmenetAdapter(getSupportFragmentManager(), sTitle);
            mVpView.setAdapter(vfAdapter);
            // This listener moves the tab indicator when the user swipes between pages.
            mVpView.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                    mEnhanceTabLayout.getTabLayout()));
            mEnhanceTabLayout.setupWithViewPager(mVpView);
        }
    }



}
