/*
 * Supplies FeedbackHistoryAct's presenter from the Provider given to the constructor or to create,
 * asking it for an instance on each injectMembers call.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackHistoryAct_MembersInjector implements MembersInjector<FeedbackHistoryAct> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackHistoryAct_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackHistoryAct> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackHistoryAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackHistoryAct instance) {
    // Writes the presenter into BaseActivity's mPresenter field, which httpLoad uses to request
    // pages.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
