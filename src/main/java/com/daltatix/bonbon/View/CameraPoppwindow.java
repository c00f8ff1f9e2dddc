/*
 * Bottom popup, full width and as tall as its content, inflated from camera_popup_window. The
 * take-photo button passes its view to the registered listener, and the cancel button dismisses
 * the window.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daltatix.bonbon.R;

/**
 * Bottom pop-up "choose a picture" / cancel; a tap on the picture entry goes to the
 * OnItemClickListener.
 */
public class CameraPoppwindow extends PopupWindow {
    private OnItemClickListener mListener;

    public CameraPoppwindow(Context context) {
        // The last argument makes the window focusable, so it takes key events and a back press
        // closes it.
        super(LayoutInflater.from(context).inflate(R.layout.camera_popup_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background lets touches outside the popup dismiss it on older platforms.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.bottomDialog_animStyle);
        getContentView().findViewById(R.id.id_btn_take_photo).setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after construction; with none
            // set, the tap does nothing and the popup stays open.
            if (mListener != null) mListener.setOnItemClick(v);
        });
        getContentView().findViewById(R.id.id_btn_cancelo).setOnClickListener(v -> dismiss());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }
}
