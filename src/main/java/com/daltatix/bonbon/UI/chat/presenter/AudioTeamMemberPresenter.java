/*
 * Stores the RetrofitHelper it is given but issues no requests of its own. Anything it does comes
 * from RxPresenter.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.chat.presenter.Contract.AudioTeamMemberContract;

import javax.inject.Inject;

public class AudioTeamMemberPresenter extends RxPresenter<AudioTeamMemberContract.View> implements AudioTeamMemberContract.Presenter {


    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AudioTeamMemberPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
