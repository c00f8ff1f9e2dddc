/*
 * Supplies a MyCircleSettingAct with its presenter: injectMembers takes a value from the provider
 * on each call and stores it through BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.findCircles;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCircleSettingAct_MembersInjector implements MembersInjector<MyCircleSettingAct> {
  private final Provider<UserCirclePresenter> mPresenterProvider;

  public MyCircleSettingAct_MembersInjector(Provider<UserCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCircleSettingAct> create(
      Provider<UserCirclePresenter> mPresenterProvider) {
    return new MyCircleSettingAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCircleSettingAct instance) {
    // Only the base class's mPresenter field is set; the activity declares no injected fields of
    // its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
