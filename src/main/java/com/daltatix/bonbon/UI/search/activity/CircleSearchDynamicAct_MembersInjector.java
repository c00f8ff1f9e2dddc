/*
 * Supplies a CircleSearchDynamicAct with its presenter through Dagger's MembersInjector: each
 * injectMembers call hands what the provider returns to BaseActivity's presenter injection.
 */
package com.daltatix.bonbon.UI.search.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleSearchDynamicAct_MembersInjector implements MembersInjector<CircleSearchDynamicAct> {
  private final Provider<SearchDynamicNewPresenter> mPresenterProvider;

  public CircleSearchDynamicAct_MembersInjector(Provider<SearchDynamicNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleSearchDynamicAct> create(
      Provider<SearchDynamicNewPresenter> mPresenterProvider) {
    return new CircleSearchDynamicAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleSearchDynamicAct instance) {
    // The provider is asked on each call, not at construction, so the provider's own rules decide
    // whether activities share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
