/*
 * Supplies a MyHomePageDynamicFragment with its presenter. injectMembers takes one presenter from
 * the held Provider and passes it to the base-fragment injector, which assigns it to the
 * fragment's presenter field.
 */
package com.daltatix.bonbon.UI.mine.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePageDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomePageDynamicFragment_MembersInjector implements MembersInjector<MyHomePageDynamicFragment> {
  /**
   * This provider is asked for a presenter on each injectMembers call. Whether that yields a new
   * or a shared instance depends on how the provider is bound.
   */
  private final Provider<MyHomePageDynamicPresenter> mPresenterProvider;

  public MyHomePageDynamicFragment_MembersInjector(
      Provider<MyHomePageDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHomePageDynamicFragment> create(
      Provider<MyHomePageDynamicPresenter> mPresenterProvider) {
    return new MyHomePageDynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomePageDynamicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
