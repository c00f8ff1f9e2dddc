/*
 * Edits one short text for a group, chosen by the "type" extra: either the group's name or the
 * user's nickname in it. The starting text comes from the "name" extra. initView sets the title, a
 * 20-character cap and a live counter before inserting the starting text. The complete button
 * sends the trimmed text through the presenter. Both result callbacks end in showUpdata, which
 * closes the screen on success.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventGruop;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.presenter.Contract.EditGroupNameContract;
import com.daltatix.bonbon.UI.chat.presenter.EditGruopNamePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import org.greenrobot.eventbus.EventBus;

/** Renames a group ("type" "1") or sets my nickname in it ("2"); extras "tid", "type", "name". */
public class EditGroupNameActivity extends BaseActivity<EditGruopNamePresenter> implements EditGroupNameContract.View {
    /**
     * Serves both as the input cap and as the denominator of the counter, so the two always match.
     * For example, typing "abcd" shows "4/20".
     */
    private static final int MAX = 20;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.et_chat_team)
    EditText et_chat_team;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_edit_num)
    TextView tv_edit_num;
    @BindView(R.id.tv_tip_nick)
    TextView tv_tip_nick;

    private String tid;
    private boolean isNick;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_group_name;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        // Nickname mode applies only when the extra is exactly "2"; a missing or different value
        // falls back to group-name mode.
        isNick = "2".equals(getIntent().getStringExtra("type"));
        title.setText(isNick ? "我在本群的昵称" : "群聊名称");
        tv_tip_nick.setVisibility(isNick ? View.VISIBLE : View.GONE);
        // The filter and watcher are installed before the setText below. A starting name longer
        // than 20 characters is therefore cut, and the counter shows its length from the start.
        et_chat_team.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        et_chat_team.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_edit_num.setText(s.length() + "/" + MAX);
            }
        });
        String name = getIntent().getStringExtra("name");
        // A missing name extra becomes empty text rather than null.
        et_chat_team.setText(name == null ? "" : name);
    }

    @OnClick({R.id.back, R.id.complete, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_clear:
                et_chat_team.setText("");
                break;
            case R.id.complete:
                // The text is trimmed, so a name made only of spaces counts as empty.
                String text = et_chat_team.getText().toString().trim();
                // A nickname is sent even when it is empty; only the group name is checked for
                // emptiness.
                if (isNick) {
                    mPresenter.getUpdateTeamNick(SPUtil.getToken(), tid, text);
                } else if (TextUtils.isEmpty(text)) {
                    ToastUitl.showShort("群聊名称不能为空");
                } else {
                    UpdateTeam updateTeam = new UpdateTeam();
                    updateTeam.setId(tid);
                    updateTeam.setName(text);
                    mPresenter.getUpdateTeam(SPUtil.getToken(), updateTeam);
                }
                break;
        }
    }

    @Override
    public void showUpdateTeamNick(SmsCode result) {
        showUpdata(result);
    }

    @Override
    public void showUpdata(SmsCode result) {
        // Code 200 means success: EventGruop(true) goes to EventBus subscribers and the screen
        // closes. Any other code shows the server's message and keeps the input for another try.
        if (result.getCode() == 200) {
            EventBus.getDefault().post(new EventGruop(true));
            finish();
        } else {
            ToastUitl.showShort(result.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        // The error text is ignored, and one fixed network message is shown instead.
        ToastUitl.showShort("网络异常，请重试");
    }
}
