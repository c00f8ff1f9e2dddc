package com.daltatix.bonbon.IM.common.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltatix.bonbon.IM.common.fragment.TFragment;
import com.daltatix.bonbon.R;

/** Base of the chat screens. */
public abstract class UI extends AppCompatActivity {

    public Toolbar getToolBar() {
        return findViewById(R.id.toolbar);
    }

    /** Shows the fragment in its container and returns it. */
    public TFragment switchContent(TFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitNow();
        return fragment;
    }
}
