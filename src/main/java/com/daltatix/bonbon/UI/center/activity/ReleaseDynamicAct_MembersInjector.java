/*
 * Supplies ReleaseDynamicAct's presenter. create wraps a Provider, and injectMembers takes a
 * ReleasePresenter from it and sets it through BaseActivity's injector.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.ReleasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseDynamicAct_MembersInjector implements MembersInjector<ReleaseDynamicAct> {
  private final Provider<ReleasePresenter> mPresenterProvider;

  public ReleaseDynamicAct_MembersInjector(Provider<ReleasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseDynamicAct> create(
      Provider<ReleasePresenter> mPresenterProvider) {
    return new ReleaseDynamicAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseDynamicAct instance) {
    // The provider is queried on each call, so its scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
