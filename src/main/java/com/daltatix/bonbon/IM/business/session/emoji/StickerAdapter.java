/*
 * Shows one page of a sticker category as grid cells, from the sticker at startIndex up to eight
 * cells. Each cell's view and holder are reused through the view tag. The sticker at category
 * index 0 becomes an "add" button that opens StickersActivity. Every other cell asks
 * StickerManager for the sticker's URI. A URI containing "http" is loaded straight into the cell
 * by Glide; any other URI is parsed as JSON into a FilePathsBean, and its OSS path and compress
 * rule are turned into the URL that is loaded.
 */
package com.daltatix.bonbon.IM.business.session.emoji;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daltatix.bonbon.IM.business.session.activity.StickersActivity;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

/**
 * 贴图选择器
 */
public class StickerAdapter extends BaseAdapter {

    private Context context;

    private StickerCategory category;

    private int pageCount;

    // 本页行表情首List index
    private int startIndex;


    /**
     * startIndex is the position, in the category's full sticker list, of the first cell on this
     * page.
     */
    public StickerAdapter(Context context, StickerCategory category, int startIndex, int pageCount) {
        this.context = context;
        this.category = category;
        this.startIndex = startIndex;
        this.pageCount = pageCount;
    }

    /**
     * Cell count is the stickers left from startIndex, capped at eight; for example 20 stickers
     * with startIndex 16 gives min(4, 8) = 4.
     */
    @Override
    public int getCount() {
        // 最后一页贴图数量可能小于8
        return Math.min(category.getStickers().size() - startIndex, 8);
    }

    @Override
    public Object getItem(int i) {
        // Page-local position i maps to category index startIndex + i.
        return category.getStickers().get(startIndex + i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute index in the category, so ids differ across pages of the same
        // category.
        return startIndex + i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StickerViewHolder holder = null;

        // A new view is inflated only when none is recycled; its child views are cached in a
        // holder stored as the tag, so recycled views skip the lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.nim_sticker_picker_view, null);

            holder = new StickerViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.sticker_thumb_image);
            holder.descLabel = (TextView) view.findViewById(R.id.sticker_desc_label);

            view.setTag(holder);
        } else {
            holder = (StickerViewHolder) view.getTag();
        }

        // 贴图在category里的index
        int stickerIndex = startIndex + i;

        // 表情区域内才处理
        if (stickerIndex >= category.getStickers().size()) {
            // Positions past the end of the list return the view as inflated or recycled, without
            // rebinding.
            return view;
        }

        StickerItem sticker = category.getStickers().get(stickerIndex);
        if (sticker == null) {
            return view;
        }


        //添加
        if (stickerIndex == 0) {
            // Only category index 0, the first cell of the first page, is drawn as the add button;
            // the sticker stored there is not shown.
            holder.imageView.setBackgroundResource(R.mipmap.image_add);
            holder.descLabel.setText("添加");
            // The add icon is forced to 30dp square, converted to pixels by DensityUtil.
            holder.imageView.getLayoutParams().height = DensityUtil.dp2px(context, 30);
            holder.imageView.getLayoutParams().width = DensityUtil.dp2px(context, 30);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, StickersActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            // The manager returns null when the sticker's category is not registered, and the cell
            // is then left unbound.
            String uri = StickerManager.getInstance().getStickerUri(sticker.getCategory(), sticker.getName(), true);
            if (uri!=null){
                if (uri.contains("http")||uri.contains("https")){
                    // The web image is fetched without disk caching or animation, and the error
                    // drawable is shown if loading fails.
                    Glide.with(context)
                            .load(StickerManager.getInstance().getStickerUri(sticker.getCategory(), sticker.getName(), true))
                            .apply(new RequestOptions()
                                    .error(R.drawable.nim_default_img_failed)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .dontAnimate()

                            )
                            .into(holder.imageView);
                }else {
                    // A URI without "http" is taken to be a JSON string describing an OSS file.
                    FilePaths.FilePathsBean filePathsBean = GsonUtil.fromJsonToClass(uri,FilePaths.FilePathsBean.class);
                    try {
                        // If building the compressed URL throws ClientException, the trace is
                        // printed and no image is loaded into the cell.
                        String imgUrl = OSSUtils.getCompressUrl(filePathsBean.getImgPath(),filePathsBean.getOssCompressRule());
                        Glide.with(context).load(new MyGlideUrl(imgUrl))
                                .placeholder(R.mipmap.head_default)
                                .into(holder.imageView);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
        // The label shows only under the add cell.
        holder.descLabel.setVisibility(stickerIndex == 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Caches the thumbnail and label views of one inflated cell.
     */
    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }
}
