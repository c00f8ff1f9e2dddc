/*
 * Supplies AddMemberOwnerActivity with its presenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter, which sets the field the activity uses as
 * mPresenter.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.AddMemberOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberOwnerActivity_MembersInjector implements MembersInjector<AddMemberOwnerActivity> {
  private final Provider<AddMemberOwnerPresenter> mPresenterProvider;

  public AddMemberOwnerActivity_MembersInjector(
      Provider<AddMemberOwnerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMemberOwnerActivity> create(
      Provider<AddMemberOwnerPresenter> mPresenterProvider) {
    return new AddMemberOwnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMemberOwnerActivity instance) {
    // Calls provider.get() on every injection, so whether a new presenter is built each time
    // depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
