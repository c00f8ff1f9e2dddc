/*
 * Feeds a RecyclerView with post search results, one card each: head image, name, relative time,
 * text with the search term highlighted, up to three thumbnails with a remaining-count badge,
 * circle info, address and like/comment counts. setData or addData change the list and refresh it
 * in full. onBindViewHolder then fills one card and calls loadImg, which parses the JSON path
 * lists and passes them to imageOneData or imageTwoData. A post with an originDynamic also shows a
 * nested block for the original post, whose text spannableSplicing builds. Most clicks leave
 * through the one OnChildClickListener; only the name links in spliced text open UserIndexAct
 * directly.
 */
package com.daltatix.bonbon.UI.search.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.StringFormatUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.View.ClickMovementMethod;
import com.daltatix.bonbon.View.MoreTextView;
import com.daltatix.bonbon.View.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索-动态 适配器
 * */

public class SearchDynamicAdapter extends RecyclerView.Adapter<SearchDynamicAdapter.ViewHolder> {

    /**
     * setData stores the caller's list reference itself, and addData appends into whichever list
     * is current, so after setData the appends also land in the caller's list.
     */
    private List<DynamicBean.Dynamic> list;
    private Context mContext;
    /**
     * Receives all card click events. Every listener checks it for null, so clicks do nothing
     * until setOnChildClickListener is called.
     */
    private OnChildClickListener mOnChildClickListener;
    /**
     * Character budgets for the original post text and for the post's own text. At 99999,
     * truncation only happens for texts of at least that many characters.
     */
    private int mMaxLengthAuthor = 99999;
    private int mMaxLength = 99999;
    /**
     * Term set by setSearch and passed to StringFormatUtil for highlighting. It stays null if
     * setSearch is never called.
     */
    private String search;
    /**
     * Fixed when the adapter is built. When non-empty, every bound card hides line and shows
     * search_all.
     */
    private String flag;
    /**视频宽高*/
    private int videoWidth;
    private int videoHeight;

    public SearchDynamicAdapter(Context mContext, String flag) {
        this.mContext = mContext;
        list = new ArrayList<>();
        this.flag = flag;

        // Video frame is 32 less than App.width, with 16:9 height. For example, App.width 1080
        // gives 1048 wide and (int)(1048*9/16) = 589 high.
        videoWidth = App.width - 32;
        videoHeight = (int) (videoWidth * 9f / 16f);
    }

    /**
     * A null argument keeps the current list but still refreshes the whole view.
     */
    public void setData(List<DynamicBean.Dynamic> list) {
        if (list != null) {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. A null argument appends nothing, and the full refresh still
     * runs.
     */
    public void addData(List<DynamicBean.Dynamic> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not refresh by itself; the new term only affects cards bound after this call.
     */
    public void setSearch(String search){
        this.search = search;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot must be false here, because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Id comes from the hashCode of the item at that position.
        return list.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DynamicBean.Dynamic listBean = list.get(position);

        // The head image loads only when the user and the portrait key both exist. Otherwise the
        // view keeps whatever it last showed.
        if (list.get(position).dynamicUser != null && listBean.dynamicUser.portrait != null) {
            try {
                // portrait is an OSS object key. presignConstrainedObjectURL turns it into a
                // signed URL for the bucket from OSSUtils.getBuckName(0), valid for
                // Constants.bucket_name_TIME. A ClientException skips the load and is only
                // printed.
                String imageUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicUser.portrait, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(imageUrl)).placeholder(R.mipmap.head_default).into(holder.imageUse);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }

        // Each listener captures listBean and the position at bind time, and reports those values
        // when clicked.
        holder.imageUse.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onHeadImageClick(listBean, position, v);
        });

        holder.item.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onItemClick(listBean, listBean.dynamicType, position, v);
        });

