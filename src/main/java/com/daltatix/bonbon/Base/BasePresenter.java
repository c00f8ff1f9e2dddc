/*
 * Presenter lifecycle: attachView when a view starts, and detachView when the view is destroyed.
 */
package com.daltatix.bonbon.Base;

import android.content.Context;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view, Context context);

    void detachView();
}
