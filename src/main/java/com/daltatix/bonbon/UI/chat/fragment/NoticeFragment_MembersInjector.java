/*
 * Supplies a NoticeFragment with its presenter. The constructor or create keeps the provider, and
 * each injectMembers call takes one NoticePresenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.NoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> mPresenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticePresenter> mPresenterProvider) {
    return new NoticeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // The provider is asked on every call, so whether fragments share one presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
