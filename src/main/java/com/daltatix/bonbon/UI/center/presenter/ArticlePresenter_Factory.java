/*
 * Supplies ArticlePresenter instances to Dagger. Each get() builds a new presenter from the
 * current RetrofitHelper provider value, then runs the members injector over it before returning
 * it. Nothing is cached here, so any scoping comes from whatever wraps this factory.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final MembersInjector<ArticlePresenter> articlePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ArticlePresenter_Factory(
      MembersInjector<ArticlePresenter> articlePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.articlePresenterMembersInjector = articlePresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ArticlePresenter get() {
    // Constructor injection happens first and member injection second; the object returned by
    // injectMembers is the presenter itself.
    return MembersInjectors.injectMembers(
        articlePresenterMembersInjector, new ArticlePresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<ArticlePresenter> create(
      MembersInjector<ArticlePresenter> articlePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Static entry point; it only stores the two arguments for later get() calls.
    return new ArticlePresenter_Factory(articlePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
