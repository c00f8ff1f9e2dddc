/*
 * Manages one reusable loading dialog for an activity, holding a frame animation, and creates it
 * lazily on the first showLoading. Later calls reuse that dialog and restart its animation instead
 * of inflating again, while dismissLoading stops the animation and hides the dialog. unBindContext
 * closes the dialog and drops every reference, after which dismissLoading does nothing.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.daltatix.bonbon.IM.common.util.sys.NetworkUtil;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.ToastUitl;

public class LoadDialog {
    private Context mContext;
    private View mDialogView;
    private ImageView mIvLoadDialog;
    private AnimationDrawable mAnimationDrawable;
    private Dialog mLoadingDialog;

    /**
     * The context is cast to Activity in showLoading and dismissLoading, so it must be an
     * Activity.
     */
    public LoadDialog(Context context) {
        mContext = context;
    }

    public void showLoading() {
        // Without network, no dialog is shown and a network toast appears instead.
        if (NetworkUtil.isNetAvailable(mContext)) {
            // A finishing or destroyed activity cannot host a new window, so nothing is shown.
            if (mContext == null || ((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                return;
            }
            // Reuse path: a dialog already showing is left alone, so two showLoading calls in a
            // row give one dialog. A hidden one, such as after the back key cancelled it, gets its
            // animation restarted and is shown again.
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    return;
                } else {
                    if (mAnimationDrawable != null) {
                        mAnimationDrawable.start();
                        mLoadingDialog.show();
                        return;
                    }
                }
            }
            mDialogView = View.inflate(mContext, R.layout.view_load_dialog_layout, null);
            mIvLoadDialog = (ImageView) mDialogView.findViewById(R.id.ivLoadDialog);
            mIvLoadDialog.setImageResource(R.drawable.load_animation);
            // This cast holds because load_animation was set as the image just above; the drawable
            // is kept so later calls can stop and restart it.
            mAnimationDrawable = (AnimationDrawable) mIvLoadDialog.getDrawable();
            mAnimationDrawable.start();
            mLoadingDialog = new Dialog(mContext, R.style.dialog_load);
            mLoadingDialog.setContentView(mDialogView);
            mLoadingDialog.getWindow().setGravity(Gravity.CENTER);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog, but outside taps cannot.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.show();
        } else {
            ToastUitl.showToastImg("", "toast_network");
        }
    }

    public void dismissLoading() {
        // Does nothing once the activity is destroyed or after unBindContext.
        if (mContext == null || ((Activity) mContext).isDestroyed()) {
            return;
        }
        if (mLoadingDialog != null) {
            // The animation is stopped even when the dialog is already hidden, so a dialog closed
            // by the back key still has its animation stopped here.
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Dismisses first so no window stays attached to the activity, then clears every field so this
     * object holds no reference to it.
     */
    public void unBindContext() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mDialogView = null;
        mContext = null;
        mIvLoadDialog = null;
        mAnimationDrawable = null;
        mLoadingDialog = null;
    }
}
