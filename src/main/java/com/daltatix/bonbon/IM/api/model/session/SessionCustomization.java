/*
 * Per-session chat settings: extra actions, option buttons, and a background given as a URI or a
 * colour. The class is Serializable, and onActivityResult is an empty hook that subclasses may
 * override to react to activity results.
 */
package com.daltatix.bonbon.IM.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.daltatix.bonbon.IM.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public List<OptionsButton> buttons;
    public String backgroundUri;
    public int backgroundColor;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static class OptionsButton implements Serializable {
    }
}
