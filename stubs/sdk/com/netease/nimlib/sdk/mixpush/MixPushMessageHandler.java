// Stand-in for the NIM SDK class MixPushMessageHandler.
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
