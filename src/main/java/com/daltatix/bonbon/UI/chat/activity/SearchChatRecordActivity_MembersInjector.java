/*
 * Supplies a SearchChatRecordActivity's presenter: injectMembers takes a value from
 * mPresenterProvider on each call and passes it to BaseActivity_MembersInjector.injectMPresenter,
 * which assigns the base class field. The provider's scoping decides whether repeated injections
 * share one presenter.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.SearchChatRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchChatRecordActivity_MembersInjector implements MembersInjector<SearchChatRecordActivity> {
  private final Provider<SearchChatRecordPresenter> mPresenterProvider;

  public SearchChatRecordActivity_MembersInjector(
      Provider<SearchChatRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchChatRecordActivity> create(
      Provider<SearchChatRecordPresenter> mPresenterProvider) {
    return new SearchChatRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchChatRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
