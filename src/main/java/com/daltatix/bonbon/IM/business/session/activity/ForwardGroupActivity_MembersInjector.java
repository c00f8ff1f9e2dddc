/*
 * Supplies ForwardGroupActivity with its presenter: injectMembers takes an instance from the
 * provider and hands it to BaseActivity's injection helper.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwordGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardGroupActivity_MembersInjector implements MembersInjector<ForwardGroupActivity> {
  private final Provider<ForwordGroupPresenter> mPresenterProvider;

  public ForwardGroupActivity_MembersInjector(Provider<ForwordGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForwardGroupActivity> create(
      Provider<ForwordGroupPresenter> mPresenterProvider) {
    return new ForwardGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForwardGroupActivity instance) {
    // get() runs on every injection; whether it yields a new presenter depends on the provider's
    // binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
