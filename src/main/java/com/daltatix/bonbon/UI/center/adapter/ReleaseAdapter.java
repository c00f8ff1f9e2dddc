/*
 * Shows the media paths picked for a post as a grid, with an add tile after them while there is no
 * video and there are fewer than 9 items. isHaveVideo is computed from file extensions in the
 * constructor and in notifyData, and getItemCount uses it to decide whether the add tile appears.
 * Each media row loads its path with Glide and shows a play icon for video extensions. Taps report
 * the position and view, and delete taps report the path, through CallBack.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.util.List;
import java.util.Locale;

public class ReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private CallBack mCallBack;
    /**
     * Recomputed only by the constructor and notifyData. After the list changes, notifyData must
     * be used rather than notifyDataSetChanged so the flag and the count stay in step.
     */
    private boolean isHaveVideo = false;//选择的是否是视频

    public ReleaseAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        //设置是否有视频
        setHaveVideo();
    }

    //刷新数据
    public void notifyData() {
        //判断是否有视频
        if (mList.size() > 0) {
            setHaveVideo();
        } else {
            isHaveVideo = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 循环判断所有的文件
     * 有一个是视频，全部文件作为视频处理
     */
    private void setHaveVideo() {
        // Reset first so a list that no longer holds a video clears the flag.
        isHaveVideo = false;
        for (String path : mList) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            // Each non-empty path must contain a dot, because lastIndexOf returns -1 and
            // substring(-1) throws. The lowercasing lets ".MP4" match.
            String suffix = path.substring(path.lastIndexOf(".")).toLowerCase(Locale.ROOT);
            // The image branch is empty, so images, like unknown extensions, leave the flag
            // unchanged and the loop continues. The first video extension sets the flag and stops
            // the loop.
            if (suffix.equals(".jpeg") || suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".webp")
                    || suffix.equals(".gif") || suffix.equals(".tif") || suffix.equals(".bmp")) {
            } else if (suffix.equals(".mp4") || suffix.equals(".mpeg") || suffix.equals(".avi") || suffix.equals(".3gp") || suffix.equals(".rmvb")
                    || suffix.equals(".mov") || suffix.equals(".flv") || suffix.equals(".asf")) {
                isHaveVideo = true;
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_release_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        //有视频时不显示添加按钮
        return isHaveVideo ? mList.size() : mList.size() < 9 ? mList.size() + 1 : mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        void bindViewHolder(int pos) {
            RoundCornerImageView imageReleaseRvPhoto = itemView.findViewById(R.id.ivReleaseActivityRvPhoto);//图片
            ImageView ivDelete = itemView.findViewById(R.id.iv_delete);//删除
            ImageView ivPlay = itemView.findViewById(R.id.iv_video_play);
            imageReleaseRvPhoto.setIsSquare(true);
            //列表之后的位置显示+号加图
            if (pos < mList.size() && mList.size() != 0) {//Glide加载图片
                Glide.with(mContext).load(mList.get(pos)).into(imageReleaseRvPhoto);
                ((View) ivDelete.getParent()).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.tv_add).setVisibility(View.GONE);

                //判断是否是视频
                String suffix = mList.get(pos).substring(mList.get(pos).lastIndexOf(".")).toLowerCase(Locale.ROOT);
                if (suffix.equals(".jpeg") || suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".webp")
                        || suffix.equals(".gif") || suffix.equals(".tif") || suffix.equals(".bmp")) {
                          ivPlay.setVisibility(View.INVISIBLE);
                } else if (suffix.equals(".mp4") || suffix.equals(".mpeg") || suffix.equals(".avi") || suffix.equals(".3gp") || suffix.equals(".rmvb")
                        || suffix.equals(".mov") || suffix.equals(".flv") || suffix.equals(".asf")) {
                    ivPlay.setVisibility(View.VISIBLE);
                } else {
                    ivPlay.setVisibility(View.INVISIBLE);
                }
            } else {
                imageReleaseRvPhoto.setImageResource(R.mipmap.add_img);
                ((View) ivDelete.getParent()).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.INVISIBLE);
            }

            //跳转图片选择界面回调
            imageReleaseRvPhoto.setOnClickListener(v -> {
                if (mCallBack != null) {
                    // Fires for both media rows and the add tile. The receiver can tell them apart
                    // because pos equals mList.size() on the add tile.
                    mCallBack.click(pos, v);
                }
            });

            //删除按钮，回调处理
            ivDelete.setOnClickListener(v -> {
                if (mCallBack != null) {
                    // Reports the path read from mList at click time, not the position.
                    mCallBack.delete(mList.get(pos));
                }
            });
        }
    }

    public interface CallBack {

        /**
         * Receives the path of the row whose delete button was tapped.
         */
        void delete(String path);//删除当前图片回调

        /**
         * Receives the tapped position and image view, for the add tile and for media rows.
         */
        void click(int pos, View view);//点击添加图片回调
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
