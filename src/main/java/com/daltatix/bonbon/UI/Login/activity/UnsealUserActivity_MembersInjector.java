/*
 * Gives an UnsealUserActivity its presenter. create wraps a Provider of UnsealUserPresenter, and
 * injectMembers takes a presenter from it and sets it through BaseActivity's field setter.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.UnsealUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnsealUserActivity_MembersInjector implements MembersInjector<UnsealUserActivity> {
  private final Provider<UnsealUserPresenter> mPresenterProvider;

  public UnsealUserActivity_MembersInjector(Provider<UnsealUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnsealUserActivity> create(
      Provider<UnsealUserPresenter> mPresenterProvider) {
    return new UnsealUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnsealUserActivity instance) {
    // A new get() happens on every injection, so repeated injection replaces the presenter with
    // the provider's current result.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
