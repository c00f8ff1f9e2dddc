/*
 * Dagger member injector for ShareActivity: each injectMembers call takes a fresh value from the
 * held Provider and passes it to the base activity's presenter injection.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> mPresenterProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<SharePresenter> mPresenterProvider) {
    return new ShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
