/*
 * Lets the user build a set of profile labels by ticking ten check boxes, shows the picks in a
 * horizontal list, and saves them as a comma-separated id string. Labels already chosen arrive as
 * JSON in the "label" extra. The ten box captions come from the presenter's getUserLabel answer,
 * which is shown through a two-step layout animation before the boxes are filled. mLabelList is
 * the one selection state: the box listener, the list's remove callback and setData all read or
 * change it, and isRefreshing tells the listener when a check change comes from code rather than
 * the user.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Label;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdataInfo;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.adapter.SignatureLabelAdapter;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SignatureContract;
import com.daltatix.bonbon.UI.Login.presenter.SignaturePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class SignatureActivity extends BaseActivity<SignaturePresenter> implements SignatureContract.View {

    @BindView(R.id.view_constraint)
    ConstraintLayout viewConstraint;
    @BindView(R.id.rvSignatureSelect)
    RecyclerView mRvSignatureSelect;
    @BindView(R.id.check_label1)
    CheckBox checkLabel1;
    @BindView(R.id.check_label2)
    CheckBox checkLabel2;
    @BindView(R.id.check_label3)
    CheckBox checkLabel3;
    @BindView(R.id.check_label4)
    CheckBox checkLabel4;
    @BindView(R.id.check_label5)
    CheckBox checkLabel5;
    @BindView(R.id.check_label6)
    CheckBox checkLabel6;
    @BindView(R.id.check_label7)
    CheckBox checkLabel7;
    @BindView(R.id.check_label8)
    CheckBox checkLabel8;
    @BindView(R.id.check_label9)
    CheckBox checkLabel9;
    @BindView(R.id.check_label10)
    CheckBox checkLabel10;
    @BindView(R.id.tvSignatureTips)
    TextView mTvSignatureTips;
    @BindView(R.id.pbSignature)
    ProgressBar mPbSignature;

    private SignatureLabelAdapter mLabelAdapter;
    /**
     * Labels from the last successful fetch; entry i supplies the caption of mCheckBoxes[i], so
     * only the first ten are ever shown.
     */
    private List<Label.DataBean> mList = new ArrayList<>();
    /**
     * Current selection in pick order. The same list object is handed to the adapter, which is why
     * every change here is followed by notifyDataSetChanged.
     */
    private List<Label.DataBean> mLabelList = new ArrayList<>();
    /**
     * Built only by the save click, and kept so showLabel can return the exact string that was
     * saved.
     */
    private String mSelectLabel; //选择的标签id

    private boolean isFirstLoad = true;//是否第一次加载标签
    private boolean isRefreshing = false;//是否正在刷新view
    /**
     * Same order as check_label1 to check_label10, so setData can reach a box by its index in
     * mList.
     */
    private CheckBox[] mCheckBoxes;
    private boolean mIsResult = false; //是否需要带回结果，只展示 或 选择

    @Override
    protected int getLayout() {
        return R.layout.activity_signature_init;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Stays visible until showUserLabel answers the getUserLabel request made at the end of
        // this method.
        mPbSignature.setVisibility(View.VISIBLE);

        mCheckBoxes = new CheckBox[]{checkLabel1, checkLabel2, checkLabel3, checkLabel4, checkLabel5, checkLabel6, checkLabel7, checkLabel8, checkLabel9, checkLabel10};

        // Decoded before initAdapter so the list starts with the labels already chosen; with no
        // extra the selection starts empty.
        String json = getIntent().getStringExtra("label");
        mIsResult = getIntent().getBooleanExtra("isResult", false);
        if (json != null) {
            Gson gson = new Gson();
            List<Label.DataBean> dataBeans = gson.fromJson(json, new TypeToken<List<Label.DataBean>>() {
            }.getType());
            mLabelList.addAll(dataBeans);
        }
        //adapter
        initAdapter();

        // One listener shared by all ten boxes; labels are matched by caption text, so two labels
        // with the same name count as one.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //勾选
                    if (isFirstLoad || isRefreshing || mLabelList.size() < 6) {
                        buttonView.setTextColor(Color.parseColor("#A8A8A8"));
                        // Ticks made by setData only recolour the box, since mLabelList already
                        // holds those labels.
                        if (!isRefreshing) {
                            // Finds the caption among the first ten entries of mList and adds that
                            // bean unless a selected label already has the same name, which keeps
                            // duplicates out of the selection.
                            for (int i = 0; i < 10 && i < mList.size(); i++) {
                                //找到选择的内容，与列表内容
                                boolean isExist = false;
                                if (buttonView.getText().toString().equals(mList.get(i).getName())) {
                                    for (Label.DataBean bean : mLabelList) {
                                        if (buttonView.getText().toString().equals(bean.getName())) {
                                            isExist = true;
                                        }
                                    }
                                    if (!isExist) {
                                        mLabelList.add(mList.get(i));
                                        mLabelAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        mTvSignatureTips.setVisibility(View.VISIBLE);
                        // Unticking here calls this listener again with isChecked false.
                        buttonView.setChecked(false);
                    }

                } else {
                    mTvSignatureTips.setVisibility(View.GONE);
                    //取消勾选
                    buttonView.setTextColor(Color.parseColor("#1D1D1D"));
                    if (!isRefreshing) {
                        // Removes only the first name match; the break leaves the loop right after
                        // the removal, before the iterator would step over the changed list.
                        for (Label.DataBean bean : mLabelList) {
                            if (buttonView.getText().toString().equals(bean.getName())) {
                                //删除标签并且刷新
                                mLabelList.remove(bean);
                                mLabelAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }

            }
        };

        checkLabel1.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel2.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel3.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel4.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel5.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel6.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel7.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel8.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel9.setOnCheckedChangeListener(onCheckedChangeListener);
        checkLabel10.setOnCheckedChangeListener(onCheckedChangeListener);
        // Fetches the box captions; the answer arrives in showUserLabel or showError.
        mPresenter.getUserLabel(SPUtil.getToken());
    }


    /**
     * Back closes with no result, save uploads the selection, and change asks the presenter for a
     * new set of captions.
     */
    @OnClick({R.id.btn_back, R.id.btn_save, R.id.btn_change})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                //关闭
                finish();
                break;
            case R.id.btn_save:
                if (mLabelList.isEmpty()) {
                    ToastUitl.showShort("至少选择一个选择标签");
                    return;
                }
                // Joins ids with commas, adding a separator only when something is already
                // written; ids 3 and 7 give "3,7".
                StringBuffer buffer = new StringBuffer();
                for (Label.DataBean bean : mLabelList) {
                    if (!buffer.toString().isEmpty()) {
                        buffer.append(",");
                    }
                    buffer.append(bean.getId());
                }
                mSelectLabel = buffer.toString();
                //保存标签到服务器

                mLoadDialog.showLoading();


                // Only account id, phone, sex and the label string are filled; every other field
                // is sent as an empty string.
                UpdataInfo info = new UpdataInfo(SPUtil.getAccid(), SPUtil.getPhone(), "", "", SPUtil.getSex(), "", "", "", "", "", "", "", "", mSelectLabel);
                // The reply comes back through showLabel, which dismisses the loading dialog.
                mPresenter.setLabel(SPUtil.getToken(), info);
                break;
            case R.id.btn_change:
                mPbSignature.setVisibility(View.VISIBLE);
                //刷新
                mPresenter.getUserLabel(SPUtil.getToken());
                break;
        }
    }

    /**
     * On code 200 replaces mList with the fetched labels and starts the animation that writes them
     * onto the boxes; any other code only shows the server message. The progress bar is hidden in
     * both cases.
     */
    @Override
    public void showUserLabel(Label label) {
        mPbSignature.setVisibility(View.GONE);
        if (label.getCode() == 200) {
            mList.clear();
            mList.addAll(label.getData());
            changeLabels(mList);
        } else {
            ToastUitl.showShort(label.getMsg());
        }
    }

    /**
     * Dismisses the loading dialog and shows the server message either way; only code 200 closes
     * the screen. The result always carries isRefresh, and when isResult was asked for it also
     * carries the selection as JSON in labelList and the id string in labelString.
     */
    @Override
    public void showLabel(SmsCode code) {
        mLoadDialog.dismissLoading();
        ToastUitl.showShort(code.getMsg());
        if (code.getCode() == 200) {
            Intent intent = new Intent();
            intent.putExtra("isRefresh", true);
            if (!mLabelList.isEmpty() && mIsResult) {
                intent.putExtra("isSelect", true);
                intent.putExtra("labelList", new Gson().toJson(mLabelList));
                intent.putExtra("labelString", mSelectLabel);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Only a message containing "timeout" gets a toast; other failures just close the loading
     * dialog.
     */
    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    /**
     * Lays the selection out horizontally and handles removal from the list: boxes whose caption
     * matches the removed label are unticked, then the bean itself is removed, so a label with no
     * matching box is still dropped.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSignatureSelect.setLayoutManager(linearLayoutManager);
        mLabelAdapter = new SignatureLabelAdapter(mContext, mLabelList);
        mRvSignatureSelect.setAdapter(mLabelAdapter);
        mLabelAdapter.setCallBack(bean -> {
            // Size is checked before removal, so with six or fewer chosen the limit tip is hidden.
            if (mLabelList.size() <= 6) {
                mTvSignatureTips.setVisibility(View.GONE);
            }
            for (CheckBox checkBox : mCheckBoxes) {
                if (bean.getName().equals(checkBox.getText().toString())) {
                    checkBox.setChecked(false);
                }
            }
            mLabelList.remove(bean);
            mLabelAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Fills the boxes first, then animates the constraint layout to the positions defined in
     * activity_signature over time milliseconds.
     */
    protected void transformLabels(List<Label.DataBean> list, int time) {
        setData(list);
        ConstraintSet layout2 = new ConstraintSet();
        layout2.clone(this, R.layout.activity_signature);
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(time);
        TransitionManager.beginDelayedTransition(viewConstraint, autoTransition);
        layout2.applyTo(viewConstraint);
    }

    /**
     * Snaps the layout back to activity_signature_init with a zero-length transition, then after
     * 200 ms fills the boxes and animates them out over 500 ms. The list's contents are read when
     * the delayed task runs, not when this method is called.
     */
    protected void changeLabels(List<Label.DataBean> list) {
        ConstraintSet layout1 = new ConstraintSet();
        //这里是得到一个新的布局文件。
        layout1.clone(this, R.layout.activity_signature_init);
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(0);
        TransitionManager.beginDelayedTransition(viewConstraint, autoTransition);
        layout1.applyTo(viewConstraint);
        viewConstraint.postDelayed(new Runnable() {
            @Override
            public void run() {
                transformLabels(list, 500);
            }
        }, 200);

    }


    /**
     * Writes up to ten captions onto the boxes; a list of 12 labels fills all ten and leaves out
     * the last two. isRefreshing is raised meanwhile so the listener only recolours boxes instead
     * of editing mLabelList.
     */
    private void setData(List<Label.DataBean> list) {
        isRefreshing = true;
        for (int i = 0; i < list.size(); i++) {
            if (i <= 9) {
                mCheckBoxes[i].setText(list.get(i).getName());
                // A box ends up ticked exactly when some selected label has the same name; with
                // nothing selected, the checked states are left as they were.
                if (!mLabelList.isEmpty()) {
                    //任一已选标签同名即勾选
                    boolean isSelected = false;
                    for (int i1 = 0; i1 < mLabelList.size(); i1++) {
                        if (mLabelList.get(i1).getName().equals(list.get(i).getName())) {
                            isSelected = true;
                        }
                    }
                    mCheckBoxes[i].setChecked(isSelected);
                }
            }
        }
        // After the first fill, user ticks are held to the six-label limit.
        isFirstLoad = false;
        isRefreshing = false;
    }

}
