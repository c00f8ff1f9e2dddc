/*
 * Binds the views of ShareSearchActivity's layout to the activity's fields and routes clicks on
 * four of them (back, clear_edit_iv, cancel_tv, search_more_tv) to the activity's onClick, using
 * Butterknife's helpers. The constructor looks each view up by id under a source view and casts it
 * to the field's widget type. For each clickable view it keeps a reference in a private field and
 * attaches a DebouncingOnClickListener. unbind may run only once after construction: it nulls the
 * activity's fields, detaches the listeners through the kept references, and throws on a second
 * call.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ShareSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ShareSearchActivity target;
    /**
     * The four kept views exist only so that unbind can remove the click listeners attached in the
     * constructor.
     */
    private View view7f0a00e2;
    private View view7f0a017e;
    private View view7f0a011f;
    private View view7f0a0682;

    @UiThread
    public ShareSearchActivity_ViewBinding(ShareSearchActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareSearchActivity_ViewBinding(final ShareSearchActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent under source, findRequiredView fails with an error that uses this
        // description to name the field and method.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0a00e2 = view;
        // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on,
        // so one onClick can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept, because
        // unbind only has to clear their fields.
        target.search_edit_et = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'search_edit_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_edit_iv, "field 'clear_edit_iv' and method 'onClick'");
        target.clear_edit_iv = Utils.castView(view, R.id.clear_edit_iv, "field 'clear_edit_iv'", ImageView.class);
        view7f0a017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
        target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        view7f0a011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycle_contract = Utils.findRequiredViewAsType(source, R.id.recycle_contract, "field 'recycle_contract'", RecyclerView.class);
        target.line_contact = Utils.findRequiredViewAsType(source, R.id.line_contact, "field 'line_contact'", RelativeLayout.class);
        target.recycle_group = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'recycle_group'", RecyclerView.class);
        target.line_group = Utils.findRequiredViewAsType(source, R.id.line_group, "field 'line_group'", RelativeLayout.class);
        target.empty_search_tv = Utils.findRequiredViewAsType(source, R.id.empty_search_tv, "field 'empty_search_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_more_tv, "field 'search_more_tv' and method 'onClick'");
        target.search_more_tv = Utils.castView(view, R.id.search_more_tv, "field 'search_more_tv'", TextView.class);
        view7f0a0682 = view;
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
        ShareSearchActivity target = this.target;
        // Guards a second unbind, which would otherwise reach the view references already set to
        // null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.search_edit_et = null;
        target.clear_edit_iv = null;
        target.cancel_tv = null;
        target.recycle_contract = null;
        target.line_contact = null;
        target.recycle_group = null;
        target.line_group = null;
        target.empty_search_tv = null;
        target.search_more_tv = null;

        // Detaching the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        view7f0a00e2.setOnClickListener(null);
        view7f0a00e2 = null;
        view7f0a017e.setOnClickListener(null);
        view7f0a017e = null;
        view7f0a011f.setOnClickListener(null);
        view7f0a011f = null;
        view7f0a0682.setOnClickListener(null);
        view7f0a0682 = null;
    }
}
