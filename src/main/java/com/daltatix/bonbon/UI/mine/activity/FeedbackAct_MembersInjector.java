/*
 * Supplies FeedbackAct's presenter. The Provider given to the constructor or to create is asked
 * for an instance on each injectMembers call.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackAct_MembersInjector implements MembersInjector<FeedbackAct> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackAct_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackAct> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackAct instance) {
    // Stores the presenter in BaseActivity's mPresenter field, which FeedbackAct uses in httpLoad.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
