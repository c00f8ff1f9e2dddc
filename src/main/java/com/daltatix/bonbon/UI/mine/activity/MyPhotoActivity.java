/*
 * Shows the user's photo wall as a three-column grid, and lets the user add photos from the
 * gallery or camera and delete a photo by long-pressing it. Every load goes through the
 * presenter's getPhotoWall. The view callbacks showPhotoWall, showAddPhotoWall and
 * showDeletePhotowall then update two parallel lists: mList feeds the adapter and ends in one add
 * cell, and mHttpImageList holds image URLs for the previewer. Both lists share indices, so the
 * position stored in mPosition points to the same photo in each list. Uploading starts one storage
 * call per picked file, counts the callbacks in shared fields, and sends the whole batch to the
 * presenter once the last callback returns.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Deleltephoto;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.PhotoWallMultipleItem;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.MyHomePagePhotoAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyPhotoContract;
import com.daltatix.bonbon.UI.mine.presenter.MyPhotoPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoActivity extends BaseActivity<MyPhotoPresenter> implements MyPhotoContract.View {


    @BindView(R.id.srlMyPhotoActivity)
    SmartRefreshLayout mSrlMyPhotoActivity;
    @BindView(R.id.rvMyPhotoActivity)
    RecyclerView mRvMyPhotoActivity;
    /**
     * Adapter data holds one DEFAULT item per photo URL followed by exactly one ADD item, and it
     * is replaced wholesale on each successful load.
     */
    private List<PhotoWallMultipleItem> mList = new ArrayList<>();
    private MyHomePagePhotoAdapter mAdapter;
    /**
     * Adapter position of the last tapped or long-pressed cell. The delete dialog and
     * showDeletePhotowall both read it, so it must stay unchanged between confirming a delete and
     * the reply.
     */
    private int mPosition;
    /**
     * Photo URLs in server order, passed to the previewer. Index k here matches mList index k
     * because the add cell always sits last.
     */
    private ArrayList<String> mHttpImageList = new ArrayList<>();
    private DialogCommon mDeleteDialog;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_photo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("我的照片墙");
        mDeleteDialog = new DialogCommon(mContext, "提示", "你确定要删除该照片吗？");
        initAdapter();
        mSrlMyPhotoActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh repeats the initial load with the same token, user id and constant 2.
        // Either showPhotoWall or showError ends the refresh animation.
        mSrlMyPhotoActivity.setOnRefreshListener(refreshLayout -> mPresenter.getPhotoWall(SPUtil.getToken(), SPUtil.getUserId(), 2));

        mDeleteDialog.setOnCallBack(new DialogCommon.CallBack() {

            @Override
            public void onRightClick(View v) {
                mLoadDialog.showLoading();
                // Deletes the photo at mPosition. Its data is the URL string set in getData, and
                // only a long-press on an image opens this dialog, so the add cell with null data
                // never gets here.
                mPresenter.deletePhotowall(SPUtil.getToken(), new Deleltephoto(SPUtil.getUserId(), (String) mList.get(mPosition).getData()));
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        // Whichever view callback answers first dismisses this loading dialog.
        mLoadDialog.showLoading();
        mPresenter.getPhotoWall(SPUtil.getToken(), SPUtil.getUserId(), 2);
    }


    @Override
    public void showPhotoWall(PhotoWallList bean) {
        mLoadDialog.dismissLoading();
        mSrlMyPhotoActivity.finishRefresh();
        // Only code 200 replaces the lists. Any other code keeps the previous grid and shows the
        // server message.
        if (bean.getCode() == 200) {
            mLlNoContent.setVisibility(View.GONE);
            mList.clear();
            mHttpImageList.clear();
            // If the data block or the photo list is missing, the grid still gets just the add
            // cell.
            if (bean.getData() != null && bean.getData().getPhotoList() != null) {
                mList.addAll(getData(bean.getData().getPhotoList()));
                mHttpImageList.addAll(bean.getData().getPhotoList());
            }
            // trailing "add photo" cell
            mList.add(new PhotoWallMultipleItem(PhotoWallMultipleItem.ADD, 1, null));
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showAddPhotoWall(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            mPresenter.getPhotoWall(SPUtil.getToken(), SPUtil.getUserId(), 2);
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeletePhotowall(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            // Removes the same index from both lists so they stay aligned, and the add cell moves
            // up by one.
            mList.remove(mPosition);
            mHttpImageList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mSrlMyPhotoActivity.finishRefresh();
        // This message text counts as the offline case and shows the no-network panel. The
        // underlined tip text in that panel retries through onClick.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String setText = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(setText));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    /**
     * Retry from the no-network panel. The panel hides again only when a later load returns code
     * 200.
     */
    @OnClick({R.id.tvNoContentTips})
    public void onClick(View v) {
        if (v.getId() == R.id.tvNoContentTips) {
            mLoadDialog.showLoading();
            mPresenter.getPhotoWall(SPUtil.getToken(), SPUtil.getUserId(), 2);
        }
    }


    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRvMyPhotoActivity.setLayoutManager(manager);
        mAdapter = new MyHomePagePhotoAdapter(mList);
        mRvMyPhotoActivity.setAdapter(mAdapter);

        // Tapping the add cell opens the picker. Tapping a photo opens the previewer at the same
        // index in mHttpImageList.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            switch (view.getId()) {
                case R.id.llMyHomePagePhotoItemAdd:
                    selectImage();
                    break;
                case R.id.ivMyHomePagePhotoItem:
                    ImageOrVideoDetailActivity.openActivity(mContext, position, mHttpImageList, view);
                    break;
            }
        });

        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            mPosition = position;
            if (view.getId() == R.id.ivMyHomePagePhotoItem) {
                mDeleteDialog.show();
            }

            // Returning true consumes the long-press for every child, including the add cell, even
            // when no dialog opens.
            return true;
        });

    }

    /**
     * Wraps each URL in a DEFAULT item, and an empty input gives an empty result. The input must
     * not be null, which showPhotoWall checks before calling.
     */
    public List<PhotoWallMultipleItem> getData(List<String> list) {
        List<PhotoWallMultipleItem> mlist = new ArrayList<>();
        for (String str : list) {
            mlist.add(new PhotoWallMultipleItem(PhotoWallMultipleItem.DEFAULT, 1, str));
        }
        return mlist;
    }


    /**
     * Request code for the picker, matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    private void selectImage() {
        // Storage permission is asked first, and camera permission only after storage is granted.
        // A refusal at either step ends silently without opening the picker, and the answers
        // arrive through onRequestPermissionsResult.
        PermissionUtils.getInstance().readAndWrite(mContext, granted -> {
            if (granted) {
                PermissionUtils.getInstance().camera(mContext, s -> {
                    if (s) {
                        ImagePicker.getInstance()
                                .setTitle("相册")//设置标题
                                .showImage(true)//是否展示图片
                                .showVideo(false)//是否展示视频
                                .showCamera(true)//是否展示相机
                                .setMaxCount(9)//最大选择图片数量
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(MyPhotoActivity.this, REQUEST_IMAGE);
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so PermissionUtils can call the granted callbacks in selectImage.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            List<MediaFile> selectItems = (List<MediaFile>) data.getSerializableExtra("selectItems");
            if (!selectItems.isEmpty()) {
                mLoadDialog.showLoading();
                // The first pass counts the files that pass the size check, so the callbacks know
                // the batch size before any upload starts. For example, three files of 2, 6 and 1
                // MB give small = 2, so the batch ends on the second callback, while the 6 MB file
                // adds 1 to beyond.
                int small = 0;
                for (MediaFile file : selectItems) {
                    if (FileSizeUtil.getFileOrFilesSize(file.getPath(), 3) < 5) {
                        small++;
                    }
                }
                // Only the files under 5 MB call back, so the batch ends after that many.
                final int toUpload = small;
                int beyond = 0;
                for (int i = 0; i < selectItems.size(); i++) {
                    // only files under 5 MB are uploaded
                    if (FileSizeUtil.getFileOrFilesSize(selectItems.get(i).getPath(), 3) < 5) {
                        // The selection index i travels as the sort value and comes back through
                        // getImgSort. This way mUpLoadList keeps each URL with its picked
                        // position, whatever order the callbacks arrive in.
                        OSSUtils.upImage(1, new FilePaths.FilePathsBean(selectItems.get(i).getPath(), i),
                                (filePath, filePathsBean) -> {
                                    mUpLoadAll++;
                                    // An empty returned path counts as a failed upload.
                                    if (!TextUtils.isEmpty(filePath)) {
                                        mUpLoadList.add(new FilePaths.FilePathsBean(filePath, filePathsBean.getImgSort()));
                                    } else {
                                        mUpLoadFail++;
                                    }
                                    // Once every expected callback is in, any failure drops the
                                    // whole batch with a network toast. Otherwise the URLs go to
                                    // addPhotowall, unless the activity is already destroyed. The
                                    // counters and the list are then reset for the next batch.
                                    if (mUpLoadAll == toUpload) {
                                        if (mUpLoadFail > 0) {
                                            mLoadDialog.dismissLoading();
                                            ToastUitl.showToastImg("", "toast_network");
                                        } else {
                                            if (!isDestroyed()) {
                                                mPresenter.addPhotowall(SPUtil.getToken(), new Photowall(SPUtil.getUserId(), OSSUtils.getImageSortString(mUpLoadList), 2));
                                            }
                                        }
                                        mUpLoadAll = 0;
                                        mUpLoadFail = 0;
                                        mUpLoadList.clear();
                                    }
                                });
                    } else {
                        beyond++;
                    }
                }
                // Any oversized file closes the loading dialog right after the uploads start and
                // shows the size-limit message.
                if (beyond > 0) {
                    mLoadDialog.dismissLoading();
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                }
            }
        }
    }

    /**
     * Batch state shared by all upload callbacks of one selection, reset after the last expected
     * callback.
     */
    private int mUpLoadFail = 0;
    private int mUpLoadAll = 0;
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
}
