/*
 * Lets the user view and edit a team's announcement text and hand it back to the screen that
 * opened this one. On start the team id is read from the intent and the NIM team service is
 * queried asynchronously. When the query succeeds, the callback fills in the team name, loads the
 * icon with Glide and prefills the editor with the team's current announcement. A text watcher
 * caps the editor at 50 characters and keeps a count label in step. Confirming returns the edited
 * text as the "status" extra; neither button writes to the team service here.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnnouncementActivity extends SimpleActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;
    @BindView(R.id.civ_team_head)
    CircleImageView civ_team_head;
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    /**
     * Starts as the "announcement" intent extra and is replaced by the team's own announcement
     * once the query succeeds.
     */
    private String announcement;//群公告
    private String tid;
    /**
     * Null until queryTeam succeeds; it is only assigned inside the success callback.
     */
    private Team team;

    @Override
    protected void initEventAndData() {
        announcement = getIntent().getStringExtra("announcement");
        tid = getIntent().getStringExtra("tid");

        // The query is asynchronous, so showCharNumber below runs first; by the time the loaded
        // announcement is set into the editor the watcher is attached, and the counter shows the
        // loaded length.
        NIMClient.getService(TeamService.class).queryTeam(tid).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                AnnouncementActivity.this.team = team;
                tv_team_name.setText(AnnouncementActivity.this.team.getName());

                // A null icon fails on contains, and presigning can fail; either way the exception
                // is printed and the avatar view is left as it was.
                try {
                    // An icon value without "http" is treated as an object key in bucket 0 and
                    // turned into a presigned URL through App.oss; anything else is loaded as a
                    // full URL.
                    if (!AnnouncementActivity.this.team.getIcon().contains("http")
                            && !AnnouncementActivity.this.team.getIcon().contains("https")) {

                        String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), AnnouncementActivity.this.team.getIcon(), Constants.bucket_name_TIME);
                        Glide.with(AnnouncementActivity.this.mContext)
                                .load(new MyGlideUrl(url)).placeholder(R.mipmap.nim_avatar_group)
                                .into(civ_team_head);
                    } else {

                        Glide.with(AnnouncementActivity.this.mContext)
                                .load(new MyGlideUrl(AnnouncementActivity.this.team.getIcon()))
                                .placeholder(R.mipmap.nim_avatar_group)
                                .into(civ_team_head);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Read from the callback's parameter, which is the same team just stored in the
                // field.
                announcement = team.getAnnouncement();//群公告

                // A null or empty announcement leaves the editor with the text it already had.
                if (announcement != null && !TextUtils.isEmpty(announcement))
                    mEtSignature.setText(announcement);

            }

            // On failure or exception nothing is shown, team stays null, and the editor keeps its
            // initial text.
            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });

        showCharNumber(50);

    }


    /**
     * 显示还能输入多少文字
     *
     * @param maxNumber 限制的文字数量
     */
    private void showCharNumber(final int maxNumber) {
        mTvCooperationHin.setText("0/" + maxNumber);//初始化显示
        mEtSignature.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label can briefly read one over the limit, e.g. "51/50"; the trim in
                // afterTextChanged changes the text again, and this runs once more to bring it
                // back to "50/50".
                mTvCooperationHin.setText(s.length() + "/" + maxNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // These are fields of the watcher, not locals; s.delete and setText both notify
                // this same watcher again, and the nested call overwrites them before
                // tempSelection is read.
                editStart = mEtSignature.getSelectionStart();
                editEnd = mEtSignature.getSelectionEnd();
                if (s.length() > maxNumber) {
                    // With the cursor at the start, everything past the limit is cut, e.g. 53
                    // characters with limit 50 becomes delete(50, 53). Otherwise the character
                    // before the cursor through the selection end is removed, and the text and
                    // cursor are set again.
                    if (editStart < 1) {
                        s.delete(maxNumber, s.length());
                        return;
                    }
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEtSignature.setText(s);
                    mEtSignature.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_announcement;
    }


    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        // Extra guard against repeated taps on either button.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Leaves without calling setResult, so the caller receives the default cancelled
            // result.
            case R.id.back:
                //收起键盘
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                onBackPressedSupport();
                break;
            case R.id.sure:
                // Sent as typed, even if empty or unchanged.
                String str_announcement = mEtSignature.getText().toString();

                Intent it = new Intent();
                it.putExtra("status", str_announcement);
                setResult(RESULT_OK, it);
                //收起键盘
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                onBackPressedSupport();
                break;
        }

    }

}
