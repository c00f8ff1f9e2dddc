/*
 * Runs the team video call screen. onCreate reads the team id, starts the member list with the
 * signed-in account and places one AVChatController video call per account from the intent; the
 * add popup rings more accounts the same way. accounts holds every account shown and is handed to
 * the popup, and calls holds every controller, which is hung up when the user presses hang-up or
 * the activity finishes. Minimizing binds the floating window service and moves the task back;
 * onResume drops that binding.
 */
package com.netease.nim.avchatkit.teamavchat.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.AddMemberPoppwindow;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.adapter.MemberListAdapter;
import com.netease.nim.avchatkit.controll.AVChatController;
import com.netease.nim.avchatkit.service.FloatVideoTeamWindowService;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The team call screen of team "teamId": the user and the accounts it rings ("accounts"), adding
 * team members to it, minimizing to a floating window and leaving.
 */
public class TeamAVChatActivity extends AppCompatActivity {
    public static final String KEY_TEAM_ID = "teamId";
    public static final String KEY_ACCOUNTS = "accounts";

    private String teamId;
    /**
     * Starts with the user's own account and grows with each ring; both the adapter and the add
     * popup read it.
     */
    private ArrayList<String> accounts;
    private MemberListAdapter adapter;
    private ServiceConnection floatConnection;
    /**
     * One controller per rung account.
     */
    private final List<AVChatController> calls = new ArrayList<>();
    /** Nobody answers here: a ring stands until the user leaves. */
    private final AVChatCallback<AVChatData> ringing = new AVChatCallback<AVChatData>() {
        @Override
        public void onSuccess(AVChatData data) {
        }

        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_avchat_activity);
        teamId = getIntent().getStringExtra(KEY_TEAM_ID);
        // Wrapping in an ArrayList makes the list growable; Collections.singletonList alone throws
        // UnsupportedOperationException on the addAll in ring.
        accounts = new ArrayList<>(Collections.singletonList(AVChatKit.getAccount()));
        RecyclerView members = findViewById(R.id.team_avchat_members);
        members.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MemberListAdapter(this);
        members.setAdapter(adapter);
        // The intent must carry KEY_ACCOUNTS: ring iterates the list directly.
        ring(getIntent().getStringArrayListExtra(KEY_ACCOUNTS));
        findViewById(R.id.team_avchat_add).setOnClickListener(this::addMembers);
        findViewById(R.id.team_avchat_minimize).setOnClickListener(v -> minimize());
        // Hang-up ends every call placed from this screen, then closes it.
        findViewById(R.id.team_avchat_hangup).setOnClickListener(v -> {
            for (AVChatController call : calls) {
                call.hangUp(AVChatController.HANGUP);
            }
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in front from the floating window, the binding is released; clearing the field
        // keeps onDestroy from unbinding it again, which would throw IllegalArgumentException.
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
        // Calls are hung up here only when the activity is finishing, not when the system destroys
        // it for another reason.
        if (isFinishing()) {
            for (AVChatController call : calls) {
                call.hangUp(AVChatController.HANGUP);
            }
        }
        super.onDestroy();
    }

    /** Members already in the call can't be picked again. */
    private void addMembers(View anchor) {
        // The popup gets the current accounts so it can leave out members already in the call.
        AddMemberPoppwindow popup = new AddMemberPoppwindow(this, teamId, accounts);
        popup.setOnItemClickListener((v, addList) -> {
            ring(addList);
            popup.dismiss();
        });
        popup.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Each controller starts without call data; AVChatController remembers a hang-up made before
     * call2 succeeds and ends the call once it is placed.
     */
    private void ring(List<String> picked) {
        for (String account : picked) {
            AVChatController call = new AVChatController(this, null);
            call.call(account, AVChatType.VIDEO, ringing);
            calls.add(call);
        }
        accounts.addAll(picked);
        // The adapter is given the whole list, not just the new accounts.
        adapter.setData(accounts);
    }

    private void minimize() {
        // The connection does nothing; binding with BIND_AUTO_CREATE creates the service and keeps
        // it alive while this screen is in back.
        floatConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(new Intent(this, FloatVideoTeamWindowService.class), floatConnection, BIND_AUTO_CREATE);
        // true moves the task back even when this activity is not the task root.
        moveTaskToBack(true);
    }
}
