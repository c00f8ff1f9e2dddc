/*
 * Supplies a MyHomePagePhotoFragment with its presenter. injectMembers takes one presenter from
 * the held Provider and passes it to the base-fragment injector, which assigns the fragment's
 * presenter field.
 */
package com.daltatix.bonbon.UI.mine.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomePagePhotoFragment_MembersInjector implements MembersInjector<MyHomePagePhotoFragment> {
  /**
   * This provider is queried on each injectMembers call. Whether that gives a fresh or a shared
   * presenter depends on how the provider is bound.
   */
  private final Provider<MyHomePagePhotoPresenter> mPresenterProvider;

  public MyHomePagePhotoFragment_MembersInjector(
      Provider<MyHomePagePhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHomePagePhotoFragment> create(
      Provider<MyHomePagePhotoPresenter> mPresenterProvider) {
    return new MyHomePagePhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomePagePhotoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
