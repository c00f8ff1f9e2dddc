/*
 * Collects a name and an optional avatar for a new team, shows the chosen members in a grid and
 * creates the team when the create button is tapped. initData builds the member list with the
 * current account first, then the ids the caller passed, and loads any preset name. Picking an
 * avatar goes through a storage-permission check, a single-image picker, a size check and an
 * upload through OSSUtils.upImage, whose callback stores the returned key in path_head. The create
 * click passes memberIds, the typed name and path_head to TeamCreateHelper.createAdvancedTeam and
 * finishes; an EventQun whose flag is set also finishes the screen.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.TeamCreateHelper;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.event.EventQun;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.CreatGroupMemberAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.EditQunContract;
import com.daltatix.bonbon.UI.contacts.presenter.EditQunPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.QunHeadPoppwindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditQunActivity extends BaseActivity<EditQunPresenter> implements EditQunContract.View, QunHeadPoppwindow.OnItemClickListener {
    private static final int REQUEST_CODE_ADVANCED = 2;
    /**
     * Account ids of the future team: index 0 is always the current account and the caller's ids
     * follow in their given order.
     */
    private ArrayList<String> memberIds;
    private CreatGroupMemberAdapter adapter;
    private String teamName;
    @BindView(R.id.recycle_member_list)
    RecyclerView recycle_member_list;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    private QunHeadPoppwindow mPop;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_create_team)
    TextView tv_create_team;
    @BindView(R.id.tv_group_number)
    TextView tv_group_number;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_qun;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Upper bound on the team name as measured by StringUtils.getStringGBKLength; it is used both
     * to trim the preset name and to reject typing past it.
     */
    private final int MAX_NUM = 20;

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); // 注册事件
        }
        mEtName.addTextChangedListener(editclick);
    }

    @Override
    protected void initData() {
        memberIds = new ArrayList<>();
        memberIds.add(NimUIKitImpl.getAccount());
        // The caller must supply "addList", because addAll on the null that a missing extra
        // returns throws.
        memberIds.addAll(getIntent().getStringArrayListExtra("addList"));
        teamName = getIntent().getStringExtra("TeamName");
        if (!TextUtils.isEmpty(teamName)) {
            // Trimming before setText keeps the preset name inside the limit that the text watcher
            // enforces on later edits.
            teamName = StringUtils.getStringGBKByName(teamName, MAX_NUM);
            mEtName.setText(teamName);
        }
        adapter = new CreatGroupMemberAdapter(this, memberIds);
        // Seven members per row, scrolling vertically.
        recycle_member_list.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
        recycle_member_list.setAdapter(adapter);
        // The count includes the current account, so a caller that passes 3 ids sees 4.
        tv_group_number.setText(String.format(getResources().getString(R.string.group_number), memberIds.size()));
        tv_create_team.setBackgroundResource(R.drawable.create_team_btn_bg);
        tv_create_team.setTextColor(getResources().getColor(R.color.c_1D1D1D));
    }

    /**
     * Enforces MAX_NUM while the user types: after each change the whole text is measured again.
     */
    private TextWatcher editclick = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtName.getSelectionStart();
            editEnd = mEtName.getSelectionEnd();
            // If the limit is exceeded, the range from one before the selection start to the
            // selection end is removed. For a plain cursor this is the character just typed, so at
            // 20 units, typing one more character at the end removes that character. The text is
            // then written back and the cursor is restored.
            if (StringUtils.getStringGBKLength(s.toString()) > MAX_NUM) {
                //超过长度上限时删除刚输入的字符
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEtName.setText(s);
                mEtName.setSelection(tempSelection);
            }
        }
    };

    @OnClick({R.id.back, R.id.mine_civ, R.id.tv_create_team})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The keyboard is hidden through the decor view's window token before finish so
                // that it does not stay on screen over the previous activity.
                InputMethodManager inputManager = (InputMethodManager) getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 0);
                finish();
                break;
            case R.id.mine_civ:
                selectImage();
                break;
            case R.id.tv_create_team:
                String teamNames = mEtName.getText().toString();
                // path_head is still null here unless an avatar upload has succeeded, so a team
                // created without a picture gets null for it.
                TeamCreateHelper.createAdvancedTeam(mContext, memberIds, teamNames, path_head, 1);
                finish();
                break;
        }
    }


    private static final int REQUEST_IMAGE = 102;

    private void selectImage() { // 判断是否有读的权限
        // The runtime check is only made from API 16, the level at which READ_EXTERNAL_STORAGE
        // became a separate permission. Without the permission, control goes to requestPermission
        // and comes back through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 16 && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            MultiImageSelector.create().showCamera(true).single().start(this, REQUEST_IMAGE);
        }
    }


    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // The rationale dialog appears only when the system reports that the user has denied the
        // permission before. Its positive button asks again, and its negative button just closes
        // the dialog with no request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.mis_permission_dialog_title).setMessage(rationale).setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(mContext, new String[]{permission}, requestCode);
                }
            }).setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    //申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // On a grant, selectImage is called again; it now passes the check and opens the
                // picker.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only timeout errors show a toast; any other error just dismisses the loading dialog.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            // The take-photo item reuses the same permission-and-picker path as tapping the
            // avatar; the other item does nothing.
            case R.id.id_btn_take_photo:
                selectImage();
                mPop.dismiss();
                break;
            case R.id.id_btn_jilu:
                break;
        }
    }

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results, and any other non-OK result, are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGE:
                // The picker runs in single mode, so only index 0 of the returned paths is used.
                final ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");

                // Images that FileSizeUtil reports above 5.0, in its unit 3, are refused before
                // anything is uploaded.
                if (FileSizeUtil.getFileOrFilesSize(selectedPhotos.get(0), 3) > 5.0) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    return;
                }
                // The loading dialog stays up across the asynchronous upload; the callback
                // dismisses it on both success and failure.
                mLoadDialog.showLoading();
                OSSUtils.upImage(1, new FilePaths.FilePathsBean(selectedPhotos.get(0), 1), (path_head, bean) -> {
                    mLoadDialog.dismissLoading();
                    if (!TextUtils.isEmpty(path_head)) {
                        // 刷新头像
                        if (!isDestroyed()) {
                            try {
                                // The key is stored and assigned to path_head before the presigned
                                // URL is built. If presigning throws ClientException, only the
                                // preview is lost, and the key is still used when the team is
                                // created.
                                SPUtil.setQunPath(path_head);
                                this.path_head = path_head;
                                // The preview URL is signed for the bucket from
                                // OSSUtils.getBuckName(0) and lives for
                                // Constants.bucket_name_TIME.
                                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), path_head, Constants.bucket_name_TIME);
                                Glide.with(mContext).load(new MyGlideUrl(url))
                                        .placeholder(R.mipmap.nim_avatar_group).into(mMineCiv);
                            } catch (ClientException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUitl.showToastImg("", "toast_network");
                    }
                });
                // This runs as soon as the upload starts, not in the callback, so the local path
                // is saved whether or not the upload succeeds.
                SPUtil.setTeamPath((selectedPhotos.get(0)));
                break;
        }
    }


    private String path_head;

    /**
     * Delivered on the main thread so that finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventQun addfriendSuc) {
        Log.i("olj", "isflag__________" + addfriendSuc.isIsflag());
        if (addfriendSuc.isIsflag()) {
            finish();
        }
    }

}
