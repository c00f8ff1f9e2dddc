/*
 * Returns the NIM SDK's user info for an account through its user service.
 */
package com.daltatix.bonbon.IM.impl.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class DefaultUserInfoProvider {
    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
