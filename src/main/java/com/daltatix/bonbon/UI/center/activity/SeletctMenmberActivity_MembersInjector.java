/*
 * Injects the presenter into SeletctMenmberActivity. It stores a Provider of JurisdictionPresenter
 * and, on each injectMembers call, passes whatever the provider returns to
 * BaseActivity_MembersInjector, which sets the activity's presenter field.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeletctMenmberActivity_MembersInjector implements MembersInjector<SeletctMenmberActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public SeletctMenmberActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeletctMenmberActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new SeletctMenmberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeletctMenmberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
