/*
 * Shows a user's collected items in a RecyclerView with one row per list entry: an optional
 * thumbnail, a title, the author's nickname and a date. For each row the holder picks the
 * thumbnail source. It first looks for the first image entry in the item's content when that
 * content looks like a JSON article list, and otherwise uses the first entry of the item's paths
 * JSON. The chosen object path becomes a time-limited presigned OSS URL that Glide loads. Row taps
 * and the "more" icon report the row position through an optional CallBack set with setCallBack.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.sys.TimeUtil;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.ArticleBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	/**
	 * Kept by reference; getItemCount reads its size directly, so the caller must notify the
	 * adapter after changing this list.
	 */
	private List<Word.DataBean.ListBean> mList;
	/**
	 * May stay null; both click handlers check it before calling.
	 */
	private CallBack mCallBack;

	public MyCollectionAdapter(Context context, List<Word.DataBean.ListBean> list) {
		this.mContext = context;
		this.mList = list;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_my_collection_item, parent, false);
		return new MyViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		myViewHolder.bindViewHolder(position);
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	public void setCallBack(CallBack callBack) {
		this.mCallBack = callBack;
	}


	public class MyViewHolder extends RecyclerView.ViewHolder {

		public MyViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Looks views up by id on every bind rather than caching them in the holder, and replaces
		 * the previous bind's click listeners.
		 */
		void bindViewHolder(final int position) {
			RoundCornerImageView civImage = itemView.findViewById(R.id.civMyCollectionActivityRvImage);
			List<ArticleBean> articleBeans = new ArrayList<>();
			// Stays empty unless an image article is found, and an empty value makes the code
			// below fall back to paths.
			String OssUrl = "";

			if (mList.get(position).getContent() != null) {
				// Content is parsed with Gson only when it contains all three JSON keys, so plain
				// text is never parsed; for example, a list whose second element has isImage true
				// yields that element's image path, and the loop stops at the first match.
				if (mList.get(position).getContent().contains("\"title\":") && mList.get(position).getContent().contains("\"isImage\":") && mList.get(position).getContent().contains("\"content\":")) {
					articleBeans = new Gson().fromJson(mList.get(position).getContent(), new TypeToken<List<ArticleBean>>() {
					}.getType());
					if (articleBeans != null) {
						for (ArticleBean articleBean : articleBeans) {
							if (articleBean.isImage()) {
								OssUrl = articleBean.getImageOssUrl();
								break;
							}
						}
					}
				}
			}


			// Hides the image only when there are no paths and no article image; otherwise the
			// article image is tried first, then paths.
			if ((mList.get(position).getPaths() == null || mList.get(position).getPaths().isEmpty()) && (OssUrl.isEmpty())) {
				civImage.setVisibility(View.GONE);
			} else {
				civImage.setVisibility(View.VISIBLE);
				try {
					String ossImgPresignedUrl;

					if (!OssUrl.isEmpty()) {
						ossImgPresignedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), OssUrl, Constants.bucket_name_TIME);
					} else {
						List<FilePaths.FilePathsBean> pathList = new Gson().fromJson(mList.get(position).getPaths(), new TypeToken<List<FilePaths.FilePathsBean>>() {
						}.getType());
						// If paths parse to null or an empty list, the image is hidden again and
						// ossImgPresignedUrl stays null, so Glide is skipped.
						if (pathList == null || pathList.isEmpty()) {
							civImage.setVisibility(View.GONE);
							ossImgPresignedUrl = null;
						} else {
							ossImgPresignedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), pathList.get(0).getImgPath(), Constants.bucket_name_TIME);
						}
					}
					if (ossImgPresignedUrl != null) {
						Glide.with(mContext)
								.load(new MyGlideUrl(ossImgPresignedUrl))
								.placeholder(R.mipmap.picture_default)
								.into(civImage);
					}

				} catch (ClientException e) {
					e.printStackTrace();
				}
			}

			// articleBeans starts as an empty list, so any content that was not parsed, or parsed
			// to nothing, is shown raw; a parsed list shows its first element's title.
			String title = articleBeans != null && !articleBeans.isEmpty() ? articleBeans.get(0).getTitle() : mList.get(position).getContent();
			MoonUtil.identifyRecentVHFaceExpressionAndTags(
					mContext,
					itemView.findViewById(R.id.tvMyCollectionActivityRvContent),
					title, -1, 0.6f);
			((TextView) itemView.findViewById(R.id.tvMyCollectionActivityRvName)).setText(mList.get(position).getUserSimple().getNickname());
			// A ParseException from TimeUtil.getDay is only logged, leaving the time text as it
			// was.
			try {
				((TextView) itemView.findViewById(R.id.tvMyCollectionActivityRvTime)).setText(TimeUtil.getDay(mList.get(position).getCreateTime()));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The lambdas capture the position from this bind, so the callback receives the index
			// the row had when it was last bound.
			itemView.findViewById(R.id.llMyCollectionActivityRv).setOnClickListener(v -> {
				if (mCallBack != null) {
					mCallBack.itemClick(position);
				}
			});

			itemView.findViewById(R.id.ivMyCollectionActivityRvMore).setOnClickListener(v -> {
				if (mCallBack != null) {
					mCallBack.more(position);
				}
			});
		}
	}

	/**
	 * Implemented by the screen hosting the list; both methods get a position that indexes the
	 * list given to the adapter.
	 */
	public interface CallBack {
		void itemClick(int position);

		void more(int position);
	}
}
