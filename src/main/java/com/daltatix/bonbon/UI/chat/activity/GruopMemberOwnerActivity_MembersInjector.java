/*
 * Injects a presenter from the supplied provider into a GruopMemberOwnerActivity. The field
 * assignment is handed to the base activity's injector, so the inherited presenter field is set in
 * one place. create builds the same object as the constructor, and the provider is asked once per
 * injectMembers call.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.GruopMemberOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GruopMemberOwnerActivity_MembersInjector implements MembersInjector<GruopMemberOwnerActivity> {
  private final Provider<GruopMemberOwnerPresenter> mPresenterProvider;

  public GruopMemberOwnerActivity_MembersInjector(
      Provider<GruopMemberOwnerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GruopMemberOwnerActivity> create(
      Provider<GruopMemberOwnerPresenter> mPresenterProvider) {
    return new GruopMemberOwnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GruopMemberOwnerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
