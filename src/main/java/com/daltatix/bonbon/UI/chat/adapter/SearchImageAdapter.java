/*
 * Binds image and video messages to thumbnail cells with a progress overlay. For each bound
 * message, convert uses the attachment's thumbnail path if it has one, else its original path,
 * else a default picture plus a download request. It records the chosen path in imagePathList at
 * the bound position. The cell is sized from the decoded file bounds or, failing that, the
 * attachment's stored width and height. Tapping an image opens the preview with the whole path
 * list and the tapped position, while tapping a video opens it with the message itself.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.IM.common.ui.imageview.MsgThumbImageView;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.daltatix.bonbon.IM.common.util.media.BitmapDecoder;
import com.daltatix.bonbon.IM.common.util.media.ImageUtil;
import com.daltatix.bonbon.IM.common.util.sys.ScreenUtil;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchImageAdapter extends BaseFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /**
     * Entries are stored at the bound position, replacing any earlier entry there; gaps are
     * filled with empty entries. The list is passed whole to the preview, indexed by position.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();

    public SearchImageAdapter(RecyclerView view, int resId, List<IMMessage> data) {
        super(view, resId, data);
    }

    private void putImagePath(int position, String path) {
        while (imagePathList.size() <= position) {
            imagePathList.add("");
        }
        imagePathList.set(position, path);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item, int position, boolean isScrolling) {
        // A fresh holder is built on every bind and looks up its views again from the convert
        // view, so holder fields never carry over between rows; only imagePathList lives on in the
        // adapter.
        @SuppressWarnings("unchecked")
        MyViewHolder holder = new MyViewHolder(this);
        holder.convert(helper, item, position, isScrolling);
    }

    class MyViewHolder extends RecyclerViewHolder<SearchImageAdapter, BaseViewHolder, IMMessage> {

        MsgThumbImageView thumbnail;

        ProgressBar progressBar;

        View progressCover;

        TextView progressLabel;

        private View view;

        private IMMessage message;

        public MyViewHolder(SearchImageAdapter thisAdapter) {
            super(thisAdapter);
        }

        @Override
        public void convert(BaseViewHolder helper, final IMMessage item, int position, boolean isScrolling) {
            view = helper.getConvertView();
            this.message = item;
            initView();

            // Every item's attachment must be a FileAttachment or null, since any other type makes
            // this cast throw; a null attachment skips straight to the status refresh.
            FileAttachment fileAttachment = (FileAttachment) item.getAttachment();
            if (fileAttachment != null) {
                String path = null;
                path = fileAttachment.getPath();
                String thumbPath = null;
                thumbPath = fileAttachment.getThumbPath();
                if (!TextUtils.isEmpty(thumbPath)) {
                    loadThumbnailImage(thumbPath, false, fileAttachment.getExtension());
                    // The recorded path is the same one loaded into the cell, so the preview for
                    // this position gets the thumbnail file when one exists.
                    putImagePath(position, thumbPath);
                } else if (!TextUtils.isEmpty(path)) {
                    loadThumbnailImage(path, true, fileAttachment.getExtension());
                    putImagePath(position, path);
                } else {
                    loadThumbnailImage(null, false, fileAttachment.getExtension());
                    // The download is requested only when the status is transferred or def, so a
                    // transfer already running, or any other state, does not trigger another
                    // request.
                    if (message.getAttachStatus() == AttachStatusEnum.transferred ||
                            message.getAttachStatus() == AttachStatusEnum.def) {
                        // 缩略图下载
                        downloadAttachment();
                    }
                    // An empty entry still occupies this position so later indexes stay aligned
                    // with adapter positions.
                    putImagePath(position, "");
                }
            }

            refreshStatus();

            // The listener reads the message and position from this bind; any message type other
            // than image or video does nothing on tap.
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message.getMsgType() == MsgTypeEnum.image) {
                        ImageOrVideoDetailActivity.openActivity(mContext, position, imagePathList, v);
                    } else if (message.getMsgType() == MsgTypeEnum.video) {
                        ImageOrVideoDetailActivity.openActivity(mContext, message, v);
                    }
                }
            });
        }

        private void initView() {
            thumbnail = (MsgThumbImageView) view.findViewById(R.id.message_item_thumb_thumbnail);
            progressBar = (ProgressBar) view.findViewById(R.id.message_item_thumb_progress_bar);
            progressCover = view.findViewById(R.id.message_item_thumb_progress_cover);
            progressLabel = (TextView) view.findViewById(R.id.message_item_thumb_progress_text);
        }


        /**
         * 加载缩略图，path为空时显示默认图
         */
        private void loadThumbnailImage(String path, boolean original, String name) {
            // Sizing runs before loading so the view has its width and height when the picture is
            // set; a null path sizes from the attachment metadata and shows the default resource.
            setImageSize(thumbnail, path);

            if (path != null) {
                thumbnail.loadAsPath(path, getImageMaxEdge(), getImageMaxEdge(), maskBg(), name);
            } else {
                thumbnail.loadAsResource(R.mipmap.nim_image_default, maskBg());
            }
        }

        /**
         * 设置ImageView控件宽高
         */
        private void setImageSize(MsgThumbImageView thumb, String path) {
            // Bounds come from decoding the file when a path is given. If that yields null, they
            // are taken from the ImageAttachment or VideoAttachment, chosen by message type. For
            // any other type they stay null and the view keeps its current size.
            int[] bounds = null;
            if (path != null) {
                bounds = BitmapDecoder.decodeBound(new File(path));
            }
            if (bounds == null) {
                if (message.getMsgType() == MsgTypeEnum.image) {
                    ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                    bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
                } else if (message.getMsgType() == MsgTypeEnum.video) {
                    VideoAttachment attachment = (VideoAttachment) message.getAttachment();
                    bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
                }
            }

            if (bounds != null) {
                int thumbWidth = bounds[0];
                int thumbHeight = bounds[1];
                // The max and min edge arguments carry the same value here, one third of the
                // screen width less 4 pixels.
                ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(thumbWidth, thumbHeight,
                        getImageMaxEdge(), getImageMinEdge());

                // 调整ImageView大小
                setLayoutParams(imageSize.width, imageSize.height, thumb);
            }
        }

        public int getImageMaxEdge() {
            // Integer division comes first: on a 1080-pixel-wide screen this is 1080 / 3 - 4 = 356
            // pixels.
            return ScreenUtil.screenWidth / 3 - 4;
        }

        public int getImageMinEdge() {
            return ScreenUtil.screenWidth / 3 - 4;
        }

        /**
         * Each view must already have layout params; they are changed in place and set back so the
         * new width and height take effect.
         */
        protected void setLayoutParams(int width, int height, View... views) {
            for (View view : views) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
            }
        }

        protected void downloadAttachment() {
            // Returns without requesting anything when the message has no attachment or it is not
            // a FileAttachment.
            if (message.getAttachment() == null || !(message.getAttachment() instanceof FileAttachment)) {
                return;
            }
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }

        private void refreshStatus() {
            // The cover, bar and label are always shown or hidden together: visible while the
            // message is sending or its attachment is transferring, gone otherwise.
            if (message.getStatus() == MsgStatusEnum.sending
                    || message.getAttachStatus() == AttachStatusEnum.transferring) {
                progressCover.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressLabel.setVisibility(View.VISIBLE);
            } else {
                progressCover.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                progressLabel.setVisibility(View.GONE);
            }
        }

        private int maskBg() {
            return R.drawable.nim_message_item_normal_bg;
        }
    }
}
