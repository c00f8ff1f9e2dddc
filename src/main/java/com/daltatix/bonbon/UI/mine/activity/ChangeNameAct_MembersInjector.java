/*
 * Gives a ChangeNameAct its ChangeNamePresenter using Dagger's MembersInjector contract. The
 * provider is kept from construction and queried each time injectMembers runs.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.ChangeNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNameAct_MembersInjector implements MembersInjector<ChangeNameAct> {
  private final Provider<ChangeNamePresenter> mPresenterProvider;

  public ChangeNameAct_MembersInjector(Provider<ChangeNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeNameAct> create(
      Provider<ChangeNamePresenter> mPresenterProvider) {
    return new ChangeNameAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeNameAct instance) {
    // Uses the shared BaseActivity setter, so the presenter is stored in the base class field and
    // later reached as mPresenter. The provider is asked again on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
