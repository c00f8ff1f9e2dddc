// Stand-in for the Aliyun player SDK (com.aliyun.player.IPlayer): the player's callbacks.
package com.aliyun.player;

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
}
