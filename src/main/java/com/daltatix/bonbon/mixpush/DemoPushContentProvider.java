package com.daltatix.bonbon.mixpush;

import com.daltatix.bonbon.IM.api.model.main.CustomPushContentProvider;

/**
 * The app's custom push texts for the IM kit.
 */
public class DemoPushContentProvider implements CustomPushContentProvider {
}
