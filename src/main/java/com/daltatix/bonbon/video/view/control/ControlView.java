/*
 * A horizontal bar of three text buttons on a translucent black background. The constructor adds
 * play, full screen and more, in that order. Callers attach click handlers and switch the play
 * label with setPlaying. setThemeColor recolours all three buttons.
 */
package com.daltatix.bonbon.video.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The player's bar: play/pause, full screen, more.
 */
public class ControlView extends LinearLayout {
    public interface OnShowMoreClickListener {
        void showMore();
    }

    private final TextView playView;
    private final TextView screenModeView;
    private final TextView moreView;

    public ControlView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // An alpha of 0x66 is 102 out of 255, which makes the black about 40 percent opaque.
        setBackgroundColor(0x66000000);
        playView = addButton("播放");
        screenModeView = addButton("全屏");
        moreView = addButton("更多");
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        // This converts 10 dp to pixels for the padding on all four sides, e.g. 20 px at density
        // 2.0.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        addView(button);
        return button;
    }

    public void setPlaying(boolean playing) {
        // The label names the action a tap would take: "pause" while playing and "play" otherwise.
        playView.setText(playing ? "暂停" : "播放");
    }

    public void setThemeColor(int color) {
        playView.setTextColor(color);
        screenModeView.setTextColor(color);
        moreView.setTextColor(color);
    }

    public void setOnPlayClickListener(View.OnClickListener listener) {
        playView.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(View.OnClickListener listener) {
        screenModeView.setOnClickListener(listener);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        // A click on the more button calls the listener's showMore without passing on the clicked
        // view.
        moreView.setOnClickListener(v -> listener.showMore());
    }
}
