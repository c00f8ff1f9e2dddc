/*
 * Lets a group owner or manager manage one team. It loads the team's icon, shows or hides rows by
 * the caller's role and the teamType extra, keeps a manager count up to date, and opens the
 * transfer, mute, manager and dissolve actions. Replacing the icon is a chain of steps: the popup,
 * a permission check, a single-image picker, a 1:1 crop, a size check, an upload through OSSUtils,
 * an upload to the IM SDK's file service, a team icon update, and then a presenter update whose
 * result reloads the avatar. imagePath is shared by the first load and by showUpdateTeam.
 * Dissolving goes through a confirmation dialog, then the presenter, and ends in showRemoveTeam.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFinish;
import com.daltatix.bonbon.Model.event.EventGruop;
import com.daltatix.bonbon.Model.event.EventQiute;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.GruopMemberOwnerAdapter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopMemberOwnerContract;
import com.daltatix.bonbon.UI.chat.presenter.GruopMemberOwnerPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.CameraPoppwindow;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GruopMemberOwnerActivity extends BaseActivity<GruopMemberOwnerPresenter> implements GruopMemberOwnerContract.View, CameraPoppwindow.OnItemClickListener {

    @BindView(R.id.civ_group_head)
    CircleImageView civ_group_head;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.line_assignment)
    View line_assignment;
    @BindView(R.id.re_assignment)
    RelativeLayout mReAssignment;
    @BindView(R.id.re_forbidden_words)
    RelativeLayout mReForbiddenWords;
    @BindView(R.id.line_out)
    View line_out;
    @BindView(R.id.re_edit_head)
    RelativeLayout re_edit_head;
    @BindView(R.id.re_set_manager)
    RelativeLayout re_set_manager;
    @BindView(R.id.tv_btn_out)
    TextView tv_btn_out;
    @BindView(R.id.tv_team_manager_num)
    TextView tv_team_manager_num;


    private GruopMemberOwnerAdapter mGruopMemberOwnerAdapter;
    private Intent mIntent;
    /**
     * Holds either a full URL or a bare storage key. It is set from the team icon when the screen
     * loads and replaced with the upload URL after a successful icon change, and showUpdateTeam
     * reads it to redraw the avatar.
     */
    String imagePath;
    /**
     * Request code for the image picker only; crop results come back under UCrop.REQUEST_CROP
     * instead.
     */
    private static final int REQUEST_IMAGE = 102;
    private CameraPoppwindow mPop;

    /**
     * Team id taken from the launching intent; it is passed to every SDK query and to each child
     * screen.
     */
    String tid;

    /**
     * Intent extra that is 1 when missing. It only changes whether an owner sees the transfer row.
     */
    private int teamType;
    private Team team;
    /**
     * The caller's role, read once in initView. It decides which rows are visible and whether the
     * avatar can be edited.
     */
    private TeamMemberType identity;
    private TeamMember myTeamInfo;
    private DialogCommon mDissolutionDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_gruop_member_owner;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setToolBar("管理群聊");


        tid = getIntent().getStringExtra("tid");
        teamType = getIntent().getIntExtra("teamType", 1);
        // The lookup runs asynchronously, so civ_group_head shows the placeholder until the team
        // arrives. It stays on the placeholder if the lookup fails, because both failure callbacks
        // are empty.
        NIMClient.getService(TeamService.class).searchTeam(tid).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {
                team = param;
                try {
                    // An icon that contains no "http" is treated as a storage key and turned into
                    // a signed URL through App.oss; any icon containing "http" is loaded as it is.
                    // Any exception here, such as a null icon, is printed and the placeholder
                    // stays.
                    if (!team.getIcon().contains("http") && !team.getIcon().contains("https")) {
                        //从服务器读取图片
                        String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), team.getIcon(), Constants.bucket_name_TIME);
                        imagePath = imgUrl;
                        Glide.with(mContext).load(new MyGlideUrl(imgUrl)).placeholder(R.mipmap.nim_avatar_group).into(civ_group_head);
                    } else {
                        imagePath = team.getIcon();
                        Glide.with(mContext).load(new MyGlideUrl(team.getIcon())).placeholder(R.mipmap.nim_avatar_group).into(civ_group_head);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

        // A blocking query for the current account's own membership, so the role is known before
        // the rows below are toggled.
        myTeamInfo = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, NimUIKitImpl.getAccount());
        identity = myTeamInfo.getType();
        // Managers lose the transfer, dissolve and set-manager rows whatever the team type. An
        // owner always keeps dissolve and sees the transfer row only when teamType is not 1.
        // Normal members leave the layout's default visibility untouched.
        if (teamType == 1) {
            if (identity == TeamMemberType.Manager) {
                line_assignment.setVisibility(View.GONE);
                line_out.setVisibility(View.GONE);
                mReAssignment.setVisibility(View.GONE);
                tv_btn_out.setVisibility(View.GONE);
                re_set_manager.setVisibility(View.GONE);
            } else if (identity == TeamMemberType.Owner) {
                mReAssignment.setVisibility(View.GONE);
                tv_btn_out.setVisibility(View.VISIBLE);
            }
        } else {
            if (identity == TeamMemberType.Manager) {
                line_assignment.setVisibility(View.GONE);
                line_out.setVisibility(View.GONE);
                mReAssignment.setVisibility(View.GONE);
                tv_btn_out.setVisibility(View.GONE);
                re_set_manager.setVisibility(View.GONE);
            } else if (identity == TeamMemberType.Owner) {
                mReAssignment.setVisibility(View.VISIBLE);
                tv_btn_out.setVisibility(View.VISIBLE);
            }
        }

        // Built once here and shown only from the dissolve button. The right button starts the
        // removal, and the left one just closes the dialog.
        mDissolutionDialog = new DialogCommon(mContext, "解散群后将失去和群友的联系，确定要解散吗？");
        mDissolutionDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View mview) {
                if (mLoadDialog != null) {
                    mLoadDialog.showLoading();
                }
                // The reply arrives in showRemoveTeam, which hides this loading indicator on both
                // success and failure.
                mPresenter.getRemove(SPUtil.getToken(), tid);
            }

            @Override
            public void onLeftClick(View mview) {

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The managers are recounted on every resume, so changes made while another screen was
        // open show up when the user returns.
        setManagerList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadDialog != null)
            mLoadDialog.dismissLoading();

    }

    /**
     * Any EventGruop with its flag set closes this screen; it is delivered on the main thread, so
     * finish is safe to call here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataGroupEvent(EventGruop gruop) {
        if (gruop.isIsflag()) {
            finish();
        }
    }

    @OnClick({R.id.re_assignment, R.id.re_forbidden_words, R.id.re_edit_head, R.id.re_set_manager, R.id.tv_btn_out})
    public void onClick(View view) {
        // Rapid repeated taps are ignored, so one tap cannot open two screens or stack two popups.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.re_assignment:
                mIntent = new Intent(mContext, AssignmentOwnerActivity.class);
                mIntent.putExtra("tid", tid);
                startActivity(mIntent);
                break;
            case R.id.re_forbidden_words:
                mIntent = new Intent(mContext, ForbiddenWordsOwnerActivity.class);
                mIntent.putExtra("tid", tid);
                startActivity(mIntent);
                break;
            case R.id.re_edit_head:
                // Managers and owners get the photo popup, while Normal members only see a toast.
                // No other role is blocked here.
                if (identity == TeamMemberType.Normal) {
                    Toast.makeText(mContext, "只有群主和管理员才能修改哦", Toast.LENGTH_SHORT).show();
                } else {
                    mPop = new CameraPoppwindow(mContext);
                    mPop.setOnItemClickListener(this);
                    // The popup is anchored to the R.id.main view at the bottom centre of the
                    // screen.
                    mPop.showAtLocation(mContext.<View>findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

                break;
            case R.id.re_set_manager:
                mIntent = new Intent(mContext, TeamManagerActivity.class);
                mIntent.putExtra("tid", tid);
                startActivity(mIntent);
                break;
            case R.id.tv_btn_out:

                if (mDissolutionDialog != null) {
                    mDissolutionDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showList(QueryChatMember list) {
        //暂无
    }

    @Override
    public void showRemove(SmsCode result) {
        //暂无
    }
    /**
     * Called after the presenter has stored the new portrait. It redraws the avatar from
     * imagePath, signing it first when it is a bare key. Any error is swallowed, so a failed
     * redraw leaves the old image in place.
     */
    @Override
    public void showUpdateTeam(SmsCode result) {
        mLoadDialog.dismissLoading();

        try {
            if (!imagePath.contains("http") && !imagePath.contains("https")) {
                //从服务器读取图片
                String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), imagePath, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(imgUrl)).placeholder(R.mipmap.head_default).into(civ_group_head);
            } else {
                Glide.with(mContext).load(new MyGlideUrl(imagePath)).placeholder(R.mipmap.head_default).into(civ_group_head);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Only code 200 counts as success. On success both events are posted so that other listeners
     * can react, and this screen finishes. Any other code shows the server's message with the
     * failure toast.
     */
    @Override
    public void showRemoveTeam(SmsCode result) {
        if (result.getCode() == 200) {
            if (mLoadDialog != null) {
                mLoadDialog.dismissLoading();
            }
            EventBus.getDefault().post(new EventQiute(true));
            EventBus.getDefault().post(new EventFinish());//解散了群

            finish();
        } else {
            if (mLoadDialog != null) {
                mLoadDialog.dismissLoading();
            }
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }
    }

    /**
     * Only messages containing "timeout" produce a toast; any other error just ends the loading
     * indicator.
     */
    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * Counts members whose type is Manager. For example, with 3 managers the group_number string
     * is formatted with 3, and with none the label becomes INVISIBLE, so it keeps its space in the
     * layout. If the query fails, the label stays as it was.
     */
    private void setManagerList() {
        NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                List<TeamMember> managers = new ArrayList<>();
                for (TeamMember teamMember : members) {
                    if (teamMember.getType() == TeamMemberType.Manager) {
                        managers.add(teamMember);
                    }
                }


                if (managers.size() > 0) {
                    tv_team_manager_num.setVisibility(View.VISIBLE);
                    tv_team_manager_num.setText(String.format(getResources().getString(R.string.group_number), managers.size()));
                } else {
                    tv_team_manager_num.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    public void setOnItemClick(View v) {
        if (v.getId() == R.id.id_btn_take_photo) {
            selectImage();
            mPop.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop returns here before any data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            final String fileFullName = FileUtils.getPath(mContext, resultUri);
            // size in MB
            double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(fileFullName, FileSizeUtil.SIZETYPE_MB);
            // The limit is strict, so a 5.3 MB crop is rejected and nothing is uploaded, while
            // exactly 5 MB is allowed.
            if (fileOrFilesSize > 5) {
                ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                return;
            }
            mLoadDialog.showLoading();
            // The file is uploaded twice in sequence. OSSUtils yields url, which is what the
            // presenter and imagePath receive. The same file then goes to the IM SDK's file
            // service, whose nosUrl becomes the team's ICON field. Each failure step hides the
            // loading indicator and shows the network toast.
            OSSUtils.upImage(1, new FilePaths.FilePathsBean(fileFullName, 1)
                    , (url, bean) -> {
                        if (!TextUtils.isEmpty(url)) {
                            // If the activity has already been destroyed, the chain stops here
                            // without touching any views.
                            if (isDestroyed()) {
                                return;
                            }
                            NIMClient.getService(NosService.class).upload(new File(fileFullName), "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {
                                @Override
                                public void onResult(int errCode, String nosUrl, Throwable tr) {
                                    if (errCode == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(nosUrl)) {
                                        NIMClient.getService(TeamService.class).updateTeam(tid, TeamFieldEnum.ICON, nosUrl).setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                UpdateTeam updateTeam = new UpdateTeam();
                                                updateTeam.setId(tid);
                                                updateTeam.setPortrait(url);
                                                imagePath = url;
                                                // The loading indicator stays up until
                                                // showUpdateTeam or showError answers.
                                                mPresenter.updateTeamInfo(SPUtil.getToken(), updateTeam);
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                mLoadDialog.dismissLoading();
                                                ToastUitl.showToastImg( "", "toast_network");
                                            }

                                            @Override
                                            public void onException(Throwable exception) {
                                                mLoadDialog.dismissLoading();
                                                ToastUitl.showToastImg( "", "toast_network");
                                            }
                                        });
                                    } else {
                                        mLoadDialog.dismissLoading();
                                        ToastUitl.showToastImg( "", "toast_network");
                                    }
                                }
                            });
                        } else {
                            mLoadDialog.dismissLoading();
                            ToastUitl.showToastImg("", "toast_network");
                        }
                    });
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
        // The first selected path goes to the crop screen at a 1:1 ratio. The crop result then
        // comes back into this method as REQUEST_CROP.
        if (requestCode == REQUEST_IMAGE) {
            List<String> path = data.getStringArrayListExtra("select_result");
            startUCrop(mContext, path.get(0), UCrop.REQUEST_CROP, 1, 1);
        }
    }

    private void selectImage() {
        // The picker opens only when read permission is already held or the device is below Jelly
        // Bean. Otherwise this call only asks for permission, under request code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            String rationale = getString(R.string.mis_permission_rationale);
            requestPermission(permission, rationale, 101);
        } else {
            MultiImageSelector.create().showCamera(true).single().start(this, REQUEST_IMAGE);
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says an explanation is due, a dialog shows it first and asks for
        // permission on OK. Cancel asks for nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mContext, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Crops into a jpg named by the current time in the shared Pictures folder, creating the
     * folder if needed, and returns that path. onActivityResult reads the cropped file back
     * through UCrop.getOutput and does not use this return value.
     */
    public String startUCrop(Activity activity, String imageUrl, int code, float x, float y) {
        Uri sourceUri = Uri.fromFile(new File(imageUrl));

        File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        File destinationFile = new File(externalFilesDir, System.currentTimeMillis() + ".jpg");

        final String path = destinationFile.getAbsolutePath();
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(destinationFile));
        UCrop.Options options = new UCrop.Options();
        // x and y set the crop aspect ratio, which is 1:1 from onActivityResult. Free-style
        // cropping and hidden bottom controls are set alongside it.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(x, y);
        uCrop.start(mContext, code);
        return path;
    }


}
