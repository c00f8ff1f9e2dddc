/*
 * Supplies EditQunActivity with its presenter for Dagger: each injectMembers call asks the
 * provider for an EditQunPresenter and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.EditQunPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditQunActivity_MembersInjector implements MembersInjector<EditQunActivity> {
  private final Provider<EditQunPresenter> mPresenterProvider;

  public EditQunActivity_MembersInjector(Provider<EditQunPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditQunActivity> create(Provider<EditQunPresenter> mPresenterProvider) {
    return new EditQunActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditQunActivity instance) {
    // Whether this is a new presenter or a shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
