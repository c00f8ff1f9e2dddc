/*
 * Binds a RecyclerView feed of posts to one of five row layouts: plain text, one image, two
 * images, an image grid or an article. Each post is a DynamicBean.Dynamic carried inside a
 * MultipleItem. convert fills the shared header and footer (avatar, name, address, time, counters,
 * follow and praise state) for every type, then the body for that type. For forwards,
 * spannableSplicing and spannableSplicingTwo write clickable name and image-link spans straight
 * into a TextView. Expand state of the two MoreTextViews is kept on the bean, and header taps go
 * to the base adapter's child-click listener while image taps open viewer activities directly.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.MultipleItem;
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
import com.daltatix.bonbon.View.ClickMovementMethod;
import com.daltatix.bonbon.View.MoreTextView;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * mShowFollow and mIsHomePage feed the follow-button step at the top of convert. mCallBack is the
 * outward hook for touches on the image grid, next to the base adapter's child-click listener used
 * for header and footer views. The two length limits are the only fields the span builders
 * consult.
 */
public class WordAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Both limits are only read in this class, so every cut test compares against 99999: a text
     * must reach 99999 characters before anything is trimmed. mMaxLengthAuthor governs the quoted
     * original in spannableSplicing without own content and the last-forwarder text in
     * spannableSplicingTwo. mMaxLength governs own post text, the mention and image-link drops,
     * and the cuts made inside convert.
     */
    private int mMaxLengthAuthor = 99999;
    private int mMaxLength = 99999;

    /**
     * 隐藏加入动态
     */
    private boolean mHiddenRelease;
    /**
     * 显示关注
     */
    private boolean mShowFollow;
    /**
     * Set only by the constructor that takes the boolean before the list. When true, the follow
     * button is INVISIBLE on every row, whatever mShowFollow or setFlag says.
     */
    private boolean mIsHomePage;

    /**
     * Leaves mShowFollow and mIsHomePage false, so no row shows the follow button until
     * setFlag(true) is called and rows are rebound. Each addItemType pairs a MultipleItem type
     * constant with its row layout. The base adapter inflates that layout for items reporting the
     * type, and convert's switch then looks up ids that must exist in the matching layout.
     */
    public WordAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.TEXT, R.layout.fragment_word_item_text);
        addItemType(MultipleItem.TEXT_IMAGE_ONE, R.layout.fragment_word_item_image_one);
        addItemType(MultipleItem.TEXT_IMAGE_TWO, R.layout.fragment_word_item_image_two);
        addItemType(MultipleItem.TEXT_IMAGE_THREE, R.layout.fragment_word_item_image_three);
        addItemType(MultipleItem.ARTICLE, R.layout.fragment_word_item_article);
        // The width is App.width minus 32 and the height follows a 16:9 ratio in float arithmetic
        // before the cast truncates. For example, App.width 1080 gives 1048, and 1048 * 9 / 16 =
        // 589.5 becomes 589.
        videoWidth = App.width - 32;
        videoHeight = (int) (videoWidth * 9f / 16f);
    }

    /**
     * Registers the same type-to-layout pairs as the first constructor and stores the two flags.
     * mIsHomePage stays false here, so showFollow together with the not-my-own-post test decides
     * the follow button.
     */
    public WordAdapter(List<MultipleItem> data, boolean hiddenRelease, boolean showFollow) {
        super(data);
        this.mHiddenRelease = hiddenRelease;
        this.mShowFollow = showFollow;
        addItemType(MultipleItem.TEXT, R.layout.fragment_word_item_text);
        addItemType(MultipleItem.TEXT_IMAGE_ONE, R.layout.fragment_word_item_image_one);
        addItemType(MultipleItem.TEXT_IMAGE_TWO, R.layout.fragment_word_item_image_two);
        addItemType(MultipleItem.TEXT_IMAGE_THREE, R.layout.fragment_word_item_image_three);
        addItemType(MultipleItem.ARTICLE, R.layout.fragment_word_item_article);
        videoWidth = App.width - 32;
        videoHeight = (int) (videoWidth * 9f / 16f);
    }

    /**
     * Taking the flag before the list keeps this signature apart from the single-list constructor.
     * Passing true hides the follow button on all rows. mShowFollow also starts false here, so
     * when homePage is false the button still needs setFlag(true) to appear.
     */
    public WordAdapter(boolean homePage,List<MultipleItem> data) {
        super(data);
        this.mIsHomePage = homePage;
        addItemType(MultipleItem.TEXT, R.layout.fragment_word_item_text);
        addItemType(MultipleItem.TEXT_IMAGE_ONE, R.layout.fragment_word_item_image_one);
        addItemType(MultipleItem.TEXT_IMAGE_TWO, R.layout.fragment_word_item_image_two);
        addItemType(MultipleItem.TEXT_IMAGE_THREE, R.layout.fragment_word_item_image_three);
        addItemType(MultipleItem.ARTICLE, R.layout.fragment_word_item_article);
        videoWidth = App.width - 32;
        videoHeight = (int) (videoWidth * 9f / 16f);
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep their follow-button
     * visibility until something rebinds them, such as notifyDataSetChanged.
     */
    public void setFlag(boolean showFollow) {
        this.mShowFollow = showFollow;
    }

    /**
     * Declared after the constructors that assign them; Java allows this because field order only
     * matters for field initializers, and these have none.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * The base adapter calls this for each bind, with a holder whose layout matches the item's
     * type. Holders are recycled, so any view left unset on a branch keeps the previous row's
     * text, image or visibility. That is why most branches below set both arms of a visibility or
     * colour choice.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Every MultipleItem given to this adapter must carry a DynamicBean.Dynamic as its data,
        // or this cast throws ClassCastException before anything is bound.
        final DynamicBean.Dynamic listBean = (DynamicBean.Dynamic) item.getData();
        // Every row type starts with the sex icon INVISIBLE. The cases below choose its image but
        // never change its visibility. This view and text_focus are touched before the switch, so
        // all five layouts must contain both ids.
        helper.getView(R.id.ivWordFragmentRvSex).setVisibility(View.INVISIBLE);

        //关注
        if (listBean.dynamicUser != null) {
            // The button appears only when all three hold: mShowFollow is true, the author is not
            // the signed-in user, and this is not the home page. For example, mShowFollow true,
            // author id "42", SPUtil.getUserId() "7" and mIsHomePage false give VISIBLE. The
            // author's id is compared with equals, so it must be non-null whenever dynamicUser is.
            if (mShowFollow && !listBean.dynamicUser.id.equals(SPUtil.getUserId()) && !mIsHomePage) {
                helper.getView(R.id.text_focus).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.text_focus).setVisibility(View.INVISIBLE);
            }
        } else {
            // A post with no author also hides the button. INVISIBLE, not GONE, keeps the button's
            // space in the header either way.
            helper.getView(R.id.text_focus).setVisibility(View.INVISIBLE);
        }

        // Java only allows catching a checked exception that the block can throw, so some call in
        // the switch outside the inner try blocks declares ClientException. When it fires, the
        // rest of that case is skipped, including the click wiring at its end.
        try {
            // The view type comes from the type-to-layout pairs registered in the constructors, so
            // each case may rely on the ids of its own layout.
            switch (helper.getItemViewType()) {
                //纯文本
                case MultipleItem.TEXT:
                    // Only a null portrait falls back to the default image here; an empty portrait
                    // string is still sent for signing.
                    if (listBean.dynamicUser != null && listBean.dynamicUser.portrait != null) {
                        try {
                            // Asks the OSS client for a presigned URL to the portrait key in the
                            // bucket named by OSSUtils.getBuckName(0), valid for
                            // Constants.bucket_name_TIME. The client throws ClientException when
                            // it cannot sign.
                            String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicUser.portrait, Constants.bucket_name_TIME);
                            // head_default shows while the signed URL loads. The URL is wrapped in
                            // MyGlideUrl rather than handed to Glide as a plain string.
                            Glide.with(getContext())
                                    .load(new MyGlideUrl(imgUrl))
                                    .placeholder(R.mipmap.head_default)
                                    .into(((ImageView) helper.getView(R.id.image_use)));
                        } catch (ClientException e) {
                            // On a signing failure Glide is never called, so the avatar keeps
                            // whatever a previous row drew into this recycled holder.
                            e.printStackTrace();
                        }
                    } else {
                        ((ImageView) helper.getView(R.id.image_use)).setImageResource(R.mipmap.head_default);
                    }
                    // A missing author or a null nickname shows the deleted-account label. An
                    // empty nickname passes this null test and shows blank; the article row
                    // instead uses TextUtils.isEmpty.
                    if (listBean.dynamicUser != null && listBean.dynamicUser.nickname != null) {
                        helper.setText(R.id.text_name, listBean.dynamicUser.nickname);
                    } else {
                        helper.setText(R.id.text_name, "[已注销]");
                    }

                    ImageView imgSex = (ImageView) helper.getView(R.id.ivWordFragmentRvSex);
                    // Only sex values 1 and 2 choose an icon. Any other value, or no author,
                    // leaves the image from the previous binding in place.
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.sex == 1) {
                            //男
                            imgSex.setImageResource(R.mipmap.sex_boy);
                        } else if (listBean.dynamicUser.sex == 2) {
                            //女
                            imgSex.setImageResource(R.mipmap.sex_girl);
                        }
                    }

                    // With no address the line is GONE, so it takes no space; the article row uses
                    // INVISIBLE instead and keeps the gap.
                    if (listBean.address == null || listBean.address.isEmpty()) {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvWordFragmentRvAddress, listBean.address);
                    }

                    try {
                        // TimeUtil.getDay declares ParseException for a createTime it cannot read.
                        // The exception is only printed, and the time view keeps its previous
                        // text.
                        helper.setText(R.id.text_time, TimeUtil.getDay(listBean.createTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Each counter shows its word label below 1 and StringUtils.lastNum of the
                    // count otherwise. For example, forwardNum 0 shows 转发, while forwardNum 5
                    // shows lastNum(5). A negative count also falls back to the label.
                    if (listBean.forwardNum < 1) {
                        //小于1
                        helper.setText(R.id.text_share, "转发");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_share, StringUtils.lastNum(listBean.forwardNum));

                    }
                    if (listBean.commentNum < 1) {
                        //小于1
                        helper.setText(R.id.text_reply, "评论");
                    } else {
                        //大于等于1
                        helper.setText(R.id.text_reply, StringUtils.lastNum(listBean.commentNum));
                    }
                    if (listBean.praiseNum < 1) {
                        //小于1
                        helper.setText(R.id.text_give, "赞");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_give, StringUtils.lastNum(listBean.praiseNum));
                    }

                    //关注
                    TextView textFocus = (TextView) helper.getView(R.id.text_focus);
                    // With no author the follow view keeps its old text and colours, but the step
                    // before the switch has already made it INVISIBLE. A followed author gets grey
                    // text on boader_grey_e; any other author gets dark text on boader_yellow13.
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.concernedByCurrentUser) {
                            //已关注
                            textFocus.setText("已关注");
                            textFocus.setTextColor(Color.parseColor("#999999"));
                            textFocus.setBackgroundResource(R.drawable.boader_grey_e);
                        } else {
                            //未关注
                            textFocus.setText("关注");
                            textFocus.setTextColor(Color.parseColor("#1D1D1D"));
                            textFocus.setBackgroundResource(R.drawable.boader_yellow13);
                        }
                    }

                    // Both MoreTextViews are recycled with the holder, so their expand state is
                    // pushed from the bean on every bind. isExpand belongs to the post body and
                    // isAuthorExpand to the quoted original.
                    MoreTextView textMessage = (MoreTextView) helper.getView(R.id.text_message);
                    MoreTextView textAuthorContent = (MoreTextView) helper.getView(R.id.author_content);
                    textMessage.setExpand(listBean.isExpand);
                    textAuthorContent.setExpand(listBean.isAuthorExpand);
                    // The callback writes the new state back to this row's bean, which is where
                    // the state survives recycling. listBean is the final local captured for this
                    // particular bind.
                    textMessage.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isExpand = isExpand;
                            if (!isExpand) {
                                // Only a collapse triggers notifyDataSetChanged, which rebinds
                                // every row. Expanding just records the flag and refreshes
                                // nothing.
                                notifyDataSetChanged();
                            }
                        }
                    });
                    textAuthorContent.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isAuthorExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });

                    // The body hides only when there is neither own text nor a forward. Every
                    // forward branch below puts some text here: a chain, own text, an image link
                    // or the 转发动态 fallback.
                    if (TextUtils.isEmpty(listBean.content) && listBean.originDynamic == null) {
                        textMessage.setVisibility(View.GONE);
                    } else {
                        textMessage.setVisibility(View.VISIBLE);
                    }
                    RelativeLayout rlAuthor = (RelativeLayout) helper.getView(R.id.rlDetailActivityRvZhuan);
                    // An own post has no quoted area, so the quote text and its container are both
                    // GONE and the body is the post text alone.
                    if (listBean.originDynamic == null) {
                        textAuthorContent.setVisibility(View.GONE);
                        rlAuthor.setVisibility(View.GONE);
                        //没有转发
                        if (!TextUtils.isEmpty(listBean.content)) {
                            // Text of mMaxLength characters or more is cut to its first mMaxLength
                            // characters plus an ellipsis. For example, a 100000-character post
                            // keeps 99999 characters and gains "...", while a 120-character post
                            // is shown whole. The result passes through
                            // MoonUtil.makeSpannableStringTags, then
                            // ContentTextUtil.getTextContent with the inner TextView.
                            if (listBean.content.length() >= mMaxLength) {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage.getTextView());
                                textMessage.setText(textContent);
                            } else {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage.getTextView());
                                textMessage.setText(textContent);
                            }
                        }
                        // Own posts hide the original's circle and show their own only when
                        // dynamicCycle exists. The forward branch does the reverse, so at most one
                        // of the two circle layouts is visible.
                        helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        if (listBean.dynamicCycle == null) {
                            helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.circle_layout).setVisibility(View.VISIBLE);
                            // An empty circle portrait skips loading, so circle_image keeps the
                            // previous binding's picture. An empty name likewise leaves
                            // circle_name unchanged.
                            if (TextUtils.isEmpty(listBean.dynamicCycle.portraitImage)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicCycle.portraitImage, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.dynamicCycle.name)) {

                            } else {
                                helper.setText(R.id.circle_name, listBean.dynamicCycle.name);
                            }
                        }

                    } else {
                        //有转发
                        textAuthorContent.setVisibility(View.VISIBLE);
                        rlAuthor.setVisibility(View.VISIBLE);
                        // A non-empty lastDynamicId selects the chain layout, built by
                        // spannableSplicingTwo: own text, then //, then the last forwarder's name
                        // and text. Without it, the body is the row's own text and the original
                        // appears only in the quoted area.
                        if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicId)) {
                            String lastDynamicContent = "";
                            String imgPath = "";
                            String imgText = "";
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicContent)) {
                                lastDynamicContent = listBean.originDynamic.lastDynamicContent;
                            }
                            // A non-empty lastDynamicPaths becomes the path JSON behind a [查看图片]
                            // link. Without paths the link text stays empty, and
                            // spannableSplicingTwo skips that link.
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicPaths)) {
                                imgPath = listBean.originDynamic.lastDynamicPaths;
                                imgText = "[查看图片]";
                            }
                            // With neither text nor images from the previous hop, 转发动态 stands in,
                            // so the segment after the name is never empty.
                            if (TextUtils.isEmpty(lastDynamicContent) && TextUtils.isEmpty(imgPath)) {
                                lastDynamicContent = "转发动态";
                            }

                            String messageContent = "";
                            if (!TextUtils.isEmpty(listBean.content)) {
                                messageContent = listBean.content;
                            }
                            String messageImage = "";
                            String messageImageText = "";
                            // The row's own images get the same treatment: paths become the link
                            // target and [查看图片] the link text, or both stay empty.
                            if (!TextUtils.isEmpty(listBean.paths)) {
                                messageImage = listBean.paths;
                                messageImageText = "[查看图片]";
                            }

                            // spannableSplicingTwo writes into the MoreTextView's inner TextView.
                            // The next line copies that text back through textMessage.setText, so
                            // the build must come before the copy.
                            spannableSplicingTwo(textMessage.getTextView(), messageContent, messageImage, messageImageText, listBean.originDynamic, lastDynamicContent, imgPath, imgText);
                            textMessage.setText(textMessage.getTextView().getText());
                        } else {
                            // A forward without a chain shows own text in the body, cut at
                            // mMaxLength with an ellipsis just like an own post.
                            if (!TextUtils.isEmpty(listBean.content)) {
                                if (listBean.content.length() >= mMaxLength) {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage.getTextView());
                                    textMessage.setText(textContent);
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage.getTextView());
                                    textMessage.setText(textContent);
                                }
                                // When images exist too, spannableSplicing clears the inner
                                // TextView and rebuilds it as own text plus a [查看图片] link. Tapping
                                // the link opens listBean.paths in the viewer.
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage.getTextView(), listBean.content, null, listBean.paths, "[查看图片]");
                                }
                            } else {
                                // With no own text, the body is just the image link. With no
                                // images either, it is the 转发动态 fallback.
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage.getTextView(), null, null, listBean.paths, "[查看图片]");
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), "转发动态", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage.getTextView());
                                    textMessage.setText(textContent);
                                }

                            }
                        }

                        // The quoted line is @originUserNickname followed by the original's text.
                        // The empty imagePath and checkImage keep spannableSplicing from adding an
                        // image link there. Its text is then copied through
                        // textAuthorContent.setText, the same way as the body.
                        spannableSplicing(textAuthorContent.getTextView(), null, listBean.originDynamic, "", "");
                        textAuthorContent.setText(textAuthorContent.getTextView().getText());

                        // For a forward, the circle shown is the original's, chosen by a non-empty
                        // cycleId. Its portrait and name come from originDynamic rather than
                        // dynamicCycle.
                        helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        if (TextUtils.isEmpty(listBean.originDynamic.cycleId)) {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.originDynamic.cyclePortrait)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.originDynamic.cyclePortrait, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.author_circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.originDynamic.cycleName)) {

                            } else {
                                helper.setText(R.id.author_circle_name, listBean.originDynamic.cycleName);
                            }
                        }

                    }


                    //赞
                    ImageView imageGive = (ImageView) helper.getView(R.id.image_give);
                    TextView textGive = (TextView) helper.getView(R.id.text_give);

                    // A praised post gets the image_zan icon and an orange count; any other post
                    // gets the grey pair. Both arms set the colour, so a recycled holder cannot
                    // keep the opposite state.
                    if (listBean.isPraisedByCurrentUser) {
                        imageGive.setImageResource(R.mipmap.image_zan);
                        textGive.setTextColor(Color.parseColor("#EB613D"));
                    } else {
                        imageGive.setImageResource(R.mipmap.image_zan_no);
                        textGive.setTextColor(Color.parseColor("#A8A8A8"));
                    }

                    // Each listener passes the tap to the base adapter's item-child click handler,
                    // together with the position getItemPosition returned at bind time. If items
                    // move without a rebind, that position is stale. Each rebind replaces the
                    // view's earlier listener, so every view carries exactly one.
                    addOnClickListener(helper.getView(R.id.llWordFragmentRv), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_use), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_dialog), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.author_circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageGive), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageShare), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.text_focus), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.rlDetailActivityRvZhuan), getItemPosition(item));
                    break;
                //一张图片
                case MultipleItem.TEXT_IMAGE_ONE:
                    // The single-image row binds the header exactly as the plain-text row does.
                    // The differences start at the quoted-area container further down.
                    if (listBean.dynamicUser != null && listBean.dynamicUser.portrait != null) {
                        try {
                            String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicUser.portrait, Constants.bucket_name_TIME);
                            Glide.with(getContext())
                                    .load(new MyGlideUrl(imgUrl))
                                    .placeholder(R.mipmap.head_default)
                                    .into(((ImageView) helper.getView(R.id.image_use)));
                        } catch (ClientException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((ImageView) helper.getView(R.id.image_use)).setImageResource(R.mipmap.head_default);
                    }
                    if (listBean.dynamicUser != null && listBean.dynamicUser.nickname != null) {
                        helper.setText(R.id.text_name, listBean.dynamicUser.nickname);
                    } else {
                        helper.setText(R.id.text_name, "[已注销]");
                    }

                    ImageView imgSex2 = (ImageView) helper.getView(R.id.ivWordFragmentRvSex);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.sex == 1) {
                            //男
                            imgSex2.setImageResource(R.mipmap.sex_boy);
                        } else if (listBean.dynamicUser.sex == 2) {
                            //女
                            imgSex2.setImageResource(R.mipmap.sex_girl);
                        }
                    }

                    if (listBean.address == null || listBean.address.isEmpty()) {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvWordFragmentRvAddress, listBean.address);
                    }

                    try {
                        helper.setText(R.id.text_time, TimeUtil.getDay(listBean.createTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (listBean.forwardNum < 1) {
                        //小于1
                        helper.setText(R.id.text_share, "转发");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_share, StringUtils.lastNum(listBean.forwardNum));

                    }
                    if (listBean.commentNum < 1) {
                        //小于1
                        helper.setText(R.id.text_reply, "评论");
                    } else {
                        //大于等于1
                        helper.setText(R.id.text_reply, StringUtils.lastNum(listBean.commentNum));
                    }
                    if (listBean.praiseNum < 1) {
                        //小于1
                        helper.setText(R.id.text_give, "赞");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_give, StringUtils.lastNum(listBean.praiseNum));
                    }

                    //关注
                    TextView textFocus2 = (TextView) helper.getView(R.id.text_focus);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.concernedByCurrentUser) {
                            //已关注
                            textFocus2.setText("已关注");
                            textFocus2.setTextColor(Color.parseColor("#999999"));
                            textFocus2.setBackgroundResource(R.drawable.boader_grey_e);
                        } else {
                            //未关注
                            textFocus2.setText("关注");
                            textFocus2.setTextColor(Color.parseColor("#1D1D1D"));
                            textFocus2.setBackgroundResource(R.drawable.boader_yellow13);
                        }
                    }

                    MoreTextView textMessage2 = (MoreTextView) helper.getView(R.id.text_message);
                    MoreTextView textAuthorContent2 = (MoreTextView) helper.getView(R.id.author_content);
                    textMessage2.setExpand(listBean.isExpand);
                    textAuthorContent2.setExpand(listBean.isAuthorExpand);
                    textMessage2.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });
                    textAuthorContent2.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isAuthorExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });

                    if (TextUtils.isEmpty(listBean.content) && listBean.originDynamic == null) {
                        textMessage2.setVisibility(View.GONE);
                    } else {
                        textMessage2.setVisibility(View.VISIBLE);
                    }
                    RelativeLayout rlAuthor2 = (RelativeLayout) helper.getView(R.id.rlDetailActivityRvZhuan);
                    // Unlike the text row, this container stays VISIBLE on both paths. Only its
                    // background tells them apart: none for own posts, boader_grey_f5 for
                    // forwards.
                    rlAuthor2.setVisibility(View.VISIBLE);
                    if (listBean.originDynamic == null) {
                        rlAuthor2.setBackground(null);
                        textAuthorContent2.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(listBean.content)) {
                            if (listBean.content.length() >= mMaxLength) {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage2.getTextView());
                                textMessage2.setText(textContent);
                            } else {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage2.getTextView());
                                textMessage2.setText(textContent);
                            }

                        }

                        // CENTER_CROP is set only on this own-post path. The forward path below
                        // leaves the scale type as the layout or a previous binding set it.
                        RoundCornerImageView imageOne = (RoundCornerImageView) helper.getView(R.id.image);
                        imageOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageView ivPlayOne = (ImageView) helper.getView(R.id.iv_play);
                        // pathsList must hold at least one entry, and the first entry decides the
                        // preview. An empty list makes get(0) throw IndexOutOfBoundsException,
                        // which the outer ClientException catch does not handle.
                        String imgPath = listBean.pathsList.get(0).getImgPath();
                        // The GIF test lowercases the path first, so both a.GIF and a.gif show the
                        // GIF badge. The play icon is hidden and the file loads through
                        // BitmapUtils.loadImageView with the entry's compress rule.
                        if (imgPath.toLowerCase().endsWith(".gif")) {
                            ivPlayOne.setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvGifImage).setVisibility(View.VISIBLE);
                            BitmapUtils.loadImageView(getContext(), listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule(), imageOne);
                        } else {
                            helper.getView(R.id.tvGifImage).setVisibility(View.GONE);
                            // For non-GIF media, dynamicType 1 marks a video without looking at
                            // the extension. It shows the play icon and a thumbnail from
                            // BitmapUtils.loadVideoImage.
                            if (listBean.dynamicType == 1) {
                                //视频类型
                                ivPlayOne.setVisibility(View.VISIBLE);
                                BitmapUtils.loadVideoImage(getContext(), listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule(), imageOne);
                            } else {
                                // Other posts fall back to the extension after the last dot,
                                // compared case-sensitively. photo/abc.png gives .png and loads as
                                // an image, and clip.mp4 gives .mp4 and shows the play icon.
                                // abc.JPG gives .JPG, matches neither list and loads nothing. A
                                // path with no dot makes lastIndexOf return -1, and substring then
                                // throws.
                                String imageTypeOne = imgPath.substring(imgPath.lastIndexOf("."));
                                if (imageTypeOne.equals(".jpeg") || imageTypeOne.equals(".png")
                                        || imageTypeOne.equals(".jpg") || imageTypeOne.equals(".webp")
                                        || imageTypeOne.equals(".gif") || imageTypeOne.equals(".tif") || imageTypeOne.equals(".bmp")) {
                                    ivPlayOne.setVisibility(View.INVISIBLE);
                                    BitmapUtils.loadImageView(getContext(), imgPath, listBean.pathsList.get(0).getOssCompressRule(), imageOne);
                                } else if (imageTypeOne.equals(".mp4") || imageTypeOne.equals(".mpeg") || imageTypeOne.equals(".avi")
                                        || imageTypeOne.equals(".3gp") || imageTypeOne.equals(".rmvb") || imageTypeOne.equals(".mov")
                                        || imageTypeOne.equals(".flv") || imageTypeOne.equals(".asf")) {
                                    ivPlayOne.setVisibility(View.VISIBLE);
                                    BitmapUtils.loadVideoImage(getContext(), imgPath, listBean.pathsList.get(0).getOssCompressRule(), imageOne);
                                }
                            }
                        }
                        // The tap decision is made again at tap time, from the bean rather than
                        // the views. A video type opens DynamicVideoDetailActivity with the post
                        // id. An image extension opens the viewer at index 0 with the whole
                        // pathsList, and a video extension opens the video page. Any other
                        // extension does nothing.
                        helper.getView(R.id.image).setOnClickListener(view -> {
                            if (listBean.dynamicType == 1) {//1：视频
                                DynamicVideoDetailActivity.openActivity(getContext(), listBean.id, listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                            } else {
                                String imgPath2 = listBean.pathsList.get(0).getImgPath();
                                String imageTypeOne2 = imgPath2.substring(imgPath2.lastIndexOf("."));
                                if (imageTypeOne2.equals(".jpeg") || imageTypeOne2.equals(".png")
                                        || imageTypeOne2.equals(".jpg") || imageTypeOne2.equals(".webp")
                                        || imageTypeOne2.equals(".gif") || imageTypeOne2.equals(".tif") || imageTypeOne2.equals(".bmp")) {
                                    ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, listBean.pathsList, view);
                                } else if (imageTypeOne2.equals(".mp4") || imageTypeOne2.equals(".mpeg") || imageTypeOne2.equals(".avi")
                                        || imageTypeOne2.equals(".3gp") || imageTypeOne2.equals(".rmvb") || imageTypeOne2.equals(".mov")
                                        || imageTypeOne2.equals(".flv") || imageTypeOne2.equals(".asf")) {
                                    DynamicVideoDetailActivity.openActivity(getContext(), listBean.id, imgPath2, listBean.pathsList.get(0).getOssCompressRule());
                                }
                            }
                        });

                        helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        if (listBean.dynamicCycle == null) {
                            helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.dynamicCycle.portraitImage)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicCycle.portraitImage, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.dynamicCycle.name)) {

                            } else {
                                helper.setText(R.id.circle_name, listBean.dynamicCycle.name);
                            }
                        }

                    } else {
                        // On the forward path the container gets the grey frame and the quote text
                        // shows. The body is built the same way as in the text row's forward
                        // branch.
                        rlAuthor2.setBackgroundResource(R.drawable.boader_grey_f5);
                        textAuthorContent2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicId)) {
                            String lastDynamicContent = "";
                            String lastImgPath = "";
                            String imgText = "";
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicContent)) {
                                lastDynamicContent = listBean.originDynamic.lastDynamicContent;
                            }
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicPaths)) {
                                lastImgPath = listBean.originDynamic.lastDynamicPaths;
                                imgText = "[查看图片]";
                            }
                            if (TextUtils.isEmpty(lastDynamicContent) && TextUtils.isEmpty(lastImgPath)) {
                                lastDynamicContent = "转发动态";
                            }

                            String messageContent = "";
                            if (!TextUtils.isEmpty(listBean.content)) {
                                messageContent = listBean.content;
                            }
                            String messageImage = "";
                            String messageImageText = "";
                            if (!TextUtils.isEmpty(listBean.paths)) {
                                messageImage = listBean.paths;
                                messageImageText = "[查看图片]";
                            }

                            spannableSplicingTwo(textMessage2.getTextView(), messageContent, messageImage, messageImageText, listBean.originDynamic, lastDynamicContent, lastImgPath, imgText);
                            textMessage2.setText(textMessage2.getTextView().getText());
                        } else {
                            if (!TextUtils.isEmpty(listBean.content)) {
                                if (listBean.content.length() >= mMaxLength) {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage2.getTextView());
                                    textMessage2.setText(textContent);
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage2.getTextView());
                                    textMessage2.setText(textContent);
                                }
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage2.getTextView(), listBean.content, null, listBean.paths, "[查看图片]");
                                }
                            } else {
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage2.getTextView(), null, null, listBean.paths, "[查看图片]");
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), "转发动态", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage2.getTextView());
                                    textMessage2.setText(textContent);
                                }

                            }
                        }

                        // The quoted line and its copy-back work as in the text row. The media
                        // below still come from listBean.pathsList, while the video test and the
                        // ids come from originDynamic.
                        spannableSplicing(textAuthorContent2.getTextView(), null, listBean.originDynamic, "", "");
                        textAuthorContent2.setText(textAuthorContent2.getTextView().getText());
                        ImageView imageTwo = (ImageView) helper.getView(R.id.image);
                        ImageView ivPlayTwo = (ImageView) helper.getView(R.id.iv_play);
                        String imgPath = listBean.pathsList.get(0).getImgPath();
                        if (imgPath.toLowerCase().endsWith(".gif")) {
                            ivPlayTwo.setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tvGifImage).setVisibility(View.VISIBLE);
                            BitmapUtils.loadImageView(getContext(), listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule(), imageTwo);
                        } else {
                            helper.getView(R.id.tvGifImage).setVisibility(View.GONE);
                            // The video test reads originDynamic.dynamicType, so a forwarded video
                            // shows the play icon whatever the forwarding post's own dynamicType
                            // is.
                            if (listBean.originDynamic.dynamicType == 1) {
                                //视频类型
                                ivPlayTwo.setVisibility(View.VISIBLE);
                                BitmapUtils.loadVideoImage(getContext(), listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule(), imageTwo);
                            } else {
                                String imageTypeTwo = imgPath.substring(imgPath.lastIndexOf("."));
                                if (imageTypeTwo.equals(".jpeg") || imageTypeTwo.equals(".png")
                                        || imageTypeTwo.equals(".jpg") || imageTypeTwo.equals(".webp")
                                        || imageTypeTwo.equals(".gif") || imageTypeTwo.equals(".tif") || imageTypeTwo.equals(".bmp")) {
                                    ivPlayTwo.setVisibility(View.INVISIBLE);
                                    BitmapUtils.loadImageView(getContext(), imgPath, listBean.pathsList.get(0).getOssCompressRule(), imageTwo);
                                } else if (imageTypeTwo.equals(".mp4") || imageTypeTwo.equals(".mpeg") || imageTypeTwo.equals(".avi")
                                        || imageTypeTwo.equals(".3gp") || imageTypeTwo.equals(".rmvb") || imageTypeTwo.equals(".mov")
                                        || imageTypeTwo.equals(".flv") || imageTypeTwo.equals(".asf")) {
                                    ivPlayTwo.setVisibility(View.VISIBLE);
                                    BitmapUtils.loadVideoImage(getContext(), imgPath, listBean.pathsList.get(0).getOssCompressRule(), imageTwo);
                                }
                            }
                        }
                        // A video tap opens the detail page for originDynamic.originDynamicId
                        // instead of the forwarding post's id. Image taps behave as on the
                        // own-post path, over listBean.pathsList.
                        helper.getView(R.id.image).setOnClickListener(view -> {
                            if (listBean.originDynamic.dynamicType == 1) {//1：视频
                                DynamicVideoDetailActivity.openActivity(getContext(), listBean.originDynamic.originDynamicId, listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                            } else {
                                String imgPath2 = listBean.pathsList.get(0).getImgPath();
                                String imageTypeTwo2 = imgPath2.substring(imgPath2.lastIndexOf("."));
                                if (imageTypeTwo2.equals(".jpeg") || imageTypeTwo2.equals(".png")
                                        || imageTypeTwo2.equals(".jpg") || imageTypeTwo2.equals(".webp")
                                        || imageTypeTwo2.equals(".gif") || imageTypeTwo2.equals(".tif") || imageTypeTwo2.equals(".bmp")) {
                                    ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, listBean.pathsList, view);
                                } else if (imageTypeTwo2.equals(".mp4") || imageTypeTwo2.equals(".mpeg") || imageTypeTwo2.equals(".avi")
                                        || imageTypeTwo2.equals(".3gp") || imageTypeTwo2.equals(".rmvb") || imageTypeTwo2.equals(".mov")
                                        || imageTypeTwo2.equals(".flv") || imageTypeTwo2.equals(".asf")) {
                                    DynamicVideoDetailActivity.openActivity(getContext(), listBean.originDynamic.originDynamicId, imgPath2, listBean.pathsList.get(0).getOssCompressRule());
                                }
                            }

                        });

                        helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        if (TextUtils.isEmpty(listBean.originDynamic.cycleId)) {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.originDynamic.cyclePortrait)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.originDynamic.cyclePortrait, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.author_circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.originDynamic.cycleName)) {

                            } else {
                                helper.setText(R.id.author_circle_name, listBean.originDynamic.cycleName);
                            }
                        }

                    }

                    //赞
                    ImageView image_give2 = (ImageView) helper.getView(R.id.image_give);
                    TextView text_give2 = (TextView) helper.getView(R.id.text_give);

                    if (listBean.isPraisedByCurrentUser) {
                        image_give2.setImageResource(R.mipmap.image_zan);
                        text_give2.setTextColor(Color.parseColor("#EB613D"));
                    } else {
                        image_give2.setImageResource(R.mipmap.image_zan_no);
                        text_give2.setTextColor(Color.parseColor("#A8A8A8"));
                    }


                    // Same child-click wiring as the text row, so a single listener set on the
                    // adapter serves both row types with the same view ids.
                    addOnClickListener(helper.getView(R.id.llWordFragmentRv), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_use), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_dialog), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.author_circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageGive), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageShare), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.text_focus), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.rlDetailActivityRvZhuan), getItemPosition(item));
                    break;
                //两张图片
                case MultipleItem.TEXT_IMAGE_TWO:
                    // The two-image row binds the header like the other rows. It differs in the
                    // quoted container's padding and in its two fixed image slots.
                    if (listBean.dynamicUser != null && listBean.dynamicUser.portrait != null) {
                        try {
                            String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicUser.portrait, Constants.bucket_name_TIME);
                            Glide.with(getContext())
                                    .load(new MyGlideUrl(imgUrl))
                                    .placeholder(R.mipmap.head_default)
                                    .into(((ImageView) helper.getView(R.id.image_use)));
                        } catch (ClientException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((ImageView) helper.getView(R.id.image_use)).setImageResource(R.mipmap.head_default);
                    }
                    if (listBean.dynamicUser != null && listBean.dynamicUser.nickname != null) {
                        helper.setText(R.id.text_name, listBean.dynamicUser.nickname);
                    } else {
                        helper.setText(R.id.text_name, "[已注销]");
                    }

                    ImageView imgSex3 = (ImageView) helper.getView(R.id.ivWordFragmentRvSex);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.sex == 1) {
                            //男
                            imgSex3.setImageResource(R.mipmap.sex_boy);
                        } else if (listBean.dynamicUser.sex == 2) {
                            //女
                            imgSex3.setImageResource(R.mipmap.sex_girl);
                        }
                    }

                    if (listBean.address == null || listBean.address.isEmpty()) {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvWordFragmentRvAddress, listBean.address);
                    }

                    try {
                        helper.setText(R.id.text_time, TimeUtil.getDay(listBean.createTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (listBean.forwardNum < 1) {
                        //小于1
                        helper.setText(R.id.text_share, "转发");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_share, StringUtils.lastNum(listBean.forwardNum));

                    }
                    if (listBean.commentNum < 1) {
                        //小于1
                        helper.setText(R.id.text_reply, "评论");
                    } else {
                        //大于等于1
                        helper.setText(R.id.text_reply, StringUtils.lastNum(listBean.commentNum));
                    }
                    if (listBean.praiseNum < 1) {
                        //小于1
                        helper.setText(R.id.text_give, "赞");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_give, StringUtils.lastNum(listBean.praiseNum));
                    }

                    //关注
                    TextView textFocus3 = (TextView) helper.getView(R.id.text_focus);
                    if (listBean.dynamicUser != null) {

                        if (listBean.dynamicUser.concernedByCurrentUser) {
                            //已关注
                            textFocus3.setText("已关注");
                            textFocus3.setTextColor(Color.parseColor("#999999"));
                            textFocus3.setBackgroundResource(R.drawable.boader_grey_e);
                        } else {
                            //未关注
                            textFocus3.setText("关注");
                            textFocus3.setTextColor(Color.parseColor("#1D1D1D"));
                            textFocus3.setBackgroundResource(R.drawable.boader_yellow13);
                        }
                    }

                    MoreTextView textMessage3 = (MoreTextView) helper.getView(R.id.text_message);
                    MoreTextView textAuthorContent3 = (MoreTextView) helper.getView(R.id.author_content);
                    textMessage3.setExpand(listBean.isExpand);
                    textAuthorContent3.setExpand(listBean.isAuthorExpand);
                    textMessage3.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });
                    textAuthorContent3.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isAuthorExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });

                    if (TextUtils.isEmpty(listBean.content) && listBean.originDynamic == null) {
                        textMessage3.setVisibility(View.GONE);
                    } else {
                        textMessage3.setVisibility(View.VISIBLE);
                    }
                    RelativeLayout rlAuthor3 = (RelativeLayout) helper.getView(R.id.rlDetailActivityRvZhuan);
                    // Own post: no background, 16dp padding on both sides and none at top or
                    // bottom. The forward branch instead pads 10dp at the top and 16dp at the
                    // bottom inside the grey frame.
                    rlAuthor3.setVisibility(View.VISIBLE);
                    if (listBean.originDynamic == null) {
                        rlAuthor3.setBackground(null);
                        rlAuthor3.setPadding(DensityUtil.dp2px(getContext(), 16), 0, DensityUtil.dp2px(getContext(), 16), 0);
                        textAuthorContent3.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(listBean.content)) {
                            if (listBean.content.length() >= mMaxLength) {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage3.getTextView());
                                textMessage3.setText(textContent);
                            } else {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage3.getTextView());
                                textMessage3.setText(textContent);
                            }
                        }

                        // pathsList needs at least two entries here. Each entry's path is turned
                        // into a URL by OSSUtils.getCompressUrl with that entry's own compress
                        // rule, then loaded through MyGlideUrl with a second argument of true,
                        // unlike the avatar loads.
                        String imgUrl1FromOss = OSSUtils.getCompressUrl(listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                        String imgUrl2FromOss = OSSUtils.getCompressUrl(listBean.pathsList.get(1).getImgPath(), listBean.pathsList.get(1).getOssCompressRule());
                        Glide.with(getContext())
                                .load(new MyGlideUrl(imgUrl1FromOss, true))
                                .placeholder(R.drawable.picture_default)
                                .into((ImageView) helper.getView(R.id.image1));
                        Glide.with(getContext())
                                .load(new MyGlideUrl(imgUrl2FromOss, true))
                                .placeholder(R.drawable.picture_default)
                                .into((ImageView) helper.getView(R.id.image2));
                        // Each slot gets its own GIF badge from a case-insensitive .gif suffix
                        // test. Both arms are set because the holder may still carry a previous
                        // row's badges.
                        if (listBean.pathsList.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                            helper.getView(R.id.tvGifImage1).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvGifImage1).setVisibility(View.GONE);
                        }
                        if (listBean.pathsList.get(1).getImgPath().toLowerCase().endsWith(".gif")) {
                            helper.getView(R.id.tvGifImage2).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvGifImage2).setVisibility(View.GONE);
                        }

                        // Both slots open the viewer over the whole pathsList; the index, 0 or 1,
                        // picks the starting entry to match the tapped slot.
                        helper.getView(R.id.image1).setOnClickListener(v -> ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, listBean.pathsList, v));
                        helper.getView(R.id.image2).setOnClickListener(v -> ImageOrVideoDetailActivity.openActivity(getContext(), 1, true, listBean.pathsList, v));

                        helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        if (listBean.dynamicCycle == null) {
                            helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.dynamicCycle.portraitImage)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicCycle.portraitImage, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.dynamicCycle.name)) {

                            } else {
                                helper.setText(R.id.circle_name, listBean.dynamicCycle.name);
                            }
                        }


                    } else {
                        // Forward: grey frame with 16dp sides, 10dp top and 16dp bottom.
                        // DensityUtil.dp2px turns each dp value into pixels for the device.
                        rlAuthor3.setBackgroundResource(R.drawable.boader_grey_f5);
                        rlAuthor3.setPadding(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16));
                        textAuthorContent3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicId)) {
                            String lastDynamicContent = "";
                            String lastImagePath = "";
                            String imgText = "";
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicContent)) {
                                lastDynamicContent = listBean.originDynamic.lastDynamicContent;
                            }
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicPaths)) {
                                lastImagePath = listBean.originDynamic.lastDynamicPaths;
                                imgText = "[查看图片]";
                            }
                            if (TextUtils.isEmpty(lastDynamicContent) && TextUtils.isEmpty(lastImagePath)) {
                                lastDynamicContent = "转发动态";
                            }

                            String messageContent = "";
                            if (!TextUtils.isEmpty(listBean.content)) {
                                messageContent = listBean.content;
                            }
                            String messageImage = "";
                            String messageImageText = "";
                            if (!TextUtils.isEmpty(listBean.paths)) {
                                messageImage = listBean.paths;
                                messageImageText = "[查看图片]";
                            }

                            spannableSplicingTwo(textMessage3.getTextView(), messageContent, messageImage, messageImageText, listBean.originDynamic, lastDynamicContent, lastImagePath, imgText);
                            textMessage3.setText(textMessage3.getTextView().getText());
                        } else {
                            if (!TextUtils.isEmpty(listBean.content)) {
                                if (listBean.content.length() >= mMaxLength) {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage3.getTextView());
                                    textMessage3.setText(textContent);
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage3.getTextView());
                                    textMessage3.setText(textContent);
                                }
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage3.getTextView(), listBean.content, null, listBean.paths, "[查看图片]");
                                }
                            } else {
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage3.getTextView(), null, null, listBean.paths, "[查看图片]");
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), "转发动态", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage3.getTextView());
                                    textMessage3.setText(textContent);
                                }
                            }
                        }

                        spannableSplicing(textAuthorContent3.getTextView(), null, listBean.originDynamic, "", "");
                        textAuthorContent3.setText(textAuthorContent3.getTextView().getText());

                        // The forward path also fills the two slots from listBean.pathsList rather
                        // than from originDynamic's paths.
                        String imgUrl1FromOss = OSSUtils.getCompressUrl(listBean.pathsList.get(0).getImgPath(), listBean.pathsList.get(0).getOssCompressRule());
                        String imgUrl2FromOss = OSSUtils.getCompressUrl(listBean.pathsList.get(1).getImgPath(), listBean.pathsList.get(1).getOssCompressRule());
                        Glide.with(getContext())
                                .load(new MyGlideUrl(imgUrl1FromOss, true))
                                .placeholder(R.drawable.picture_default)
                                .into((ImageView) helper.getView(R.id.image1));
                        Glide.with(getContext())
                                .load(new MyGlideUrl(imgUrl2FromOss, true))
                                .placeholder(R.drawable.picture_default)
                                .into((ImageView) helper.getView(R.id.image2));
                        if (listBean.pathsList.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                            helper.getView(R.id.tvGifImage1).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvGifImage1).setVisibility(View.GONE);
                        }
                        if (listBean.pathsList.get(1).getImgPath().toLowerCase().endsWith(".gif")) {
                            helper.getView(R.id.tvGifImage2).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tvGifImage2).setVisibility(View.GONE);
                        }

                        helper.getView(R.id.image1).setOnClickListener(v -> ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, listBean.pathsList, v));
                        helper.getView(R.id.image2).setOnClickListener(v -> ImageOrVideoDetailActivity.openActivity(getContext(), 1, true, listBean.pathsList, v));

                        helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        if (TextUtils.isEmpty(listBean.originDynamic.cycleId)) {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.originDynamic.cyclePortrait)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.originDynamic.cyclePortrait, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.author_circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.originDynamic.cycleName)) {

                            } else {
                                helper.setText(R.id.author_circle_name, listBean.originDynamic.cycleName);
                            }
                        }

                    }


                    //赞
                    ImageView imageGive3 = (ImageView) helper.getView(R.id.image_give);
                    TextView textGive3 = (TextView) helper.getView(R.id.text_give);

                    if (listBean.isPraisedByCurrentUser) {
                        imageGive3.setImageResource(R.mipmap.image_zan);
                        textGive3.setTextColor(Color.parseColor("#EB613D"));
                    } else {
                        imageGive3.setImageResource(R.mipmap.image_zan_no);
                        textGive3.setTextColor(Color.parseColor("#A8A8A8"));
                    }


                    addOnClickListener(helper.getView(R.id.llWordFragmentRv), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_use), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_dialog), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.author_circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageGive), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageShare), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.text_focus), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.rlDetailActivityRvZhuan), getItemPosition(item));
                    break;
                //多张图片
                case MultipleItem.TEXT_IMAGE_THREE:
                    // The grid row binds the header by the same rules as the text row.
                    if (listBean.dynamicUser != null && listBean.dynamicUser.portrait != null) {
                        try {
                            String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicUser.portrait, Constants.bucket_name_TIME);
                            Glide.with(getContext())
                                    .load(new MyGlideUrl(imgUrl))
                                    .placeholder(R.mipmap.head_default)
                                    .into(((ImageView) helper.getView(R.id.image_use)));
                        } catch (ClientException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((ImageView) helper.getView(R.id.image_use)).setImageResource(R.mipmap.head_default);
                    }
                    if (listBean.dynamicUser != null && listBean.dynamicUser.nickname != null) {
                        helper.setText(R.id.text_name, listBean.dynamicUser.nickname);
                    } else {
                        helper.setText(R.id.text_name, "[已注销]");
                    }

                    ImageView imgSex4 = (ImageView) helper.getView(R.id.ivWordFragmentRvSex);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.sex == 1) {
                            //男
                            imgSex4.setImageResource(R.mipmap.sex_boy);
                        } else if (listBean.dynamicUser.sex == 2) {
                            //女
                            imgSex4.setImageResource(R.mipmap.sex_girl);
                        }
                    }

                    if (listBean.address == null || listBean.address.isEmpty()) {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvWordFragmentRvAddress, listBean.address);
                    }

                    try {
                        helper.setText(R.id.text_time, TimeUtil.getDay(listBean.createTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (listBean.forwardNum < 1) {
                        //小于1
                        helper.setText(R.id.text_share, "转发");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_share, StringUtils.lastNum(listBean.forwardNum));

                    }
                    if (listBean.commentNum < 1) {
                        //小于1
                        helper.setText(R.id.text_reply, "评论");
                    } else {
                        //大于等于1
                        helper.setText(R.id.text_reply, StringUtils.lastNum(listBean.commentNum));
                    }
                    if (listBean.praiseNum < 1) {
                        //小于1
                        helper.setText(R.id.text_give, "赞");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_give, StringUtils.lastNum(listBean.praiseNum));
                    }

                    //关注
                    TextView textFocus4 = (TextView) helper.getView(R.id.text_focus);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.concernedByCurrentUser) {
                            //已关注
                            textFocus4.setText("已关注");
                            textFocus4.setTextColor(Color.parseColor("#999999"));
                            textFocus4.setBackgroundResource(R.drawable.boader_grey_e);
                        } else {
                            //未关注
                            textFocus4.setText("关注");
                            textFocus4.setTextColor(Color.parseColor("#1D1D1D"));
                            textFocus4.setBackgroundResource(R.drawable.boader_yellow13);
                        }
                    }

                    MoreTextView textMessage4 = (MoreTextView) helper.getView(R.id.text_message);
                    MoreTextView textAuthorContent4 = (MoreTextView) helper.getView(R.id.author_content);
                    textMessage4.setExpand(listBean.isExpand);
                    textAuthorContent4.setExpand(listBean.isAuthorExpand);
                    textMessage4.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });
                    textAuthorContent4.setCallBack(new MoreTextView.CallBack() {
                        @Override
                        public void animMove(boolean isExpand) {
                            listBean.isAuthorExpand = isExpand;
                            if (!isExpand) {
                                notifyDataSetChanged();
                            }
                        }
                    });

                    if (TextUtils.isEmpty(listBean.content) && listBean.originDynamic == null) {
                        textMessage4.setVisibility(View.GONE);
                    } else {
                        textMessage4.setVisibility(View.VISIBLE);
                    }
                    RelativeLayout rlAuthor4 = (RelativeLayout) helper.getView(R.id.rlDetailActivityRvZhuan);
                    rlAuthor4.setVisibility(View.VISIBLE);
                    if (listBean.originDynamic == null) {
                        rlAuthor4.setBackground(null);
                        // Own posts use the same background and padding rule as in the two-image
                        // row.
                        rlAuthor4.setPadding(DensityUtil.dp2px(getContext(), 16), 0, DensityUtil.dp2px(getContext(), 16), 0);
                        textAuthorContent4.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(listBean.content)) {
                            if (listBean.content.length() >= mMaxLength) {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage4.getTextView());
                                textMessage4.setText(textContent);
                            } else {
                                SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage4.getTextView());
                                textMessage4.setText(textContent);
                            }
                        }
                        helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        if (listBean.dynamicCycle == null) {
                            helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.dynamicCycle.portraitImage)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicCycle.portraitImage, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.dynamicCycle.name)) {

                            } else {
                                helper.setText(R.id.circle_name, listBean.dynamicCycle.name);
                            }
                        }


                    } else {
                        rlAuthor4.setBackgroundResource(R.drawable.boader_grey_f5);
                        rlAuthor4.setPadding(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16));
                        textAuthorContent4.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicId)) {
                            String lastDynamicContent = "";
                            String lastImagePath = "";
                            String imgText = "";
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicContent)) {
                                lastDynamicContent = listBean.originDynamic.lastDynamicContent;
                            }
                            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicPaths)) {
                                lastImagePath = listBean.originDynamic.lastDynamicPaths;
                                imgText = "[查看图片]";
                            }
                            if (TextUtils.isEmpty(lastDynamicContent) && TextUtils.isEmpty(lastImagePath)) {
                                lastDynamicContent = "转发动态";
                            }

                            String messageContent = "";
                            if (!TextUtils.isEmpty(listBean.content)) {
                                messageContent = listBean.content;
                            }
                            String messageImage = "";
                            String messageImageText = "";
                            if (!TextUtils.isEmpty(listBean.paths)) {
                                messageImage = listBean.paths;
                                messageImageText = "[查看图片]";
                            }

                            spannableSplicingTwo(textMessage4.getTextView(), messageContent, messageImage, messageImageText, listBean.originDynamic, lastDynamicContent, lastImagePath, imgText);
                            textMessage4.setText(textMessage4.getTextView().getText());
                        } else {
                            if (!TextUtils.isEmpty(listBean.content)) {
                                if (listBean.content.length() >= mMaxLength) {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content.substring(0, mMaxLength) + "...", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage4.getTextView());
                                    textMessage4.setText(textContent);
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), listBean.content, 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage4.getTextView());
                                    textMessage4.setText(textContent);
                                }
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage4.getTextView(), listBean.content, null, listBean.paths, "[查看图片]");
                                }
                            } else {
                                if (!TextUtils.isEmpty(listBean.paths)) {
                                    spannableSplicing(textMessage4.getTextView(), null, null, listBean.paths, "[查看图片]");
                                } else {
                                    SpannableString makeSpannableString = MoonUtil.makeSpannableStringTags(getContext(), "转发动态", 0.6F, -1, false);
                                    SpannableStringBuilder textContent = ContentTextUtil.getTextContent(makeSpannableString, getContext(), textMessage4.getTextView());
                                    textMessage4.setText(textContent);
                                }
                            }
                        }
                        // In this row the circle binding runs before the quoted text. The two
                        // steps touch different views, so their order does not change the result.
                        helper.getView(R.id.circle_layout).setVisibility(View.GONE);
                        if (TextUtils.isEmpty(listBean.originDynamic.cycleId)) {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.author_circle_layout).setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(listBean.originDynamic.cyclePortrait)) {

                            } else {
                                try {
                                    String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.originDynamic.cyclePortrait, Constants.bucket_name_TIME);
                                    Glide.with(getContext())
                                            .load(new MyGlideUrl(imgUrl))
                                            .placeholder(R.mipmap.default_circle)
                                            .into(((ImageView) helper.getView(R.id.author_circle_image)));
                                } catch (ClientException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(listBean.originDynamic.cycleName)) {

                            } else {
                                helper.setText(R.id.author_circle_name, listBean.originDynamic.cycleName);
                            }
                        }

                        // Builds the @name line for the original and copies it through
                        // textAuthorContent.setText, as in the other rows.
                        spannableSplicing(textAuthorContent4.getTextView(), null, listBean.originDynamic, "", "");
                        textAuthorContent4.setText(textAuthorContent4.getTextView().getText());
                    }


                    // The grid is rebuilt on every bind from listBean.pathsList, for own posts and
                    // forwards alike.
                    RecyclerView rvWordRvMore = (RecyclerView) helper.getView(R.id.rvWordFragmentRvMore);

                    // Two columns only for exactly four images on an own post; everything else
                    // uses three. For example, four own images give a 2x2 grid, four forwarded
                    // images give rows of 3 and 1, and six images give two rows of 3.
                    if (listBean.pathsList.size() == 4 && listBean.originDynamic == null) {
                        GridLayoutManager managerFour = new GridLayoutManager(getContext(), 2);
                        rvWordRvMore.setLayoutManager(managerFour);
                    } else {
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                        rvWordRvMore.setLayoutManager(manager);
                    }
                    WordAdapterImage adapter;
                    // The third constructor argument is true only when the post is a forward,
                    // originDynamicPaths is non-empty and more than three images are listed. For
                    // example, a forward with five images and paths set passes true; an own post
                    // with nine images passes false.
                    if (listBean.originDynamic != null && !TextUtils.isEmpty(listBean.originDynamic.originDynamicPaths) && listBean.pathsList.size() > 3) {
                        adapter = new WordAdapterImage(R.layout.layout_word_image, listBean.pathsList, true);
                    } else {
                        adapter = new WordAdapterImage(R.layout.layout_word_image, listBean.pathsList, false);
                    }
                    // A fresh GridLayoutManager and WordAdapterImage replace the previous ones on
                    // every bind. Nested scrolling is turned off for the inner grid.
                    rvWordRvMore.setNestedScrollingEnabled(false);
                    rvWordRvMore.setAdapter(adapter);

                    // Only taps on the image_three child are handled. They open the viewer at the
                    // tapped position over the row's pathsList.
                    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                        switch (view.getId()) {
                            case R.id.image_three:
                                ImageOrVideoDetailActivity.openActivity(getContext(), position, true, listBean.pathsList, view);
                                break;
                        }
                    });
                    // On ACTION_UP over the grid, this row's bean is reported to mCallBack when a
                    // callback is set, whether or not the touch landed on an image.
                    rvWordRvMore.setOnTouchListener((v, event) -> {
                        if (v.getId() != 0) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (mCallBack != null) {
                                    mCallBack.whiteClick(listBean);
                                }
                            }
                        }
                        // Returning false leaves the event unconsumed, so the grid and its
                        // children still receive the touch and image child clicks still fire.
                        return false;
                    });


                    //赞
                    ImageView imageGive4 = (ImageView) helper.getView(R.id.image_give);
                    TextView textGive4 = (TextView) helper.getView(R.id.text_give);

                    if (listBean.isPraisedByCurrentUser) {
                        imageGive4.setImageResource(R.mipmap.image_zan);
                        textGive4.setTextColor(Color.parseColor("#EB613D"));
                    } else {
                        imageGive4.setImageResource(R.mipmap.image_zan_no);
                        textGive4.setTextColor(Color.parseColor("#A8A8A8"));
                    }


                    addOnClickListener(helper.getView(R.id.llWordFragmentRv), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_use), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_dialog), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.author_circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.circle_layout), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageGive), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageShare), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.text_focus), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.rlDetailActivityRvZhuan), getItemPosition(item));
                    break;
                case MultipleItem.ARTICLE:
                    // In the article row a missing author or portrait shows the default avatar.
                    if (listBean.dynamicUser != null && listBean.dynamicUser.portrait != null) {
                        try {
                            String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicUser.portrait, Constants.bucket_name_TIME);
                            Glide.with(getContext())
                                    .load(new MyGlideUrl(imgUrl))
                                    .placeholder(R.mipmap.head_default)
                                    .into(((ImageView) helper.getView(R.id.image_use)));
                        } catch (ClientException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((ImageView) helper.getView(R.id.image_use)).setImageResource(R.mipmap.head_default);
                    }
                    // Here an empty nickname also gets the deleted-account label, because
                    // TextUtils.isEmpty treats null and "" alike.
                    if (listBean.dynamicUser != null && !TextUtils.isEmpty(listBean.dynamicUser.nickname)) {
                        helper.setText(R.id.text_name, listBean.dynamicUser.nickname);
                    } else {
                        helper.setText(R.id.text_name, "[已注销]");
                    }

                    ImageView imgSex5 = (ImageView) helper.getView(R.id.ivWordFragmentRvSex);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.sex == 1) {
                            //男
                            imgSex5.setImageResource(R.mipmap.sex_boy);
                        } else if (listBean.dynamicUser.sex == 2) {
                            //女
                            imgSex5.setImageResource(R.mipmap.sex_girl);
                        }
                    }

                    // INVISIBLE keeps the address slot's space in the article layout, unlike the
                    // GONE used in the other rows.
                    if (listBean.address == null || listBean.address.isEmpty()) {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.tvWordFragmentRvAddress).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvWordFragmentRvAddress, listBean.address);
                    }

                    try {
                        helper.setText(R.id.text_time, TimeUtil.getDay(listBean.createTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (listBean.forwardNum < 1) {
                        //小于1
                        helper.setText(R.id.text_share, "转发");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_share, StringUtils.lastNum(listBean.forwardNum));

                    }
                    if (listBean.commentNum < 1) {
                        //小于1
                        helper.setText(R.id.text_reply, "评论");
                    } else {
                        //大于等于1
                        helper.setText(R.id.text_reply, StringUtils.lastNum(listBean.commentNum));
                    }
                    if (listBean.praiseNum < 1) {
                        //小于1
                        helper.setText(R.id.text_give, "赞");

                    } else {
                        //大于等于1
                        helper.setText(R.id.text_give, StringUtils.lastNum(listBean.praiseNum));
                    }

                    //关注
                    TextView textFocus5 = (TextView) helper.getView(R.id.text_focus);
                    if (listBean.dynamicUser != null) {
                        if (listBean.dynamicUser.concernedByCurrentUser) {
                            //已关注
                            textFocus5.setText("已关注");
                            textFocus5.setTextColor(Color.parseColor("#999999"));
                            textFocus5.setBackgroundResource(R.drawable.boader_grey_e);
                        } else {
                            //未关注
                            textFocus5.setText("关注");
                            textFocus5.setTextColor(Color.parseColor("#1D1D1D"));
                            textFocus5.setBackgroundResource(R.drawable.boader_yellow13);
                        }
                    }


                    // An article's content is JSON, parsed into a list of ArticleBean blocks. A
                    // null result or an empty list skips the title and image steps, so those views
                    // keep the previous binding's content.
                    ArrayList<ArticleBean> articleBeans = GsonUtil.fromJsonToListArray(listBean.content, ArticleBean.class);
                    if (articleBeans != null && articleBeans.size() > 0) {
                        // The title shown is the first block's title, whether or not that block is
                        // an image.
                        helper.setText(R.id.tvTitle, articleBeans.get(0).getTitle());
                        ArrayList<FilePaths.FilePathsBean> filePathsBeans = new ArrayList<>();
                        // Collects every image block, paired with its index in the article. For
                        // example, blocks [text, image A, text, image B] give [(A, 1), (B, 3)],
                        // and ivOne then shows A.
                        for (int i = 0; i < articleBeans.size(); i++) {
                            if (articleBeans.get(i).isImage()) {
                                FilePaths.FilePathsBean filePathsBean = new FilePaths.FilePathsBean(articleBeans.get(i).getImageOssUrl(), i);
                                filePathsBeans.add(filePathsBean);
                            }
                        }
                        // At least one image shows the image area with the first image. With none,
                        // llImageAll is GONE and rlOne is left as it was.
                        if (filePathsBeans.size() > 0) {
                            helper.getView(R.id.llImageAll).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rlOne).setVisibility(View.VISIBLE);
                            if (filePathsBeans.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                                helper.getView(R.id.tvGifImageArticleOne).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.tvGifImageArticleOne).setVisibility(View.GONE);
                            }
                            // The article image loads with an empty compress-rule string, where
                            // the other rows pass each entry's getOssCompressRule().
                            BitmapUtils.loadImageView(getContext(), filePathsBeans.get(0).getImgPath(), "", helper.getView(R.id.ivOne));

                            // The viewer opens at index 0 over the collected image list, not over
                            // listBean.pathsList.
                            helper.getView(R.id.ivOne).setOnClickListener(v -> ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, filePathsBeans, v));
                        } else {
                            helper.getView(R.id.llImageAll).setVisibility(View.GONE);
                        }

                    }


                    //赞
                    ImageView image_give5 = (ImageView) helper.getView(R.id.image_give);
                    TextView text_give5 = (TextView) helper.getView(R.id.text_give);

                    if (listBean.isPraisedByCurrentUser) {
                        image_give5.setImageResource(R.mipmap.image_zan);
                        text_give5.setTextColor(Color.parseColor("#EB613D"));
                    } else {
                        image_give5.setImageResource(R.mipmap.image_zan_no);
                        text_give5.setTextColor(Color.parseColor("#A8A8A8"));
                    }


                    // Articles wire only these five child-click targets. Unlike the other rows,
                    // they register no circle layouts, no share button and no quoted container.
                    addOnClickListener(helper.getView(R.id.llWordFragmentRv), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_use), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.image_dialog), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.llImageGive), getItemPosition(item));
                    addOnClickListener(helper.getView(R.id.text_focus), getItemPosition(item));
                    break;
                // An unknown view type gets only the shared steps done before the switch.
                default:
                    break;
            }
        } catch (ClientException e) {
            // Printing is the only handling. The case stops at the failing call, so later steps of
            // that row, including its click wiring, are skipped.
            e.printStackTrace();
        }
    }

    /**
     * 转发状态
     */


    private void spannableSplicing(TextView textView, String contentOne, DynamicBean.Dynamic.OriginDynamic originDynamic, String imagePath, String checkImage) {
        // Works in two modes, chosen by whether contentOne is null. With contentOne null, it
        // clears the view and builds a quoted line (@name plus the original's text) and/or an
        // image link. With contentOne set, it builds own text, then optionally @last name with
        // that text, then an optional image link, appending in that order. maxLengthoneAddBody
        // holds how many quoted characters survive a cut.
        int maxLengthoneAddBody = 0;
        if (contentOne == null) {
            if (originDynamic != null) {
                // The mention uses originUserNickname; string concatenation turns a null name into
                // the text @null.
                SpannableString spanBody = new SpannableString("@" + originDynamic.originUserNickname);
                // The whole @name is a single ClickableSpan, whose tap opens UserIndexAct for
                // originUserId.
                spanBody.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        //进入用户主页
                        Intent intent = new Intent(getContext(), UserIndexAct.class);
                        // The user id travels in the intent under the key flag.
                        intent.putExtra("flag", originDynamic.originUserId);
                        getContext().startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super.updateDrawState applies the default link styling first. The colour
                        // is then overridden to #75A7E1 and the underline removed, the same style
                        // every clickable span in this class uses.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spanBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spanContent;
                if (originDynamic.originDynamicContent != null) {
                    // The limit counts the mention and the original's text together. For example,
                    // with @Ann (4 characters) and 100000 characters of text, 4 + 100000 >= 99999,
                    // so 99999 - 4 = 99995 characters are kept, with a full-width colon in front
                    // and "..." after.
                    if (spanBody.length() + originDynamic.originDynamicContent.length() >= mMaxLengthAuthor) {
                        String sign = "";
                        // If the mention alone exceeded the limit, no text would be kept and the
                        // colon would be dropped, leaving just "...".
                        if ((mMaxLengthAuthor - spanBody.length()) < 0) {
                            maxLengthoneAddBody = 0;
                        } else {
                            maxLengthoneAddBody = mMaxLengthAuthor - spanBody.length();
                            sign = "：";
                        }
                        spanContent = MoonUtil.makeSpannableStringTags(getContext(), sign + originDynamic.originDynamicContent.substring(0, maxLengthoneAddBody) + "...", 0.6F, -1, false);
                    } else {
                        spanContent = MoonUtil.makeSpannableStringTags(getContext(), "：" + originDynamic.originDynamicContent, 0.6F, -1, false);
                    }
                } else {
                    // A null original text still yields the full-width colon, so the quoted line
                    // reads @name： with nothing after it.
                    spanContent = new SpannableString("：");
                }
                // Uses the two-argument getTextContent, while convert's calls also pass the
                // TextView.
                SpannableStringBuilder textContent = ContentTextUtil.getTextContent(spanContent, getContext());
                textView.setText("");   //防止重复加载
                textView.append(spanBody);
                textView.append(textContent);
            }
            // This clears the text view before appending the image link, so a mention built just
            // above would be wiped out. Callers in this class pass either originDynamic or checkImage
            // in this mode, never both.
            if (!TextUtils.isEmpty(checkImage)) {
                SpannableString spanBody = new SpannableString(checkImage);
                spanBody.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        // The image JSON is parsed only when the link is tapped, so binding does
                        // no parsing for links that are never used.
                        ArrayList<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(imagePath, FilePaths.FilePathsBean.class);
                        ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, pathsBeans, widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spanBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(""); //防止重复加载
                textView.append(spanBody);
            }
            // Installed after the text is built, as the view's touch listener for the clickable
            // spans above.
            textView.setOnTouchListener(ClickMovementMethod.newInstance());
        } else {
            // Own-content mode. Here the text is cut to mMaxLength with no ellipsis, unlike the
            // cuts in convert.
            textView.setText("");    //防止重复加载
            SpannableString spanOne;
            // For example, 100000 characters of own content keep their first 99999; anything
            // shorter goes through whole.
            if (contentOne.length() >= mMaxLength) {
                spanOne = MoonUtil.makeSpannableStringTags(getContext(), contentOne.substring(0, mMaxLength), 0.6F, -1, false);
            } else {
                spanOne = MoonUtil.makeSpannableStringTags(getContext(), contentOne, 0.6F, -1, false);
            }
            // Dark #1d1d1d covers all of the own text, so only the spans appended after it keep
            // the link colour.
            spanOne.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, spanOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder textContent = ContentTextUtil.getTextContent(spanOne, getContext());
            textView.append(textContent);
            // Every call in this class that passes contentOne also passes null for originDynamic,
            // so this part runs only for a caller that supplies both.
            if (originDynamic != null) {
                SpannableString spanThree;
                // The limit counts own content, the last forwarder's name and that forwarder's
                // text together. In this mode lastUserNickname and lastDynamicContent are
                // dereferenced without a check, so both must be non-null whenever originDynamic is
                // passed.
                if (spanOne.length() + originDynamic.lastUserNickname.length() + originDynamic.lastDynamicContent.length() >= mMaxLength) {
                    String sign = "";
                    // Worked case: spanOne 99990 characters, nickname 5 and text 20 give 100015 >=
                    // 99999, so 99999 - 99995 = 4 characters are kept, shown as a full-width
                    // colon, 4 characters and "...". With spanOne 99997 the remainder is -3, so
                    // nothing is kept and the colon is dropped, leaving "...".
                    if ((mMaxLength - (spanOne.length() + originDynamic.lastUserNickname.length())) < 0) {
                        maxLengthoneAddBody = 0;
                    } else {
                        maxLengthoneAddBody = mMaxLength - (spanOne.length() + originDynamic.lastUserNickname.length());
                        sign = "：";
                    }
                    spanThree = MoonUtil.makeSpannableStringTags(getContext(), sign + originDynamic.lastDynamicContent.substring(0, maxLengthoneAddBody) + "...", 0.6F, -1, false);
                } else {
                    spanThree = MoonUtil.makeSpannableStringTags(getContext(), "：" + originDynamic.lastDynamicContent, 0.6F, -1, false);
                }
                SpannableString spanBody;
                // The mention becomes empty only when own text alone reaches mMaxLength. For
                // example, spanOne 99997 plus a 5-character name passes the outer test, but 99997
                // < 99999 keeps @name.
                if (spanOne.length() + originDynamic.lastUserNickname.length() >= mMaxLength) {
                    if (spanOne.length() >= mMaxLength) {
                        spanBody = new SpannableString("");
                    } else {
                        spanBody = new SpannableString("@" + originDynamic.lastUserNickname);
                    }
                } else {
                    spanBody = new SpannableString("@" + originDynamic.lastUserNickname);
                }
                spanBody.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        //进入用户主页
                        Intent intent = new Intent(getContext(), UserIndexAct.class);
                        // Opens UserIndexAct for lastUserId under the same flag key.
                        intent.putExtra("flag", originDynamic.lastUserId);
                        getContext().startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spanBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(spanBody);
                SpannableStringBuilder textContentThree = ContentTextUtil.getTextContent(spanThree, getContext());
                textView.append(textContentThree);
            }
            if (!TextUtils.isEmpty(checkImage)) {
                SpannableString spanBody;
                // The image link is dropped only when own text alone reaches mMaxLength. For
                // example, spanOne 99995 plus the 6-character [查看图片] gives 100001, yet 99995 <
                // 99999 keeps the link, while spanOne 99999 gives an empty span.
                if (spanOne.length() + checkImage.length() >= mMaxLength) {
                    if (spanOne.length() >= mMaxLength) {
                        spanBody = new SpannableString("");
                    } else {
                        spanBody = new SpannableString(checkImage);
                    }
                } else {
                    spanBody = new SpannableString(checkImage);
                }
                spanBody.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        ArrayList<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(imagePath, FilePaths.FilePathsBean.class);
                        ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, pathsBeans, widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spanBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(spanBody);
            }

            // Installed after all parts are appended, as in the null-content mode.
            textView.setOnTouchListener(ClickMovementMethod.newInstance());
        }
    }

    /**
     * Builds the forwarded-chain text into textView: own content, an optional image link, then
     * "//", the last forwarder's name with a full-width colon, that forwarder's text and an
     * optional image link. originDynamic is dereferenced without a check, so it must not be null. Every
     * caller passes the row's originDynamic, and only inside a branch where it is non-null.
     */
    private void spannableSplicingTwo(TextView textView, String contentOne, String onePath, String oneText, DynamicBean.Dynamic.OriginDynamic
            originDynamic, String lastDynamicContent, String lastImagePath, String imgText) {
        //动态内容
        int maxLengthoneAddBody = 0;
        // Clears the view first, because everything after this appends.
        textView.setText("");//防止重复加载
        SpannableString spanOne = null;
        // spanOne stays null when there is no own text. The later length sums then count own text
        // as 0 through maxContent.
        if (!TextUtils.isEmpty(contentOne)) {
            if (contentOne.length() >= mMaxLength) {
                spanOne = MoonUtil.makeSpannableStringTags(getContext(), contentOne.substring(0, mMaxLength), 0.6F, -1, false);
            } else {
                spanOne = MoonUtil.makeSpannableStringTags(getContext(), contentOne, 0.6F, -1, false);
            }
            // Own text is dark #1d1d1d over its full length, as in spannableSplicing.
            spanOne.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, spanOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spanOne);
        }
        //图片
        if (!TextUtils.isEmpty(onePath)) {
            SpannableString spanOnePath;
            int maxContent = 0;
            // maxContent mirrors spanOne's length and is 0 when spanOne is null, so the sums below
            // can run without own text.
            if (spanOne == null) {
                maxContent = 0;
            } else {
                maxContent = spanOne.length();
            }
            // The inner test dereferences spanOne. It is reached with spanOne null only if oneText
            // alone reaches mMaxLength, which the six-character [查看图片] passed by convert does not.
            if (maxContent + oneText.length() >= mMaxLength) {
                if (spanOne.length() >= mMaxLength) {
                    spanOnePath = new SpannableString("");
                } else {
                    spanOnePath = new SpannableString(oneText);
                }
            } else {
                spanOnePath = new SpannableString(oneText);
            }
            spanOnePath.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The own image link parses onePath at tap time and opens the viewer at the
                    // first entry.
                    ArrayList<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(onePath, FilePaths.FilePathsBean.class);
                    ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, pathsBeans, widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, spanOnePath.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spanOnePath);
        }
        // The // separator is appended unconditionally, even with no own text or image, so a chain
        // body always starts its forwarded part with it.
        textView.append(new SpannableString("//"));
        // The name and its full-width colon form one span, so tapping the colon also opens the
        // profile for lastUserId. A null name renders as null： through string concatenation.
        SpannableString spantwo = new SpannableString(originDynamic.lastUserNickname + "：");
        spantwo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //进入用户主页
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
        }, 0, spantwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spantwo);
        if (!TextUtils.isEmpty(lastDynamicContent)) {
            int maxContent = 0;
            if (spanOne == null) {
                maxContent = 0;
            } else {
                maxContent = spanOne.length();
            }
            SpannableString spanthree;
            // The limit sums the link text, own text, the name span and the last text. For
            // example, 6 + 99980 + 4 (Bob：) + 20 = 100010 >= 99999, so 99999 - 99990 = 9
            // characters are kept, followed by "...". oneText counts even when no own image link
            // was appended.
            if (oneText.length() + maxContent + spantwo.length() + (lastDynamicContent == null ? 0 : lastDynamicContent.length()) >= mMaxLengthAuthor) {
                if ((mMaxLengthAuthor - (oneText.length() + maxContent + spantwo.length())) < 0) {
                    maxLengthoneAddBody = 0;
                } else {
                    maxLengthoneAddBody = mMaxLengthAuthor - (maxContent + oneText.length() + spantwo.length());
                }
                spanthree = MoonUtil.makeSpannableStringTags(getContext(), lastDynamicContent.substring(0, maxLengthoneAddBody) + "...", 0.6F, -1, false);
            } else {
                spanthree = MoonUtil.makeSpannableStringTags(getContext(), lastDynamicContent, 0.6F, -1, false);
            }
            textView.append(spanthree);
        }
        if (!TextUtils.isEmpty(lastImagePath)) {
            int maxContent = 0;
            if (spanOne == null) {
                maxContent = 0;
            } else {
                maxContent = spanOne.length();
            }
            SpannableString spanLastImag;
            // The sum adds oneText.length() at both ends, but whatever its size, the last image
            // link is dropped only when own text alone reaches mMaxLength, because the inner test
            // looks at maxContent. With no own text the link is always kept.
            if (oneText.length() + maxContent + spantwo.length() + (lastDynamicContent == null ? 0 : lastDynamicContent.length()) + oneText.length() >= mMaxLength) {
                if (maxContent >= mMaxLength) {
                    spanLastImag = new SpannableString("");
                } else {
                    spanLastImag = new SpannableString(imgText);
                }
            } else {
                spanLastImag = new SpannableString(imgText);
            }
            spanLastImag.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping parses lastImagePath and opens the viewer at the first entry.
                    ArrayList<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(lastImagePath, FilePaths.FilePathsBean.class);
                    ImageOrVideoDetailActivity.openActivity(getContext(), 0, true, pathsBeans, widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, spanLastImag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spanLastImag);
        }

        // Installed last, after every span has been appended, as in spannableSplicing.
        textView.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    /**
     * Null until setCallBack is called. Grid touches are then ignored, since the touch handler
     * checks for null before calling it.
     */
    private CallBack mCallBack;

    /**
     * Accepts null, which turns the grid-touch notification off again.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * whiteClick receives the bean of the grid row that saw ACTION_UP.
     */
    public interface CallBack {
        void whiteClick(DynamicBean.Dynamic listBean);
    }


    /**
     * Captures the position as a value at bind time, so the listener reports that number even if
     * the item later moves without a rebind.
     */
    private void addOnClickListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the view and the captured position to the base adapter's item-child click
                // dispatch, which reaches the listener registered on this adapter.
                setOnItemChildClick(v, position);
            }
        });
    }
}
