/*
 * Dagger members injector for AddFeedbackAct: create wraps a FeedbackPresenter provider, and each
 * injectMembers call takes one presenter from that provider and passes it to the base-activity
 * injector, which stores it as the activity's presenter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFeedbackAct_MembersInjector implements MembersInjector<AddFeedbackAct> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public AddFeedbackAct_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFeedbackAct> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new AddFeedbackAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFeedbackAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
