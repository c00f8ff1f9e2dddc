/*
 * Shows a draggable floating window holding the local camera preview during a team video call, and
 * reopens TeamAVChatActivity when tapped. onCreate adds the window through initWindow. Only if the
 * window was added does it wire the preview container with initFloating and attach a renderer with
 * initSurface. That order matters, because the renderer goes into the container that initFloating
 * looks up. Dragging changes the shared wmParams and reapplies them, and a release that moved
 * suppresses the click. Binding returns the service itself, and onDestroy removes the window if it
 * exists.
 */
package com.netease.nim.avchatkit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class FloatVideoTeamWindowService extends Service {
    private LayoutInflater inflater;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;

    /**
     * Created once and reused on later calls; the local video is rendered into it.
     */
    private AVChatSurfaceViewRenderer largeRender;


    /**
     * Last raw touch point, moved forward after every move so each update adds only the step since
     * the previous event.
     */
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;

    /**
     * Raw points at press and release, compared on release to tell a drag from a tap.
     */
    private int mStartX,mStartY,mStopX,mStopY;

    private LinearLayout smallSizePreviewLayout;
    private boolean clickflag;

    private boolean isMove;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public FloatVideoTeamWindowService getService() {
            return FloatVideoTeamWindowService.this;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("olj","onCreate");
        initWindow();
        // Without the overlay window, both later steps are skipped, since they look up views
        // inside it.
        if (mFloatingLayout != null) {
            initFloating();
            initSurface();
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
        // The window is only created on M and later with the overlay grant. Otherwise
        // mFloatingLayout stays null and onCreate skips the later steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this.getApplicationContext())) {
                Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
            } else {

                mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wmParams = getParams_2();
                wmParams.gravity = Gravity.TOP | Gravity.LEFT;
                // With TOP|LEFT gravity the window starts 70 pixels right and 210 down from the
                // top-left corner.
                wmParams.x = 70;
                wmParams.y = 210;
                inflater = LayoutInflater.from(getApplicationContext());
                mFloatingLayout = inflater.inflate(R.layout.alert_float_video_layout, null);
                mWindowManager.addView(mFloatingLayout, wmParams);
            }
        }

    }

    /**
     * Builds new params and also stores them in wmParams. The window takes no focus, lets outside
     * touches pass to the windows below, and wraps its content.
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
        // The click and drag listeners go on the preview container, so the whole video area acts
        // as the handle.
        smallSizePreviewLayout = mFloatingLayout.findViewById(R.id.small_size_preview);
        Log.i("olj","出现画布");
            smallSizePreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent demoIntent = new Intent(FloatVideoTeamWindowService.this, TeamAVChatActivity.class);
                demoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(demoIntent);


            }
        });

        smallSizePreviewLayout.setOnTouchListener(new FloatingListener());

    }


  @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void initSurface() {
        if (largeRender == null) {
            largeRender = new AVChatSurfaceViewRenderer(getApplicationContext());
        }

        // 设置自己的预览画面

        if (largeRender != null) {
            // Routes the local camera video into the renderer before the renderer is placed in the
            // window.
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
            addIntoSmallSizePreviewLayout(largeRender);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        // A View may have only one parent, and addView throws if it still has one, so a renderer
        // left in another layout is detached first.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }

        smallSizePreviewLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(false);
    }

    // 窗口类型
    private int windowTypeCompat() {
        // From O the type is TYPE_APPLICATION_OVERLAY and on N it is TYPE_PHONE. Below N it is
        // TYPE_PHONE only with SYSTEM_ALERT_WINDOW granted, and TYPE_TOAST otherwise.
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
     * Uses raw screen coordinates, because view-local ones shift as the window moves. Press and
     * release points decide drag versus tap.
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
                    // With the window at x 70, a move from raw x 200 to 240 sets x to 110.
                    wmParams.x+=mTouchCurrentX-mTouchStartX;
                    wmParams.y+=mTouchCurrentY-mTouchStartY;

                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX=mTouchCurrentX;
                    mTouchStartY=mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX=(int) event.getRawX();
                    mStopY=(int) event.getRawY();
                    // A change of one pixel or more on either axis counts as a drag.
                    if(Math.abs(mStartX-mStopX)>=1||Math.abs(mStartY-mStopY)>=1){
                        isMove=true;
                    }
                    break;

            }

            // isMove is false until a release that moved. Returning true then withholds that
            // release from the view's own handling, so the click listener does not run.
            return isMove;
        }
    }
}
