// Stand-in for the NIM SDK class UserService.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return NimCloud.get().user(account);
    }

    /** Updates the logged-in account's name, avatar and signature. */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        return new Call<>(() -> {
            NimCloud c = NimCloud.get();
            if (c.account() == null) {
                throw new NimCloud.Fail(ResponseCode.RES_EXCEPTION);
            }
            c.updateUser(c.account(), text(fields.get(UserInfoFieldEnum.Name)),
                    text(fields.get(UserInfoFieldEnum.AVATAR)), text(fields.get(UserInfoFieldEnum.SIGNATURE)));
            return null;
        });
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
