/*
 * Dagger members injector for HeaderViewPagerLceFragment pages; it sets the mPresenter field
 * inherited from BaseFragment. injectMembers takes an instance from the provider on each call and
 * hands it to injectMPresenter. The static create and injectMPresenter let a component build the
 * injector, or assign the field without one.
 */
package com.daltatix.bonbon.Base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderViewPagerLceFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<HeaderViewPagerLceFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public HeaderViewPagerLceFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<HeaderViewPagerLceFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new HeaderViewPagerLceFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeaderViewPagerLceFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(HeaderViewPagerLceFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
