/*
 * Injects FindFra's members. Each injectMembers call takes a FindPresenter from the held provider
 * and hands it to the BaseFragment injector, which sets the fragment's presenter field.
 */
package com.daltatix.bonbon.UI.main.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFra_MembersInjector implements MembersInjector<FindFra> {
  private final Provider<FindPresenter> mPresenterProvider;

  public FindFra_MembersInjector(Provider<FindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFra> create(
      Provider<FindPresenter> mPresenterProvider) {
    return new FindFra_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFra instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
