/*
 * Dagger members injector for ShareFriendActivity. Each injectMembers call takes a fresh
 * JurisdictionPresenter from the provider and writes it into the activity through the
 * base-activity injector.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFriendActivity_MembersInjector implements MembersInjector<ShareFriendActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public ShareFriendActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareFriendActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new ShareFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareFriendActivity instance) {
    // Delegates to BaseActivity's injector, so the presenter goes into the base class's presenter
    // field rather than a field declared here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
