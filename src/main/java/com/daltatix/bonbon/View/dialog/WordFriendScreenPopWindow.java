/*
 * Shows a drop-down popup listing groups fetched from the server, with an added "all groups" row
 * at index 0, and lets the user tick rows. The choice is reported through CallBack.sure as a
 * comma-separated list of quoted ids, or as "" when row 0 is ticked. httpLoad rebuilds the adapter
 * and mGroupIdList from the previous selection string. The row click listener keeps row 0's tick
 * and mGroupIdList in step with the other rows, and the Sure button turns that shared state into
 * the result. Dismiss disposes pending requests and empties the adapter, so httpLoad is needed on
 * each opening, and showing dims the host Activity window to 0.8.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.CircleFenzuAdapter;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组筛选弹窗
 */

public class WordFriendScreenPopWindow extends PopupWindow {

    private CallBack mCallBack;
    private Context mContext;
    private RetrofitHelper mRetrofitHelper = new RetrofitHelper();
    private CompositeDisposable mCompositeDisposable;
    /**
     * Ids of the ticked group rows; row 0's empty id is never added. Rebuilt in server order by
     * httpLoad and changed in click order afterwards.
     */
    private List<String> mGroupIdList = new ArrayList<>();
    private RecyclerView mRecycleView;
    /**
     * Holds the same DataBean objects that httpLoad received, so the setClick calls in the click
     * handler change the list the adapter draws.
     */
    private CircleFenzuAdapter mAdapter;
    private LinearLayout mLlWordFriendScreenPopProgress;