        if (listBean.dynamicUser != null && listBean.dynamicUser.nickname != null) {
            holder.textName.setText(listBean.dynamicUser.nickname);
        }
        /*享受时间格式化，方法转换，串入时间字段去变换*/
        try {
            holder.textTime.setText(TimeUtil.getDay(listBean.createTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Expansion state is stored on the bean, not on the view, so a recycled holder shows each
        // item's own state. Collapsing triggers a full refresh so card heights are measured again.
        holder.textMessage.setExpand(listBean.isExpand);
        holder.textMessage.setCallBack(new MoreTextView.CallBack() {
            @Override
            public void animMove(boolean isExpand) {
                listBean.isExpand = isExpand;
                if (!isExpand) notifyDataSetChanged();
            }
        });
        // The text view hides only when there is neither own text nor an original post. A repost
        // with empty own text still shows it.
        if (TextUtils.isEmpty(listBean.content) && listBean.originDynamic == null){
            holder.textMessage.setVisibility(View.GONE);
        }else {
            holder.textMessage.setVisibility(View.VISIBLE);
        }

        holder.authorContent.setExpand(listBean.isAuthorExpand);
        holder.authorContent.setCallBack(new MoreTextView.CallBack() {
            @Override
            public void animMove(boolean isAuthorExpand) {
                listBean.isAuthorExpand = isAuthorExpand;
                if (!isAuthorExpand) notifyDataSetChanged();
            }
        });

        // Both branches below set this margin, so a recycled holder never keeps the value left by
        // the other branch.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mBottomLayoutParams.getLayoutParams();

        // Plain post: the nested original block, its text and its circle are hidden, and the
        // post's own circle is used instead.
        if (listBean.originDynamic == null) {
            layoutParams.setMargins(0, 0, 0, 0);

            holder.rlDetailActivityRvZhuan.setVisibility(View.GONE);
            holder.rlDetailActivityRvZhuan.setPadding(0, 0, 0, 0);
            holder.authorContent.setVisibility(View.GONE);

            SpannableString span;
            if (listBean.content != null) {
                // Text of mMaxLength characters or more is cut to its first mMaxLength characters
                // plus "..." before the emoji tags are applied.
                if (listBean.content.length() >= mMaxLength) {
                    span = MoonUtil.makeSpannableStringTags(mContext, listBean.content.substring(0, mMaxLength) + "...", 0.6f, 0xFFFFFFFF, false);
                } else {
                    span = MoonUtil.makeSpannableStringTags(mContext, listBean.content, 0.6f, 0xFFFFFFFF, false);
                }
                // The styled text is turned back into a String with toString, which drops its
                // spans, and highlighting is applied to that plain text. When fillColor returns
                // null, the styled text without highlighting is shown instead.
                StringFormatUtil fill = new StringFormatUtil(mContext, ContentTextUtil.getTextContent(span, mContext, holder.textMessage.getTextView()).toString(), search, R.color.c_5783A6).fillColor();
                if (fill != null) {
                    holder.textMessage.setText(fill.getResult());
                } else {
                    holder.textMessage.setText(ContentTextUtil.getTextContent( span
                            , mContext, holder.textMessage.getTextView()));
                }
            }

            holder.authorCircleLayout.setVisibility(View.GONE);

            // The circle block shows only when the post has a dynamicCycle. Image and name are set
            // only when present, so empty values leave the earlier content in place.
            if (listBean.dynamicCycle == null) {
                holder.circleLayout.setVisibility(View.GONE);
            } else {
                holder.circleLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listBean.dynamicCycle.portraitImage)) {
                    try {
                        String image = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.dynamicCycle.portraitImage, Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(image)).placeholder(R.mipmap.default_circle).into(holder.circle_image);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(listBean.dynamicCycle.name)) {
                    holder.circle_name.setText(listBean.dynamicCycle.name);
                }
            }

        } else {
            // Repost: the post's own circle is hidden. The original post's circle shows inside the
            // nested block only when cycleId is non-empty.
            holder.circleLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(listBean.originDynamic.cycleId)) {
                holder.authorCircleLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listBean.originDynamic.cyclePortrait)) {
                    try {
                        String image = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), listBean.originDynamic.cyclePortrait, Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(image)).placeholder(R.mipmap.default_circle).into(holder.author_circle_image);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(listBean.originDynamic.cycleName)) {
                    holder.author_circle_name.setText(listBean.originDynamic.cycleName);
                }
            } else {
                holder.authorCircleLayout.setVisibility(View.GONE);
            }

            // A 6 dp gap goes above the bottom row, and padding of 14, 16, 16, 16 dp (left, top,
            // right, bottom) goes around the nested block.
            layoutParams.setMargins(0, DensityUtil.dp2px(mContext, 6), 0, 0);

            holder.rlDetailActivityRvZhuan.setVisibility(View.VISIBLE);
            holder.rlDetailActivityRvZhuan.setPadding(
                    DensityUtil.dp2px(mContext, 14)
                    , DensityUtil.dp2px(mContext, 16)
                    , DensityUtil.dp2px(mContext, 16)
                    , DensityUtil.dp2px(mContext, 16));
            holder.authorContent.setVisibility(View.VISIBLE);

            // With lastDynamicId set, the own text is followed by the last poster's @name and text
            // through spannableSplicing, and the result is then highlighted.
            if (!TextUtils.isEmpty(listBean.originDynamic.lastDynamicId)) {
                /*拼接地方*/
                spannableSplicing(holder.textMessage.getTextView(), listBean.content, listBean.originDynamic);
                // spannableSplicing writes into the inner TextView, so the text is read back from
                // it here. When highlighting succeeds, toString drops the clickable name span.
                StringFormatUtil fill = new StringFormatUtil(mContext,  holder.textMessage.getTextView().getText().toString(), search, R.color.c_5783A6).fillColor();
                if (fill != null) {
                    holder.textMessage.setText(fill.getResult());
                } else {
                    holder.textMessage.setText(holder.textMessage.getTextView().getText());
                }
            } else {
                SpannableString span;
                if (listBean.content != null) {
                    if (listBean.content.length() >= mMaxLength) {
                        span = MoonUtil.makeSpannableStringTags(mContext, listBean.content.substring(0, mMaxLength) + "...", 0.6f, 0xFFFFFFFF, false);
                    } else {
                        span = MoonUtil.makeSpannableStringTags(mContext, listBean.content, 0.6f, 0xFFFFFFFF, false);
                    }

                    StringFormatUtil fill = new StringFormatUtil(mContext, ContentTextUtil.getTextContent(span, mContext, holder.textMessage.getTextView()).toString(), search, R.color.c_5783A6).fillColor();
                    if (fill != null) {
                        holder.textMessage.setText(fill.getResult());
                    } else {
                        holder.textMessage.setText(ContentTextUtil.getTextContent( span
                                , mContext, holder.textMessage.getTextView()));
                    }
                }
            }
            // Null content makes spannableSplicing write only "@original author" and the original
            // text into the nested block.
            spannableSplicing(holder.authorContent.getTextView(), null, listBean.originDynamic);
            holder.authorContent.setText(holder.authorContent.getTextView().getText());
        }

        // loadImg sets visibility for both the own and the nested image areas on every bind, so a
        // recycled holder never shows stale containers.
        loadImg(listBean, holder, position);

        // A null or empty address hides the address row.
        if (listBean.address == null || listBean.address.isEmpty()) {
            holder.tvWordFragmentRvAddress.setVisibility(View.GONE);
        } else {
            holder.tvWordFragmentRvAddress.setVisibility(View.VISIBLE);
            holder.tvWordFragmentRvAddress.setText(listBean.address);
        }

        holder.circleLayout.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onCircleClick(listBean, position, v);
        });

        // Each count is formatted by StringUtils.lastNum before being joined with the fixed label
        // text.
        holder.text_reply_give.setText(StringUtils.lastNum(listBean.praiseNum) + "点赞 · " + StringUtils.lastNum(listBean.commentNum) + "评论");

        // Because flag is fixed for the adapter, either every card takes this branch or none does.
        if (!TextUtils.isEmpty(flag)){
            holder.line.setVisibility(View.GONE);
            holder.search_all.setVisibility(View.VISIBLE);
        }
    }
    /**一张图 原帖子*/
    public void imageOneData(DynamicBean.Dynamic listBean, ArrayList<FilePaths.FilePathsBean> pathsBeans,
                             ViewHolder holder, int position, int dynamicType) {

        // Both URLs start null. For a dynamicType other than 0 or 1, or after a ClientException,
        // they stay null and the loads below receive null.
        String image_url = null;
        String gif_url = null;

        try {

            // 0: 图文动态
            if(dynamicType == 0) {
                // Type 0: gif_url is the signed URL of the full file, and image_url is the
                // compressed form from OSSUtils.getCompressUrl, which can also throw
                // ClientException.
                holder.iv_play.setVisibility(View.INVISIBLE);
                gif_url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), pathsBeans.get(0).getImgPath(), Constants.bucket_name_TIME);
                image_url = OSSUtils.getCompressUrl(pathsBeans.get(0).getImgPath(), pathsBeans.get(0).getOssCompressRule());
            }
            // 1: 视频动态
            else if(dynamicType == 1){
                // Type 1: both URLs are the video picture from OSSUtils.getVideoPicture, and the
                // play icon is shown.
                holder.iv_play.setVisibility(View.VISIBLE);
                gif_url = OSSUtils.getVideoPicture(pathsBeans.get(0).getImgPath(), pathsBeans.get(0).getOssCompressRule());
                image_url = gif_url;
            }
            else{
                holder.iv_play.setVisibility(View.INVISIBLE);
            }
        } catch (ClientException e) {
            e.printStackTrace();
        }

        // 当图片为gif时,显示gif图片角标
        if (pathsBeans.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
            // Every branch loads the same picture into both the own and the nested single-image
            // views.
            holder.iv_play.setVisibility(View.INVISIBLE);
            holder.author_tvGifImage.setVisibility(View.VISIBLE);
            BitmapUtils.loadGifImageView(mContext, image_url, gif_url, holder.author_image, holder.author_image_one);
            holder.tvGifImage.setVisibility(View.VISIBLE);
            BitmapUtils.loadGifImageView(mContext, image_url, gif_url, holder.image, holder.image_one);
        } else {
            holder.author_tvGifImage.setVisibility(View.GONE);
            holder.tvGifImage.setVisibility(View.GONE);
            try {
                // The extension is the text from the last dot onward. A path with no dot makes
                // substring(-1) throw; the catch below prints that and nothing is loaded.
                String imgStyle = pathsBeans.get(0).getImgPath().substring(pathsBeans.get(0).getImgPath().lastIndexOf("."));
                if (imgStyle.equals(".jpeg") || imgStyle.equals(".png") || imgStyle.equals(".jpg") || imgStyle.equals(".webp") || imgStyle.equals(".gif") || imgStyle.equals(".tif") || imgStyle.equals(".bmp")) {
                    holder.iv_play.setVisibility(View.INVISIBLE);
                    BitmapUtils.loadImageView(mContext, gif_url, holder.author_image, holder.author_image_one, pathsBeans.get(0).getOssCompressRule(), true);
                    BitmapUtils.loadImageView(mContext, gif_url, holder.image, holder.image_one, pathsBeans.get(0).getOssCompressRule(), true);
                }
                else if (imgStyle.equals(".mp4") || imgStyle.equals(".mpeg") || imgStyle.equals(".avi") ||
                        imgStyle.equals(".3gp") || imgStyle.equals(".rmvb") || imgStyle.equals(".mov") || imgStyle.equals(".flv") || imgStyle.equals(".asf")){

                    // Video: both image views are sized to the 16:9 frame from the constructor
                    // before the cover loads.
                    holder.image.getLayoutParams().width = videoWidth;
                    holder.image.getLayoutParams().height = videoHeight;

                    holder.author_image.getLayoutParams().width = videoWidth;
                    holder.author_image.getLayoutParams().height = videoHeight;

                    holder.iv_play.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(new MyGlideUrl(gif_url)).placeholder(R.drawable.picture_default).into(holder.image);
                    Glide.with(mContext).load(new MyGlideUrl(gif_url)).placeholder(R.drawable.picture_default).into(holder.author_image);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Index 0 is reported because the single view always shows the first path.
        holder.author_image.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onOriginDynamicImageClick(listBean, dynamicType, 0, position, v);
        });

        holder.image.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onImageClick(listBean, dynamicType, 0, position, v);
        });
    }

    /**两张图 原帖子*/
    public void imageTwoData(DynamicBean.Dynamic listBean, ArrayList<FilePaths.FilePathsBean> pathsBeans,
                             ViewHolder holder, int position) {

        // Needs at least two paths. The first two compressed thumbnails go into both the own and
        // the nested grids.
        String image_url1 = null;
        String image_url2 = null;
        try {
            // If getCompressUrl throws, the remaining loads in this block are skipped, but the GIF
            // badges and listeners below are still set.
            image_url1 = OSSUtils.getCompressUrl(pathsBeans.get(0).getImgPath(), pathsBeans.get(0).getOssCompressRule());
            image_url2 = OSSUtils.getCompressUrl(pathsBeans.get(1).getImgPath(), pathsBeans.get(1).getOssCompressRule());

            Glide.with(mContext).load(new MyGlideUrl(image_url1, true)).placeholder(R.drawable.picture_default).into(holder.image1);
            Glide.with(mContext).load(new MyGlideUrl(image_url2, true)).placeholder(R.drawable.picture_default).into(holder.image2);

            Glide.with(mContext).load(new MyGlideUrl(image_url1, true)).placeholder(R.drawable.picture_default).into(holder.author_image1);
            Glide.with(mContext).load(new MyGlideUrl(image_url2, true)).placeholder(R.drawable.picture_default).into(holder.author_image2);

        } catch (ClientException e) {
            e.printStackTrace();
        }

        // Each slot's GIF badge follows the case-insensitive ".gif" test on that path.
        if (pathsBeans.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
            holder.tvGifImage1.setVisibility(View.VISIBLE);
            holder.author_tvGifImage1.setVisibility(View.VISIBLE);
        } else {
            holder.tvGifImage1.setVisibility(View.GONE);
            holder.author_tvGifImage1.setVisibility(View.GONE);
        }

        if (pathsBeans.get(1).getImgPath().toLowerCase().endsWith(".gif")) {
            holder.tvGifImage2.setVisibility(View.VISIBLE);
            holder.author_tvGifImage2.setVisibility(View.VISIBLE);
        } else {
            holder.tvGifImage2.setVisibility(View.GONE);
            holder.author_tvGifImage2.setVisibility(View.GONE);
        }

        // A third path fills slot three here; the "+N" badge for further paths is set in loadImg.
        if (pathsBeans.size() > 2) {
            try {
                String image_url3 = OSSUtils.getCompressUrl(pathsBeans.get(2).getImgPath(), pathsBeans.get(2).getOssCompressRule());
                Glide.with(mContext).load(new MyGlideUrl(image_url3, true)).placeholder(R.drawable.picture_default).into(holder.image3);
                Glide.with(mContext).load(new MyGlideUrl(image_url3, true)).placeholder(R.drawable.picture_default).into(holder.author_image3);
            } catch (ClientException e) {
                e.printStackTrace();
            }

            if (pathsBeans.get(2).getImgPath().toLowerCase().endsWith(".gif")) {
                holder.tvGifImage3.setVisibility(View.VISIBLE);
                holder.author_tvGifImage3.setVisibility(View.VISIBLE);
            } else {
                holder.tvGifImage3.setVisibility(View.GONE);
                holder.author_tvGifImage3.setVisibility(View.GONE);
            }

            // Grid clicks always report dynamicType 0 and the slot index: 0, 1 or 2.
            holder.image3.setOnClickListener(v -> {
                if (mOnChildClickListener != null) mOnChildClickListener.onImageClick(listBean, 0, 2, position, v);
            });

            holder.author_image3.setOnClickListener(v -> {
                if (mOnChildClickListener != null) mOnChildClickListener.onOriginDynamicImageClick(listBean, 0, 2,  position, v);
            });
        }

        // Slots one and two get listeners on every call, even when only two paths exist.
        holder.image1.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onImageClick(listBean, 0, 0, position, v);
        });

        holder.image2.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onImageClick(listBean, 0, 1, position, v);
        });

        holder.author_image1.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onOriginDynamicImageClick(listBean, 0, 0, position, v);
        });

        holder.author_image2.setOnClickListener(v -> {
            if (mOnChildClickListener != null) mOnChildClickListener.onOriginDynamicImageClick(listBean, 0, 1, position, v
            );
        });
    }

    /**加载图片*/
    public void loadImg(DynamicBean.Dynamic listBean, ViewHolder holder, int position) {
        // A null or empty paths string hides both own image containers.
        if (!TextUtils.isEmpty(listBean.paths)) {
            // paths is a JSON array, parsed into path beans and cached on the bean as pathsList.
            ArrayList<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(listBean.paths, FilePaths.FilePathsBean.class);
            listBean.pathsList = pathsBeans;
            if (pathsBeans.size() > 0) {
                // Two or more paths use the grid; a single path uses the one-image view with the
                // post's own dynamicType.
                if (pathsBeans.size() > 1) {
                    imageTwoData(listBean, pathsBeans, holder, position);
                    holder.image_one.setVisibility(View.GONE);
                    holder.image_two_more.setVisibility(View.VISIBLE);

                    if (pathsBeans.size() > 2) {
                        holder.three_layout.setVisibility(View.VISIBLE);
                        // Beyond three paths the badge shows the remainder. For example, 5 paths
                        // give "+2".
                        if (pathsBeans.size() > 3) {
                            holder.img_num_bg.setVisibility(View.VISIBLE);
                            holder.img_num.setVisibility(View.VISIBLE);
                            holder.img_num.setText("+" + (pathsBeans.size() - 3));
                        } else {
                            holder.img_num_bg.setVisibility(View.GONE);
                            holder.img_num.setVisibility(View.GONE);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the third slot's space in the row.
                        holder.three_layout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.image_one.setVisibility(View.VISIBLE);
                    holder.image_two_more.setVisibility(View.GONE);
                    imageOneData(listBean, pathsBeans, holder, position, listBean.dynamicType);
                }
            } else {
                holder.image_one.setVisibility(View.GONE);
                holder.image_two_more.setVisibility(View.GONE);
            }
        } else {
            holder.image_one.setVisibility(View.GONE);
            holder.image_two_more.setVisibility(View.GONE);
        }

        // Same steps for the original post's paths, with originDynamic.dynamicType used for the
        // single-image case. Both helpers write to the own and the nested views alike, so when
        // both lists exist, the shared views end up holding what this later pass loaded.
        if (listBean.originDynamic != null && !TextUtils.isEmpty(listBean.originDynamic.originDynamicPaths)) {
            ArrayList<FilePaths.FilePathsBean> pathsBeans = GsonUtil.fromJsonToListArray(listBean.originDynamic.originDynamicPaths, FilePaths.FilePathsBean.class);
            listBean.originDynamicPathsList = pathsBeans;
            if (pathsBeans.size() > 0) {
                if (pathsBeans.size() > 1) {
                    imageTwoData(listBean, pathsBeans, holder, position);
                    holder.author_image_one.setVisibility(View.GONE);
                    holder.author_image_two_more.setVisibility(View.VISIBLE);

                    if (pathsBeans.size() > 2) {
                        holder.author_three_layout.setVisibility(View.VISIBLE);
                        if (pathsBeans.size() > 3) {
                            holder.author_img_num_bg.setVisibility(View.VISIBLE);
                            holder.author_img_num.setVisibility(View.VISIBLE);
                            holder.author_img_num.setText("+" + (pathsBeans.size() - 3));
                        } else {
                            holder.author_img_num_bg.setVisibility(View.GONE);
                            holder.author_img_num.setVisibility(View.GONE);
                        }
                    } else {
                        holder.author_three_layout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.author_image_one.setVisibility(View.VISIBLE);
                    holder.author_image_two_more.setVisibility(View.GONE);
                    imageOneData(listBean, pathsBeans, holder, position, listBean.originDynamic.dynamicType);
                }
            } else {
                holder.author_image_one.setVisibility(View.GONE);
                holder.author_image_two_more.setVisibility(View.GONE);
            }
        } else {
            holder.author_image_one.setVisibility(View.GONE);
            holder.author_image_two_more.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Count follows the current list, including items added by addData.
        return list.size();
    }


    /**
     * Holds one card's views. ButterKnife.bind in the constructor fills every BindView field; the
     * fields are package-visible so the binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /*头像*/
        @BindView(R.id.image_use)
        CircleImageView imageUse;
        /*头像名称*/
        @BindView(R.id.text_name)
        TextView textName;
        /*发帖时间*/
        @BindView(R.id.text_time)
        TextView textTime;
        /*内容文字块*/
        @BindView(R.id.text_message)
        MoreTextView textMessage;

        /*一张图的容器*/
        @BindView(R.id.image_one)
        RelativeLayout image_one;
        /*一张图*/
        @BindView(R.id.image)
        RoundCornerImageView image;
        /*一张图的动图角标*/
        @BindView(R.id.tvGifImage)
        View tvGifImage;

        /*两张图和多张图的容器*/
        @BindView(R.id.image_two_more)
        LinearLayout image_two_more;
        /*两张图和多张图中的第一张*/
        @BindView(R.id.image1)
        RoundCornerImageView image1;
        /*两张图和多张图中的第一张的动图角标*/
        @BindView(R.id.tvGifImage1)
        View tvGifImage1;
        /*两张图和多张图中的第二张*/
        @BindView(R.id.image2)
        RoundCornerImageView image2;
        /*两张图和多张图中的第二张的动图角标*/
        @BindView(R.id.tvGifImage2)
        View tvGifImage2;
        /**
         * Third-slot container, shown only when there are three or more paths.
         */
        @BindView(R.id.three_layout)
        RelativeLayout three_layout;
        /*多张图的第三张图*/
        @BindView(R.id.image3)
        RoundCornerImageView image3;
        /*多张图的第三张图的动图角标*/
        @BindView(R.id.tvGifImage3)
        View tvGifImage3;
        /*第四张图的背景*/
        @BindView(R.id.img_num_bg)
        RoundCornerImageView img_num_bg;
        /*图片共多少张*/
        @BindView(R.id.img_num)
        TextView img_num;

        /*原帖子的父容器*/
        @BindView(R.id.rlDetailActivityRvZhuan)
        RelativeLayout rlDetailActivityRvZhuan;
        /*原帖的内容页*/
        @BindView(R.id.author_content)
        MoreTextView authorContent;

        /*原帖一张图的布局框*/
        @BindView(R.id.author_image_one)
        RelativeLayout author_image_one;
        /*原帖一张图时显示的图片*/
        @BindView(R.id.author_image)
        RoundCornerImageView author_image;
        /**
         * GIF badge for the nested single image.
         */
        @BindView(R.id.author_tvGifImage)
        View author_tvGifImage;

        /*原两张图和多张图的容器*/
        @BindView(R.id.author_image_two_more)
        LinearLayout author_image_two_more;
        /** 原帖子列表 图布局(一排两张)start*/
        @BindView(R.id.author_image1)
        RoundCornerImageView author_image1;
        /**
         * GIF badge for the nested grid's first slot.
         */
        @BindView(R.id.author_tvGifImage1)
        View author_tvGifImage1;
        @BindView(R.id.author_image2)
        RoundCornerImageView author_image2;

        @BindView(R.id.author_tvGifImage2)
        View author_tvGifImage2;
        /**
         * Nested third-slot container, shown only when the original post has three or more paths.
         */
        @BindView(R.id.author_three_layout)
        RelativeLayout author_three_layout;
        @BindView(R.id.author_image3)
        RoundCornerImageView author_image3;

        @BindView(R.id.author_tvGifImage3)
        View author_tvGifImage3;
        /**
         * Background behind author_img_num, shown only with more than three original paths.
         */
        @BindView(R.id.author_img_num_bg)
        RoundCornerImageView author_img_num_bg;
        @BindView(R.id.author_img_num)
        TextView author_img_num;
        /** 原帖子列表 图布局(一排两张)end*/

        @BindView(R.id.llWordFragmentRvBottom)
        LinearLayout mBottomLayoutParams;
        /*获取摄影或发动态时的地址*/
        @BindView(R.id.tvWordFragmentRvAddress)
        TextView tvWordFragmentRvAddress;

        /*原帖所属的圈子模块*/
        @BindView(R.id.author_circle_layout)
        LinearLayout authorCircleLayout;
        @BindView(R.id.author_circle_image)
        RoundCornerImageView author_circle_image;
        @BindView(R.id.author_circle_name)
        TextView author_circle_name;

        /*动态自己所属的圈子模块*/
        @BindView(R.id.circle_layout)
        LinearLayout circleLayout;
        @BindView(R.id.circle_image)
        RoundCornerImageView circle_image;
        @BindView(R.id.circle_name)
        TextView circle_name;
        /*回复点赞*/
        @BindView(R.id.text_reply_give)
        TextView text_reply_give;
        /**
         * Card root; a click on it reports onItemClick with the post's dynamicType.
         */
        @BindView(R.id.search_dynamic_item)
        LinearLayout item;

        /**
         * Hidden when flag is non-empty.
         */
        @BindView(R.id.line)
        View line;
        /**
         * Shown when flag is non-empty.
         */
        @BindView(R.id.search_all)
        View search_all;
        /*视频播放*/
        @BindView(R.id.iv_play)
        ImageView iv_play;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // first touches it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * @param content 当前动态的内容，为null时只拼接原动态
     */
    private void spannableSplicing(TextView textView, String content, DynamicBean.Dynamic.OriginDynamic userBody) {
        // Rebuilds the text of textView from scratch on each call. lastSpan holds the trailing
        // text part.
        SpannableString lastSpan;
        // Null content gives: "@originUserNickname" as a clickable link, then "：" and the original
        // text.
        if (content == null) {
            //当前动态只是一条被转发的动态
            SpannableString originUserName = new SpannableString("@" + userBody.originUserNickname);
            // Tapping the name opens UserIndexAct with the user id under the extra "flag".
            // updateDrawState sets the link colour and removes the underline.
            originUserName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", userBody.originUserId);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, originUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (userBody.originDynamicContent != null) {
                // Example: with mMaxLengthAuthor 10, name "@abc" (4 characters) and 8 characters
                // of content, 4+8 = 12 is at least 10, so 10-4 = 6 characters are kept: "：" plus
                // the first 6 plus "...". A name longer than the limit keeps no content.
                if ((originUserName.length() + userBody.originDynamicContent.length()) >= mMaxLengthAuthor) {
                    String prefix;
                    int length;
                    if (mMaxLengthAuthor - originUserName.length() < 0) {
                        prefix = "";
                        length = 0;
                    } else {
                        length = mMaxLengthAuthor - originUserName.length();
                        prefix = "：";
                    }
                    lastSpan = MoonUtil.makeSpannableStringTags(mContext, prefix + userBody.originDynamicContent.substring(0, length) + "...", 0.6f, 0xFFFFFFFF,false);
                } else {
                    lastSpan = MoonUtil.makeSpannableStringTags(mContext, "：" + userBody.originDynamicContent, 0.6f, 0xFFFFFFFF,false);
                }
            } else {
                // With no original text, only the separator follows the name.
                lastSpan = new SpannableString("：");
            }

            SpannableStringBuilder lastReplayContent = ContentTextUtil.getTextContent(lastSpan, mContext);

            // The text is cleared and then appended piece by piece, so the clickable name span
            // keeps its own range apart from the styled content.
            textView.setText("");
            textView.append(originUserName);
            textView.append(lastReplayContent);

            textView.setOnTouchListener(ClickMovementMethod.newInstance());
        } else {
            //当前动态转发动态，或回复 过的动态会多一个回复说明

            //当前动态回复
            SpannableString span;
            // Own text of mMaxLength characters or more is cut without the " // " separator;
            // shorter text gets " // " before the last poster's name.
            if (content.length() >= mMaxLength) {
                span = MoonUtil.makeSpannableStringTags(mContext, content.substring(0, mMaxLength), 0.6f, 0xFFFFFFFF, false);
            } else {
                span = MoonUtil.makeSpannableStringTags(mContext, content + " // ", 0.6f, 0xFFFFFFFF, false);
            }

            // The whole own text gets a single foreground colour.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#1d1d1d")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            //上一条动态的发布者名称
            SpannableString lastReplayName;
            // The name is replaced by an empty span only when the own text alone reaches
            // mMaxLength.
            if ((span.length() + userBody.lastUserNickname.length()) >= mMaxLength) {
                if (span.length() >= mMaxLength) {
                    lastReplayName = new SpannableString("");
                } else {
                    lastReplayName = new SpannableString(("@" + userBody.lastUserNickname));
                }
            } else {
                lastReplayName = new SpannableString(("@" + userBody.lastUserNickname));
            }
            lastReplayName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", userBody.lastUserId);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, lastReplayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //上一条动态的回复内容
            if ((span.length() + userBody.lastUserNickname.length() + userBody.lastDynamicContent.length()) >= mMaxLength) {
                // Example: with mMaxLength 20, own span 8, nickname 5 and last text 10, 23 is at
                // least 20, so 20-13 = 7 characters are kept after "：", followed by "...". This
                // budget counts the nickname without its "@".
                String prefix;
                int length;
                if (mMaxLength - (span.length() + userBody.lastUserNickname.length()) < 0) {
                    prefix = "";
                    length = 0;
                } else {
                    length = mMaxLength - (span.length() + userBody.lastUserNickname.length());
                    prefix = "：";
                }
                lastSpan = MoonUtil.makeSpannableStringTags(mContext, prefix + userBody.lastDynamicContent.substring(0, length) + "...", 0.6f, 0xFFFFFFFF,false);
            } else {
                lastSpan = MoonUtil.makeSpannableStringTags(mContext, "：" + userBody.lastDynamicContent, 0.6f, 0xFFFFFFFF,false);
            }

            // Own text and last text go through getTextContent separately, then three parts are
            // appended: own text, "@last name", last text.
            SpannableStringBuilder currentReplayContent = ContentTextUtil.getTextContent(span, mContext);
            SpannableStringBuilder lastReplayContent = ContentTextUtil.getTextContent(lastSpan, mContext);

            textView.setText("");
            textView.append(currentReplayContent);
            textView.append(lastReplayName);
            textView.append(lastReplayContent);

            textView.setOnTouchListener(ClickMovementMethod.newInstance());
        }
    }

    /**
     * Replaces any earlier listener. Cards bound earlier use the new one, since their listeners
     * read this field at click time.
     */
    public void setOnChildClickListener(OnChildClickListener mOnChildClickListener) {
        this.mOnChildClickListener = mOnChildClickListener;
    }

    /**
     * index is the zero-based slot that was tapped. Grid clicks always pass dynamicType 0, while
     * single-image clicks pass the type of the post being shown.
     */
    public interface OnChildClickListener {
        void onHeadImageClick(DynamicBean.Dynamic bean, int position, View view);         //用户头像点击
        void onImageClick(DynamicBean.Dynamic bean, int dynamicType, int index, int position, View view);       //九宫格里面的单个图片点击
        void onOriginDynamicImageClick(DynamicBean.Dynamic bean, int dynamicType, int index, int position, View view);       //九宫格里面的单个图片点击
        void onCircleClick(DynamicBean.Dynamic bean, int position, View view);            //圈子点击
        void onItemClick(DynamicBean.Dynamic bean, int dynamicType, int position, View view);        //item的点击
    }
}
