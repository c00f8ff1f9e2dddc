/*
 * Shows one of two sets of add-contact options, chosen by flag. With flag 0 it shows the
 * scan-person row and the user's own code row; with any other value it shows only the scan-group
 * row. initEventAndData sets the visibility of the six bound views and fills in the code label.
 * onClick handles taps on the three rows. Both scan rows open CaptureActivity, after a camera
 * permission check on API 23 and above. The own-code row opens MyQRCodeActivity.
 */
package com.daltatix.bonbon.UI.contacts.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleFragment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;

/**
 * The fragment is built in code with flag set by the flag constructor; the no-argument one lets the
 * system restore it (flag 0) before its screen replaces it.
 */
@SuppressLint("ValidFragment")
public class FindPerGroFra extends SimpleFragment {

    @BindView(R.id.scan_person)
    TextView scanPerson;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.bonbon)
    TextView bonbon;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.scan_group)
    TextView scanGroup;
    @BindView(R.id.line3)
    View line3;
    /**
     * Selects the variant: 0 shows the person rows and any other value shows the group row. It is
     * only assigned in the flag constructor, so the no-argument constructor leaves it 0.
     */
    private int flag;

    public FindPerGroFra() {
    }

    public FindPerGroFra(int flag) {
        this.flag = flag;
    }

    /**
     * Each branch sets all six views explicitly, so neither variant depends on the defaults in
     * fra_add_per_group. For example, flag 1 leaves only scanGroup and line3 visible and hides
     * scanPerson, line1, bonbon and line2.
     */
    @Override
    protected void initEventAndData() {
        if (flag == 0) {
            scanPerson.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);

            bonbon.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            scanGroup.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

            // The label is a fixed prefix joined to SPUtil.getBonCode(). By string concatenation,
            // a null code shows up as the text null.
            bonbon.setText("我的期聊号："+SPUtil.getBonCode());
        } else {
            scanGroup.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);

            scanPerson.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

            bonbon.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * The layout must contain all six ids bound in FindPerGroFra_ViewBinding, because each one is
     * looked up as required and binding fails if any is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fra_add_per_group;
    }


    /**
     * One handler serves all three rows. A tap is dropped when NoDoubleClickUtils.isDoubleClick()
     * reports true, which is in addition to the debouncing listener the binding attaches.
     */
    @OnClick({R.id.scan_person, R.id.bonbon, R.id.scan_group})
    public void onClick(View view) {

        if(NoDoubleClickUtils.isDoubleClick())return;
        switch (view.getId()) {
            case R.id.scan_person:
                // Runtime camera permission only exists from API 23. Below that it is granted at
                // install, so the else branch opens the scanner directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        getIntent(CaptureActivity.class);
                    } else {
                        // Camera permission is needed before scanning
                        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                        // The request goes through the activity, so the result arrives in the
                        // activity's permission callback under request code 301. This branch does
                        // not open the scanner itself.
                        ActivityCompat.requestPermissions(mActivity, mPermissionList,
                                301);
                    }
                } else {
                    getIntent(CaptureActivity.class);
                }
                break;
            case R.id.bonbon:

                // The extra type is put as the String "1", so a reader of this intent must fetch
                // it as a String, not an int.
                Intent intent = new Intent(getActivity(), MyQRCodeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            // Uses the same permission flow, request code and CaptureActivity target as
            // scan_person. The two rows differ only in which flag variant shows them.
            case R.id.scan_group:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        getIntent(CaptureActivity.class);
                    } else {
                        // Camera permission is needed before scanning
                        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(mActivity, mPermissionList,
                                301);
                    }
                } else {
                    getIntent(CaptureActivity.class);
                }
                break;

        }
    }

}
