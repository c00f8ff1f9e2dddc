/*
 * Supplies FindDetailActivity's presenter. Each injectMembers call takes a value from the provider
 * and passes it to the base-activity injector, which sets mPresenter on the instance.
 */
package com.daltatix.bonbon.UI.find.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindDetailActivity_MembersInjector implements MembersInjector<FindDetailActivity> {
  private final Provider<FindDetailPresenter> mPresenterProvider;

  public FindDetailActivity_MembersInjector(Provider<FindDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindDetailActivity> create(
      Provider<FindDetailPresenter> mPresenterProvider) {
    return new FindDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindDetailActivity instance) {
    // get() runs on every injection, so whether activities share one presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
