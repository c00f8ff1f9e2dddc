package com.daltatix.bonbon.event;

import com.daltatix.bonbon.IM.api.model.main.OnlineStateContentProvider;

/**
 * The app's online-state texts for the IM kit.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
}
