/*
 * A Dagger members injector that fills the presenter field of a FindAllFragment from a provider.
 * The field write is handed to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.find.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAllFragment_MembersInjector implements MembersInjector<FindAllFragment> {
  /**
   * The provider is asked for a presenter on each injectMembers call.
   */
  private final Provider<FindAllPresenter> mPresenterProvider;

  public FindAllFragment_MembersInjector(Provider<FindAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindAllFragment> create(
      Provider<FindAllPresenter> mPresenterProvider) {
    return new FindAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindAllFragment instance) {
    // Calls get() once per injection. Whether fragments share one presenter depends on the
    // provider's scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
