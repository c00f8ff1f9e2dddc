/*
 * Wraps alias requests to the JPush SDK behind one shared instance. A caller fills a TagAliasBean
 * through its setters and passes it to handleAction along with a sequence number. Only a bean
 * flagged as an alias action whose action is ACTION_DELETE leads to an SDK call; every other
 * combination does nothing.
 */
package com.daltatix.bonbon.Receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs push alias operations (action 3 deletes the device's alias).
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_DELETE = 3;
    /**
     * The instance is created when the class loads, so getInstance always returns the same
     * non-null object.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Both checks must hold. For example, action 3 with isAliasAction false does nothing, and the
     * sequence value is passed straight to JPushInterface.deleteAlias. Passing a null bean throws
     * a NullPointerException on the first field read.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction && bean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    /**
     * The fields default to 0, null and false, so a bean with no setters called never triggers a
     * deletion.
     */
    public static class TagAliasBean {
        int action;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}
