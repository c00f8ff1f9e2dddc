/*
 * Sets up Dagger member injection for EditInfoAct. create only wraps the provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the shared BaseActivity
 * setter, so the activity's presenter field is filled only when injectMembers runs.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a UserPresenter from the provider into an EditInfoAct through the shared
 * BaseActivity setter.
 */
public final class EditInfoAct_MembersInjector implements MembersInjector<EditInfoAct> {
  private final Provider<UserPresenter> mPresenterProvider;

  public EditInfoAct_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditInfoAct> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new EditInfoAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditInfoAct instance) {
    // Calls get once per injection; whether each call yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
