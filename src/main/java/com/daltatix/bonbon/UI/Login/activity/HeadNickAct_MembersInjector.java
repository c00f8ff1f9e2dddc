/*
 * Supplies HeadNickAct with its ChangeNamePresenter. Each injectMembers call takes one presenter
 * from the provider and stores it through the base activity's injector, so mPresenter is set only
 * once injection has run.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.ChangeNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadNickAct_MembersInjector implements MembersInjector<HeadNickAct> {
  private final Provider<ChangeNamePresenter> mPresenterProvider;

  public HeadNickAct_MembersInjector(Provider<ChangeNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeadNickAct> create(
      Provider<ChangeNamePresenter> mPresenterProvider) {
    return new HeadNickAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadNickAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
