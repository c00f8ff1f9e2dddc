/*
 * Fills in the activity's presenter when injection runs, using the JurisdictionPresenter provider
 * it was given.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JurisdictionActivity_MembersInjector implements MembersInjector<JurisdictionActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public JurisdictionActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JurisdictionActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new JurisdictionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JurisdictionActivity instance) {
    // A presenter is fetched from the provider on each call and stored through BaseActivity's own
    // injector into mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
