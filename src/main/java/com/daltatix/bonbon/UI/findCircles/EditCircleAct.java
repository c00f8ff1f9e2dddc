/*
 * Edits a circle passed as the "bean" extra. The request carries the circle id, any new portrait
 * or cover key, and the intro. Picking an image asks for storage permission, opens a single-image
 * selector with a camera option, uploads the pick, and stores the returned key in the request
 * while showing it. Saving sends the request and, on code 200, posts one event per changed part
 * before closing.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.EditCircleRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleEditContract;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleEditPresenter;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Edits the creator's own circle (the "bean" extra): portrait, cover and intro. Saved changes are
 * posted as Event 20 (portrait), 48 (cover) and 49 (intro) for the screens that show the circle.
 */
public class EditCircleAct extends BaseActivity<CircleEditPresenter> implements CircleEditContract.View {
    private static final int REQUEST_PORTRAIT = 1;
    private static final int REQUEST_BACKGROUND = 2;
    private CircleInfoBean mCircle;
    /**
     * Built once and filled as the user works. portraitImage and backgroundImage stay null unless
     * a new image uploads, which is how updateCycle knows what changed.
     */
    private final EditCircleRequest mRequest = new EditCircleRequest();
    private ImageView mImage, mBg;
    private EditText mNotes;

    @Override
    protected int getLayout() {
        return R.layout.act_edit_circle;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mCircle = (CircleInfoBean) getIntent().getSerializableExtra("bean");
        // Needs the "bean" extra; its id is the circle the update targets.
        mRequest.id = mCircle.id;
        mImage = findViewById(R.id.circle_image);
        mBg = findViewById(R.id.circle_bg);
        mNotes = findViewById(R.id.et_notes);
        ((TextView) findViewById(R.id.title)).setText("编辑圈子");
        TextView save = findViewById(R.id.tv_right);
        save.setText("保存");
        mNotes.setText(mCircle.notes);
        load(mCircle.portraitImage, mImage);
        load(mCircle.backgroundImage, mBg);
        findViewById(R.id.iv_left).setOnClickListener(v -> onBackPressedSupport());
        mImage.setOnClickListener(v -> selectImage(REQUEST_PORTRAIT));
        mBg.setOnClickListener(v -> selectImage(REQUEST_BACKGROUND));
        save.setOnClickListener(v -> {
            // The intro is read only at save time, so typing in the box needs no listener.
            mRequest.notes = mNotes.getText().toString();
            mLoadDialog.showLoading();
            mPresenter.updateCycle(SPUtil.getToken(), mRequest);
        });
    }

    private void load(String key, ImageView view) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), key, Constants.bucket_name_TIME);
            Glide.with(this).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into(view);
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    private void selectImage(int requestCode) {
        // The selector opens only when read and write permission are granted; a denial does
        // nothing.
        PermissionUtils.getInstance().readAndWrite(mContext, granted -> {
            if (granted) {
                // The request code chosen here comes back in onActivityResult and decides whether
                // the upload becomes the portrait or the cover.
                MultiImageSelector.create().showCamera(true).single().start(this, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> picList = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        mLoadDialog.showLoading();
        // Only the first path is used because the selector runs in single mode. An empty key means
        // the upload failed: a network toast shows and the request is left unchanged.
        OSSUtils.upImage(1, new FilePaths.FilePathsBean(picList.get(0), 1), (key, path) -> {
            mLoadDialog.dismissLoading();
            if (TextUtils.isEmpty(key)) {
                ToastUitl.showToastImg("", "toast_network");
            } else if (requestCode == REQUEST_PORTRAIT) {
                mRequest.portraitImage = key;
                load(key, mImage);
            } else {
                mRequest.backgroundImage = key;
                load(key, mBg);
            }
        });
    }

    @Override
    public void updateCycle(BaseModel model) {
        mLoadDialog.dismissLoading();
        if (model.code == 200) {
            // Events 20 and 48 fire only for images uploaded here. Event 49 fires only when the
            // intro differs from the one loaded, e.g. saving unchanged text sends no 49.
            if (mRequest.portraitImage != null) {
                EventBusUtil.sendEvent(new Event<>(20, mRequest.portraitImage));
            }
            if (mRequest.backgroundImage != null) {
                EventBusUtil.sendEvent(new Event<>(48, mRequest.backgroundImage));
            }
            if (!TextUtils.equals(mRequest.notes, mCircle.notes)) {
                EventBusUtil.sendEvent(new Event<>(49, mRequest.notes));
            }
            // Closes only on success; on failure the screen stays open so the user can save again.
            finish();
        } else {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
    }
}
