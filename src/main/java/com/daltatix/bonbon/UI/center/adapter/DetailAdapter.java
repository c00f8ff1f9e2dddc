/*
 * Binds the rows of a post-detail list, one layout per row kind: a video post header, an image
 * post header, an article header, and comment rows. convert switches on the row's view type. The
 * two post headers share one sequence of helpers: setDynamicCircle, then setDynamicAuthor, then
 * setOriginData or setForwardData depending on whether originDynamic is null, then
 * setLocationPosition. loadPicture lays out the image grid. Long presses open a text-list popup
 * through showPopWindowsText. Report, delete and taps on a grid's empty area go to the CallBack
 * set with setCallBack. Taps on other child views go through addOnClickListener to the base
 * adapter's child-click dispatch, together with the row's position.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.DetailMutipleItem;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.ArticleBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.ClickMovementMethod;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.TextListPopwindow;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each row's item type picks one of the layouts registered in the constructor. The row's data is
 * then cast to DynamicBean.Dynamic for header rows and to CommentList.DataBean.Comment for comment
 * rows, so an item whose type does not match its data fails at that cast.
 */
public class DetailAdapter extends BaseMultiItemQuickAdapter<DetailMutipleItem, BaseViewHolder> {
    /**
     * Holds the popup opened by the latest long press. showPopWindowsText replaces it on every
     * call, and the popup's own item handler hides it after a choice.
     */
    private TextListPopwindow mTextListPopwindow;
    /**
     * Reassigned each time an article header binds with content that parses, so it refers only to
     * the adapter of the most recent such bind.
     */
    private DetailArticleAdapter mDetailArticleAdapter;
    /**
     * Receives report, delete and empty-area taps. Every use checks it for null, so those actions
     * do nothing until setCallBack is called.
     */
    private CallBack mCallBack;


    /**
     * The base adapter keeps the list. Each addItemType call maps a row kind constant to the
     * layout inflated for rows of that kind, so a kind without a mapping here has no layout.
     */
    public DetailAdapter(List<DetailMutipleItem> data) {
        super(data);
        // 4: 视频动态  1: 图片动态  2: 文章  3: 评论
        addItemType(DetailMutipleItem.TOP_VIDEO, R.layout.activity_detail_item_video_top);
        addItemType(DetailMutipleItem.TOP_AUTHOR, R.layout.activity_detail_item_top);
        addItemType(DetailMutipleItem.TOP_ARTICLE, R.layout.activity_detail_item_atricle);
        addItemType(DetailMutipleItem.COMMENT, R.layout.activity_detail_item_comment);

    }

