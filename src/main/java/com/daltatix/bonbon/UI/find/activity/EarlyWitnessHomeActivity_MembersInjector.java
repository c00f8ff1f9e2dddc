/*
 * Supplies EarlyWitnessHomeActivity with its presenter for Dagger. create wraps a Provider of
 * EarlyWitnessHomePresenter. Each injectMembers call takes one presenter from that provider and
 * passes it, together with the activity, to the base activity's presenter-injection helper.
 */
package com.daltatix.bonbon.UI.find.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.EarlyWitnessHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarlyWitnessHomeActivity_MembersInjector implements MembersInjector<EarlyWitnessHomeActivity> {
  private final Provider<EarlyWitnessHomePresenter> mPresenterProvider;

  public EarlyWitnessHomeActivity_MembersInjector(Provider<EarlyWitnessHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EarlyWitnessHomeActivity> create(
      Provider<EarlyWitnessHomePresenter> mPresenterProvider) {
    return new EarlyWitnessHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EarlyWitnessHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
