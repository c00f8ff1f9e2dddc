/*
 * Shows a full-screen medal detail dialog with a large medal image, a name, an introduction and a
 * date, plus six star images that each run the same star animation at a different speed. onCreate
 * inflates the layout, binds the views and starts the stars. The overridden show restarts the
 * stars each time the dialog appears, and dismiss clears them, so they animate only while the
 * dialog is up. setInterfaceContent writes into views bound in onCreate, so callers fill the
 * content after the dialog has been created.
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

public class MedalWallDialog extends AlertDialog implements DialogInterface {
    private Context mContext;
    private View mView;
    private ImageView mIvMedalWallDialogBig, mIvMedalWallDialogStarOne, mIvMedalWallDialogStarTwo, mIvMedalWallDialogStarThree,
            mIvMedalWallDialogStarFour, mIvMedalWallDialogStarFive, mIvMedalWallDialogStarSix;
    private TextView mTvMedalWallDialogName, mTvMedalWallDialogIntroduce, mTvMedalWallDialogDate;

    /**
     * Each star gets its own Animation instance from the same resource, because each instance
     * carries its own duration.
     */
    private Animation mStarAnimOne,mStarAnimTwo,mStarAnimThree,mStarAnimFour,mStarAnimFive,mStarAnimSix;

    public MedalWallDialog(Context context) {
        // The look comes from the medalWallDialog_Style theme. The context is kept because
        // inflation and animation loading happen later, in onCreate.
        super(context, R.style.medalWallDialog_Style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, so the window size is set separately in initView.
        mView = View.inflate(mContext, R.layout.view_medal_wall_dialog_layout, null);
        this.setContentView(mView);
        initView();
        initListener();
        // Tapping outside or pressing back cancels the dialog. Cancelling goes through dismiss, so
        // the stars stop as well.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView() {
        mIvMedalWallDialogBig = mView.findViewById(R.id.ivMedalWallDialogBig);
        mIvMedalWallDialogStarOne = mView.findViewById(R.id.ivMedalWallDialogStarOne);
        mIvMedalWallDialogStarTwo = mView.findViewById(R.id.ivMedalWallDialogStarTwo);
        mIvMedalWallDialogStarThree = mView.findViewById(R.id.ivMedalWallDialogStarThree);
        mIvMedalWallDialogStarFour = mView.findViewById(R.id.ivMedalWallDialogStarFour);
        mIvMedalWallDialogStarFive = mView.findViewById(R.id.ivMedalWallDialogStarFive);
        mIvMedalWallDialogStarSix = mView.findViewById(R.id.ivMedalWallDialogStarSix);

        mTvMedalWallDialogName = mView.findViewById(R.id.tvMedalWallDialogName);
        mTvMedalWallDialogIntroduce = mView.findViewById(R.id.tvMedalWallDialogIntroduce);
        mTvMedalWallDialogDate = mView.findViewById(R.id.tvMedalWallDialogDate);

        // This runs inside the first show(). The overridden show then calls startAnimation again,
        // which reuses the loaded animations and simply restarts them.
        startAnimation();

        // The window is stretched to fill the screen in both directions, but only if getWindow
        // returned one.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Each animation is loaded once and cached in its field, so later show() calls only restart
     * it. Durations range from 600 to 1300 ms, which keeps the six stars out of step. The star
     * views are null-checked because they exist only after onCreate has run.
     */
    private void startAnimation(){
        if (mStarAnimOne==null){
            mStarAnimOne= AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimOne.setDuration(1300);
        }
        if (mStarAnimTwo==null){
            mStarAnimTwo= AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimTwo.setDuration(700);
        }
        if (mStarAnimThree==null){
            mStarAnimThree= AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimThree.setDuration(1000);
        }
        if (mStarAnimFour==null){
            mStarAnimFour= AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimFour.setDuration(600);
        }
        if (mStarAnimFive==null){
            mStarAnimFive= AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimFive.setDuration(1100);
        }
        if (mStarAnimSix==null){
            mStarAnimSix= AnimationUtils.loadAnimation(mContext, R.anim.star_anim);
            mStarAnimSix.setDuration(900);
        }
        if (mIvMedalWallDialogStarOne!=null){
            mIvMedalWallDialogStarOne.startAnimation(mStarAnimOne);
        }
        if (mIvMedalWallDialogStarTwo!=null){
            mIvMedalWallDialogStarTwo.startAnimation(mStarAnimTwo);
        }
        if (mIvMedalWallDialogStarThree!=null){
            mIvMedalWallDialogStarThree.startAnimation(mStarAnimThree);
        }
        if (mIvMedalWallDialogStarFour!=null){
            mIvMedalWallDialogStarFour.startAnimation(mStarAnimFour);
        }
        if (mIvMedalWallDialogStarFive!=null){
            mIvMedalWallDialogStarFive.startAnimation(mStarAnimFive);
        }
        if (mIvMedalWallDialogStarSix!=null){
            mIvMedalWallDialogStarSix.startAnimation(mStarAnimSix);
        }
    }
    /**
     * Stops every star that was bound. The null checks cover a dismiss before the dialog was ever
     * created.
     */
    private void clearAnimation(){
        if (mIvMedalWallDialogStarOne!=null){
            mIvMedalWallDialogStarOne.clearAnimation();
        }
        if (mIvMedalWallDialogStarTwo!=null){
            mIvMedalWallDialogStarTwo.clearAnimation();
        }
        if (mIvMedalWallDialogStarThree!=null){
            mIvMedalWallDialogStarThree.clearAnimation();
        }
        if (mIvMedalWallDialogStarFour!=null){
            mIvMedalWallDialogStarFour.clearAnimation();
        }
        if (mIvMedalWallDialogStarFive!=null){
            mIvMedalWallDialogStarFive.clearAnimation();
        }
        if (mIvMedalWallDialogStarSix!=null){
            mIvMedalWallDialogStarSix.clearAnimation();
        }
    }

    private void initListener() {
        // The close icon takes the same path as any other dismissal.
        mView.findViewById(R.id.ivMedalWallDialogClose).setOnClickListener(view -> dismiss());
    }

    /**
     * The views used here are bound in onCreate, which the first show() or create() triggers.
     * Called before that, they are still null.
     */
    public void setInterfaceContent(int resId, String name, String introduce, String date) {
        mIvMedalWallDialogBig.setImageResource(resId);
        mTvMedalWallDialogName.setText(name);
        mTvMedalWallDialogIntroduce.setText(introduce);
        mTvMedalWallDialogDate.setText(date);
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first call, so the star views exist by this point.
        startAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The dialog is dismissed first, then the stars are cleared.
        clearAnimation();
    }
}
