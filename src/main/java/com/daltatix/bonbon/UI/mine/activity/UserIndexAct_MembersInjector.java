/*
 * Supplies UserIndexAct with a MyHomePagePresenter. Each injectMembers call takes one instance
 * from the provider and passes it, together with the activity, to the base activity's
 * injectMPresenter. The static create method only wraps the constructor.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIndexAct_MembersInjector implements MembersInjector<UserIndexAct> {
  private final Provider<MyHomePagePresenter> mPresenterProvider;

  public UserIndexAct_MembersInjector(Provider<MyHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserIndexAct> create(
      Provider<MyHomePagePresenter> mPresenterProvider) {
    return new UserIndexAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserIndexAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
