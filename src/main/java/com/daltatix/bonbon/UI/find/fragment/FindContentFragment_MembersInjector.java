/*
 * A Dagger members injector that fills the presenter field of a FindContentFragment from a
 * provider. The field write is handed to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.find.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindContentFragment_MembersInjector implements MembersInjector<FindContentFragment> {
  /**
   * The provider is asked for a presenter on each injectMembers call.
   */
  private final Provider<FindContentPresenter> mPresenterProvider;

  public FindContentFragment_MembersInjector(Provider<FindContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindContentFragment> create(
      Provider<FindContentPresenter> mPresenterProvider) {
    return new FindContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindContentFragment instance) {
    // Calls get() once per injection. Whether fragments share one presenter depends on the
    // provider's scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
