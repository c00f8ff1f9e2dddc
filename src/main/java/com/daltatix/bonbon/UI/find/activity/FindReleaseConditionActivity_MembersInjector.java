/*
 * Supplies the presenter to a FindReleaseConditionActivity. It holds a Provider for
 * FindConditionPresenter, and each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the base activity's presenter.
 */
package com.daltatix.bonbon.UI.find.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindConditionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindReleaseConditionActivity_MembersInjector implements MembersInjector<FindReleaseConditionActivity> {
  private final Provider<FindConditionPresenter> mPresenterProvider;

  public FindReleaseConditionActivity_MembersInjector(
      Provider<FindConditionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindReleaseConditionActivity> create(
      Provider<FindConditionPresenter> mPresenterProvider) {
    return new FindReleaseConditionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindReleaseConditionActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
