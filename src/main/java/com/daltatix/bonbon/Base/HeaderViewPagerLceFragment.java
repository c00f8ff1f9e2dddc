package com.daltatix.bonbon.Base;

import android.view.View;

/**
 * Page of a header pager (weight.HeaderViewPager): names the view that scrolls under the header.
 */
public abstract class HeaderViewPagerLceFragment<T extends BasePresenter> extends BaseFragment<T> {
    public abstract View getScrollableView();
}
