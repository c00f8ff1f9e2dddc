/*
 * Connects the search-chat-record activity's two tab labels, their indicator views and its
 * ViewPager to the activity's fields, and sends clicks on the text, image and search layouts to
 * the activity's single onClick method. The one-argument constructor binds against the window's
 * decor view, so the content view must already be set. The two-argument constructor fills the
 * fields and keeps each clickable view so that unbind can detach its listener. Only one unbind is
 * allowed, because the second call throws.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

/**
 * Describe：SearchChatRecordActivity's bind
 */
public class SearchChatRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
     */
    private SearchChatRecordActivity target;

    /**
     * These three views are kept only so that unbind can remove the click listeners attached to
     * them.
     */
    private View view7f0903f9;
    private View view7f09040a;
    private View view7f09040d;

    @UiThread
    public SearchChatRecordActivity_ViewBinding(SearchChatRecordActivity target) {
        // The decor view is the window's root, so the lookups below search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchChatRecordActivity_ViewBinding(final SearchChatRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.viewText = Utils.findRequiredView(source, R.id.viewText, "field 'viewText'");
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tvImage, "field 'tvImage'", TextView.class);
        target.viewImage = Utils.findRequiredView(source, R.id.viewImage, "field 'viewImage'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.text_layout, "method 'onClick'");
        view7f09040a = view;
        // The debouncing listener drops a click that comes before clicks are re-enabled on the
        // main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_layout, "method 'onClick'");
        view7f0903f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
        view7f09040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchChatRecordActivity target = this.target;
        // Once this field is null the bindings are gone, so a second unbind fails here and touches
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first; the fields below are then nulled through the local copy.
        this.target = null;

        target.tvText = null;
        target.viewText = null;
        target.tvImage = null;
        target.viewImage = null;
        target.viewPager = null;

        // Clearing the listener drops the anonymous object that holds the activity, so the view no
        // longer refers to it.
        view7f09040a.setOnClickListener(null);
        view7f09040a = null;
        view7f0903f9.setOnClickListener(null);
        view7f0903f9 = null;
        view7f09040d.setOnClickListener(null);
        view7f09040d = null;
    }
}
