/*
 * Dagger member injector for ForwardFriendActivity: it keeps a provider of JurisdictionPresenter
 * and, on injectMembers, hands the provided instance to the base-class injector, which sets it as
 * the activity's mPresenter.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardFriendActivity_MembersInjector implements MembersInjector<ForwardFriendActivity> {
  private final Provider<JurisdictionPresenter> mPresenterProvider;

  public ForwardFriendActivity_MembersInjector(Provider<JurisdictionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForwardFriendActivity> create(
      Provider<JurisdictionPresenter> mPresenterProvider) {
    return new ForwardFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForwardFriendActivity instance) {
    // A value is requested from the provider on every call. Whether it is new or shared depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
