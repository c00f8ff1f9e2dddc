/*
 * Renders an article as a mix of text rows and image rows taken from a list of ArticleBean,
 * choosing the row type from isImage. Text rows hide content that is only line breaks and offer a
 * copy action on long press. Image rows presign the object key with the shared OSS client and load
 * the picture at near screen width. Tapping an image opens the full viewer over mImageList, at the
 * entry whose imgSort equals the row position.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.ArticleBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.TextListPopwindow;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ArticleBean> mList;
    /**
     * Entries are matched to adapter rows by imgSort, not by their index in this list.
     */
    private ArrayList<FilePaths.FilePathsBean> mImageList;
    /**
     * TEXT and IMAGE are only view-type codes returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    private static final int TEXT = 1;
    private static final int IMAGE = 2;

    //构造函数，相关赋值
    public DetailArticleAdapter(Context context, List<ArticleBean> articleList, ArrayList<FilePaths.FilePathsBean> imageList) {
        this.mContext = context;
        this.mList = articleList;
        this.mImageList = imageList;
    }

    //如果是图片返回2(做id使用，不是真是意义上的id)，如果是文本则返回1
    @Override
    public int getItemViewType(int pos) {
        // onBindViewHolder branches on the same isImage test. The holder casts there hold only if
        // an item's isImage stays the same between creating and binding its row.
        if (this.mList.get(pos).isImage()) {
            return IMAGE;
        } else {
            return TEXT;
        }
    }

    //创建viewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //根据type返回不同对象,并修改对应参数值，然后设置到控件上
        if (viewType == TEXT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_article_item_text, parent, false);
            return new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_detail_article_item_image, parent, false);
            return new ImageViewHolder(view);
        }
    }

    //initItem数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this.mList.get(position).isImage()) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.bindViewHolder(position);
        } else {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.bindViewHolder(position);
        }
    }


    //返回item个数
    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(View itemView) {
            super(itemView);
        }

        void bindViewHolder(int pos) {
            TextView textRvText = itemView.findViewById(R.id.tvDetailArticleRvText);
            // Example: content "\n" is hidden at any position. "\n\n" is hidden only on the last
            // item and shown elsewhere. Both branches set visibility, so a recycled hidden row
            // becomes visible again.
            if (mList.get(pos).getContent().equals("\n") || (pos == mList.size() - 1 && mList.get(pos).getContent().equals("\n\n"))) {//内容仅为换行时隐藏
                textRvText.setVisibility(View.GONE);
            } else {
                textRvText.setVisibility(View.VISIBLE);
                textRvText.setText(mList.get(pos).getContent());
            }

            //文本长按弹窗文字集合
            List<String> poplist = new ArrayList<>();
            // The menu is rebuilt on each bind and holds one copy entry, taken from a string
            // resource.
            poplist.add(App.getContext().getString(R.string.chat_pop_copy));

            //文本长按事件
            textRvText.setOnLongClickListener(v -> {
                TextListPopwindow popwindow = new TextListPopwindow(v.getContext());
                popwindow.setAnchorView(v);
                popwindow.setItemData(poplist);
                popwindow.setModal(true);
                popwindow.show();
                popwindow.setOnItemClickListener((position, id) -> {
                    // The tapped label is compared with the same resource string, so the copy runs
                    // only for that entry.
                    if (poplist.get(position).equals(App.getContext().getString(R.string.chat_pop_copy))) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the text the view currently shows, which is the bean content set
                        // during this bind.
                        cm.setPrimaryClip(ClipData.newPlainText(null, textRvText.getText().toString()));
                        ToastUitl.showShort("已复制到剪贴板");
                    }
                    popwindow.hide();
                });
                return false;
            });

        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

        void bindViewHolder(int pos) {
            ImageView imageRvImage = itemView.findViewById(R.id.ivDetailArticleRvImage);
            // 设置View布局
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageRvImage.getLayoutParams();
            // The first image gets no top margin. Every later image gets 6dp of spacing, converted
            // to pixels.
            if (pos == 0) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(0, DensityUtil.dp2px(mContext, 6), 0, 0);
            }
            try {
                String gifUrl = "";
                                    /*判断是否是gif*/
                if (mList.get(pos).getImageOssUrl().toLowerCase().endsWith(".gif")) {
                    gifUrl = OSSUtils.getCompressUrl(mList.get(pos).getImageOssUrl(), "");
                }
                //ossUrl需要处理   临时、旧防盗链
                try {
                    // Presigns the key in bucket index 0 with expiry Constants.bucket_name_TIME.
                    // If signing fails, the drawable is cleared so a recycled row does not show
                    // the previous picture.
                    String ossSign = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mList.get(pos).getImageOssUrl(), Constants.bucket_name_TIME);
                    // The target width is the screen width minus 32dp.
                    BitmapUtils.loadAtricleImageView(mContext, gifUrl, ossSign, imageRvImage, ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 32), true);
                } catch (ClientException e) {
                    e.printStackTrace();
                    imageRvImage.setImageDrawable(null);
                }
            } catch (ClientException e) {
                e.printStackTrace();
            }
            //点击事件（查看大图、gif放大）
            imageRvImage.setOnClickListener(v -> {
                        // Linear search for the first entry whose imgSort equals this row. The
                        // viewer opens at that entry's index, and if nothing matches the tap does
                        // nothing.
                        for (int i = 0; i < mImageList.size(); i++) {
                            if (mImageList.get(i).getImgSort() == pos) {
                                ImageOrVideoDetailActivity.openActivity(mContext, i, true, mImageList, v);
                                break;
                            }
                        }
                    }
            );
        }
    }
}
