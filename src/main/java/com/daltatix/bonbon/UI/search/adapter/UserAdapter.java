/*
 * Fills a RecyclerView with users from a search. Each row shows a signed OSS avatar, the nickname
 * with the search term highlighted and an optional signature. When no flag is given, it also shows
 * a follow button whose label and colors follow the user's follow state. The owner supplies the
 * list and flag in the constructor, the highlight term through setSearch and click handling
 * through setOnItemChildClickListener. The listener field is read at click time, so it may be set
 * after the adapter is attached.
 */
package com.daltatix.bonbon.UI.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.StringFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * description: 搜索用户
 **/
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchUserBean.SearchUser> dataList;

    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * A non-empty flag hides the follow button; SearchAlFra passes "searAll", so its rows never
     * show it.
     */
    private String flag;
    /**
     * Highlight term; it is only read in onBindViewHolder, so a change shows up only on rows bound
     * after it.
     */
    private String search;
    public UserAdapter(Context context, List<SearchUserBean.SearchUser> list, String flg) {
        mContext = context;
        dataList = list;
        flag = flg;
        setHasStableIds(true);
    }
    public void setSearch(String etSearch){
        search=etSearch;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the element's hashCode, so a row keeps its id only while its
        // SearchUser hashes the same.
        return dataList.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SearchUserBean.SearchUser searchUser = dataList.get(position);
        // A null item or an empty portrait shows the default avatar. A ClientException from
        // signing is only logged, so the row gets no new image.
        if (searchUser != null&&!TextUtils.isEmpty(searchUser.getPortrait())) {
            try {
                // signed portrait URL, valid for 7 days
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), searchUser.getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(holder.userImage);
            } catch (ClientException e) {
               e.printStackTrace();
            }
        } else {
            Glide.with(mContext).clear(holder.userImage);
            holder.userImage.setImageResource(R.mipmap.head_default);
        }
        // fillColor may return null, in which case the plain nickname is used; either branch sets
        // the text, so a recycled row does not keep the previous name.
        StringFormatUtil spannableString= new StringFormatUtil(mContext,searchUser.getNickname(),search,R.color.c_5783A6).fillColor();
        if(spannableString!=null){
            holder.userName.setText(spannableString.getResult());
        }else {
            holder.userName.setText(searchUser.getNickname());
        }

        // Visibility is set in both branches because holders are recycled; otherwise an empty
        // signature would leave an earlier row's text showing.
        if (!TextUtils.isEmpty(searchUser.getSignature())) {
            holder.userInfo.setVisibility(View.VISIBLE);
            holder.userInfo.setText(searchUser.getSignature());
        } else {
            holder.userInfo.setVisibility(View.GONE);
        }
        TextView textFocus = holder.textFocus;
        if (!TextUtils.isEmpty(flag)) {
            textFocus.setVisibility(View.GONE);
        } else {
            textFocus.setVisibility(View.VISIBLE);
            if (searchUser.isConcernedByCurrentUser()) {
                textFocus.setText("已关注");
                textFocus.setTextColor(Color.parseColor("#999999"));
                textFocus.setBackgroundResource(R.drawable.boader_grey_e);
            } else {
                textFocus.setText("关注");
                textFocus.setTextColor(Color.parseColor("#1D1D1D"));
                textFocus.setBackgroundResource(R.drawable.boader_yellow);
            }
            // The position is the one captured at bind time, not looked up at click time.
            textFocus.setOnClickListener(v -> {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onTextFocusClick(v, position);
                }
            });
        }
        // Row taps report only the position, and the caller maps it back to its own list.
        holder.item.setOnClickListener(v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        mOnItemChildClickListener = l;
    }

    public interface OnItemChildClickListener {
        void onItemClick(int position);

        void onTextFocusClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_image)
        CircleImageView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_info)
        TextView userInfo;
        @BindView(R.id.text_focus)
        TextView textFocus;
        @BindView(R.id.item)
        RelativeLayout item;

        /**
         * ButterKnife.bind fills the five annotated fields from item_user; each lookup is
         * required, so every id must exist in that layout.
         */
        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
