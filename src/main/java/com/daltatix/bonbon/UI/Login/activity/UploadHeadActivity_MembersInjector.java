/*
 * Supplies UploadHeadActivity's presenter from a Dagger Provider. injectMembers asks the provider
 * for a presenter and passes it to BaseActivity_MembersInjector.injectMPresenter, which stores it
 * on the activity. A null activity throws NullPointerException before the provider is touched.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.UplodHeadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadHeadActivity_MembersInjector implements MembersInjector<UploadHeadActivity> {
  private final Provider<UplodHeadPresenter> mPresenterProvider;

  public UploadHeadActivity_MembersInjector(Provider<UplodHeadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadHeadActivity> create(
      Provider<UplodHeadPresenter> mPresenterProvider) {
    return new UploadHeadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadHeadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
