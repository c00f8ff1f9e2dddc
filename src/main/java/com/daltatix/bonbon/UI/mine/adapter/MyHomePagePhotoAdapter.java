/*
 * Binds a photo grid with two kinds of cell. A photo cell signs its storage key into a
 * time-limited URL and loads it into the image with Glide. An add cell only forwards taps. Taps
 * and long presses on both kinds are reported through the base adapter's child-click callbacks, so
 * the host decides what they do. Repeat taps that NoDoubleClickUtils flags are dropped before they
 * reach the host.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.PhotoWallMultipleItem;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.OSSUtils;

import java.util.List;

/**
 * Photo wall adapter: item type 1 shows a photo, item type 2 is the "add photo" cell.
 */
public class MyHomePagePhotoAdapter extends BaseMultiItemQuickAdapter<PhotoWallMultipleItem,BaseViewHolder> {


    public MyHomePagePhotoAdapter(List<PhotoWallMultipleItem> data) {

        super(data);

        // Each item type is mapped to its cell layout here. The base adapter inflates by the
        // item's type, so a type without a mapping has no layout to inflate.
        addItemType(PhotoWallMultipleItem.DEFAULT,R.layout.fragment_my_home_page_photo_item_defalut);
        addItemType(PhotoWallMultipleItem.ADD,R.layout.fragment_my_home_page_photo_item_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoWallMultipleItem item) {
        // The item's data is taken as the storage object key. The add branch reads it but never
        // uses it.
        String photoUrl = (String) item.getData();
        switch (helper.getItemViewType()) {
            case PhotoWallMultipleItem.DEFAULT:

                ImageView iv = helper.getView(R.id.ivMyHomePagePhotoItem);

                String imgUrl = null;
                try {
                    // The key is signed against bucket 0 for Constants.bucket_name_TIME. If
                    // signing throws a ClientException, the stack trace is printed and no Glide
                    // load starts for this cell.
                    imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), photoUrl, Constants.bucket_name_TIME);
                    MyGlideUrl url = new MyGlideUrl(imgUrl);
                    Glide.with(getContext())
                            .load(url)
                            .placeholder(R.drawable.picture_default)
                            .into(iv);
                } catch (ClientException e) {
                    e.printStackTrace();
                }

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }

                        // getItemPosition(item) looks the item up when the tap happens, rather
                        // than using the bind-time index. The reported position therefore follows
                        // items inserted or removed after binding.
                        setOnItemChildClick(v, getItemPosition(item));
                    }
                });

                iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {


                        // Long presses are not debounced. Returning true consumes the event, so
                        // the view does not also fire a click when the press is released.
                        setOnItemChildLongClick(helper.getView(R.id.ivMyHomePagePhotoItem), getItemPosition(item));

                        return true;
                    }
                });


                break;

            case PhotoWallMultipleItem.ADD:

                helper.getView(R.id.llMyHomePagePhotoItemAdd).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }

                        // The add cell reports its own current position, so the host can tell it
                        // apart from photo cells by index or by type.
                        setOnItemChildClick(v, getItemPosition(item));
                    }
                });

                break;
        }
    }


}
