/*
 * Random topics load once at start and again whenever the trimmed box becomes empty. Non-empty
 * text sends a name search instead, and both replies fill the same adapter. Tapping a row, or
 * creating a topic from the typed name, ends through finishWith. finishWith sets the result extras
 * and closes the screen.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.model.Conversion;
import com.daltatix.bonbon.Model.model.ConversionAdd;
import com.daltatix.bonbon.Model.model.ConversionRandom;
import com.daltatix.bonbon.Model.model.SearchTalk;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.adapter.SearchHotTopicAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchHottopPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchHotTopContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * Picks a topic for a new post: hot topics first, topics matching the typed name, or a new topic by that
 * name; returns "topicId" and "topicName".
 */
public class SearchHotTopicActivity extends BaseActivity<SearchHottopPresenter> implements SearchHotTopContract.View {

    private EditText mEtSearch;
    private TextView mTvCreate;
    private RecyclerView mRecycleView;

    private SearchHotTopicAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.act_search_hot_topic;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mEtSearch = findViewById(R.id.et_search);
        mTvCreate = findViewById(R.id.tv_create);
        mRecycleView = findViewById(R.id.recycle_view);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);
        mTvCreate.setOnClickListener(this::onClick);
        mAdapter = new SearchHotTopicAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mAdapter);
        // Returns the tapped row's topic id and name without any further request.
        mAdapter.setOnItemClickListener((position, id) ->
                finishWith(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getTopicName()));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes blank input count as empty. Typing "  " hides the create row and
                // reloads random topics rather than searching.
                String name = s.toString().trim();
                mTvCreate.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
                // The "#name#" label is set even while hidden, so it always reflects the current
                // trimmed text.
                mTvCreate.setText("#" + name + "#");
                if (name.isEmpty()) {
                    mPresenter.getConversionByRandom(SPUtil.getToken());
                } else {
                    // Each edit that leaves non-empty text sends its own search request.
                    mPresenter.getSearchTalk(SPUtil.getToken(), name);
                }
            }
        });
        // Fills the list before the user types anything.
        mPresenter.getConversionByRandom(SPUtil.getToken());
    }

    private void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            finish();
        } else if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mLoadDialog.showLoading();
            // Sends the trimmed name with the stored user id, so the created topic uses the same
            // text the label showed.
            mPresenter.getConversionAdd(SPUtil.getToken(), new ConversionAdd(mEtSearch.getText().toString().trim(), SPUtil.getUserId()));
        }
    }

    private void finishWith(String topicId, String topicName) {
        // The caller reads the choice from the "topicId" and "topicName" extras on RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("topicId", topicId).putExtra("topicName", topicName));
        finish();
    }

    @Override
    public void showConversionAdd(Conversion conversion) {
        mLoadDialog.dismissLoading();
        if (conversion.getCode() == 200) {
            // A created topic is returned like a picked one, with the id and name taken from the
            // server's reply.
            finishWith(conversion.getData().getId(), conversion.getData().getTopicName());
        } else {
            ToastUitl.showToastImg(conversion.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showSearchTalk(SearchTalk talk) {
        // A non-200 search reply leaves the current rows and shows no message.
        if (talk.getCode() == 200) {
            mAdapter.setDatas(talk.getData());
        }
    }

    @Override
    public void showConversionByRandom(ConversionRandom random) {
        // A non-200 reply here is ignored in the same way.
        if (random.getCode() == 200) {
            mAdapter.setDatas(random.getData());
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only a timeout error shows a toast. Other errors only close the loading dialog opened by
        // topic creation.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
