/*
 * Fills the presenter field of a MedalWallActivity. The provider given at construction is stored,
 * and each injectMembers call takes a value from it and passes that value to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MedalWallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedalWallActivity_MembersInjector implements MembersInjector<MedalWallActivity> {
  private final Provider<MedalWallPresenter> mPresenterProvider;

  public MedalWallActivity_MembersInjector(Provider<MedalWallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MedalWallActivity> create(
      Provider<MedalWallPresenter> mPresenterProvider) {
    return new MedalWallActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MedalWallActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
