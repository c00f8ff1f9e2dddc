/*
 * Shows the majors inside one classification, passed in as JSON in the "flag" extra, and titles
 * the screen with the classification's name. Picking a major posts Event code 37 with it and
 * finishes. SelectMajorAct closes on the same event. If the extra is missing or empty, the list is
 * left unset and only the back icon does anything.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.bean.MajorBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.MajorAdapter;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

/**
 * 描述: 二级专业选择
 */

public class SelectSeMajorAct extends SimpleActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @Override
    protected int getLayout() {
        // Reuses the act_select_job layout, which must contain the title, recycle and iv_left
        // views or binding throws.
        return R.layout.act_select_job;
    }


    @Override
    protected void initEventAndData() {
        String flag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(flag)) {
            // Deserialises the extra into a MajorBean.Classification; its getMajor list feeds the
            // adapter.
            MajorBean.Classification classification= GsonUtil.fromJsonToClass(flag,MajorBean.Classification.class);
            title.setText(classification.getName());
            MajorAdapter majorAdapter = new MajorAdapter(classification.getMajor());
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(majorAdapter);
            majorAdapter.setClickListener(s -> {
                EventBusUtil.sendEvent(new Event(37,s));
                finish();
            });
        }
    }


    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The only bound click is the left icon, which behaves like the back key.
                onBackPressedSupport();
                break;
        }
    }


}
