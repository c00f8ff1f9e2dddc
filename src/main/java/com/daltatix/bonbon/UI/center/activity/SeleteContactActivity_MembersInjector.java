/*
 * Supplies SeleteContactActivity's presenter. create wraps a provider, and injectMembers fetches a
 * JurisdictionPresenter from it and passes it to BaseActivity_MembersInjector, which stores it as
 * mPresenter.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleteContactActivity_MembersInjector implements MembersInjector<SeleteContactActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public SeleteContactActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeleteContactActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new SeleteContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeleteContactActivity instance) {
    // A null activity fails at once with a clear message instead of later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether that yields a new or a shared presenter depends
    // on how the provider is set up.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
