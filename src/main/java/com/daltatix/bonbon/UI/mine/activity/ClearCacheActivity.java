/*
 * Shows a size label for the app cache directory. The clear button asks the IM SDK's MiscService
 * to clear its directory caches, deletes the files under getCacheDir(), and then recomputes the
 * label with the same calls used at start-up. The injected presenter is never called on this
 * screen.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.widget.TextView;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.ClearCachePresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ClearCacheContract;
import com.daltatix.bonbon.Util.DataCleanManager;
import com.daltatix.bonbon.Util.ToastUitl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;

import java.util.Arrays;

/**
 * 清理缓存: the app's cache directory and the IM file cache, the two parts SettingActivity sums.
 */
public class ClearCacheActivity extends BaseActivity<ClearCachePresenter> implements ClearCacheContract.View {

    private TextView mCacheSize;

    @Override
    protected int getLayout() {
        return R.layout.act_clear_cache;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("清理缓存");
        mCacheSize = findViewById(R.id.cache_size);
        // Only getCacheDir() feeds this figure, so the IM file cache cleared below is not counted
        // in it.
        mCacheSize.setText(DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(getCacheDir())));
        findViewById(R.id.clear).setOnClickListener(v -> {
            // Passing every DirCacheFileType value covers each of the SDK's cache kinds. The two
            // zero arguments are passed as they stand.
            NIMClient.getService(MiscService.class).clearDirCache(Arrays.asList(DirCacheFileType.values()), 0, 0);
            DataCleanManager.deleteFolderFile(getCacheDir());
            // The label is recomputed after the delete rather than set to zero, so anything the
            // delete left behind still shows.
            mCacheSize.setText(DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(getCacheDir())));
            ToastUitl.showShort("清理完成");
        });
    }

    /**
     * Left empty because this screen sends no presenter request.
     */
    @Override
    public void showError(String msg) {
    }
}
