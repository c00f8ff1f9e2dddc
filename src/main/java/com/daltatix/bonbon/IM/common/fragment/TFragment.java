package com.daltatix.bonbon.IM.common.fragment;

import androidx.fragment.app.Fragment;

/** Base of the chat fragments: knows the view it is shown in. */
public abstract class TFragment extends Fragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
