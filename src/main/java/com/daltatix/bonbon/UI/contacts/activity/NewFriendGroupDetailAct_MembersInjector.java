/*
 * Sets the presenter on NewFriendGroupDetailAct using a Dagger Provider. create wraps the
 * provider, and each injectMembers call takes a presenter from it and passes it to the base
 * activity's injector, which sets mPresenter.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendGroupDetailAct_MembersInjector implements MembersInjector<NewFriendGroupDetailAct> {
  private final Provider<NewFriendPresenter> mPresenterProvider;

  public NewFriendGroupDetailAct_MembersInjector(Provider<NewFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewFriendGroupDetailAct> create(
      Provider<NewFriendPresenter> mPresenterProvider) {
    return new NewFriendGroupDetailAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewFriendGroupDetailAct instance) {
    // Calls get on each injection, so the Provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
