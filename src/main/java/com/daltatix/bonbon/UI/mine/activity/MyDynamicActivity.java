/*
 * Shows the current user's posts in three swipeable pages and keeps a row of three tab labels in
 * step with the visible page. initEventAndData builds one MyHomePageDynamicFragment per page, then
 * initTabAndViewPager places them in an array that a FragmentPagerAdapter serves to the ViewPager.
 * Taps on a tab row move the pager, and the pager's page-selected callback restyles the tabs
 * through setView, so tap and swipe share one styling path.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePageDynamicFragment;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;

public class MyDynamicActivity extends SimpleActivity {

    @BindView(R.id.vpMyHomePage)
    ViewPager mVpMyHomePage;
    @BindView(R.id.viewWordDynamic)
    View mViewWordDynamic;
    @BindView(R.id.tvWordDynamic)
    TextView mTvWordDynamic;
    @BindView(R.id.viewFriendDynamic)
    View mViewFriendDynamic;
    @BindView(R.id.tvFriendDynamic)
    TextView mTvFriendDynamic;
    @BindView(R.id.viewPrivateDynamic)
    View mViewPrivateDynamic;
    @BindView(R.id.tvPrivateDynamic)
    TextView mTvPrivateDynamic;

    /**
     * Both arrays are indexed by page position 0 to 2, and the adapter reads them directly, so
     * their length sets the page count.
     */
    private String[] mTabTitles = new String[3];
    private Fragment[] mFragmentArrays = new Fragment[3];
    private MyHomePageDynamicFragment mMyHomePageDynamicFragment;
    private MyHomePageDynamicFragment mMyHomePageDynamicFragment1;
    private MyHomePageDynamicFragment mMyHomePageDynamicFragment2;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initEventAndData() {
        // Page 0 is shown first and onPageSelected is not called for it, so its tab is styled here
        // by hand to match what setView(0) would do.
        setToolBar("我的动态");
        mTvWordDynamic.setTextSize(15);
        mTvWordDynamic.getPaint().setFakeBoldText(true);

        // The third argument is 0, 1 and -1 for pages 0, 1 and 2, so it is not the page index;
        // keep this pairing if pages are reordered. The fragments must exist before
        // initTabAndViewPager copies these references into mFragmentArrays.
        mMyHomePageDynamicFragment = new MyHomePageDynamicFragment(true, SPUtil.getUserId(), 0, "my");
        mMyHomePageDynamicFragment1 = new MyHomePageDynamicFragment(true, SPUtil.getUserId(), 1, "my");
        mMyHomePageDynamicFragment2 = new MyHomePageDynamicFragment(true, SPUtil.getUserId(), -1, "my");

        initTabAndViewPager();
    }

    @OnClick({R.id.rlWordDynamic, R.id.rlFriendDynamic, R.id.rlPrivateDynamic})
    public void onClick(View view) {
        // A click that the helper reports as repeated is dropped before any page change.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // When the page changes, setCurrentItem fires onPageSelected, which restyles the tabs.
        switch (view.getId()) {
            case R.id.rlWordDynamic:
                mVpMyHomePage.setCurrentItem(0);
                break;
            case R.id.rlFriendDynamic:
                mVpMyHomePage.setCurrentItem(1);
                break;
            case R.id.rlPrivateDynamic:
                mVpMyHomePage.setCurrentItem(2);
                break;
        }
    }

    private void initTabAndViewPager() {
        mTabTitles[0] = "世界";
        mTabTitles[1] = "朋友";
        mTabTitles[2] = "私密";

        mFragmentArrays[0] = mMyHomePageDynamicFragment;
        mFragmentArrays[1] = mMyHomePageDynamicFragment1;
        mFragmentArrays[2] = mMyHomePageDynamicFragment2;

        MyDynamicPagerAdapter myDynamicPagerAdapter = new MyDynamicPagerAdapter(getSupportFragmentManager());
        mVpMyHomePage.setAdapter(myDynamicPagerAdapter);
        // A limit of 3 covers every page, so none of the three fragments loses its view while the
        // user swipes.
        mVpMyHomePage.setOffscreenPageLimit(mFragmentArrays.length);
        mVpMyHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setView(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Restyles all three tabs for the selected position: the matching tab gets 15 sp bold text and
     * a visible indicator, and each other tab gets 14 sp plain text and a GONE indicator. For
     * position 1 the friend tab is highlighted and the world and private tabs are reset; a
     * position outside 0 to 2 would leave all three reset.
     */
    private void setView(int position) {
        if (position == 0) {
            mTvWordDynamic.setTextSize(15);
            mTvWordDynamic.getPaint().setFakeBoldText(true);
            mViewWordDynamic.setVisibility(View.VISIBLE);
        } else {
            mTvWordDynamic.setTextSize(14);
            mTvWordDynamic.getPaint().setFakeBoldText(false);
            mViewWordDynamic.setVisibility(View.GONE);
        }

        if (position == 1) {
            mTvFriendDynamic.setTextSize(15);
            mTvFriendDynamic.getPaint().setFakeBoldText(true);
            mViewFriendDynamic.setVisibility(View.VISIBLE);
        } else {
            mTvFriendDynamic.setTextSize(14);
            mTvFriendDynamic.getPaint().setFakeBoldText(false);
            mViewFriendDynamic.setVisibility(View.GONE);
        }

        if (position == 2) {
            mTvPrivateDynamic.setTextSize(15);
            mTvPrivateDynamic.getPaint().setFakeBoldText(true);
            mViewPrivateDynamic.setVisibility(View.VISIBLE);
        } else {
            mTvPrivateDynamic.setTextSize(14);
            mTvPrivateDynamic.getPaint().setFakeBoldText(false);
            mViewPrivateDynamic.setVisibility(View.GONE);
        }
    }

    /**
     * getItem returns the prebuilt instance for the position, so positions must stay within the
     * arrays' bounds.
     */
    final class MyDynamicPagerAdapter extends FragmentPagerAdapter {

        public MyDynamicPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }
}
