/*
 * Connects a MailListFragment to the views of its layout. The constructor finds each view by id
 * inside source, casts it to the field's type and stores it in the fragment. Six of those views
 * also get a click listener that forwards to the fragment's onClick, and this binder keeps those
 * six in its own fields. unbind undoes both steps and may run only once, after the constructor.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.IM.common.ui.drop.DropFake;
import com.daltatix.bonbon.R;

public class MailListFragment_ViewBinding<T extends MailListFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which sets it to null as its record that the
   * bindings are gone.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the five View fields below serve the same
   * purpose for their views.
   */
  private View ivNewFriendView;

  private View lineQunzuView;

  private View imgSearchView;

  private View editSearchView;

  private View addpictureView;

  private View addFriendView;

  @UiThread
  public MailListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // Clickable views are found as a plain View first and then cast, so one reference is both
    // stored in the fragment and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_new_friend, "field 'mIvNewFriend' and method 'onClick'");
    target.mIvNewFriend = Utils.castView(view, R.id.iv_new_friend, "field 'mIvNewFriend'", ImageView.class);
    ivNewFriendView = view;
    // Every click goes to target.onClick, which switches on the view id. The debouncing listener
    // drops a second click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_qunzu, "field 'mLineQunzu' and method 'onClick'");
    target.mLineQunzu = Utils.castView(view, R.id.line_qunzu, "field 'mLineQunzu'", LinearLayout.class);
    lineQunzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHorizonMenu = Utils.findRequiredViewAsType(source, R.id.horizonMenu, "field 'mHorizonMenu'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = Utils.castView(view, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSrlMailListFragment = Utils.findRequiredViewAsType(source, R.id.srlMailListFragment, "field 'mSrlMailListFragment'", SmartRefreshLayout.class);
    target.mSealNum = Utils.findRequiredViewAsType(source, R.id.seal_num, "field 'mSealNum'", DropFake.class);
    target.mLlMailListFragmentTop = Utils.findRequiredViewAsType(source, R.id.llMailListFragmentTop, "field 'mLlMailListFragmentTop'", LinearLayout.class);
    // Stored as a plain View, so this lookup checks only that the id exists, not the view's type.
    target.mViewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'mViewTop'");
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch' and method 'onClick'");
    target.mEditSearch = Utils.castView(view, R.id.edit_search, "field 'mEditSearch'", TextView.class);
    editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQunnum = Utils.findRequiredViewAsType(source, R.id.tv_qunnum, "field 'mTvQunnum'", TextView.class);
    target.mRecycleQun = Utils.findRequiredViewAsType(source, R.id.recycle_qun, "field 'mRecycleQun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addpicture, "field 'mAddpicture' and method 'onClick'");
    target.mAddpicture = Utils.castView(view, R.id.addpicture, "field 'mAddpicture'", ImageView.class);
    addpictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    // Cast to ImageView, so the view with this id in the layout must be an ImageView or the cast
    // throws.
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_friend, "field 'mAddFriend' and method 'onClick'");
    target.mAddFriend = Utils.castView(view, R.id.add_friend, "field 'mAddFriend'", ImageView.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'mMain'", LinearLayout.class);
  }

  /**
   * Calling this a second time throws because target is already null. First the view fields are
   * cleared, then each click listener is removed so the views stop referring to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and every clearing step below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these leaves the fragment with no references into the old view tree.
    target.mTitle = null;
    target.mIvNewFriend = null;
    target.mLineQunzu = null;
    target.mHorizonMenu = null;
    target.mImgSearch = null;
    target.mSrlMailListFragment = null;
    target.mSealNum = null;
    target.mLlMailListFragmentTop = null;
    target.mViewTop = null;
    target.mEditSearch = null;
    target.mTvQunnum = null;
    target.mRecycleQun = null;
    target.mAddpicture = null;
    target.mRecycleView = null;
    target.mTvMsgCount = null;
    target.mAddFriend = null;
    target.mMain = null;

    // All six listener-holding fields are non-null here, since the constructor assigned each one.
    ivNewFriendView.setOnClickListener(null);
    ivNewFriendView = null;
    lineQunzuView.setOnClickListener(null);
    lineQunzuView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    addpictureView.setOnClickListener(null);
    addpictureView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;

    // Cleared last, so an exception partway through leaves target set.
    this.target = null;
  }
}
