/*
 * Sets a MatchActivity's presenter by passing whatever mPresenterProvider returns at call time to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchActivity_MembersInjector implements MembersInjector<MatchActivity> {
  private final Provider<MatchPresenter> mPresenterProvider;

  public MatchActivity_MembersInjector(Provider<MatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchActivity> create(Provider<MatchPresenter> mPresenterProvider
      ) {
    return new MatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchActivity instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
