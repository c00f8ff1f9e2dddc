/*
 * Connects SearchAllAct's layout to the activity. It looks up each annotated view by id into the
 * activity's fields and attaches click listeners that route seven views to onClick. A lookup
 * throws during construction when a required id is missing or has the wrong type. The click views
 * are kept in fields so unbind can detach their listeners; unbind also nulls every view field and
 * may run only once.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;

public class SearchAllAct_ViewBinding implements Unbinder {
  private SearchAllAct target;

  private View deleteView;
  private View clearView;
  private View cancelView;
  private View allSearchView;
  private View dynamicSearchView;
  private View userSearchView;
  private View circleSearchView;

  @UiThread
  public SearchAllAct_ViewBinding(SearchAllAct target) {
    // Searches the activity's entire window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllAct_ViewBinding(final SearchAllAct target, View source) {
    this.target = target;

    // Reused holder for each view that receives a click listener.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", RelativeLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", FlowLayout.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.action_bar_layout, "field 'actionBarLayout'", LinearLayout.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.all_txt, "field 'allTxt'", TextView.class);
    // Line views stay plain Views, so only their presence is checked, not their type.
    target.allLine = Utils.findRequiredView(source, R.id.all_line, "field 'allLine'");
    target.dynamicTxt = Utils.findRequiredViewAsType(source, R.id.dynamic_txt, "field 'dynamicTxt'", TextView.class);
    target.dynamicLine = Utils.findRequiredView(source, R.id.dynamic_line, "field 'dynamicLine'");
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.user_txt, "field 'userTxt'", TextView.class);
    target.userLine = Utils.findRequiredView(source, R.id.user_line, "field 'userLine'");
    target.circleTxt = Utils.findRequiredViewAsType(source, R.id.circle_txt, "field 'circleTxt'", TextView.class);
    target.circleLine = Utils.findRequiredView(source, R.id.circle_line, "field 'circleLine'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The delete icon is both a field and a click target, so one lookup serves both; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // The debouncing listener ignores further clicks until the main thread has posted back after
    // this one, so a double tap cannot run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mTabViewpager'", ViewPager.class);
    // The clear, cancel and four tab views have no field in the activity; they are looked up only
    // to receive the click listener.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_search_layout, "method 'onClick'");
    allSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_search_layout, "method 'onClick'");
    dynamicSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_search_layout, "method 'onClick'");
    userSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_search_layout, "method 'onClick'");
    circleSearchView = view;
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
    SearchAllAct target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchHistory = null;
    target.historyLayout = null;
    target.actionBarLayout = null;
    target.allTxt = null;
    target.allLine = null;
    target.dynamicTxt = null;
    target.dynamicLine = null;
    target.userTxt = null;
    target.userLine = null;
    target.circleTxt = null;
    target.circleLine = null;
    target.line1 = null;
    target.delete = null;
    target.mTabViewpager = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    allSearchView.setOnClickListener(null);
    allSearchView = null;
    dynamicSearchView.setOnClickListener(null);
    dynamicSearchView = null;
    userSearchView.setOnClickListener(null);
    userSearchView = null;
    circleSearchView.setOnClickListener(null);
    circleSearchView = null;
  }
}
