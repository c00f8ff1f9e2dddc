package com.daltatix.bonbon.IM.api.model.main;

/** Marker of the app's online state text provider (set through NimUIKit, not read by the kit). */
public interface OnlineStateContentProvider {
}
