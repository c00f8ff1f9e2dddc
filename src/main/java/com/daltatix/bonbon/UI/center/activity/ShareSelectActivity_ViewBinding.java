/*
 * Binds ShareSelectActivity's back button, search entry and recent list to its fields using
 * Butterknife helpers, and sends clicks on the first two to the activity's OnClick through
 * debouncing listeners. The two clickable views are kept so that unbind can detach their listeners
 * after it clears the fields. unbind may run only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ShareSelectActivity_ViewBinding implements Unbinder {
    private ShareSelectActivity target;
    private View view7f0a00e2;
    private View view7f0a01fe;

    @UiThread
    public ShareSelectActivity_ViewBinding(ShareSelectActivity target) {
        // Looks ids up under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareSelectActivity_ViewBinding(final ShareSelectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0a00e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'OnClick'");
        // edit_search is cast to TextView, so the view with this id in the layout must be a
        // TextView or a subclass of it.
        target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", TextView.class);
        view7f0a01fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recycle_recent = Utils.findRequiredViewAsType(source, R.id.recycle_recent, "field 'recycle_recent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareSelectActivity target = this.target;
        // A second unbind throws instead of calling into the view references already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.edit_search = null;
        target.recycle_recent = null;

        view7f0a00e2.setOnClickListener(null);
        view7f0a00e2 = null;
        view7f0a01fe.setOnClickListener(null);
        view7f0a01fe = null;
    }
}
