/*
 * Launches ShotImageActivity for a result and sends back the single file it returns. A .jpg or
 * .png path becomes an image message. An .mp4 or .3gp path is copied into video storage under an
 * MD5-based name and sent as a video with the duration, width and height read by
 * MediaMetadataRetriever. Any other path sends nothing. The container is held weakly and filled
 * through setContainer, and the getters throw once it is collected.
 */
package com.daltatix.bonbon.IM.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.IM.business.session.activity.ShotImageActivity;
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.common.util.file.AttachmentStore;
import com.daltatix.bonbon.IM.common.util.file.FileUtil;
import com.daltatix.bonbon.IM.common.util.storage.StorageType;
import com.daltatix.bonbon.IM.common.util.storage.StorageUtil;
import com.daltatix.bonbon.IM.common.util.string.MD5;
import com.daltatix.bonbon.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class ShotImageAction extends BaseAction {
    /**
     * Must match the request code checked in onActivityResult; the value equals CollectionAction's
     * field.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1069;
    private transient WeakReference<Container> containerRef;
    public ShotImageAction() {
        super(R.mipmap.chat_camera, R.string.input_panel_shot);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), ShotImageActivity.class);
        // Started from the hosting activity for a result, which comes back to onActivityResult
        // with this code.
        getActivity().startActivityForResult(intent, REQUEST_SELECT_IMAGES_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Evaluated before the result check, so a collected container throws for any result
        // delivered here.
        Activity activity = getImageContainer().activity;
        if (resultCode == Activity.RESULT_OK && requestCode ==  REQUEST_SELECT_IMAGES_CODE) {
            // On RESULT_OK the intent must carry a non-null "path" extra, or the extension checks
            // below throw.
            String path = data.getStringExtra("path");
            // Only one file is handled per capture; .gif is not accepted here, and paths with
            // other extensions send nothing.
            if (path.toLowerCase().endsWith(".jpg")||path.toLowerCase().endsWith(".png")) {
                File file = new File(path);
                IMMessage message = null;
                if (getImageContainer() != null && getImageContainer().sessionType == SessionTypeEnum.ChatRoom) {
                    // 发聊天室图片特殊处理
                    message = ChatRoomMessageBuilder.createChatRoomImageMessage(getImageAccount(), file, file.getName());
                } else {
                    message = MessageBuilder.createImageMessage(getImageAccount(), getImageSessionType(), file, file.getName());
                }
                sendImageMessage(message);
            } else if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".3gp")) {
                    String sourcePath = path;
                    // The MD5 result names the copy in video storage and is passed as the
                    // message's last argument.
                    String baseName = MD5.getStreamMD5(sourcePath);
                    String destPath = StorageUtil.getWritePath(baseName + "." + FileUtil.getExtensionName(sourcePath), StorageType.TYPE_VIDEO);
                    File destFile = new File(destPath);
                    long size = AttachmentStore.copy(sourcePath, destPath);
                    // A return of -1 means the copy failed, and no message is sent.
                    if (size != -1) {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(sourcePath);
                        String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        // The retriever is released as soon as the three strings are read, before
                        // they are parsed.
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        IMMessage imMessage;
                        if (getImageSessionType() == SessionTypeEnum.ChatRoom) {
                            // Unlike the picker path, there is no default for missing metadata: a
                            // null duration, width or height makes parseLong or parseInt throw
                            // NumberFormatException.
                            imMessage = ChatRoomMessageBuilder.createChatRoomVideoMessage(getImageAccount(), destFile, Long.parseLong(duration), Integer.parseInt(width), Integer.parseInt(height), baseName);
                        } else {
                            imMessage = MessageBuilder.createVideoMessage(getImageAccount(), getImageSessionType(), destFile, Long.parseLong(duration), Integer.parseInt(width),Integer.parseInt(height), baseName);
                        }
                        sendImageMessage(imMessage);
                    }
            }
        }
    }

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
     * Throws once the weakly held container has been collected.
     */
    public Container getImageContainer() {
        Container container = containerRef.get();
        if (container != null) {
            return container;
        }
        throw new RuntimeException("containero be recycled by vm ");
    }

    /**
     * Also fills this class's weak reference, so the image helpers work once BaseAction is given
     * its container.
     */
    @Override
    public void setContainer(Container container) {
        super.setContainer(container);
        setImageContainer(container);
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
