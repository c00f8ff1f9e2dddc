/*
 * Sets a MatchHistoryActivity's presenter through BaseActivity_MembersInjector, using the value
 * that mPresenterProvider returns at each injection.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchHistoryActivity_MembersInjector implements MembersInjector<MatchHistoryActivity> {
  private final Provider<MatchHistoryPresenter> mPresenterProvider;

  public MatchHistoryActivity_MembersInjector(
      Provider<MatchHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that produces the same result as the public constructor.
   */
  public static MembersInjector<MatchHistoryActivity> create(
      Provider<MatchHistoryPresenter> mPresenterProvider) {
    return new MatchHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchHistoryActivity instance) {
    // Calls get() once per injectMembers, so each activity receives whatever instance the provider
    // supplies at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
