/*
 * Presents a row of share targets and sends the chosen target, together with the current chat
 * attachment, to ShareUtil. setMsgAttachment must run first: it records the screen orientation,
 * picks the five-entry or six-entry label and icon set, and for a dynamic copies its owner, text,
 * circle, id and share URL into fields. On a tap, the optional shareOnClick callback runs, then
 * the attachment type decides which ShareUtil method gets the tapped label. Images try several
 * sources in turn, and dynamics build a thumbnail path through setImagePath.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.daltatix.bonbon.IM.session.extension.DynamicAttachment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.share.ShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherShareAdapter extends RecyclerView.Adapter<OtherShareAdapter.MyViewHolder> {

    private Context context;
    /**
     * otherStrArr and otherSrcArr are always swapped together and read at the same index. The
     * label is also the value passed to ShareUtil as the target.
     */
    private String[] otherStrArr;
    private int[] otherSrcArr;
    /**
     * Set only in setMsgAttachment. Until then it is 0, which is not landscape, so labels use the
     * dark color.
     */
    private int orientation;

    /*从Chat内传来，根据ui显示不同的布局*/
    private String headPath;//内容拥有者头像地址，content为view时需要
    private String name;//内容拥有者名字，content为view时需要
    private MsgAttachment msgAttachment;
    /*动态需要*/
    private String content;
    private String circleName;
    private String contentDynamic;
    private String dynamicId;//动态id
    private String dynamicUrl;//动态分享url
    private int dynamicType;//动态类型
    /**
     * The six-entry set starts with the poster option. otherStr1 and otherSrc1 are the same set
     * without it. In each pair, label i and icon i must stay aligned.
     */
    private String[] otherStr = {"生成海报", "微信", "朋友圈", "微博", "QQ", "QQ空间"};
    private int[] otherSrc = {R.mipmap.share_poster_ic, R.mipmap.share_wechat_ic, R.mipmap.share_wechat_friend_ic, R.mipmap.share_sina_ic, R.mipmap.share_qq_ic, R.mipmap.share_qzone_ic};
    private String[] otherStr1 = {"微信", "朋友圈", "微博", "QQ", "QQ空间"};
    private int[] otherSrc1 = {R.mipmap.share_wechat_ic, R.mipmap.share_wechat_friend_ic, R.mipmap.share_sina_ic, R.mipmap.share_qq_ic, R.mipmap.share_qzone_ic};

    /**
     * Starts with the five-entry set, so the grid can be shown before any attachment is set.
     */
    public OtherShareAdapter(Context context) {
        this.context = context;
        otherStrArr = otherStr1;
        otherSrcArr = otherSrc1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recent_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes the current pair of arrays directly. getItemCount uses the label
        // array length, so both arrays must have the same length.
        holder.iv_share_recent_head.setImageResource(otherSrcArr[position]);
        holder.tv_share_recent_name.setText(otherStrArr[position]);
        // Landscape uses white labels and any other orientation uses dark ones.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            holder.tv_share_recent_name.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv_share_recent_name.setTextColor(ContextCompat.getColor(context, R.color.c_1D1D1D));
        }
        holder.iv_share_more.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the share dispatch. It also runs for attachments that
                // match none of the branches below, including null.
                if (shareOnClick != null) {
                    shareOnClick.onClick();
                }

                // A reshared dynamic, meaning one with non-empty contentOrigin, builds its
                // thumbnail from getOriginDynamicType. Any other dynamic uses its own
                // getDynamicType.
                if (msgAttachment instanceof DynamicAttachment) {
                    DynamicAttachment dynamicAttachment = ((DynamicAttachment) msgAttachment);
                    String dynamicImagePath = "";
                    if (!TextUtils.isEmpty(dynamicAttachment.getContentOrigin())) {
                       dynamicImagePath = setImagePath(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule(), dynamicAttachment.getOriginDynamicType());
                    } else {
                        dynamicImagePath = setImagePath(dynamicAttachment.getImagePath(), dynamicAttachment.getOssCompressRule(), dynamicAttachment.getDynamicType());
                    }
                    // Uses the fields copied in setMsgAttachment rather than rereading the
                    // attachment, plus the thumbnail path built just above.
                    ShareUtil.goShareDynamic(otherStrArr[position], context, dynamicId, headPath, name, content, circleName, contentDynamic, dynamicImagePath, dynamicUrl, dynamicType);
                } else if (msgAttachment instanceof ImageAttachment) {//图片
                    ImageAttachment imageAttachment = ((ImageAttachment) msgAttachment);
                    // Sources are tried in this order: local path (flag true), then url, thumbUrl,
                    // and nosTokenSceneKey (flag false). If all are empty, only a toast is shown.
                    if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                        ShareUtil.goShareImage(otherStrArr[position], context, name, imageAttachment.getPath(), true, dynamicUrl);
                    } else if (!TextUtils.isEmpty(imageAttachment.getUrl())) {
                        ShareUtil.goShareImage(otherStrArr[position], context, name, imageAttachment.getUrl(), false, dynamicUrl);
                    } else if (!TextUtils.isEmpty(imageAttachment.getThumbUrl())) {
                        ShareUtil.goShareImage(otherStrArr[position], context, name, imageAttachment.getThumbUrl(), false, dynamicUrl);
                    } else if (!TextUtils.isEmpty(imageAttachment.getNosTokenSceneKey())){
                        ShareUtil.goShareImage(otherStrArr[position], context, name, imageAttachment.getNosTokenSceneKey(), false, dynamicUrl);
                    } else {
                        ToastUitl.showShort("图片资源为空");
                    }
                } else if (msgAttachment instanceof VideoAttachment) {//视频
                    VideoAttachment videoAttachment = ((VideoAttachment) msgAttachment);
                    // Video sharing passes only the attachment's local path.
                    ShareUtil.goShareVideo(otherStrArr[position], context, videoAttachment.getPath());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return otherStrArr.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_share_recent_head;
        ImageView iv_share_more;
        TextView tv_share_recent_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            iv_share_recent_head = (CircleImageView) itemView.findViewById(R.id.iv_share_recent_head);
            iv_share_more = (ImageView) itemView.findViewById(R.id.iv_share_more);
            tv_share_recent_name = (TextView) itemView.findViewById(R.id.tv_share_recent_name);
        }
    }

    private ShareOnClick shareOnClick;

    public interface ShareOnClick {
        void onClick();
    }

    /**
     * A null argument is ignored, so a callback that is already registered cannot be cleared
     * through this method.
     */
    public void setShareOnClick(ShareOnClick shareOnClick) {
        if (shareOnClick != null) {
            this.shareOnClick = shareOnClick;
        }
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    /**
     * For a DynamicAttachment, setMsgAttachment overwrites dynamicUrl, dynamicType and name.
     * Values set here before that call are therefore replaced.
     */
    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //分享类型
    public void setMsgAttachment(MsgAttachment msgAttachment) {


        // Read on every attachment change, so a rotation is picked up the next time this is
        // called.
        orientation = context.getResources().getConfiguration().orientation;
        if (msgAttachment instanceof DynamicAttachment) {
            // A non-empty contentOrigin selects the five-entry set without the poster option and
            // stores the origin text. Otherwise the six-entry set with the poster is used.
            if (!TextUtils.isEmpty(((DynamicAttachment) msgAttachment).getContentOrigin())) {
                otherStrArr = otherStr1;
                otherSrcArr = otherSrc1;
                contentDynamic = ((DynamicAttachment) msgAttachment).getContentOrigin();
            } else {
                otherStrArr = otherStr;
                otherSrcArr = otherSrc;
            }
            headPath = ((DynamicAttachment) msgAttachment).getUserImagePath();
            name = ((DynamicAttachment) msgAttachment).getUserName();
            content = ((DynamicAttachment) msgAttachment).getContent();
            circleName = ((DynamicAttachment) msgAttachment).getCircleName();
            dynamicId = ((DynamicAttachment) msgAttachment).getDynamicId();
            // Appends the id as a query parameter. Example: with dynamicId "42", the result is the
            // attachment URL followed by "?id=42".
            dynamicUrl = ((DynamicAttachment) msgAttachment).getDynamicUrl() + "?id=" + dynamicId;
            dynamicType = ((DynamicAttachment) msgAttachment).getDynamicType();
        } else {
            otherStrArr = otherStr1;
            otherSrcArr = otherSrc1;
        }
        this.msgAttachment = msgAttachment;
        // A full refresh is needed because the item count can change between 5 and 6.
        notifyDataSetChanged();
    }

    /**
     * 如果是图片或视频，请截住关键帧
     */
    private String setImagePath(String inputPath, String compressRule, int type) {

        String outPath = "";
        try {
            if (!TextUtils.isEmpty(inputPath)) {
                String path = inputPath;
                if (!(path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:"))) {
                    if (type == 0) {
                        // A key with no dot gets the empty suffix and goes to getCompressUrl.
                        String suffix = path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "";
                        if (suffix.equals(".mp4") || suffix.equals(".mpeg") || suffix.equals(".avi") || suffix.equals(".3gp") || suffix.equals(".rmvb")
                                || suffix.equals(".mov") || suffix.equals(".flv") || suffix.equals(".asf")) {
                            path = OSSUtils.getVideoPicture(path, compressRule);
                        } else {
                            path = OSSUtils.getCompressUrl(path);
                        }

                    } else if (type == 1) {
                        path = OSSUtils.getVideoPicture(path, compressRule);
                    } else {
                        return outPath;
                    }
                }
                outPath = path;
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }
        return outPath;
    }
}
