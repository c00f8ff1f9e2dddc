/*
 * Shows a full-screen medal award: a large medal image, its name, description and date, plus six
 * star images that play one animation resource at six different durations so they pulse out of
 * step. onCreate inflates the layout, looks up the views, starts the stars and sizes the window.
 * show() restarts the stars and dismiss() stops them, so each showing replays them from the start.
 * The content setter writes straight into the views found in onCreate, so it works only once the
 * dialog has been created, which the first show() does.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatix.bonbon.R;

public class GetMedalDialog extends AlertDialog implements DialogInterface {
    private Context mContext;
    private View mView;

    private ImageView mIvMedalWallDialogBig;
    private ImageView mIvMedalWallDialogStarOne;
    private ImageView mIvMedalWallDialogStarTwo;
    private ImageView mIvMedalWallDialogStarThree;
    private ImageView mIvMedalWallDialogStarFour;
    private ImageView mIvMedalWallDialogStarFive;
    private ImageView mIvMedalWallDialogStarSix;
    private TextView mTvMedalWallDialogName;
    private TextView mTvMedalWallDialogIntroduce;
    private TextView mTvMedalWallDialogDate;

    /**
     * Loaded once, on first use, and reused on later shows; clearAnimation detaches them but does
     * not drop them.
     */
    private Animation mStarAnimOne;
    private Animation mStarAnimTwo;
    private Animation mStarAnimThree;
    private Animation mStarAnimFour;
    private Animation mStarAnimFive;
    private Animation mStarAnimSix;

    public GetMedalDialog(Context context) {
        super(context, R.style.medalWallDialog_Style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this inflate, which Dialog runs from the first show();
        // everything that touches them depends on that.
        mView = View.inflate(mContext, R.layout.view_get_medal_dialog_layout, null);
        setContentView(mView);
        initView();
        initListener();
        // Outside taps and back cancel. Dialog's cancel goes through dismiss(), so the stars stop
        // on those paths too.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView() {
        mIvMedalWallDialogBig = (ImageView) mView.findViewById(R.id.ivMedalWallDialogBig);
        mIvMedalWallDialogStarOne = (ImageView) mView.findViewById(R.id.ivMedalWallDialogStarOne);
        mIvMedalWallDialogStarTwo = (ImageView) mView.findViewById(R.id.ivMedalWallDialogStarTwo);
        mIvMedalWallDialogStarThree = (ImageView) mView.findViewById(R.id.ivMedalWallDialogStarThree);
        mIvMedalWallDialogStarFour = (ImageView) mView.findViewById(R.id.ivMedalWallDialogStarFour);
        mIvMedalWallDialogStarFive = (ImageView) mView.findViewById(R.id.ivMedalWallDialogStarFive);
        mIvMedalWallDialogStarSix = (ImageView) mView.findViewById(R.id.ivMedalWallDialogStarSix);
        mTvMedalWallDialogName = (TextView) mView.findViewById(R.id.tvMedalWallDialogName);
        mTvMedalWallDialogIntroduce = (TextView) mView.findViewById(R.id.tvMedalWallDialogIntroduce);
        mTvMedalWallDialogDate = (TextView) mView.findViewById(R.id.tvMedalWallDialogDate);

        // Runs as soon as the views are found; show() calls startAnimation again right after
        // super.show(), which restarts the stars.
        startAnimation();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Setting both dimensions to MATCH_PARENT makes the window cover the screen.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Two passes: the first loads any animation still null and gives it its own duration, and the
     * second attaches each animation to its star, skipping any star whose lookup returned null.
     */
    private void startAnimation() {
        if (mStarAnimOne == null) {
            mStarAnimOne = AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            // The durations of 1300, 700, 1000, 600, 1100 and 900 ms give each star its own period
            // from the one shared resource, so they do not pulse together.
            mStarAnimOne.setDuration(1300);
        }
        if (mStarAnimTwo == null) {
            mStarAnimTwo = AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimTwo.setDuration(700);
        }
        if (mStarAnimThree == null) {
            mStarAnimThree = AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimThree.setDuration(1000);
        }
        if (mStarAnimFour == null) {
            mStarAnimFour = AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimFour.setDuration(600);
        }
        if (mStarAnimFive == null) {
            mStarAnimFive = AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimFive.setDuration(1100);
        }
        if (mStarAnimSix == null) {
            mStarAnimSix = AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimSix.setDuration(900);
        }
        if (mIvMedalWallDialogStarOne != null) {
            mIvMedalWallDialogStarOne.startAnimation(mStarAnimOne);
        }
        if (mIvMedalWallDialogStarTwo != null) {
            mIvMedalWallDialogStarTwo.startAnimation(mStarAnimTwo);
        }
        if (mIvMedalWallDialogStarThree != null) {
            mIvMedalWallDialogStarThree.startAnimation(mStarAnimThree);
        }
        if (mIvMedalWallDialogStarFour != null) {
            mIvMedalWallDialogStarFour.startAnimation(mStarAnimFour);
        }
        if (mIvMedalWallDialogStarFive != null) {
            mIvMedalWallDialogStarFive.startAnimation(mStarAnimFive);
        }
        if (mIvMedalWallDialogStarSix != null) {
            mIvMedalWallDialogStarSix.startAnimation(mStarAnimSix);
        }
    }

    /**
     * Stops any running star animation; the Animation objects are kept for the next show.
     */
    private void clearAnimation() {
        if (mIvMedalWallDialogStarOne != null) {
            mIvMedalWallDialogStarOne.clearAnimation();
        }
        if (mIvMedalWallDialogStarTwo != null) {
            mIvMedalWallDialogStarTwo.clearAnimation();
        }
        if (mIvMedalWallDialogStarThree != null) {
            mIvMedalWallDialogStarThree.clearAnimation();
        }
        if (mIvMedalWallDialogStarFour != null) {
            mIvMedalWallDialogStarFour.clearAnimation();
        }
        if (mIvMedalWallDialogStarFive != null) {
            mIvMedalWallDialogStarFive.clearAnimation();
        }
        if (mIvMedalWallDialogStarSix != null) {
            mIvMedalWallDialogStarSix.clearAnimation();
        }
    }

    private void initListener() {
        // The close button goes through the overridden dismiss, so it also clears the animations.
        mView.findViewById(R.id.ivMedalWallDialogClose).setOnClickListener(v -> dismiss());
    }

    /**
     * Call only after the first show(), because these fields are null before onCreate. resId is
     * passed straight to setImageResource.
     */
    public void setInterfaceContent(int resId, String name, String introduce, String date) {
        mIvMedalWallDialogBig.setImageResource(resId);
        mTvMedalWallDialogName.setText(name);
        mTvMedalWallDialogIntroduce.setText(introduce);
        mTvMedalWallDialogDate.setText(date);
    }

    @Override
    public void show() {
        // On first use, super.show() creates the dialog, so the views exist before the stars
        // restart.
        super.show();
        startAnimation();
    }

    @Override
    public void dismiss() {
        // The star views are still held in fields after super.dismiss, so clearing them here still
        // reaches every star.
        super.dismiss();
        clearAnimation();
    }
}
