/*
 * Supplies ChangeConstellationActivity's presenter through Dagger's MembersInjector contract. The
 * provider is kept from construction, and each injectMembers call takes a value from it and hands
 * it to the base activity's presenter injection.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.ChangeConstellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeConstellationActivity_MembersInjector implements MembersInjector<ChangeConstellationActivity> {
  private final Provider<ChangeConstellationPresenter> mPresenterProvider;

  public ChangeConstellationActivity_MembersInjector(Provider<ChangeConstellationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeConstellationActivity> create(
      Provider<ChangeConstellationPresenter> mPresenterProvider) {
    return new ChangeConstellationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeConstellationActivity instance) {
    // A null target is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
