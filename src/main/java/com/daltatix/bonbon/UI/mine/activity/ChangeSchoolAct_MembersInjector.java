/*
 * Supplies a ChangeSchoolAct with its presenter: create wraps a provider, and each injectMembers
 * call takes a ChangeSchoolPresenter from it and stores it in mPresenter through
 * BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.ChangeSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSchoolAct_MembersInjector implements MembersInjector<ChangeSchoolAct> {
  private final Provider<ChangeSchoolPresenter> mPresenterProvider;

  public ChangeSchoolAct_MembersInjector(Provider<ChangeSchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeSchoolAct> create(
      Provider<ChangeSchoolPresenter> mPresenterProvider) {
    return new ChangeSchoolAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeSchoolAct instance) {
    // get is called on every injection, so whether instances are shared is up to the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
