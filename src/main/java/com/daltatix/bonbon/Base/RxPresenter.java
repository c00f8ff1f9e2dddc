/*
 * Presenter base that holds the attached view and gathers request subscriptions in a
 * CompositeDisposable. detachView disposes them with clear(), which unlike dispose() lets the
 * presenter collect again after it is attached once more.
 */
package com.daltatix.bonbon.Base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while attached and disposes every request added here on detach.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    private T mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected T getView() {
        // Null before attachView and after detachView.
        return mView;
    }

    protected void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void attachView(T view, Context context) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        mDisposables.clear();
    }
}
