// Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayerFactory): a player with no decoder. It keeps its
// source and state and calls back prepared and first frame as the real one does; it draws no picture and, having
// no media, never reaches the end.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static final class Player implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private OnPreparedListener preparedListener;
        private OnRenderingStartListener renderingStartListener;
        private OnCompletionListener completionListener;
        private UrlSource source;
        private boolean autoPlay, prepared, rendered, released;

        @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
        @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
        /**
         * Cache settings and the display surface are ignored here, while the Aliyun player applies
         * the cache config and renders onto the given surface.
         */
        @Override public void setCacheConfig(CacheConfig config) { }
        @Override public void setDisplay(SurfaceHolder holder) { }
        @Override public void setDataSource(UrlSource source) { this.source = source; prepared = false; rendered = false; }

        @Override
        public void prepare() {
            if (source == null || released) return;
            handler.post(() -> {
                if (released) return;
                prepared = true;
                if (preparedListener != null) preparedListener.onPrepared();
                if (autoPlay) start();
            });
        }

        @Override
        public void start() {
            if (!prepared || released) return;
            if (!rendered) {
                rendered = true;
                if (renderingStartListener != null) renderingStartListener.onRenderingStart();
            }
        }

        /**
         * pause, stop and seekTo do nothing in this stub, whereas the Aliyun player pauses, stops
         * and seeks playback.
         */
        @Override public void pause() { }
        @Override public void stop() { }
        @Override public void seekTo(long position) { }

        @Override
        public void release() {
            released = true;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
