/*
 * Supplies NewFriendSettingAct with its presenter. The Provider is held from construction, and
 * each injectMembers call takes a presenter from it and stores it through the BaseActivity
 * injector helper. The activity's presenter is therefore set only after this runs. create is a
 * static factory that does the same as the constructor.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendSettingAct_MembersInjector implements MembersInjector<NewFriendSettingAct> {
  private final Provider<AddFriendSettingPresenter> mPresenterProvider;

  public NewFriendSettingAct_MembersInjector(Provider<AddFriendSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewFriendSettingAct> create(
      Provider<AddFriendSettingPresenter> mPresenterProvider) {
    return new NewFriendSettingAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewFriendSettingAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
