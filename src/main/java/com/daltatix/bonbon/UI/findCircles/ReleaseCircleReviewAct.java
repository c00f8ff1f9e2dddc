/*
 * Screen shown after a request. When the "flag" extra is non-empty it shows the add_group text and
 * hides tv and the show-circles button. When the extra is missing or empty it shows the
 * circle_review text with both visible. Back and show-circles both just finish the screen.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;

public class ReleaseCircleReviewAct extends SimpleActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_show_circles)
    TextView showCircles;
    private String flag;

    @Override
    protected int getLayout() {
        return R.layout.act_review_circles;
    }

    @Override
    protected void initEventAndData() {
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats that
        // like an empty string.
        flag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(flag)) {
            content.setText(R.string.add_group);
            tv.setVisibility(View.GONE);
            showCircles.setVisibility(View.GONE);
        } else {
            content.setText(R.string.circle_review);
            tv.setVisibility(View.VISIBLE);
            showCircles.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_show_circles, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_circles:
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
