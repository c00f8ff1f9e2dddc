// Stand-in internals of the NIM SDK: a request whose work runs and whose callback answers on the main thread, like the SDK's futures.
package com.netease.nimlib.cloud;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

public class Call<T> implements AbortableFuture<T> {
    public interface Work<T> {
        T run() throws Exception;
    }

    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private boolean answered;
    private int code;
    private T value;
    private Throwable exception;

    public Call(Work<T> work) {
        NimCloud.post(() -> {
            if (aborted) {
                return;
            }
            try {
                value = work.run();
                code = ResponseCode.RES_SUCCESS;
            } catch (NimCloud.Fail f) {
                code = f.code;
            } catch (Throwable t) {
                exception = t;
            }
            done = true;
            answer();
        });
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            NimCloud.post(this::answer);
        }
    }

    @Override
    public boolean abort() {
        aborted = !done;
        return aborted;
    }

    private void answer() {
        if (callback == null || answered || aborted) {
            return;
        }
        answered = true;
        if (exception != null) {
            callback.onException(exception);
        } else if (code == ResponseCode.RES_SUCCESS) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(code);
        }
    }
}
