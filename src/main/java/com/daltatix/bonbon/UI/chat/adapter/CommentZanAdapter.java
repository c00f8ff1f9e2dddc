package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.CommentZanBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.ArticleBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ToastUitl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists CommentZan entries in the comment-item layout. Each row shows the sender, the time and a
 * preview of the post.
 */
public class CommentZanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommentZanBean.CommentZan> mList;
    private Intent mIntent;
    private CallBack mCallBack;

    public CommentZanAdapter(Context context, List<CommentZanBean.CommentZan> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_comment_comment_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        void bindViewHolder(int position) {
            CommentZanBean.CommentZan data = mList.get(position);

            // This layout also serves comment rows, so the state label, the reply icon and the
            // "me" block are hidden again on every bind. Views are recycled, so anything set here
            // has to be set on each bind.
            itemView.findViewById(R.id.tvCommentCommentActivityRvState).setVisibility(View.GONE);
            itemView.findViewById(R.id.ivCommentCommentActivityRvReply).setVisibility(View.GONE);
            itemView.findViewById(R.id.llCommentCommentActivityRvMe).setVisibility(View.GONE);

            ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvContent)).setText("赞了这条动态");

            if (data.getUserSimple() != null) {
                try {
                    // Portrait keys are signed into URLs valid for 7 * 24 * 60 * 60 = 604800
                    // seconds (seven days). A new URL is signed on every bind.
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0)
                            , data.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(url))
                            .placeholder(R.mipmap.head_default)
                            .into(((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvHead)));
                } catch (ClientException e) {
                    e.printStackTrace();
                }
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvName)).setText(data.getUserSimple().getNickname());
            } else {
                Glide.with(mContext).load(R.mipmap.head_default)
                        .into(((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvHead)));
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvName)).setText("");
            }

            // A createTime that TimeUtil.getDay cannot parse is only logged, and the time text is
            // left as it was.
            try {
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvTime)).setText(TimeUtil.getDay(data.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Article-style content is stored as a JSON list of ArticleBean; use its first image if any
            String pictureUrl = "";
            // This starts as an empty list rather than null. Content that is not article JSON then
            // falls through to the plain-content branch at the text step.
            ArrayList<ArticleBean> articleList = new ArrayList<>();
            // All three keys must appear before Gson is tried. Text without them is never parsed
            // as JSON.
            if (data.getContent() != null
                    && data.getContent().contains("\"title\":")
                    && data.getContent().contains("\"isImage\":")
                    && data.getContent().contains("\"content\":")) {
                articleList = new Gson().fromJson(data.getContent(),
                        new TypeToken<List<ArticleBean>>() {
                        }.getType());
                if (articleList != null) {
                    for (ArticleBean bean : articleList) {
                        // Only the first entry flagged isImage supplies the preview image.
                        if (bean.isImage()) {
                            pictureUrl = bean.getImageOssUrl();
                            break;
                        }
                    }
                }
            }

            // The preview shows if either paths or an article image exists. When both exist, the
            // article image wins.
            if ((data.getPaths() != null && !data.getPaths().isEmpty())
                    || !pictureUrl.isEmpty()) {
                itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic).setVisibility(View.VISIBLE);

                // For a deleted post the default picture is shown and nothing is signed.
                if (data.getIsDeleteDynamic() == 1) {
                    Glide.with(mContext).load(R.mipmap.picture_default)
                            .into(((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic)));
                } else {
                    try {
                        if (!pictureUrl.isEmpty()) {
                            pictureUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0)
                                    , pictureUrl, Constants.bucket_name_TIME);
                        } else {
                            // paths holds a JSON list of FilePathsBean. Only the first imgPath is
                            // shown.
                            ArrayList<FilePaths.FilePathsBean> list = new Gson().
                                    fromJson(data.getPaths(), new TypeToken<List<FilePaths.FilePathsBean>>() {
                                    }.getType());
                            pictureUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0)
                                    , list.get(0).getImgPath(), Constants.bucket_name_TIME);
                        }
                        Glide.with(mContext).load(new MyGlideUrl(pictureUrl))
                                .placeholder(R.mipmap.picture_default)
                                .into(((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic)));
                    } catch (ClientException e) {
                        e.printStackTrace();
                        Glide.with(mContext).load(R.mipmap.picture_default)
                                .into(((ImageView) itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic)));
                    }
                }
            } else {
                itemView.findViewById(R.id.ivCommentCommentActivityRvDynamic).setVisibility(View.GONE);
            }

            // The text shows the deleted-post tip, else the first article title, else the raw
            // content. Emoji tags are scaled to 0.6.
            if (data.getIsDeleteDynamic() == 1) {
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic))
                        .setText(mContext.getString(R.string.comment_dynamic_delete_tips));
            } else {
                CharSequence textContent;
                if (articleList != null && !articleList.isEmpty()) {
                    textContent = ContentTextUtil.getTextContent(MoonUtil.makeSpannableStringTags(mContext, articleList.get(0).getTitle(), 0.6f, -1, false)
                            , mContext, ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic)));
                } else {
                    textContent = ContentTextUtil.getTextContent(MoonUtil.makeSpannableStringTags(mContext, data.getContent(), 0.6f, -1, false)
                            , mContext, ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic)));
                }
                ((TextView) itemView.findViewById(R.id.tvCommentCommentActivityRvDynamic)).setText(textContent);
            }

            // Listeners are set again on each bind, so they always capture this row's data.
            // The "flag" extra is left out when there is no user.
            itemView.findViewById(R.id.ivCommentCommentActivityRvHead).setOnClickListener(v -> {
                mIntent = new Intent(mContext, UserIndexAct.class);
                if (data.getUserSimple() != null) {
                    mIntent.putExtra("flag", data.getUserSimple().getId());
                }
                mContext.startActivity(mIntent);
            });

            itemView.findViewById(R.id.llCommentCommentActivityRvDynamic).setOnClickListener(v -> {
                // The deleted state is read when the click happens, from the data bound to this
                // row.
                if (data.getIsDeleteDynamic() == 1) {
                    ToastUitl.showShort(mContext.getString(R.string.comment_dynamic_delete_tips));
                } else {
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", data.getDynamicId());
                    if (data.getUserSimple() != null) {
                        mIntent.putExtra("userId", data.getUserSimple().getId());
                    }
                    mContext.startActivity(mIntent);
                }
            });
        }
    }

    public interface CallBack {

    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
