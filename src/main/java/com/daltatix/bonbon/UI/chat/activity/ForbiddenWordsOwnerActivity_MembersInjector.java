/*
 * Supplies ForbiddenWordsOwnerActivity with its ForbiddenWordsPresenter. Each injectMembers call
 * takes a value from the Provider and stores it through the base activity's presenter injector.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.ForbiddenWordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForbiddenWordsOwnerActivity_MembersInjector
    implements MembersInjector<ForbiddenWordsOwnerActivity> {
  private final Provider<ForbiddenWordsPresenter> mPresenterProvider;

  public ForbiddenWordsOwnerActivity_MembersInjector(
      Provider<ForbiddenWordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForbiddenWordsOwnerActivity> create(
      Provider<ForbiddenWordsPresenter> mPresenterProvider) {
    return new ForbiddenWordsOwnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForbiddenWordsOwnerActivity instance) {
    // mPresenter is set only by this call, so the activity can use it only after injection has
    // run.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
