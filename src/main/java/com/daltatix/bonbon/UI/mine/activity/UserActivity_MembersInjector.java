/*
 * A Dagger members injector for UserActivity that injects only mPresenter, pulling a presenter
 * from the provider each time injectMembers runs.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new UserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance throws first; otherwise the presenter is stored through the base activity's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
