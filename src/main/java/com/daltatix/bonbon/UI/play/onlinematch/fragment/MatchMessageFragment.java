package com.daltatix.bonbon.UI.play.onlinematch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.session.fragment.MessageFragment;
import com.daltatix.bonbon.UI.play.onlinematch.action.MatchImageVedioAction;
import com.daltatix.bonbon.UI.play.onlinematch.action.MatchShotImageAction;
import com.daltatix.bonbon.UI.play.onlinematch.action.MationSnapChatAction;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A match chat's messages and input: the chat fragment with the match actions (pictures and videos, shot,
 * snap-chat picture) unless the starter passed its own customization.
 */
public class MatchMessageFragment extends MessageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments().getSerializable("customization") == null) {
            SessionCustomization customization = new SessionCustomization();
            customization.actions = new ArrayList<>(Arrays.asList(new MatchImageVedioAction(), new MatchShotImageAction(), new MationSnapChatAction()));
            getArguments().putSerializable("customization", customization);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
