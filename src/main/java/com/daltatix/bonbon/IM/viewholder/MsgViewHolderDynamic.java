/*
 * Renders a chat message whose attachment describes a shared post. The card shows a title built
 * from the poster's name, a round avatar and the post text. When the post forwards another one,
 * the forwarded text gets its own block. An optional thumbnail is shown, with a play icon for
 * videos. The base class asks for the layout through getContentResId, then calls
 * inflateContentView to cache the child views and bindContentView to fill them from the message
 * attachment. bindContentView keeps that attachment in a field so onItemClick can later open the
 * matching detail screen.
 */
package com.daltatix.bonbon.IM.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.daltatix.bonbon.IM.business.session.viewholder.MsgViewHolderBase;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.Model.event.EventCustom;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态消息viewHolder.
 */
public class MsgViewHolderDynamic extends MsgViewHolderBase {
    /**
     * 动态内容
     */
    private TextView nim_message_dynamic_content;
    /**
     * Text of the forwarded original post. It is visible only when the attachment has origin
     * content and is set to GONE otherwise, so a recycled holder never shows stale origin text.
     */
    private TextView nim_message_dynamic_content_origin;

    /**
     * 动态标题，用于显示用户名
     */
    private TextView nim_message_dynamic_title;

    /**
     * 原动态父布局
     */
    private RelativeLayout nim_message_dynamic_origin;

    /**
     * 动态头像
     */
    private ImageView nim_message_dynamic_head;

    /**
     * 图片
     */
    private RoundCornerImageView nim_message_dynamic_image;

    /**
     * 消息左右两条布局
     */
    private LinearLayout nim_message_item_ll;

    /**
     * 播放视频图标
     */
    private ImageView iv_play;
    /**
     * 动态信息
     */
    private DynamicAttachment dynamicAttachment;

    public MsgViewHolderDynamic(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

        // The check keeps the same instance from being registered twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataCustomDynamicEvent(EventCustom eventCustom) {
        eventCustom.getImMessage().getContent();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_dynamic;
    }

