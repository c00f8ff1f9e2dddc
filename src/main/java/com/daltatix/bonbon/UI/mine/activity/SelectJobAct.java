/*
 * Reads job.json through GetJsonDataUtil, parses it into JobBean items and shows them with
 * JobAdapter. It then reuses the same RecyclerView for the second step by swapping in a
 * ContentAdapter of the tapped industry's details. A detail tap ends the screen.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.bean.JobBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.ContentAdapter;
import com.daltatix.bonbon.UI.mine.adapter.JobAdapter;
import com.daltatix.bonbon.Util.GetJsonDataUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

/**
 * 描述: 职业选择，先选行业（Event 1），再选具体工作（Event 34）
 */
public class SelectJobAct extends SimpleActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @Override
    protected int getLayout() {
        return R.layout.act_select_job;
    }

    @Override
    protected void initEventAndData() {
        title.setText("选择行业");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        JobAdapter jobAdapter = new JobAdapter(GsonUtil.fromJsonToListArray(new GetJsonDataUtil().getJson(this, "job.json"), JobBean.class));
        jobAdapter.setClickListener(job -> {
            // Sent as soon as an industry is tapped, so listeners get the industry even if no
            // detail is chosen afterwards.
            EventBusUtil.sendEvent(new Event<>(1, job.getName()));
            title.setText(job.getName());
            ContentAdapter contentAdapter = new ContentAdapter(job.getIndustryDetail());
            contentAdapter.setClickListener(detail -> {
                EventBusUtil.sendEvent(new Event<>(34, detail));
                finish();
            });
            // Replacing the adapter drops the industry rows, and nothing here sets JobAdapter
            // back.
            recycle.setAdapter(contentAdapter);
        });
        recycle.setAdapter(jobAdapter);
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        // The left icon goes straight to onBackPressedSupport; nothing here restores the industry
        // list first.
        onBackPressedSupport();
    }
}
