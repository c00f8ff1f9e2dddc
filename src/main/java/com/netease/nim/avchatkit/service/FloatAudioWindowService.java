/*
 * Shows a draggable floating window with an avatar and a call timer, and reopens AVChatActivity
 * when it is tapped. onCreate builds and adds the window through initWindow. On M and later that
 * needs the overlay grant. onBind then reads the avatar account and the timer base from the intent
 * extras and fills the views through initSurface, but only if the window exists. The touch
 * listener moves the window by changing the shared wmParams and reapplying them, and its return
 * value decides whether a tap reaches the click listener. onDestroy removes the window if it was
 * added.
 */
package com.netease.nim.avchatkit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.AVChatManager;

public class FloatAudioWindowService extends Service {
    private LayoutInflater inflater;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;




    /**
     * Last raw touch point: set on each press and moved forward after every move, so each move
     * adds only the step since the previous event.
     */
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;

    /**
     * Raw points at press and release, compared on release to tell a drag from a tap.
     */
    private int mStartX,mStartY,mStopX,mStopY;

    private FrameLayout mFrameLayout;

    private LinearLayout mLinearLayout;

    private HeadImageView mHeadImageView;

    private Chronometer mTime;
    private boolean clickflag;

    private boolean isMove;

    /**
     * Account passed to loadBuddyAvatar, read from the "imghead" extra.
     */
    private String aount;

    /**
     * Chronometer base read from the "time" extra; 0 means the timer is hidden.
     */
    private long time;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Bundle bundle = intent.getExtras();
         aount= bundle.getString("imghead");
        time=bundle.getLong("time",0);
        // The system runs onCreate before onBind, so the views from initWindow already exist here.
        // When the overlay grant was refused, mFloatingLayout is null and the views are left
        // unfilled.
        if (mFloatingLayout != null) {
            initSurface();
        }

