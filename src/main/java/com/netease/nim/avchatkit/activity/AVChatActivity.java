/*
 * Drives one 1:1 call through AVChatController from the intent extras. When KEY_CALL_DATA is
 * present, this screen is the callee: it shows a receive button and marks the call connected once
 * receiving succeeds. Otherwise it places the call and then watches callee-ack notifications for
 * the returned chat id. connectedAt, set on either path, goes to the floating window that minimize
 * binds; that binding is dropped when the screen resumes or is destroyed. A failed call or receive
 * finishes the activity, and a finishing destroy hangs up.
 */
package com.netease.nim.avchatkit.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.netease.nim.avchatkit.controll.AVChatController;
import com.netease.nim.avchatkit.service.FloatAudioWindowService;
import com.netease.nim.avchatkit.service.FloatVideoWindowService;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * The 1:1 call screen: calls the peer, or rings with the peer's call until answered; shows its name and
 * avatar; hang up ends the call, minimize leaves a floating window that brings the screen back.
 */
public class AVChatActivity extends AppCompatActivity {
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_CALL_TYPE = "callType";
    public static final String KEY_CALL_DATA = "callData";

    private String account;
    private AVChatType callType;
    private AVChatController avChatController;
    private ServiceConnection floatConnection;
    /** SystemClock.elapsedRealtime() when the call was answered; 0 before. */
    private long connectedAt;
    /** The peer's answer to the call placed here; null until it is placed. */
    private Observer<AVChatCalleeAckEvent> calleeAck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avchat_activity);
        account = getIntent().getStringExtra(KEY_ACCOUNT);
        // Falls back to an audio call when the extra is absent.
        callType = AVChatType.typeOfValue(getIntent().getIntExtra(KEY_CALL_TYPE, AVChatType.AUDIO.getValue()));
        ((TextView) findViewById(R.id.avchat_name)).setText(getIntent().getStringExtra(KEY_DISPLAY_NAME));
        ((HeadImageView) findViewById(R.id.avchat_head)).loadBuddyAvatar(account);
        TextView state = findViewById(R.id.avchat_state);
        state.setText(callType == AVChatType.VIDEO ? R.string.avchat_video_call : R.string.avchat_audio_call);
        findViewById(R.id.avchat_hangup).setOnClickListener(v -> {
            // Hangs up at once rather than leaving it to onDestroy.
            avChatController.hangUp(AVChatController.HANGUP);
            finish();
        });
        findViewById(R.id.avchat_minimize).setOnClickListener(v -> minimize());

        AVChatData incoming = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_DATA);
        // incoming is null for an outgoing call; the controller is built before the branch, so the
        // buttons and onDestroy always have one.
        avChatController = new AVChatController(this, incoming);
        if (incoming != null) {
            state.setText(R.string.avchat_incoming);
            View receive = findViewById(R.id.avchat_receive);
            receive.setVisibility(View.VISIBLE);
            receive.setOnClickListener(v -> avChatController.receive(new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    connectedAt = SystemClock.elapsedRealtime();
                    state.setText(R.string.avchat_connected);
                    receive.setVisibility(View.GONE);
                }

                @Override
                public void onFailed(int code) {
                    finish();
                }

                @Override
                public void onException(Throwable exception) {
                    finish();
                }
            }));
            // The callee path must not fall through into placing a call.
            return;
        }
        avChatController.call(account, callType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                state.setText(R.string.avchat_wait_receive);
                // Only an agreeing ack for this chat id counts; acks for other calls, or other
                // answers, leave the state as it is.
                calleeAck = ack -> {
                    if (ack.getChatId() == data.getChatId() && ack.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                        connectedAt = SystemClock.elapsedRealtime();
                        state.setText(R.string.avchat_connected);
                    }
                };
                // Registered only once the call exists, so a non-null calleeAck is also what tells
                // onDestroy to unregister it.
                AVChatManager.getInstance().observeCalleeAckNotification(calleeAck, true);
            }

            @Override
            public void onFailed(int code) {
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the floating window, unbinds the window
        // service and forgets the connection, so a later minimize binds again.
        if (floatConnection != null) {
            unbindService(floatConnection);
            floatConnection = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (floatConnection != null) {
            unbindService(floatConnection);
        }
        if (calleeAck != null) {
            AVChatManager.getInstance().observeCalleeAckNotification(calleeAck, false);
        }
        // Only a real finish ends the call; a destroy for a configuration change keeps it going.
        if (isFinishing()) {
            avChatController.hangUp(AVChatController.HANGUP);
        }
        super.onDestroy();
    }

    /** Before the call is answered the window has no call time and shows the local preview only. */
    private void minimize() {
        // Video calls get the video window, and any other type gets the audio one.
        Intent intent = new Intent(this, callType == AVChatType.VIDEO ? FloatVideoWindowService.class : FloatAudioWindowService.class);
        intent.putExtra("imghead", account);
        intent.putExtra("time", connectedAt);
        intent.putExtra("largeAccount", account);
        intent.putExtra("smallAccount", AVChatKit.getAccount());
        // connectedAt doubles as the established flag: 0 means the call has not been answered yet.
        intent.putExtra("isCallEstablished", connectedAt != 0);
        floatConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // BIND_AUTO_CREATE creates the window service for this binding; the empty connection
        // exists so the binding can be undone later.
        bindService(intent, floatConnection, BIND_AUTO_CREATE);
        // Sends the whole task, not just this screen, to the back while the call goes on.
        moveTaskToBack(true);
    }
}
