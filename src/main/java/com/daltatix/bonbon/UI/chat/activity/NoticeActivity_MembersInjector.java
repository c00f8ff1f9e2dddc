/*
 * Supplies a NoticeActivity's presenter: injectMembers takes a value from the provider on each
 * call and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the base class
 * field. Whether that value is new each time depends on how the provider is scoped.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.NoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<NoticePresenter> mPresenterProvider;

  public NoticeActivity_MembersInjector(Provider<NoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeActivity> create(Provider<NoticePresenter> mPresenterProvider) {
    return new NoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
