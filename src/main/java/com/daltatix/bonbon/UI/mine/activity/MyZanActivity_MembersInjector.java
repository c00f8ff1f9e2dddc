/*
 * Gives MyZanActivity its presenter: injectMembers takes one MyZanPresenter from the provider and
 * stores it through the base activity's injector.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyZanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyZanActivity_MembersInjector implements MembersInjector<MyZanActivity> {
  private final Provider<MyZanPresenter> mPresenterProvider;

  public MyZanActivity_MembersInjector(Provider<MyZanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyZanActivity> create(Provider<MyZanPresenter> mPresenterProvider) {
    return new MyZanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyZanActivity instance) {
    // A null activity fails at once with NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether instances are shared depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
