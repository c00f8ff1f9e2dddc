/*
 * Shows three visibility options, open, friends and private, as radio-style icons and reports the
 * one picked through the app event bus. The starting icon comes from the "permissionMark" extra,
 * using the same values that are later posted: 0 for open, 1 for friends and -1 for private. A tap
 * marks that option, closes the screen and posts an event with code 3 and the chosen value.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

public class JurisdictionNewAct extends SimpleActivity {
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_friend)
    ImageView iv_friend;
    @BindView(R.id.iv_private)
    ImageView iv_private;

    /**
     * Holds the starting mark from the intent; after initEventAndData it is not read again.
     */
    private int flag;


    @Override
    protected int getLayout() {
        return R.layout.act_jurisdiction;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("动态权限");
        // A missing extra defaults to 0, which marks open. Any value other than -1, 0 or 1 sets no
        // icon, so the layout's own images show.
        flag = getIntent().getIntExtra("permissionMark", 0);
        switch (flag) {
            case -1:
                iv_private.setImageResource(R.mipmap.circle_agreeed);
                iv_friend.setImageResource(R.mipmap.circle_agree);
                iv_open.setImageResource(R.mipmap.circle_agree);
                break;
            case 0:
                // Each case sets all three icons, so exactly one shows the checked image.
                iv_open.setImageResource(R.mipmap.circle_agreeed);
                iv_friend.setImageResource(R.mipmap.circle_agree);
                iv_private.setImageResource(R.mipmap.circle_agree);
                break;
            case 1:
                iv_friend.setImageResource(R.mipmap.circle_agreeed);
                iv_open.setImageResource(R.mipmap.circle_agree);
                iv_private.setImageResource(R.mipmap.circle_agree);
                break;
        }
    }

    @OnClick({R.id.open_layout, R.id.friend_layout, R.id.private_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_layout:
                iv_open.setImageResource(R.mipmap.circle_agreeed);
                iv_friend.setImageResource(R.mipmap.circle_agree);
                iv_private.setImageResource(R.mipmap.circle_agree);
                // finish only schedules the close, so the event below is still posted.
                finish();
                // The second argument carries the chosen mark, and the receiver gets it as the new
                // permission value.
                EventBusUtil.sendEvent(new Event<>(3, 0));
                break;
            case R.id.friend_layout:
                iv_friend.setImageResource(R.mipmap.circle_agreeed);
                iv_open.setImageResource(R.mipmap.circle_agree);
                iv_private.setImageResource(R.mipmap.circle_agree);
                finish();
                EventBusUtil.sendEvent(new Event<>(3, 1));
                break;
            case R.id.private_layout:
                iv_private.setImageResource(R.mipmap.circle_agreeed);
                iv_friend.setImageResource(R.mipmap.circle_agree);
                iv_open.setImageResource(R.mipmap.circle_agree);
                finish();
                EventBusUtil.sendEvent(new Event<>(3, -1));
                break;
        }
    }
}
