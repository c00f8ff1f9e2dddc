/*
 * Subclasses the JPush JCommonService unchanged, adding no behavior of its own.
 */
package com.daltatix.bonbon.Receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
