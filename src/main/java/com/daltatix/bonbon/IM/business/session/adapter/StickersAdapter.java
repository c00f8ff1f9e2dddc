/*
 * Shows custom stickers in a RecyclerView where position 0 is an add tile and every later position
 * is a sticker with a delete control. Holders are recycled between the two kinds of row, so every
 * bind resets size, visibility and click listeners. Stickers load through Glide, either from a web
 * URI or from a JSON path turned into an OSS URL. Adding and deleting go out through CallBack, and
 * a confirmed delete also drops the row locally.
 */
package com.daltatix.bonbon.IM.business.session.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.business.session.emoji.StickerItem;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.dialog.DialogCommon;

/**
 * 自定义表情
 */
public class StickersAdapter extends BaseRecyclerAdapter<StickerItem> {
    /**
     * While this is null, tapping the add tile does nothing, and confirming a delete neither
     * reports it nor removes the row.
     */
    CallBack mCallBack;
    /**
     * Holds the holder that was bound most recently and is overwritten on every bind.
     */
    ViewHolder viewHolder;
    /**
     * One dialog serves every row; each delete tap shows it and then swaps in a callback for that
     * row's sticker.
     */
    private DialogCommon mDialog = new DialogCommon(mContext, "您确定要删除该表情？");

    public StickersAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new StickersAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stickers, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, StickerItem model, int position) {
        viewHolder = (StickersAdapter.ViewHolder) holder;

        // Position 0 becomes the add tile whatever its model holds: the image shrinks to 30dp
        // square and the delete control is hidden.
        if (position == 0) {
            viewHolder.mIvReleaseActivityRvPhoto.setImageResource(R.mipmap.image_add);
            viewHolder.mIvReleaseActivityRvPhoto.getLayoutParams().height = DensityUtil.dp2px(mContext, 30);
            viewHolder.mIvReleaseActivityRvPhoto.getLayoutParams().width = DensityUtil.dp2px(mContext, 30);
            viewHolder.mLlReleaseActivityRvPhotoDelete.setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            viewHolder.mIvReleaseActivityRvPhoto.setOnClickListener(view -> {
                if(this.mCallBack != null){
                    this.mCallBack.click(position);
                }
            });
        } else {
            // A holder last used for the add tile still has its 30dp size and click listener, so
            // both are reset before the sticker is shown.
            viewHolder.mLlReleaseActivityRvPhotoDelete.setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.tv_add).setVisibility(View.GONE);
            // These are the layout sizes read when the holder was created, before any bind changed
            // them.
            viewHolder.mIvReleaseActivityRvPhoto.getLayoutParams().height = viewHolder.mDefaultHeight;
            viewHolder.mIvReleaseActivityRvPhoto.getLayoutParams().width = viewHolder.mDefaultWidth;
            viewHolder.mIvReleaseActivityRvPhoto.requestLayout();
            viewHolder.mIvReleaseActivityRvPhoto.setOnClickListener(null);
            // Any URI that contains http is loaded as is; anything else is parsed as JSON for a
            // FilePathsBean.
            if(model.getUri().contains("http") || model.getUri().contains("https")){
                Glide.with(mContext)
                        .load(model.getUri())
                        .placeholder(R.mipmap.head_default)
                        .into(viewHolder.mIvReleaseActivityRvPhoto);
            }else{
                // The JSON gives an image path and a compression rule, and OSSUtils builds from
                // them the URL that Glide loads through MyGlideUrl.
                FilePaths.FilePathsBean filePathBean = GsonUtil.fromJsonToClass(model.getUri(), FilePaths.FilePathsBean.class);
                try {
                    App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), model.getUri(), Constants.bucket_name_TIME);
                    String fileUrl = OSSUtils.getCompressUrl(filePathBean.getImgPath(), filePathBean.getOssCompressRule());
                    Glide.with(mContext)
                            .load(new MyGlideUrl(fileUrl))
                            .placeholder(R.mipmap.head_default)
                            .into(viewHolder.mIvReleaseActivityRvPhoto);
                } catch (ClientException e) {
                    // If signing fails, the error is logged and the row shows the placeholder.
                    e.printStackTrace();
                    // Clearing cancels any earlier load aimed at this recycled view, so that load
                    // cannot later replace the placeholder.
                    Glide.with(mContext).clear(viewHolder.mIvReleaseActivityRvPhoto);
                    viewHolder.mIvReleaseActivityRvPhoto.setImageResource(R.mipmap.head_default);
                }
            }
            // The dialog's left button does nothing here. The right button reports the sticker id
            // and then removes the row at the position captured when the row was bound.
            viewHolder.mLlReleaseActivityRvPhotoDelete.setOnClickListener(view -> {
                mDialog.show();
                mDialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        if(StickersAdapter.this.mCallBack != null){
                            StickersAdapter.this.mCallBack.delete(model.getId());
                            removeItem(position);
                        }
                    }
                });
            });
        }
    }

    /**
     * May be set before or after binding, because the listeners read this field when tapped, not
     * when bound.
     */
    public void setCallBack(CallBack callBack){
         mCallBack = callBack;
    }

    /**
     * click receives the add tile's position, and delete receives the id of a sticker whose
     * removal was confirmed.
     */
    public interface CallBack{
        void click(int position);
        void delete(String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivReleaseActivityRvPhoto)
        ImageView mIvReleaseActivityRvPhoto;
        @BindView(R.id.llReleaseActivityRvPhotoDelete)
        LinearLayout mLlReleaseActivityRvPhotoDelete;
        int mDefaultWidth;
        int mDefaultHeight;

        /**
         * ButterKnife.bind must run before the size reads below, since it fills in the image field
         * they read.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mDefaultWidth = mIvReleaseActivityRvPhoto.getLayoutParams().width;
            mDefaultHeight = mIvReleaseActivityRvPhoto.getLayoutParams().height;
        }
    }
}
