/*
 * A dialog-styled activity where the user types a group name and either creates a new group or
 * renames an existing one, depending on the "type" extra. The confirm button sends the request
 * through the injected presenter with the stored token. The presenter answers through showAddGroup
 * or showUpdataGroup. On success these post an EventFenzu, return RESULT_OK with "code" set to "1"
 * (plus the new name when renaming) and close the screen. On failure they show the server message.
 * The window is sized as a dialog in initView, before any input.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.UpdataGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.presenter.AddFenzuPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFenzuContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import org.greenrobot.eventbus.EventBus;

public class AddFenzuActivity extends BaseActivity<AddFenzuPresenter> implements AddFenzuContract.View{
    @BindView(R.id.diss)
    TextView mDiss;
    @BindView(R.id.edit_fenzu)
    EditText mEditFenzu;
    @BindView(R.id.suer)
    Button mSuer;

    /**
     * Read from the "type" extra in initView; "1" selects create, and any other value selects
     * rename.
     */
    private String type;
    /**
     * Filled only on the rename path, from the "id" extra, when the user confirms.
     */
    private String id;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_fenzu;
    }

    @Override
    protected void initView() {
        dialogActivityInit();
        type = getIntent().getStringExtra("type");

    }


    @OnClick({R.id.diss, R.id.suer })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diss:

                finish();
                break;
            case R.id.suer:
                String name = mEditFenzu.getText().toString();
                // An empty name stops here with a prompt, so no request is sent.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入分组名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(type.equals("1")){
                    AddGroup addGroup = new AddGroup(name,"");
                    mPresenter.getAddGroup(SPUtil.getToken(), addGroup);
                }else {
                    // The id is read only when it is needed, then sent with the new name and an
                    // empty third value.
                    id = getIntent().getStringExtra("id");
                    UpdataGroup bean = new UpdataGroup(id,name,"");
                    mPresenter.getUpdataGroup(SPUtil.getToken(), bean);
                }
                break;
        }
    }


    public void dialogActivityInit() {
        WindowManager manager = getWindowManager();
        WindowManager.LayoutParams layoutparams = getWindow().getAttributes();
        // Width is 90% of the screen, so a 1080 px wide screen gives 972 px. Alpha 0.95 makes the
        // window slightly translucent, and touching outside it closes the activity.
        layoutparams.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.9);
        layoutparams.alpha = 0.95f;
        getWindow().setAttributes(layoutparams);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void showAddGroup(SmsCode bean) {
        // Only code 200 counts as success; any other code shows the message from the response and
        // keeps the dialog open.
        if (bean.getCode() ==200) {
            EventBus.getDefault().post(new EventFenzu(true));
            Intent intent =new Intent();
            intent.putExtra("code","1");
            setResult(RESULT_OK,intent);
            finish();


        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showUpdataGroup(SmsCode bean) {
        if (bean.getCode() ==200) {
            EventBus.getDefault().post(new EventFenzu(true));
            // The name is read again from the field so the caller gets the submitted name in the
            // "name" extra.
            String name = mEditFenzu.getText().toString();
            Intent intent =new Intent();
            intent.putExtra("code","1");
            intent.putExtra("name",name);
            setResult(RESULT_OK,intent);
            finish();

        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty; this screen never sends a delete request.
     */
    @Override
    public void showDeleteGroup(SmsCode bean) {

    }

    @Override
    public void showError(String errorMsg) {
        // Only errors whose message contains "timeout" produce a toast; other errors just dismiss
        // the loading dialog silently.
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
