/*
 * A null-safe emptiness check for collections, and bit-flag helpers on a recent contact's tag.
 */
package com.daltatix.bonbon.IM.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collection;

public class CommonUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isTagSet(RecentContact recent, long tag) {
        // True only when every bit of tag is set. For example, a recent tag of 6 with mask 2 gives
        // true, and mask 3 gives false.
        return (recent.getTag() & tag) == tag;
    }

    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() & ~tag);
    }
}
