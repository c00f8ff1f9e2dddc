/*
 * Injects FenzuManagerAct's presenter for Dagger. injectMembers asks the provider for a
 * FenzuManagerPresenter and stores it, through BaseActivity_MembersInjector, in the mPresenter
 * field the activity inherits.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.FenzuManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FenzuManagerAct_MembersInjector implements MembersInjector<FenzuManagerAct> {
  private final Provider<FenzuManagerPresenter> mPresenterProvider;

  public FenzuManagerAct_MembersInjector(Provider<FenzuManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FenzuManagerAct> create(
      Provider<FenzuManagerPresenter> mPresenterProvider) {
    return new FenzuManagerAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FenzuManagerAct instance) {
    // get() is called once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
