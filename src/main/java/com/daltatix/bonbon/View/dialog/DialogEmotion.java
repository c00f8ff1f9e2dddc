/*
 * Shows a list of entries parsed from "emotion_state.json" through GetJsonDataUtil and passes the
 * picked entry's content and position to a CallBack. The constructor builds and shows the dialog
 * at once, so setOnCallBack has to be called before the user taps for the choice to reach the
 * caller.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.daltatix.bonbon.Model.bean.EmotionBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.EmotionAdapter;
import com.daltatix.bonbon.Util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogEmotion {

    private Dialog dialog;
    private RecyclerView lv;

    private CallBack mCallBack;
    public DialogEmotion(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_emotion, null);
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        // The dialog is visible as soon as the object exists; there is no separate show().
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        lv = (RecyclerView) view.findViewById(R.id.lv);
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(context, "emotion_state.json");
        List<EmotionBean> emotionBeans=parseData(json);

        EmotionAdapter adapter=new EmotionAdapter(emotionBeans);
        lv.setLayoutManager(new LinearLayoutManager(context));
        lv.setAdapter(adapter);

        // A pick sends content and position, then closes; with no callback it only closes.
        adapter.setClickListener((content, position) -> {
            if(mCallBack != null){
                mCallBack.setContent(content,position);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.view_top).setOnClickListener(v -> dialog.dismiss());
    }
    /**
     * Parses the array element by element with Gson; any exception stops the loop and returns the
     * beans parsed so far, or an empty list when the text is not a JSON array.
     */
    private List<EmotionBean> parseData(String json) {
        List<EmotionBean> beans=new ArrayList<>();
        try {
            JSONArray jsonArray=new JSONArray(json);
            EmotionBean emotionBean;
            Gson gson=new Gson();
            for(int i = 0; i<jsonArray.length(); i++){
                // optJSONObject yields null for an element that is not an object, and the
                // exception that follows ends parsing at that point.
                JSONObject jsonObject=jsonArray.optJSONObject(i);
                emotionBean=gson.fromJson(jsonObject.toString(),EmotionBean.class);
                beans.add(emotionBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    public interface CallBack {
        void setContent(String content,int position);

    }
    public void setOnCallBack(CallBack callBack){
        this.mCallBack = callBack;
    }
}
