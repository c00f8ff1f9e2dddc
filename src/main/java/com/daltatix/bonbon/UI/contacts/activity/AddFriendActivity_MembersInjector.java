/*
 * Dagger members injector for AddFriendActivity. It holds a provider of AddFriendPresenter, and
 * injectMembers takes one presenter from that provider and stores it in the activity's presenter
 * field through BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFriendActivity_MembersInjector implements MembersInjector<AddFriendActivity> {
  private final Provider<AddFriendPresenter> mPresenterProvider;

  public AddFriendActivity_MembersInjector(Provider<AddFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFriendActivity> create(
      Provider<AddFriendPresenter> mPresenterProvider) {
    return new AddFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFriendActivity instance) {
    // A null target fails fast with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
