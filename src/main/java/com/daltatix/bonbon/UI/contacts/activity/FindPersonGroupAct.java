/*
 * Shows a two-tab page for finding people or groups. select recolours the two tabs, changes the
 * search bar's text, swaps the FindPerGroFra in the container and records the tab in mFlag. A tap
 * on the search bar reads mFlag to pick either the person or the group search screen for
 * getIntent. The person tab is chosen on start.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.widget.TextView;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.fragment.FindPerGroFra;

/**
 * 添加好友/群: the tabs 找人 and 找群, each a search bar (FindPersonAct, FindGroupAct) over FindPerGroFra's rows.
 */
public class FindPersonGroupAct extends SimpleActivity {

    private TextView mTvPerson;
    private TextView mTvGroup;
    private TextView mSearchLayout;
    /**
     * 0 for the person tab, 1 for the group tab; only select writes it.
     */
    private int mFlag;

    @Override
    protected int getLayout() {
        return R.layout.act_find_person_group;
    }

    @Override
    protected void initEventAndData() {
        mTvPerson = findViewById(R.id.tv_person);
        mTvGroup = findViewById(R.id.tv_group);
        mSearchLayout = findViewById(R.id.search_layout);
        for (int id : new int[]{R.id.back, R.id.tv_person, R.id.tv_group, R.id.search_layout}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        select(0);
    }

    private void select(int flag) {
        mFlag = flag;
        mTvPerson.setTextColor(flag == 0 ? 0xFF1D1D1D : 0xFF999999);
        mTvGroup.setTextColor(flag == 0 ? 0xFF999999 : 0xFF1D1D1D);
        mSearchLayout.setText(flag == 0 ? "搜索期聊号/昵称/手机号" : "搜索群聊名/群聊号");
        // replace rather than add, so each tab switch leaves exactly one fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FindPerGroFra(flag)).commit();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_person:
                select(0);
                break;
            case R.id.tv_group:
                select(1);
                break;
            case R.id.search_layout:
                // Reads the tab last chosen by select, e.g. after tapping 找群 mFlag is 1 and
                // FindGroupAct is used.
                getIntent(mFlag == 0 ? FindPersonAct.class : FindGroupAct.class);
                break;
        }
    }
}
