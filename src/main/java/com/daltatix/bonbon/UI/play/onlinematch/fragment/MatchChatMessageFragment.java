/*
 * Keeps a send flag that setCanSendMessage may change at any time. The flag is applied to the
 * message box's parent view whenever the fragment's view exists, both when the view is created and
 * on each later change. When sending is off, the fragment also calls shouldCollapseInputPanel.
 */
package com.daltatix.bonbon.UI.play.onlinematch.fragment;

import android.os.Bundle;
import android.view.View;

import com.daltatix.bonbon.R;

/**
 * The timed match chat's messages: the input bar shows only while the chat may go on.
 */
public class MatchChatMessageFragment extends MatchMessageFragment {
    private boolean canSendMessage = true;

    public void setCanSendMessage(boolean canSendMessage) {
        this.canSendMessage = canSendMessage;
        showInput();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showInput();
    }

    private void showInput() {
        // A call that arrives before the view exists only stores the flag, and onViewCreated
        // applies it later.
        if (getView() == null) {
            return;
        }
        ((View) getView().findViewById(R.id.editTextMessage).getParent()).setVisibility(canSendMessage ? View.VISIBLE : View.GONE);
        if (!canSendMessage) {
            shouldCollapseInputPanel();
        }
    }
}
