/*
 * Injects a CenterFragment by taking one UserCirclePresenter from the provider and handing it to
 * BaseFragment_MembersInjector.injectMPresenter, which performs the assignment.
 */
package com.daltatix.bonbon.UI.main.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterFragment_MembersInjector implements MembersInjector<CenterFragment> {
  private final Provider<UserCirclePresenter> mPresenterProvider;

  public CenterFragment_MembersInjector(Provider<UserCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CenterFragment> create(
      Provider<UserCirclePresenter> mPresenterProvider) {
    return new CenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CenterFragment instance) {
    // A presenter is fetched from the provider on every call; whether it is a fresh instance
    // depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
