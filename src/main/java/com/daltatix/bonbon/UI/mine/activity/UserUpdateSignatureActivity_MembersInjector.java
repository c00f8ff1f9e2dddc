/*
 * Supplies the signature screen's presenter: injectMembers takes a value from the provider and
 * stores it through the base activity's presenter setter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyUserUpdateSignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateSignatureActivity_MembersInjector implements MembersInjector<UserUpdateSignatureActivity> {
  private final Provider<MyUserUpdateSignaturePresenter> mPresenterProvider;

  public UserUpdateSignatureActivity_MembersInjector(
      Provider<MyUserUpdateSignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserUpdateSignatureActivity> create(
      Provider<MyUserUpdateSignaturePresenter> mPresenterProvider) {
    return new UserUpdateSignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserUpdateSignatureActivity instance) {
    // The presenter is requested on every call; whether it is a new instance depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
