/*
 * Shows the user's own stickers in a five-column grid and lets them add or delete stickers.
 * initView requests the list through the presenter. The presenter answers through
 * showMyExpression, showAddExpression, showDelExpression or showError. Adding goes from the image
 * picker to onActivityResult, then a size check, then compression for anything that is not a GIF,
 * then upOss. upOss uploads the file, checks the server for a duplicate by MD5 and asks the
 * presenter to add it. A successful add or delete posts an EventStickers and reloads the list.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.compress.library.CompressImageManager;
import com.dn.compress.library.bean.Photo;
import com.dn.compress.library.config.CompressConfig;
import com.dn.compress.library.listener.CompressImage;
import com.google.gson.Gson;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.IM.business.session.activity.presenter.StickersContract;
import com.daltatix.bonbon.IM.business.session.activity.presenter.StickersPresenter;
import com.daltatix.bonbon.IM.business.session.adapter.StickersAdapter;
import com.daltatix.bonbon.IM.business.session.emoji.StickerItem;
import com.daltatix.bonbon.IM.business.session.emoji.StickerSoureTest;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventStickers;
import com.daltatix.bonbon.Model.model.ExpressionAdd;
import com.daltatix.bonbon.Model.model.MyExprssion;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.ResourceSubscriber;

import org.greenrobot.eventbus.EventBus;

public class StickersActivity extends BaseActivity<StickersPresenter> implements StickersContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    /**
     * Its first entry is the empty StickerItem that showMyExpression always puts first; real
     * stickers start at position 1.
     */
    private StickersAdapter mStickersAdapter;

    //压缩默认配置
    private CompressConfig mCompressConfig;

    //图片选择码
    private int REQUEST_SELECT_IMAGES_CODE = 1067;

    @Override
    protected int getLayout() {
        return R.layout.activity_stickers;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("表情管理");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        mStickersAdapter = new StickersAdapter(mContext);
        mRecycle.setLayoutManager(gridLayoutManager);
        mRecycle.setAdapter(mStickersAdapter);
        // The loading dialog stays up until showMyExpression or showError dismisses it.
        mLoadDialog.showLoading();
        mPresenter.getMyExpression(SPUtil.getToken(), SPUtil.getUserId());

        mStickersAdapter.setCallBack(new StickersAdapter.CallBack() {
            @Override
            public void click(int position) {
                // Only one image can be picked, with no video or camera; the result comes back to
                // onActivityResult under REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .setTitle("相册")//设置标题
                        .showImage(true)//展示图片
                        .showVideo(false)//不展示视频
                        .showCamera(false)//不展示拍照
                        .setMaxCount(1)//最多选择一张
                        .setImageLoader(new GlideLoader())
                        .start(mContext, REQUEST_SELECT_IMAGES_CODE);
            }

            @Override
            public void delete(String id) {
                // showMyExpression stores ids as strings built from the server id, so they are
                // parsed back to a long here; Long.parseLong throws on non-numeric text.
                mPresenter.delExpression(SPUtil.getToken(), Long.parseLong(id));
            }
        });


        //配置压缩参数
        mCompressConfig = CompressConfig.builder()
                .setUnCompressMinPixel(1000)
                .setUnCompressNormalPixel(2000)
                .setMaxPixel(1200)              //压缩的最大像素
                .setMaxSize(100 * 1024)         //压缩的最大大小（单位byte字节单位）
                .enablePixelCompress(true)      //true 启用像素压缩
                .enableQualityCompress(true)    //true 启用质量压缩
                .enableReserveRaw(true)         //保留原文件
                .setCacheDir(Environment.getExternalStoragePublicDirectory("qiliao")+"/qiliao_compress_image")   //缓存压缩图片路径
                .setShowCompressDialog(false)   //是否使用压缩前进度Dialog
                .create();
    }

    @Override
    public void showMyExpression(MyExprssion myExprssion) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success; any other code just shows the server's message and
        // leaves the grid unchanged.
        if (myExprssion.getCode() == 200){
            // The adapter is emptied before refilling, so a reload after add or delete replaces
            // the grid rather than appending to it.
            mStickersAdapter.clear();
            List<StickerItem> list = new ArrayList<>();
            list.clear();
            // This empty item takes position 0, so 3 stickers from the server give 4 grid cells.
            StickerItem item = new StickerItem();
            list.add(item);
            for (int i = 0; i < myExprssion.getData().size(); i++){
                StickerItem stickerItem = new StickerItem();
                stickerItem.setId(myExprssion.getData().get(i).getId()+"");
                stickerItem.setCategory("image");
                // The loop index is appended to the name, so a sticker named "a" at index 2
                // becomes "a2".
                stickerItem.setName(myExprssion.getData().get(i).getName()+i);
                stickerItem.setUri(myExprssion.getData().get(i).getUrl());
                // The same URL serves as both the full image and the thumbnail.
                stickerItem.setThumb(myExprssion.getData().get(i).getUrl());
                list.add(stickerItem);
            }
            mStickersAdapter.addAll(list);
            mStickersAdapter.notifyDataSetChanged();
            StickerSoureTest.mock(this, myExprssion);
        }else ToastUitl.showToastImg(myExprssion.getMsg(), "toast_failed");

    }

    @Override
    public void showDelExpression(SmsCode smsCode) {
        if (smsCode.getCode() == 200){
            // Tells any EventBus subscribers the sticker set changed, then refetches the list for
            // this screen.
            EventStickers eventStickers = new EventStickers(true);
            EventBus.getDefault().post(eventStickers);
            mPresenter.getMyExpression(SPUtil.getToken(), SPUtil.getUserId());
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
        }else ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
    }

    @Override
    public void showAddExpression(SmsCode smsCode) {
        if (smsCode.getCode() == 200){
            EventStickers eventStickers = new EventStickers(true);
            EventBus.getDefault().post(eventStickers);
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
            mPresenter.getMyExpression(SPUtil.getToken(), SPUtil.getUserId());
        }else ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
    }

    @Override
    public void showError(String error) {
        // Dismisses the dialog shown in initView so a failed load does not leave it up.
        mLoadDialog.dismissLoading();
        ToastUitl.showToastImg("", "toast_unknown");
    }

    /**
     * Uploads the file at path; a non-empty result means success. The file's MD5 is used as both
     * hash arguments in the duplicate check and the add request. Only code 200 from
     * getIsExpression leads to an add through the presenter; any other code shows an
     * already-exists toast. showAddExpression then reloads the list.
     */
    private void upOss(String path){
        OSSUtils.upImage(0, new FilePaths.FilePathsBean(path, 0), (result, item, url, number) -> {
            if (!TextUtils.isEmpty(result)) {
                // The upload finishes asynchronously, so nothing more is done once the activity is
                // destroyed.
                if (!isDestroyed()) {
                    // The hash comes from the uploaded local file, which for non-GIF images is the
                    // compressed copy when one was made.
                    String md5 = FileSizeUtil.getFileMD5(new File(path));
                    // The upload result, the sort value and the URL are stored as JSON in the add
                    // request.
                    FilePaths.FilePathsBean bean = new FilePaths.FilePathsBean(result, item.getImgSort(), url);
                    ExpressionAdd expressionAdd = new ExpressionAdd("图片表情",
                            "", new Gson().toJson(bean), SPUtil.getUserId(), md5, md5);

                    RetrofitHelper retrofitHelper = new RetrofitHelper();
                    retrofitHelper.startObservable(retrofitHelper.getIsExpression(SPUtil.getToken(), md5, md5, SPUtil.getUserId()),
                            new ResourceSubscriber<SmsCode>() {
                                @Override
                                public void onNext(SmsCode smsCode) {
                                    if (smsCode.getCode() == 200){
                                        mPresenter.getExpressionAdd(SPUtil.getToken(), expressionAdd);
                                    }else {
                                        ToastUitl.showToastImg("该表情已存在", "toast_failed");
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // A failed existence check stops the add and shows the network
                                    // toast.
                                    ToastUitl.showToastImg("", "toast_network");
                                }

                                @Override
                                public void onComplete() { }
                            });
                }
            } else {
                ToastUitl.showToastImg("", "toast_network");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results from other requests and cancelled picks.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_IMAGES_CODE) {
            List<MediaFile> selectItems = (List<MediaFile>)data.getSerializableExtra("selectItems");
            // The 5 MB limit applies to the picked file before compression and is strict: 4.9 MB
            // passes, 5.0 MB is rejected.
            if (FileSizeUtil.getFileOrFilesSize(selectItems.get(0).getPath(), FileSizeUtil.SIZETYPE_MB) < 5.0) {  //小于5M
                // The extension check is case-insensitive, so ".GIF" matches; GIFs are uploaded
                // as-is and skip compression.
                if (selectItems.get(0).getPath().toLowerCase().endsWith(".gif")){
                    upOss(selectItems.get(0).getPath());
                }else {
                    //图片选择返回
                    ArrayList<Photo> images = new ArrayList<Photo>();
                    images.add(new Photo(selectItems.get(0).getPath()));
                    CompressImageManager.build(mContext,
                            mCompressConfig,
                            images,
                            new CompressImage.CompressListener() {
                                @Override
                                public void onCompressSuccess(ArrayList<Photo> images) {
                                    // With no compressed copy, the original file is uploaded
                                    // instead.
                                    if (images.get(0).getCompressPath() != null) {
                                        upOss(images.get(0).getCompressPath());
                                    } else {
                                        upOss(images.get(0).getOriginalPath());
                                    }
                                }

                                @Override
                                public void onCompressFailed(ArrayList<Photo> images, String msg) {
                                    // On failure nothing is uploaded; only a toast is shown.
                                    ToastUitl.showShort(getString(R.string.select_img_fail_tips));
                                }
                            })
                            .compress();
                }

            } else {
                ToastUitl.showShort(getString(R.string.upload_image_max_tips));
            }
        }
    }
}