    public WordFriendScreenPopWindow(Context context) {
        super(context);

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_word_friend_screen_pop, null);
        mRecycleView = view.findViewById(R.id.rvWordFriendScreenPop);
        mLlWordFriendScreenPopProgress = view.findViewById(R.id.llWordFriendScreenPopProgress);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);  //设置动画
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);

        view.findViewById(R.id.tvWordFriendScreenPopSure).setOnClickListener(v -> {
            // 确定
            if (mCallBack != null){
                // The toast shows and the window stays open. A ticked row 0 with no groups sends "".
                if (mGroupIdList.isEmpty() == true && (mAdapter.getCount() == 0 || mAdapter.getItem(0).isClick() == false)){
                    ToastUitl.showShort("请至少选取一个分组");
                    return;
                }else {
                    // 判断是否全选
                    if (mAdapter.getItem(0).isClick() == true){
                        // 全选
                        mCallBack.sure("");
                    }else {
                        // Ids a and b become 'a','b'; the comma goes in front of every id except
                        // the first, which is detected by the buffer still being empty.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String groupId : mGroupIdList){
                            if (!stringBuffer.toString().isEmpty()){
                                stringBuffer.append(",");
                            }
                            stringBuffer.append("'" + groupId + "'");
                        }
                        mCallBack.sure(stringBuffer.toString());
                    }

                }
            }
            // Also reached when no CallBack is set, so Sure closes the popup in that case too.
            dismiss();
        });
        initAdapter();
    }

    private void initAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CircleFenzuAdapter(mContext);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, item) -> {
            // Unticking row 0 unticks every row and empties the id list. Unticking any other row
            // removes its id and also unticks row 0, because not all groups are ticked any more.
            if (mAdapter.getItem(position).isClick() == true) {
                if (position == 0){
                    mGroupIdList.clear();
                    for (Fenzu.DataBean dataBean : mAdapter.getItems()){
                        dataBean.setClick(false);
                    }
                }else {
                    mGroupIdList.remove(mAdapter.getItems().get(position).getId());
                    mAdapter.getItem(0).setClick(false);
                    mAdapter.getItem(position).setClick(false);
                }
            } else {
                // Ticking row 0 ticks every row and collects every real group id.
                if (position == 0){
                    mGroupIdList.clear();
                    for (Fenzu.DataBean dataBean : mAdapter.getItems()){
                        // Row 0's empty id is skipped. With row 0 checked, Sure takes the
                        // all-groups branch and sends "".
                        if (dataBean.getId().isEmpty() == false) {
                            mGroupIdList.add(dataBean.getId());
                        }
                        dataBean.setClick(true);
                    }
                }else {
                    // Ticking a group adds its id, then rows 1 onward are scanned; for example,
                    // with groups in rows 1 to 3 and rows 1 and 2 already ticked, ticking row 3
                    // also ticks row 0.
                    mGroupIdList.add(mAdapter.getItems().get(position).getId());
                    mAdapter.getItem(position).setClick(true);
                    // 判断是否全选
                    boolean isAllClick = true;
                    for (int i = 1; i < mAdapter.getItems().size(); i++){
                        if (mAdapter.getItem(i).isClick() == false){
                            isAllClick = false;
                            break;
                        }
                    }
                    if (isAllClick == true){
                        mAdapter.getItem(0).setClick(true);
                    }
                }
            }
            // The whole list is refreshed because row 0 can change along with the tapped row.
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 获取数据
     */
    public void httpLoad(String groupIds) {
        // The progress layout stays visible until onNext or onError hides it.
        mLlWordFriendScreenPopProgress.setVisibility(View.VISIBLE);
        Flowable<Fenzu> fenzuFlowable = mRetrofitHelper.getDebtList(SPUtil.getToken());
        addSubscription(mRetrofitHelper.startObservable(fenzuFlowable, new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                mLlWordFriendScreenPopProgress.setVisibility(View.GONE);
                if (fenzu.getCode() == 200) {
                    // 判断是否选择了全部
                    fenzu.getData().add(0, new Fenzu.DataBean("所有分组", "", false));
                    // Old rows and ids are dropped before rebuilding, so repeated loads do not
                    // duplicate entries.
                    mAdapter.clear();
                    mGroupIdList.clear();
                    boolean isAllClick = true;
                    List<String> selectedIds = new ArrayList<>();
                    for (String id : groupIds.split(",")) {
                        selectedIds.add(id.trim().replace("'", ""));
                    }
                    for (Fenzu.DataBean dataBean : fenzu.getData()) {
                        // An empty selection string ticks every row and collects every real id.
                        if (groupIds.isEmpty()) {
                            if (dataBean.getId().isEmpty() == false) {
                                mGroupIdList.add(dataBean.getId());
                            }
                            dataBean.setClick(true);
                        } else {
                            // Row 0's empty id always matches, so row 0 is always set
                            // here. Its real state is fixed after the loop from isAllClick.
                            if (dataBean.getId().isEmpty() || selectedIds.contains(dataBean.getId())) {
                                if (dataBean.getId().isEmpty() == false) {
                                    mGroupIdList.add(dataBean.getId());
                                }
                                dataBean.setClick(true);
                            } else {
                                // Any group missing from selectedIds clears isAllClick, which
                                // decides row 0's state after the loop.
                                dataBean.setClick(false);
                                isAllClick = false;
                            }
                        }
                    }
                    if (isAllClick == true) {
                        fenzu.getData().get(0).setClick(true);
                    } else {
                        fenzu.getData().get(0).setClick(false);
                    }
                    // More than four rows, row 0 included, caps the list at 179 dp so it scrolls;
                    // otherwise it wraps its content.
                    if (fenzu.getData().size() > 4) {
                        mRecycleView.getLayoutParams().height = DensityUtil.dp2px(mContext, 179);
                    } else {
                        mRecycleView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    }
                    mAdapter.addAll(fenzu.getData());
                } else {
                    // For a non-200 code the server message is shown and the adapter keeps
                    // whatever it held before.
                    ToastUitl.showToastImg(fenzu.getMsg(), "toast_failed");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mLlWordFriendScreenPopProgress.setVisibility(View.GONE);
                ToastUitl.showToastImg("获取分组失败", "toast_failed");
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        backgroundAlphaExt(0.8f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlphaExt(0.8f);
    }

    @Override
    public void dismiss() {
        // Clearing disposes the pending request, so its onNext cannot refill the adapter after the
        // popup closes. The composite stays usable for later calls.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // The list is emptied on close, so the popup is blank until httpLoad runs again.
        mAdapter.clear();
        super.dismiss();
        backgroundAlphaExt(1f);
    }

    public void setOnCallBack(CallBack callBack) {
        mCallBack = callBack;
    }


    /**
     * The composite is created on first use and kept for the window's lifetime; null subscriptions
     * are ignored.
     */
    private void addSubscription(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public interface CallBack {
        /**
         * Receives "" for all groups, or quoted ids joined by commas, the format httpLoad accepts
         * back.
         */
        void sure(String groupIds);
    }

    /**
     * Casts mContext to Activity and sets the alpha of that whole window: 0.8 while shown, 1 after
     * dismiss.
     */
    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }

    }
}
