/*
 * Full-screen image viewer that pages through either path strings or FilePathsBean entries, chosen
 * by the isDynamic extra. It starts at the itemNum index and keeps a "current / total" counter.
 * The adapter reports load start and finish, which toggle a progress bar, and forwards long
 * presses. For non-local images a long press opens a save prompt. Confirming the prompt requests
 * storage permission, builds a compressed URL for the pressed image and downloads it to a public
 * folder.
 */
package com.daltatix.bonbon.View.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.CacheImgUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageDetail extends Activity {

    ViewPager photoDetailVp;
    TextView imgCountRecord;
    //图片数据源
    private ArrayList<String> list;
    private ImageDetailAdapter imageDetailAdapter;
    //记录当前是第几个
    private int currItem;
    //总共图片个数
    private int totalCounts;
    private String imgPaths;
    ProgressBar mPbImageDetailProgress;
    /**
     * true selects pathListFile and the FilePathsBean adapter constructor; false selects pathList.
     */
    boolean isDynamic;
    List<String> pathList;
    List<FilePaths.FilePathsBean> pathListFile;

    private DialogCommon mSaveDialog;
    /**
     * Page of the last long press. The save callback reads it later, after the dialog and the
     * permission request.
     */
    int mPosition;
    /**
     * Only the third openActivity sets this. When true, long presses show no save prompt and the
     * adapter loads paths without presigning.
     */
    private boolean isLocal;

    public static void openActivity(Context context, int itemNum, ArrayList<String> infoList) {
        Intent intent = new Intent(context, ImageDetail.class);
        intent.putExtra("itemNum", itemNum);
        intent.putStringArrayListExtra("infoList", infoList);
        context.startActivity(intent);
    }

    /**
     * The bean list is not a string list, so it travels as a Serializable in the extras bundle,
     * and initValues reads it back with getSerializable.
     */
    public static void openActivity(Context context, int itemNum, boolean isDynamic, ArrayList<FilePaths.FilePathsBean> infoList) {
        Intent intent = new Intent(context, ImageDetail.class);
        intent.putExtra("itemNum", itemNum);
        intent.putExtra("isDynamic", isDynamic);
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoList", infoList);
        intent.putExtras(bundle );
        context.startActivity(intent);
    }

    public static void openActivity(Context context, int itemNum, ArrayList<String> infoList,boolean isLocal) {
        Intent intent = new Intent(context, ImageDetail.class);
        intent.putExtra("itemNum", itemNum);
        intent.putExtra("isLocal", isLocal);
        intent.putStringArrayListExtra("infoList", infoList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_detail);
        // initListener uses the adapter and dialog built in initValues, so this order must stay.
        initValues();
        initListener();
    }

    protected void initValues() {
        //获取控件实例
        photoDetailVp = (ViewPager) findViewById(R.id.photodetail_vp);
        imgCountRecord = (TextView) findViewById(R.id.photodetail_img_count);
        mPbImageDetailProgress = (ProgressBar) findViewById(R.id.pbImageDetailProgress);

        isDynamic = getIntent().getBooleanExtra("isDynamic", false);
        isLocal = getIntent().getBooleanExtra("isLocal",false);
        if (isDynamic){
            // getExtras() is non-null here because the isDynamic extra that led to this branch
            // lives in it. A missing list leaves pathListFile null.
            pathListFile = (List<FilePaths.FilePathsBean>) getIntent().getExtras().getSerializable("infoList");

            // A null list still gives a working adapter, because getCount then falls back to 0.
            imageDetailAdapter = new ImageDetailAdapter(this, pathListFile);
            //获取图片总个数 避免空指针异常

            if (pathListFile != null) {
                totalCounts = pathListFile.size();
            }
        }else {
            pathList = getIntent().getStringArrayListExtra("infoList");

            imageDetailAdapter = new ImageDetailAdapter(this, pathList,isLocal);
            //获取图片总个数 避免空指针异常
            if (pathList != null) {
                totalCounts = pathList.size();
            }
        }
        //通过适配器加载图片
        photoDetailVp.setAdapter(imageDetailAdapter);
        currItem = getIntent().getIntExtra("itemNum", 0);
        mSaveDialog = new DialogCommon(this,"提示","是否保存图片？",true);
        //设置显示页码
        if (totalCounts != 0) {
            // The counter starts at page 1. The block below replaces it when the viewer opens on a
            // later page.
            imgCountRecord.setText("1" + " / " + totalCounts);
        } else {
            imgCountRecord.setVisibility(View.GONE);
        }

        //设置跳转位置，页码重置
        if (currItem != 0) {
            photoDetailVp.setCurrentItem(currItem);
            imgCountRecord.setText(currItem + 1 + " / " + totalCounts);
        }
    }

    protected void initListener() {
        photoDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //初始位置也应该显示设置，否则不显示
                imgCountRecord.setText((position + 1) + " / " + totalCounts);
            }
        });

        imageDetailAdapter.setOnLongPressListener(new ImageDetailAdapter.onLongPressListener() {

            @Override
            public void longPress(int position) {
                // Stored before the dialog opens, so that onRightClick saves the image that was
                // pressed.
                mPosition = position;
                // Local images get no prompt. The press is still consumed, because the adapter
                // returns true whenever a listener is set.
                if (!isLocal) {
                    mSaveDialog.show();
                }
            }

            @Override
            public void loadStart() {
                mPbImageDetailProgress.setVisibility(View.VISIBLE);
            }


            @Override
            public void loadFinish() {
                mPbImageDetailProgress.setVisibility(View.GONE);
            }
        });

        mSaveDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The save runs only when the callback reports true. A refusal ends with nothing
                // shown.
                PermissionUtils.getInstance().readAndWrite(getApplicationContext(), aBoolean -> {
                    if (aBoolean){
                        // Destination folder under the public external storage root, passed to
                        // CacheImgUtil.downImage.
                        String path = Environment.getExternalStoragePublicDirectory("jiyan") + "/jiyan_image";
                        String url = "";

                        try {
                            if (isDynamic) {
                                // Both branches use the one-argument getCompressUrl, which the
                                // adapter also uses for the full image of non-GIF bean entries.
                                url = OSSUtils.getCompressUrl(pathListFile.get(mPosition).getImgPath());

                            }else {
                                url = OSSUtils.getCompressUrl(pathList.get(mPosition));
                            }

                            // Only success is reported here; a failed download shows nothing.
                            CacheImgUtil.downImage(getApplicationContext(), url, path, "com.daltatix.bonbon", (success, filePath) -> {
                                if (success) {
                                    ToastUitl.showShort("保存成功");
                                }
                            });
                        } catch (ClientException e) {
                            // A ClientException while building the URL ends the save with a
                            // failure toast.
                            e.printStackTrace();
                            ToastUitl.showShort("保存失败");
                        }

                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * 把url变成本地路径并且保存图片
     */
    private String getImagePath(String url) {
        FutureTarget<File> futureTarget =
                Glide.with(this)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        String absolutePath = null;
        try {
            File file = futureTarget.get();
            absolutePath = file.getAbsolutePath();

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return absolutePath;
    }


    /**
     * Copies oldPath to savepath in 1444-byte chunks, then posts a success toast to the main
     * thread, so it can be called from a background thread. A missing source returns without a
     * toast, and any exception is only printed.
     */
    public void copyFile(String oldPath, String savepath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {  //文件存在时
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(savepath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
            // This second check ends the call before the toast when the source was absent and
            // nothing was copied.
            if (!oldfile.exists()) {
                return;
            }
            // The toast is posted through the main looper so that it shows correctly whichever
            // thread copied the file.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable(){
                @Override
                public void run() {
                    Toast.makeText(ImageDetail.this,"保存成功",Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
