/*
 * Shows a draggable overlay window that holds video renderers for a call. onCreate calls
 * initWindow, which adds an inflated layout to the WindowManager at offset (70, 210) when overlay
 * drawing is allowed. It also wires a tap that reopens AVChatActivity and a touch listener that
 * drags the window. onBind reads accounts and call state from the intent extras and, only if the
 * layout exists, attaches the large renderer (local or remote, chosen by account) and the small
 * local preview. Drag state lives in fields shared with FloatingListener, and onDestroy removes
 * the layout if it was added.
 */
package com.netease.nim.avchatkit.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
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
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class FloatVideoWindowService extends Service{
    /**
     * Root view added to the window. It stays null when overlay permission is refused on API 23+,
     * and both onBind and onDestroy check it for that case.
     */
    private View mFloatingLayout;
    /**
     * Shared by window creation and dragging: FloatingListener changes x and y in place and pushes
     * them with updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;
    private LayoutInflater inflater;

    private WindowManager mWindowManager;
    private LinearLayout smallSizePreviewLayout;
    private LinearLayout largeSizePreviewLayout;
    private AVChatSurfaceViewRenderer smallRender;
    private AVChatSurfaceViewRenderer largeRender;

    private String largeAccount;
    private String smallAccount;
    private boolean isCallEstablished;
    private FrameLayout perview_layout;

    /**
     * 用于控制拖拽和点击事件
     */
    private int mTouchStartX;
    /**
     * mTouchStartX/Y begin at the press point like mStartX/Y but move forward after every move
     * event, so each move applies only the change since the previous event; mStartX/Y stay fixed
     * to tell a tap from a drag on release.
     */
    private int mTouchStartY;
    private int mTouchCurrentX; //记录移动的最新位置x
    private int mTouchCurrentY; //记录移动的最新位置y
    private int mStartX;    //记录手指按下时的横坐标
    private int mStartY;    //记录手指按下时的纵坐标
    private int mStopX; //记录手指抬起时的横坐标
    private int mStopY; //记录手指抬起时的纵坐标

    private boolean isMove; //判断悬浮球是否移动，如果有移动就取消点击事件
    private boolean clickflag;

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The extras are read on every bind, before the layout check, so the account fields are
        // filled even when no surfaces get attached.
        Bundle bundle = intent.getExtras(); //接收上个界面传过来的值
        largeAccount = bundle.getString("largeAccount");
        smallAccount = bundle.getString("smallAccount");
        isCallEstablished = bundle.getBoolean("isCallEstablished");
        // Without the overlay layout there is no preview container to add renderers to, so only
        // the binder is returned.
        if (mFloatingLayout == null) {
            return new MyBinder();
        }
        // For an established call the large pane shows largeAccount and the small pane the local
        // camera; otherwise only the local preview is attached.
        if (isCallEstablished){
            initLargeSurface(largeAccount);
            initSurface(smallAccount);
        }else {
            initSurface();
        }
        return new MyBinder();
    }


    /**
     * Lets a client that binds to the service get this service instance.
     */
    public class MyBinder extends Binder {
        public FloatVideoWindowService getService(){
            return FloatVideoWindowService.this;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("olj","onCreate");
        // Building the window here means it exists before onBind, which the Service lifecycle runs
        // after onCreate.
        initWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("olj","onDestroy");
        // The layout is only added when permission allowed it, so removing a null view is avoided.
        if (mFloatingLayout != null){
            mWindowManager.removeView(mFloatingLayout);
        }
    }


    private void initWindow() {
        // From API 23 the user must grant overlay drawing; without it only a toast is shown and
        // all window fields stay null. The branch below API 23 does the same setup with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
            } else {
                mWindowManager = (WindowManager) getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);

                wmParams = getParams_2();
                wmParams.gravity = Gravity.LEFT|Gravity.TOP;   //调整悬浮窗口至左上角
                // Pixel offsets from the top-left corner, given LEFT|TOP gravity; dragging changes
                // these same values.
                wmParams.x = 70; //设置窗口相对于左上角的偏移
                wmParams.y = 210;
                inflater = LayoutInflater.from(getApplicationContext());
                mFloatingLayout = inflater.inflate(R.layout.alert_float_video_layout, null);
                //直接将布局布置显示到桌面上
                mWindowManager.addView(mFloatingLayout, wmParams);

                smallSizePreviewLayout = (LinearLayout) mFloatingLayout.findViewById(R.id.small_size_preview);
                largeSizePreviewLayout = (LinearLayout) mFloatingLayout.findViewById(R.id.large_size_preview);
                perview_layout = (FrameLayout) mFloatingLayout.findViewById(R.id.perview_layout);

                // Local audio and video are unmuted as soon as the window appears.
                AVChatManager.getInstance().muteLocalAudio(false);
                AVChatManager.getInstance().muteLocalVideo(false);

                Log.i("olj","出现画布");

                // A tap brings the call screen back; FLAG_ACTIVITY_NEW_TASK is needed because the
                // start comes from a service context, not an activity.
                perview_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FloatVideoWindowService.this, AVChatActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                });
                // The touch listener returns true only on the release of a drag, which consumes
                // that release so the click listener does not fire.
                perview_layout.setOnTouchListener(new FloatingListener());
            }
        } else {
            mWindowManager = (WindowManager) getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            wmParams = getParams_2();
            wmParams.gravity = Gravity.LEFT|Gravity.TOP;   //调整悬浮窗口至左上角
            wmParams.x = 70; //设置窗口相对于左上角的偏移
            wmParams.y = 210;
            inflater = LayoutInflater.from(getApplicationContext());
            mFloatingLayout = inflater.inflate(R.layout.alert_float_video_layout, null);
            //直接将布局布置显示到桌面上
            mWindowManager.addView(mFloatingLayout, wmParams);
            smallSizePreviewLayout = (LinearLayout) mFloatingLayout.findViewById(R.id.small_size_preview);
            largeSizePreviewLayout = (LinearLayout) mFloatingLayout.findViewById(R.id.large_size_preview);
            perview_layout = (FrameLayout) mFloatingLayout.findViewById(R.id.perview_layout);
            AVChatManager.getInstance().muteLocalAudio(false);
            AVChatManager.getInstance().muteLocalVideo(false);
            Log.i("olj","出现画布11111111");
            perview_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FloatVideoWindowService.this, AVChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            });
            perview_layout.setOnTouchListener(new FloatingListener());
        }
    }
    private LayoutParams getParams_2() {
        // Creates fresh params on each call and also stores them in wmParams. The flags keep the
        // window unfocusable and pass touches outside it to windows below, and the size wraps the
        // content.
        wmParams = new LayoutParams();
        //设置window type
        wmParams.type = windowTypeCompat();
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE |
                //当FLAG设置为全屏
                LayoutParams.FLAG_LAYOUT_IN_SCREEN|
                //窗口外的触摸事件交给下层窗口处理
                LayoutParams.FLAG_NOT_TOUCH_MODAL |
                LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // 设置悬浮窗口长宽数据
        wmParams.width =LayoutParams.WRAP_CONTENT;
        wmParams.height = LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    /**
     * One renderer is reused for the service's lifetime. The local render target is first cleared
     * with null, then set to smallRender.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void initSurface() {
        if (smallRender == null) {
            smallRender = new AVChatSurfaceViewRenderer(getApplicationContext());
        }
        if (smallRender != null) {
            // 设置本地预览画布, 第一个参数即为预览画面的surfaceView, 要使用的时候在layout里定义或者代码里new
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
            AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
            addIntoSmallSizePreviewLayout(smallRender);
        }
    }

    /**
     * Runs the same steps as initSurface(), so the small pane gets the local camera.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void initSurface(String account) {
        if (smallRender == null) {
            smallRender = new AVChatSurfaceViewRenderer(getApplicationContext());
        }
        if (smallRender != null) {
            // 设置本地预览画布, 第一个参数即为预览画面的surfaceView, 要使用的时候在layout里定义或者代码里new
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
            AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);

            addIntoSmallSizePreviewLayout(smallRender);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        // A SurfaceView can have only one parent, so it is detached from any earlier container;
        // otherwise addView would throw on a repeated bind.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);

        }


        Log.i("olj","出现画布2222222222222222222222222222");

        smallSizePreviewLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void initLargeSurface(String account) {
        if (largeRender == null) {
            largeRender = new AVChatSurfaceViewRenderer(getApplicationContext());
        }
        if (largeRender != null) {
            // If the account is the user's own, the local render goes here first; initSurface then
            // runs next in onBind and sets the local render target to the small pane.
            if (AVChatKit.getAccount().equals(account)) {
                AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
            } else {
                // 设置远端图像到surfaceView
                AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
            }
            addIntoLargeSizePreviewLayout(largeRender);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        largeSizePreviewLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(false);
    }


    /**
     * Raw coordinates drive the drag and decide between tap and drag.
     */
    private class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:   //按下事件
                    // Reset on each press so a new gesture starts as a tap.
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP: //抬起事件
                    // Any movement of 1 pixel or more on either axis counts as a drag. For
                    // example, a press and release both at (300, 500) give differences of 0, so it
                    // is a tap.
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    //解决悬浮窗口与点击事件的冲突
                    if (Math.abs(mStartX - mStopX) < 1 && Math.abs(mStartY - mStopY) < 1) {
                        isMove = false;
                    } else {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:   //移动事件
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Example: window x is 70, the last raw x was 400 and the finger is now at
                    // 430, so x becomes 100. The start then moves to 430, so the next event adds
                    // only further movement.
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
            }
            //如果悬浮窗口有移动的时候就是返回true
            return isMove;
        }
    }

    //根据系统版本和悬浮窗权限选择窗口类型
    private int windowTypeCompat(){
        // API 26+ requires TYPE_APPLICATION_OVERLAY, and API 24–25 use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return LayoutParams.TYPE_PHONE;
        }
        // Below API 24 the type depends on the permission: TYPE_PHONE if SYSTEM_ALERT_WINDOW is
        // granted, otherwise TYPE_TOAST.
        String packageName = getApplicationContext().getPackageName();
        //是否用户授予悬浮窗权限
        if (getApplicationContext().getPackageManager()
                .checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, packageName) == PackageManager.PERMISSION_GRANTED) {
            return LayoutParams.TYPE_PHONE;
        }else {
            return LayoutParams.TYPE_TOAST;
        }
    }
}
