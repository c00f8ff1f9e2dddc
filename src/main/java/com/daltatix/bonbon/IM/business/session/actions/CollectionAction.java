/*
 * Input-panel action that opens MyCollectionActivity from the hosting activity, so nothing comes
 * back through onActivityResult, which only defers to BaseAction. It also keeps its own weak
 * reference to a Container. This class does not override setContainer, so setImageContainer must
 * be called before getImageContainer or any helper built on it.
 */
package com.daltatix.bonbon.IM.business.session.actions;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.MyCollectionActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 打开我的收藏
 */

public class CollectionAction extends BaseAction {
    private int REQUEST_SELECT_IMAGES_CODE = 1069;
    private transient WeakReference<Container> containerRef;
    public CollectionAction() {
        super(R.mipmap.nim_shoucang, R.string.input_panel_shoucang);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
        // startActivity rather than startActivityForResult, so no request code is attached to this
        // launch.
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null when MediaPlayer.create throws; the exception is only printed.
     */
    private MediaPlayer getVideoMediaPlayer(File source) {
        try {
            MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.fromFile(source));
            return mp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Throws a RuntimeException rather than returning null once the weakly held container has been
     * garbage collected.
     */
    public Container getImageContainer() {
        Container container = containerRef.get();
        if (container != null) {
            return container;
        }
        throw new RuntimeException("containero be recycled by vm ");
    }

    public void setImageContainer(Container container) {
        containerRef = new WeakReference<>(container);
    }

    public String getImageAccount() {
        return getImageContainer().account;
    }

    protected void sendImageMessage(IMMessage message) {
        getImageContainer().proxy.sendMessage(message);
    }

    public SessionTypeEnum getImageSessionType() {
        return getImageContainer().sessionType;
    }

}
