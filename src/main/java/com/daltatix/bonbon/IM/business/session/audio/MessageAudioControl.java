/*
 * A single process-wide instance wraps the system AudioManager. It is built from the application
 * context, so it holds no activity. Enabling earphone mode turns the speakerphone off, and
 * disabling it turns the speakerphone on.
 */
package com.daltatix.bonbon.IM.business.session.audio;

import android.content.Context;
import android.media.AudioManager;

/** Where voice plays: the earpiece (held to the ear) or the speaker. */
public class MessageAudioControl {
    private static MessageAudioControl instance;
    private final AudioManager audioManager;

    private MessageAudioControl(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    public void setEarPhoneModeEnable(boolean enable) {
        audioManager.setSpeakerphoneOn(!enable);
    }
}
