/*
 * Opens an image picker that allows up to nine photos or videos. When its result returns with this
 * action's request code, the chosen paths are sorted by extension, and one message per file is
 * sent through the container's proxy. Images are sent from the picked path. Each video is first
 * copied into app video storage and its duration and size are read with MediaMetadataRetriever.
 * Chat-room sessions use ChatRoomMessageBuilder and all others use MessageBuilder.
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
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.common.util.file.AttachmentStore;
import com.daltatix.bonbon.IM.common.util.file.FileUtil;
import com.daltatix.bonbon.IM.common.util.storage.StorageType;
import com.daltatix.bonbon.IM.common.util.storage.StorageUtil;
import com.daltatix.bonbon.IM.common.util.string.MD5;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 发图片、视频
 */

public class ImageVedioAction extends BaseAction {
    /**
     * The picker result must carry this request code to be handled here; ShotImageAction and
     * CollectionAction use 1069 instead.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1067;
    /**
     * Weak, so this action does not keep the container and its activity alive; transient keeps it
     * out of Java serialization.
     */
    private transient WeakReference<Container> containerRef;

    public ImageVedioAction() {
        super(R.mipmap.chat_picture, R.string.input_panel_imagevideo);
    }

    @Override
    public void onClick() {
        // The picker reports its selection back to getActivity() under REQUEST_SELECT_IMAGES_CODE.
        ImagePicker.getInstance()
                .setTitle("相册与视频")//设置标题
                .showImage(true)//是否显示照片
                .showVideo(true)//是否显示视频
                .setMaxCount(9)//最大选择图片数量
                .setImageLoader(new GlideLoader())
                .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);// REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called before the result check, so a collected container throws here for any result this
        // action receives.
        Activity activity = getImageContainer().activity;
        if (resultCode == Activity.RESULT_OK && requestCode ==  REQUEST_SELECT_IMAGES_CODE) {
            // On RESULT_OK the intent must carry a List of MediaFile under "selectItems"; each
            // item's path drives the sort below.
            List<MediaFile> selectItems = (List<MediaFile>) data.getSerializableExtra("selectItems");

            ArrayList<String> imageList = new ArrayList<>();// 图片路径
            ArrayList<String> videoList = new ArrayList<>();// 视频
            for (int i = 0; i < selectItems.size(); i++) {
                // Extensions are compared lowercased. "IMG_1.PNG" is an image and "a.MP4" is a
                // video. A path containing "nim/video/" is a video whatever its extension, and
                // anything else, such as "b.mov", is dropped.
                if (selectItems.get(i).getPath().toLowerCase().endsWith(".jpg")
                        ||selectItems.get(i).getPath().toLowerCase().endsWith(".png")
                        ||selectItems.get(i).getPath().toLowerCase().endsWith(".gif")) {
                    imageList.add(selectItems.get(i).getPath());
                } else if (selectItems.get(i).getPath().toLowerCase().endsWith(".mp4")
                        || selectItems.get(i).getPath().toLowerCase().endsWith(".3gp")
                        || selectItems.get(i).getPath().contains("nim/video/")) {
                    videoList.add(selectItems.get(i).getPath());
                }
            }

            // All images are sent before any video, whatever order they were picked in.
            if (imageList.size()>0){
                for (int i= 0; i < imageList.size(); i++) {
                    File file = new File(imageList.get(i));
                    IMMessage message = null;
                    // Chat-room image messages take no session type, so they are built with
                    // ChatRoomMessageBuilder; every other session uses MessageBuilder.
                    if (getImageContainer() != null && getImageContainer().sessionType == SessionTypeEnum.ChatRoom) {
                        // 发聊天室图片特殊处理
                        message = ChatRoomMessageBuilder.createChatRoomImageMessage(getImageAccount(), file, file.getName());
                    } else {
                        message = MessageBuilder.createImageMessage(getImageAccount(), getImageSessionType(), file, file.getName());
                    }
                    sendImageMessage(message);
                }
            }

            if (videoList.size() > 0) {
                for (int i = 0; i < videoList.size(); i++) {
                    String sourcePath = videoList.get(i);
                    // The MD5 result names the stored copy, for example "<md5>.mp4" for a source
                    // ending in .mp4, and is also passed as the message's last argument.
                    String baseName = MD5.getStreamMD5(sourcePath);
                    String destPath = StorageUtil.getWritePath(baseName + "." + FileUtil.getExtensionName(sourcePath), StorageType.TYPE_VIDEO);
                    File destFile = new File(destPath);
                    long size = AttachmentStore.copy(sourcePath, destPath);
                    // A return of -1 means the copy failed, and that video is skipped without
                    // notice.
                    if (size != -1) {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        try {
                        // Metadata is read from the source file, while the message points at the
                        // copy.
                        media.setDataSource(sourcePath);
                        String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        // Missing metadata becomes 0; a duration string of "12500" gives 12500 ms.
                        long durationValue = duration == null ? 0 : Long.parseLong(duration);
                        int widthValue = width == null ? 0 : Integer.parseInt(width);
                        int heightValue = height == null ? 0 : Integer.parseInt(height);
                        IMMessage imMessage;
                        if (getImageSessionType() == SessionTypeEnum.ChatRoom) {
                            imMessage = ChatRoomMessageBuilder.createChatRoomVideoMessage(getImageAccount(), destFile, durationValue, widthValue, heightValue, baseName);
                        } else {
                            imMessage = MessageBuilder.createVideoMessage(getImageAccount(), getImageSessionType(), destFile, durationValue, widthValue, heightValue, baseName);
                        }
                        sendImageMessage(imMessage);
                        } finally {
                            try {
                                media.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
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

    public Container getImageContainer() {
        Container container = containerRef.get();
        if (container != null) {
            return container;
        }
        throw new RuntimeException("containero be recycled by vm ");
    }

    /**
     * Stores the container both in BaseAction and in this class's weak reference, so the getters
     * below work without a separate setImageContainer call.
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
