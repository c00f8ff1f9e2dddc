/*
 * Drives a chat-style login list that binds each item to one of three layouts by its integer view
 * type: a left text bubble, a right bubble with a signed avatar plus either text or an image, and
 * a row of two buttons. convert switches on the holder's view type and reads every value from the
 * item's LoginIndexBean. Clicks on the two buttons are passed to setOnItemChildClick with the
 * item's position, so they reach whatever item-child click listener the base adapter holds. The
 * url field carries the signed address from the avatar step to the image step within one
 * right-side bind.
 */
package com.daltatix.bonbon.UI.Login.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.LoginIndexBean;
import com.daltatix.bonbon.Model.bean.LoginIndexMultipleItem;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import java.util.List;

public class LoginAdapter extends BaseMultiItemQuickAdapter<LoginIndexMultipleItem, BaseViewHolder> {
    /**
     * Signed URL from the latest type-3 bind; it is shared by the avatar load and the image load
     * of that same bind.
     */
    private String url;
    // item types: 1 = left text, 3 = right (avatar with text or image), 2 = buttons
    public LoginAdapter(List<LoginIndexMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_login_left);
        addItemType(3, R.layout.item_login_right);
        addItemType(2, R.layout.item_login_btn);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void convert(BaseViewHolder helper, LoginIndexMultipleItem item) {
        LoginIndexBean data = item.getData();
        // There is no default branch, so a view type other than 1, 2 or 3 binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.txt_left,data.txt);
                break;
            case 3:
                try {
                    // Signs data.head for 604800 seconds (7 × 24 × 3600, one week). If signing
                    // throws ClientException, the trace is printed, url is left null
                    // and the avatar load is skipped.
                    url = null;
                    url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), data.head, Constants.bucket_name_TIME);
                    Glide.with(getContext())
                            .load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default)
                            .into((ImageView) helper.getView(R.id.head));
                } catch (ClientException e) {
                    e.printStackTrace();
                }

                // A non-empty txt shows the text view and hides the image; a null or empty txt
                // does the reverse.
                if (!TextUtils.isEmpty(data.txt)) {
                    helper.getView(R.id.txt_right).setVisibility(View.VISIBLE);
                    helper.setText(R.id.txt_right,data.txt);
                    helper.getView(R.id.image).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.image).setVisibility(View.VISIBLE);
                    helper.getView(R.id.txt_right).setVisibility(View.GONE);
                    // The image is loaded from the same signed url as the avatar, built from
                    // data.head; when signing failed, Glide gets a null model instead of a
                    // MyGlideUrl.
                    Glide.with(getContext())
                            .load(url == null ? null : new MyGlideUrl(url)).placeholder(R.drawable.picture_default)
                            .into((ImageView) helper.getView(R.id.image));
                }
                break;

            case 2:
                // INVISIBLE rather than GONE keeps the left button's layout space, so the right
                // button does not shift when there is no left label.
                if (!TextUtils.isEmpty(data.btLeft)) {
                    helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.btn_left).setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.btn_left, data.btLeft);
                helper.setText(R.id.btn_right, data.btRight);

                // The enabled state and the background drawable always change together, so a
                // disabled right button also looks different.
                if (data.btRightEnable){
                    helper.getView(R.id.btn_right).setEnabled(true);
                    helper.getView(R.id.btn_right).setBackgroundResource(R.drawable.boader_yellow18);
                }else {
                    helper.getView(R.id.btn_right).setEnabled(false);
                    helper.getView(R.id.btn_right).setBackgroundResource(R.drawable.boader_f5_e8);
                }
                // Listeners are set again on every bind, and the position is taken from
                // getItemPosition at bind time, not at click time.
                addOnClickListener (helper.getView(R.id.btn_left), getItemPosition(item));
                addOnClickListener (helper.getView(R.id.btn_right), getItemPosition(item));
                break;
        }
    }

    /**
     * Wraps a view click into setOnItemChildClick with a fixed position, so the base adapter's
     * item-child click handling receives it.
     */
    private void addOnClickListener(final View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemChildClick(v, position);
            }
        });
    }

}
