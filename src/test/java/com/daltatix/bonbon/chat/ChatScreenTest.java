package com.daltatix.bonbon.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatix.bonbon.IM.business.session.activity.MessageActivity;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.contacts.ScreenTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the chat tests: open a chat as the app does, find text on screen, answer a dialog. */
public abstract class ChatScreenTest extends ScreenTest {
    /** The chat screen SessionHelper opens (from a friend's or group's row). */
    protected static MessageActivity chat(String id, boolean team) {
        if (team) {
            SessionHelper.startTeamSession(RuntimeEnvironment.getApplication(), id);
        } else {
            SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), id);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(MessageActivity.class, intent);
    }

    /** Whether some laid-out text view of the view tree reads {@code text}. */
    protected static boolean shows(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    protected static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Presses the right (confirm) button of the latest DialogCommon. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
