/*
 * Dagger members injector for the add-friend screen: each injectMembers call takes a presenter
 * from the provider and passes it to the base-activity injector's injectMPresenter for that
 * instance.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFriendAct_MembersInjector implements MembersInjector<AddFriendAct> {
  private final Provider<AddFriendSettingPresenter> mPresenterProvider;

  public AddFriendAct_MembersInjector(Provider<AddFriendSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFriendAct> create(
      Provider<AddFriendSettingPresenter> mPresenterProvider) {
    return new AddFriendAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFriendAct instance) {
    // The provider is asked on every call, so each injected activity gets whatever instance the
    // provider supplies.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
