/*
 * Drives a filter screen made of three groups of tappable text labels: sex, group size and city.
 * Views are injected from the @BindView annotations, and every click on the listed ids reaches the
 * single onClick method. onClick maps the tapped id to a fixed label string and hands it to the
 * styling method for that group. Each styling method restyles every label in its group, so exactly
 * one label looks selected afterwards. The selection is kept only in the views' colors and
 * backgrounds, not in any field.
 */
package com.daltatix.bonbon.UI.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;

public class FindScreenActivity extends SimpleActivity{
    /**
     * These fields are assigned by the binding from the layout. They are null before binding and
     * again after unbind, so the styling methods below must only run while the screen is bound.
     */
    @BindView(R.id.back)
    ImageView mBack;
    /**
     * The three sex labels form one group, restyled together by setTvSex.
     */
    @BindView(R.id.tv_sex_all)
    TextView mTvSexAll;
    @BindView(R.id.tv_sex_boy)
    TextView mTvSexBoy;
    @BindView(R.id.tv_sex_girl)
    TextView mTvSexGirl;
    /**
     * The five group-size labels form one group, restyled together by setTvCondition.
     */
    @BindView(R.id.tv_no_condition)
    TextView mTvNoCondition;
    @BindView(R.id.tv_two_condition)
    TextView mTvTwoCondition;
    @BindView(R.id.tv_three_condition)
    TextView mTvThreeCondition;
    @BindView(R.id.tv_four_condition)
    TextView mTvFourCondition;
    @BindView(R.id.tv_five_condition)
    TextView mTvFiveCondition;
    /**
     * The two city labels form one group, restyled together by setTvCity.
     */
    @BindView(R.id.tv_all_city)
    TextView mTvAllCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    /**
     * The layout returned here must contain every id bound above, because the binding looks each
     * one up as required and throws when one is absent.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_find_screen;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Receives clicks from all listed ids through the binding's debouncing listeners. Each case
     * passes a literal that must equal one of the strings tested in the matching setTv method; a
     * literal that matches none leaves the group unchanged. For example, tapping
     * tv_three_condition passes "3人组", which selects mTvThreeCondition and resets the other four
     * size labels.
     */
    @OnClick({R.id.back, R.id.tv_sex_all, R.id.tv_sex_boy, R.id.tv_sex_girl, R.id.tv_no_condition, R.id.tv_three_condition, R.id.tv_two_condition, R.id.tv_four_condition, R.id.tv_five_condition, R.id.tv_all_city, R.id.tv_city, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.tv_sex_all:
                setTvSex("我全都要");
                break;
            case R.id.tv_sex_boy:
                setTvSex("男生");
                break;
            case R.id.tv_sex_girl:
                setTvSex("女生");
                break;
            case R.id.tv_no_condition:
                setTvCondition("无限制");
                break;
            case R.id.tv_two_condition:
                setTvCondition("2人组");
                break;
            case R.id.tv_three_condition:
                setTvCondition("3人组");
                break;
            case R.id.tv_four_condition:
                setTvCondition("4人组");
                break;
            case R.id.tv_five_condition:
                setTvCondition("5人组");
                break;
            // The city labels reuse the "无限制" string that the size group also uses. The two never
            // clash because each group is handled by its own method.
            case R.id.tv_all_city:
                setTvCity("无限制");
                break;
            case R.id.tv_city:
                setTvCity("同城");
                break;
            default:
                break;
        }
    }

    /**
     * The selected style is white text on find_text_condition; the unselected style is c_AAD4FF
     * text on find_time_condition. Each branch writes all five labels, not just the tapped one, so
     * the previously selected label is reset without tracking which one it was. Matching uses
     * String.equals on info, so a null argument throws NullPointerException, and an unrecognised
     * string matches no branch and leaves all five labels as they were.
     */
    private void setTvCondition(String info) {
        if (info.equals("无限制")) {
            mTvNoCondition.setTextColor(getResources().getColor(R.color.white));
            mTvNoCondition.setBackgroundResource(R.drawable.find_text_condition);
            mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);
        } else if (info.equals("2人组")) {
            mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvTwoCondition.setTextColor(getResources().getColor(R.color.white));
            mTvTwoCondition.setBackgroundResource(R.drawable.find_text_condition);
            mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);

        } else if (info.equals("3人组")) {
            mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvThreeCondition.setTextColor(getResources().getColor(R.color.white));
            mTvThreeCondition.setBackgroundResource(R.drawable.find_text_condition);
            mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);
        } else if (info.equals("4人组")) {
            mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFourCondition.setTextColor(getResources().getColor(R.color.white));
            mTvFourCondition.setBackgroundResource(R.drawable.find_text_condition);
            mTvFiveCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFiveCondition.setBackgroundResource(R.drawable.find_time_condition);

        } else if (info.equals("5人组")) {
            mTvNoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvNoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvTwoCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvTwoCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvThreeCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvThreeCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFourCondition.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvFourCondition.setBackgroundResource(R.drawable.find_time_condition);
            mTvFiveCondition.setTextColor(getResources().getColor(R.color.white));
            mTvFiveCondition.setBackgroundResource(R.drawable.find_text_condition);

        }
    }

    /**
     * Uses the same two-style scheme as setTvCondition for the three sex labels. The previous
     * choice is cleared by rewriting all three labels, so no earlier state is needed.
     */
    private void setTvSex(String info) {
        if (info.equals("我全都要")) {
            mTvSexAll.setTextColor(getResources().getColor(R.color.white));
            mTvSexAll.setBackgroundResource(R.drawable.find_text_condition);
            mTvSexBoy.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvSexBoy.setBackgroundResource(R.drawable.find_time_condition);
            mTvSexGirl.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvSexGirl.setBackgroundResource(R.drawable.find_time_condition);
        } else if (info.equals("男生")) {
            mTvSexAll.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvSexAll.setBackgroundResource(R.drawable.find_time_condition);
            mTvSexBoy.setTextColor(getResources().getColor(R.color.white));
            mTvSexBoy.setBackgroundResource(R.drawable.find_text_condition);
            mTvSexGirl.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvSexGirl.setBackgroundResource(R.drawable.find_time_condition);

        } else if (info.equals("女生")) {
            mTvSexAll.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvSexAll.setBackgroundResource(R.drawable.find_time_condition);
            mTvSexBoy.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvSexBoy.setBackgroundResource(R.drawable.find_time_condition);
            mTvSexGirl.setTextColor(getResources().getColor(R.color.white));
            mTvSexGirl.setBackgroundResource(R.drawable.find_text_condition);
        }
    }

    /**
     * A two-label version of the same scheme. The "无限制" string here has meaning only inside this
     * method and is independent of the size group's use of the same text.
     */
    private void setTvCity(String info) {
        if (info.equals("无限制")) {
            mTvAllCity.setTextColor(getResources().getColor(R.color.white));
            mTvAllCity.setBackgroundResource(R.drawable.find_text_condition);
            mTvCity.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvCity.setBackgroundResource(R.drawable.find_time_condition);

        } else if (info.equals("同城")) {
            mTvAllCity.setTextColor(getResources().getColor(R.color.c_AAD4FF));
            mTvAllCity.setBackgroundResource(R.drawable.find_time_condition);
            mTvCity.setTextColor(getResources().getColor(R.color.white));
            mTvCity.setBackgroundResource(R.drawable.find_text_condition);
        }
    }
}
