/*
 * Supplies SelectCircleAct with its presenter. On each injectMembers call it asks the provider for
 * a UserCirclePresenter and passes it to the base activity's injector, which sets the inherited
 * field. create is a static shortcut for the constructor.
 */
package com.daltatix.bonbon.UI.findCircles;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCircleAct_MembersInjector implements MembersInjector<SelectCircleAct> {
  private final Provider<UserCirclePresenter> mPresenterProvider;

  public SelectCircleAct_MembersInjector(Provider<UserCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCircleAct> create(
      Provider<UserCirclePresenter> mPresenterProvider) {
    return new SelectCircleAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
