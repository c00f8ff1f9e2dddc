/*
 * Dagger member injector for GruopMenberActivity. injectMembers rejects a null activity, asks the
 * provider for a presenter on each call, and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.GruopMenberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GruopMenberActivity_MembersInjector implements MembersInjector<GruopMenberActivity> {
  private final Provider<GruopMenberPresenter> mPresenterProvider;

  public GruopMenberActivity_MembersInjector(Provider<GruopMenberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GruopMenberActivity> create(
      Provider<GruopMenberPresenter> mPresenterProvider) {
    return new GruopMenberActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(GruopMenberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