    /**
     * 设置数据
     */
    @Override
    protected void convert(BaseViewHolder helper, DetailMutipleItem item) {
        // The holder's view type comes from the item's type, so each case can cast item.getData()
        // to the bean that this row kind carries.
        switch (helper.getItemViewType()) {
            // Image-post header; all of its binding is done in setDynamicImageData.
            case DetailMutipleItem.TOP_AUTHOR:
                setDynamicImageData(helper, item);
                break;
            case DetailMutipleItem.TOP_ARTICLE:
                // Article header. Null data leaves the row exactly as inflated or as last bound,
                // because every step below is inside the null checks.
                DynamicBean.Dynamic dynamic = (DynamicBean.Dynamic) item.getData();
                // The whole article header is skipped when the author is null. That includes the
                // title, the body, and the comment and like counts.
                if (dynamic != null) {
                    if (dynamic.dynamicUser != null) {
                        if (dynamic.dynamicUser != null &&
                                dynamic.dynamicUser.portrait != null) {
                            try {
                                // Signs the avatar's object key in bucket index 0, with the expiry
                                // given by Constants.bucket_name_TIME, to get a temporary URL. A
                                // ClientException sends control to the catch, so the avatar image
                                // is not loaded.
                                String portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.dynamicUser.portrait, Constants.bucket_name_TIME);
                                // MyGlideUrl wraps the signed URL for Glide. The default head
                                // image shows until the load finishes, or stays if it fails.
                                Glide.with(getContext()).load(new MyGlideUrl(portrait)).placeholder(R.mipmap.head_default).into((ImageView) helper.getView(R.id.mine_civ));
                            } catch (ClientException e) {
                                e.printStackTrace();
                                helper.setText(R.id.name, dynamic.dynamicUser.nickname);

                            }
                        }
                        // The nickname is written again here whenever it is non-null, so the name
                        // is set whether or not the portrait branch ran.
                        if (dynamic.dynamicUser != null &&
                                dynamic.dynamicUser.nickname != null) {
                            helper.setText(R.id.name, dynamic.dynamicUser.nickname);
                        }


                        // Sex 1 shows the boy icon and sex 2 the girl icon; any other value leaves
                        // the ImageView unchanged.
                        if (dynamic.dynamicUser != null) {
                            ImageView sex = helper.getView(R.id.ivDetailActivityRvSex);
                            if (dynamic.dynamicUser.sex == 1) {
                                sex.setImageResource(R.mipmap.sex_boy);
                            } else if (dynamic.dynamicUser.sex == 2) {
                                sex.setImageResource(R.mipmap.sex_girl);
                            }
                        }


                        // The follow button is hidden (GONE) on the viewer's own post. This
                        // requires dynamicUser.id to be non-null, because equals is called on it
                        // directly.
                        if (dynamic.dynamicUser != null) {
                            // SPUtil.getUserId() is the id of the viewer stored on the device; it
                            // is compared with the post author's id.
                            if (dynamic.dynamicUser.id.equals(SPUtil.getUserId())) {
                                helper.getView(R.id.text_focus).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.text_focus).setVisibility(View.VISIBLE);
                            }
                        }


                        TextView textView = helper.getView(R.id.text_focus);

                        // A followed author gets the grey "followed" label on a grey border.
                        // Anyone else gets the dark "follow" label on the yellow background. The
                        // label is set even when the button is hidden.
                        if (dynamic.dynamicUser != null) {
                            if (dynamic.dynamicUser.concernedByCurrentUser) {
                                textView.setText("已关注");
                                textView.setTextColor(Color.parseColor("#999999"));
                                textView.setBackgroundResource(R.drawable.boader_grey_e);

                            } else {
                                textView.setText("关注");
                                textView.setTextColor(Color.parseColor("#1D1D1D"));
                                textView.setBackgroundResource(R.drawable.boader_yellow13);

                            }
                        }


                        // In this article row the user_info line repeats the nickname, while the
                        // post headers fill the same view with the signature in setDynamicAuthor.
                        helper.setText(R.id.user_info, dynamic.dynamicUser.nickname);
                        try {
                            // TimeUtil.getDay formats createTime for display. On a ParseException
                            // the time view keeps its old text.
                            helper.setText(R.id.time, TimeUtil.getDay(dynamic.createTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // In an article post, content holds a JSON list of ArticleBean blocks. A
                        // null result skips the title and body but still sets the counts below.
                        ArrayList<ArticleBean> articleBeans = GsonUtil.fromJsonToListArray(dynamic.content, ArticleBean.class);
                        // The nested article list is rebuilt on every bind that parses, so each
                        // view holder gets its own adapter.
                        if (articleBeans != null) {
                            // Records every image block with its index in the full block list, so
                            // the preview can relate an image to its block. For example, blocks
                            // [text, image, text, image] give beans for indices 1 and 3.
                            ArrayList<FilePaths.FilePathsBean> filePathsBeans = new ArrayList<>();
                            for (int i = 0; i < articleBeans.size(); i++) {
                                if (articleBeans.get(i).isImage()) {
                                    filePathsBeans.add(new FilePaths.FilePathsBean(articleBeans.get(i).getImageOssUrl(), i));
                                }
                            }
                            // The title is taken from the first block only, so the list must have
                            // at least one block.
                            helper.setText(R.id.tvDetailActivityRvArticleTitle, articleBeans.get(0).getTitle());
                            RecyclerView recyclerView = helper.getView(R.id.rvDetailActivityRvArticleCenter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // With nested scrolling off, the inner list is measured in full inside
                            // this row and only the outer list scrolls.
                            recyclerView.setNestedScrollingEnabled(false);
                            mDetailArticleAdapter = new DetailArticleAdapter(getContext(), articleBeans, filePathsBeans);
                            recyclerView.setAdapter(mDetailArticleAdapter);

                        }
                        // A count below 1 shows the bare "comment" label. Otherwise the label is
                        // followed by a space and StringUtils.lastNum of the count.
                        if (dynamic.commentNum < 1) {
                            helper.setText(R.id.tvDetailRvTopComment, "评论");
                        } else {
                            helper.setText(R.id.tvDetailRvTopComment, "评论 " + StringUtils.lastNum(dynamic.commentNum));
                        }
                        // The like count follows the same rule: below 1 the bare label, otherwise
                        // the label plus lastNum of the count.
                        if (dynamic.praiseNum < 1) {
                            helper.setText(R.id.tvDetailRvTopZan, "赞");

                        } else {
                            helper.setText(R.id.tvDetailRvTopZan, "赞 " + StringUtils.lastNum(dynamic.praiseNum));

                        }
                    }
                }
                break;
            // Video-post header; see setDynamicVideoData.
            case DetailMutipleItem.TOP_VIDEO:
                setDynamicVideoData(helper, item);
                break;
            // Comment row. A row whose data is null is a placeholder meaning the post has no
            // comments.
            case DetailMutipleItem.COMMENT:
                // Null data shows the "no comments" text and hides the comment layout; real data
                // does the reverse. Both visibilities are set every time because holders are
                // reused.
                if (item.getData() == null) {

                    helper.getView(R.id.not_comment_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.comment_layout).setVisibility(View.GONE);
                } else {

                    helper.getView(R.id.not_comment_tv).setVisibility(View.GONE);
                    helper.getView(R.id.comment_layout).setVisibility(View.VISIBLE);

                }
                // A placeholder row has nothing else to bind, so it returns before the cast below.
                if (item.getData() == null) {
                    return;
                }

                // From here on, data is known to be non-null and is expected to be a comment bean.
                CommentList.DataBean.Comment commentBean = (CommentList.DataBean.Comment) item.getData();

                // Only the first comment of a section shows a heading. isCommentHost picks the
                // "hottest comments" heading over the "newest comments" heading.
                if (commentBean.isCommentFirst()) {
                    helper.getView(R.id.title_layout).setVisibility(View.VISIBLE);
                    if (commentBean.isCommentHost()) {
                        helper.setText(R.id.title_name, "最热评论");
                    } else {
                        helper.setText(R.id.title_name, "最新评论");
                    }
                } else {
                    helper.getView(R.id.title_layout).setVisibility(View.GONE);
                }
                // The padding is reset on every bind to 16dp on the left, top and right and 0 at
                // the bottom, converted to pixels for the current screen density.
                helper.getView(R.id.llDetailActivityRvComment).setPadding(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16), 0);

                // With no portrait key, the default head image is set explicitly, so a recycled
                // row does not keep another user's avatar.
                ImageView comment_item_logo = helper.getView(R.id.comment_item_logo);
                if (commentBean.getUserSimple() != null && commentBean.getUserSimple().getPortrait() != null) {

                    try {
                        String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), commentBean.getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                        Glide.with(getContext()).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(comment_item_logo);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                } else {
                    comment_item_logo.setImageResource(R.mipmap.head_default);
                }

                // A missing user or nickname shows the deactivated-account label instead of a
                // name.
                if (commentBean.getUserSimple() != null && commentBean.getUserSimple().getNickname() != null)
                    helper.setText(R.id.comment_item_userName, commentBean.getUserSimple().getNickname());
                else
                    helper.setText(R.id.comment_item_userName, "已注销");

                // A ParseException leaves the time view with its old text.
                try {
                    helper.setText(R.id.comment_item_time, TimeUtil.getDay(commentBean.getCreateTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Liked by the viewer shows the filled icon with an orange-red count. Otherwise
                // the empty icon with a grey count is shown.
                ImageView image_zan = helper.getView(R.id.image_zan);
                TextView tvZan = helper.getView(R.id.zanNum);
                if (commentBean.isInPraiseByCurrentUser()) {
                    image_zan.setImageResource(R.mipmap.image_zan);
                    tvZan.setTextColor(Color.parseColor("#EB613D"));

                } else {
                    image_zan.setImageResource(R.mipmap.image_zan_no);
                    tvZan.setTextColor(Color.parseColor("#A8A8A8"));
                }
                helper.setText(R.id.zanNum, StringUtils.lastNum(commentBean.getPraiseNum()));

                // The long-press listener below is attached whether or not the text is shown.
                TextView textView = helper.getView(R.id.comment_item_content);
                RelativeLayout detailActivityComment = helper.getView(R.id.rlDetailActivityComment);
                // The viewer's own comment offers delete and anyone else's offers report; copy is
                // always last. Returning true consumes the long press, so the reply click wired on
                // this view does not also run on release.
                textView.setOnLongClickListener(v -> {
                    List<String> item1 = new ArrayList<>();

                    if (TextUtils.equals(SPUtil.getUserId(), commentBean.getUserId())) {
                        item1.add(App.getContext().getString(R.string.chat_pop_delete));
                    } else {
                        item1.add(App.getContext().getString(R.string.report));
                    }
                    item1.add(App.getContext().getString(R.string.chat_pop_copy));
                    // getItemPosition(item) runs when the press happens, so the position passed to
                    // report or delete matches the item's current place in the list.
                    showPopWindowsText(item1, v, commentBean.getComment(), commentBean.getId(), getItemPosition(item));
                    return true;
                });
                // With comment text, the image block gets no padding. Without text, the text view
                // is hidden and the image block gets 8dp of top padding, so it does not sit
                // against the name row.
                if (!TextUtils.isEmpty(commentBean.getComment())) {
                    textView.setVisibility(View.VISIBLE);
                    detailActivityComment.setPadding(0, 0, 0, 0);
                    //设置评论内容
                    SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), commentBean.getComment(), 0.6f, Color.WHITE, false);
                    // The emoji-tagged spannable is passed through ContentTextUtil together with
                    // the target view, and the result becomes the view's text.
                    textView.setText(ContentTextUtil.getTextContent(spannableString, getContext(), textView));
                } else {
                    textView.setVisibility(View.GONE);
                    detailActivityComment.setPadding(0, DensityUtil.dp2px(getContext(), 8), 0, 0);
                }


                // commentImage is a JSON list of file paths. A null or empty string, or a list
                // that parses to nothing, hides the image block.
                if (commentBean.getCommentImage() == null || commentBean.getCommentImage().isEmpty()) {
                    detailActivityComment.setVisibility(View.GONE);
                } else {
                    // Only the first image of the list is displayed, but the full list is given to
                    // the preview on tap.
                    ArrayList<FilePaths.FilePathsBean> filePathBeans = GsonUtil.fromJsonToListArray(commentBean.getCommentImage(), FilePaths.FilePathsBean.class);
                    if (filePathBeans != null && filePathBeans.size() > 0) {

                        detailActivityComment.setVisibility(View.VISIBLE);
                        // GIF detection compares the lower-cased path's ending, so both "a.gif"
                        // and "a.GIF" show the GIF badge.
                        if (filePathBeans.get(0).getImgPath().toLowerCase().endsWith(".gif")) {

                            helper.getView(R.id.detailActivityCommentGifImage).setVisibility(View.VISIBLE);

                        } else {
                            helper.getView(R.id.detailActivityCommentGifImage).setVisibility(View.GONE);
                        }

                        // BitmapUtils.loadImageView receives the raw path together with its OSS
                        // compress rule for this thumbnail.
                        BitmapUtils.loadImageView(getContext(), filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule(), (ImageView) helper.getView(R.id.ivDetailActivityComment));

                        // A tap opens the image preview at index 0 with the full list, and passes
                        // the tapped view along.
                        helper.getView(R.id.ivDetailActivityComment).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathBeans, v);
                            }


                        });
                        // The image's long-press menu offers delete for the viewer's own comment
                        // and report for anyone else's. It has no copy entry, and the content
                        // passed is an empty string.
                        helper.getView(R.id.ivDetailActivityComment).setOnLongClickListener(v -> {
                            List<String> item1 = new ArrayList<>();
                            if (TextUtils.equals(SPUtil.getUserId(), commentBean.getUserId())) {
                                item1.add(App.getContext().getString(R.string.chat_pop_delete));
                            } else {
                                item1.add(App.getContext().getString(R.string.report));
                            }
                            showPopWindowsText(item1, v, "", commentBean.getId(), getItemPosition(item));
                            return true;
                        });
                    } else {
                        detailActivityComment.setVisibility(View.GONE);

                    }
                }

