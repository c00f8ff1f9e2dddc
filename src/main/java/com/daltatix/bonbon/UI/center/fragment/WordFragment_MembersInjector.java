/*
 * Dagger member injector for WordFragment: it keeps a WordPresenter provider and, each time
 * injectMembers runs, fetches a presenter and passes it to the base fragment's injector, which
 * sets the fragment's presenter field.
 */
package com.daltatix.bonbon.UI.center.fragment;

import com.daltatix.bonbon.Base.HeaderViewPagerLceFragment_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.WordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordFragment_MembersInjector implements MembersInjector<WordFragment> {
  private final Provider<WordPresenter> mPresenterProvider;

  public WordFragment_MembersInjector(Provider<WordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WordFragment> create(Provider<WordPresenter> mPresenterProvider) {
    return new WordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WordFragment instance) {
    // A new get() happens on every injection, so whether the fragment receives a shared or a fresh
    // presenter depends on the provider's scope.
    HeaderViewPagerLceFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
