/*
 * Wraps an AliPlayer in a frame that holds a full-size SurfaceView for the picture and a
 * ControlView pinned to the bottom. The surface callback gives the player a display only while the
 * surface exists. Player events and control clicks both go through setPlaying, which keeps the
 * playing flag and the control's button in step. Screen mode changes by asking the host Activity
 * for landscape or portrait and then telling the orientation listener. The host is expected to
 * forward onResume, onStop and onDestroy, and onDestroy releases the player.
 */
package com.daltatix.bonbon.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.daltatix.bonbon.video.view.control.ControlView;

/**
 * Video view on the Aliyun player: picture, control bar, small/full screen.
 */
public class AliyunVodPlayerView extends FrameLayout {
    private static final String TAG = "AliyunVodPlayerView";

    public enum Theme {
        Yellow
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    /**
     * Created with the application context, not the view's context; every playback call in this
     * class goes to this one instance.
     */
    private final AliPlayer player;
    private final ControlView controlView;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnOrientationChangeListener orientationChangeListener;
    private NetConnectedListener netConnectedListener;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private boolean autoPlay;
    /**
     * Mirrors what this view last asked for or was told (auto-play after prepare, start, pause,
     * completion, new source); it is never read back from the player.
     */
    private boolean playing;
    /**
     * Gates only this class's own Log.d output; disableNativeLog turns it off for good.
     */
    private boolean nativeLog = true;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // The player has a display only between surfaceCreated and surfaceDestroyed; a later
        // surfaceCreated, for example when the view is shown again, hands it the new holder.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        // setAutoPlay also passes the flag to the player itself, so this only updates the flag and
        // the button, without calling start; the caller's listener runs first.
        player.setOnPreparedListener(() -> {
            log("prepared");
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) setPlaying(true);
        });
        player.setOnRenderingStartListener(() -> {
            log("first frame");
            if (renderingStartListener != null) renderingStartListener.onRenderingStart();
        });
        // Toggles on the local playing flag, not on a state queried from the player.
        controlView.setOnPlayClickListener(v -> {
            if (playing) pause();
            else start();
        });
        // The button always asks for normal landscape, never the reverse one.
        controlView.setOnScreenModeClickListener(v ->
                changeScreenMode(screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small, false));
    }

    private void log(String msg) {
        if (nativeLog) Log.d(TAG, msg);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        controlView.setPlaying(playing);
    }

    /**
     * maxDuration goes to mMaxDurationS and maxSize to mMaxSizeMB, so the units are those of the
     * config's fields.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        CacheConfig config = new CacheConfig();
        config.mEnable = enable;
        config.mDir = saveDir;
        config.mMaxDurationS = maxDuration;
        config.mMaxSizeMB = (int) maxSize;
        player.setCacheConfig(config);
    }

    public void setTheme(Theme theme) {
        controlView.setThemeColor(0xFFFFC107);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        player.setAutoPlay(autoPlay);
    }

    public void setLocalSource(UrlSource source) {
        log("source " + source.getUri());
        // Clears the play state before the new source is prepared; with autoPlay the prepared
        // callback sets it again.
        setPlaying(false);
        // Only a missing active network is reported, and only when a listener is set; the source
        // is set and prepared either way.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (netConnectedListener != null && (cm == null || cm.getActiveNetworkInfo() == null)) {
            netConnectedListener.onNetUnConnected();
        }
        player.setDataSource(source);
        player.prepare();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        // Each call replaces the player's completion listener with a new wrapper, so the last
        // listener set wins; the wrapper clears the playing flag even when listener is null.
        player.setOnCompletionListener(() -> {
            setPlaying(false);
            if (listener != null) listener.onCompletion();
        });
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    /**
     * Brightness of the window the view is in, in percent.
     */
    public void setScreenBrightness(int brightness) {
        Activity activity = activity();
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Clamped to 0..100 and scaled to the window's 0..1 range: 150 becomes 1.0 and -5
            // becomes 0. The stored value is never negative, so getActivityBrightness then reads
            // it instead of the system setting.
            params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
            activity.getWindow().setAttributes(params);
        }
    }

    public void disableNativeLog() {
        nativeLog = false;
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        // from is taken before the field changes so the listener learns whether the view was full
        // screen; the mode is stored and the listener told even when no Activity is found.
        AliyunScreenMode from = screenMode;
        screenMode = mode;
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? (isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(from == AliyunScreenMode.Full, mode);
        }
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        player.start();
        setPlaying(true);
    }

    public void pause() {
        player.pause();
        setPlaying(false);
    }

    public void rePlay() {
        // Seeks to the start and then plays, whatever the current state.
        player.seekTo(0);
        start();
    }

    public void onResume() {
        // Resumes only with autoPlay; without it, a video the user started stays paused after
        // onStop.
        if (autoPlay) start();
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        // Stops and frees the player; the view is not meant to play again after this.
        player.stop();
        player.release();
        setPlaying(false);
    }

    private Activity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; an application or other
        // non-Activity context gives null, which turns brightness and orientation changes into
        // no-ops.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
