/*
 * Fills each row of a message list with one comment on an origin dynamic. The top of the row shows
 * the commenter's avatar, name and time. Below it is either a plain panel with the comment beside
 * the dynamic's thumbnail, or a reply panel with both comments and the dynamic's text when the
 * comment answers another comment. onBindViewHolder works out one thumbnail URL, chooses the panel
 * by whether replyComment is null, and writes every text through setOriginDynamicContent, whose
 * clickable name spans open a user page. Taps on the comment or the panels go through jumpDynamic
 * to the picture or video detail screen.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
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
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.MsgCommentBean;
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
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.SpanTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MsgTypeAdapter extends RecyclerView.Adapter<MsgTypeAdapter.ViewHolder> {
    /**
     * Used for every Glide load and every startActivity. The parent's context is used only for
     * inflation.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. The adapter reads it on each bind and count, so changes the
     * caller makes to it show only once the adapter is notified.
     */
    private List<MsgCommentBean.TypeComment> list;
    /**
     * Only its emptiness matters. When non-empty, the reply panel's top text shows the bare
     * comment without the "回复" and name prefix.
     */
    private String flag;

    public MsgTypeAdapter(Context mContext,String flag, List<MsgCommentBean.TypeComment> list) {
        this.mContext = mContext;
        this.flag = flag;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every listener below captures this item. Each bind replaces the listeners left on a
        // recycled holder.
        final MsgCommentBean.TypeComment commentData = list.get(position);
        if (commentData.getCommentUser() != null) {
            // The default avatar is set first so a recycled row does not keep the previous user's
            // face. It stays in place if the portrait is empty or signing fails.
            Glide.with(mContext).load(R.mipmap.head_default).into(holder.headImage);
            if (!TextUtils.isEmpty(commentData.getCommentUser().getPortrait())) {
                try {
                    // The portrait is an object key in bucket 0. The OSS SDK turns it into a URL
                    // signed to expire after Constants.bucket_name_TIME seconds, and the URL is
                    // recomputed on every bind.
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), commentData.getCommentUser().getPortrait(), Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(holder.headImage);
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(commentData.getCommentUser().getNickname())) {
                holder.name.setText(commentData.getCommentUser().getNickname());
            } else {
                holder.name.setText("已注销");
            }
            try {
                // On a ParseException the time view keeps whatever text it held before.
                holder.time.setText(TimeUtil.getDay(commentData.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // path becomes the thumbnail for whichever panel is shown. It stays empty when the paths
        // list is empty, when the dynamic type is neither 0 nor 1, or when signing throws.
        String path = "";
        if (commentData.getOriginDynamic() != null) {
            try {
                if (!TextUtils.isEmpty(commentData.getOriginDynamic().getPaths())) {
                    ArrayList<FilePaths.FilePathsBean> filePathsBeans =
                            GsonUtil.fromJsonToListArray(commentData.getOriginDynamic().getPaths(), FilePaths.FilePathsBean.class);
                    if (filePathsBeans.size() > 0) {
                        // Type 0 is a picture dynamic, signed like the avatar from its first image
                        // key. Type 1 is a video, whose cover URL comes from OSSUtils using the
                        // first entry's key and compress rule.
                        if (commentData.getOriginDynamic().getDynamicType() == 0) {
                            path = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), filePathsBeans.get(0).getImgPath(), Constants.bucket_name_TIME);
                        } else if (commentData.getOriginDynamic().getDynamicType() == 1) {
                            //加载第一帧
                            path = OSSUtils.getVideoPicture(filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                        }
                    }
                } else {
                    // With no media paths, the dynamic author's portrait serves as the thumbnail.
                    if (commentData.getOriginDynamic().getDynamicUser() != null) {
                        if (!TextUtils.isEmpty(commentData.getOriginDynamic().getDynamicUser().getPortrait())) {
                            path = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), commentData.getOriginDynamic().getDynamicUser().getPortrait(), Constants.bucket_name_TIME);
                        }
                    }
                }
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            path = "";
        }
        if (commentData.getReplyComment() != null) {
            // Reply panel. authorLayout1 is made visible only in this branch, and the content
            // click listener relies on that.
            holder.authorLayout.setVisibility(View.GONE);
            holder.authorLayout1.setVisibility(View.VISIBLE);
            String authorName = "";
            String userId = "";
            // Name and id are taken together, and only when the nickname is non-empty. An unnamed
            // author therefore gets no name span at all.
            if (commentData.getReplyComment().getCommentUser() != null) {
                if (!TextUtils.isEmpty(commentData.getReplyComment().getCommentUser().getNickname())) {
                    authorName = commentData.getReplyComment().getCommentUser().getNickname();
                    userId = commentData.getReplyComment().getCommentUser().getId();
                }
            }
            String comment = commentData.getContent();
            String comment1 = commentData.getReplyComment().getContent();
            // Example: replied author "A" and comment "hi" with paths give "回复A：hi[图片]", where
            // "A：" opens A's page. An empty comment always gets "[图片]", even when there are no
            // paths.
            if (TextUtils.isEmpty(flag)) {
                if (!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(commentData.getPaths())) {
                    setOriginDynamicContent("", "回复", authorName, "", comment, userId, holder.content, "[图片]");
                } else if (!TextUtils.isEmpty(comment)) {
                    setOriginDynamicContent("", "回复", authorName, "", comment, userId, holder.content, "");
                } else {
                    setOriginDynamicContent("", "回复", authorName, "", "", userId, holder.content, "[图片]");
                }
            } else {
                // With flag set, only the comment text is shown, and the view is left blank if the
                // comment is empty.
                setOriginDynamicContent("", "", "", "", comment, "", holder.content, "");
            }
            // authorContent2 shows the comment being replied to, e.g. "A：text[图片]". The block just
            // below may redraw it.
            if (!TextUtils.isEmpty(comment1) && !TextUtils.isEmpty(commentData.getReplyComment().getPaths())) {
                setOriginDynamicContent("", "", authorName, "", comment1, userId, holder.authorContent2, "[图片]");
            } else if (!TextUtils.isEmpty(comment1)) {
                setOriginDynamicContent("", "", authorName, "", comment1, userId, holder.authorContent2, "");
            } else {
                setOriginDynamicContent("", "", authorName, "", "", userId, holder.authorContent2, "[图片]");
            }
            if (commentData.getReplyComment().getReplyComment() != null) {
                String author = "";
                String userId1 = "";
                if (commentData.getReplyComment().getReplyComment().getCommentUser() != null) {
                    if (!TextUtils.isEmpty(commentData.getReplyComment().getReplyComment().getCommentUser().getNickname())) {
                        userId1 = commentData.getReplyComment().getReplyComment().getCommentUser().getId();
                        author = commentData.getReplyComment().getReplyComment().getCommentUser().getNickname();
                    }
                }
                // The redraw has the form "回复" + replied author + "：" + text. Each name's span
                // opens its own user id, userId for authorName and userId1 for author.
                if (!TextUtils.isEmpty(comment1) && !TextUtils.isEmpty(commentData.getReplyComment().getPaths())) {
                    // Example: A replied to B, so the text becomes "A回复B：text". If B has no
                    // nickname, the B span is dropped and the text reads "A回复text".
                    setOriginDynamicContent(authorName, "回复", author, userId, comment1, userId1, holder.authorContent2, "[图片]");
                } else if (!TextUtils.isEmpty(comment1)) {
                    setOriginDynamicContent(authorName, "回复", author, userId, comment1, userId1, holder.authorContent2, "");
                } else {
                    setOriginDynamicContent(authorName, "回复", author, userId, "", userId1, holder.authorContent2, "[图片]");
                }
            }
            // The fallback resource is set explicitly because a recycled holder would otherwise
            // keep the last row's image.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(mContext).load(new MyGlideUrl(path)).placeholder(R.drawable.picture_default).into(holder.authorImage1);
            } else {
                holder.authorImage1.setImageResource(R.drawable.picture_default);
            }
            // Shows "nickname：dynamic text", with the name opening the dynamic author's page. A
            // missing dynamic, user or nickname all show the deleted notice instead.
            if (commentData.getOriginDynamic() != null && commentData.getOriginDynamic().getDynamicUser() != null && !TextUtils.isEmpty(commentData.getOriginDynamic().getDynamicUser().getNickname())) {
                setOriginDynamicContent("", "", commentData.getOriginDynamic().getDynamicUser().getNickname(), "", commentData.getOriginDynamic().getContent(), commentData.getOriginDynamic().getDynamicUser().getId(), holder.authorContent1, "");
            } else {
                setOriginDynamicContent("", "", "", "", "原动态已被删除", "", holder.authorContent1, "");
            }
        } else {
            // Plain panel, for a comment that answers the dynamic directly.
            holder.authorLayout.setVisibility(View.VISIBLE);
            holder.authorLayout1.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(commentData.getContent()) && !TextUtils.isEmpty(commentData.getPaths())) {
                setOriginDynamicContent("", "", "", "", commentData.getContent(), "", holder.content, "[图片]");
            } else if (!TextUtils.isEmpty(commentData.getContent())) {
                setOriginDynamicContent("", "", "", "", commentData.getContent(), "", holder.content, "");
            } else {
                setOriginDynamicContent("", "", "", "", "", "", holder.content, "[图片]");
            }
            if (commentData.getOriginDynamic() != null) {
                if (commentData.getOriginDynamic().getDynamicType() == 0) {
                    // INVISIBLE hides the play icon for pictures while keeping its space in the
                    // layout. Type 1 shows it over the video cover.
                    holder.iv_play.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(path)) {
                        Glide.with(mContext).load(new MyGlideUrl(path)).placeholder(R.drawable.picture_default).into(holder.authorImage);
                    } else {
                        holder.authorImage.setImageResource(R.drawable.picture_default);
                    }
                } else if (commentData.getOriginDynamic().getDynamicType() == 1) {
                    holder.iv_play.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(path)) {
                        Glide.with(mContext).load(new MyGlideUrl(path)).placeholder(R.drawable.picture_default).into(holder.authorImage);
                    } else {
                        holder.authorImage.setImageResource(R.drawable.picture_default);
                    }
                }
                if (commentData.getOriginDynamic() != null && commentData.getOriginDynamic().getDynamicUser() != null && !TextUtils.isEmpty(commentData.getOriginDynamic().getDynamicUser().getNickname())) {
                    setOriginDynamicContent("", "", commentData.getOriginDynamic().getDynamicUser().getNickname(), "", commentData.getOriginDynamic().getContent(), commentData.getOriginDynamic().getDynamicUser().getId(), holder.authorContent, "");
                } else {
                    setOriginDynamicContent("", "", "", "", "原动态已被删除", "", holder.authorContent, "");
                }
            }
        }
        // Tapping the avatar opens the commenter's page, passing the user id in the "flag" extra.
        // If there is no commenter, nothing happens.
        holder.headImage.setOnClickListener(view -> {
            if (commentData.getCommentUser() == null) {
                return;
            }
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", commentData.getCommentUser().getId());
            mContext.startActivity(intent);
        });
        holder.content.setOnClickListener(view -> {
            if (commentData.getOriginDynamic() != null) {
                // The visibility of authorLayout1 stands in for replyComment != null, since only
                // the reply branch shows it. A parent comment with an empty id is reported as
                // deleted.
                if (holder.authorLayout1.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(commentData.getReplyComment().getId())) {
                        jumpDynamic(commentData);
                    } else {
                        ToastUitl.showShort("此评论已被删除");
                    }
                } else {
                    jumpDynamic(commentData);
                }
            } else {
                ToastUitl.showShort("原动态已被删除");
            }
        });
        // The replied-to comment opens the dynamic only while that comment still has an id.
        holder.authorContent2.setOnClickListener(view -> {
            if (commentData.getOriginDynamic() != null) {
                if (!TextUtils.isEmpty(commentData.getReplyComment().getId())) {
                    jumpDynamic(commentData);
                } else {
                    ToastUitl.showShort("此评论已被删除");
                }
            } else {
                ToastUitl.showShort("原动态已被删除");
            }
        });
        // Both panels open the dynamic, or show a toast saying it was deleted. authorLayout2 gets
        // no other setup in the bind.
        holder.authorLayout.setOnClickListener(view -> {
            if (commentData.getOriginDynamic() != null) {
                jumpDynamic(commentData);
            } else {
                ToastUitl.showShort("原动态已被删除");
            }
        });
        holder.authorLayout2.setOnClickListener(view -> {
            if (commentData.getOriginDynamic() != null) {
                jumpDynamic(commentData);
            } else {
                ToastUitl.showShort("原动态已被删除");
            }
        });
    }

    /**
     * Callers check that getOriginDynamic() is non-null before calling. Dynamic types other than 0
     * and 1 do nothing.
     */
    private void jumpDynamic(MsgCommentBean.TypeComment comment) {
        if (comment.getOriginDynamic().getDynamicType() == 0) {
            Intent intent = new Intent(mContext, DetailActivity.class);
            intent.putExtra("id", comment.getOriginDynamic().getId());
            // When the replied-to comment has an id, DetailActivity also receives that id as
            // "flag". Otherwise only the dynamic id is passed.
            if (comment.getReplyComment() != null) {
                if (!TextUtils.isEmpty(comment.getReplyComment().getId())) {
                    intent.putExtra("flag", comment.getReplyComment().getId());
                }
            }
            mContext.startActivity(intent);
        } else if (comment.getOriginDynamic().getDynamicType() == 1) {
            // The first media entry's key and compress rule go to the video screen when present.
            // Otherwise the screen opens with the id alone, as it does when paths is empty.
            if (!TextUtils.isEmpty(comment.getOriginDynamic().getPaths())) {
                ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(comment.getOriginDynamic().getPaths(), FilePaths.FilePathsBean.class);
                if (filePathsBeans.size() > 0) {
                    DynamicVideoDetailActivity.openActivity(mContext, comment.getOriginDynamic().getId(),
                            filePathsBeans.get(0).getImgPath(), filePathsBeans.get(0).getOssCompressRule());
                } else {
                    DynamicVideoDetailActivity.openActivity(mContext, comment.getOriginDynamic().getId());
                }
            } else {
                DynamicVideoDetailActivity.openActivity(mContext, comment.getOriginDynamic().getId());
            }
        }
    }

    /**
     * The span on authorName opens authorId, and the span on commentator opens commentatorId. The
     * text shown is authorName, dynamicName, commentator followed by "：", the comment, then
     * fileType.
     */
    private void setOriginDynamicContent(String authorName, String dynamicName, String commentator, String authorId, String comment, String commentatorId, TextView tvOriginDynamicContent, String fileType) {
        // Cleared first because every later step appends. Without this, a recycled view would keep
        // growing with each bind.
        tvOriginDynamicContent.setText("");
        // authorName, when given, comes first and is clickable on its own, opening authorId.
        if (!TextUtils.isEmpty(authorName)) {
            SpannableString nickName = new SpannableString(authorName);
            nickName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", authorId);
                    mContext.startActivity(intent);
                }

                // super keeps the default link styling, then the colour is replaced with #75A7E1
                // and the underline is removed.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginDynamicContent.append(nickName);
        }
        if (!TextUtils.isEmpty(commentator)) {
            // The colon is inside the span, so it is coloured and clickable along with the name.
            SpannableString nickName = new SpannableString(commentator + "：");
            nickName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", commentatorId);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // dynamicName is appended before the name span, even though the span is built first.
            // This gives "回复A：" rather than "A：回复".
            tvOriginDynamicContent.append(dynamicName);
            if (!TextUtils.isEmpty(comment)) {
                // The comment is passed through MoonUtil and then ContentTextUtil, which also
                // receives the target view, before it is appended after the name.
                SpannableString spannableString = MoonUtil.makeSpannableStringTags(mContext, comment, 0.6f, Color.WHITE, false);
                SpannableStringBuilder spannableStringBuilder = ContentTextUtil.getTextContent(spannableString, mContext, tvOriginDynamicContent);
                tvOriginDynamicContent.append(nickName);
                tvOriginDynamicContent.append(spannableStringBuilder);
            } else {
                // With no comment, the text ends at the name and colon, e.g. "A：", before any
                // fileType.
                tvOriginDynamicContent.append(nickName);
            }
        } else {
            // Without a commentator no colon is added, and dynamicName is followed straight by the
            // comment.
            tvOriginDynamicContent.append(dynamicName);
            if (!TextUtils.isEmpty(comment)) {
                SpannableString spannableString = MoonUtil.makeSpannableStringTags(mContext, comment, 0.6f, Color.WHITE, false);
                SpannableStringBuilder spannableStringBuilder = ContentTextUtil.getTextContent(spannableString, mContext, tvOriginDynamicContent);
                tvOriginDynamicContent.append(spannableStringBuilder);
            }
        }
        // The fileType span has an empty onClick. It is there for the same colour and no-underline
        // look as the names.
        if (!TextUtils.isEmpty(fileType)) {
            SpannableString file = new SpannableString(fileType);
            file.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, file.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginDynamicContent.append(file);
        }else {
            tvOriginDynamicContent.append(fileType);
        }
        // A TextView does not call ClickableSpan.onClick by itself. This touch listener is set on
        // every call so that taps can reach the spans above.
        tvOriginDynamicContent.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list.
        return list.size();
    }

    /**
     * Field names and ids must match MsgTypeAdapter$ViewHolder_ViewBinding, which fills and clears
     * these fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_image)
        CircleImageView headImage;
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.msg_type_content)
        TextView content;
        @BindView(R.id.author_layout)
        LinearLayout authorLayout;
        @BindView(R.id.author_image)
        RoundCornerImageView authorImage;
        @BindView(R.id.author_content)
        SpanTextView authorContent;
        @BindView(R.id.author_layout1)
        LinearLayout authorLayout1;
        @BindView(R.id.author_content2)
        TextView authorContent2;
        @BindView(R.id.author_layout2)
        LinearLayout authorLayout2;
        @BindView(R.id.author_image1)
        RoundCornerImageView authorImage1;
        @BindView(R.id.author_content1)
        SpanTextView authorContent1;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from view. A missing id in item_msg_type
            // throws here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
