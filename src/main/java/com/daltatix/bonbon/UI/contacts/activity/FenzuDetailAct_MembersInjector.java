/*
 * Supplies FenzuDetailAct with its presenter for Dagger: each injectMembers call asks the provider
 * for a FenzuDetailPresenter and stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.FenzuDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FenzuDetailAct_MembersInjector implements MembersInjector<FenzuDetailAct> {
  private final Provider<FenzuDetailPresenter> mPresenterProvider;

  public FenzuDetailAct_MembersInjector(Provider<FenzuDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FenzuDetailAct> create(Provider<FenzuDetailPresenter> mPresenterProvider) {
    return new FenzuDetailAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FenzuDetailAct instance) {
    // Whether this is a new presenter or a shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
