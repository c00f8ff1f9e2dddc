/*
 * Fills the presenter field of a MyHomePageActivity. The provider given at construction is stored
 * in a final field, and each injectMembers call takes a value from it and passes that value to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomePageActivity_MembersInjector implements MembersInjector<MyHomePageActivity> {
  private final Provider<MyHomePagePresenter> mPresenterProvider;

  public MyHomePageActivity_MembersInjector(Provider<MyHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MyHomePageActivity> create(
      Provider<MyHomePagePresenter> mPresenterProvider) {
    return new MyHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomePageActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
