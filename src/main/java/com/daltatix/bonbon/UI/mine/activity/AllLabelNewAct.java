/*
 * Label picker screen with two modes, chosen by the "flag" intent extra. With no flag it edits an
 * existing user's labels: preselected labels arrive as JSON, and the done button submits the
 * chosen ids through the presenter's setLabel; updateLabel then caches them and closes. With a
 * flag it finishes a sign-up: the chosen ids go into a register request with the phone, name, head
 * and inviter extras. On success, showRegister stores the returned tokens and logs into the IM
 * SDK, which leads to the avatar upload, the nickname update and closing. In both modes the label
 * categories load from the presenter into a banner, and the selected banner page fills the grid of
 * pickable labels.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.common.recyclerview.decoration.SpacingDecoration;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.XBannerUtils;
import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.AppManager.Preferences;
import com.daltatix.bonbon.AppManager.UserPreferences;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.UserUpdateHelper;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.common.util.sys.ScreenUtil;
import com.daltatix.bonbon.Model.bean.LabelImgBean;
import com.daltatix.bonbon.Model.bean.LabelNew;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.RegisterLogin;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.event.EventRegister;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SignatureContract;
import com.daltatix.bonbon.UI.Login.presenter.SignaturePresenter;
import com.daltatix.bonbon.UI.mine.adapter.TypeLabelAdapter;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllLabelNewAct extends BaseActivity<SignaturePresenter> implements SignatureContract.View {


    @BindView(R.id.label_select_recycler)
    FlowLayout labelSelectRecycler;
    /**
     * Currently chosen labels, shared by the chip flow layout and the grid adapter. It is only
     * changed in place (clear, add, remove), so both adapters keep working from the same list
     * object.
     */
    List<LabelNew.DataBean.LabelList> selectLabelList = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView typeRecycleView;

    FlowLayoutAdapter myLabelAdapter;
    TypeLabelAdapter typeLabelAdapter;

    /**
     * Comma-joined ids that edit mode submits; rebuilt on every done tap.
     */
    private String mSelectLabelId;


    @BindView(R.id.viewTop)
    View mViewTop;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_label;
    }

    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Stops a second register request while one is pending. It is cleared when the request is
     * sent, and set again on the register response, on error and in every IM login callback.
     */
    private boolean isCanhttpLoad = true;
    /**
     * Comma-joined label ids used in sign-up mode. The grid callback and chip removal keep it in
     * step with selectLabelList, and an empty value blocks the done button.
     */
    private String label;
    private String inviterId;

    /**
     * One entry per label category from the server; banner page positions index into this list.
     */
    private List<LabelNew.DataBean> allLabelList = new ArrayList<>();
    /**
     * Labels of the category on the banner's current page, shown in the three-column grid.
     */
    private List<LabelNew.DataBean.LabelList> typeLabelList = new ArrayList<>();
    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true);
        // Overlay mode draws content under the status bar, so the top spacer is sized to the
        // status bar height.
        mViewTop.getLayoutParams().height = StatusUtils.getBarHeight(mContext);
        flag = getIntent().getStringExtra("flag");
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        typeRecycleView.setLayoutManager(manager);
        typeRecycleView.addItemDecoration(new SpacingDecoration(ScreenUtil.dip2px(8f), ScreenUtil.dip2px(10f), true));
        typeRecycleView.setNestedScrollingEnabled(false);
        // The grid adapter gets both lists, so the code refreshes it after changing them in place.
        typeLabelAdapter = new TypeLabelAdapter(selectLabelList, typeLabelList);
        typeRecycleView.setAdapter(typeLabelAdapter);
        // An empty or missing flag selects edit mode; any other value selects sign-up mode.
        if (TextUtils.isEmpty(flag)) {
            String selectLabel = getIntent().getStringExtra("selectLabel");
            // Labels already on the profile arrive as a JSON array and seed the selection, so the
            // counter starts at their count.
            if(!TextUtils.isEmpty(selectLabel)){
                ArrayList<LabelNew.DataBean.LabelList> renZhengList = GsonUtil.fromJsonToListArray(selectLabel, LabelNew.DataBean.LabelList.class);
                selectLabelList.addAll(renZhengList);
            }
            tv_right.setText("完成" + "(" + selectLabelList.size() + "/10)");

            // The grid adapter reports the whole new selection as a JSON array string. The list is
            // replaced rather than appended to, so deselected labels drop out, and the counter
            // shows the new size out of 10.
            typeLabelAdapter.setCallBack(s -> {
                labelSelectRecycler.setVisibility(View.VISIBLE);
                List<LabelNew.DataBean.LabelList> labelLists = GsonUtil.fromJsonToListArray(s, LabelNew.DataBean.LabelList.class);
                selectLabelList.clear();
                for (LabelNew.DataBean.LabelList itemList : labelLists) {
                    selectLabelList.add(itemList);
                }
                myLabelAdapter.notifyDataSetChanged();
                tv_right.setText("完成" + "(" + selectLabelList.size() + "/10)");
            });

        } else {
            phone = getIntent().getStringExtra("phone");
            name = getIntent().getStringExtra("name");
            head = getIntent().getStringExtra("head");
            image_path = getIntent().getStringExtra("image_path");
            inviterId = getIntent().getStringExtra("inviterId");
            tv_right.setText("完成");
            tv_right.setBackgroundResource(R.drawable.boader_yellow13);
            tv_right.setPadding(DensityUtil.dp2px(mContext, 11), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 11), DensityUtil.dp2px(mContext, 5));
            // Sign-up starts with nothing chosen, so the chip area stays hidden until the first
            // pick.
            labelSelectRecycler.setVisibility(View.GONE);

            typeLabelAdapter.setCallBack(s -> {
                labelSelectRecycler.setVisibility(View.VISIBLE);
                List<LabelNew.DataBean.LabelList> labelLists = GsonUtil.fromJsonToListArray(s, LabelNew.DataBean.LabelList.class);
                // A separator is added only once the buffer is non-empty: ids 3 then 7 give "3",
                // then "3,7".
                StringBuffer buffer = new StringBuffer();
                for (LabelNew.DataBean.LabelList labelList : labelLists) {
                    if (!buffer.toString().isEmpty()) {
                        buffer.append(",");
                    }
                    buffer.append(labelList.getId());
                }
                label = buffer.toString();
                selectLabelList.clear();
                selectLabelList.addAll(labelLists);
                myLabelAdapter.notifyDataSetChanged();
                tv_right.setText("完成" + "(" + selectLabelList.size() + "/10)");
            });

        }

        // showUserLabel or showError, whichever answers this request, dismisses the loading
        // dialog.
        mLoadDialog.showLoading();
        mPresenter.getUserLabel(SPUtil.getToken());
        // The chip adapter is built last; the callbacks above only use it later, when the user
        // taps a label.
        initAdapter();
    }

    private void initAdapter() {
        // Chip adapter over selectLabelList; tapping a chip removes that label from the selection.
        myLabelAdapter = new FlowLayoutAdapter(selectLabelList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, Object o) {
                LabelNew.DataBean.LabelList selectLabel = (LabelNew.DataBean.LabelList) o;
                TextView label = holder.getView(R.id.tvSignatureLabel);
                label.setText(selectLabel.getName());
                holder.setOnClickListener(R.id.tvSignatureLabel, v -> {
                    // The label is removed by object. Then the comma list is rebuilt and both
                    // adapters are refreshed, so the grid also drops its selection mark.
                    selectLabelList.remove(selectLabel);
                    StringBuffer buffer = new StringBuffer();
                    for (LabelNew.DataBean.LabelList item : selectLabelList) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(item.getId());
                    }
                    AllLabelNewAct.this.label = buffer.toString();
                    myLabelAdapter.notifyDataSetChanged();
                    typeLabelAdapter.notifyDataSetChanged();
                    tv_right.setText("完成" + "(" + selectLabelList.size() + "/10)");
                    // With fewer than 10 chosen the chip area is shown, and with none left it is
                    // hidden; with two left, for example, it stays visible.
                    if (selectLabelList.size() < 10) {
                        labelSelectRecycler.setVisibility(View.VISIBLE);
                    }
                    if (selectLabelList.size() == 0) {
                        labelSelectRecycler.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onItemClick(View view, int i, Object o) {

            }

            @Override
            public int getItemLayoutID(int i, Object o) {
                return R.layout.activity_signature_label_item;
            }
        };
        labelSelectRecycler.setAdapter(myLabelAdapter);
    }


    @BindView(R.id.banner)
    XBanner mBanner;

    /**
     * Builds one banner page per category, with the banner fixed at 210dp high.
     */
    private void initBanner() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, XBannerUtils.dp2px(this, 210));
        mBanner.setLayoutParams(layoutParams);
        List<LabelImgBean> lableLists = new ArrayList<>();
        for (int i = 0; i < allLabelList.size(); i++) {
            LabelImgBean labelBean = new LabelImgBean();
            // If the image URL cannot be built, the bean is still added without an image, so page
            // positions keep matching allLabelList.
            try {
                labelBean.setImg(OSSUtils.getLabelUrl(allLabelList.get(i).getImagePath()));
            } catch (ClientException e) {
                e.printStackTrace();
            }
            lableLists.add(labelBean);
        }
        mBanner.setBannerData(R.layout.layout_banner_imageview, lableLists);
        // Each page loads its image through Glide with a placeholder; any exception is only
        // printed.
        mBanner.loadImage((banner, model, view, position) -> {
            RoundCornerImageView imgBanner = view.findViewById(R.id.image);
            try {
                Glide.with(mContext)
                        .load(new MyGlideUrl(((LabelImgBean) model).getImg()))
                        .placeholder(R.drawable.picture_default)
                        .into(imgBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Keeps up to three pages on each side of the current one built, following ViewPager's
        // off-screen limit.
        mBanner.getViewPager().setOffscreenPageLimit(3);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages replaces the grid contents in place with that category's labels;
                // for example, page 2 shows the labels of allLabelList.get(2).
                typeLabelList.clear();
                typeLabelList.addAll(allLabelList.get(position).getLabelList());
                typeLabelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }




    @Override
    public void showUserLabel(LabelNew labelBean) {
        mLoadDialog.dismissLoading();
        if (labelBean.getCode() == 200) {
            allLabelList.clear();
            allLabelList.addAll(labelBean.getData());
            // The grid starts with the first category, matching the banner's first page.
            LabelNew.DataBean dataBean = allLabelList.get(0);
            typeLabelList.addAll(dataBean.getLabelList());
            initBanner();
            typeLabelAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(labelBean.getMsg(), "toast_failed");
        }

    }

    @OnClick({R.id.back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (TextUtils.isEmpty(flag)) {
                    // Edit mode joins the chosen ids the same way, so ids 3 and 7 give "3,7". An
                    // empty selection sends an empty string.
                    StringBuffer buffer = new StringBuffer();
                    for (LabelNew.DataBean.LabelList labelBean : selectLabelList) {
                        if (!buffer.toString().isEmpty()) {
                            buffer.append(",");
                        }
                        buffer.append(labelBean.getId());
                    }
                    mSelectLabelId = buffer.toString();
                    // 提交个性标签
                    mLoadDialog.showLoading();
                    // Only the label field of the request is filled; the other three are passed as
                    // null.
                    EditNickSignBirLabelRequest request = new EditNickSignBirLabelRequest(null, null, null, mSelectLabelId);
                    mPresenter.setLabel(SPUtil.getToken(), request);
                } else {
                    // Sign-up needs at least one label, so an empty id list stops here with a
                    // short toast.
                    if (TextUtils.isEmpty(label)) {
                        ToastUitl.showShort("至少选择一个哟");
                        return;
                    }
                    // While a register request is pending, further taps do nothing.
                    if (isCanhttpLoad) {
                        mLoadDialog.showLoading();
                        isCanhttpLoad = false;
                        RegisterLogin login = new RegisterLogin(phone, name, head, label,inviterId);
                        mPresenter.getRegister(login);
                    }
                }
                break;

            case R.id.back:
                onBackPressedSupport();
                break;

        }
    }

    @Override
    public void updateLabel(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            Gson gson = new Gson();
            // The selection goes through JSON and back to turn the label beans into UserInfo.Label
            // objects for the local cache.
            String toJson = gson.toJson(selectLabelList);
            SPUtil.setLabel(GsonUtil.fromJsonToListArray(toJson, UserInfo.Label.class));
            // 发送更新标签eventbus
            EventBusUtil.sendEvent(new Event<>(21));
            finish();
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    private String phone;
    private String name;
    private String head;
    private String flag;
    private String image_path;
    private AbortableFuture<String> uploadAvatarFuture;
    @Override
    public void showRegister(Login login) {
        mLoadDialog.dismissLoading();
        isCanhttpLoad = true;
        if (login.getCode() == 200) {

            SPUtil.setPhone(login.getData().getPhone());
            SPUtil.setToken(login.getData().getToken());
            SPUtil.setImToken(login.getData().getImToken());
            SPUtil.setAccid(login.getData().getAccid());
            if (isCanhttpLoad){
                isCanhttpLoad = false;
                login(login.getData().getImToken(), login.getData().getAccid());
            }

        } else {
            ToastUitl.showToastImg(login.getMsg(), "toast_failed");
        }
    }

    private void login(final String imToken, final String accid) {
        // All three outcomes of the IM login end the same way. Each stores the account, applies
        // the notification settings, tries the avatar upload, sets the nickname, closes the screen
        // and posts event 24 with the head and name.
        NimUIKit.login(new LoginInfo(accid, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                isCanhttpLoad = true;

                DemoCache.setAccount(accid);
                saveLoginInfo(accid, imToken);
                // 初始化消息提醒
                initNotificationConfig();

                //修改头像
                try {
                    // A null image_path makes the File constructor throw, and the catch below
                    // absorbs it, so the nickname update and finish still run.
                    File previewFile = new File(image_path);
                    uploadAvatarFuture = NIMClient.getService(NosService.class).upload(previewFile, "image/jpeg");
                    uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
                        @Override
                        public void onResult(int code, String url, Throwable exception) {
                            // The avatar is updated only when the upload succeeded and returned a
                            // non-empty URL; the result of the update itself is ignored.
                            if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                                //传入头像的url，调用更新头像的接口。
                                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {

                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                update(name);
                finish();
                EventBusUtil.sendEvent(new Event<>(24,new EventRegister(head,name)));
            }

            @Override
            public void onFailed(int code) {
                isCanhttpLoad = true;
                // Only the wrong-credential and unknown-account codes get a toast; other failure
                // codes go on silently.
                if (code == ResponseCode.RES_EUIDPASS || code == ResponseCode.RES_ENONEXIST) {
                    ToastUitl.showToastImg("帐号或密码错误", "toast_failed");
                }

                DemoCache.setAccount(accid);
                saveLoginInfo(accid, imToken);
                // 初始化消息提醒
                initNotificationConfig();

                try {
                    File previewFile = new File(image_path);
                    uploadAvatarFuture = NIMClient.getService(NosService.class).upload(previewFile, "image/jpeg");
                    uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
                        @Override
                        public void onResult(int code, String url, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                                //传入头像的url，调用更新头像的接口。
                                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {

                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                update(name);
                finish();
                EventBusUtil.sendEvent(new Event<>(24,new EventRegister(head,name)));

            }

            @Override
            public void onException(Throwable exception) {
                isCanhttpLoad = true;
                DemoCache.setAccount(accid);
                saveLoginInfo(accid, imToken);
                // 初始化消息提醒
                initNotificationConfig();

                try {
                    File previewFile = new File(image_path);
                    uploadAvatarFuture = NIMClient.getService(NosService.class).upload(previewFile, "image/jpeg");
                    uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
                        @Override
                        public void onResult(int code, String url, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                                //传入头像的url，调用更新头像的接口。
                                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {

                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                update(name);
                finish();
                EventBusUtil.sendEvent(new Event<>(24,new EventRegister(head,name)));

            }
        });
    }

    /**
     * Sets the IM profile's Name field to value, looked up through map entry 1, and ignores the
     * result code.
     */
    private void update(Serializable value) {
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {

            }
        };
        Map<Integer, UserInfoFieldEnum> fieldMap = new HashMap<>();
        fieldMap.put(1, UserInfoFieldEnum.Name);
        UserUpdateHelper.update(fieldMap.get(1), value, callback);
    }


    /**
     * Persists the IM account and token through Preferences.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Applies the stored notification toggle, then the stored status-bar config. When no config is
     * stored, the DemoCache default is saved first, so later calls find it.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }


    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        isCanhttpLoad = true;
        if (null != error && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
