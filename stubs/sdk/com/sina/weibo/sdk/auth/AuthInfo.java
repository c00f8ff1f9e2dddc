// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.AuthInfo): the app's key, redirect address and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }
}
