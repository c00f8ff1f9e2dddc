// Stand-in for the Aliyun player SDK (com.aliyun.player.IPlayer): the player's controls and callbacks.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;

/**
 * Declares player controls and three no-argument callbacks (prepared, rendering start,
 * completion); holds no behavior.
 */
public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    void setOnPreparedListener(OnPreparedListener l);

    void setOnRenderingStartListener(OnRenderingStartListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setAutoPlay(boolean autoPlay);

    void setCacheConfig(CacheConfig config);

    void setDisplay(SurfaceHolder holder);

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    void release();
}
