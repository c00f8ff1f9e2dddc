/*
 * Shows the chat-message search hits inside one conversation. The session id, session type value,
 * query and hit count come from the intent. The title is set from the user's name for a P2P
 * session and from the team's name for any other type, and initData runs the local search and
 * fills the adapter. Tapping a hit opens the matching P2P or team session and passes it that hit's
 * message.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.business.contact.core.item.MsgItem;
import com.daltatix.bonbon.IM.business.contact.core.provider.MsgDataProvider;
import com.daltatix.bonbon.IM.business.contact.core.query.TextQuery;
import com.daltatix.bonbon.IM.business.contact.core.util.ContactHelper;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.adapter.HstoryDetailAdapter;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HostoryDetailActivity extends SimpleActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private HstoryDetailAdapter mHstoryDetailAdapter;


    private String sessionId;
    private SessionTypeEnum sessionType;
    private String query;
    /**
     * Count passed in by the caller and used only in the header text; the list itself is filled by
     * its own search in initData.
     */
    private int resultCount;

    @Override
    protected int getLayout() {
        return R.layout.activity_hostory_detail;
    }

    @Override
    protected void initEventAndData() {


        sessionId = getIntent().getStringExtra("sessionId");
        // A missing extra falls back to 0, which typeOfValue then turns into a session type.
        sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra("sessionType", 0));
        query = getIntent().getStringExtra("query");
        resultCount = getIntent().getIntExtra("resultCount", 0);

        String recordString = String.format("共%d条与\"%s\"相关的聊天记录", resultCount, query);

        // Example: resultCount 3 and query "hi" give the header 3条与“hi”相关聊天记录.
        mTvNumber.setText(resultCount + "条与“" + query + "”相关聊天记录");

        // Any type other than P2P takes the team branch for the title.
        if (sessionType == SessionTypeEnum.P2P) {
            setToolBar(NimUIKit.getUserInfoProvider().getUserInfo(sessionId).getName());
        } else {
            setToolBar(NimUIKit.getTeamProvider().getTeamById(sessionId).getName());
        }
        mHstoryDetailAdapter = new HstoryDetailAdapter(mContext);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(15));
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mHstoryDetailAdapter);
        initData(query);

        mHstoryDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Session types other than P2P and Team do nothing on tap, even though the title
                // branch above treated them as teams.
                if (sessionType == SessionTypeEnum.P2P) {
                    SessionHelper.startP2PSession(mContext, sessionId, mHstoryDetailAdapter.getItem(position).getRecord().getMessage());
                } else if (sessionType == SessionTypeEnum.Team) {
                    SessionHelper.startTeamSession(mContext, sessionId, mHstoryDetailAdapter.getItem(position).getRecord().getMessage());
                }
            }
        });


    }


    /**
     * Runs the session-scoped search on the TextQuery's text and wraps each record in a MsgItem
     * with a contact built from that record; this screen passes true where the all-sessions screen
     * passes false.
     */
    private void initData(String content) {
        TextQuery textQuery = new TextQuery(content);

        // Clearing first keeps a repeated call from appending a second copy of the results.
        mHstoryDetailAdapter.clear();

        // The search returns its list directly, so it runs synchronously on the calling thread;
        // the item list below is sized from it.
        List<MsgIndexRecord> records = MsgDataProvider.searchSession(textQuery.text, sessionType, sessionId);

        List<MsgItem> items = new ArrayList<>(records.size());
        for (MsgIndexRecord record : records) {
            items.add(new MsgItem(ContactHelper.makeContactFromMsgIndexRecord(record), record, true));
        }
        mHstoryDetailAdapter.addAll(items);
    }
}
