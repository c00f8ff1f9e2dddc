/*
 * Lists member entries as rows built from the shared search-contact layout, showing only the
 * nickname and the avatar. The layout's content line is hidden on every bind. Avatars are portrait
 * object keys turned into signed OSS URLs and loaded with Glide, falling back to the default head
 * when the key is empty or signing fails.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.Members;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *    人名称
 */
public class QunNameAdapter extends BaseRecyclerAdapter<Members.DataBean> {

    public QunNameAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // This reuses item_searchcontact, which is why its content view is hidden during bind.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchcontact, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Members.DataBean messageBean, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.mName.setText(messageBean.getNickname());
        // This is hidden on each bind because a recycled holder passes through here every time, so
        // the content line never reappears.
        mHolder.mContent.setVisibility(View.GONE);

        // An empty portrait shows the default head. Otherwise a signed URL valid for 604,800
        // seconds (seven days) is loaded. A ClientException is printed and the default head is
        // shown.
        if (!TextUtils.isEmpty(messageBean.getPortrait())) {
            try {
                //OSS生成临时访问链接  以秒为单位
                String privateUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),
                        messageBean.getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(privateUrl)).placeholder(R.mipmap.head_default).into((mHolder).mMineCiv);
            } catch (ClientException e) {
                e.printStackTrace();
                // This fallback loads the default head through Glide rather than setImageResource.
                // Glide's into replaces any request still pending on this recycled view.
                Glide.with(mContext).load(R.mipmap.head_default).into(mHolder.mMineCiv);
            }
        } else {
            // An empty key skips signing entirely and shows the default head straight away.
            mHolder.mMineCiv.setImageResource(R.mipmap.head_default);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the three @BindView fields via QunNameAdapter$ViewHolder_ViewBinding
            // before any bind reads them.
            ButterKnife.bind(this, itemView);
            //注册view
        }
    }
}
