/*
 * Supplies a MyCollectionActivity with its presenter: the injector holds a provider, and each
 * injectMembers call takes one presenter from it and passes it, with the activity, to the base
 * activity's injection helper.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivity_MembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<MyCollectionPresenter> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(Provider<MyCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(
      Provider<MyCollectionPresenter> mPresenterProvider) {
    return new MyCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    // Each call makes a fresh get() on the provider, so whether every activity shares one
    // presenter depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
