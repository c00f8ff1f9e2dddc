/*
 * Shows two FindContentFragment pages, created with 1 and 2, in a ViewPager under two tappable
 * headers. Tapping a header moves the pager, and every page change goes through onPageSelected to
 * setView, which restyles both headers. As a result the headers follow taps and swipes alike. The
 * back icon finishes the activity.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.fragment.FindContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布和参加的内容
 */

public class FindContentActivity extends SimpleActivity {
    @BindView(R.id.viewMineRelease)
    View mViewMineRelease;
    @BindView(R.id.tvMineRelease)
    TextView mTvMineRelease;
    @BindView(R.id.rlMineRelease)
    RelativeLayout mRlMineRelease;
    @BindView(R.id.viewMineJoin)
    View mViewMineJoin;
    @BindView(R.id.tvMineJoin)
    TextView mTvMineJoin;
    @BindView(R.id.rlMineJoin)
    RelativeLayout mRlMineJoin;
    @BindView(R.id.llCenterFragmentTop)
    RelativeLayout mLlCenterFragmentTop;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.back)
    ImageView mBack;
    private MyViewPageAdapter mMyViewPageAdapter;

    /**
     * Holds the pages in display order. The adapter keeps this same list, so its size is the page
     * count.
     */
    public ArrayList<Fragment> mListFragment = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_find_content;
    }

    @Override
    protected void initEventAndData() {
        // Page 0 is built with 1 and page 1 with 2, and both onClick and setView rely on this
        // order.
        mListFragment.add(new FindContentFragment(1));
        mListFragment.add(new FindContentFragment(2));


        mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mListFragment);

        mVpView.setAdapter(mMyViewPageAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching.
        mVpView.setOffscreenPageLimit(mListFragment.size());
        mVpView.setCurrentItem(0);
        // Registered after setCurrentItem(0), so it does not see that first selection. setView
        // runs only from the first page change, and until then the headers keep the look given by
        // the layout.
        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.rlMineRelease, R.id.rlMineJoin, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlMineRelease:
                // Changing the page fires onPageSelected, which calls setView, so header styling
                // follows taps as well as swipes.
                mVpView.setCurrentItem(0);
                break;
            case R.id.rlMineJoin:
                mVpView.setCurrentItem(1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Index 0 makes the release header 20sp and fake bold with its indicator visible, and the join
     * header 16sp and plain with its indicator gone. Index 1 does the reverse, and any other index
     * leaves both headers plain.
     */
    private void setView(int index) {

        if (index == 0) {
            mTvMineRelease.setTextSize(20);
            mTvMineRelease.getPaint().setFakeBoldText(true);
            mViewMineRelease.setVisibility(View.VISIBLE);
        } else {
            mTvMineRelease.setTextSize(16);
            mTvMineRelease.getPaint().setFakeBoldText(false);
            mViewMineRelease.setVisibility(View.GONE);

        }
        if (index == 1) {
            mTvMineJoin.setTextSize(20);
            mTvMineJoin.getPaint().setFakeBoldText(true);
            mViewMineJoin.setVisibility(View.VISIBLE);
        } else {
            mTvMineJoin.setTextSize(16);
            mTvMineJoin.getPaint().setFakeBoldText(false);
            mViewMineJoin.setVisibility(View.GONE);
        }

    }

    /**
     * Returns fragments from the list it is given instead of creating them, so each page is
     * whatever instance the list holds at that position.
     */
    class MyViewPageAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        private List<Fragment> mListFragment;

        public MyViewPageAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);

            this.fragmentManager = fm;

            this.mListFragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment.get(position);
        }


        @Override
        public int getCount() {
            return mListFragment.size();
        }
    }
}
