// Stand-in for the NIM SDK class NIMPushClient: vendor push is an outside service, nothing arrives through it.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
    }
}
