/*
 * Gives EditFenzuActivity its presenter. Each injectMembers call takes an instance from the
 * provider and stores it through the BaseActivity injector; the activity starts this from
 * initInject through its activity component.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.EditFenzuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFenzuActivity_MembersInjector implements MembersInjector<EditFenzuActivity> {
  private final Provider<EditFenzuPresenter> mPresenterProvider;

  public EditFenzuActivity_MembersInjector(Provider<EditFenzuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditFenzuActivity> create(
      Provider<EditFenzuPresenter> mPresenterProvider) {
    return new EditFenzuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditFenzuActivity instance) {
    // get() is called again on every injection, so whether activities share one presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
