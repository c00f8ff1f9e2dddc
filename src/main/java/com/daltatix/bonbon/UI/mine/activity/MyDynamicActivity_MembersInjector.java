/*
 * Fills the presenter field of a MyDynamicActivity through
 * BaseActivity_MembersInjector.injectMPresenter. The provider given at construction is stored in a
 * final field, and injectMembers passes that stored provider to injectMPresenter after rejecting a
 * null activity.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDynamicActivity_MembersInjector implements MembersInjector<MyDynamicActivity> {
  private final Provider<MyDynamicPresenter> mPresenterProvider;

  public MyDynamicActivity_MembersInjector(Provider<MyDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MyDynamicActivity> create(
      Provider<MyDynamicPresenter> mPresenterProvider) {
    return new MyDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDynamicActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
