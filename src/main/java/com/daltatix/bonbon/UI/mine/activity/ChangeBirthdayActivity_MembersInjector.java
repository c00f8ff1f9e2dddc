/*
 * Supplies ChangeBirthdayActivity's presenter through Dagger's MembersInjector contract. The
 * provider is stored at construction, and each injectMembers call takes a value from it and passes
 * it to the base activity's presenter injection.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.ChangeBirthdayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBirthdayActivity_MembersInjector implements MembersInjector<ChangeBirthdayActivity> {
  private final Provider<ChangeBirthdayPresenter> mPresenterProvider;

  public ChangeBirthdayActivity_MembersInjector(Provider<ChangeBirthdayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeBirthdayActivity> create(
      Provider<ChangeBirthdayPresenter> mPresenterProvider) {
    return new ChangeBirthdayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeBirthdayActivity instance) {
    // A null target fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
