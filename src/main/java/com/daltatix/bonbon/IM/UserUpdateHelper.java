/*
 * Sends a one-field update of the current user's IM profile. The field and value go into a
 * single-entry map for UserService.updateUserInfo, and the result reaches the callback
 * asynchronously.
 */
package com.daltatix.bonbon.IM;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/** Updates one field of the current user's IM profile. */
public class UserUpdateHelper {
    public static void update(UserInfoFieldEnum field, Object value, RequestCallback<Void> callback) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(field, value);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(callback);
    }
}
