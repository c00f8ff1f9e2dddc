/*
 * Shows a location message in the chat list. Inflation binds the map thumbnail and address views,
 * and binding fills the address from the message's location attachment. A click hands the
 * coordinates and address to the registered location provider to open a map.
 */
package com.daltatix.bonbon.IM.business.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.daltatix.bonbon.IM.common.ui.imageview.MsgThumbImageView;
import com.daltatix.bonbon.IM.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.daltatix.bonbon.IM.common.util.sys.ScreenUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.R;

/**
 * 地理位置消息ViewHolder
 * <p/>
 */
public class MsgViewHolderLocation extends MsgViewHolderBase {

    public TextView addressText;

    public MsgThumbImageView mapView;

    public MsgViewHolderLocation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_location;
    }

    @Override
    protected void inflateContentView() {
        mapView = findViewById(R.id.message_item_location_image);
        addressText = findViewById(R.id.message_item_location_address);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes the message carries a LocationAttachment; only the address text is set
        // here.
        LocationAttachment attachment = (LocationAttachment) message.getAttachment();
        addressText.setText(attachment.getAddress());
    }



    /**
     * 点击地理位置消息，通过位置提供者打开地图
     */
    @Override
    protected void onItemClick(View v) {
        // With no location provider registered, the click does nothing.
        if (NimUIKitImpl.getLocationProvider() != null) {
            LocationAttachment la = (LocationAttachment) message.getAttachment();
            // Longitude is passed before latitude, the order openMap takes.
            NimUIKitImpl.getLocationProvider().openMap(context, la.getLongitude(), la.getLatitude(), la.getAddress());
        }
    }

    public static int getLocationDefEdge() {
        // Half the screen width, truncated to int; for example, a width of 1080 gives 540.
        return (int) (ScreenUtil.screenWidth * 0.5);
    }

}
