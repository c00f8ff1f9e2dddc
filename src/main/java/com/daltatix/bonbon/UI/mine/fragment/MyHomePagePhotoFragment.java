/*
 * Shows a user's photo wall in a three-column grid, lets the wall's owner add photos through an
 * image picker, and lets the owner delete a photo with a long press. httpLoad asks the presenter
 * for the list, and showPhotoWall rebuilds two parallel lists: mList holds the grid items and
 * mHttpImageList holds the raw URLs used for previews. Click handlers store the tapped index in
 * mPosition, which the delete dialog and showDeletePhotowall read later. Picked images are
 * uploaded one by one, and their callbacks count results in shared fields before one addPhotowall
 * call whose success triggers a reload.
 */
package com.daltatix.bonbon.UI.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Model.bean.Deleltephoto;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.PhotoWallMultipleItem;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.MyHomePagePhotoAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePagePhotoContract;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePhotoPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class MyHomePagePhotoFragment extends BaseFragment<MyHomePagePhotoPresenter> implements MyHomePagePhotoContract
        .View {

    @BindView(R.id.rvMyHomePagePhoto)
    RecyclerView mRvMyHomePagePhoto;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    /**
     * After a load, this holds one DEFAULT item per URL in server order. When the viewer owns the
     * wall, a trailing ADD item follows them.
     */
    private List<PhotoWallMultipleItem> mList = new ArrayList<>();
    private MyHomePagePhotoAdapter mMyHomePagePhotoAdapter;
    /**
     * Index of the last tapped or long-pressed grid item. The delete flow reads it later, after
     * the dialog is confirmed.
     */
    private int mPosition;
    /**
     * Holds the same URLs as mList but without the ADD tile, so index i names the same photo in
     * both lists. It is passed whole to the preview screen.
     */
    private ArrayList<String> mHttpImageList = new ArrayList<>();

    private static final int REQUEST_IMAGE = 2;
    /**
     * Batch state shared by every upload callback. mUpLoadAll counts finished uploads, mUpLoadFail
     * counts failures, and mUpLoadList gathers uploaded URLs with their picker index. All three
     * are reset when a batch completes.
     */
    private int mUpLoadFail = 0;
    private int mUpLoadAll = 0;
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
    /**
     * Bundle key under which both newInstance and setFriendId store the viewed user's id.
     */
    private static final String ARG_FRIEND_ID = "friendId";
    /**
     * The id for this instance, kept in the arguments so it survives recreation.
     */
    private String mFriendId;
    private DialogCommon mDeleteDialog;

    public static Fragment newInstance(String friendId) {
        MyHomePagePhotoFragment fragment = new MyHomePagePhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FRIEND_ID, friendId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the field and the arguments in step, then reruns initView. That rebuilds the adapter
     * and dialog and starts a new load, so it must be called only after the views are bound.
     */
    public void setFriendId(String friendId) {
        mFriendId = friendId;
        if (getArguments() != null) {
            getArguments().putString(ARG_FRIEND_ID, friendId);
        }
        initView();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The field takes precedence, so an id already set through setFriendId is not replaced by
        // the one read from the arguments.
        if (mFriendId == null && getArguments() != null) {
            mFriendId = getArguments().getString(ARG_FRIEND_ID);
        }
        mTvNoContentTips.setText("TA还没上传照片墙哦～");
        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
        mDeleteDialog = new DialogCommon(mContext, "提示", "你确定要删除该照片吗？");
        initAdapter();
        mDeleteDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View view) {
                mLoadDialog.showLoading();
                // Sends the data of the item at mPosition. For photo items, getData stored the URL
                // there.
                mPresenter.deletePhotowall(SPUtil.getToken(),
                        new Deleltephoto(SPUtil.getUserId(), (String) mList.get(mPosition).getData()));
            }

            @Override
            public void onLeftClick(View view) {
            }
        });

        httpLoad();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home_page_photo;
    }

    @Override
    protected String getFragmentName() {
        return "我的主页";
    }

    @Override
    public void showPhotoWall(PhotoWallList photoWallList) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success. Any other code shows the server message and leaves the
        // grid unchanged.
        if (photoWallList.getCode() == 200) {
            mList.clear();
            mHttpImageList.clear();
            // Missing data or a missing photo list is treated as an empty wall: the owner still
            // gets the add tile, and other viewers see the empty state.
            if (photoWallList.getData() != null && photoWallList.getData().getPhotoList() != null) {
                mList.addAll(getData(photoWallList.getData().getPhotoList()));
                mHttpImageList.addAll(photoWallList.getData().getPhotoList());
            }
            // mFriendId must be set before a load result arrives, since it is compared with the
            // signed-in user's id here.
            if (mFriendId.equals(SPUtil.getUserId())){
                mList.add(new PhotoWallMultipleItem(PhotoWallMultipleItem.ADD, 1, null));
            }
            // Only a viewer who is not the owner can end up with an empty mList, because the owner
            // always has the ADD tile.
            if (mList.isEmpty()){
                mLlNoContent.setVisibility(View.VISIBLE);
            }else {
                mLlNoContent.setVisibility(View.GONE);

            }
            mMyHomePagePhotoAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(photoWallList.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showAddPhotoWall(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // On success the wall is reloaded from the server rather than patched locally, so the grid
        // shows the server's order.
        if (smsCode.getCode() == 200) {
            //全部添加成功
            httpLoad();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeletePhotowall(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode()==200){
            // Removes the same index from both lists. This relies on mPosition still pointing at
            // the photo that was long-pressed.
            mList.remove(mPosition);
            mHttpImageList.remove(mPosition);
            mMyHomePagePhotoAdapter.notifyDataSetChanged();
        }else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // This OkHttp 504 message is shown as the offline state: the tip becomes underlined text,
        // and tapping it retries through onClick. A timeout shows a toast, and any other error
        // only dismisses the loader.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String content = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(content));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        }else if(errorMsg!=null && errorMsg.contains("timeout")){
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }

    @OnClick(R.id.tvNoContentTips)
    public void onClick(View view) {
        // The tip text is the only bound view, so a tap shows the loader and reloads the wall.
        switch (view.getId()) {
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad();
                break;
        }
    }

    public void httpLoad() {
        mPresenter.getPhotoWall(SPUtil.getToken(),
                mFriendId, 2);
    }

    private void initAdapter() {
        // In the owner's grid the ADD tile is last, so positions of photo items match indexes in
        // mHttpImageList.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRvMyHomePagePhoto.setLayoutManager(manager);
        mMyHomePagePhotoAdapter = new MyHomePagePhotoAdapter(mList);
        mRvMyHomePagePhoto.setAdapter(mMyHomePagePhotoAdapter);
        // The ADD tile opens the picker. A photo opens the preview at its position over the full
        // URL list.
        mMyHomePagePhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.mPosition = position;
            switch (view.getId()) {
                case R.id.llMyHomePagePhotoItemAdd:
                    selectImage();
                    break;
                case R.id.ivMyHomePagePhotoItem:
                    ImageOrVideoDetailActivity.openActivity(mContext, position, mHttpImageList, view);
                    break;
            }
        });

        // Long press offers deletion only to the owner. Returning true consumes the event for the
        // owner; returning false passes it on for other viewers.
        mMyHomePagePhotoAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            this.mPosition = position;
            switch (view.getId()) {
                case R.id.ivMyHomePagePhotoItem:
                    if (mFriendId.equals(SPUtil.getUserId())){
                        mDeleteDialog.show();
                    }
                    break;
            }
            if (mFriendId.equals(SPUtil.getUserId())) {
                return true;
            } else {
                return false;
            }

        });
    }

    /**
     * Wraps each URL in a DEFAULT item and keeps the order; an empty input gives an empty result.
     * The local mList hides the field of the same name.
     */
    public List<PhotoWallMultipleItem> getData(List<String> list) {
        List<PhotoWallMultipleItem> mList = new ArrayList<>();
        for (String url : list) {
            mList.add(new PhotoWallMultipleItem(PhotoWallMultipleItem.DEFAULT, 1, url));
        }
        return mList;
    }


    private void selectImage() {
        // The camera permission is requested only after read/write is granted. If either is
        // refused, the picker does not open and nothing is shown. The picker allows up to 9 images
        // and no video, and its result comes back through onActivityResult with REQUEST_IMAGE.
        PermissionUtils.getInstance().readAndWrite(mContext, granted -> {
            if (granted) {
                PermissionUtils.getInstance().camera(mContext, granted1 -> {
                    if (granted1) {
                        ImagePicker.getInstance()
                                .setTitle("相册")
                                .showImage(true)
                                .showVideo(false)
                                .showCamera(true)
                                .setMaxCount(9)
                                .setImageLoader(new GlideLoader())
                                .start(getActivity(), REQUEST_IMAGE);
                    }
                });
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionUtils can run the callbacks passed in selectImage.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            //获取选择器返回的数据
            List<MediaFile> selectItems = (List<MediaFile>) data
                    .getSerializableExtra("selectItems");
            // An empty selection returns before the loader is shown.
            if (selectItems.isEmpty()) {
                return;
            }
            mLoadDialog.showLoading();
            // only files under 5 MB are uploaded; wait for exactly that many callbacks
            int uploadCount = 0;
            for (MediaFile file : selectItems) {
                if (FileSizeUtil.getFileOrFilesSize(file.getPath(), 3) < 5) {
                    uploadCount++;
                }
            }
            // Copied into a final local so the callbacks can read it. For example, picking 4 files
            // where 1 is too large gives toUpload 3, and the batch completes on the third
            // callback.
            final int toUpload = uploadCount;
            int exceedSize = 0;
            for (int i = 0; i < selectItems.size(); i++) {
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(selectItems.get(i).getPath(), 3);
                if (fileOrFilesSize < 5) {
                    // The picker index i travels with the file as its sort value, so uploaded URLs
                    // can be ordered as picked even when callbacks finish out of order.
                    OSSUtils.upImage(1, new FilePaths.FilePathsBean(selectItems.get(i).getPath(), i), (url, bean) -> {
                        mUpLoadAll++;
                        if (TextUtils.isEmpty(url)) {
                            mUpLoadFail++;
                        } else {
                            mUpLoadList.add(new FilePaths.FilePathsBean(url, bean.getImgSort()));
                        }
                        // When every counted upload has reported, a single failure aborts the
                        // batch with a network toast and nothing is sent. Otherwise one
                        // addPhotowall call sends all URLs, but only while the fragment is still
                        // attached.
                        if (mUpLoadAll == toUpload) {
                            if (mUpLoadFail > 0) {
                                mLoadDialog.dismissLoading();
                                ToastUitl.showToastImg("", "toast_network");
                            } else {
                                if (isAdded()){
                                    mPresenter.addPhotowall(SPUtil.getToken(), new Photowall(SPUtil.getUserId(),
                                            OSSUtils.getImageSortString(mUpLoadList), 2));
                                }
                            }
                            // The counters are reset in both branches, so the next batch starts
                            // from zero.
                            mUpLoadAll = 0;
                            mUpLoadFail = 0;
                            mUpLoadList.clear();
                        }
                    });
                } else {
                    exceedSize++;
                }
            }
            // Oversized files are only reported, and the smaller ones still upload. If every file
            // is too large, toUpload is 0 and no callback runs, so this branch is what dismisses
            // the loader.
            if (exceedSize > 0) {
                mLoadDialog.dismissLoading();
                ToastUitl.showShort(getString(R.string.upload_image_max_tips));
            }
        }
    }
}
