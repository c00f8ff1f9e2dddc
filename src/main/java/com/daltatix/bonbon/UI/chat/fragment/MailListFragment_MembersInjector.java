/*
 * Gives a MailListFragment its presenter through Dagger. The constructor or the static create
 * method stores a MaillistPresenter provider. Each injectMembers call takes one presenter from
 * that provider and passes it to the base fragment's injector.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.main.presenter.MaillistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailListFragment_MembersInjector implements MembersInjector<MailListFragment> {
  private final Provider<MaillistPresenter> mPresenterProvider;

  public MailListFragment_MembersInjector(Provider<MaillistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MailListFragment> create(
      Provider<MaillistPresenter> mPresenterProvider) {
    return new MailListFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Throws on a null instance, then hands the presenter to BaseFragment's injector, where the
   * injected field lives.
   */
  @Override
  public void injectMembers(MailListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection. Whether that returns a new or a shared
    // presenter depends on how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
