/*
 * Fills in OnLineMatchActivity's presenter: each injectMembers call takes an OnLineMatchPresenter
 * from the provider and passes it to the base-activity injector, which stores it as mPresenter.
 * The static create method builds the injector from a provider.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.OnLineMatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineMatchActivity_MembersInjector implements MembersInjector<OnLineMatchActivity> {
  private final Provider<OnLineMatchPresenter> mPresenterProvider;

  public OnLineMatchActivity_MembersInjector(Provider<OnLineMatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnLineMatchActivity> create(Provider<OnLineMatchPresenter> mPresenterProvider) {
    return new OnLineMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnLineMatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
