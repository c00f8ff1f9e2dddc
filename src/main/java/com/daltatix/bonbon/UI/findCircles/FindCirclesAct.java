/*
 * Sets up the shared title bar: it names the screen, makes its right text the create-circle button
 * and its right icon the search button. It then adds FindCirclesFraNew to the fl_circles
 * container. Both buttons go through getIntent with the target screen's class.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;

/**
 * All circles by category (FindCirclesFraNew), with search and "create a circle".
 */
public class FindCirclesAct extends SimpleActivity {
    @Override
    protected int getLayout() {
        return R.layout.act_find_circles;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.title)).setText("发现圈子");
        TextView create = findViewById(R.id.tv_right);
        create.setText("创建圈子");
        create.setOnClickListener(v -> getIntent(ReleaseCircleAct.class));
        ImageView search = findViewById(R.id.iv_right);
        search.setImageResource(R.mipmap.img_search);
        ((View) search.getParent()).setVisibility(View.VISIBLE);
        search.setOnClickListener(v -> getIntent(MySearchCircleAct.class));
        findViewById(R.id.iv_left).setOnClickListener(v -> onBackPressedSupport());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_circles, new FindCirclesFraNew()).commit();
    }
}
