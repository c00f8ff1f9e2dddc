/*
 * Lets the user pick up to nine photos and videos from the gallery and sends each one into the
 * current chat session. The click opens ImagePicker under request code 1067, and onActivityResult
 * then sorts the returned paths by extension into images and videos. Images are sent as they are.
 * Each video is first copied into video storage under its MD5 name and measured for duration and
 * size. The session's account, type and send proxy all come from a Container held by weak
 * reference, which setContainer must supply before any result arrives.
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

public class MatchImageVedioAction extends BaseAction {
    private transient WeakReference<Container> containerRef;
    /**
     * Tags the picker's result so onActivityResult can tell it apart; results with any other
     * request code are ignored.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1067;


    public MatchImageVedioAction() {
        super(R.mipmap.match_picture_ic, R.string.input_panel_imagevideo);
    }

    @Override
    public void onClick() {
        // Shows both images and videos, caps the selection at nine, and loads thumbnails through
        // GlideLoader.
        ImagePicker.getInstance()
                .setTitle("相册与视频")
                 .showImage(true)
                .showVideo(true)
                .setMaxCount(9)
                .setImageLoader(new GlideLoader())
                .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getImageContainer().activity;
        if (resultCode == activity.RESULT_OK && requestCode == REQUEST_SELECT_IMAGES_CODE) {
            // The picker returns its selection as a serializable list of MediaFile under the
            // selectItems key.
            List<MediaFile> list = (List<MediaFile>) data.getSerializableExtra("selectItems");
            ArrayList<String> imagePaths = new ArrayList<>();
            ArrayList<String> vedioPaths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Extension checks run on the lowercased path, so PHOTO.JPG counts as an image; a
                // path that fits neither branch, such as one ending in .jpeg, is not sent.
                if (list.get(i).getPath().toLowerCase().endsWith(".jpg")
                        || list.get(i).getPath().toLowerCase().endsWith(".png")
                        || list.get(i).getPath().toLowerCase().endsWith(".gif")
                        ) {
                    imagePaths.add(list.get(i).getPath());
                } else if (list.get(i).getPath().toLowerCase().endsWith(".mp4")
                        || list.get(i).getPath().toLowerCase().endsWith(".3gp")
                        || list.get(i).getPath().contains("nim/video/")
                        ) {
                    // A path containing nim/video/ is treated as video even without a video
                    // extension, and that check does not lowercase the path.
                    vedioPaths.add(list.get(i).getPath());
                }
            }
            // All images are sent before any video, whatever order the user picked them in.
            if (imagePaths.size() > 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    File file = new File(imagePaths.get(i));
                    // Chat room sessions use the chat-room builder, which takes no session type;
                    // every other session goes through MessageBuilder with the file name as the
                    // display name.
                    IMMessage message = getImageContainer() != null && getImageContainer().sessionType == SessionTypeEnum.ChatRoom
                            ? ChatRoomMessageBuilder.createChatRoomImageMessage(getImageAccount(), file, file.getName())
                            : MessageBuilder.createImageMessage(getImageAccount(), getImageSessionType(), file, file.getName());
                    sendImageMessage(message);
                }

            }
            if (vedioPaths.size() > 0) {
                for (int i = 0; i < vedioPaths.size(); i++) {
                    // The content digest names the stored copy and is passed to the video message,
                    // so two identical clips map to the same destination file, <md5> plus the
                    // source extension.
                    String md5 = MD5.getStreamMD5(vedioPaths.get(i));
                    String dst = StorageUtil.getWritePath(md5 + "." + FileUtil.getExtensionName(vedioPaths.get(i)), StorageType.TYPE_VIDEO);
                    File file = new File(dst);

                    // A copy result of -1 skips this video entirely, so no message is sent for it.
                    long copy_file = AttachmentStore.copy(vedioPaths.get(i), dst);
                    if (copy_file != -1) {

                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                        // Metadata is read from the original picked path, not from the copy.
                        mmr.setDataSource(vedioPaths.get(i));//设置数据源

                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        // Release is wrapped so that a failure there does not stop the message
                        // from being sent.
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Missing metadata becomes 0; for example a duration string of 15320
                        // (milliseconds) gives 15320L, while a null width gives 0.
                        long durationValue = duration == null ? 0 : Long.parseLong(duration);
                        int widthValue = width == null ? 0 : Integer.parseInt(width);
                        int heightValue = height == null ? 0 : Integer.parseInt(height);


                        // The message points at the copied file, so the send uses the stored copy
                        // rather than the picker's path.
                        IMMessage message = getImageContainer().sessionType == SessionTypeEnum.ChatRoom
                                ? ChatRoomMessageBuilder.createChatRoomVideoMessage(getImageAccount(),
                                file, durationValue, widthValue, heightValue, md5)
                                : MessageBuilder.createVideoMessage(getImageAccount(), getImageSessionType(),
                                file, durationValue, widthValue, heightValue, md5);
                        sendImageMessage(message);
                    }


                }
            }
        }

    }

    /**
     * Builds a player for a local file and returns null when creation throws.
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
     * Every account, session type and send lookup passes through here; once the weakly held
     * container has been collected, this throws instead of returning.
     */
    public Container getImageContainer() {
        Container container = containerRef.get();
        if (container == null) {
            throw new RuntimeException("containero be recycled by vm ");
        }

        return container;
    }


    /**
     * Keeps the base class's container and also stores the weak reference that getImageContainer
     * reads; it must run before onActivityResult.
     */
    @Override
    public void setContainer(Container container) {
        super.setContainer(container);
        setImageContainer(container);
    }

    public void setImageContainer(Container container) {
        // A weak reference does not keep the container, or the activity it holds, from being
        // collected.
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
        // Hands the message to the container's proxy, which performs the actual send.
        getImageContainer().proxy.sendMessage(message);
    }

    public SessionTypeEnum getImageSessionType() {
        return getImageContainer().sessionType;
    }




}
