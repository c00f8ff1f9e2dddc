/*
 * Shows a local image for cropping and returns the saved crop to the caller. initEventAndData
 * decodes the file named by the "path" extra into the image view. On confirm, the cutting frame's
 * screenshot is saved under ConstantSet.LOCALFILE with the source file's name, and that new path
 * is returned with RESULT_OK. Back closes without setting a result.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.AppManager.ConstantSet;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.SDCardUtils;
import com.daltatix.bonbon.View.CuttingFrameView;
import com.daltatix.bonbon.View.PerfectControlImageView;

import java.io.File;

public class EditPicActivity extends SimpleActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.suer)
    TextView mSuer;
    @BindView(R.id.targetImage)
    PerfectControlImageView mTargetImage;
    @BindView(R.id.cutingFrame)
    CuttingFrameView mCutingFrame;
    private String path;
    private File file;
    private Bitmap bitmap;

    @Override
    protected void initEventAndData() {
        path = getIntent().getStringExtra("path");
        // Kept only for its file name, which the saved crop reuses.
        file = new File(path);
        bitmap = BitmapUtils.DecodLocalFileImage(path, this);
        // If decoding fails, the image view is left empty and the screen still opens.
        if (bitmap != null) {
            mTargetImage.setImageBitmap(bitmap);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_pic;
    }


    @OnClick({R.id.suer, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suer:
                // The saved image is the frame's screenshot, not the decoded bitmap, so it
                // reflects what is currently shown inside the frame.
                Bitmap bitmap = mCutingFrame.takeScreenShot(mContext);
                SDCardUtils.saveMyBitmap(ConstantSet.LOCALFILE, file.getName(), bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", ConstantSet.LOCALFILE + file.getName());
                setResult(-1, intent);
                finish();
                break;
            case R.id.back:
                finish();
                break;

        }
    }
}
