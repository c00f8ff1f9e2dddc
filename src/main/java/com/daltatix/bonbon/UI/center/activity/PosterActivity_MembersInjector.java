/*
 * Supplies PosterActivity's presenter. create wraps a Provider, and injectMembers takes a
 * PosterPresenter from it and sets it through BaseActivity's injector.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.PosterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterActivity_MembersInjector implements MembersInjector<PosterActivity> {
  private final Provider<PosterPresenter> mPresenterProvider;

  public PosterActivity_MembersInjector(Provider<PosterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PosterActivity> create(
      Provider<PosterPresenter> mPresenterProvider) {
    return new PosterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PosterActivity instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
