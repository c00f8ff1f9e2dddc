/*
 * Shows a post's images in a recycler grid through BaseQuickAdapter, optionally capped at three
 * cells with a "+N" overlay on the third. getItemCount supplies the shown count. setImageType
 * combines that count with each holder's position to pick per-cell corner flags on
 * RoundCornerImageView. convert resets the overlay and the GIF label, loads a compressed OSS URL
 * through Glide, and wires the image so taps reach the base adapter's child-click dispatch along
 * with the item's position.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.List;
import java.util.Locale;

/**
 * Image grid for a post. Corner rounding depends on the shown image count and on each cell's
 * position.
 */
public class WordAdapterImage extends BaseQuickAdapter<FilePaths.FilePathsBean,BaseViewHolder> {


    /**
     * The same list passed to the base class. getItemCount counts from this reference, not from
     * the base class data.
     */
    private List<FilePaths.FilePathsBean> mImgList;
    private boolean isOriginDynamicMoreImage;//是否是originDynamic中多图片

    public WordAdapterImage(int layoutResId, @Nullable List<FilePaths.FilePathsBean> data, boolean isOriginDynamicMoreImage) {
        super(layoutResId, data);
        mImgList = data;
        this.isOriginDynamicMoreImage = isOriginDynamicMoreImage;
    }

    @Override
    public int getItemCount() {
        if (isOriginDynamicMoreImage){
            //originDynamic中多图片如果大于3 返回3 否则返回本身大小
            return mImgList.size()<=3?mImgList.size():3;
        }else {
            return mImgList.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FilePaths.FilePathsBean string) {
        // A null bean leaves the recycled cell as it was.
        if (null != string) {
            // Holders are reused, so the overlay views are hidden on every bind. Only the third
            // cell in capped mode turns them back on.
            helper.getView(R.id.img_num_bg).setVisibility(View.GONE);
            helper.getView(R.id.img_num).setVisibility(View.GONE);
            if (isOriginDynamicMoreImage) {
                if (getItemPosition(string) == 2) {
                    //第三张上显示阴影和剩余数量
                    helper.getView(R.id.img_num_bg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img_num).setVisibility(View.VISIBLE);
                    // Counts the images not shown: 7 images give "+4".
                    helper.setText(R.id.img_num,"+"+(mImgList.size()-3));
                }
            }
            RoundCornerImageView imageView = helper.getView(R.id.image_three);
            setImageType(helper, imageView);
            // Lowercasing with Locale.ROOT makes ".GIF" match regardless of the device locale. The
            // label is set or cleared on every bind because the view is recycled.
            if (string.getImgPath().toLowerCase(Locale.ROOT).endsWith(".gif")){
                helper.getView(R.id.tvGif).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tvGif).setVisibility(View.GONE);
            }
            try {
                // getCompressUrl combines the path with the bean's compression rule. If it throws
                // ClientException, Glide.clear cancels any earlier request bound to this recycled
                // view, so a late result cannot overwrite the placeholder.
                String url = OSSUtils.getCompressUrl(string.getImgPath(),string.getOssCompressRule());
                Glide.with(getContext()).load(new MyGlideUrl(url,true)).placeholder(R.drawable.picture_default).into(imageView);
            } catch (ClientException e) {
                e.printStackTrace();
                Glide.with(getContext()).clear(imageView);
                imageView.setImageResource(R.drawable.picture_default);
            }
            // The position is taken from the bean at bind time and is sent with each click.
            addOnClickListener(imageView,getItemPosition(string));
        }
    }

        /**
         * The id is the position itself, so ids follow positions rather than particular images.
         */
        @Override
        public long getItemId(int id) {
        return id;
    }

    /**
     * Each count case covers every position from 0 to count-1. Cells that need no rounding get an
     * explicit all-false call, so a recycled view never keeps flags from a different slot.
     */
    private void setImageType(BaseViewHolder helper, RoundCornerImageView imageView) {
        // Keyed on the shown count. In originDynamic mode with 7 images,
        // the three shown cells use the 3-image pattern. Sizes 1 and above 9 make no call,
        // so the view keeps whatever rounding it already had.
        switch (getItemCount()) {
            // Two images: position 0 sets flags one and three, and position 1 sets flags two and
            // four.
            case 2:
                switch (helper.getPosition()) {
                    case 0:
                        imageView.setArbitrarilyRound(true,false,true,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,true,false,true);
                        break;
                     default:break;
                }
                break;
            // Three images: the outer cells take the same flag pairs as with two, and the middle
            // cell clears all flags.
            case 3:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,true,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,true,false,true);
                        break;
                    default:break;
                }
                break;
            // Four images give each cell exactly one flag, in order: position 0 gets the first
            // flag and position 3 gets the fourth.
            case 4:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,false,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,true,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,false,true,false);
                        break;
                    case 3:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    default:break;
                }
                break;
            // Five images: position 0 sets flag one, position 1 sets none, position 2 sets flags
            // two and four, position 3 sets flag three and position 4 sets flag four.
            case 5:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,false,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,true,false,true);
                        break;
                    case 3:
                        imageView.setArbitrarilyRound(false,false,true,false);
                        break;
                    case 4:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    default:break;
                }
                break;
            // Six images: flags one, two, three and four go to positions 0, 2, 3 and 5, and
            // positions 1 and 4 are cleared.
            case 6:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,false,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,true,false,false);
                        break;
                    case 3:
                        imageView.setArbitrarilyRound(false,false,true,false);
                        break;
                    case 4:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 5:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    default:break;
                }
                break;
            // Seven images: position 0 sets flag one, position 2 sets flag two, position 5 sets
            // flag four and position 6 sets flags three and four. Positions 1, 3 and 4 are
            // cleared.
            case 7:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,false,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,true,false,false);
                        break;
                    case 3:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 4:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 5:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    case 6:
                        imageView.setArbitrarilyRound(false,false,true,true);
                        break;
                    default:break;
                }
                break;
            // Eight images: position 0 sets flag one, 2 sets flag two, 5 sets flag four, 6 sets
            // flag three and 7 sets flag four. Positions 1, 3 and 4 are cleared.
            case 8:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,false,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,true,false,false);
                        break;
                    case 3:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 4:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 5:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    case 6:
                        imageView.setArbitrarilyRound(false,false,true,false);
                        break;
                    case 7:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    default:break;
                }
                break;
            // Nine images: only positions 0, 2, 6 and 8 set a flag, one each, from the first flag
            // through the fourth. The other five cells are cleared.
            case 9:
                switch (helper.getPosition()){
                    case 0:
                        imageView.setArbitrarilyRound(true,false,false,false);
                        break;
                    case 1:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 2:
                        imageView.setArbitrarilyRound(false,true,false,false);
                        break;
                    case 3:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 4:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 5:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 6:
                        imageView.setArbitrarilyRound(false,false,true,false);
                        break;
                    case 7:
                        imageView.setArbitrarilyRound(false,false,false,false);
                        break;
                    case 8:
                        imageView.setArbitrarilyRound(false,false,false,true);
                        break;
                    default:break;
                }
                break;
            default:break;
        }
    }

    /**
     * 设置RecyclerView Item中的某个控件被点击的监听
     *
     * @param view             点击的控件
     * @param position         当前位置
     */
    private void addOnClickListener(final View view, final int position) {
        // Each bind installs a new listener, replacing the one left from the view's previous item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tapped view and the bind-time position to the base class's item-child
                // click dispatch.
                setOnItemChildClick(v, position);
            }
        });
    }
}
