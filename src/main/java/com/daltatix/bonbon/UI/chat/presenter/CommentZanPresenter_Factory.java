/*
 * Dagger Factory for CommentZanPresenter. get() creates a new presenter from the provider's
 * RetrofitHelper and runs the members injector on it before returning it. create() wraps the same
 * two arguments in a new factory.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentZanPresenter_Factory implements Factory<CommentZanPresenter> {

    private final MembersInjector<CommentZanPresenter> commentZanPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public CommentZanPresenter_Factory(MembersInjector<CommentZanPresenter> commentZanPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.commentZanPresenterMembersInjector = commentZanPresenterMembersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public CommentZanPresenter get() {

        // The provider is asked again on every get(), so whether presenters share one
        // RetrofitHelper depends on how that provider is bound.
        return MembersInjectors.injectMembers(commentZanPresenterMembersInjector,
                new CommentZanPresenter(
                        mRetrofitHelperProvider.get()));
    }

    public static Factory<CommentZanPresenter> create(
            MembersInjector<CommentZanPresenter> commentZanPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new CommentZanPresenter_Factory(
                commentZanPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
