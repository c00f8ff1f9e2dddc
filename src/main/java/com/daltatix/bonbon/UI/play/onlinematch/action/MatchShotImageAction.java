/*
 * Opens a capture screen and sends the single photo or video it returns into the current chat
 * session. onClick starts ShotImageActivity under request code 1069, and onActivityResult reads
 * the captured file's path from the path extra. A .jpg or .png path becomes an image message. An
 * .mp4 or .3gp path is copied into video storage under its MD5 name, measured, and sent as a video
 * message. As in the gallery action, session details come from a weakly held Container that
 * setContainer supplies.
 */
package com.daltatix.bonbon.UI.play.onlinematch.action;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.IM.business.session.actions.BaseAction;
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

public class MatchShotImageAction extends BaseAction {
    private transient WeakReference<Container> containerRef;
    /**
     * Differs from the gallery action's 1067, so each action reacts only to its own result.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1069;


    public MatchShotImageAction() {
        super(R.mipmap.match_carmae_ic, R.string.input_panel_shot);
    }

    @Override
    public void onClick() {
        Intent intent= new Intent(getActivity(), ShotImageActivity.class);
        // The request is started on the activity, so the result returns through the activity's
        // onActivityResult tagged with 1069.
        getActivity().startActivityForResult(intent, REQUEST_SELECT_IMAGES_CODE);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getImageContainer().activity;
        if (resultCode == activity.RESULT_OK && requestCode == REQUEST_SELECT_IMAGES_CODE) {
            // The capture screen hands back exactly one file path, unlike the gallery picker's
            // list.
            String path = data.getStringExtra("path");

            // Only lowercased .jpg and .png endings count as images here; .gif is not accepted as
            // it is in the gallery action, and any other extension sends nothing.
            if(path.toLowerCase().endsWith(".jpg")
                    || path.toLowerCase().endsWith(".png") ){
                    File file = new File(path);
                    IMMessage message = getImageContainer() != null && getImageContainer().sessionType == SessionTypeEnum.ChatRoom
                            ? ChatRoomMessageBuilder.createChatRoomImageMessage(getImageAccount(), file, file.getName())
                            : MessageBuilder.createImageMessage(getImageAccount(), getImageSessionType(), file, file.getName());
                    sendImageMessage(message);
            }else if (path.toLowerCase().endsWith(".mp4")
                    || path.toLowerCase().endsWith(".3gp")
                    ) {

                    // The content digest names the copy in video storage, <md5> plus the source
                    // extension, and is passed along with the video message.
                    String md5 = MD5.getStreamMD5(path);
                    String dst = StorageUtil.getWritePath(md5 + "." + FileUtil.getExtensionName(path), StorageType.TYPE_VIDEO);
                    File file = new File(dst);

                    // A copy result of -1 means no message is sent for this capture.
                    long copy_file = AttachmentStore.copy(path, dst);
                    if (copy_file != -1) {

                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                        // Duration, width and height come from the original captured file rather
                        // than the copy.
                        mmr.setDataSource(path);//设置数据源

                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Video messages always go through MessageBuilder with the container's
                        // session type, and the metadata strings are parsed as they are, so a
                        // duration string of 15320 becomes 15320 milliseconds.
                        IMMessage message = MessageBuilder.createVideoMessage(getImageAccount(), getImageSessionType(),
                                file, Long.parseLong(duration), Integer.parseInt(width), Integer.parseInt(height), md5);
                        sendImageMessage(message);
                    }


                }
            }

    }

    /**
     * Returns a player for a local file, or null when creation throws.
     */
    private MediaPlayer getVideoMediaPlayer(File file) {
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Resolves the weakly held container and throws once it has been collected; every account,
     * session type and send lookup passes through it.
     */
    public Container getImageContainer() {
        Container container = containerRef.get();
        if (container == null) {
            throw new RuntimeException("containero be recycled by vm ");
        }

        return container;
    }


    /**
     * Stores the container both in the base class and as the weak reference that getImageContainer
     * reads; it must run before any result is handled.
     */
    @Override
    public void setContainer(Container container) {
        super.setContainer(container);
        setImageContainer(container);
    }

    public void setImageContainer(Container container) {
        this.containerRef = new WeakReference<>(container);
    }

    public String getImageAccount() {
        return getImageContainer().account;
    }

    /**
     * 发消息接口
     * @param message
     */
    protected void sendImageMessage(IMMessage message) {
        // Delegates the send to the container's proxy.
        getImageContainer().proxy.sendMessage(message);
    }

    public SessionTypeEnum getImageSessionType() {
        return getImageContainer().sessionType;
    }




}
