/*
 * Base of the input panel's action buttons. Each holds a fixed icon and title, plus a weak link to
 * the chat's Container, from which it reads the screen, chat id, chat type and send path.
 * setContainer must run before any getter that goes through getContainer, and the container must
 * still be reachable, or the call fails with a null pointer.
 */
package com.daltatix.bonbon.IM.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.daltatix.bonbon.IM.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/** A button of the chat's "+" panel. */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    /**
     * Transient and weak, so a serialized action carries no container and the action does not keep
     * the screen alive. It stays null until setContainer.
     */
    private transient WeakReference<Container> containerRef;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        containerRef = new WeakReference<>(container);
    }

    public Container getContainer() {
        return containerRef.get();
    }

    public Activity getActivity() {
        return getContainer().activity;
    }

    public String getAccount() {
        return getContainer().account;
    }

    public SessionTypeEnum getSessionType() {
        return getContainer().sessionType;
    }

    protected void sendMessage(IMMessage message) {
        getContainer().proxy.sendMessage(message);
    }

    public abstract void onClick();

    /**
     * Does nothing by default; subclasses that start an activity for a result override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
