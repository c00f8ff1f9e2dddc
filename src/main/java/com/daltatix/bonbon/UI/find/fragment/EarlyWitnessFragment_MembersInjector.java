/*
 * A Dagger members injector that fills the presenter field of an EarlyWitnessFragment from a
 * provider. The field write itself is handed to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.find.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.EarlyWitnessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarlyWitnessFragment_MembersInjector implements MembersInjector<EarlyWitnessFragment> {
  /**
   * The provider is asked for a presenter on each injectMembers call.
   */
  private final Provider<EarlyWitnessPresenter> mPresenterProvider;

  public EarlyWitnessFragment_MembersInjector(Provider<EarlyWitnessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EarlyWitnessFragment> create(
      Provider<EarlyWitnessPresenter> mPresenterProvider) {
    return new EarlyWitnessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EarlyWitnessFragment instance) {
    // Calls get() once per injection. Whether fragments share one presenter depends on the
    // provider's scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