        return new MyBinder();
    }

    /**
     * Gives a client in the same process the service instance itself.
     */
    public class MyBinder extends Binder {
        public FloatAudioWindowService getService() {
            return FloatAudioWindowService.this;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
    }


    private void initSurface() {
        Log.i("olj","time_________"+time);
        mHeadImageView.loadBuddyAvatar(aount);

        // A time of 0 hides the chronometer. Any other value becomes its base, and Chronometer
        // counts up against SystemClock.elapsedRealtime, so the value must be in that clock's
        // milliseconds for the shown duration to be right.
        if(time==0){
            mTime.setVisibility(View.GONE);
        }else {
            mTime.setBase(time);
            mTime.start();
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("olj","onDestroy");
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
        }
    }

    private void initWindow() {
        // Both branches build the same window. Below M no runtime check is made. On M and later
        // the window is built only when canDrawOverlays is true; otherwise a toast is shown and
        // every view field stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this.getApplicationContext())) {
                Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
            } else {

                mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wmParams = getParams_2();
                wmParams.gravity = Gravity.TOP | Gravity.LEFT;
                // Gravity TOP|LEFT makes x and y pixel offsets from the top-left corner, so the
                // window starts 88 pixels right and 88 down, and the drag code adds to these
                // offsets.
                wmParams.x = 88;
                wmParams.y = 88;
                inflater = LayoutInflater.from(getApplicationContext());
                mFloatingLayout = inflater.inflate(R.layout.alert_float_audio_layout, null);
                mFloatingLayout.setBackgroundDrawable(new ColorDrawable(0));
                // The window must be added here before any touch, because the drag code calls
                // updateViewLayout on this same view with wmParams.
                mWindowManager.addView(mFloatingLayout, wmParams);
                mFrameLayout = mFloatingLayout.findViewById(R.id.layout);
                mLinearLayout = mFloatingLayout.findViewById(R.id.line1);
                mHeadImageView = mFloatingLayout.findViewById(R.id.avchat_audio_head);
                mTime= mFloatingLayout.findViewById(R.id.avchat_audio_time);
                mHeadImageView.setAlpha(0.8f);
                // Unmutes the local audio as soon as the floating window appears.
                AVChatManager.getInstance().muteLocalAudio(false);
                Log.i("olj",AVChatManager.getInstance().isMicrophoneMute()+"是否静音"+AVChatManager.getInstance().isLocalAudioMuted());
                mFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent demoIntent2 = new Intent(FloatAudioWindowService.this, AVChatActivity.class);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        demoIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(demoIntent2);


                    }
                });

                // The touch listener returns true on a release that moved, which keeps the click
                // listener above from firing after a drag.
                mFrameLayout.setOnTouchListener(new FloatingListener());


            }
        } else {

            mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wmParams = getParams_2();
            wmParams.gravity = Gravity.TOP | Gravity.LEFT;
            wmParams.x = 88;
            wmParams.y = 88;
            inflater = LayoutInflater.from(getApplicationContext());
            mFloatingLayout = inflater.inflate(R.layout.alert_float_audio_layout, null);
            mFloatingLayout.setBackgroundDrawable(new ColorDrawable(0));

            mWindowManager.addView(mFloatingLayout, wmParams);

            mFrameLayout = mFloatingLayout.findViewById(R.id.layout);
            mLinearLayout = mFloatingLayout.findViewById(R.id.line1);
            mHeadImageView = mFloatingLayout.findViewById(R.id.avchat_audio_head);
            mTime= mFloatingLayout.findViewById(R.id.avchat_audio_time);
            mHeadImageView.setAlpha(0.8f);
            AVChatManager.getInstance().muteLocalAudio(false);
            Log.i("olj",AVChatManager.getInstance().isMicrophoneMute()+"是否静音"+AVChatManager.getInstance().isLocalAudioMuted());
                mFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent demoIntent2 = new Intent(FloatAudioWindowService.this, AVChatActivity.class);
                        demoIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(demoIntent2);


                    }
                });

            mFrameLayout.setOnTouchListener(new FloatingListener());
        }

    }

    /**
     * Builds new params and also stores them in wmParams. The flags keep the window from taking
     * focus and let touches outside it pass to the windows below, and WRAP_CONTENT sizes it to the
     * inflated layout.
     */
    private WindowManager.LayoutParams getParams_2() {
        //设置type.系统提示型窗口，一般都在应用程序窗口之上.
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = windowTypeCompat();
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        // FLAG_NOT_TOUCH_MODAL 不阻塞事件传递到后面的窗口
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        //设置悬浮窗口宽高
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }


    private void initFloating() {
        // Rebinds the views and listeners of an existing window; it does nothing until
        // mFrameLayout has been set.
        if (mFrameLayout != null) {
            mFrameLayout = mFloatingLayout.findViewById(R.id.layout);
            mLinearLayout = mFloatingLayout.findViewById(R.id.line1);
            mHeadImageView = mFloatingLayout.findViewById(R.id.avchat_audio_head);
            mTime= mFloatingLayout.findViewById(R.id.avchat_audio_time);
            mHeadImageView.setAlpha(0.8f);
            AVChatManager.getInstance().muteLocalAudio(false);
            Log.i("olj",AVChatManager.getInstance().isMicrophoneMute()+"是否静音"+AVChatManager.getInstance().isLocalAudioMuted());
            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent demoIntent2 = new Intent(FloatAudioWindowService.this, AVChatActivity.class);
                    demoIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(demoIntent2);


                }
            });

            mFrameLayout.setOnTouchListener(new FloatingListener());

        }
    }

    // 窗口类型
    private int windowTypeCompat() {
        // From O the type is TYPE_APPLICATION_OVERLAY and on N it is TYPE_PHONE. Below N it is
        // TYPE_PHONE only if SYSTEM_ALERT_WINDOW is granted to this package, and TYPE_TOAST
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return WindowManager.LayoutParams.TYPE_PHONE;
        else {
            String PKG = this.getApplicationContext().getPackageName();
            PackageManager pm = this.getApplicationContext().getPackageManager();
            boolean permission = (pm.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", PKG) == PackageManager.PERMISSION_GRANTED);
            if (permission)
                return WindowManager.LayoutParams.TYPE_PHONE;
            else
                return WindowManager.LayoutParams.TYPE_TOAST;
        }
    }
    /**
     * Raw screen coordinates drive the move, because view-local ones shift as the window itself
     * moves. Raw down and up positions also decide drag versus tap.
     */
    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //抬起时移动达到1像素即视为拖动，不触发点击事件
                    isMove=false;
                    mTouchStartX=(int) event.getRawX();
                    mTouchStartY=(int) event.getRawY();
                    mStartX=(int)event.getRawX();
                    mStartY=(int)event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX=(int) event.getRawX();
                    mTouchCurrentY=(int) event.getRawY();
                    // Each move adds only the step since the last event. With the window at x 88,
                    // moves from raw x 100 to 130 and then to 125 give 118, then 113.
                    wmParams.x+=mTouchCurrentX-mTouchStartX;
                    wmParams.y+=mTouchCurrentY-mTouchStartY;

                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX=mTouchCurrentX;
                    mTouchStartY=mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX=(int) event.getRawX();
                    mStopY=(int) event.getRawY();
                    // Any change of one pixel or more on either axis counts as a drag. A press and
                    // release at the same point stays a tap.
                    if(Math.abs(mStartX-mStopX)>=1||Math.abs(mStartY-mStopY)>=1){
                        isMove=true;
                    }
                    break;

            }

            // isMove stays false through every move and becomes true only on a moved release.
            // Returning true then keeps the release from the view's own handling, so no click is
            // performed.
            return isMove;
        }
    }
}
