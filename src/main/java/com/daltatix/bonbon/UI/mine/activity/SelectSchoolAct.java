/*
 * Lets the user find a school by name in the list loaded from the school.json asset and returns
 * the pick over the event bus. Each text change, and the keyboard's search action, filters allList
 * by name substring into resultList, which is then passed to SchoolAdapter. Tapping a result posts
 * an Event with code 4 and the school name, then closes the screen. The cancel button goes back
 * and hides the keyboard, and the clear button empties the search field.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.bean.SchoolBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.SchoolAdapter;
import com.daltatix.bonbon.Util.GetJsonDataUtil;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 描述: 选择学校
 */

public class SelectSchoolAct extends SimpleActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private SchoolAdapter schoolAdapter;
    /**
     * Full parsed catalogue; both filters read it but never modify it.
     */
    private List<SchoolBean> allList = new ArrayList<>();
    /**
     * Shared by both filters: it is cleared and refilled with matching names on every search, and
     * the same instance is passed to setData each time.
     */
    private List<String> resultList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_select_school;
    }


    @Override
    protected void initEventAndData() {
        // The adapter is built without a list, and setData is only called from the filters below,
        // so nothing is listed until the user searches.
        schoolAdapter = new SchoolAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(schoolAdapter);
        schoolAdapter.setClickListener(s -> {
            // Code 4 carries the chosen school name to any subscriber. finish follows so the
            // picker closes after one choice.
            EventBusUtil.sendEvent(new Event(4, s));
            finish();
        });
        allList = parseData(new GetJsonDataUtil().getJson(this, "school.json"));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed; returning false for other actions leaves
            // their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a toast instead of listing everything.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUitl.showShort("请输入搜索内容哦");
                } else {
                    resultList.clear();
                    for (int i = 0; i < allList.size(); i++) {
                        // contains is a case-sensitive substring test. For example, the query "ab"
                        // matches "Labrador" but not "ABC".
                        if (allList.get(i).getName().contains(etSearch.getText().toString())) {
                            resultList.add(allList.get(i).getName());
                        }
                    }
                    schoolAdapter.setData(resultList);
                }
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so deleting the query or tapping clear leaves the
                // previous results on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    resultList.clear();
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).getName().contains(s.toString())) {
                            resultList.add(allList.get(i).getName());
                        }
                    }
                    schoolAdapter.setData(resultList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public ArrayList<SchoolBean> parseData(String result) {//Gson 解析
        ArrayList<SchoolBean> schoolBeans = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                SchoolBean entity = gson.fromJson(data.optJSONObject(i).toString(), SchoolBean.class);
                schoolBeans.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return schoolBeans;
    }

    @OnClick({R.id.cancel, R.id.clear})
    public void onClick(View view) {
        // Clicks that NoDoubleClickUtils reports as repeats are dropped before the switch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel:
                onBackPressedSupport();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the decor view's window token, after back navigation
                // has been started.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.clear:
                etSearch.setText("");
                break;
        }
    }


}
