/*
 * Shows a list of posts in a RecyclerView, each row carrying an embedded original post with its
 * own thumbnail and author line. onBindViewHolder fills the header (avatar, nickname, day), picks
 * the original's thumbnail, builds the author line through setOriginDynamicContent and the message
 * text through spannableSplicingTwo, then wires clicks to profile, detail, video and media viewer
 * screens. The list's items are shared state: the expand callback writes isExpand back into them.
 * Within a bind, spannableSplicingTwo writes spans into the MoreTextView's inner TextView before
 * setText copies that text back, so that order must be kept.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.ClickMovementMethod;
import com.daltatix.bonbon.View.MoreTextView;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.SpanTextView;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class MsgForwardAdapter extends RecyclerView.Adapter<MsgForwardAdapter.ViewHolder> {

    /**
     * Held by reference, so getItemCount and every bind read the caller's list as it is at that
     * moment.
     */
    private List<DynamicBean.Dynamic> list;
    private Context mContext;
    /**
     * Character caps for the message and author text; at 99999, truncation only happens for
     * extremely long text, e.g. content of length 100000 becomes its first 99999 characters plus
     * "...".
     */
    private int mMaxLengthAuthor = 99999;
    private int mMaxLength = 99999;

    public MsgForwardAdapter(Context context, List<DynamicBean.Dynamic> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msg_type, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so each view touched below shows whatever a previous position left
        // unless this bind overwrites it.
        DynamicBean.Dynamic dynamic = list.get(position);
        // This layout always shows the forwarded message view and hides the plain content view.
        holder.text_message.setVisibility(View.VISIBLE);
        holder.content.setVisibility(View.GONE);
        if (dynamic.dynamicUser != null) {
            if (!TextUtils.isEmpty(dynamic.dynamicUser.portrait)) {
                //设置头像
                String url = null;
                try {
                    // The portrait key is turned into a presigned URL whose lifetime is the third
                    // argument; a ClientException skips the Glide load and leaves the avatar as it
                    // was.
                    url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.dynamicUser.portrait, Constants.bucket_name_TIME);
                    Glide.with(mContext)
                            .load(new MyGlideUrl(url))
                            .placeholder(R.mipmap.head_default)
                            .into(holder.headImage);
                } catch (ClientException e) {
                    e.printStackTrace();
                }

            }
            if (!TextUtils.isEmpty(dynamic.dynamicUser.nickname)) {
                holder.name.setText(dynamic.dynamicUser.nickname);
            }
        }
        try {
            // A ParseException leaves the previous row's time text in place.
            holder.time.setText(TimeUtil.getDay(dynamic.createTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty authorBody means authorImage shows the default picture and the play icon is
        // hidden.
        String authorBody = "";
        if(dynamic.originDynamic != null){

            try {
                // The first entry of the original's paths decides the thumbnail: type 0 gives a
                // presigned image URL, type 1 gives a video frame URL and shows the play icon, any
                // other type leaves authorBody empty; with no paths the original author's portrait
                // is used.
                if (!TextUtils.isEmpty(dynamic.originDynamic.originDynamicPaths)) {
                    List<FilePaths.FilePathsBean> mImgList = GsonUtil.fromJsonToListArray(dynamic.originDynamic.originDynamicPaths,FilePaths.FilePathsBean.class);
                    // An empty parsed list leaves authorBody empty, which later hides the play
                    // icon and shows the default picture.
                    if (mImgList.size() > 0){
                        if (dynamic.originDynamic.dynamicType == 0) {
                            holder.iv_play.setVisibility(View.INVISIBLE);
                            authorBody = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mImgList.get(0).getImgPath(), Constants.bucket_name_TIME);
                        } else if(dynamic.originDynamic.dynamicType == 1){
                            holder.iv_play.setVisibility(View.VISIBLE);
                            authorBody = OSSUtils.getVideoPicture(mImgList.get(0).getImgPath(), mImgList.get(0).getOssCompressRule());
                        } else{
                            holder.iv_play.setVisibility(View.INVISIBLE);
                        }
                    }

                } else{
                    holder.iv_play.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(dynamic.originDynamic.originUserPortrait)) {
                        authorBody = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.originDynamic.originUserPortrait, Constants.bucket_name_TIME);
                    }
                }

            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
        // Example: a type 1 original with one path yields a frame URL, so Glide loads it and the
        // play icon stays visible; any empty result falls to the default picture with the icon
        // hidden.
        if (!TextUtils.isEmpty(authorBody)) {
            Glide.with(mContext)
                    .load(new MyGlideUrl(authorBody))
                    .placeholder(R.drawable.picture_default)
                    .into(holder.authorImage);
        } else {
            holder.iv_play.setVisibility(View.INVISIBLE);
            Glide.with(mContext)
                    .load(R.drawable.picture_default)
                    .into(holder.authorImage);
        }

        // Both the original user id and nickname must be present, or the author line is cleared.
        if (dynamic.originDynamic != null && !TextUtils.isEmpty(dynamic.originDynamic.originUserId) && !TextUtils.isEmpty(dynamic.originDynamic.originUserNickname)) {
            setOriginDynamicContent(dynamic.originDynamic.originUserNickname,dynamic.originDynamic.originDynamicContent,dynamic.originDynamic.originUserId,holder.authorContent);
        } else {
            holder.authorContent.setText("");
        }
        // The expand state lives on the data item, so a recycled holder is reset to this item's
        // state before new text is set.
        holder.text_message.setExpand(dynamic.isExpand);
        holder.text_message.setCallBack(new MoreTextView.CallBack() {
            @Override
            public void animMove(boolean isExpand) {
                // Saving the state on the item keeps it across rebinds; only collapsing triggers a
                // full refresh, which re-lays out all rows.
                dynamic.isExpand = isExpand;
                if(!isExpand){
                    MsgForwardAdapter.this.notifyDataSetChanged();
                }
            }
        });

        // A non-empty lastDynamicId makes the text a chain: this post's content and image link,
        // then "//", the previous poster's name, their content and their image link.
        if(dynamic.originDynamic != null && !TextUtils.isEmpty(dynamic.originDynamic.lastDynamicId)){
            String authorContentText = "";
            String authorPathText = "";
            String authorPathUrl = "";
            String contentText = "";
            String pathUrl = "";
            String pathText = "";

            if (!TextUtils.isEmpty(dynamic.originDynamic.lastDynamicContent)) {
                authorContentText = dynamic.originDynamic.lastDynamicContent;
            }
            if (!TextUtils.isEmpty(dynamic.originDynamic.lastDynamicPaths)) {
                authorPathUrl= dynamic.originDynamic.lastDynamicPaths;
                // Only the label is shown; the raw paths JSON is kept and parsed when the link is
                // clicked.
                authorPathText = "[查看图片]";
            }
            if (!TextUtils.isEmpty(dynamic.content)){
                contentText = dynamic.content;
            }
            if (!TextUtils.isEmpty(dynamic.paths)) {
                pathUrl= dynamic.paths;
                pathText = "[查看图片]";
            }

            // This clears and fills the inner TextView; the next line then hands that spanned text
            // to MoreTextView, so swapping the two lines would show stale text.
            spannableSplicingTwo(holder.text_message.getTextView(),contentText, pathUrl, pathText, dynamic.originDynamic,authorContentText,authorPathUrl,authorPathText);

            holder.text_message.setText(holder.text_message.getTextView().getText());

        }else if (!TextUtils.isEmpty(dynamic.content)) {
            if (dynamic.content.length() >= mMaxLength) {
                // Text at or over the cap is cut to mMaxLength characters with "..." added before
                // emoji tags and content spans are applied.
                SpannableString mSpannableString = MoonUtil.makeSpannableStringTags(mContext, dynamic.content.substring(0, mMaxLength) + "...", 0.6f, Color.WHITE, false);
                holder.text_message.setText(ContentTextUtil.getTextContent(mSpannableString, mContext, holder.text_message.getTextView()));
            } else {
                SpannableString mSpannableString = MoonUtil.makeSpannableStringTags(mContext, dynamic.content, 0.6f, Color.WHITE, false);
                holder.text_message.setText(ContentTextUtil.getTextContent(mSpannableString, mContext, holder.text_message.getTextView()));
            }

            //图文内容
            if (!TextUtils.isEmpty(dynamic.paths)) {
                // With images, spannableSplicingTwo clears the inner TextView and appends the
                // content again followed by the clickable image label.
                spannableSplicingTwo(holder.text_message.getTextView(),dynamic.content, dynamic.paths, "[查看图片]", null,"","","");
            }
        } else {
            // With no content, only the image label is built; if paths is also empty the inner
            // TextView ends up empty.
            spannableSplicingTwo(holder.text_message.getTextView(),null, dynamic.paths, "[查看图片]", null,"","","");
        }
        // Opens the poster's profile, passing the user id under "flag"; does nothing when the post
        // has no user.
        holder.headImage.setOnClickListener(view->{
            if (dynamic.dynamicUser == null) {
                return;
            }
            Intent intent1 = new Intent(mContext, UserIndexAct.class);
            intent1.putExtra("flag", dynamic.dynamicUser.id);
            mContext.startActivity(intent1);
        });
        // An empty id is treated as a deleted post. Type 0 opens the text detail screen; type 1
        // opens the video detail, passing the original's first path and compress rule when the
        // original has any; other types do nothing.
        holder.text_message.setOnClickListener(view->{
            if (!TextUtils.isEmpty(dynamic.id)) {
                if (dynamic.dynamicType == 0) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("id", dynamic.id);
                    mContext.startActivity(intent);
                } else if(dynamic.dynamicType == 1){
                    if (dynamic.originDynamic != null && !TextUtils.isEmpty(dynamic.originDynamic.originDynamicPaths)) {
                        List<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(dynamic.originDynamic.originDynamicPaths,FilePaths.FilePathsBean.class);
                        if (pathsBeans.size() > 0) {
                            DynamicVideoDetailActivity.openActivity(mContext,dynamic.id,pathsBeans.get(0).getImgPath(),pathsBeans.get(0).getOssCompressRule());
                        } else {
                            DynamicVideoDetailActivity.openActivity(mContext,dynamic.id);
                        }
                    }else{
                        DynamicVideoDetailActivity.openActivity(mContext,dynamic.id);
                    }
                }
            } else {
                ToastUitl.showShort("动态已被删除");
            }
        });

        // Opens the original post through jumpDynamic, or reports it deleted when there is no
        // original.
        holder.authorLayout.setOnClickListener(view->{
            if(dynamic.originDynamic != null){
                jumpDynamic(dynamic,dynamic.originDynamic.originDynamicId);
            }else{
                ToastUitl.showShort("原动态已被删除");
            }
        });

    }
    /**
     * Routes by the original's type with the given id: type 0 opens the detail screen, type 1
     * opens the video detail with the first parsed path and compress rule when paths are present,
     * else with the id alone; other types do nothing. Callers must pass a dynamic whose
     * originDynamic is non-null.
     */
    private void jumpDynamic(DynamicBean.Dynamic dynamic,String id) {
        if (dynamic.originDynamic.dynamicType == 0) {
            Intent intent = new Intent(mContext, DetailActivity.class);
            intent.putExtra("id", id);
            mContext.startActivity(intent);
        }else if(dynamic.originDynamic.dynamicType == 1){
            if (!TextUtils.isEmpty(dynamic.originDynamic.originDynamicPaths)) {
                List<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(dynamic.originDynamic.originDynamicPaths,FilePaths.FilePathsBean.class);
                DynamicVideoDetailActivity.openActivity(mContext,id,pathsBeans.get(0).getImgPath(),pathsBeans.get(0).getOssCompressRule());
            }else{
                DynamicVideoDetailActivity.openActivity(mContext,id);
            }
        }
    }
    /**
     * Clears tv_content, then appends the nickname plus "：" as a blue, non-underlined link to that
     * user's profile, followed by the content run through emoji tags and ContentTextUtil; with no
     * nickname only the content is shown, with neither the view stays empty.
     */
    private void setOriginDynamicContent(String nickName,String content,String originId,TextView tv_content){
        tv_content.setText("");
        if (!TextUtils.isEmpty(nickName)) {
            SpannableString name = new SpannableString(nickName + "：");
            name.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", originId);
                    mContext.startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(content)){
                SpannableString mSpannableString = MoonUtil.makeSpannableStringTags(mContext, content, 0.6f, Color.WHITE, false);

                SpannableStringBuilder builder = ContentTextUtil.getTextContent(mSpannableString, mContext, tv_content);
                tv_content.append(name);
                tv_content.append(builder);
            }else{
                tv_content.append(name);
            }

        }else if (!TextUtils.isEmpty(content)){
            SpannableString mSpannableString = MoonUtil.makeSpannableStringTags(mContext, content, 0.6f, Color.WHITE, false);

            SpannableStringBuilder builder = ContentTextUtil.getTextContent(mSpannableString, mContext, tv_content);
            tv_content.append(builder);
        }
        // The spans only react to taps through this touch listener, since no movement method is
        // set here.
        tv_content.setOnTouchListener(ClickMovementMethod.newInstance());

    }

    /**
     * Rebuilds tv_content from empty: capped content in a dark colour, then a link to the media
     * viewer for pathUrl, then, when originDynamic is given, "//", the previous poster's name as a
     * profile link, their content trimmed to fit mMaxLengthAuthor, and their image link. Every
     * link is blue without underline.
     */
    private void spannableSplicingTwo(TextView tv_content,String content, String pathUrl, String pathText, DynamicBean.Dynamic.OriginDynamic originDynamic,String authorContent,String authorPathUrl,String authorPathText) {
        //点击事件
        tv_content.setText("");
        SpannableString builder = null;
        if (!TextUtils.isEmpty(content)) { //内容过长则截取
            if (content.length() >= mMaxLength) {
                builder = MoonUtil.makeSpannableStringTags(mContext, content.substring(0, mMaxLength), 0.6f, Color.WHITE, false);
            } else {
                builder = MoonUtil.makeSpannableStringTags(mContext, content, 0.6f, Color.WHITE, false);
            }
            // The colour span covers the whole content string, from 0 to its full length.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.append(builder);
        }
        if(!TextUtils.isEmpty(pathUrl)) {
            SpannableString s = null;
            // The image label is dropped only when the content alone already reaches the cap.
            // Example with a cap of 10: content of 8 plus a label of 6 gives 14, but 8 is under
            // 10, so the label is kept.
            if ((builder == null ? 0 : builder.length()) + pathText.length() >= mMaxLength) {
                if (builder.length() >= mMaxLength) {
                    s = new SpannableString("");
                } else {
                    s = new SpannableString(pathText);
                }
            } else {
                s = new SpannableString(pathText);
            }

            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The paths JSON is parsed on each click and the viewer opens at index 0 of
                    // the parsed list.
                    List<FilePaths.FilePathsBean> mImgList = GsonUtil.fromJsonToListArray(pathUrl,FilePaths.FilePathsBean.class);
                    ImageOrVideoDetailActivity.openActivity(mContext, 0 ,true, mImgList, widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.append(s);
        }
        if (originDynamic != null) {
            SpannableString builder2 = new SpannableString("//");
            // "//" separates this post's text from the previous poster's part of the chain.
            tv_content.append(builder2);
            SpannableString s = new SpannableString(originDynamic.lastUserNickname + "：");
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", originDynamic.lastUserId);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));//设置文字颜色
                    ds.setUnderlineText(false);
                }
            }, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.append(s);
            if (!TextUtils.isEmpty(authorContent)) {
                SpannableString builder1;
                int length1 = builder == null ? 0:builder.length();
                // The author content gets what is left of mMaxLengthAuthor after the current
                // content, the nickname span and the current label. Example with a cap of 50:
                // content 20, span 6, label 6 and author text 30 sum to 62, so size is 50 - 32 =
                // 18 and the first 18 characters plus "..." are shown. A negative remainder
                // becomes 0.
                if (length1+s.length() + (authorContent == null ? 0:authorContent.length())+pathText.length() >= mMaxLengthAuthor) {
                    int length = mMaxLengthAuthor-(length1+s.length()+pathText.length());
                    int size = 0;
                    if(length < 0){
                        size = 0;
                    }else{
                        size = mMaxLengthAuthor-(length1+s.length()+pathText.length());
                    }
                    builder1 = MoonUtil.makeSpannableStringTags(mContext, authorContent.substring(0, size) + "...", 0.6f, Color.WHITE, false);
                } else {
                    builder1 = MoonUtil.makeSpannableStringTags(mContext, authorContent, 0.6f, Color.WHITE, false);
                }
                tv_content.append(builder1);
            }
            if(!TextUtils.isEmpty(authorPathUrl)) {
                SpannableString s1 = null;
                int length1 = builder == null ? 0:builder.length();
                int size = (authorContent == null ? 0:authorContent.length());
                // When the summed lengths reach mMaxLength, the author image label becomes empty
                // only if the current content alone reaches mMaxLength; otherwise the label is
                // kept.
                if (length1+s.length() + size+pathText.length()+pathText.length() >= mMaxLength) {
                    if (length1 >= mMaxLength) {
                        s1 = new SpannableString("");
                    } else {
                        s1 = new SpannableString(authorPathText);
                    }
                } else {
                    s1 = new SpannableString(authorPathText);
                }

                s1.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Parses the author's paths only when tapped, mirroring the current post's
                        // image link.
                        List<FilePaths.FilePathsBean> mImgList = GsonUtil.fromJsonToListArray(authorPathUrl,FilePaths.FilePathsBean.class);
                        ImageOrVideoDetailActivity.openActivity(mContext, 0 ,true, mImgList, widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));//设置文字颜色
                        ds.setUnderlineText(false);
                    }
                }, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.append(s1);
            }
        }
        // Installed after all appends so every link added above receives taps.
        tv_content.setOnTouchListener(ClickMovementMethod.newInstance());

    }
    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, with no copy taken.
        return list.size();
    }

    /**
     * ButterKnife fills these fields on construction through the generated binding, which assigns
     * them directly, so they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_image)
        CircleImageView headImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.msg_type_content)
        TextView content;
        @BindView(R.id.msg_forward_content)
        MoreTextView text_message;
        @BindView(R.id.author_layout)
        LinearLayout authorLayout;
        @BindView(R.id.author_image)
        RoundCornerImageView authorImage;
        @BindView(R.id.author_content)
        SpanTextView authorContent;
        @BindView(R.id.iv_play)
        ImageView iv_play;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
