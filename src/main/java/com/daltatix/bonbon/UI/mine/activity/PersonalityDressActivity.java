/*
 * Lets the user preview one of four dress styles and save one as the style in use. The saved index
 * lives in SPUtil, and count tracks the previewed one. setBackgroud compares the two to label the
 * button as in use or available. On start the screen shows the saved style. Each thumbnail tap
 * swaps the large preview and the highlight view. The button stores the choice and posts an
 * EventDress with the index on the default EventBus.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.event.EventDress;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;

import org.greenrobot.eventbus.EventBus;

public class PersonalityDressActivity extends SimpleActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.img_backgroud)
    ImageView mImgBackgroud;
    @BindView(R.id.img_dress_one)
    ImageView mImgDressOne;
    @BindView(R.id.img_dress_two)
    ImageView mImgDressTwo;
    @BindView(R.id.img_dress_three)
    ImageView mImgDressThree;
    @BindView(R.id.img_dress_four)
    ImageView mImgDressFour;
    @BindView(R.id.view_dress_one)
    View mViewDressOne;
    @BindView(R.id.view_dress_two)
    View mViewDressTwo;
    @BindView(R.id.view_dress_three)
    View mViewDressThree;
    @BindView(R.id.view_dress_four)
    View mViewDressFour;
    @BindView(R.id.btn_dress)
    Button mBtnDress;
    @BindView(R.id.rlPersonalityDressActivityTop)
    RelativeLayout mRlPersonalityDressActivityTop;

    @Override
    protected void initEventAndData() {
        // In overlay mode the layout draws under the status bar, so the top bar is pushed down by
        // the bar's height.
        StatusUtils.overlayMode(mContext, true);
        ((RelativeLayout.LayoutParams) mRlPersonalityDressActivityTop.getLayoutParams()).setMargins(0, StatusUtils.getBarHeight(mContext), 0, 0);
        initBackgroud();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personality_dress;
    }

    /**
     * Index of the style currently previewed, 0 to 3, matching the value saved by
     * SPUtil.setDressType. It starts at the saved index.
     */
    private int count;//默认使用样式

    /**
     * Each thumbnail case sets count, shows its preview image, makes only its own highlight view
     * visible and refreshes the button label. Nothing is saved until the button is pressed.
     */
    @OnClick({R.id.btn_dress, R.id.img_dress_four, R.id.img_dress_one, R.id.img_dress_three, R.id.img_dress_two, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dress_one:
                count = 0;
                mImgBackgroud.setImageResource(R.mipmap.wechatims110_select);
                mViewDressOne.setVisibility(View.VISIBLE);
                mViewDressTwo.setVisibility(View.GONE);
                mViewDressThree.setVisibility(View.GONE);
                mViewDressFour.setVisibility(View.GONE);
                setBackgroud(count);
                break;
            case R.id.img_dress_two:
                count = 1;
                mImgBackgroud.setImageResource(R.mipmap.wechatims111_select);
                mViewDressOne.setVisibility(View.GONE);
                mViewDressTwo.setVisibility(View.VISIBLE);
                mViewDressThree.setVisibility(View.GONE);
                mViewDressFour.setVisibility(View.GONE);
                setBackgroud(count);
                break;
            case R.id.img_dress_three:
                count = 2;
                mImgBackgroud.setImageResource(R.mipmap.wechatims112_select);
                mViewDressOne.setVisibility(View.GONE);
                mViewDressTwo.setVisibility(View.GONE);
                mViewDressThree.setVisibility(View.VISIBLE);
                mViewDressFour.setVisibility(View.GONE);
                setBackgroud(count);
                break;
            case R.id.img_dress_four:
                count = 3;
                mImgBackgroud.setImageResource(R.mipmap.wechatims113_select);
                mViewDressOne.setVisibility(View.GONE);
                mViewDressTwo.setVisibility(View.GONE);
                mViewDressThree.setVisibility(View.GONE);
                mViewDressFour.setVisibility(View.VISIBLE);
                setBackgroud(count);
                break;
            // The index is saved before the label check, so setBackgroud then sees count equal to
            // the saved value and switches the label to in use. For example, with 1 saved, tapping
            // style three sets count to 2 and the label reads 立即使用. Pressing the button then saves
            // 2, shows the toast, relabels to 使用中 and posts EventDress(2). If the label already
            // reads 使用中, the same value is saved again and nothing else happens.
            case R.id.btn_dress://点击穿扮
                SPUtil.setDressType(count);//保存用户设置的装扮
                if (mBtnDress.getText().toString().equals("立即使用")) {
                    ToastUitl.showShort("设置成功");
                    setBackgroud(count);//设置状态
                    EventBus.getDefault().post(new EventDress(count));
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //判断当前是否使用中
    private void setBackgroud(int count) {
        if (count == SPUtil.getDressType()) {
            mBtnDress.setBackgroundColor(getResources().getColor(R.color.c_DFDFDF));
            mBtnDress.setText("使用中");
        } else {
            mBtnDress.setBackgroundResource(R.drawable.view_background_93aeff_64acff);
            mBtnDress.setText("立即使用");
        }
    }
    //初始化当前使用中

    private void initBackgroud() {
        if (SPUtil.getDressType() == 0) {
            mImgBackgroud.setImageResource(R.mipmap.wechatims110_select);
            mViewDressOne.setVisibility(View.VISIBLE);
            mViewDressTwo.setVisibility(View.GONE);
            mViewDressThree.setVisibility(View.GONE);
            mViewDressFour.setVisibility(View.GONE);
        } else if (SPUtil.getDressType() == 1) {
            mImgBackgroud.setImageResource(R.mipmap.wechatims111_select);
            mViewDressOne.setVisibility(View.GONE);
            mViewDressTwo.setVisibility(View.VISIBLE);
            mViewDressThree.setVisibility(View.GONE);
            mViewDressFour.setVisibility(View.GONE);
        } else if (SPUtil.getDressType() == 2) {
            mImgBackgroud.setImageResource(R.mipmap.wechatims112_select);
            mViewDressOne.setVisibility(View.GONE);
            mViewDressTwo.setVisibility(View.GONE);
            mViewDressThree.setVisibility(View.VISIBLE);
            mViewDressFour.setVisibility(View.GONE);
        } else if (SPUtil.getDressType() == 3) {
            mImgBackgroud.setImageResource(R.mipmap.wechatims113_select);
            mViewDressOne.setVisibility(View.GONE);
            mViewDressTwo.setVisibility(View.GONE);
            mViewDressThree.setVisibility(View.GONE);
            mViewDressFour.setVisibility(View.VISIBLE);
        }

        count = SPUtil.getDressType();
        setBackgroud(count);
    }
}
