/*
 * Wires MapAct's layout to its fields and click handler. The constructor looks up five views by id
 * and stores them in MapAct fields. It gives the city label, clear, cancel and no-address views
 * click listeners that all forward to MapAct.onClick. unbind() undoes both steps and may run only
 * once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MapAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and a null here marks that the bindings are already gone.
   */
  private MapAct target;

  /**
   * Kept only so that unbind() can remove this view's listener. The same holds for the three
   * fields below.
   */
  private View view7f0a0170;

  private View view7f0a017a;

  private View view7f0a011d;

  private View view7f0a04f6;

  @UiThread
  public MapAct_ViewBinding(MapAct target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAct_ViewBinding(final MapAct target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.city_address_layout, "field 'layout'", LinearLayout.class);
    // The city label is both a bound field and a click source, so it is fetched once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.city_address, "field 'cityAddress' and method 'onClick'");
    target.cityAddress = Utils.castView(view, R.id.city_address, "field 'cityAddress'", TextView.class);
    view7f0a0170 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before passing the click to
    // MapAct.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    view7f0a017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_address, "method 'onClick'");
    view7f0a04f6 = view;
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
    MapAct target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity.
    target.etSearch = null;
    target.addressLayout = null;
    target.layout = null;
    target.cityAddress = null;
    target.recycle = null;

    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    view7f0a017a.setOnClickListener(null);
    view7f0a017a = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
    view7f0a04f6.setOnClickListener(null);
    view7f0a04f6 = null;
  }
}
