/*
 * Shows a small focusable popup holding one copy action near an anchor view, as soon as the object
 * is constructed. Tapping the action puts the given text on the system clipboard as plain text and
 * shows a short toast. It then dismisses the popup and drops the held context and window.
 */
package com.daltatix.bonbon.View.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.ToastUitl;

public class PopupWindowCopyText {
    private PopupWindow mPopupWindow;
    private Context mContext;

    public PopupWindowCopyText(Context context, String text, View anchor) {
        this.mContext = context;
        // 加载布局
        View rootViewNew = LayoutInflater.from(context).inflate(R.layout.view_copy_dialog_layout, null);
        // 声明PopupWindow
        mPopupWindow = new PopupWindow(rootViewNew, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The horizontal offset from the anchor's left edge is half the anchor's width minus 30dp
        // converted to pixels.
        int outerX = anchor.getWidth() / 2 - DensityUtil.dp2px(context, 30);
        // showAsDropDown places the popup below the anchor, so this negative 65dp offset lifts it
        // back up over or above the anchor.
        int outerY = -DensityUtil.dp2px(context,65);

        mPopupWindow.showAsDropDown(anchor,outerX,outerY);

        rootViewNew.findViewById(R.id.tvCopyText).setOnClickListener((View v) -> {
            copyText(text);
            mPopupWindow.dismiss();
            // Clearing both fields means the action works only once. copyText needs mContext, so
            // it must run before this line.
            this.mContext = null;
            mPopupWindow = null;
        });
    }

    /**
     * 复制文本内容到剪切板
     */
    private void copyText(String msg) {
        // Reads mContext, so this must be called while the popup's click handler still holds the
        // context.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText(null, msg);
        // 将ClipData内容放到系统剪贴板里
        cm.setPrimaryClip(clipData);
        ToastUitl.showShort("已复制到剪贴板");
    }
}
