/*
 * Dagger MembersInjector for ShareSelectActivity: it stores a ShareSelectPresenter provider, and
 * each injectMembers call takes a presenter from it and injects it as the activity's presenter
 * through BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.ShareSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareSelectActivity_MembersInjector implements MembersInjector<ShareSelectActivity> {
  private final Provider<ShareSelectPresenter> mPresenterProvider;

  public ShareSelectActivity_MembersInjector(Provider<ShareSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareSelectActivity> create(
      Provider<ShareSelectPresenter> mPresenterProvider) {
    return new ShareSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareSelectActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
