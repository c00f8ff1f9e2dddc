/*
 * Confirms a share into an IM session, then sends it. The dialog shows the target's avatar and
 * name, a preview of the shared item and a remark field. One constructor takes an attachment plus
 * a numeric share_type; the other takes an existing message and fixes share_type to 12 so it is
 * forwarded. onCreate finds the views, fills them from the constructor fields and wires Cancel and
 * Send. Send builds a message chosen by share_type and sends it through MsgService. On success it
 * posts EventMessage and EventShare on EventBus and sends any remark as a separate text message.
 */
package com.daltatix.bonbon.UI.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.session.extension.CardAttachment;
import com.daltatix.bonbon.IM.session.extension.CircleAttachment;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.Model.event.EventMessage;
import com.daltatix.bonbon.Model.event.EventShare;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private CircleImageView share_target_head_civ;
    private TextView share_target_name_tv;
    private RoundCornerImageView share_image_iv;
    private RoundCornerImageView share_image_card_iv;
    private TextView share_content_tv;
    private EditText share_remark_et;
    private TextView share_cancel_tv;
    private TextView share_send_tv;
    private LinearLayout share_content_ll;
    private ImageView share_video_flag_iv;
    private Context context;
    private SessionTypeEnum sessionTypeEnum;
    private String sessionId;
    private String headUrl;
    private String name;
    private MsgAttachment msgAttachment;
    private IMMessage imMessage;
    /**
     * The type codes handled in onClick are 7, 8, 9 and 10 (custom messages), 11 and 14 (image
     * messages) and 12 (forward). Any other value makes Send do nothing.
     */
    private int share_type;

    /**
     * The attachment must fit share_type: types 11 and 14 cast it to ImageAttachment, type 14 also
     * needs a local file path, and types 7 to 10 pass it as a custom attachment.
     */
    public ShareDialog(Context context, String sessionId, String headUrl, String name, SessionTypeEnum sessionTypeEnum, MsgAttachment msgAttachment, int share_type) {
        super(context, R.style.sharedialog);
        this.msgAttachment = msgAttachment;
        this.share_type = share_type;
        this.context = context;
        this.sessionTypeEnum = sessionTypeEnum;
        this.sessionId = sessionId;
        this.headUrl = headUrl;
        this.name = name;
    }

    /**
     * Forward mode. imMessage is non-null here, so initData previews it by its own message type,
     * and case 12 forwards it.
     */
    public ShareDialog(@NonNull Context context, String sessionId, String headUrl, String name, SessionTypeEnum sessionTypeEnum, IMMessage imMessage) {
        super(context, R.style.sharedialog);
        this.imMessage = imMessage;
        this.context = context;
        this.sessionTypeEnum = sessionTypeEnum;
        this.sessionId = sessionId;
        this.headUrl = headUrl;
        this.name = name;
        share_type = 12;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData and initListener write to the fields that initView fills,
        // and calling them first would hit null views.
        setContentView(R.layout.dialog_share);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        share_target_head_civ = findViewById(R.id.share_target_head_civ);
        share_target_name_tv = findViewById(R.id.share_target_name_tv);
        share_image_iv = findViewById(R.id.share_image_iv);
        share_image_card_iv = findViewById(R.id.share_image_card_iv);
        share_content_tv = findViewById(R.id.share_content_tv);
        share_remark_et = findViewById(R.id.share_remark_et);
        share_cancel_tv = findViewById(R.id.share_cancel_tv);
        share_send_tv = findViewById(R.id.share_send_tv);
        share_content_ll = findViewById(R.id.share_content_ll);
        share_video_flag_iv = findViewById(R.id.share_video_flag_iv);
    }

    private void initData() {
        try {
            String headPic = "";
            // A headUrl without "http" is treated as an OSS object key and turned into a
            // time-limited presigned URL. For example, a key such as avatars/a.png gets signed,
            // while a full http(s) address is used as is.
            if (!headUrl.contains("http") && !headUrl.contains("https")) {
                headPic = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), headUrl, Constants.bucket_name_TIME);
            } else {
                headPic = headUrl;
            }
            // The placeholder and error image depend on the session type: team sessions get the
            // group avatar, all other sessions get the default head.
            if (sessionTypeEnum == SessionTypeEnum.Team) {
                Glide.with(context).asBitmap().load(headPic)
                        .transform()
                        .apply(new RequestOptions().placeholder(R.mipmap.nim_avatar_group).error(R.mipmap.nim_avatar_group))
                        .into(share_target_head_civ);
            } else {
                Glide.with(context).asBitmap().load(headPic)
                        .transform()
                        .apply(new RequestOptions().placeholder(R.mipmap.head_default).error(R.mipmap.head_default))
                        .into(share_target_head_civ);
            }
        } catch (Exception e) {

        }

        if (!TextUtils.isEmpty(name)) {
            share_target_name_tv.setText(name);
        } else {
            share_target_name_tv.setText("");
        }
        // A non-null imMessage takes precedence over msgAttachment. Text is shown as HTML in the
        // content row, image, video and custom types go to their helpers, and any other type
        // leaves the layout's default visibility.
        if (imMessage != null) {
            MsgTypeEnum msgTypes = imMessage.getMsgType();
            if (msgTypes == MsgTypeEnum.text) {
                share_content_ll.setVisibility(View.VISIBLE);
                share_image_iv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(imMessage.getContent())) {
                    share_content_tv.setText("");
                } else {
                    share_content_tv.setText(Html.fromHtml(imMessage.getContent()));
                }
                share_image_card_iv.setVisibility(View.GONE);
            } else if (msgTypes == MsgTypeEnum.image) {
                ImageAttachment imageAttachment = (ImageAttachment) imMessage.getAttachment();
                setImageShareData(imageAttachment);
            } else if (msgTypes == MsgTypeEnum.video) {
                VideoAttachment videoAttachment = (VideoAttachment) imMessage.getAttachment();
                setVideoShareData(videoAttachment);
            } else if (msgTypes == MsgTypeEnum.custom) {
                setCustomShareData(imMessage.getAttachment());
            }
        } else if (msgAttachment != null) {
            // Types 11 and 14 carry an ImageAttachment and get the image preview; every other type
            // goes through the class-based dispatch in setCustomShareData.
            if (share_type == 11 || share_type == 14) {
                setImageShareData(msgAttachment);
            } else {
                setCustomShareData(msgAttachment);
            }
        }
    }

    private void initListener() {
        share_cancel_tv.setOnClickListener(this);
        share_send_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_cancel_tv:
                dismiss();
                break;
            case R.id.share_send_tv:
                // The remark is read and trimmed before sending. A whitespace-only remark becomes
                // empty, so no follow-up text is sent.
                String content = share_remark_et.getText().toString().trim();
                IMMessage message = null;
                // This config is passed only to the custom-message cases 7 to 10. The image and
                // forward messages do not receive it.
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableHistory = true;
                config.enableRoaming = false;
                config.enableSelfSync = false;
                switch (share_type) {
                    case 7:
                        message = MessageBuilder.createCustomMessage(sessionId,
                                sessionTypeEnum, "联系人名片", msgAttachment, config);
                        break;
                    case 8:
                        message = MessageBuilder.createCustomMessage(sessionId,
                                sessionTypeEnum, "群名片", msgAttachment, config);
                        break;
                    case 9:
                        message = MessageBuilder.createCustomMessage(sessionId,
                                sessionTypeEnum, "动态分享", msgAttachment, config);
                        break;
                    case 10:
                        message = MessageBuilder.createCustomMessage(sessionId,
                                sessionTypeEnum, "圈子分享", msgAttachment, config);
                        break;
                    case 11:
                        // The image message is built as a shell and its attachment is then
                        // replaced by the supplied one, so the existing attachment's data is what
                        // gets sent.
                        message = MessageBuilder.createImageMessage(sessionId, sessionTypeEnum, new File(""), "图片分享");
                        message.setAttachment(msgAttachment);
                        break;
                    case 14:
                        // Type 14 builds the message from the attachment's local file path. The
                        // cast throws if the attachment is not an ImageAttachment.
                        ImageAttachment imageAttachment = (ImageAttachment) msgAttachment;
                        message = MessageBuilder.createImageMessage(sessionId, sessionTypeEnum, new File(imageAttachment.getPath()), "图片分享");
                        break;
                    case 12:
                        // Anti-spam is turned off on the caller's own message object before it is
                        // copied into a forward message for the target session.
                        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                        antiSpamOption.enable = false;
                        imMessage.setNIMAntiSpamOption(antiSpamOption);
                        message = MessageBuilder.createForwardMessage(imMessage, sessionId, sessionTypeEnum);
                        break;
                    default:
                        break;
                }
                // An unhandled share_type stops here. The dialog stays open and the Send button
                // stays enabled.
                if (message == null) {
                    return;
                }
                // Disabled while the send is in flight so repeated taps cannot send twice. Both
                // failure paths re-enable it.
                share_send_tv.setEnabled(false);

                NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The remark text is sent only after the share succeeds, so it follows the
                        // shared item. Its own result is not observed. The keyboard is then hidden
                        // from this window and the dialog is dismissed.
                        EventBus.getDefault().post(new EventMessage(true));
                        EventBus.getDefault().post(new EventShare(true));
                        if (!TextUtils.isEmpty(content)) {
                            IMMessage message1 = MessageBuilder.createTextMessage(sessionId, sessionTypeEnum, content);
                            NIMClient.getService(MsgService.class).sendMessage(message1, true);
                        }
                        ToastUitl.showToastImg("分享成功", "toast_success");
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        dismiss();
                    }

                    @Override
                    public void onFailed(int i) {
                        // Codes 802 and 812 are handled exactly like success: events, remark,
                        // toast, keyboard and dismiss. Any other code shows a failure toast with
                        // the number and lets the user retry.
                        if (i == 802 || i == 812) {
                            EventBus.getDefault().post(new EventMessage(true));
                            EventBus.getDefault().post(new EventShare(true));
                            if (!TextUtils.isEmpty(content)) {
                                IMMessage message1 = MessageBuilder.createTextMessage(sessionId, sessionTypeEnum, content);
                                NIMClient.getService(MsgService.class).sendMessage(message1, true);
                            }
                            ToastUitl.showToastImg("分享成功", "toast_success");
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            dismiss();
                        } else {
                            ToastUitl.showToastImg("分享失败，错误码：" + i, "toast_failed");
                            share_send_tv.setEnabled(true);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // An exception reports the throwable's text and re-enables Send. The
                        // dialog stays open.
                        ToastUitl.showShort("分享失败，错误码：" + throwable.toString());
                        share_send_tv.setEnabled(true);
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Video preview: the thumbnail URL fills the image view, and the video flag icon is made
     * visible over it.
     */
    private void setVideoShareData(MsgAttachment attachment) {
        VideoAttachment videoAttachment = (VideoAttachment) attachment;
        share_content_ll.setVisibility(View.GONE);
        share_image_iv.setVisibility(View.VISIBLE);
        share_video_flag_iv.setVisibility(View.VISIBLE);
        Glide.with(context).asBitmap().load(videoAttachment.getThumbUrl())
                .transform()
                .apply(new RequestOptions().placeholder(R.drawable.picture_default).error(R.drawable.picture_default))
                .into(share_image_iv);
    }

    /**
     * Type 14 previews the local file path, matching what case 14 sends. All other types load the
     * attachment's thumbnail URL.
     */
    private void setImageShareData(MsgAttachment attachment) {
        ImageAttachment imageAttachment = (ImageAttachment) attachment;
        share_content_ll.setVisibility(View.GONE);
        share_image_iv.setVisibility(View.VISIBLE);
        if (share_type == 14) {
            Glide.with(context).asBitmap().load(imageAttachment.getPath())
                    .transform()
                    .apply(new RequestOptions().placeholder(R.drawable.picture_default).error(R.drawable.picture_default))
                    .into(share_image_iv);
        } else {
            Glide.with(context).asBitmap().load(imageAttachment.getThumbUrl())
                    .transform()
                    .apply(new RequestOptions().placeholder(R.drawable.picture_default).error(R.drawable.picture_default))
                    .into(share_image_iv);
        }
    }

    /**
     * The preview is chosen by the attachment's class. Card, circle and dynamic attachments show
     * the content row with a small image. An image attachment falls back to the image preview. Any
     * other class leaves the layout unchanged.
     */
    private void setCustomShareData(MsgAttachment attachment) {
        String headPic = "";
        if (attachment instanceof CardAttachment) {
            share_content_ll.setVisibility(View.VISIBLE);
            share_image_iv.setVisibility(View.GONE);
            share_image_card_iv.setVisibility(View.VISIBLE);
            CardAttachment cardAttachment = (CardAttachment) attachment;
            headPic = cardAttachment.getImagePath();
            // A path without "http" is converted to a compressed OSS URL using the attachment's
            // own compress rule. If this throws ClientException, headPic keeps the raw path.
            if (!headPic.contains("http") && !headPic.contains("https")) {
                try {
                    headPic = OSSUtils.getCompressUrl(cardAttachment.getImagePath(), cardAttachment.getOssCompressRule());
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }
            // share_type 8 is the group card, so it uses the group avatar placeholder. Other card
            // types use the default picture.
            if (share_type == 8) {
                Glide.with(context).asBitmap().load(headPic)
                        .transform()
                        .apply(new RequestOptions().placeholder(R.mipmap.nim_avatar_group).error(R.mipmap.nim_avatar_group))
                        .into(share_image_card_iv);
                share_content_tv.setText(cardAttachment.getName() + "的群名片");
            } else {
                Glide.with(context).asBitmap().load(headPic)
                        .transform()
                        .apply(new RequestOptions().placeholder(R.drawable.picture_default).error(R.drawable.picture_default))
                        .into(share_image_card_iv);
                share_content_tv.setText(cardAttachment.getName() + "的名片");
            }

        } else if (attachment instanceof CircleAttachment) {
            share_content_ll.setVisibility(View.VISIBLE);
            share_image_iv.setVisibility(View.GONE);
            share_image_card_iv.setVisibility(View.VISIBLE);
            CircleAttachment cardAttachment = (CircleAttachment) attachment;
            headPic = cardAttachment.getImagePath();
            if (!headPic.contains("http") && !headPic.contains("https")) {
                try {
                    headPic = OSSUtils.getCompressUrl(cardAttachment.getImagePath(), cardAttachment.getOssCompressRule());
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }
            Glide.with(context).asBitmap().load(headPic)
                    .transform()
                    .apply(new RequestOptions().placeholder(R.drawable.picture_default).error(R.drawable.picture_default))
                    .into(share_image_card_iv);
            share_content_tv.setText(cardAttachment.getName());
        } else if (attachment instanceof DynamicAttachment) {
            share_content_ll.setVisibility(View.VISIBLE);
            share_image_iv.setVisibility(View.GONE);
            share_image_card_iv.setVisibility(View.VISIBLE);
            DynamicAttachment dynamicAttachment = (DynamicAttachment) attachment;
            // A dynamic with an image path previews that path. One with an empty image path falls
            // back to the poster's avatar, compressed with a fixed 50x50 webp rule.
            if (!TextUtils.isEmpty(dynamicAttachment.getImagePath())) {
                headPic = dynamicAttachment.getImagePath();
                if (!headPic.contains("http") && !headPic.contains("https")) {
                    try {
                        if (dynamicAttachment.getDynamicType() == 0) {
                            // The suffix is taken from the last dot, and the comparison below is
                            // case-sensitive. For example, "p/a.jpg" gives ".jpg", which matches,
                            // so a compressed image URL is built. "p/a.mp4" gives a video frame
                            // URL. "p/a.JPG" or a path with no dot matches nothing and keeps the
                            // raw path.
                            String last = dynamicAttachment.getImagePath().lastIndexOf(".") < 0 ? "" : dynamicAttachment.getImagePath().substring(dynamicAttachment.getImagePath().lastIndexOf("."));
                            if (last.equals(".jpeg") || last.equals(".png") || last.equals(".jpg") || last.equals(".webp") ||
                                    last.equals(".gif") || last.equals(".tif") || last.equals(".bmp")) {
                                headPic = OSSUtils.getCompressUrl(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
                            } else if (last.equals(".mp4") || last.equals(".mpeg") || last.equals(".avi") || last.equals(".3gp") || last.equals(".rmvb") ||
                                    last.equals(".mov") || last.equals(".flv") || last.equals(".asf")) {
                                headPic = OSSUtils.getVideoPicture(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
                            }
                        } else if (dynamicAttachment.getDynamicType() == 1) {
                            headPic = OSSUtils.getVideoPicture(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule());
                        }
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                headPic = dynamicAttachment.getUserImagePath();
                if (!headPic.contains("http") && !headPic.contains("https")) {
                    try {
                        headPic = OSSUtils.getCompressUrl(dynamicAttachment.getUserImagePath(), "image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50");
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
            }
            Glide.with(context).asBitmap().load(headPic)
                    .transform()
                    .apply(new RequestOptions().placeholder(R.drawable.picture_default).error(R.drawable.picture_default))
                    .into(share_image_card_iv);
            // Non-empty content is rendered as HTML. Otherwise a caption built from the user name
            // is chosen by dynamic type 0 or 1, and any other type leaves the text view unchanged.
            if (!TextUtils.isEmpty(dynamicAttachment.getContent())) {
                share_content_tv.setText(Html.fromHtml(dynamicAttachment.getContent()));
            } else {
                if (dynamicAttachment.getDynamicType() == 0) {
                    share_content_tv.setText(Html.fromHtml(dynamicAttachment.getUserName() + "分享了图片"));
                } else if (dynamicAttachment.getDynamicType() == 1) {
                    share_content_tv.setText(Html.fromHtml(dynamicAttachment.getUserName() + "分享了视频"));
                }
            }

        } else if (attachment instanceof ImageAttachment) {
            // An ImageAttachment reaching this path gets the same preview as share types 11 and
            // 14.
            setImageShareData(attachment);
        }
    }
}
