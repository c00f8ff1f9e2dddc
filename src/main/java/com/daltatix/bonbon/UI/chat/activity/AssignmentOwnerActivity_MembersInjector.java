/*
 * Supplies AssignmentOwnerActivity with its presenter for Dagger. It keeps a provider of
 * AssignmentOwnerPresenter and, each time injectMembers runs, takes an instance from it and
 * assigns it through BaseActivity's injector. Whether that instance is new or shared depends on
 * how the provider is bound.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.AssignmentOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentOwnerActivity_MembersInjector
    implements MembersInjector<AssignmentOwnerActivity> {
  private final Provider<AssignmentOwnerPresenter> mPresenterProvider;

  public AssignmentOwnerActivity_MembersInjector(
      Provider<AssignmentOwnerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssignmentOwnerActivity> create(
      Provider<AssignmentOwnerPresenter> mPresenterProvider) {
    return new AssignmentOwnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssignmentOwnerActivity instance) {
    // The presenter field belongs to BaseActivity, so assignment goes through that class's
    // injector rather than being set here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
