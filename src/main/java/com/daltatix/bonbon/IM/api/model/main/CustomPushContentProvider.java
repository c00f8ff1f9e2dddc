package com.daltatix.bonbon.IM.api.model.main;

/** Marker of the app's custom push text provider (set through NimUIKit, not read by the kit). */
public interface CustomPushContentProvider {
}
