/*
 * Binds a list of comment notifications into RecyclerView rows, each inflated from one layout. A
 * row shows the commenter's avatar and name, an optional quoted second comment, the comment's text
 * and first image, its time, and a thumbnail plus text for the dynamic the comment belongs to.
 * Images load through presigned OSS URLs or compressed URLs from OSSUtils, and the JSON strings on
 * each item (image lists, article content) are parsed with Gson on every bind. Clicks open detail
 * or user pages, a deleted dynamic (isDeleteDynamic == 1) only shows a toast, and the reply icon
 * hands the row position to the CallBack registered through setCallBack.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.CommentCommentBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.ArticleBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DetailCommentActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论的评论
 */
public class CommentCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, Glide requests, string resources and starting activities from click
     * handlers, so it must be able to start activities.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's list
     * directly; changes the caller makes to it need a matching notify call.
     */
    private List<CommentCommentBean.CommentComment> mList;
    /**
     * Stays null until setCallBack is called; reply clicks made before then do nothing.
     */
    private CallBack mCallBack;
    /**
     * Shared by all rows' click handlers; each handler builds a new Intent here right before
     * calling startActivity, so no value carries over between clicks.
     */
    private Intent mIntent;

    public CommentCommentAdapter(Context context, List<CommentCommentBean.CommentComment> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_comment_comment_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder, so there is
        // one view type.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches no child views; every bind looks each one up with findViewById. It is an inner class
     * so it can read mList, mContext and mCallBack.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Rows are recycled, so most branches set visibility and text for both outcomes,
         * overwriting what the previous item left. The position is captured at bind time and used
         * later by the reply click.
         */
        void bindViewHolder(final int position){
            final CommentCommentBean.CommentComment item = mList.get(position);

            if (item.getUserSimple() != null){
                try {
                    // The portrait path is presigned against the bucket from getBuckName(0), with
                    // the expiry taken from Constants.bucket_name_TIME. If presigning throws, the
                    // avatar load is skipped but the name is still set below.
                    String ossPath = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), item.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(ossPath))
                            .placeholder(R.mipmap.head_default)
                            .into((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvHead));
                } catch (ClientException e) {
                    e.printStackTrace();
                }

                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvName)).setText(item.getUserSimple().getNickname());
            } else {
                // Without a user, the row gets the default head and an empty name so a recycled
                // row shows nothing of the earlier item.
                Glide.with(mContext).load(R.mipmap.head_default)
                        .into((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvHead));
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvName)).setText("");
            }


            // The type picks the header: 0 hides the state label, the reply icon and the quoted
            // block; 1 shows the label and reply icon with the quoted block hidden; any other
            // value, such as 2, shows all three.
            if (item.getType() == 0){
                itemView.findViewById(R.id.tvCommentCommentActivityRvState).setVisibility(View.GONE);
                itemView.findViewById(R.id.ivCommentCommentActivityRvReply).setVisibility(View.GONE);

                itemView.findViewById(R.id.llCommentCommentActivityRvMe).setVisibility(View.GONE);
            } else if (item.getType() == 1){
                itemView.findViewById(R.id.tvCommentCommentActivityRvState).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ivCommentCommentActivityRvReply).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvState)).setText("评论了你");

                itemView.findViewById(R.id.llCommentCommentActivityRvMe).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.tvCommentCommentActivityRvState).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ivCommentCommentActivityRvReply).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvState)).setText("回复了你");

                itemView.findViewById(R.id.llCommentCommentActivityRvMe).setVisibility(View.VISIBLE);
                // The quoted block describes a second comment, built from userSimple2, comment2
                // and commentImage2.
                if (item.getUserSimple2() != null){
                    ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvMeContentName)).setText(item.getUserSimple2().getNickname());
                }
                TextView tvMeContent = itemView.findViewById(R.id.tvCommentCommentActivityRvMeContent);
                // A null or empty comment2 hides the quoted text view rather than showing a blank
                // line.
                if (item.getComment2() != null && !item.getComment2().isEmpty()) {
                    tvMeContent.setVisibility(View.VISIBLE);
                    tvMeContent.setText(item.getComment2());
                } else {
                    tvMeContent.setVisibility(View.GONE);
                }

                RelativeLayout rlMeImage = itemView.findViewById(R.id.rlCommentCommentActivityRvMeImage);
                RoundCornerImageView ivMeImage = itemView.findViewById(R.id.ivCommentCommentActivityRvMeImage);
                TextView tvMeImageGif = itemView.findViewById(R.id.commentCommentActivityRvMeImageGifImage);
                // commentImage2 holds a JSON array of FilePathsBean. Only the first entry is
                // drawn, but the whole list goes to the preview on click. An empty array such as
                // "[]" parses to an empty list and hides the image block.
                if (item.getCommentImage2() != null && !item.getCommentImage2().isEmpty()) {
                    final ArrayList<FilePaths.FilePathsBean> imageList = new Gson().fromJson(item.getCommentImage2(), new TypeToken<List<FilePaths.FilePathsBean>>(){}.getType());
                    if (imageList == null || imageList.isEmpty()){
                        rlMeImage.setVisibility(View.GONE);
                    } else {
                        rlMeImage.setVisibility(View.VISIBLE);
                        try {
                            // GIF detection compares the lowercased path's ending, so both "a.gif"
                            // and "a.GIF" take the GIF branch.
                            if (imageList.get(0).getImgPath().toLowerCase().endsWith(".gif")){
                                tvMeImageGif.setVisibility(View.VISIBLE);

                                // The GIF branch passes both a compressed URL and a presigned URL
                                // of the original file to loadGifImageView; the still-image branch
                                // passes only the compressed URL.
                                String gifPath = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), imageList.get(0).getImgPath(), Constants.bucket_name_TIME);
                                String compressUrl = OSSUtils.getCompressUrl(imageList.get(0).getImgPath(), imageList.get(0).getOssCompressRule());
                                BitmapUtils.loadGifImageView(mContext, compressUrl, gifPath, ivMeImage, rlMeImage);
                            }else {
                                tvMeImageGif.setVisibility(View.GONE);

                                String aliPath = OSSUtils.getCompressUrl(imageList.get(0).getImgPath(), imageList.get(0).getOssCompressRule());
                                // Sizes are given as pixels converted from 100 and 240 dp; the
                                // main comment image below uses 280 dp in place of 240.
                                BitmapUtils.loadImageView(mContext, aliPath, ivMeImage, rlMeImage, DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 240), DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 240), true);
                            }

                        } catch (ClientException e) {
                            e.printStackTrace();
                        }

                        // The click opens the preview at index 0 with the full parsed list, so
                        // later images are reachable in the preview even though only the first is
                        // drawn in the row.
                        ivMeImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageOrVideoDetailActivity.openActivity(mContext, 0, true, imageList, v);
                            }
                        });
                    }

                } else {
                    rlMeImage.setVisibility(View.GONE);
                }

            }

            // The comment's own text and image follow the same rules as the quoted block, but they
            // are shown for every type.
            TextView tvContent = itemView.findViewById(R.id.tvCommentCommentActivityRvContent);
            if (item.getComment() != null && !item.getComment().isEmpty()) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getComment());
            } else {
                tvContent.setVisibility(View.GONE);
            }

            RelativeLayout rlImage = itemView.findViewById(R.id.rlCommentCommentActivityRvImage);
            RoundCornerImageView ivImage = itemView.findViewById(R.id.ivCommentCommentActivityRvImage);
            TextView tvImageGif = itemView.findViewById(R.id.commentCommentActivityRvImageGifImage);
            // Same parsing as the quoted image: empty string, null or an empty JSON array hide
            // rlImage; otherwise the first entry is loaded.
            if (item.getCommentImage() != null && !item.getCommentImage().isEmpty()) {
                final ArrayList<FilePaths.FilePathsBean> imageList = new Gson().fromJson(item.getCommentImage(), new TypeToken<List<FilePaths.FilePathsBean>>(){}.getType());
                if (imageList == null || imageList.isEmpty()){
                    rlImage.setVisibility(View.GONE);
                } else {
                    rlImage.setVisibility(View.VISIBLE);
                    try {
                        if (imageList.get(0).getImgPath().toLowerCase().endsWith(".gif")){
                            tvImageGif.setVisibility(View.VISIBLE);

                            String gifPath = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), imageList.get(0).getImgPath(), Constants.bucket_name_TIME);
                            String compressUrl = OSSUtils.getCompressUrl(imageList.get(0).getImgPath(), imageList.get(0).getOssCompressRule());
                            BitmapUtils.loadGifImageView(mContext, compressUrl, gifPath, ivImage, rlImage);
                        }else {
                            tvImageGif.setVisibility(View.GONE);

                            String aliPath = OSSUtils.getCompressUrl(imageList.get(0).getImgPath(), imageList.get(0).getOssCompressRule());
                            BitmapUtils.loadImageView(mContext, aliPath, ivImage, rlImage, DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 280), DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 280), true);
                        }

                    } catch (ClientException e) {
                        e.printStackTrace();
                    }

                    ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageOrVideoDetailActivity.openActivity(mContext, 0, true, imageList, v);
                        }
                    });
                }

            } else {
                rlImage.setVisibility(View.GONE);
            }

            // TimeUtil.getDay turns createTime into display text; if it throws ParseException, the
            // time view is not updated.
            try {
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvTime)).setText(TimeUtil.getDay(item.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // articleList starts empty and objectUrl starts as "". Content is parsed as an article
            // list only when it contains all three keys "title", "isImage" and "content"; plain
            // text such as "hello" keeps both defaults and is shown as text below.
            List<ArticleBean> articleList = new ArrayList<>();
            String objectUrl = "";
            if (item.getContent() != null && item.getContent().contains("\"title\":") && item.getContent().contains("\"isImage\":") && item.getContent().contains("\"content\":")) {
                articleList = new Gson().fromJson(item.getContent(), new TypeToken<List<ArticleBean>>(){}.getType());
                if (articleList != null){
                    // The first article block flagged as an image provides the thumbnail path;
                    // later image blocks are ignored.
                    for (ArticleBean bean : articleList){
                        if (bean.isImage()) {
                            objectUrl = bean.getImageOssUrl();
                            break;
                        }
                    }
                }
            }

            // The thumbnail appears when the item has file paths or its article content had an
            // image block. Example: paths empty and content plain text gives objectUrl "" and
            // hides the thumbnail.
            if ((item.getPaths() != null && !item.getPaths().isEmpty()) || !objectUrl.isEmpty()){
                itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic).setVisibility(View.VISIBLE);
                // For a deleted dynamic, the local placeholder is shown instead of any remote
                // image.
                if (item.getIsDeleteDynamic() == 1){
                    Glide.with(mContext)
                            .load(R.mipmap.picture_default)
                            .into((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic));
                }else{
                    try {
                        String ossPath;
                        // An article image takes precedence over paths, because objectUrl is
                        // checked first.
                        if (!objectUrl.isEmpty()){
                            ossPath = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), objectUrl, Constants.bucket_name_TIME);
                        }else {
                            ArrayList<FilePaths.FilePathsBean> filesList = new Gson().fromJson(item.getPaths(), new TypeToken<List<FilePaths.FilePathsBean>>(){}.getType());
                            // If paths parses to null or an empty list, ossPath stays null, so
                            // Glide is given null and no remote image is requested.
                            ossPath = filesList == null || filesList.isEmpty() ? null : App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), filesList.get(0).getImgPath(), Constants.bucket_name_TIME);
                        }

                        Glide.with(mContext).load(ossPath == null ? null : new MyGlideUrl(ossPath))
                                .placeholder(R.mipmap.picture_default)
                                .into((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic));
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic).setVisibility(View.GONE);
            }

            // A deleted dynamic shows the delete tip instead of its content.
            if (item.getIsDeleteDynamic() == 1) {
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic)).setText(mContext.getString(R.string.comment_dynamic_delete_tips));
            } else {
                // Otherwise, when content parsed into articles, the first article's title is
                // shown; if not, the raw content is. Either string goes through
                // MoonUtil.makeSpannableStringTags and then ContentTextUtil.getTextContent. The
                // null check covers Gson returning null.
                SpannableStringBuilder str = ContentTextUtil.getTextContent(articleList != null && !articleList.isEmpty() ? MoonUtil.makeSpannableStringTags(mContext, articleList.get(0).getTitle(), 0.6f, 0xFFFFFFFF, false) : MoonUtil.makeSpannableStringTags(mContext, item.getContent(), 0.6f, 0xFFFFFFFF, false), mContext, itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic));
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic)).setText(str);
            }

            // Clicking the row opens different screens by type: type 2 opens DetailCommentActivity
            // with the dynamic id and the parent comment id under "id"; every other type opens
            // DetailActivity with the dynamic id and, when known, the commenter's id.
            itemView.findViewById(R.id.llCommentCommentActivityRv).setOnClickListener(v -> {
                if (item.getIsDeleteDynamic() == 1) {
                    ToastUitl.showShort(mContext.getString(R.string.comment_dynamic_delete_tips));
                } else {
                    if (item.getType() == 2){
                        mIntent = new Intent(mContext, DetailCommentActivity.class);
                        mIntent.putExtra("dynamicId", item.getDynamicId());
                        mIntent.putExtra("id", item.getParentId());
                    } else {
                        mIntent = new Intent(mContext, DetailActivity.class);
                        mIntent.putExtra("id", item.getDynamicId());
                        if (item.getUserSimple() != null) {
                            mIntent.putExtra("userId", item.getUserSimple().getId());
                        }
                    }
                    // Only reached when the dynamic is not deleted; one of the two branches above
                    // always assigns mIntent first.
                    mContext.startActivity(mIntent);
                }
            });

            // The "flag" extra is only added when userSimple2 exists. Otherwise UserIndexAct starts
            // without that extra.
            itemView.findViewById(R.id.tvCommentCommentActivityRvMeContentName).setOnClickListener(v -> {
                mIntent = new Intent(mContext, UserIndexAct.class);
                if (item.getUserSimple2() != null) {
                    mIntent.putExtra("flag", item.getUserSimple2().getId());
                }
                mContext.startActivity(mIntent);
            });

            // The "flag" extra is only added when userSimple exists. Otherwise the activity starts without
            // that extra.
            itemView.findViewById(R.id.ivCommentCommentActivityRvHead).setOnClickListener(v -> {
                mIntent = new Intent(mContext, UserIndexAct.class);
                if (item.getUserSimple() != null) {
                    mIntent.putExtra("flag", item.getUserSimple().getId());
                }
                mContext.startActivity(mIntent);
            });

            // Unlike the row click, the dynamic block opens DetailActivity for every type.
            itemView.findViewById(R.id.llCommentCommentActivityRvDynamic).setOnClickListener(v -> {
                if (item.getIsDeleteDynamic() == 1) {
                    ToastUitl.showShort(mContext.getString(R.string.comment_dynamic_delete_tips));
                } else {
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", item.getDynamicId());
                    if (item.getUserSimple() != null) {
                        mIntent.putExtra("userId", item.getUserSimple().getId());
                    }
                    mContext.startActivity(mIntent);
                }
            });


            // The reply icon forwards the bind-time position to the host, and only when the
            // dynamic is not deleted and a callback is set.
            itemView.findViewById(R.id.ivCommentCommentActivityRvReply).setOnClickListener(v -> {
                if (item.getIsDeleteDynamic() == 1) {
                    ToastUitl.showShort(mContext.getString(R.string.comment_dynamic_delete_tips));
                } else {
                    if (mCallBack != null){
                        mCallBack.reply(position);
                    }
                }
            });

        }
    }

    /**
     * Implemented by the host to handle a reply to the item at the given adapter position.
     */
    public interface CallBack{
        void reply(int position);
    }

    /**
     * Can be called at any time; clicks read mCallBack when they happen, so rows bound earlier use
     * the new callback too.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
