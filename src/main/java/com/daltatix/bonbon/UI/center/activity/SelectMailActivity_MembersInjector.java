/*
 * Dagger members injector for SelectMailActivity: each injectMembers call takes a
 * JurisdictionPresenter from the stored provider and passes it to BaseActivity's presenter
 * injection, which is how the activity's mPresenter gets set.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMailActivity_MembersInjector implements MembersInjector<SelectMailActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public SelectMailActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectMailActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new SelectMailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectMailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
