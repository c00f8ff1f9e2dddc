/*
 * Feeds a RecyclerView that shows one comment thread: the first entry of the comment list as a
 * header comment, then a row of two sort toggles, then each remaining comment. Positions map to
 * data with an offset. Position 0 shows mList.get(0), position 1 holds only the sort toggles, and
 * any position p of 2 or more shows mList.get(p - 1), so the item count is the list size plus one.
 * Each holder finds and fills its views on every bind and forwards user actions (avatar taps,
 * likes, replies, sorting, report and delete) to a CallBack set by the host, always as an mList
 * index. Long presses open a text popup whose choice either copies text or calls the matching
 * callback.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.CommentList;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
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

public class DetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. They are
     * separate from the positions 0 and 1 that onBindViewHolder tests directly.
     */
    private static final int TOP = 1;
    private static final int CENTER = 2;
    private static final int OTHER = 3;
    private Context mContext;
    /**
     * The constructor keeps the caller's list itself, so a host that edits it must notify the
     * adapter. Position 0 always reads mList.get(0), so the list needs at least one entry while it
     * is shown.
     */
    private List<CommentList.DataBean.Comment> mList;
    private CallBack mCallBack;
    /**
     * Holds the last popup opened by showPopWindowsText. Its item listener hides the popup through
     * this field.
     */
    private TextListPopwindow mTextListPopwindow;
    public DetailCommentAdapter(Context context, List<CommentList.DataBean.Comment> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Here i is the view type from getItemViewType, not a position. Any value other than TOP
        // or CENTER falls through to the comment layout.
        if (i == TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_comment_item_top, viewGroup, false);
            return new TopViewHolder(view);
        } else if (i == CENTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.act_detail_comment_item_center, viewGroup, false);
            return new CenterViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_comment_item_other, viewGroup, false);
            return new OtherViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on position rather than on view type. The casts hold because getItemViewType
        // gives TOP to position 0 and CENTER to position 1, so the holder created for each
        // position always matches.
        if (i == 0) {
            ((TopViewHolder) viewHolder).bindViewHolder(i);
        } else if (i == 1) {
            ((CenterViewHolder) viewHolder).bindViewHolder();
        } else {
            ((OtherViewHolder) viewHolder).bindViewHolder(i);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the sort toggles at position 1. Example: three comments give four
        // rows, and positions 0, 2 and 3 show mList[0], mList[1] and mList[2].
        return mList.size() + 1;
    }

    /**
     * Builds a new modal popup anchored at view that lists the given labels. content is what Copy
     * places on the clipboard, and position is the mList index passed to report or delete.
     */
    private void showPopWindowsText(List<String> list, View view, String content, int position) {
        if (mTextListPopwindow != null) {
            mTextListPopwindow = null;
        }
        mTextListPopwindow = new TextListPopwindow(view.getContext());
        mTextListPopwindow.setAnchorView(view);
        mTextListPopwindow.setItemData(list);
        mTextListPopwindow.setModal(true);
        mTextListPopwindow.show();
        mTextListPopwindow.setOnItemClickListener((i, l) -> {
            // The chosen label is matched by its localized text against the string resources, so
            // labels in list must come from those same resources. A label that matches nothing
            // only closes the popup.
            if (list.get(i).equals(App.getContext().getString(R.string.chat_pop_copy))) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, content));
                ToastUitl.showShort("已复制到剪贴板");
            } else if (list.get(i).equals(App.getContext().getString(R.string.report))) {
                if (mCallBack != null) {
                    mCallBack.report(position);
                }
            } else if (list.get(i).equals(App.getContext().getString(R.string.chat_pop_delete))) {
                if (mCallBack != null) {
                    mCallBack.delete(position);
                }
            }
            // Runs after every choice, including one that matched no action.
            mTextListPopwindow.hide();
        });
    }

    /**
     * Until a callback is set, every tap handler in the rows does nothing, because each one checks
     * for null first.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Host-side handlers for row actions. Every int argument that names an item is an index into
     * mList, already shifted from the adapter position. sort receives 1 from the time toggle and 0
     * from the other toggle.
     */
    public interface CallBack {

        void dynamicClick();

        void headClick(int position);

        void topItemClick();

        void replyContent(int position);

        void sort(int i);

        void giveZan(int position);

        void report(int position);

        void delete(int position);
    }


    public class CenterViewHolder extends RecyclerView.ViewHolder {

        public CenterViewHolder(View view) {
            super(view);
        }

        /**
         * 控件赋值
         */
        void bindViewHolder() {
            // The row at position 1 carries no comment data; binding only wires the two sort
            // toggles.
            TextView time = (TextView) itemView.findViewById(R.id.time_sort);
            TextView auto = (TextView) itemView.findViewById(R.id.auto_sort);
            // The highlight swaps only when a callback is set, so with no host the toggles keep
            // their look and trigger no sort.
            time.setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    time.setBackgroundResource(R.drawable.boader_w_e8);
                    time.setTextColor(ContextCompat.getColor(getAdapter().mContext, R.color.c_1D1D1D));
                    auto.setBackground(null);
                    auto.setTextColor(ContextCompat.getColor(getAdapter().mContext, R.color.c_999999));
                    getAdapter().mCallBack.sort(1);
                }
            });
            auto.setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    time.setBackground(null);
                    time.setTextColor(ContextCompat.getColor(getAdapter().mContext, R.color.c_999999));
                    auto.setBackgroundResource(R.drawable.boader_w_e8);
                    auto.setTextColor(ContextCompat.getColor(getAdapter().mContext, R.color.c_1D1D1D));
                    getAdapter().mCallBack.sort(0);
                }
            });
        }

        /**
         * Gives the holder explicit access to the enclosing adapter for its callback and context.
         */
        private DetailCommentAdapter getAdapter() {
            return DetailCommentAdapter.this;
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {

        public TopViewHolder(View view) {
            super(view);
        }

        /**
         * 控件赋值
         */
        void bindViewHolder(int i) {
            // Called only for position 0, so i is 0 and every mList.get(i) here reads the first
            // comment. The same i is the mList index that the callbacks receive.
            ImageView head = (ImageView) itemView.findViewById(R.id.clrDetailCommentActivityRvTopHead);
            // The avatar URL is presigned from the portrait key, using the bucket from
            // OSSUtils.getBuckName(0) and the expiry in Constants.bucket_name_TIME. If presigning
            // throws ClientException, the trace is printed and no image load starts.
            try {
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mList.get(i).getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(head);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            TextView name = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvTopName);
            name.setText(mList.get(i).getUserSimple().getNickname());
            TextView time = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvTopTime);
            try {
                // A ParseException from the time conversion leaves the time view with its previous
                // text.
                time.setText(TimeUtil.getDay(mList.get(i).getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            RelativeLayout layout2 = (RelativeLayout) itemView.findViewById(R.id.rlDetailCommentActivityRvTopImage);
            TextView content = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvTopContent);
            // When there is text, the image block sits directly below it. When there is no text,
            // the text view is removed and the image block gets 6 dp of top padding instead.
            if (mList.get(i).getComment() != null && !mList.get(i).getComment().isEmpty()) {
                content.setVisibility(View.VISIBLE);
                layout2.setPadding(0, 0, 0, 0);
                // The text is passed through MoonUtil tag and emoji formatting and then through
                // ContentTextUtil before it is displayed.
                content.setText(ContentTextUtil.getTextContent(MoonUtil.makeSpannableStringTags(mContext, mList.get(i).getComment(), 0.6F, Color.WHITE, false), mContext, content));
            } else {
                content.setVisibility(View.GONE);
                layout2.setPadding(0, DensityUtil.dp2px(mContext, 6), 0, 0);
            }
            RoundCornerImageView image = (RoundCornerImageView) itemView.findViewById(R.id.ivDetailCommentActivityRvTopImage);
            TextView gif = (TextView) itemView.findViewById(R.id.detailCommentActivityRvTopGifImage);
            if (mList.get(i).getCommentImage() != null && !mList.get(i).getCommentImage().isEmpty()) {
                // commentImage holds a JSON array of file entries. Only the first entry is drawn,
                // but the whole parsed list is handed to the viewer on tap.
                ArrayList<FilePaths.FilePathsBean> path = GsonUtil.fromJsonToListArray(mList.get(i).getCommentImage(), FilePaths.FilePathsBean.class);
                if (path != null && path.size() > 0) {
                    layout2.setVisibility(View.VISIBLE);
                    // A case-insensitive .gif suffix, for example photo.GIF, shows the GIF badge
                    // and loads the image without size arguments. Other images load with 100 dp
                    // and 240 dp pairs.
                    if (path.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                        gif.setVisibility(View.VISIBLE);
                        BitmapUtils.loadImageView(mContext, path.get(0).getImgPath(), path.get(0).getOssCompressRule(), image);
                    } else {
                        gif.setVisibility(View.GONE);
                        BitmapUtils.loadImageView(mContext, path.get(0).getImgPath(), path.get(0).getOssCompressRule(), image, DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 240),DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 240));
                    }
                    // Tapping the image opens ImageOrVideoDetailActivity with all parsed files and
                    // the tapped view.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageOrVideoDetailActivity.openActivity(mContext, 0, true, path, view);
                        }
                    });
                    image.setOnLongClickListener(view -> {
                        List<String> list3 = new ArrayList<>();
                        // On the top comment, other users may only report. No delete is offered
                        // here; the position passed below, 0, is the top comment's mList index.
                        if (!TextUtils.equals(SPUtil.getUserId(), mList.get(i).getUserId())) {
                            list3.add(App.getContext().getString(R.string.report));
                        }
                        getAdapter().showPopWindowsText(list3, view, "", 0);
                        return true;
                    });
                } else {
                    // A null or empty parse result hides the image block, just as a missing field
                    // does.
                    layout2.setVisibility(View.GONE);
                }
            } else {
                layout2.setVisibility(View.GONE);
            }
            ImageView zanImage = (ImageView) itemView.findViewById(R.id.ivDetailCommentActivityRvTopZan);
            TextView zanNum = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvTopZanNum);
            // The header comment never shows a like control; both the icon and the count are
            // hidden on each bind.
            zanImage.setVisibility(View.GONE);
            zanNum.setVisibility(View.GONE);
            LinearLayout zanLayout = (LinearLayout) itemView.findViewById(R.id.llDetailCommentActivityRvTopZan);
            TextView tv = (TextView) itemView.findViewById(R.id.tv);
            // Underlined link text rendered through Html.fromHtml. Tapping it calls dynamicClick.
            String text = "<font color=\"#5783A6\"><u>查看原动态</u><font/>";
            tv.setText(Html.fromHtml(text));
            tv.setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.dynamicClick();
                }
            });
            // Passes i, which is 0 here, as the mList index of the header's author.
            head.setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.headClick(i);
                }
            });
            // Taps on the row or on its text both go to topItemClick, not to replyContent as they
            // do in comment rows.
            itemView.findViewById(R.id.rlDetailCommentActivityRvTop).setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.topItemClick();
                }
            });
            itemView.findViewById(R.id.tvDetailCommentActivityRvTopContent).setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.topItemClick();
                }
            });
            // A long press on the text offers Report only to users other than the author, then
            // always offers Copy. Copy takes the raw comment string rather than the formatted text
            // on screen.
            itemView.findViewById(R.id.tvDetailCommentActivityRvTopContent).setOnLongClickListener(view -> {
                List<String> list3 = new ArrayList<>();
                if (!TextUtils.equals(SPUtil.getUserId(), mList.get(i).getUserId())) {
                    list3.add(App.getContext().getString(R.string.report));
                }
                list3.add(App.getContext().getString(R.string.chat_pop_copy));
                getAdapter().showPopWindowsText(list3, view, mList.get(i).getComment(), 0);
                return true;
            });
        }

        private DetailCommentAdapter getAdapter() {
            return DetailCommentAdapter.this;
        }
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder {

        public OtherViewHolder(View view) {
            super(view);
        }

        /**
         * 控件赋值
         */
        void bindViewHolder(int i) {
            // Called for positions 2 and above. i - 1 turns the position into the mList index, so
            // position 2 reads mList[1], because mList[0] is shown in the header.
            ImageView head = (ImageView) itemView.findViewById(R.id.clrDetailCommentActivityRvOtherHead);
            try {
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mList.get(i - 1).getUserSimple().getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(head);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            TextView name = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvOtherName);
            name.setText(mList.get(i - 1).getUserSimple().getNickname());
            TextView time = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvOtherTime);
            try {
                time.setText(TimeUtil.getDay(mList.get(i - 1).getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            TextView content = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvOtherContent);
            RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.rlDetailCommentActivityRvOtherImage);
            // A non-null second user marks a reply. The text is then built as a reply prefix that
            // names that user, and the text view stays visible whatever the comment string holds.
            if (mList.get(i - 1).getUserSimple2() != null) {
                content.setVisibility(View.VISIBLE);
                layout.setPadding(0, 0, 0, 0);
                getAdapter().spannableSplicing(content, mList.get(i - 1).getUserSimple2().getNickname(), mList.get(i - 1).getUserSimple2().getId(), mList.get(i - 1).getComment());
            } else {
                if (mList.get(i - 1).getComment() != null && !mList.get(i - 1).getComment().isEmpty()) {
                    content.setVisibility(View.VISIBLE);
                    layout.setPadding(0, 0, 0, 0);
                    content.setText(ContentTextUtil.getTextContent(MoonUtil.makeSpannableStringTags(mContext, mList.get(i - 1).getComment(), 0.6F, Color.WHITE, false), mContext, content));
                } else {
                    content.setVisibility(View.GONE);
                    layout.setPadding(0, DensityUtil.dp2px(mContext, 6), 0, 0);
                }
            }
            RoundCornerImageView image = (RoundCornerImageView) itemView.findViewById(R.id.ivDetailCommentActivityRvOtherImage);
            TextView gif = (TextView) itemView.findViewById(R.id.detailCommentActivityRvOtherGifImage);
            if (mList.get(i - 1).getCommentImage() != null && !mList.get(i - 1).getCommentImage().isEmpty()) {
                ArrayList<FilePaths.FilePathsBean> path = GsonUtil.fromJsonToListArray(mList.get(i - 1).getCommentImage(), FilePaths.FilePathsBean.class);
                if (path != null && path.size() > 0) {
                    layout.setVisibility(View.VISIBLE);
                    // Unlike the header row, any exception from reading the path or loading the
                    // image is caught and printed here. The click handlers below are attached
                    // either way. Non-GIF images use 100 dp and 280 dp pairs.
                    try {
                        if (path.get(0).getImgPath().toLowerCase().endsWith(".gif")) {
                            gif.setVisibility(View.VISIBLE);
                            BitmapUtils.loadImageView(mContext, path.get(0).getImgPath(), path.get(0).getOssCompressRule(), image);
                        } else {
                        gif.setVisibility(View.GONE);
                            BitmapUtils.loadImageView(mContext, path.get(0).getImgPath(), path.get(0).getOssCompressRule(), image, DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 280),DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 280));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageOrVideoDetailActivity.openActivity(mContext, 0, true, path, view);
                        }
                    });
                    // The comment's author gets Delete and anyone else gets Report. The position
                    // passed on is the mList index, not the adapter position.
                    image.setOnLongClickListener(view -> {
                        List<String> list3 = new ArrayList<>();
                        if (TextUtils.equals(SPUtil.getUserId(), mList.get(i - 1).getUserId())) {
                            list3.add(App.getContext().getString(R.string.chat_pop_delete));
                        } else {
                            list3.add(App.getContext().getString(R.string.report));
                        }
                        getAdapter().showPopWindowsText(list3, view, "", i - 1);
                        return true;
                    });
                } else {
                    layout.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.GONE);
            }
            ImageView zanImage = (ImageView) itemView.findViewById(R.id.ivDetailCommentActivityRvOtherZan);
            TextView zanNum = (TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvOtherZanNum);
            LinearLayout zanLayout = (LinearLayout) itemView.findViewById(R.id.llDetailCommentActivityRvOtherZan);
            // The praise count goes through StringUtils.lastNum before it is displayed.
            zanNum.setText(StringUtils.lastNum(mList.get(i-1).getPraiseNum() ));

            // The icon and the count colour show whether the current user has already liked the
            // comment. The giveZan tap below only reports the tap, so the host must update the
            // bean and rebind before any change shows.
            if (mList.get(i - 1).isInPraiseByCurrentUser()) {
                zanImage.setImageResource(R.mipmap.image_zan);
                zanNum.setTextColor(Color.parseColor("#EB613D"));
            } else {
                zanImage.setImageResource(R.mipmap.image_zan_no);
                zanNum.setTextColor(Color.parseColor("#A8A8A8"));
            }
            head.setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.headClick(i - 1);
                }
            });
            zanLayout.setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.giveZan(i - 1);
                }
            });
            // Tapping the row or its text starts a reply to this comment through replyContent,
            // using the mList index.
            itemView.findViewById(R.id.rlDetailCommentActivityRvOther).setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.replyContent(i - 1);
                }
            });
            itemView.findViewById(R.id.tvDetailCommentActivityRvOtherContent).setOnClickListener(view -> {
                if (getAdapter().mCallBack != null) {
                    getAdapter().mCallBack.replyContent(i - 1);
                }
            });
            itemView.findViewById(R.id.tvDetailCommentActivityRvOtherContent).setOnLongClickListener(view -> {
                List<String> list3 = new ArrayList<>();
                if (TextUtils.equals(SPUtil.getUserId(), mList.get(i -1).getUserId())) {
                    list3.add(App.getContext().getString(R.string.chat_pop_delete));
                } else {
                    list3.add(App.getContext().getString(R.string.report));
                }
                list3.add(App.getContext().getString(R.string.chat_pop_copy));
                // Copy takes the text as displayed, so for a reply it includes the reply prefix
                // and nickname. The header row, by contrast, copies the raw comment.
                getAdapter().showPopWindowsText(list3, view, ((TextView) itemView.findViewById(R.id.tvDetailCommentActivityRvOtherContent)).getText().toString(), i-1);
                return true;
            });
        }

        private DetailCommentAdapter getAdapter() {
            return DetailCommentAdapter.this;
        }
    }

    /**
     * Builds the reply text from three parts appended in order: a grey prefix, the clickable
     * nickname with a leading space, and the formatted comment with a full-width colon in front,
     * greyed as a whole. Example: nickname Ann and comment hi display the prefix, then " Ann",
     * then "：hi".
     */
    private void spannableSplicing(TextView content, String nickName, String id, String result) {
        //此方案采用SpannableString拼接的方式解决全部内容拼接后的点击，默认要显示的
        SpannableString spanA = new SpannableString("回复");
        ForegroundColorSpan colorSpanA = new ForegroundColorSpan(Color.parseColor("#898989"));
        spanA.setSpan(colorSpanA, 0, spanA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //要点击的内容
        SpannableString spanB = new SpannableString(" " + nickName);
        ClickableSpan clickableSpanB = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the nickname opens UserIndexAct with the replied-to user's id as the
                // flag extra, started from the context given to the adapter.
                Intent intent1= new Intent(mContext,UserIndexAct.class);
                intent1.putExtra("flag",id);
                mContext.startActivity(intent1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the nickname in a fixed blue without the default link underline.
                ds.setColor(Color.parseColor("#75A7E1"));
                ds.setUnderlineText(false);
            }
        };
        spanB.setSpan(clickableSpanB, 0, spanB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //拼接要显示的内容
        SpannableStringBuilder spanContent = ContentTextUtil.getTextContent(MoonUtil.makeSpannableStringTags(mContext, "：" + result, 0.6F, Color.WHITE, false), mContext, content);
        // Copying the result into a new SpannableString keeps the formatting spans and lets one
        // grey colour span be laid over the whole comment part.
        SpannableString spanC = new SpannableString(spanContent);
        ForegroundColorSpan colorSpanC = new ForegroundColorSpan(Color.parseColor("#898989"));
        spanC.setSpan(colorSpanC, 0, spanC.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本
        content.setText("");
        content.append(spanA);
        content.append(spanB);
        content.append(spanC);
        //开始响应点击事件
        content.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TOP;
        } else if (position == 1) {
            return CENTER;
        } else {
            return OTHER;
        }
    }
}
