/*
 * Gives a ChangeHeadAct its BigHeadPresenter using Dagger's MembersInjector contract. The provider
 * is kept from construction and queried each time injectMembers runs.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.BigHeadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeHeadAct_MembersInjector implements MembersInjector<ChangeHeadAct> {
  private final Provider<BigHeadPresenter> mPresenterProvider;

  public ChangeHeadAct_MembersInjector(Provider<BigHeadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeHeadAct> create(
      Provider<BigHeadPresenter> mPresenterProvider) {
    return new ChangeHeadAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeHeadAct instance) {
    // Uses the shared BaseActivity setter, so the presenter lands in the base class field that
    // ChangeHeadAct uses as mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
