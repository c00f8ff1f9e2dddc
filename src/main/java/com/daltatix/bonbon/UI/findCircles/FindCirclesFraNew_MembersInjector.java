/*
 * Gives FindCirclesFraNew its presenter. The Provider passed to the constructor or to create is
 * asked for a FindCirclePresenter on each injectMembers call, and the result is stored through the
 * base fragment's injector.
 */
package com.daltatix.bonbon.UI.findCircles;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindCirclesFraNew_MembersInjector implements MembersInjector<FindCirclesFraNew> {
  private final Provider<FindCirclePresenter> mPresenterProvider;

  public FindCirclesFraNew_MembersInjector(Provider<FindCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindCirclesFraNew> create(
      Provider<FindCirclePresenter> mPresenterProvider) {
    return new FindCirclesFraNew_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindCirclesFraNew instance) {
    // get() runs once per injected instance; the provider's scope decides whether that is a new
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
