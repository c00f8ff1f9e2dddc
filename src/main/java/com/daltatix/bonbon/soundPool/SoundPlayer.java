/*
 * Plays a beep through a single shared player. instance creates the player lazily. Each play
 * releases any earlier tone generator, then creates a new one at full notification volume and
 * starts a short beep.
 */
package com.daltatix.bonbon.soundPool;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the feed's refresh sound.
 */
public class SoundPlayer {
    public enum RingerTypeEnum {
        RING
    }

    private static SoundPlayer instance;
    private ToneGenerator toneGenerator;

    public static synchronized SoundPlayer instance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        // Stopping first releases the previous generator, so only one exists at a time.
        stop();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            // Resetting the field to null makes a second stop do nothing.
            toneGenerator = null;
        }
    }
}
