/*
 * Gives SignatureActivity its presenter: injectMembers takes a SignaturePresenter from the
 * provider and stores it through the base activity's injector, so the presenter is in place before
 * the activity uses it.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.SignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {
  private final Provider<SignaturePresenter> mPresenterProvider;

  public SignatureActivity_MembersInjector(Provider<SignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignatureActivity> create(
      Provider<SignaturePresenter> mPresenterProvider) {
    return new SignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignatureActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
