/*
 * Hosts three swipeable EarlyWitnessFragment pages, indexed 0 to 2, under a custom tab strip, and
 * opens a calendar popup from the release icon. initEventAndData pushes the top bar below the
 * status bar and adds the three tabs with their matching fragments. It then wires the ViewPager
 * and the tab strip together so that swiping and tab selection stay in step. onClick handles the
 * back, mine and release icons, which are bound through the companion view-binding class.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.fragment.EarlyWitnessFragment;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.EnhanceTabLayout;
import com.daltatix.bonbon.View.calendar.CalendarPopWindow;

public class EarlyWitnessActivity extends SimpleActivity {

    @BindView(R.id.rlEarlyWitnessActivityTop)
    RelativeLayout mRlEarlyWitnessActivityTop;
    @BindView(R.id.tlEarlyWitnessActivity)
    EnhanceTabLayout mTlEarlyWitnessActivity;
    @BindView(R.id.vpEarlyWitnessActivity)
    ViewPager mVpEarlyWitnessActivity;
    @BindView(R.id.rlEarlyWitnessActivity)
    RelativeLayout mRlEarlyWitnessActivity;

    /**
     * Fixed at three slots, where slot i holds the fragment made by newInstance(i) and is what the
     * adapter returns for page i. Its length therefore also sets the page count.
     */
    private Fragment[] mFragmentArrays = new Fragment[3];
    private CalendarPopWindow mCalendarPop;
    private Intent mIntent;

    @Override
    protected void initEventAndData() {
        // Overlay mode lets content draw under the status bar, so the top bar is given a top
        // margin equal to that bar's height to sit just below it.
        StatusUtils.overlayMode(mContext, true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlEarlyWitnessActivityTop.getLayoutParams();
        params.setMargins(0, StatusUtils.getBarHeight(mContext), 0, 0);
        mCalendarPop = new CalendarPopWindow(mContext);
        // Tab order must match the fragment slots below, so tab 0 pairs with newInstance(0) and so
        // on.
        mTlEarlyWitnessActivity.addTab("最新");
        mTlEarlyWitnessActivity.addTab("挑战中");
        mTlEarlyWitnessActivity.addTab("我见证的");

        mFragmentArrays[0] = EarlyWitnessFragment.newInstance(0);
        mFragmentArrays[1] = EarlyWitnessFragment.newInstance(1);
        mFragmentArrays[2] = EarlyWitnessFragment.newInstance(2);

        FragmentPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mVpEarlyWitnessActivity.setAdapter(adapter);
        // Forwards page scrolls and selections to the inner TabLayout, so the highlighted tab
        // follows swipes.
        mVpEarlyWitnessActivity.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTlEarlyWitnessActivity.getTabLayout()));
        // The limit counts pages kept on each side of the current one. With 3 pages the farthest
        // is 2 away, so a limit of 3 keeps every fragment alive while switching tabs.
        mVpEarlyWitnessActivity.setOffscreenPageLimit(mFragmentArrays.length);
        mTlEarlyWitnessActivity.setupWithViewPager(mVpEarlyWitnessActivity);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_early_witness;
    }

    @OnClick({R.id.ivEarlyWitnessActivityBack, R.id.ivEarlyWitnessActivityMine, R.id.ivEarlyWitnessActivityRelease})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEarlyWitnessActivityBack:
                onBackPressedSupport();
                break;
            case R.id.ivEarlyWitnessActivityMine:
                mIntent = new Intent();
                break;
            case R.id.ivEarlyWitnessActivityRelease:
                // Anchored to the root layout, with BOTTOM | CENTER_HORIZONTAL and zero offsets,
                // so the popup appears at the bottom centre of the window.
                mCalendarPop.showAtLocation(mRlEarlyWitnessActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Serves the prebuilt fragments rather than creating new ones. FragmentPagerAdapter asks only
     * for positions 0 to getCount()-1, here 0 to 2, and only for fragments its manager does not
     * already hold.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }
    }
}
