/*
 * Connects TeamManagerActivity's views to its fields and sends clicks on the back button, the
 * delete icon and the complete button to the activity's onClick. Each of those three views is
 * looked up once and then used both as the field value and as the host of its listener. The other
 * four views are found and type-checked with a single call each. unbind nulls every field, removes
 * the three listeners, and throws if it is called again.
 */
package com.daltatix.bonbon.UI.chat.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Describe：TeamManagerActivity's bind
 */
public class TeamManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a second unbind is caught by the null check.
     */
    private TeamManagerActivity target;

    /**
     * These fields are held only so that unbind can remove each view's click listener.
     */
    private View view7f090048;
    private View view7f0902a0;
    private View view7f09006e;

    @UiThread
    public TeamManagerActivity_ViewBinding(TeamManagerActivity target) {
        // Binds against the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamManagerActivity_ViewBinding(final TeamManagerActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names both the field and the method, so a missing id reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView throws, naming the field, if the view found is not an ImageView.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090048 = view;
        // The debounce drops a second tap that comes before clicks are re-enabled on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_team_manager, "field 'iv_delete_team_manager' and method 'onClick'");
        target.iv_delete_team_manager = Utils.castView(view, R.id.iv_delete_team_manager, "field 'iv_delete_team_manager'", ImageView.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views only fill fields and get no listener.
        target.tv_team_manager_num = Utils.findRequiredViewAsType(source, R.id.tv_team_manager_num, "field 'tv_team_manager_num'", TextView.class);
        target.civ_team_owner_head = Utils.findRequiredViewAsType(source, R.id.civ_team_owner_head, "field 'civ_team_owner_head'", CircleImageView.class);
        target.tv_team_owner_name = Utils.findRequiredViewAsType(source, R.id.tv_team_owner_name, "field 'tv_team_owner_name'", TextView.class);
        target.rv_team_manager = Utils.findRequiredViewAsType(source, R.id.rv_team_manager, "field 'rv_team_manager'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamManagerActivity target = this.target;
        // The second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.iv_delete_team_manager = null;
        target.complete = null;
        target.tv_team_manager_num = null;
        target.civ_team_owner_head = null;
        target.tv_team_owner_name = null;
        target.rv_team_manager = null;

        // Removing the listener releases the anonymous object that holds the activity.
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
    }
}
