/*
 * Gives SeleteFriendActivity its presenter through Dagger, obtaining a JurisdictionPresenter from
 * the provider and setting it through the base activity's injector.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleteFriendActivity_MembersInjector implements MembersInjector<SeleteFriendActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public SeleteFriendActivity_MembersInjector(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeleteFriendActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new SeleteFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeleteFriendActivity instance) {
    // A new provider lookup happens on each injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
