/*
 * Receives the recent chat whose row the user tapped.
 */
package com.daltatix.bonbon.IM.business.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onItemClick(RecentContact recent);
}
