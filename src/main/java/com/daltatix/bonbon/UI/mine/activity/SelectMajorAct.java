/*
 * Shows the first-level list of majors read from the bundled major.json asset. The screen closes
 * itself once a major has been picked on the next screen. initEventAndData parses the file into
 * MajorBean objects and hands them to MajorFiAdapter on a vertical RecyclerView. When
 * SelectSeMajorAct posts its code-37 event with the chosen major, onEvent finishes this screen as
 * well, so both levels close together.
 */
package com.daltatix.bonbon.UI.mine.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.bean.MajorBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.MajorFiAdapter;
import com.daltatix.bonbon.Util.GetJsonDataUtil;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 描述: 所学专业
 */

public class SelectMajorAct extends SimpleActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private MajorFiAdapter majorAdapter;
    /**
     * Replaced wholesale by the parse result in initEventAndData, and the adapter is given that
     * same list reference.
     */
    private List<MajorBean> allList = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.act_select_major;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Must stay true, because the code-37 handler below only receives events while this screen
        // is registered.
        return true;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("选择专业");
        allList = parseData(new GetJsonDataUtil().getJson(this, "major.json"));
        majorAdapter = new MajorFiAdapter(this, allList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(majorAdapter);

    }

    /**
     * Converts each element of a JSON array of objects with Gson, one at a time. Any exception
     * stops the loop and is only printed. A malformed file therefore yields the beans parsed
     * before the failure, or an empty list if the text is not an array.
     */
    public ArrayList<MajorBean> parseData(String result) {//Gson 解析
        ArrayList<MajorBean> majorBeans = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                MajorBean entity = gson.fromJson(data.optJSONObject(i).toString(), MajorBean.class);
                majorBeans.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return majorBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Code 37 is what SelectSeMajorAct posts with the picked major; any other code is ignored
        // here.
        if (event != null && event.getCode() == 37) {
            finish();
        }
    }


}
