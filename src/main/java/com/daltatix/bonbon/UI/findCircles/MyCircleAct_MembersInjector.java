/*
 * Gives MyCircleAct its presenter. The Provider passed to the constructor or to create is asked
 * for a UserCirclePresenter on each injectMembers call, and the result is stored through the base
 * activity's injector.
 */
package com.daltatix.bonbon.UI.findCircles;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCircleAct_MembersInjector implements MembersInjector<MyCircleAct> {
  private final Provider<UserCirclePresenter> mPresenterProvider;

  public MyCircleAct_MembersInjector(Provider<UserCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCircleAct> create(
      Provider<UserCirclePresenter> mPresenterProvider) {
    return new MyCircleAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
