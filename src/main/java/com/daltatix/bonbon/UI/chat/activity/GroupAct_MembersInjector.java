/*
 * Supplies GroupAct with its MaillistPresenter. Each injectMembers call takes a value from the
 * Provider and stores it through the base activity's presenter injector.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.main.presenter.MaillistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAct_MembersInjector implements MembersInjector<GroupAct> {
  private final Provider<MaillistPresenter> mPresenterProvider;

  public GroupAct_MembersInjector(Provider<MaillistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupAct> create(Provider<MaillistPresenter> mPresenterProvider) {
    return new GroupAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupAct instance) {
    // mPresenter is set only here, so GroupAct can use it only after injection has run.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
