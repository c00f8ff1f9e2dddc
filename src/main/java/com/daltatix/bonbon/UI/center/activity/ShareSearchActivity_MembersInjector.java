/*
 * Dagger members injector for ShareSearchActivity. Each injectMembers call takes a fresh
 * ShareSearchPresenter from the provider and sets it through the base-activity injector.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.ShareSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareSearchActivity_MembersInjector implements MembersInjector<ShareSearchActivity> {
  private final Provider<ShareSearchPresenter> mPresenterProvider;

  public ShareSearchActivity_MembersInjector(Provider<ShareSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareSearchActivity> create(
      Provider<ShareSearchPresenter> mPresenterProvider) {
    return new ShareSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareSearchActivity instance) {
    // The presenter set here becomes the mPresenter that the activity's search action calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
