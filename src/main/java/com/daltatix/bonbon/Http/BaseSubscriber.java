/*
 * Extends an RxJava resource subscriber for HttpResult streams so that a progress dialog shows
 * when the subscription starts and is dismissed on a result or an error. Code 200 goes to
 * onSuccees and every other code goes to onFailure; errors become short toasts.
 */
package com.daltatix.bonbon.Http;

import android.app.ProgressDialog;
import android.content.Context;

import com.daltatix.bonbon.AppManager.ActivityManager;
import com.daltatix.bonbon.Model.bean.HttpResult;
import com.daltatix.bonbon.Util.ToastUitl;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class BaseSubscriber <T> extends ResourceSubscriber <HttpResult<T>> {
    private ProgressDialog dialog;

    /**
     * The dialog is created here but shown only in onStart, so the context must stay usable until
     * the subscription begins.
     */
    public BaseSubscriber(Context context) {
        dialog = new ProgressDialog(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only exactly 200 counts as success; another 2xx code such as 201 still goes to
        // onFailure.
        if ( result.code == 200) {
            onSuccees(result);
        } else {
           onFailure(result);
        }
    }

    protected abstract void onFailure(HttpResult<T> result) ;

    protected abstract void onSuccees(HttpResult<T> result);

    @Override
    public void onError(Throwable e) {
        if(dialog != null){
            dialog.dismiss();
        }
        // RuntimeException messages reach the user. A message equal to the literal below gets
        // a fixed toast instead of its own text. Other throwables are shown by their description.
        if (e instanceof RuntimeException) {
            if ("重新登录".equals(e.getMessage())) {
                ToastUitl.showShort("登录信息过期，请重新登录");
                ActivityManager.getInstance().getTopActivity();
            } else {
                ToastUitl.showShort(e.getMessage());
            }
        } else {
            // toString gives the class name followed by any message, so non-runtime errors show
            // both.
            ToastUitl.showShort(e.toString());
        }

    }

    @Override
    public void onComplete() {

    }
}
