/*
 * Gives NewFriendActivity its NewFriendPresenter. injectMembers takes a presenter from the
 * provider and passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

//注释：新朋友页面的注册和上面的群邀请写法一致

public final class NewFriendActivity_MembersInjector implements MembersInjector<NewFriendActivity> {
  private final Provider<NewFriendPresenter> mPresenterProvider;

  public NewFriendActivity_MembersInjector(Provider<NewFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewFriendActivity> create(
      Provider<NewFriendPresenter> mPresenterProvider) {
    return new NewFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewFriendActivity instance) {
    // The provider is called on every injectMembers call; whether it returns a new presenter
    // depends on how it is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
