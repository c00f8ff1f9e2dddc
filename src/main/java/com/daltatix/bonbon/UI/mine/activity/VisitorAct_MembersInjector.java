/*
 * Supplies the visitor screen's presenter: injectMembers takes a value from the provider and
 * stores it through the base activity's presenter setter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.VisitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorAct_MembersInjector implements MembersInjector<VisitorAct> {
  private final Provider<VisitorPresenter> mPresenterProvider;

  public VisitorAct_MembersInjector(Provider<VisitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory form of the constructor; both only keep the provider, and nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<VisitorAct> create(
      Provider<VisitorPresenter> mPresenterProvider) {
    return new VisitorAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitorAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
