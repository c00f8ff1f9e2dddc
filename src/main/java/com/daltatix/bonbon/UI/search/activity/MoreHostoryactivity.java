/*
 * Lists chat-message search hits across all sessions for the query in the "flag" extra, one row
 * per record the search returns. initData clears the adapter, runs the search, hides the count
 * text and fills the adapter. Tapping a row opens HostoryDetailActivity with that record's session
 * type value, session id, query and count, under the extra names that HostoryDetailActivity reads
 * back.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.IM.business.contact.core.item.MsgItem;
import com.daltatix.bonbon.IM.business.contact.core.provider.MsgDataProvider;
import com.daltatix.bonbon.IM.business.contact.core.query.TextQuery;
import com.daltatix.bonbon.IM.business.contact.core.util.ContactHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.adapter.MoreHstoryAdapter;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MoreHostoryactivity extends SimpleActivity {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.title)
    TextView mTitle;

    private MoreHstoryAdapter mMoreHstoryAdapter;
    /**
     * Query text from the "flag" extra; it is used once, for the search in initData.
     */
    private String content;


    @Override
    protected int getLayout() {
        return R.layout.activity_more_hostoryactivity;
    }

    @Override
    protected void initEventAndData() {


        setToolBar("更多聊天记录");
        content = getIntent().getStringExtra("flag");
        mMoreHstoryAdapter = new MoreHstoryAdapter(mContext);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(10));

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mMoreHstoryAdapter);
        initData(content);


        mMoreHstoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {

                // Each extra is read from the tapped item's record; the session type goes as its
                // int value, which HostoryDetailActivity turns back into a type with typeOfValue.
                Intent intent = (new Intent(mContext, HostoryDetailActivity.class));
                String query = mMoreHstoryAdapter.getItem(position).getRecord().getQuery();
                intent.putExtra("sessionType", mMoreHstoryAdapter.getItem(position).getRecord().getSessionType().getValue());
                intent.putExtra("sessionId", mMoreHstoryAdapter.getItem(position).getRecord().getSessionId());
                intent.putExtra("query", mMoreHstoryAdapter.getItem(position).getRecord().getQuery());
                intent.putExtra("resultCount", mMoreHstoryAdapter.getItem(position).getRecord().getCount());
                startActivity(intent);
            }
        });
    }


    /**
     * Follows the same steps as the single-session search in HostoryDetailActivity, but over all
     * sessions and with false in place of true for each MsgItem; the count text is hidden, so only
     * the title and the list show.
     */
    private void initData(String content) {

        TextQuery textQuery = new TextQuery(content);

        mMoreHstoryAdapter.clear();

        // Returns its list directly, so the search runs synchronously on the calling thread.
        List<MsgIndexRecord> records = MsgDataProvider.searchAllSession(textQuery.text);

        mTvNumber.setVisibility(View.GONE);
        List<MsgItem> items = new ArrayList<>(records.size());
        for (MsgIndexRecord record : records) {
            items.add(new MsgItem(ContactHelper.makeContactFromMsgIndexRecord(record), record, false));
        }
        mMoreHstoryAdapter.addAll(items);
    }
}
