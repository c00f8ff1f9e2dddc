/*
 * Shows a plain Dialog listing the user's groups fetched from the server, with ticks for choosing
 * some of them. Row 0 is a synthetic entry with an empty id that stands for all groups. Each row's
 * click flag and mGroupIdList, the ids of ticked real groups, are kept in step by the item click
 * handler and by httpLoad. The expected order is construct, setOnCallBack, show, then httpLoad
 * with the previous selection. Confirming passes the choice to CallBack, then empties the rows and
 * dismisses; any dismissal clears pending requests.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class DialogDynamicFriend {
    private Context mContext;
    private RecyclerView mRecycleView;
    private CircleFenzuAdapter mAdapter;
    private LinearLayout mLlWordFriendScreenPopProgress;
    private Dialog dialog;
    private CompositeDisposable mCompositeDisposable;
    private RetrofitHelper mRetrofitHelper = new RetrofitHelper();
    private CallBack mCallBack;
    /**
     * Holds only real group ids; row 0's empty id is never added.
     */
    private List<String> mGroupIdList = new ArrayList<>();

    public DialogDynamicFriend(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_word_friend_screen_pop, null);
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        mRecycleView = view.findViewById(R.id.rvWordFriendScreenPop);
        mLlWordFriendScreenPopProgress = view.findViewById(R.id.llWordFriendScreenPopProgress);
        // An empty selection shows a toast and keeps the dialog open. A
        // non-empty list implies a load happened, so item 0 exists. When row 0 is ticked, sure
        // gets null, meaning every group (also when the user has no groups).
        view.findViewById(R.id.tvWordFriendScreenPopSure).setOnClickListener(v -> {
            if (mCallBack != null) {
                if (mGroupIdList.isEmpty() && (mAdapter.getCount() == 0 || !mAdapter.getItem(0).isClick())) {
                    ToastUitl.showShort("请至少选取一个分组");
                    return;
                } else {
                    if (mAdapter.getItem(0).isClick())
                        mCallBack.sure(null);
                    else
                        mCallBack.sure(mGroupIdList);
                }
            }
            // Clearing the rows means a later show is empty until httpLoad runs again. Without a
            // callback this point is reached with no selection check at all.
            mAdapter.clear();
            mGroupIdList = new ArrayList<>();
            dialog.dismiss();
        });

        // clear disposes any request still running, so its onNext cannot touch the views after
        // closing, yet it leaves the composite usable for the next httpLoad.
        dialog.setOnDismissListener(d -> {
            if (mCompositeDisposable != null) {
                mCompositeDisposable.clear();
            }
        });
        initAdapter();
    }


    /**
     * Cancelling by outside touch or back runs the dismiss listener but leaves the rows and
     * mGroupIdList as they were; the next httpLoad resets both.
     */
    public void show() {
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void initAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CircleFenzuAdapter(mContext);
        mRecycleView.setAdapter(mAdapter);
        // 第0项为"所有分组"，选中时代表全选
        mAdapter.setOnItemClickListener((position, id) -> {
            if (mAdapter.getItem(position).isClick()) {
                if (position == 0) {
                    // Unticking row 0 unticks every row, leaving nothing selected.
                    mGroupIdList.clear();
                    for (Fenzu.DataBean dataBean : mAdapter.getItems()) {
                        dataBean.setClick(false);
                    }
                } else {
                    mGroupIdList.remove(mAdapter.getItems().get(position).getId());
                    mAdapter.getItem(0).setClick(false);
                    mAdapter.getItem(position).setClick(false);
                }
            } else {
                if (position == 0) {
                    mGroupIdList.clear();
                    for (Fenzu.DataBean dataBean : mAdapter.getItems()) {
                        // Skips row 0's empty id.
                        if (!dataBean.getId().isEmpty()) {
                            mGroupIdList.add(dataBean.getId());
                        }
                        dataBean.setClick(true);
                    }
                } else {
                    mGroupIdList.add(mAdapter.getItems().get(position).getId());
                    mAdapter.getItem(position).setClick(true);
                    boolean isAllClick = true;
                    // Starts at 1 so row 0 does not count itself.
                    for (int i = 1; i < mAdapter.getItems().size(); i++) {
                        if (!mAdapter.getItem(i).isClick()) {
                            isAllClick = false;
                            break;
                        }
                    }
                    if (isAllClick) {
                        mAdapter.getItem(0).setClick(true);
                    }
                }
            }
            // The whole list is redrawn because one click on row 0 can change every row.
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 加载数据
     *
     * @param groupIds 已选中的分组id，为空时全部选中
     */
    public void httpLoad(List<String> groupIds) {
        mLlWordFriendScreenPopProgress.setVisibility(View.VISIBLE);
        Flowable<Fenzu> debtList = mRetrofitHelper.getDebtList(SPUtil.getToken());
        // The subscription goes into the composite so dismissing the dialog cancels it.
        addSubscription(mRetrofitHelper.startObservable(debtList, new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                mLlWordFriendScreenPopProgress.setVisibility(View.GONE);

                if (fenzu.getCode() == 200) {
                    // The all-groups row is inserted into the response list itself, so it is item
                    // 0 both in the loop below and in the adapter.
                    fenzu.getData().add(0, new Fenzu.DataBean("所有分组", "", false));
                    mAdapter.clear();
                    mGroupIdList.clear();
                    boolean isAllClick = true;
                    for (Fenzu.DataBean dataBean : fenzu.getData()) {
                        // groupIds is read with isEmpty and contains, so an empty list, not null,
                        // selects everything. With groups A and B and groupIds [B], A is unticked
                        // and sets isAllClick false, B is ticked, and row 0 is unticked without
                        // touching isAllClick, giving mGroupIdList [B].
                        if (groupIds.isEmpty()) {
                            if (!dataBean.getId().isEmpty()) {
                                mGroupIdList.add(dataBean.getId());
                            }
                            dataBean.setClick(true);
                        } else {
                            if (groupIds.contains(dataBean.getId())) {
                                if (!dataBean.getId().isEmpty()) {
                                    mGroupIdList.add(dataBean.getId());
                                }
                                dataBean.setClick(true);
                            } else {
                                dataBean.setClick(false);
                                if (!dataBean.getId().isEmpty()) {
                                    isAllClick = false;
                                }
                            }
                        }
                    }
                    // Row 0 is ticked only if no real group was left unmatched; an empty id list always
                    // gives this.
                    if (isAllClick) {
                        fenzu.getData().get(0).setClick(true);
                    } else {
                        fenzu.getData().get(0).setClick(false);
                    }
                    // More than four rows, counting row 0, fixes the list at 270dp so it scrolls;
                    // otherwise it wraps its rows.
                    if (fenzu.getData().size() > 4) {
                        mRecycleView.getLayoutParams().height = DensityUtil.dp2px(mContext, 270);
                    } else {
                        mRecycleView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    mAdapter.addAll(fenzu.getData());
                } else {
                    // A non-200 code shows the server's message and leaves the rows and selection
                    // untouched.
                    ToastUitl.showToastImg(fenzu.getMsg(), "toast_failed");
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure the progress view is hidden, a toast is shown, and the list keeps its old rows.
                t.printStackTrace();
                mLlWordFriendScreenPopProgress.setVisibility(View.GONE);
                ToastUitl.showToastImg("获取分组失败", "toast_failed");
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void setOnCallBack(CallBack call) {
        mCallBack = call;
    }

    /**
     * Unless sure receives null, it gets mGroupIdList, which is replaced after each confirm. Keep
     * a copy if it is needed afterwards.
     */
    public interface CallBack {
        public void sure(List<String> groupIds);
    }


    /**
     * The composite is made on the first request, which is why the dismiss listener checks for
     * null; a null disposable is ignored.
     */
    private void addSubscription(Disposable disposable) {
        if (disposable == null)
            return;
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }
}
