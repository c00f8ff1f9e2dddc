// Stand-in for the NIM SDK class AuthServiceObserver.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Unlike the SDK, where AuthServiceObserver is an interface, this is a class, because
 * NIMClient.getService in these stubs builds each service by reflection.
 */
public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCloud.get().observe(NimCloud.ONLINE, observer, register);
    }
}
