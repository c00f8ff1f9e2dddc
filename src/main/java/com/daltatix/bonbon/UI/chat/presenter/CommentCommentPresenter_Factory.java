/*
 * Dagger Factory that builds CommentCommentPresenter. get() constructs a new presenter with the
 * RetrofitHelper from the provider, then passes it through the members injector before returning
 * it. create() is a static shorthand for the constructor.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentCommentPresenter_Factory implements Factory<CommentCommentPresenter> {

    private final MembersInjector<CommentCommentPresenter> commentCommentPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public CommentCommentPresenter_Factory(MembersInjector<CommentCommentPresenter> commentCommentPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.commentCommentPresenterMembersInjector = commentCommentPresenterMembersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public CommentCommentPresenter get() {

        // Construction comes first and member injection second, so the constructor sees only the
        // RetrofitHelper and never any injected fields.
        return MembersInjectors.injectMembers(commentCommentPresenterMembersInjector,
                new CommentCommentPresenter(
                        mRetrofitHelperProvider.get()));
    }

    public static Factory<CommentCommentPresenter> create(
            MembersInjector<CommentCommentPresenter> commentCommentPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new CommentCommentPresenter_Factory(
                commentCommentPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
