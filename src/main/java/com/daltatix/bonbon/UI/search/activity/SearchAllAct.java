/*
 * Runs a search screen that shows either server-supplied hot search words or, once there is a
 * keyword, a four-page pager of results (all, dynamic, user, circle). On start it reads a tab
 * index and a keyword from the intent. With no index it asks the presenter for hot words, and the
 * reply arrives in showSearchHot; with an index it opens the pager at that tab straight away. The
 * first keyword builds the pages through initSearch, and later keywords from the keyboard's search
 * key or from any text edit are pushed into the four existing fragments with setData. A delete
 * click asks the presenter to clear the words, which is answered in deleteSearchHot, and setView
 * keeps the tab headers in step with the pager.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.fragment.SearchAlFra;
import com.daltatix.bonbon.UI.search.fragment.SearchCirclesFra;
import com.daltatix.bonbon.UI.search.fragment.SearchDynamicFragment;
import com.daltatix.bonbon.UI.search.fragment.SearchUserFra;
import com.daltatix.bonbon.UI.search.presenter.SearchHotPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchHotContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAllAct extends BaseActivity<SearchHotPresenter> implements SearchHotContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_history)
    RelativeLayout searchHistory;
    @BindView(R.id.history_layout)
    FlowLayout historyLayout;
    @BindView(R.id.action_bar_layout)
    LinearLayout actionBarLayout;
    @BindView(R.id.all_line)
    View allLine;
    @BindView(R.id.all_txt)
    TextView allTxt;
    @BindView(R.id.dynamic_line)
    View dynamicLine;
    @BindView(R.id.dynamic_txt)
    TextView dynamicTxt;
    @BindView(R.id.user_line)
    View userLine;
    @BindView(R.id.user_txt)
    TextView userTxt;
    @BindView(R.id.circle_line)
    View circleLine;
    @BindView(R.id.circle_txt)
    TextView circleTxt;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.vp_view)
    ViewPager mTabViewpager;
    private MyViewPageAdapter mMyViewPageAdapter;
    /**
     * Pages in fixed order: 0 all, 1 dynamic, 2 user, 3 circle. The tab clicks, setView and the
     * "flag" index all use this numbering, and the adapter reads this same list.
     */
    public ArrayList<Fragment> mListFragment = new ArrayList<Fragment>();
    private SearchAlFra searchAlFra;
    private SearchDynamicFragment searchDynamicFragment;
    private SearchCirclesFra searchCirclesFra;
    private SearchUserFra searchUserFra;
    /**
     * Hot words from the last successful showSearchHot; the flow layout's item clicks index into
     * this list.
     */
    private List<String> list = new ArrayList<>();
    private FlowLayoutAdapter flowLayoutAdapter;
    /**
     * Tab position as text, from the "flag" extra. Empty or null means hot-word mode; any other
     * value is parsed as an int page number in initSearch.
     */
    private String index = "";
    private String searchString = "";

    @Override
    protected int getLayout() {
        return R.layout.act_all_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so either case leads to hot-word mode.
        index = getIntent().getStringExtra("flag");
        searchString = getIntent().getStringExtra("flag1");
        if (TextUtils.isEmpty(index)) {
            mLoadDialog.showLoading();
            mPresenter.getSearchHot(SPUtil.getToken());
        } else {
            // The text is set before the TextWatcher below is added, so it does not trigger a
            // second initSearch; the search is started directly on the next line instead.
            etSearch.setText(searchString);
            initSearch(searchString);
        }
        //软键盘搜索键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // returning false lets other actions take their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUitl.showShort("请输入搜索内容哦");

                    } else {
                        // With no pages yet (hot-word mode), the first keyword builds the pager;
                        // after that, each of the four fragments receives the new keyword. When an
                        // index was passed, the pages were already built in initView.
                        if (TextUtils.isEmpty(index) && mListFragment.size() == 0) {
                            initSearch(etSearch.getText().toString());
                        } else {
                            if (mListFragment.size() > 0) {
                                searchAlFra.setData(etSearch.getText().toString());
                                searchDynamicFragment.setData(etSearch.getText().toString());
                                searchCirclesFra.setData(etSearch.getText().toString());
                                searchUserFra.setData(etSearch.getText().toString());
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit reruns the search, including each typed character and a
                // setText from a hot-word click. Clearing the box does nothing, so the pages keep
                // their last results.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (TextUtils.isEmpty(index) && mListFragment.size() == 0) {
                        initSearch(etSearch.getText().toString());
                    } else {
                        if (mListFragment.size() > 0) {
                            searchAlFra.setData(etSearch.getText().toString());
                            searchDynamicFragment.setData(etSearch.getText().toString());
                            searchCirclesFra.setData(etSearch.getText().toString());
                            searchUserFra.setData(etSearch.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showSearchHot(BaseModel<List<String>> data) {
        mLoadDialog.dismissLoading();
        // Only code 200 with non-null data builds the word list. A 200 with null data leaves the
        // history area unchanged, and any other code shows the server's message.
        if (data.code == 200) {
            if (data.data != null) {
                list = data.data;
                // The delete icon shows only when there is at least one word to remove.
                if (list.size() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                flowLayoutAdapter = new FlowLayoutAdapter(list) {
                    @Override
                    public void bindDataToView(ViewHolder holder, int position, Object s) {
                        holder.setText(R.id.item_txt, (String) s);
                    }

                    @Override
                    public void onItemClick(View view, int position, Object o) {
                        // Writing the word into the box fires the TextWatcher, which starts or
                        // refreshes the search with that word.
                        etSearch.setText(list.get(position));
                    }

                    @Override
                    public int getItemLayoutID(int position, Object s) {
                        return R.layout.history_txt;
                    }
                };
                historyLayout.setAdapter(flowLayoutAdapter);
            }
        } else {
            ToastUitl.showToastImg(data.msg, "toast_failed");
        }
    }

    @Override
    public void deleteSearchHot(BaseModel data) {
        mLoadDialog.dismissLoading();
        if (data.code == 200) {
            // After a successful delete, the list the adapter was built from is emptied and the
            // adapter is redrawn, so the flow layout shows no words.
            delete.setVisibility(View.GONE);
            list.clear();
            flowLayoutAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(data.msg, "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only timeouts get a toast; other errors just close the loading dialog.
        if(msg!=null&&msg.contains("timeout")){
            ToastUitl.showToastImg("","toast_unknown");
        }
    }

    public void initSearch(String keyword) {
        // Switches the screen from the hot-word area to the tab bar and the pager.
        searchHistory.setVisibility(View.GONE);
        actionBarLayout.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        mTabViewpager.setVisibility(View.VISIBLE);
        // Each page reuses a fragment the fragment manager already holds for that position, so the
        // fields that later receive setData point at the fragments actually on screen. Otherwise
        // the new fragment carrying the keyword is used.
        searchAlFra =restored(0, new SearchAlFra(keyword));
        mListFragment.add(searchAlFra);
        searchDynamicFragment =restored(1, new SearchDynamicFragment(keyword));
        mListFragment.add(searchDynamicFragment);
        searchUserFra =restored(2, new SearchUserFra(keyword));
        mListFragment.add(searchUserFra);
        searchCirclesFra =restored(3, new SearchCirclesFra(keyword));
        mListFragment.add(searchCirclesFra);
        mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mListFragment);
        mTabViewpager.setAdapter(mMyViewPageAdapter);
        // A limit equal to the page count (4) keeps every page alive while off screen, so setData
        // reaches all of them and switching tabs does not rebuild them.
        mTabViewpager.setOffscreenPageLimit(mListFragment.size());
        mTabViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (TextUtils.isEmpty(index)) {
            mTabViewpager.setCurrentItem(0);
            setView(0);
        } else {
            // Example: a "flag" of "2" opens on the user page and highlights its header. A
            // non-numeric flag makes parseInt throw NumberFormatException.
            mTabViewpager.setCurrentItem(Integer.parseInt(index));
            setView(Integer.parseInt(index));
        }

        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes keep the header highlight in step with the current page.
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The page's fragment the system restored with this recreated screen, which the pager shows in
     * place of a new one (FragmentPagerAdapter finds it by its tag), or else the new one.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(int position, T fragment) {
        // This is the same tag FragmentPagerAdapter uses, built from the pager's view id and the
        // item id, which by default is the position. For example, page 3 looks up
        // "android:switcher:" + the vp_view id + ":3".
        Fragment old = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view + ":" + position);
        return old != null ? (T) old : fragment;
    }

    /**
     * Serves pages straight from the activity's list. FragmentPagerAdapter calls getItem only for
     * a position whose tagged fragment the manager does not already hold.
     */
    class MyViewPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> mListFragment;

        public MyViewPageAdapter(FragmentManager fm, List<Fragment> mListFragment) {
            super(fm);
            // Keeps a reference to the activity's own list, so getCount follows its size.
            this.mListFragment = mListFragment;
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


    @OnClick({R.id.all_search_layout, R.id.circle_search_layout, R.id.user_search_layout, R.id.dynamic_search_layout, R.id.delete, R.id.clear, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab clicks only move the pager; onPageSelected then calls setView.
            case R.id.all_search_layout://全部
                mTabViewpager.setCurrentItem(0);
                break;
            case R.id.dynamic_search_layout://动态
                mTabViewpager.setCurrentItem(1);
                break;
            case R.id.user_search_layout://用户
                mTabViewpager.setCurrentItem(2);
                break;
            case R.id.circle_search_layout://圈子
                mTabViewpager.setCurrentItem(3);
                break;
            case R.id.delete:
                // The result arrives in deleteSearchHot or in showError, and both close the
                // loading dialog.
                mLoadDialog.showLoading();
                mPresenter.deleteSearchWords(SPUtil.getToken());
                break;
            case R.id.clear:
                // The TextWatcher ignores empty text, so this clears the box without changing the
                // results.
                etSearch.setText("");
                break;
            case R.id.cancel:
                // Leaves the screen first, then hides the keyboard using the window's token.
                onBackPressedSupport();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
        }
    }

    /**
     * Highlights exactly one of the four headers. The selected one is 15 sp, fake-bold and
     * underlined by its line view; the others are 14 sp, regular, with the line hidden. For
     * position 2, the user header is highlighted and all, dynamic and circle are reset. A position
     * outside 0..3 leaves all four plain.
     */
    private void setView(int position) {
        if (position == 0) {
            allTxt.setTextSize(15);
            allTxt.getPaint().setFakeBoldText(true);
            allLine.setVisibility(View.VISIBLE);
        } else {
            allTxt.setTextSize(14);
            allTxt.getPaint().setFakeBoldText(false);
            allLine.setVisibility(View.GONE);
        }
        if (position == 1) {
            dynamicTxt.setTextSize(15);
            dynamicTxt.getPaint().setFakeBoldText(true);
            dynamicLine.setVisibility(View.VISIBLE);
        } else {
            dynamicTxt.setTextSize(14);
            dynamicTxt.getPaint().setFakeBoldText(false);
            dynamicLine.setVisibility(View.GONE);
        }
        if (position == 2) {
            userTxt.setTextSize(15);
            userTxt.getPaint().setFakeBoldText(true);
            userLine.setVisibility(View.VISIBLE);
        } else {
            userTxt.setTextSize(14);
            userTxt.getPaint().setFakeBoldText(false);
            userLine.setVisibility(View.GONE);
        }
        if (position == 3) {
            circleTxt.setTextSize(15);
            circleTxt.getPaint().setFakeBoldText(true);
            circleLine.setVisibility(View.VISIBLE);
        } else {
            circleTxt.setTextSize(14);
            circleTxt.getPaint().setFakeBoldText(false);
            circleLine.setVisibility(View.GONE);
        }
    }
}
