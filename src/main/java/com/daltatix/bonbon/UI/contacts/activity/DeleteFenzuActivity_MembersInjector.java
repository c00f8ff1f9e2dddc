/*
 * Dagger members injector for DeleteFenzuActivity. It holds a provider of DeleteFenzuPresenter,
 * and injectMembers takes one presenter from that provider and stores it in the activity's
 * presenter field through BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.DeleteFenzuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteFenzuActivity_MembersInjector implements MembersInjector<DeleteFenzuActivity> {
  private final Provider<DeleteFenzuPresenter> mPresenterProvider;

  public DeleteFenzuActivity_MembersInjector(Provider<DeleteFenzuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeleteFenzuActivity> create(
      Provider<DeleteFenzuPresenter> mPresenterProvider) {
    return new DeleteFenzuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteFenzuActivity instance) {
    // A null target fails fast with NullPointerException before the provider is asked for a
    // presenter instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
