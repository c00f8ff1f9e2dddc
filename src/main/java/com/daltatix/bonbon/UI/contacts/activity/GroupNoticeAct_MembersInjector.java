/*
 * Gives GroupNoticeAct its NewFriendPresenter. injectMembers takes a presenter from the provider
 * and passes it, together with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

//注释：群通知的进行注册

public final class GroupNoticeAct_MembersInjector implements MembersInjector<GroupNoticeAct> {
  private final Provider<NewFriendPresenter> mPresenterProvider;

  public GroupNoticeAct_MembersInjector(Provider<NewFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupNoticeAct> create(
      Provider<NewFriendPresenter> mPresenterProvider) {
    return new GroupNoticeAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupNoticeAct instance) {
    // The provider is asked again on every call, so its binding decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
