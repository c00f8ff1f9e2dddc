/*
 * Injects FindGroupAct's presenter for Dagger. injectMembers asks the provider for an
 * AddFriendGroupPresenter and stores it, through BaseActivity_MembersInjector, in the inherited
 * mPresenter field that the search request uses.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindGroupAct_MembersInjector implements MembersInjector<FindGroupAct> {
  private final Provider<AddFriendGroupPresenter> mPresenterProvider;

  public FindGroupAct_MembersInjector(Provider<AddFriendGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindGroupAct> create(
      Provider<AddFriendGroupPresenter> mPresenterProvider) {
    return new FindGroupAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindGroupAct instance) {
    // The provider is asked on every injection, so whether a presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
