// Stand-in for the NIM SDK class AuthService.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;

public class AuthService {
    /** Fails with 404 for an unknown account and 302 for a wrong token. */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return new Call<>(() -> {
            int code = NimCloud.get().login(info.getAccount(), info.getToken(), false);
            if (code != ResponseCode.RES_SUCCESS) {
                throw new NimCloud.Fail(code);
            }
            return info;
        });
    }

    public void logout() {
        NimCloud.get().logout();
    }
}
