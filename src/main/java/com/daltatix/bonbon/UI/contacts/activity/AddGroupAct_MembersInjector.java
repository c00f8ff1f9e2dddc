/*
 * Gives AddGroupAct its presenter. Each injectMembers call takes an instance from the provider and
 * stores it through the BaseActivity injector; AddGroupAct starts this from initInject through its
 * activity component.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyUserUpdateSignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGroupAct_MembersInjector implements MembersInjector<AddGroupAct> {
  private final Provider<MyUserUpdateSignaturePresenter> mPresenterProvider;

  public AddGroupAct_MembersInjector(Provider<MyUserUpdateSignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddGroupAct> create(
      Provider<MyUserUpdateSignaturePresenter> mPresenterProvider) {
    return new AddGroupAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddGroupAct instance) {
    // get() is called again on every injection, so whether activities share one presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
