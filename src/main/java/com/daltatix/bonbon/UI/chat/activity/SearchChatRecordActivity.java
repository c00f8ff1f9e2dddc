/*
 * Chat-history search screen with two swipeable pages, "all" and image/video. Each page is a
 * fragment built from the same account and session type, read from the launching intent. The
 * ViewPager and the two tab headers stay in step: tapping a header moves the pager, and the
 * page-change listener calls setView to restyle the headers. A third tap target opens
 * SearchMessageHostoryActivity.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.fragment.SearchAllFragment;
import com.daltatix.bonbon.UI.chat.fragment.SearchImageFragment;
import com.daltatix.bonbon.UI.chat.presenter.Contract.SearchImageContract;
import com.daltatix.bonbon.UI.chat.presenter.SearchChatRecordPresenter;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;

public class SearchChatRecordActivity extends BaseActivity<SearchChatRecordPresenter> implements SearchImageContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.viewText)
    View viewText;
    @BindView(R.id.tvImage)
    TextView tvImage;
    @BindView(R.id.viewImage)
    View viewImage;
    private String account;
    private SessionTypeEnum sessionTypeEnum;
    private SearchAllFragment textFragment;
    private SearchImageFragment imageFragment;
    /**
     * Parallel arrays indexed by page: slot 0 is the "all" page and slot 1 is the image/video
     * page. The pager adapter reads both.
     */
    private String[] mTabTitles = new String[2];
    private Fragment[] mFragmentArrays = new Fragment[2];

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("聊天记录查找");
        initTabAndViewPager();
    }


    @Override
    protected void initData() {
        super.initData();

    }

    private void initTabAndViewPager() {
        // A missing or empty "account" extra becomes "", so the fragments never receive a null
        // account. A missing "type" extra comes back from getSerializableExtra as null and is
        // passed on unchanged.
        account = TextUtils.isEmpty(getIntent().getStringExtra("account")) ? "" : getIntent().getStringExtra("account");
        sessionTypeEnum = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        textFragment = SearchAllFragment.newInstance(account, sessionTypeEnum, SessionHelper.getMyP2pCustomization());
        imageFragment = SearchImageFragment.newInstance(account, sessionTypeEnum, SessionHelper.getMyP2pCustomization());
        mTabTitles[0] = "全部";
        mTabTitles[1] = "图片/视频";
        mFragmentArrays[0] = textFragment;
        mFragmentArrays[1] = imageFragment;
        // The adapter reads the arrays when asked for items, so it must be set only after they are
        // filled above.
        MyDynamicPagerAdapter mMyDynamicPagerAdapter = new MyDynamicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mMyDynamicPagerAdapter);
        viewPager.setOffscreenPageLimit(mFragmentArrays.length);//是的ViewPager不会重新加载页面。
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    /**
     * A header is styled as selected only when its own index matches: underline visible and size
     * 18, otherwise underline gone and size 17. For example, position 1 gives the text header 17
     * with a hidden underline and the image header 18 with a visible underline.
     */
    private void setView(int position) {
        if (position == 0) {
            viewText.setVisibility(View.VISIBLE);
            tvText.setTextSize(18);
        } else {
            viewText.setVisibility(View.GONE);
            tvText.setTextSize(17);
        }
        if (position == 1) {
            viewImage.setVisibility(View.VISIBLE);
            tvImage.setTextSize(18);
        } else {
            viewImage.setVisibility(View.GONE);
            tvImage.setTextSize(17);
        }
    }

    @OnClick({R.id.text_layout, R.id.image_layout, R.id.search_layout})
    public void onClick(View view) {
        // A tap caught by the double-click guard is dropped completely, including header taps.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_layout:
                // Header styling is not changed here; when the page actually changes, the pager
                // calls onPageSelected, which runs setView.
                viewPager.setCurrentItem(0);
                break;
            case R.id.image_layout:
                viewPager.setCurrentItem(1);
                break;
            case R.id.search_layout:
                startActivity(new Intent(mContext, SearchMessageHostoryActivity.class));
                break;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_chat_record;
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Serves the fixed fragment instances from mFragmentArrays, so the count is always 2 and
     * position 0 or 1 maps straight to a slot in both arrays.
     */
    class MyDynamicPagerAdapter extends FragmentPagerAdapter {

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
