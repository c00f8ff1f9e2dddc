/*
 * Supplies SelectContactActivity's presenter for Dagger. The Provider given to the constructor or
 * to create is stored, and each injectMembers call takes a value from it with get() and hands it
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactActivity_MembersInjector implements MembersInjector<SelectContactActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public SelectContactActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectContactActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new SelectContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
