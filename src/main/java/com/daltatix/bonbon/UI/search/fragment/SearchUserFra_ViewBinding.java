/*
 * Copies views from an inflated layout into fields of a SearchUserFra and wires one click handler,
 * then clears them again in unbind. The constructor looks up each view by id, fails if it is
 * absent or of the wrong type, and assigns it to the target. The no-content tip view is also kept
 * here so its listener can be removed later. unbind may run once per binding; it nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.daltatix.bonbon.UI.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class SearchUserFra_ViewBinding implements Unbinder {
    private SearchUserFra target;


    /**
     * Held apart from the target field so unbind can still reach the view and detach its listener
     * after the target is released.
     */
    private View mTvNoContentTipsView;


    @UiThread
    public SearchUserFra_ViewBinding(final SearchUserFra target, View source) {
        this.target = target;


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);

        target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
        target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);

        // Looked up and cast in two steps because the same view feeds both a field and a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
        target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
        mTvNoContentTipsView = view;
        // The debouncing listener drops a second click fired in quick succession, so onClick runs
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClick(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchUserFra target = this.target;
        // A null target means unbind already ran; failing here stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        target.mLlNoContent = null;
        target.mIvNoContentImage = null;
        target.mTvNoContentTips = null;

        target.mRefreshLayout = null;
        // The anonymous listener captures target, so leaving it set would keep the fragment
        // reachable from the view.
        mTvNoContentTipsView.setOnClickListener(null);
        mTvNoContentTipsView = null;
    }
}
