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
import com.netease.nim.avchatkit.service.FloatVideoTeamWindowService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The team call screen of team "teamId": the accounts in the call (first the user alone), adding
 * team members to it, minimizing to a floating window and leaving.
 */
public class TeamAVChatActivity extends AppCompatActivity {
    public static final String KEY_TEAM_ID = "teamId";

    private String teamId;
    private ArrayList<String> accounts;
    private MemberListAdapter adapter;
    private ServiceConnection floatConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_avchat_activity);
        teamId = getIntent().getStringExtra(KEY_TEAM_ID);
        accounts = new ArrayList<>(Collections.singletonList(AVChatKit.getAccount()));
        RecyclerView members = findViewById(R.id.team_avchat_members);
        members.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MemberListAdapter(this);
        members.setAdapter(adapter);
        adapter.setData(accounts);
        findViewById(R.id.team_avchat_add).setOnClickListener(this::addMembers);
        findViewById(R.id.team_avchat_minimize).setOnClickListener(v -> minimize());
        findViewById(R.id.team_avchat_hangup).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        super.onDestroy();
    }

    /** Members already in the call can't be picked again. */
    private void addMembers(View anchor) {
        AddMemberPoppwindow popup = new AddMemberPoppwindow(this, teamId, accounts);
        popup.setOnItemClickListener((v, addList) -> {
            accounts.addAll(addList);
            adapter.setData(accounts);
            popup.dismiss();
        });
        popup.showAsDropDown(anchor, 0, 0);
    }

    private void minimize() {
        floatConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(new Intent(this, FloatVideoTeamWindowService.class), floatConnection, BIND_AUTO_CREATE);
        moveTaskToBack(true);
    }
}