                // A preview of the replies: the first reply shows whenever the list is non-empty,
                // and the second only when there are at least two.
                RelativeLayout rlDetailActivityCommentMore = helper.getView(R.id.rlDetailActivityCommentMore);
                // A null or empty reply list hides the whole preview block.
                if (commentBean.getDynamicComments() == null || commentBean.getDynamicComments().isEmpty()) {
                    rlDetailActivityCommentMore.setVisibility(View.GONE);
                } else {
                    rlDetailActivityCommentMore.setVisibility(View.VISIBLE);

                    TextView tvDetailActivityCommentMoreOneAuthorOne = helper.getView(R.id.tvDetailActivityCommentMoreOneAuthorOne);
                    TextView tvDetailActivityCommentMoreOneAuthor = helper.getView(R.id.tvDetailActivityCommentMoreOneAuthor);

                    TextView tvDetailActivityCommentMoreTwoAuthorOne = helper.getView(R.id.tvDetailActivityCommentMoreTwoAuthorOne);
                    TextView tvDetailActivityCommentMoreTwoAuthor = helper.getView(R.id.tvDetailActivityCommentMoreTwoAuthor);
                    String oneId = null;

                    // A non-null getUserSimple2 means the reply names a second user. The "One"
                    // label then shows the replier (getUserSimple), and the main label shows that
                    // second user.
                    if (commentBean.getDynamicComments().get(0).getUserSimple2() != null) {

                        tvDetailActivityCommentMoreOneAuthorOne.setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvDetailActivityCommentMoreOneAuthorTwo).setVisibility(View.VISIBLE);

                        // The replier's name is set only when the replier is known; otherwise the
                        // label keeps its previous text.
                        if (commentBean.getDynamicComments().get(0).getUserSimple() != null) {
                            tvDetailActivityCommentMoreOneAuthorOne.setText(commentBean.getDynamicComments().get(0).getUserSimple().getNickname());
                        }

                        tvDetailActivityCommentMoreOneAuthor.setText(commentBean.getDynamicComments().get(0).getUserSimple2().getNickname());

                        // In this branch, a tap on the main label opens the second user's page.
                        oneId = commentBean.getDynamicComments().get(0).getUserSimple2().getId();
                        // A tap on the replier label opens the replier's page. The null check runs
                        // again at tap time because the lambda reads the list when the tap
                        // happens.
                        tvDetailActivityCommentMoreOneAuthorOne.setOnClickListener(v -> {
                            if (commentBean.getDynamicComments().get(0).getUserSimple() != null) {
                                toHomePageActivity(commentBean.getDynamicComments().get(0).getUserSimple().getId());
                            }
                        });
                    } else {
                        // Without a second user, the main label shows the replier, and its id
                        // becomes the tap target.
                        if (commentBean.getDynamicComments().get(0).getUserSimple() != null) {
                            tvDetailActivityCommentMoreOneAuthor.setText(commentBean.getDynamicComments().get(0).getUserSimple().getNickname());
                            oneId = commentBean.getDynamicComments().get(0).getUserSimple().getId();
                        }

                    }
                    // Copied into an effectively final local so the lambda can capture it. It
                    // stays null when neither user is known, and toHomePageActivity is then called
                    // with null.
                    String finalOneId = oneId;
                    tvDetailActivityCommentMoreOneAuthor.setOnClickListener(v -> {
                        toHomePageActivity(finalOneId);

                    });
                    TextView tvDetailActivityCommentMoreContentOne = helper.getView(R.id.tvDetailActivityCommentMoreOneContent);
                    // A reply with no text shows the "[image]" placeholder label.
                    if (commentBean.getDynamicComments().get(0).getComment() == null || commentBean.getDynamicComments().get(0).getComment().isEmpty()) {
                        tvDetailActivityCommentMoreContentOne.setText("[图片]");
                    } else {
                        //设置评论内容
                        SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), commentBean.getDynamicComments().get(0).getComment(), 0.6f, Color.WHITE, false);
                        tvDetailActivityCommentMoreContentOne.setText(ContentTextUtil.getTextContent(spannableString, getContext(), tvDetailActivityCommentMoreContentOne));
                    }

                    TextView tvDetailActivityCommentMore = helper.getView(R.id.tvDetailActivityCommentMore);
                    // commentNum is the total reply count. For example, 5 gives "5 replies in
                    // total >" in the app's language. This line is shown only when two replies are
                    // previewed.
                    tvDetailActivityCommentMore.setText("共" + commentBean.getCommentNum() + "条回复 >");
                    // A second reply is bound with the same rules as the first.
                    if (commentBean.getDynamicComments().size() > 1) {
                        helper.getView(R.id.llDetailActivityCommentMoreTwo).setVisibility(View.VISIBLE);
                        // The same labelling as the first reply: the replier in the "One" label
                        // and the named user in the main label.
                        if (commentBean.getDynamicComments().get(1).getUserSimple2() != null) {
                            tvDetailActivityCommentMoreTwoAuthorOne.setVisibility(View.VISIBLE);
                            helper.getView(R.id.tvDetailActivityCommentMoreTwoAuthorTwo).setVisibility(View.VISIBLE);
                            if (commentBean.getDynamicComments().get(1).getUserSimple() != null) {
                                tvDetailActivityCommentMoreTwoAuthorOne.setText(commentBean.getDynamicComments().get(1).getUserSimple().getNickname());
                            }
                            tvDetailActivityCommentMoreTwoAuthor.setText(commentBean.getDynamicComments().get(1).getUserSimple2().getNickname());

                            // The id is read now, at bind time, so the tap opens the user seen
                            // when the row was bound.
                            String twoId = commentBean.getDynamicComments().get(1).getUserSimple2().getId();
                            tvDetailActivityCommentMoreTwoAuthorOne.setOnClickListener(v -> {
                                if (commentBean.getDynamicComments().get(1).getUserSimple() != null) {
                                    toHomePageActivity(commentBean.getDynamicComments().get(1).getUserSimple().getId());
                                }
                            });

                            tvDetailActivityCommentMoreTwoAuthor.setOnClickListener(v -> {
                                toHomePageActivity(twoId);

                            });
                        } else {
                            // Here the extra labels are hidden explicitly, so only the replier's
                            // name is shown for the second reply.
                            tvDetailActivityCommentMoreTwoAuthorOne.setVisibility(View.GONE);
                            helper.getView(R.id.tvDetailActivityCommentMoreTwoAuthorTwo).setVisibility(View.GONE);
                            String twoId = null;
                            if (commentBean.getDynamicComments().get(1).getUserSimple() != null) {
                                tvDetailActivityCommentMoreTwoAuthor.setText(commentBean.getDynamicComments().get(1).getUserSimple().getNickname());
                                twoId = commentBean.getDynamicComments().get(1).getUserSimple().getId();
                            }
                            // May be null when the replier is unknown; the tap then calls
                            // toHomePageActivity with null.
                            String finalTwoId = twoId;
                            tvDetailActivityCommentMoreTwoAuthor.setOnClickListener(v -> {
                                toHomePageActivity(finalTwoId);

                            });
                        }
                        // An empty second reply shows the "[image]" placeholder label, as the
                        // first one does.
                        TextView tvDetailActivityCommentMoreContentTwo = helper.getView(R.id.tvDetailActivityCommentMoreTwoContent);
                        if (commentBean.getDynamicComments().get(1).getComment() == null || commentBean.getDynamicComments().get(1).getComment().isEmpty()) {
                            tvDetailActivityCommentMoreContentTwo.setText("[图片]");
                        } else {
                            //设置评论内容
                            SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), commentBean.getDynamicComments().get(1).getComment(), 0.6f, Color.WHITE, false);
                            tvDetailActivityCommentMoreContentTwo.setText(ContentTextUtil.getTextContent(spannableString, getContext(), tvDetailActivityCommentMoreContentTwo));
                        }

                        tvDetailActivityCommentMore.setVisibility(View.VISIBLE);
                    } else {
                        // With a single reply, both the second-reply block and the total-count
                        // line are hidden.
                        helper.getView(R.id.llDetailActivityCommentMoreTwo).setVisibility(View.GONE);
                        tvDetailActivityCommentMore.setVisibility(View.GONE);
                    }

                }
                // Each of these positions is computed at bind time and fixed into the listener,
                // unlike the long-press handlers, which look up the position when pressed.
                addOnClickListener(helper.getView(R.id.llCommentZan), getItemPosition(item));
                addOnClickListener(helper.getView(R.id.comment_item_logo), getItemPosition(item));
                addOnClickListener(helper.getView(R.id.llDetailActivityRvComment), getItemPosition(item));
                addOnClickListener(helper.getView(R.id.comment_item_content), getItemPosition(item));
                addOnClickListener(helper.getView(R.id.rlDetailActivityComment), getItemPosition(item));
                addOnClickListener(helper.getView(R.id.llDetailActivityCommentMore), getItemPosition(item));


                break;
            default:
                break;
        }
    }

    /**
     * Shows a modal list popup anchored on v. The chosen entry is recognised by comparing its text
     * with the string resources: copy puts content on the clipboard, and report or delete pass
     * commentId and position to mCallBack. Because the match is by label text, the three labels
     * must differ.
     */
    private void showPopWindowsText(List<String> item, View v, String content, String commentId, int position) {
        if (mTextListPopwindow != null) {
            mTextListPopwindow = null;
        }
        // A new popup is built on every call, using the context of the pressed view rather than
        // the adapter's context.
        mTextListPopwindow = new TextListPopwindow(v.getContext());
        mTextListPopwindow.setAnchorView(v);
        // The order of the entries follows the list built by the caller, so the index i given to
        // the handler indexes into that same list.
        mTextListPopwindow.setItemData(item);
        mTextListPopwindow.setModal(true);
        mTextListPopwindow.show();
        // The handler closes over item, content, commentId and position, so each popup acts only
        // on the row that opened it.
        mTextListPopwindow.setOnItemClickListener((i, l) -> {
            if (item.get(i).equals(App.getContext().getString(R.string.chat_pop_copy))) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // A plain-text clip with no label. For the post text menus, content is whatever
                // the pressed TextView showed.
                ClipData mClipData = ClipData.newPlainText(null, content);
                cm.setPrimaryClip(mClipData);
                ToastUitl.showShort("已复制到剪贴板");

            } else if (item.get(i).equals(App.getContext().getString(R.string.report))) {
                // Report and delete only reach the host when a callback has been set; otherwise
                // the popup just closes.
                if (mCallBack != null) {
                    mCallBack.report(commentId, position);
                }

            } else if (item.get(i).equals(App.getContext().getString(R.string.chat_pop_delete))) {
                // The same null check applies to delete.
                if (mCallBack != null) {
                    mCallBack.delete(commentId, position);
                }
            }
            // The popup is hidden after any choice, including one that matches none of the three
            // labels.
            mTextListPopwindow.hide();
        });

    }

    /**
     * Must be called before report, delete or empty-area taps can reach the host.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }


    /**
     * 设置图片动态的方法
     *
     * @param helper
     * @param item
     */
    private void setDynamicImageData(BaseViewHolder helper, DetailMutipleItem item) {
        // Data is used without a null check, so an image header row must carry a non-null Dynamic.
        DynamicBean.Dynamic dynamic = (DynamicBean.Dynamic) item.getData();
        // 设置圈子
        setDynamicCircle(dynamic, helper, item);

        // 用户信息
        setDynamicAuthor(dynamic, helper, item);

        TextView zhuanContent = helper.getView(R.id.zhuan_content);
        TextView authorContent = helper.getView(R.id.author_content);


        // One menu list is shared by both text views. It starts with report unless the viewer
        // wrote the post, and always ends with copy; on the viewer's own post only copy is
        // offered.
        List<String> item1 = new ArrayList<>();
        if (dynamic.dynamicUser != null) {
            if (!TextUtils.equals(SPUtil.getUserId(), dynamic.dynamicUser.id)) {
                item1.add(App.getContext().getString(R.string.report));
            }
        }

        // Copy is added last even when there is no author, so the menu is never empty.
        item1.add(App.getContext().getString(R.string.chat_pop_copy));

        // Returning false leaves this long press unconsumed, so the view's other touch and click
        // handling can still act when the finger lifts.
        zhuanContent.setOnLongClickListener(v -> {
            showPopWindowsText(item1, v, zhuanContent.getText().toString(), "", getItemPosition(item));
            return false;
        });
        // Each long press copies the text of the view it started on and passes an empty comment
        // id.
        authorContent.setOnLongClickListener(v -> {
            showPopWindowsText(item1, v, authorContent.getText().toString(), "", getItemPosition(item));
            return true;
        });
        // The content view is hidden only when the post has no text and is not a forward. A
        // forward always keeps it, because setForwardData fills it with a fallback.
        if (TextUtils.isEmpty(dynamic.content) && dynamic.originDynamic == null) {
            zhuanContent.setVisibility(View.GONE);
        } else {
            zhuanContent.setVisibility(View.VISIBLE);
        }


        // This box wraps the quoted source post. setOriginData and setForwardData each restyle it,
        // so a recycled row always gets the style of its current kind.
        RelativeLayout rlDetailActivityTopZhuan = helper.getView(R.id.rlDetailActivityTopZhuan);

        // 如果不是转发动态
        if (dynamic.originDynamic == null) {

            // A post that is not a forward: its own text goes into the content view, and the
            // source post's circle block is hidden.
            setOriginData(dynamic, helper, zhuanContent, authorContent, rlDetailActivityTopZhuan);

            // The check is on the raw paths string, while loadPicture reads the parsed pathsList.
            // Pictures load only when the string is non-empty.
            if (dynamic.paths != null && !TextUtils.isEmpty(dynamic.paths)) {
                // A debug log that marks this call path in logcat.
                Log.i("==================", "=====================2222222");
                loadPicture(helper, dynamic, item);

            }
        }// 如果是转发动态
        else {
            // For a forward, setForwardData also calls loadPicture when the source post has
            // images.
            setForwardData(item, dynamic, helper, zhuanContent, authorContent, rlDetailActivityTopZhuan);
        }
        // Shown or hidden on every bind, so a recycled row never keeps another post's address.
        setLocationPosition(dynamic, helper);

        // These child views report taps through the base adapter's child-click listener, together
        // with the row position.
        addOnClickListener(helper.getView(R.id.mine_civ), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.rlDetailActivityTopZhuan), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.llDetailActivityTopZhuanContent), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.author_content), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.dynamic_circle_layout), getItemPosition(item));

    }

    /**
     * 设置视频动态的方法
     *
     * @param helper
     * @param item
     */
    private void setDynamicVideoData(BaseViewHolder helper, DetailMutipleItem item) {

        // Follows the same steps as setDynamicImageData, with two differences: a non-forward post
        // loads no picture grid here, and the action bar with the like, forward and comment counts
        // is bound at the end.
        DynamicBean.Dynamic dynamic = (DynamicBean.Dynamic) item.getData();
        // 设置圈子
        setDynamicCircle(dynamic, helper, item);

        // 用户信息
        setDynamicAuthor(dynamic, helper, item);


        TextView zhuanContent = helper.getView(R.id.zhuan_content);
        TextView authorContent = helper.getView(R.id.author_content);

        // Same menu rule as the image header: report only for someone else's post, then copy.
        List<String> item1 = new ArrayList<>();
        if (dynamic.dynamicUser != null) {
            if (!TextUtils.equals(SPUtil.getUserId(), dynamic.dynamicUser.id)) {
                item1.add(App.getContext().getString(R.string.report));
            }
        }

        item1.add(App.getContext().getString(R.string.chat_pop_copy));

        zhuanContent.setOnLongClickListener(v -> {
            showPopWindowsText(item1, v, zhuanContent.getText().toString(), "", getItemPosition(item));
            return false;
        });
        authorContent.setOnLongClickListener(v -> {
            showPopWindowsText(item1, v, authorContent.getText().toString(), "", getItemPosition(item));
            return true;
        });
        // Same visibility rule as the image header: hidden only when there is no text and the post
        // is not a forward.
        if (TextUtils.isEmpty(dynamic.content) && dynamic.originDynamic == null) {
            zhuanContent.setVisibility(View.GONE);
        } else {
            zhuanContent.setVisibility(View.VISIBLE);
        }

        RelativeLayout rlDetailActivityTopZhuan = helper.getView(R.id.rlDetailActivityTopZhuan);
        // Only a forward reaches loadPicture, through setForwardData; a plain video post shows
        // just its text here.
        if (dynamic.originDynamic == null) {


            setOriginData(dynamic, helper, zhuanContent, authorContent, rlDetailActivityTopZhuan);

        }// 如果是转发动态
        else {

            setForwardData(item, dynamic, helper, zhuanContent, authorContent, rlDetailActivityTopZhuan);

        }

        // The address row is shown only when there is an address.
        setLocationPosition(dynamic, helper);


        TextView tvZannum = helper.getView(R.id.zan_num);


        TextView tvZhuannum = helper.getView(R.id.zhuan_num);
        TextView tvComment = helper.getView(R.id.comment);

        // The filled icon marks a post the viewer has liked; otherwise the video variant of the
        // empty icon is used.
        Drawable drawable;
        if (dynamic.isPraisedByCurrentUser) {
            drawable = getContext().getResources().getDrawable(R.mipmap.image_zan);
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.image_zan_video_no);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // be drawn with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon is placed above the count text, in the top slot.
        tvZannum.setCompoundDrawables(null, drawable, null, null);

        // A positive count shows its lastNum form. Zero or less shows the action label instead:
        // like, forward or comment.
        tvZannum.setText(dynamic.praiseNum > 0 ? "" + StringUtils.lastNum(dynamic.praiseNum) : "点赞");
        tvZhuannum.setText(dynamic.forwardNum > 0 ? "" + StringUtils.lastNum(dynamic.forwardNum) : "转发");
        tvComment.setText(dynamic.commentNum > 0 ? "" + StringUtils.lastNum(dynamic.commentNum) : "评论");


        // The count views double as action buttons, and share and the header views are wired the
        // same way.
        addOnClickListener(tvZannum, getItemPosition(item));
        addOnClickListener(helper.getView(R.id.share_tv), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.comment), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.zhuan_num), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.mine_civ), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.rlDetailActivityTopZhuan), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.llDetailActivityTopZhuanContent), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.author_content), getItemPosition(item));
        addOnClickListener(helper.getView(R.id.dynamic_circle_layout), getItemPosition(item));

    }

    /**
     * 设置非转发动态的内容
     *
     * @param dynamic
     * @param helper
     */
    private void setOriginData(DynamicBean.Dynamic dynamic, BaseViewHolder helper, TextView zhuanContent, TextView authorContent, RelativeLayout rlDetailActivityTopZhuan) {
        // Clears the forward styling: no padding on the content, no background on the quote box,
        // and only 10dp of top padding. A reused holder may have been styled by setForwardData.
        zhuanContent.setPadding(0, 0, 0, 0);
        rlDetailActivityTopZhuan.setBackground(null);
        rlDetailActivityTopZhuan.setPadding(0, DensityUtil.dp2px(getContext(), 10), 0, 0);

        //设置动态内容
        SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), dynamic.content, 0.6f, Color.WHITE, false);
        // Null content is passed on to MoonUtil unchanged. The caller hides the view when content
        // is empty.
        zhuanContent.setText(ContentTextUtil.getTextContent(spannableString, getContext(), zhuanContent));

        // A plain post has no source post, so the source post's circle block is hidden.
        helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);


    }

    /**
     * 设置作者数据
     *
     * @param dynamic
     * @param helper
     */
    @SuppressLint("CheckResult")
    private void setDynamicAuthor(DynamicBean.Dynamic dynamic, BaseViewHolder helper, DetailMutipleItem item) {
        // Fills the avatar, name, sex icon, follow button, signature and time. A null author shows
        // the deactivated name and hides the sex icon and follow button.
        ImageView sex = helper.getView(R.id.ivDetailActivityRvSex);
        TextView textView = helper.getView(R.id.text_focus);
        // Every field read below depends on a non-null author; the else branch covers a deleted
        // account.
        if (dynamic.dynamicUser != null) {
            // A ClientException while signing leaves the avatar as the holder last showed it.
            if (dynamic.dynamicUser.portrait != null) {
                try {
                    String portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.dynamicUser.portrait, Constants.bucket_name_TIME);
                    Glide.with(getContext()).load(new MyGlideUrl(portrait)).placeholder(R.mipmap.head_default).into((ImageView) helper.getView(R.id.mine_civ));
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

            // A null nickname leaves the name view unchanged.
            if (dynamic.dynamicUser.nickname != null)
                helper.setText(R.id.name, dynamic.dynamicUser.nickname);
            // Only sex values 1 and 2 change the icon.
            if (dynamic.dynamicUser.sex == 1) {
                sex.setImageResource(R.mipmap.sex_boy);
            } else if (dynamic.dynamicUser.sex == 2) {
                sex.setImageResource(R.mipmap.sex_girl);
            }
            // The viewer's own post hides the follow button with INVISIBLE, so it still takes up
            // space; the article row uses GONE. dynamicUser.id must be non-null here.
            if (dynamic.dynamicUser.id.equals(SPUtil.getUserId())) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                // The button is made visible again for other authors, because a reused holder may
                // have hidden it.
                textView.setVisibility(View.VISIBLE);
                if (dynamic.dynamicUser.concernedByCurrentUser) {
                    textView.setText("已关注");
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setBackgroundResource(R.drawable.boader_grey_e);

                } else {
                    textView.setText("关注");
                    textView.setTextColor(Color.parseColor("#1D1D1D"));
                    textView.setBackgroundResource(R.drawable.boader_yellow13);

                }
            }
            // The signature fills the user_info line; a null signature leaves the old text.
            if (dynamic.dynamicUser.signature != null)
                helper.setText(R.id.user_info, dynamic.dynamicUser.signature);
            // A ParseException leaves the time view with its old text.
            try {
                helper.setText(R.id.time, TimeUtil.getDay(dynamic.createTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // The other author views are not cleared, so only the name, sex icon and follow button
            // change for a deleted account.
            helper.setText(R.id.name, "[已注销]");
            sex.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
        }
        // The follow button is wired even when it is invisible, with the position taken at bind
        // time.
        addOnClickListener(textView, getItemPosition(item));
    }

    /**
     * 设置动态圈子
     *
     * @param dynamic
     * @param helper
     */
    @SuppressLint("CheckResult")
    private void setDynamicCircle(DynamicBean.Dynamic dynamic, BaseViewHolder helper, DetailMutipleItem item) {
        // With no circle, the circle layout is hidden. With a circle, each field is set only when
        // it is non-empty.
        if (dynamic.dynamicCycle != null) {
            // The circle image is signed in bucket index 0 like the avatars, with the default
            // circle image as its placeholder.
            if (!TextUtils.isEmpty(dynamic.dynamicCycle.portraitImage)) {
                try {
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.dynamicCycle.portraitImage, Constants.bucket_name_TIME);
                    Glide.with(getContext()).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into((ImageView) helper.getView(R.id.circle_image));
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

            // Empty names and notes leave the views with their previous text.
            if (!TextUtils.isEmpty(dynamic.dynamicCycle.name)) {
                helper.setText(R.id.circle_name, dynamic.dynamicCycle.name);
            }

            if (!TextUtils.isEmpty(dynamic.dynamicCycle.notes)) {
                helper.setText(R.id.circle_info, dynamic.dynamicCycle.notes);
            }
        } else {
            // Only this branch changes the layout's visibility.
            helper.getView(R.id.dynamic_circle_layout).setVisibility(View.GONE);
        }
    }

    /**
     * 显示地址
     *
     * @param dynamic
     * @param helper
     */
    private void setLocationPosition(DynamicBean.Dynamic dynamic, BaseViewHolder helper) {
        // A null or empty address hides the view; any other address is shown as given.
        if (dynamic.address != null && !dynamic.address.isEmpty()) {
            helper.getView(R.id.address).setVisibility(View.VISIBLE);
            helper.setText(R.id.address, dynamic.address);
        } else {
            helper.getView(R.id.address).setVisibility(View.GONE);
        }
    }

    /**
     * 设置转发数据
     *
     * @param item
     * @param dynamic
     * @param helper
     * @param zhuanContent
     * @param authorContent
     * @param rlDetailActivityTopZhuan
     */
    private void setForwardData(DetailMutipleItem item, DynamicBean.Dynamic dynamic, BaseViewHolder helper, TextView zhuanContent, TextView authorContent, RelativeLayout rlDetailActivityTopZhuan) {
        // Applies the forward styling: 10dp of bottom padding on the content, a grey quote box,
        // and 10dp of padding above and below the box.
        zhuanContent.setPadding(0, 0, 0, DensityUtil.dp2px(getContext(), 10));
        // setOriginData removes this background again when the row is reused for a plain post.
        rlDetailActivityTopZhuan.setBackgroundResource(R.drawable.view_background_gray_6);
        rlDetailActivityTopZhuan.setPadding(0, DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 10));

        // The quoted block is always shown for a forward. Its text comes from the
        // spannableSplicing call below.
        helper.getView(R.id.llDetailActivityTopZhuanContent).setVisibility(View.VISIBLE);

        // A non-empty lastDynamicId means the source post came through an earlier forward. The
        // text then quotes the previous forwarder in the form own text // previous user: their
        // text.
        if (!TextUtils.isEmpty(dynamic.originDynamic.lastDynamicId)) {
            // 这里是被转发的数据处理：拼接本次转发的内容、图片，以及上一条转发者的名字、内容和图片
            String lastDynamicContent = "";
            // Each "[view image]" label gets a value only when its paths string is non-empty, so a
            // missing image list adds no link.
            String lastDynamicPaths = "";
            String lastPhotoText = "";
            // The previous forwarder's text, if any.
            if (!TextUtils.isEmpty(dynamic.originDynamic.lastDynamicContent)) {
                lastDynamicContent = dynamic.originDynamic.lastDynamicContent;

            }
            // The previous forwarder's images are shown only as a tappable label, not as pictures.
            if (!TextUtils.isEmpty(dynamic.originDynamic.lastDynamicPaths)) {
                lastDynamicPaths = dynamic.originDynamic.lastDynamicPaths;
                lastPhotoText = "[查看图片]";
            }


            // With neither text nor images from the previous forwarder, the "forwarded post" label
            // fills that part, so the segment after "//" is never just a name.
            if (TextUtils.isEmpty(lastDynamicContent) && TextUtils.isEmpty(lastDynamicPaths)) {
                lastDynamicContent = "转发动态";
            }
            // The same three values are built for this post's own text and images.
            String content = "";
            String url = "";
            String urlContent = "";
            if (!TextUtils.isEmpty(dynamic.content)) {
                content = dynamic.content;
            }
            // This post's own images also appear only as a link label here.
            if (!TextUtils.isEmpty(dynamic.paths)) {
                url = dynamic.paths;
                urlContent = "[查看图片]";
            }

            // 拼接字符串
            spannableSplicingTwo(zhuanContent, content, url, urlContent, dynamic.originDynamic,lastDynamicContent, lastDynamicPaths, lastPhotoText);
        } else {// 这里是原动态为普通动态的数据处理
            // The source post came directly: only this post's own text and images are shown.
            if (!TextUtils.isEmpty(dynamic.content)) {
                //设置动态内容
                SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), dynamic.content, 0.6f, Color.WHITE, false);
                // This text is set first. When there are images as well, the call below clears it
                // and rebuilds it with the link appended.
                zhuanContent.setText(ContentTextUtil.getTextContent(spannableString, getContext(), zhuanContent));
                if (!TextUtils.isEmpty(dynamic.paths)) {

                    // Passing the content with no source post gives the dark-coloured text
                    // followed by the "[view image]" link.
                    spannableSplicing(zhuanContent, dynamic.content, null, dynamic.paths, "[查看图片]");
                }

            } else if (!TextUtils.isEmpty(dynamic.paths)) {
                // With images and no text, content is null and originDynamic is null, so the view
                // holds only the link label.
                spannableSplicing(zhuanContent, null, null, dynamic.paths, "[查看图片]");
            } else {
                //设置动态内容
                SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), "转发动态", 0.6f, Color.WHITE, false);
                // With neither text nor images, the content view shows the "forwarded post" label.
                zhuanContent.setText(ContentTextUtil.getTextContent(spannableString, getContext(), zhuanContent));

            }
        }
        // The author view gets "@source author：source text" with a tappable name. pathContent is
        // empty, so no image link is added.
        spannableSplicing(authorContent, null, dynamic.originDynamic, "", "");
        // The quote box gets the same 10dp padding as above, and then the picture layout loads.
        if (!TextUtils.isEmpty(dynamic.originDynamic.originDynamicPaths)) {
            rlDetailActivityTopZhuan.setPadding(0, DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 10));
            // A debug log that marks this call path in logcat.
            Log.i("==================", "=====================111111");

            loadPicture(helper, dynamic, item);

        }

        // The source post's circle block is shown only when it has a cycleId; its image and name
        // are set when non-empty.
        if (!TextUtils.isEmpty(dynamic.originDynamic.cycleId)) {
            helper.getView(R.id.author_circle_layout).setVisibility(View.VISIBLE);
            // The circle image is signed in bucket index 0, with the default circle image as its
            // placeholder.
            if (!TextUtils.isEmpty(dynamic.originDynamic.cyclePortrait)) {
                try {
                    String cycleImageUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), dynamic.originDynamic.cyclePortrait, Constants.bucket_name_TIME);
                    Glide.with(getContext()).load(new MyGlideUrl(cycleImageUrl)).placeholder(R.mipmap.default_circle).into((ImageView) helper.getView(R.id.author_circle_image));
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(dynamic.originDynamic.cycleName)) {
                helper.setText(R.id.author_circle_name, dynamic.originDynamic.cycleName);
            }
        } else {
            // Hidden otherwise, because a reused holder may have shown it.
            helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
        }

    }

    /**
     * 打开用户主页
     *
     * @param userId
     */
    private void toHomePageActivity(String userId) {

        // Starts the user page with the id under the "flag" extra. A null id is passed through as
        // is.
        Intent intent = new Intent(getContext(), UserIndexAct.class);
        // The user page reads the id from the "flag" extra.
        intent.putExtra("flag", userId);
        getContext().startActivity(intent);
    }

    /**
     * 加载图片动态方法
     *
     * @param helper
     * @param dynamic
     * @param item
     */
    private void loadPicture(BaseViewHolder helper, DynamicBean.Dynamic dynamic, DetailMutipleItem item) {
        // Lays out pathsList by count: one item in the large single view, two side by side, three
        // or more in a grid. An empty list leaves every picture view untouched.
        ArrayList<FilePaths.FilePathsBean> filePathBeans = dynamic.pathsList;
        // pathsList is read without a null check; the callers check only the raw paths strings.
        if (filePathBeans.size() > 0) {
            helper.getItemViewType();
            // Each branch makes only its own container visible; the containers of the other
            // branches are not hidden here.
            switch (filePathBeans.size()) {
                // Single item: a GIF, a video thumbnail or a plain image, then a tap handler that
                // depends on which it is.
                case 1: {
                    helper.getView(R.id.rlDetailActivityTopOneOne).setVisibility(View.VISIBLE);
                    RoundCornerImageView rivDetailActivityTopOneOne = helper.getView(R.id.rivDetailActivityTopOneOne);
                    ImageView imageView = helper.getView(R.id.iv_play);
                    try {
                        // A path ending in ".gif", in any letter case, hides the play icon and
                        // shows the GIF badge.
                        if (filePathBeans.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                            imageView.setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvGifTopOneOne).setVisibility(View.VISIBLE);
                            // The full GIF uses a signed URL, while the still preview uses the
                            // compressed URL. Both go to BitmapUtils.loadGifImageView together
                            // with the container.
                            String gifPath = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), filePathBeans.get(0).getImgPath(), Constants.bucket_name_TIME);
                            String compressUrl = OSSUtils.getCompressUrl(filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                            // 300dp is passed twice, converted to pixels, as the size values for
                            // this load.
                            BitmapUtils.loadGifImageView(getContext(), compressUrl, gifPath, helper.getView(R.id.rivDetailActivityTopOneOne), helper.getView(R.id.rlDetailActivityTopOneOne), DensityUtil.dp2px(getContext(), 300), DensityUtil.dp2px(getContext(), 300));
                        } else {
                            helper.getView(R.id.tvGifTopOneOne).setVisibility(View.GONE);
                            // A post counts as a video when its own dynamicType is 1, or when its
                            // source post's dynamicType is 1.
                            DynamicBean.Dynamic.OriginDynamic originDynamic = dynamic.originDynamic;

                            //判断动态是否为视频，不是视频继续
                            if (dynamic.dynamicType == 1) {
                                // A video thumbnail fills the width at a fixed height of 200dp.
                                // OSSUtils.getVideoPicture derives the still frame URL from the
                                // path and its compress rule.
                                rivDetailActivityTopOneOne.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 200)));
                                imageView.setVisibility(View.VISIBLE);
                                String videoPictureUrl = OSSUtils.getVideoPicture(filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                                Glide.with(getContext()).load(new MyGlideUrl(videoPictureUrl)).placeholder(R.drawable.picture_default).into(rivDetailActivityTopOneOne);

                            } else if (originDynamic != null && originDynamic.dynamicType == 1) {
                                // Same handling when only the source post is a video.
                                rivDetailActivityTopOneOne.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 200)));
                                imageView.setVisibility(View.VISIBLE);
                                String videoPictureUrl = OSSUtils.getVideoPicture(filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                                Glide.with(getContext()).load(new MyGlideUrl(videoPictureUrl)).placeholder(R.drawable.picture_default).into(rivDetailActivityTopOneOne);
                            } else {
                                // Otherwise the extension decides. The suffix runs from the last
                                // "." and is compared exactly as written, so "a.jpg" is an image
                                // and "a.mov" a video.
                                String imageOrVideoPath = filePathBeans.get(0).getImgPath();
                                String suffix = imageOrVideoPath.substring(imageOrVideoPath.lastIndexOf("."));
                                //判断是否为图片，不是图片继续
                                if (suffix.equals(".jpeg") || suffix.equals(".png") || suffix.equals(".jpg")
                                        || suffix.equals(".webp") || suffix.equals(".gif") || suffix.equals(".tif")
                                        || suffix.equals(".bmp")
                                ) {
                                    // Images hide the play icon and load the compressed URL, with
                                    // 300dp passed twice as the size values.
                                    imageView.setVisibility(View.INVISIBLE);
                                    String compressUrl = OSSUtils.getCompressUrl(imageOrVideoPath, filePathBeans.get(0).getOssCompressRule());
                                    BitmapUtils.loadImageView(getContext(), compressUrl, filePathBeans.get(0).getOssCompressRule(), helper.getView(R.id.rivDetailActivityTopOneOne), DensityUtil.dp2px(getContext(), 300), DensityUtil.dp2px(getContext(), 300));
                                } else if (suffix.equals(".mp4") || suffix.equals(".mpeg") || suffix.equals(".avi") || suffix.equals(".3gp") || suffix.equals(".rmvb") || suffix.equals(".mov") || suffix.equals(".flv") || suffix.equals(".asf")) {
                                    rivDetailActivityTopOneOne.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 200)));
                                    imageView.setVisibility(View.VISIBLE);
                                    String videoPictureUrl = OSSUtils.getVideoPicture(filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                                    Glide.with(getContext()).load(new MyGlideUrl(videoPictureUrl)).placeholder(R.drawable.picture_default).into(rivDetailActivityTopOneOne);
                                }

                            }

                        }

                        // The branch is chosen again at tap time: a video opens the video detail
                        // page, and anything else opens the image preview at index 0.
                        helper.getView(R.id.rivDetailActivityTopOneOne).setOnClickListener(v -> {
                            if (dynamic.dynamicType == 1 || dynamic.originDynamic != null && dynamic.originDynamic.dynamicType == 1) {
                                // The post's own video uses its own id; a forwarded video uses
                                // originDynamicId, so the source post opens.
                                if (dynamic.dynamicType == 1) {
                                    DynamicVideoDetailActivity.openActivity(getContext(), dynamic.id, filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                                } else if (dynamic.originDynamic.dynamicType == 1) {

                                    DynamicVideoDetailActivity.openActivity(getContext(), dynamic.originDynamic.originDynamicId, filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                                }

                            } else {
                                ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathBeans, v);
                            }
                        });
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Two items: a GIF badge for each one whose path ends in ".gif", and compressed
                // thumbnails for both.
                case 2:
                    helper.getView(R.id.llDetailActivityTopTwo).setVisibility(View.VISIBLE);
                    try {
                        // Each badge is set to visible or gone, so a reused holder does not keep
                        // the badge of another post.
                        if (filePathBeans.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                            helper.getView(R.id.tvGifTopTwoOne).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvGifTopTwoOne).setVisibility(View.GONE);
                        }
                        if (filePathBeans.get(1).getImgPath().toLowerCase().endsWith(".gif")) {
                            helper.getView(R.id.tvGifTopTwoTwo).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvGifTopTwoTwo).setVisibility(View.GONE);
                        }
                        // Both thumbnail URLs come from the path and its compress rule.
                        String imgUrl1FromOss = OSSUtils.getCompressUrl(filePathBeans.get(0).getImgPath(), filePathBeans.get(0).getOssCompressRule());
                        String imgUrl2FromOss = OSSUtils.getCompressUrl(filePathBeans.get(1).getImgPath(), filePathBeans.get(1).getOssCompressRule());
                        // MyGlideUrl is given a second argument, true, for these compressed
                        // thumbnails.
                        Glide.with(getContext()).load(new MyGlideUrl(imgUrl1FromOss, true)).placeholder(R.drawable.picture_default).into((ImageView) helper.getView(R.id.rivDetailActivityTopTwoOne));
                        Glide.with(getContext()).load(new MyGlideUrl(imgUrl2FromOss, true)).placeholder(R.drawable.picture_default).into((ImageView) helper.getView(R.id.rivDetailActivityTopTwoTwo));
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                    // Each thumbnail opens the preview at its own index, 0 or 1, over the same
                    // list.
                    helper.getView(R.id.rivDetailActivityTopTwoOne).setOnClickListener(v -> {
                        ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathBeans, v);
                    });
                    helper.getView(R.id.rivDetailActivityTopTwoTwo).setOnClickListener(v -> {
                        ImageOrVideoDetailActivity.openActivity(getContext(), 1, true, filePathBeans, v);
                    });
                    break;
                // Three or more items go into a grid.
                default:
                    RecyclerView rvDetailActivityTopMore = helper.getView(R.id.rvDetailActivityTopMore);
                    // Exactly four images on a post that is not a forward use 2 columns, giving a
                    // 2×2 grid. Every other count or kind uses 3 columns; for example, four
                    // forwarded images fill a row of three and then one.
                    if (filePathBeans.size() == 4 && dynamic.originDynamic == null) {
                        rvDetailActivityTopMore.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else {
                        rvDetailActivityTopMore.setLayoutManager(new GridLayoutManager(getContext(), 3));

                    }
                    WordAdapterImage imageAdapter;
                    // The third WordAdapterImage argument is true only for a forward whose source
                    // post has paths and which has more than three images.
                    if (dynamic.originDynamic != null && !TextUtils.isEmpty(dynamic.originDynamic.originDynamicPaths) && filePathBeans.size() > 3) {
                        imageAdapter = new WordAdapterImage(R.layout.layout_word_image, filePathBeans, true);
                    } else {

                        imageAdapter = new WordAdapterImage(R.layout.layout_word_image, filePathBeans, false);
                    }


                    // With nested scrolling off, the grid is measured in full inside the row and
                    // the outer list does the scrolling.
                    rvDetailActivityTopMore.setNestedScrollingEnabled(false);
                    rvDetailActivityTopMore.setAdapter(imageAdapter);


                    // A tap on an image_three child opens the preview at that image's position in
                    // the list.
                    imageAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                        switch (view.getId()) {
                            case R.id.image_three:
                                ImageOrVideoDetailActivity.openActivity(getContext(), position1, true, filePathBeans, view);

                                break;
                        }

                    });
                    // 点击图片列表空白处
                    rvDetailActivityTopMore.setOnTouchListener((v, event) -> {
                        // Touches on a view whose id is 0 are ignored. For any other id, a finger
                        // lift reports an empty-area tap with the post and its current position.
                        switch (v.getId()) {
                            case 0:
                                break;
                            default:
                                // Only ACTION_UP reaches the callback, so a single tap gives one
                                // whiteClick and not one per touch event.
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_UP:
                                        if (mCallBack != null) {
                                            mCallBack.whiteClick(dynamic, getItemPosition(item));

                                        }
                                }
                                break;
                        }
                        // Returning false leaves the event to the grid's own handling, so image
                        // taps still reach their listeners.
                        return false;
                    });


                    break;
            }
        }
    }

    /**
     * 拼接字符串
     *
     * @param textView
     * @param content
     * @param originDynamic
     * @param paths
     * @param pathContent
     */
    private void spannableSplicing(TextView textView, String content, DynamicBean.Dynamic.OriginDynamic originDynamic, String paths,
                                   String pathContent) {


        // Builds rich text in two modes. With null content, it builds "@source author：source text"
        // and then, if pathContent is non-empty, replaces it with just the image link. With
        // content, it builds the dark-coloured content, then "@previous forwarder：their text" when
        // a source post is given, then the image link.
        if (content == null) {
            // This branch runs only when a source post is supplied.
            if (originDynamic != null) {
                // "@" plus the source author's nickname becomes a link to that user's page; a null
                // nickname shows as "@null".
                SpannableString sName = new SpannableString("@" + originDynamic.originUserNickname);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from spreading to text added right
                // before or after it.
                sName.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent(getContext(), UserIndexAct.class);

                        intent.putExtra("flag", originDynamic.originUserId);
                        getContext().startActivity(intent);
                    }

                    // Overrides the default link look: blue, with no underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, sName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder s1;
                SpannableString spannableString;

                // A null source text still leaves the full-width colon after the name.
                spannableString = new SpannableString("：");
                if (originDynamic.originDynamicContent != null) {

                    spannableString = MoonUtil.makeSpannableStringTags(getContext(), "：" + originDynamic.originDynamicContent, 0.6f, Color.WHITE, false);
                }

                //设置动态内容
                s1 = ContentTextUtil.getTextContent(spannableString, getContext());
                // The view is cleared first, so both pieces are appended to an empty view.
                textView.setText("");
                textView.append(sName);
                textView.append(s1);

            }
            // A non-empty pathContent clears the name and text built above, leaving only the link;
            // the callers pass an empty pathContent when a source post is given.
            if (!TextUtils.isEmpty(pathContent)) {
                SpannableString sName1 = new SpannableString(pathContent);
                sName1.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {


                        // The paths JSON is parsed on each tap, not when the text is built.
                        ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(paths, FilePaths.FilePathsBean.class);
                        ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathsBeans, view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, sName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText("");
                textView.append(sName1);

            }
            // The ClickMovementMethod instance serves as the touch listener that handles taps on
            // the links in this text.
            textView.setOnTouchListener(ClickMovementMethod.newInstance());

        } else {
            // The content is emoji-tagged and then coloured #1d1d1d across its whole length.
            SpannableString spannableString = MoonUtil.makeSpannableStringTags(getContext(), content, 0.6f, Color.WHITE, false);

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Processed by ContentTextUtil like the other parts, but without passing the view.
            SpannableStringBuilder s1 = ContentTextUtil.getTextContent(spannableString, getContext());
            textView.setText("");
            textView.append(s1);
            // Here the previous forwarder's name and text are used, not the source author's.
            if (originDynamic != null) {


                SpannableString sName = new SpannableString("@" + originDynamic.lastUserNickname);

                sName.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent(getContext(), UserIndexAct.class);

                        intent.putExtra("flag", originDynamic.lastUserId);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, sName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A null lastDynamicContent would show as the text "null" after the colon.
                SpannableStringBuilder s2 = ContentTextUtil.getTextContent(MoonUtil.makeSpannableStringTags(getContext(), "：" + originDynamic.lastDynamicContent, 0.6f, Color.WHITE, false), getContext());


                textView.append(sName);
                textView.append(s2);

            }


            // In this mode the image link is appended after the rest, not replacing it.
            if (!TextUtils.isEmpty(pathContent)) {

                SpannableString sName1 = new SpannableString(pathContent);
                sName1.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {


                        // Parsed at tap time, like the link in the other mode.
                        ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(paths, FilePaths.FilePathsBean.class);
                        ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathsBeans, view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, sName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(sName1);

            }
            // Attached in both modes, so the links respond to taps.
            textView.setOnTouchListener(ClickMovementMethod.newInstance());
        }
    }

    /**
     * 拼接字符串
     *
     * @param textView
     * @param content
     * @param paths
     * @param pathsContent
     * @param originDynamic
     * @param lastDynamicContent
     * @param lastDynamicPaths
     * @param lastDynamicPathsContent
     */
    private void spannableSplicingTwo(TextView textView, String content, String paths, String pathsContent, DynamicBean.Dynamic.OriginDynamic originDynamic,
                                      String lastDynamicContent, String lastDynamicPaths, String lastDynamicPathsContent) {
        // Builds "own text[view image]//previous user：previous text[view image]", appending each
        // part only when its input is non-empty. originDynamic must be non-null; setForwardData
        // calls this only in the chained-forward branch. For example, own text "ok", no images,
        // previous nickname N and no previous content give "ok//N：forwarded post".
        textView.setText("");


        // Only this post's own text gets the dark colour; the previous forwarder's text keeps its
        // default colour.
        if (!TextUtils.isEmpty(content)) {
            SpannableString str1 = MoonUtil.makeSpannableStringTags(getContext(), content, 0.6f, Color.WHITE, false);
            str1.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(str1);
        }


        // The link label is shown only when the paths string is non-empty, and its tap parses the
        // same string.
        if (!TextUtils.isEmpty(paths)) {
            SpannableString sName1 = new SpannableString(pathsContent);
            sName1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {


                    // Parsed at tap time.
                    ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(paths, FilePaths.FilePathsBean.class);
                    ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathsBeans, view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, sName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(sName1);
        }


        // The "//" separator is always added, even when this post has no text or images of its
        // own.
        SpannableString str2 = new SpannableString("//");
        textView.append(str2);

        // The previous forwarder's name, with the colon included, links to their page.
        SpannableString sName = new SpannableString(originDynamic.lastUserNickname + "：");
        sName.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getContext(), UserIndexAct.class);

                intent.putExtra("flag", originDynamic.lastUserId);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#75A7E1"));
                ds.setUnderlineText(false);
            }
        }, 0, sName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(sName);
        // setForwardData has already swapped in the "forwarded post" label when both of the
        // previous forwarder's fields were empty.
        if (!TextUtils.isEmpty(lastDynamicContent)) {


            SpannableString str3 = MoonUtil.makeSpannableStringTags(getContext(), lastDynamicContent, 0.6f, Color.WHITE, false);

            textView.append(str3);

        }
        // A link to the previous forwarder's images, parsed when tapped.
        if (!TextUtils.isEmpty(lastDynamicPaths)) {

            SpannableString sName1 = new SpannableString(lastDynamicPathsContent);
            sName1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {


                    // Parsed from lastDynamicPaths, the previous forwarder's image list.
                    ArrayList<FilePaths.FilePathsBean> filePathsBeans = GsonUtil.fromJsonToListArray(lastDynamicPaths, FilePaths.FilePathsBean.class);
                    ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathsBeans, view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, sName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(sName1);

        }
        // Attached so the links in this text respond to taps.
        textView.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    /**
     * Host hooks for menu actions and empty-area taps. Each one is called only after a null check
     * on mCallBack.
     */
    public interface CallBack {
        /**
         * id is the comment id. The menus on the post text pass an empty id, with the row
         * position.
         */
        void report(String id, int position);

        /**
         * Sent only from the menus of the viewer's own comments, with the comment id and its
         * current position.
         */
        void delete(String id, int position);

        /**
         * Sent when a finger lifts on the multi-image grid, with the post and the row position at
         * that moment.
         */
        void whiteClick(DynamicBean.Dynamic dynamic, int position);
    }

    /**
     * setOnClickListener keeps one listener per view, so each bind replaces the previous one. The
     * position is fixed when the listener is created.
     */
    private void addOnClickListener(final View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tap to the base adapter's child-click dispatch, which passes the view
                // and position on to the host's listener.
                setOnItemChildClick(view, position);
            }
        });
    }
}
