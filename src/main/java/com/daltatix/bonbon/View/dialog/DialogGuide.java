/*
 * Shows one coach-mark image, chosen by a string key, in a dialog placed at the screen corner or
 * edge that suits that image. The constructor only stores the key. onCreate inflates the layout,
 * then initView looks up every image, reveals the one whose key matches and sets the window
 * gravity for it. Keys are compared with TextUtils.equals, so a null or unknown key leaves every
 * image at its layout visibility and the gravity untouched. Tapping the root layout passes the
 * tapped view to the optional callback and then closes the dialog; back or an outside tap closes
 * it without calling the callback.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltatix.bonbon.R;

public class DialogGuide extends AlertDialog implements DialogInterface {
    private RelativeLayout guideLayout;
    private Context mContext;
    private View mDialogView;

    /**
     * Each image field belongs to one guide key; all are looked up, but only the matched one is
     * made visible.
     */
    private ImageView releaseIv;
    private ImageView indexNoticeIv;
    private ImageView detailMoreIv;
    private ImageView detailForwardIv;
    private ImageView findGuide1;
    private ImageView findGuide2;
    private ImageView findGuide3;
    private ImageView feedbackGuide;
    private ImageView recommendGuide;
    private ImageView messageGuide;
    private ImageView userindexFollowGuide;
    private ImageView userindexNotFollowGuide;
    private ImageView userindexFollowChat;
    private ImageView userindexNotFollowChat;

    /**
     * Optional; while it is null, taps on the guide still dismiss the dialog.
     */
    private CallBack mCallBack = null;
    /**
     * Key that picks which image and gravity to use; it is read only in initView.
     */
    private String flag;

    public DialogGuide(Context context, String flag) {
        super(context, R.style.dialog_common);
        this.mContext = context;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the constructor's context and kept so initView can look up children in it.
        mDialogView = View.inflate(mContext, R.layout.dialog_guide, null);
        setContentView(mDialogView);
        initView();
        // Outside taps and back both cancel, and these paths close the dialog without reaching
        // mCallBack, which only the layout's click listener calls.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView() {
        guideLayout = mDialogView.findViewById(R.id.guide_layout);
        releaseIv = mDialogView.findViewById(R.id.release_iv);
        indexNoticeIv = mDialogView.findViewById(R.id.index_notice_iv);
        detailMoreIv = mDialogView.findViewById(R.id.detail_more_iv);
        detailForwardIv = mDialogView.findViewById(R.id.detail_forward_iv);
        findGuide1 = mDialogView.findViewById(R.id.find_guide1);
        findGuide2 = mDialogView.findViewById(R.id.find_guide2);
        findGuide3 = mDialogView.findViewById(R.id.find_guide3);
        feedbackGuide = mDialogView.findViewById(R.id.feedback_guide);
        recommendGuide = mDialogView.findViewById(R.id.recommend_guide);
        messageGuide = mDialogView.findViewById(R.id.message_guide);
        userindexFollowGuide = mDialogView.findViewById(R.id.userindex_follow_guide);
        userindexNotFollowGuide = mDialogView.findViewById(R.id.userindex_not_follow_guide);
        userindexFollowChat = mDialogView.findViewById(R.id.userindex_follow_chat);
        userindexNotFollowChat = mDialogView.findViewById(R.id.userindex_not_follow_chat);
        Window window = getWindow();
        // The branches below write gravity into this attribute object; when no key matches,
        // nothing here changes it.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // These are separate ifs rather than else-ifs, but one string can equal at most one key,
        // so at most one branch runs. The find keys are offset by one from the image fields:
        // "find_guide" shows findGuide1, while "find_guide1" shows findGuide2.
        if (TextUtils.equals(flag, "release_permission")) {
            attributes.gravity = Gravity.BOTTOM | Gravity.END;
            releaseIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "index_guide")) {
            attributes.gravity = Gravity.TOP | Gravity.END;
            indexNoticeIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "detail_more_guide")) {
            attributes.gravity = Gravity.TOP | Gravity.END;
            detailMoreIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "detail_forward_guide")) {
            attributes.gravity = Gravity.BOTTOM | Gravity.END;
            detailForwardIv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "find_guide")) {
            attributes.gravity = Gravity.TOP | Gravity.START;
            findGuide1.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "find_guide1")) {
            attributes.gravity = Gravity.TOP | Gravity.START;
            findGuide2.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "find_guide2")) {
            attributes.gravity = Gravity.TOP | Gravity.START;
            findGuide3.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "recommend_guide")) {
            attributes.gravity = Gravity.TOP | Gravity.START;
            recommendGuide.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "feedback_guide")) {
            attributes.gravity = Gravity.TOP | Gravity.START;
            feedbackGuide.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "message_guide")) {
            attributes.gravity = Gravity.TOP | Gravity.END;
            messageGuide.setVisibility(View.VISIBLE);
        }
        // The userindex keys split by follow state: follow variants sit bottom-centre and
        // not-follow variants bottom-end.
        if (TextUtils.equals(flag, "userindex_follow")) {
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            userindexFollowGuide.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "userindex_not_follow")) {
            attributes.gravity = Gravity.BOTTOM | Gravity.END;
            userindexNotFollowGuide.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "userindex_follow_chat")) {
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            userindexFollowChat.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(flag, "userindex_not_follow_chat")) {
            attributes.gravity = Gravity.BOTTOM | Gravity.END;
            userindexNotFollowChat.setVisibility(View.VISIBLE);
        }
        // The callback runs before dismiss, so its handler sees the dialog still showing.
        // mCallBack is read at tap time, so setOnCallBack may be called after show.
        guideLayout.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onClick(view);
            }
            dismiss();
        });
    }

    /**
     * Replaces any earlier callback; passing null turns callbacks off, while taps still dismiss.
     */
    public void setOnCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void onClick(View v);
    }
}
