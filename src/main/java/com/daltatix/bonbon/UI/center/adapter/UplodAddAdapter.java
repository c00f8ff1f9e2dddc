/*
 * Backs a grid of chosen pictures followed by an add tile, and mirrors the picture list into the
 * "savePath" SharedPreferences file so that a new instance restores it. The list is stored as an
 * "Nums" count plus strings under "item_0" up to "item_(n-1)". Every image bind and every delete
 * rewrites all of them with a synchronous commit. getCount decides whether the add tile appears,
 * and getView tells an image cell from the add tile by comparing the position with the list size.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import java.io.File;
import java.util.ArrayList;

public class UplodAddAdapter extends BaseAdapter {


    private File file;
    private String localPath;
    private Context context;
    /**
     * Holds whatever list setPath last supplied. The delete button removes from this current list.
     */
    private ArrayList<String> path=new ArrayList<>();
    private int addpic;
    SharedPreferences.Editor editor;
    /**
     * count is recomputed on every getCount call. maxImages caps the cell total, including the add
     * tile.
     */
    private int count,maxImages = 10;

    public UplodAddAdapter(Context context) {
        this.context = context;
        editor = context.getSharedPreferences("savePath",Context.MODE_PRIVATE).edit();
        // Restores from "savePath", the same file every write in this class goes to. A missing
        // "item_" key adds a null entry.
        SharedPreferences preferences = context.getSharedPreferences("savePath",Context.MODE_PRIVATE);
        int size = preferences.getInt("Nums", 0);
        for (int i = 0; i < size; i++) {
                String data = (preferences.getString("item_" + i, null));
                path.add(data);
        }
    }



    /**
     * Keeps the caller's list itself, so deletions made here show up in the caller's list. A null
     * list leaves only the add tile, because getCount returns 1 and getView skips the image
     * branch.
     */
    public void setPath(ArrayList<String> path) {
        this.path = path;
    }

    @Override
    public int getCount() {
        if (path!=null){
            count=path.size()+1;
        }else{
            count=1;
        }
        // The add tile disappears once the total would reach 10. With 8 paths, count is 9 and nine
        // cells show, the last one the add tile. With 9 paths, count is 10 and only the nine
        // images show.
        if(count>=maxImages){
            return path.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view==null) {
            view= LayoutInflater.from(context)
                    .inflate(R.layout.item_photogrid,viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.image);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.rl_griditem = view.findViewById(R.id.rl_griditem);
            viewHolder.deleteImage = (ImageView) view.findViewById(R.id.delete_markView);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        // The only position past the list that getCount allows is the single trailing cell, and it
        // renders the add tile.
        if (path!=null&&i<path.size()) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
             //加载服务器上传的图片
            if (path.get(i).contains("https://")) {
                try {
                    String urlToken = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), path.get(i),Constants.bucket_name_TIME);
                    Glide.with(context).load(new MyGlideUrl(urlToken)).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
                } catch (ClientException e) {
                    e.printStackTrace();
                    Glide.with(context).load(R.drawable.picture_default).into(viewHolder.imageView);
                }
                int size = path.size();
                // Writes the whole list, not just entry i, so any cell bound after a change brings
                // the stored copy up to date.
                editor.putInt("Nums", size);
                for (int j = 0; j < size; j++) {
                    editor.putString("item_" + j, path.get(j));
                }
                editor.commit();
            } else{      //加载本地图库选择的图片
                localPath = path.get(i);
                file=new File(localPath);
                Log.e("-----file-----", file+"");
                Glide.with(context).load(file).into(viewHolder.imageView);
                int size = path.size();
                editor.putInt("Nums", size);
                for (int j = 0; j < size; j++) {
                    editor.putString("item_" + j, path.get(j));
                }
                editor.commit();
            }
            viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //表示删除图片
                    int position = i;
                    // i is the position this view was last bound to. notifyDataSetChanged rebinds
                    // every cell, so the remaining delete buttons pick up their shifted positions.
                    Log.i("olj","position__________"+position);
                    path.remove(position);
                    UplodAddAdapter.this.notifyDataSetChanged();
                    int size = path.size();
                    // Keys past the new size are left behind, but the constructor reads only up to
                    // "Nums", so they are never restored.
                    editor.putInt("Nums", size);
                    for (int j = 0; j < path.size(); j++) {
                        editor.putString("item_" + j, path.get(j));
                    }
                    editor.commit();
                }
            });
            } else {
                //表示加号
                Glide.with(context).load(R.mipmap.uplod).into(viewHolder.imageView);
                // The add tile reuses the image cell layout, so its delete mark has to be hidden.
                viewHolder.deleteImage.setVisibility(View.GONE);
        }
        return view;
    }

    public class ViewHolder{
        ImageView imageView;
        ImageView deleteImage;
        RelativeLayout rl_griditem;
    }

}
