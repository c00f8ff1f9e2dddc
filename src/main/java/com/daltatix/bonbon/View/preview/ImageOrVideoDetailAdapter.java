/*
 * Turns one preview source into a fixed list of pager fragments for ImageOrVideoDetailActivity.
 * Each constructor stores a single source (a video IMMessage, a list of FilePathsBean, or a list
 * of path strings) and calls updateData, which builds every fragment up front. Sources are checked
 * in order: video, then beans, then strings. Each path's media type comes from its file extension.
 * getCount and getItem then serve pages from the stored list.
 */
package com.daltatix.bonbon.View.preview;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.weight.DragViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageOrVideoDetailAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    /**
     * Replaced as a whole by setViewList; getItem indexes into it by pager position.
     */
    private List<Fragment> fragmentList;
    private List<String> pathList;
    private List<FilePaths.FilePathsBean> pathListFile;
    /**
     * Passed unchanged as the last argument of every ImageDetailFragment; the bean constructor
     * always sets it to false.
     */
    private boolean isLocation;
    private IMMessage imMessage;
    private DragViewPager viewPager;

    public ImageOrVideoDetailAdapter(FragmentManager fragmentManager, Context context, List<FilePaths.FilePathsBean> pathListFile,DragViewPager viewPager) {
        super(fragmentManager);
        this.mContext = context;
        this.pathListFile = pathListFile;
        this.isLocation = false;
        this.viewPager = viewPager;
        fragmentList = new ArrayList<>();
        updateData();
    }

    public ImageOrVideoDetailAdapter(FragmentManager fragmentManager, Context context, List<String> pathList, boolean isLocation,DragViewPager viewPager) {
        super(fragmentManager);
        this.mContext = context;
        this.pathList = pathList;
        this.isLocation = isLocation;
        this.viewPager = viewPager;
        fragmentList = new ArrayList<>();
        updateData();
    }

    public ImageOrVideoDetailAdapter(FragmentManager fragmentManager, Context context, IMMessage imMessage,DragViewPager viewPager) {
        super(fragmentManager);
        this.mContext = context;
        this.imMessage = imMessage;
        this.viewPager = viewPager;
        fragmentList = new ArrayList<>();
        updateData();
    }

    public void updateData() {
        ArrayList<Fragment> data = new ArrayList<>();
        // A video message yields one VideoDetailFragment and ignores any path list.
        if (imMessage != null && imMessage.getAttachment() instanceof VideoAttachment) {
            data.add(VideoDetailFragment.newInstance(imMessage));
        } else if (pathListFile != null) {
            int size = pathListFile.size();
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(pathListFile.get(i).getImgPath())) {
                    // The extension runs from the last "." to the end; with no dot, Math.max(0,
                    // -1) keeps the whole string. For example, "a/b.mp4" gives ".mp4". The match
                    // is case-sensitive, so ".JPG" or "x.jpg?v=1" fall to the else branch and are
                    // shown as images.
                    String type = pathListFile.get(i).getImgPath().substring(Math.max(0, pathListFile.get(i).getImgPath().lastIndexOf(".")));
                    if (type.equals(".jpeg") || type.equals(".png") || type.equals(".jpg")
                            || type.equals(".webp") || type.equals(".gif") || type.equals(".tif")
                            || type.equals(".bmp")) {
                        data.add(showImageFragment(pathListFile.get(i)));
                    } else if (type.equals(".mp4") || type.equals(".mpeg") || type.equals(".avi") || type.equals(".3gp")
                            || type.equals(".rmvb") || type.equals(".mov") || type.equals(".flv") || type.equals(".asf")) {
                        data.add(showVideoFragment(pathListFile.get(i).getImgPath()));
                    } else {
                        data.add(showImageFragment(pathListFile.get(i)));
                    }
                } else {
                    // A bean with an empty path still gets an image page, so the page count equals
                    // the bean list size.
                    data.add(showImageFragment(pathListFile.get(i)));
                }
            }
        } else if (pathList != null) {
            int size = pathList.size();
            for (int i = 0; i < size; i++) {
                // Unlike the bean branch, empty strings are skipped here, so they produce no page.
                if (!TextUtils.isEmpty(pathList.get(i))) {
                    String type = pathList.get(i).substring(Math.max(0, pathList.get(i).lastIndexOf(".")));
                    if (type.equals(".jpeg") || type.equals(".png") || type.equals(".jpg")
                            || type.equals(".webp") || type.equals(".gif") || type.equals(".tif")
                            || type.equals(".bmp")) {
                        // The path is passed as both the first and second arguments, with the
                        // third argument false.
                        data.add(ImageDetailFragment.newInstance(pathList.get(i), pathList.get(i), false, isLocation));
                    } else if (type.equals(".mp4") || type.equals(".mpeg") || type.equals(".avi") || type.equals(".3gp")
                            || type.equals(".rmvb") || type.equals(".mov") || type.equals(".flv") || type.equals(".asf")) {
                        data.add(showVideoFragment(pathList.get(i)));
                    } else {
                        data.add(ImageDetailFragment.newInstance(pathList.get(i), pathList.get(i), false, isLocation));
                    }
                }
            }

        }
        setViewList(data);
    }

    private VideoDetailFragment showVideoFragment(String url) {
        return VideoDetailFragment.newInstance(url);
    }

    /**
     * Chooses the third ImageDetailFragment argument from the bean's compress rule. No rule gives
     * false. A rule whose width or height parses to 0 or less gives true. Otherwise true is chosen
     * only when the integer ratio of the longer side to the shorter side is 3 or more: 300x100
     * gives 3, so true, while 250x100 gives 2, so false.
     */
    private ImageDetailFragment showImageFragment(FilePaths.FilePathsBean filePathsBean) {
        ImageDetailFragment fragment;
        if (filePathsBean.getOssCompressRule() != null) {
            int width = BitmapUtils.getUrlWidth(filePathsBean.getOssCompressRule());
            int height = BitmapUtils.getUrlHeight(filePathsBean.getOssCompressRule());
            if (width > 0 && height > 0) {
                if ((width >= height && width / height < 3) || (height >= width && height / width < 3)) {
                    fragment = ImageDetailFragment.newInstance(filePathsBean.getImgPath(), filePathsBean.getOssCompressRule(), false, isLocation);
                } else {
                    fragment = ImageDetailFragment.newInstance(filePathsBean.getImgPath(), filePathsBean.getOssCompressRule(), true, isLocation);
                }
            } else {
                fragment = ImageDetailFragment.newInstance(filePathsBean.getImgPath(), filePathsBean.getOssCompressRule(), true, isLocation);
            }
        } else {
            fragment = ImageDetailFragment.newInstance(filePathsBean.getImgPath(), filePathsBean.getOssCompressRule(), false, isLocation);
        }
        return fragment;
    }

    private void setViewList(ArrayList<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        // Tells the pager to query getCount and getItem again; it also runs during construction,
        // before the adapter is set on the pager.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Video mode always reports a single page, whatever the fragment list holds.
        return imMessage != null && imMessage.getAttachment() instanceof VideoAttachment ? 1 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list gets a new blank Fragment instead of an index error.
        if (position < fragmentList.size()) {
            return fragmentList.get(position);
        }else {
            return new Fragment();
        }
    }
}
