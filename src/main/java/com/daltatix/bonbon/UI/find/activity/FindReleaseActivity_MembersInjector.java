/*
 * Supplies FindReleaseActivity's presenter. Each injectMembers call takes a value from the
 * provider and passes it to the base-activity injector, which sets the activity's mPresenter
 * field.
 */
package com.daltatix.bonbon.UI.find.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindReleasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindReleaseActivity_MembersInjector implements MembersInjector<FindReleaseActivity> {
  private final Provider<FindReleasePresenter> mPresenterProvider;

  public FindReleaseActivity_MembersInjector(Provider<FindReleasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindReleaseActivity> create(
      Provider<FindReleasePresenter> mPresenterProvider) {
    return new FindReleaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindReleaseActivity instance) {
    // get() runs on every injection, so whether instances share one presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
