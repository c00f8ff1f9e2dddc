/*
 * Shows the entertainment tab: a header whose colors follow the saved dress type, and two entries
 * that open EarlyWitnessHomeActivity or FindFriendsActivity. initEventAndData sizes the top spacer
 * to the status-bar height, registers on the default EventBus and applies the current style. Any
 * EventDress posted after that reapplies the style on the main thread. The registration lasts
 * until onDestroyView, which unregisters before calling super.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleFragment;
import com.daltatix.bonbon.Model.event.EventDress;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.activity.EarlyWitnessHomeActivity;
import com.daltatix.bonbon.UI.find.activity.FindFriendsActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.status.StatusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntertainmentFragment extends SimpleFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.llEntertainmentFragmentTop)
    LinearLayout mLlEntertainmentFragmentTop;
    @BindView(R.id.main)
    LinearLayout mMain;
    @BindView(R.id.viewTop)
    View mViewTop;

    /**
     * Holds only the most recent intent; each click replaces it.
     */
    private Intent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entertainment;
    }

    @Override
    protected void initEventAndData() {
        // Changes the existing layout params in place, so mViewTop must already have params, as it
        // does after inflation.
        mViewTop.getLayoutParams().height = StatusUtils.getBarHeight(mContext);
        // Default EventBus throws if the same subscriber registers twice, so the check protects
        // against initEventAndData running again for this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetToDefaultIcon();
    }

    @Override
    public void onDestroyView() {
        // Paired with the guarded register, so unregister runs only when a registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.llEntertainmentFragmentEarlyWitness, R.id.llEntertainmentFragmentSeekJiYou})
    public void onClick(View view) {
        // Only the two ids in @OnClick reach here; each opens its own activity, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.llEntertainmentFragmentEarlyWitness:
                mIntent = new Intent(mContext, EarlyWitnessHomeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.llEntertainmentFragmentSeekJiYou:
                mIntent = new Intent(mContext, FindFriendsActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view updates in
     * resetToDefaultIcon are allowed even when the post comes from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNotice(EventDress eventDress) {
        resetToDefaultIcon();
    }

    /**
     * Styles the header from SPUtil.getDressType(). Types 0, 1 and 3 set a solid color resource
     * and 2 sets the home_bc_top_backgorund image; only type 1 gives a white title. For example,
     * type 2 shows the image with title color c_1D1D1D, and any value outside 0 to 3 leaves the
     * current style unchanged.
     */
    private void resetToDefaultIcon() {
        if (SPUtil.getDressType() == 0) {
            mLlEntertainmentFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_EDEDED));
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        } else if (SPUtil.getDressType() == 1) {
            mLlEntertainmentFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_10172B));
            mTitle.setTextColor(getResources().getColor(R.color.white));
        } else if (SPUtil.getDressType() == 2) {
            mLlEntertainmentFragmentTop.setBackgroundResource(R.mipmap.home_bc_top_backgorund);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        } else if (SPUtil.getDressType() == 3) {
            mLlEntertainmentFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_F2C2CC));
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        }
    }
}
