/*
 * Dagger members injector for the group-name activity: each injectMembers call takes a fresh
 * presenter from the provider and passes it to the base-activity injector's injectMPresenter for
 * this instance.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.AddFenzuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFenzuActivity_MembersInjector implements MembersInjector<AddFenzuActivity> {
  private final Provider<AddFenzuPresenter> mPresenterProvider;

  public AddFenzuActivity_MembersInjector(Provider<AddFenzuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFenzuActivity> create(
      Provider<AddFenzuPresenter> mPresenterProvider) {
    return new AddFenzuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFenzuActivity instance) {
    // The provider is queried on every call, so each injected activity gets whatever instance the
    // provider supplies.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
