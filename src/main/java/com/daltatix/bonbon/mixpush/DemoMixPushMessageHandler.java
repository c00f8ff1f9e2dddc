package com.daltatix.bonbon.mixpush;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/**
 * Handler of IM messages that arrive through vendor push.
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {
}