    @Override
    protected void inflateContentView() {
        // The views are looked up once per inflated layout, and bindContentView uses them on every
        // later bind without looking them up again.
        nim_message_item_ll = view.findViewById(R.id.nim_message_item_ll);
        nim_message_dynamic_head = view.findViewById(R.id.nim_message_dynamic_head);
        nim_message_dynamic_title = view.findViewById(R.id.nim_message_dynamic_title);
        nim_message_dynamic_origin = view.findViewById(R.id.nim_message_dynamic_origin);
        nim_message_dynamic_content = view.findViewById(R.id.nim_message_dynamic_content);
        nim_message_dynamic_content_origin = view.findViewById(R.id.nim_message_dynamic_content_origin);
        nim_message_dynamic_image = view.findViewById(R.id.nim_message_dynamic_image);
        iv_play = view.findViewById(R.id.iv_play);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void bindContentView() {
        // The bubble order and background depend only on the message direction, so they are set
        // before the attachment is read.
        layoutByDirection();
        refreshStatus();
        // The cast assumes this holder is bound only to messages with a DynamicAttachment; any
        // other attachment type throws ClassCastException here. The field keeps the last bound
        // attachment for onItemClick.
        dynamicAttachment = (DynamicAttachment) message.getAttachment();

        //标题
        nim_message_dynamic_title.setText(dynamicAttachment.getUserName() + "的动态");
        //头像
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        // CircleCrop makes the avatar round. The group avatar drawable is shown while the image
        // loads and again if the load fails.
        Glide.with(context).asBitmap().load(dynamicAttachment.getUserImagePath())
                .apply(requestOptions.placeholder(R.mipmap.nim_avatar_group)
                        .error(R.mipmap.nim_avatar_group))
                .into(nim_message_dynamic_head);

        //内容
        if (!TextUtils.isEmpty(dynamicAttachment.getContentOrigin())) {
            // A forwarded post shows the original text on the origin background. If the sharer
            // added no text of their own, the fixed forward label is shown in its place.
            nim_message_dynamic_origin.setBackgroundResource(R.drawable.nim_message_item_card_origin_bg);
            nim_message_dynamic_content_origin.setVisibility(View.VISIBLE);
            nim_message_dynamic_content_origin.setText(Html.fromHtml(dynamicAttachment.getContentOrigin()));
            nim_message_dynamic_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dynamicAttachment.getContent())) {
                nim_message_dynamic_content.setText(Html.fromHtml(dynamicAttachment.getContent()));
            }else{
                nim_message_dynamic_content.setText("转发动态");
            }
        } else {
            // A post with no origin content takes its text in this order: the post content, then a
            // type label if there is an image, and otherwise the text view is hidden.
            nim_message_dynamic_origin.setBackgroundResource(R.drawable.nim_message_item_card_left_bg);
            nim_message_dynamic_content_origin.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dynamicAttachment.getContent())) {
                nim_message_dynamic_content.setVisibility(View.VISIBLE);
                nim_message_dynamic_content.setText(Html.fromHtml(dynamicAttachment.getContent()));
            } else if (!TextUtils.isEmpty(dynamicAttachment.getImagePath())) {
                nim_message_dynamic_content.setVisibility(View.VISIBLE);
                // Type 0 is labelled as a shared picture and type 1 as a shared video.
                if(dynamicAttachment.getDynamicType() == 0){
                    nim_message_dynamic_content.setText("分享了图片");
                }else if (dynamicAttachment.getDynamicType() == 1){
                    nim_message_dynamic_content.setText("分享了视频");
                }
            } else {
                nim_message_dynamic_content.setVisibility(View.GONE);
            }
        }

        //图片
        if (!TextUtils.isEmpty(dynamicAttachment.getImagePath())) {
            String pic_url = dynamicAttachment.getImagePath();
            try {
                nim_message_dynamic_image.setVisibility(View.VISIBLE);
                if (dynamicAttachment.getDynamicType() == 0) {
                    iv_play.setVisibility(View.INVISIBLE);
                    // A value without "http" is treated as a storage path and rewritten through
                    // OSSUtils. A full URL is handed to Glide unchanged.
                    if (!pic_url.contains("http") && !pic_url.contains("https")) {
                        // 文件扩展名，没有扩展名时为空
                        int dotIndex = dynamicAttachment.getImagePath().lastIndexOf(".");
                        // The extension keeps its dot and is matched case-sensitively. "img/a.png"
                        // gives ".png" and gets a compressed URL. "img/a.PNG" gives ".PNG", and a
                        // path with no dot gives "". Neither of those matches a list, so the raw
                        // path goes to Glide.
                        String endExt = dotIndex >= 0 ? dynamicAttachment.getImagePath().substring(dotIndex) : "";
                        if (endExt.equals(".jpeg") ||
                                endExt.equals(".png") ||
                                endExt.equals(".jpg") ||
                                endExt.equals(".webp") ||
                                endExt.equals(".gif") ||
                                endExt.equals(".tif") ||
                                endExt.equals(".bmp")
                        ) {
                            pic_url = OSSUtils.getCompressUrl(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
                        } else if (endExt.equals(".mp4") ||
                                endExt.equals(".mpeg") ||
                                endExt.equals(".avi") ||
                                endExt.equals(".3gp") ||
                                endExt.equals(".rmvb") ||
                                endExt.equals(".mov") ||
                                endExt.equals(".flv") ||
                                endExt.equals(".asf")
                        ) {
                            // A video file under a picture-type post gets a frame image URL
                            // instead of a compressed picture URL.
                            pic_url = OSSUtils.getVideoPicture(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
                        }
                    }
                } else if (dynamicAttachment.getDynamicType() == 1) {
                    // Video posts show the play icon over the thumbnail. Picture posts set it to
                    // INVISIBLE, so the icon still keeps its space in the layout.
                    iv_play.setVisibility(View.VISIBLE);
                    if (!pic_url.contains("http") && !pic_url.contains("https")) {
                        pic_url = OSSUtils.getVideoPicture(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
                    }
                }


                // Loads whichever URL is left after the rewriting above, using the default picture
                // as both placeholder and error image.
                Glide.with(context).asBitmap().load(pic_url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.picture_default)
                                .error(R.drawable.picture_default)).into(nim_message_dynamic_image);
            } catch (ClientException e) {
                // Within this try block, only the OSSUtils URL builders can raise the OSS SDK's
                // checked ClientException.
                e.printStackTrace();
                // Clearing the pending Glide request first keeps a late load from overwriting the
                // fallback image set on the next line.
                Glide.with(context).clear(nim_message_dynamic_image);
                nim_message_dynamic_image.setImageResource(R.drawable.picture_default);
            }

        } else {
            // With no image path, both the thumbnail and the play icon are removed from the
            // layout.
            iv_play.setVisibility(View.GONE);
            nim_message_dynamic_image.setVisibility(View.GONE);
        }
    }

    /**
     * 原动态点击事件
     */
    @Override
    protected void onItemClick(View view) {
        // Uses the attachment from the latest bind. Type 0 opens DetailActivity with the post id
        // and user id. Type 1 opens the video detail screen with the path and the compress rule.
        // Any other type does nothing.
        if (dynamicAttachment.getDynamicType() == 0) {
            Intent intent = new Intent(view.getContext(), DetailActivity.class);
            intent.putExtra("id", dynamicAttachment.getDynamicId());
            intent.putExtra("userId", dynamicAttachment.getUserId());
            view.getContext().startActivity(intent);
        } else if (dynamicAttachment.getDynamicType() == 1) {
            DynamicVideoDetailActivity.openActivity(view.getContext(), dynamicAttachment.getDynamicId(), dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
        }
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_item_card_left_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_item_card_right_bg;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    /**
     * **************************** 排版 ***********************************
     */

    private void layoutByDirection() {
        View body = findViewById(R.id.message_item_dynamic_body);
        View tipsLayout = findViewById(R.id.message_item_dynamic_tips_layout);
        View readed = findViewById(R.id.message_item_dynamic_readed);

        // The tips layout must share a parent with the body. It is removed first because addView
        // throws IllegalStateException for a view that already has a parent. This also lets a
        // recycled holder be rebound in either direction.
        ViewGroup parent = (ViewGroup) body.getParent();
        parent.removeView(tipsLayout);

        if (isReceivedMessage()) {
            // Received messages re-insert the tips layout at index 1 and sent messages at index 0,
            // so its position relative to the body follows the message direction.
            parent.addView(tipsLayout, 1);
            nim_message_item_ll.setBackgroundResource(R.drawable.nim_message_item_text_left_bg);
        } else {
            nim_message_item_ll.setBackgroundResource(R.drawable.nim_message_item_white_bg);
            parent.addView(tipsLayout, 0);

        }

        // The uuid comparison only runs when the adapter's uuid is non-empty, so message.getUuid()
        // must be non-null in that case.
        if (!TextUtils.isEmpty(getMsgAdapter().getUuid())
                && message.getUuid().equals(getMsgAdapter().getUuid())) {
            readed.setVisibility(View.GONE);
        } else {
            readed.setVisibility(View.GONE);
        }
    }

    private void refreshStatus() {
    }
}
