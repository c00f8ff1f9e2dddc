/*
 * Dagger members injector for AddFriendDialog. It holds a provider of AddDailogPresenter, and
 * injectMembers takes one presenter from that provider and stores it in the activity's presenter
 * field through BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.AddDailogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFriendDialog_MembersInjector implements MembersInjector<AddFriendDialog> {
  private final Provider<AddDailogPresenter> mPresenterProvider;

  public AddFriendDialog_MembersInjector(Provider<AddDailogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFriendDialog> create(
      Provider<AddDailogPresenter> mPresenterProvider) {
    return new AddFriendDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFriendDialog instance) {
    // A null target fails fast with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
