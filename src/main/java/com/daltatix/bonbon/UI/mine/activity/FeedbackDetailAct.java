/*
 * Shows one feedback entry passed as a Serializable "bean" extra: its status, time, text, any
 * attached images in a four-column grid, and any reply. Everything is filled once in
 * initEventAndData, and no request is made.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.WordAdapterImage;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.util.ArrayList;

/**
 * 反馈详情
 */

public class FeedbackDetailAct extends SimpleActivity {
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;
    @BindView(R.id.img_recycler)
    RecyclerView recycler;
    @BindView(R.id.reply_content)
    TextView replyContent;

    @Override
    protected int getLayout() {
        return R.layout.feedback_detail;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("反馈详情");
        FeedbackBean.Feedback data = (FeedbackBean.Feedback) getIntent().getSerializableExtra("bean");
        // Only statuses 0 and 2 set text; any other value leaves whatever the layout shows.
        if (data.getStatus() == 0) {
            status.setText("等待回复");
        } else if (data.getStatus() == 2) {
            status.setText("已完成");
        }
        time.setText(data.getCreateTime());
        content.setText(data.getContent());
        // A null or empty images value hides the whole image block.
        if (TextUtils.isEmpty(data.getImages())) {
            imgLayout.setVisibility(View.GONE);
        } else {
            imgLayout.setVisibility(View.VISIBLE);
            // The images field holds a JSON array, parsed into one list that both the grid and the
            // preview screen use, so preview positions match grid positions.
            ArrayList<FilePaths.FilePathsBean> list = GsonUtil.fromJsonToListArray(data.getImages(), FilePaths.FilePathsBean.class);
            recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            WordAdapterImage wordAdapterImage = new WordAdapterImage(R.layout.layout_word_image, list, false);
            recycler.setNestedScrollingEnabled(false);
            recycler.setAdapter(wordAdapterImage);
            // Only taps on the image_three child open the preview, starting at that position in
            // the full list.
            wordAdapterImage.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.image_three:
                        ImageOrVideoDetailActivity.openActivity(mContext, position, true, list, view);
                        break;
                }
            });
        }
        // An empty reply keeps the layout's default text.
        if (!TextUtils.isEmpty(data.getReplyContent())) {
            replyContent.setText(data.getReplyContent());
        }
    }

}
