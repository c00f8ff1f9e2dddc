/*
 * Fills in MatchSettingActivity's presenter: each injectMembers call takes a MatchSetPresenter
 * from the provider and hands it to the base-activity injector, which stores it as mPresenter. The
 * static create method builds the injector from a provider.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSettingActivity_MembersInjector implements MembersInjector<MatchSettingActivity> {
  private final Provider<MatchSetPresenter> mPresenterProvider;

  public MatchSettingActivity_MembersInjector(Provider<MatchSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchSettingActivity> create(Provider<MatchSetPresenter> mPresenterProvider) {
    return new MatchSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
