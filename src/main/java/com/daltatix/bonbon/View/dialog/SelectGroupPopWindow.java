/*
 * Shows a popup for choosing one group from a list loaded from the server. httpLoad fetches the
 * list with the stored token, fills the shared list, preselects a group and sizes the
 * RecyclerView. The adapter's callbacks then move the single selection or forward an add-group
 * request. The Yes button passes the current mGroupId and mGroupName to the listener. No, or
 * releasing a touch outside llPop, just closes. dismiss cancels any pending request and empties
 * the list, so httpLoad must be called again before each showing. The context must be an Activity,
 * because the host window is dimmed and restored through a cast.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.adapter.SelectGroupPopAdapter;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分组
 */

public class SelectGroupPopWindow extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private LinearLayout mLlSelectGroupProgress;
    private ProgressBar mPbSelectGroupProgress;
    private RecyclerView mRvAddGroup;
    private RetrofitHelper mRetrofitHelper = new RetrofitHelper();
    /**
     * Created on first use in addSubscription. It is cleared rather than disposed on dismiss, so
     * it can take new requests later.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * This same list instance is handed to the adapter, so changes here plus notifyDataSetChanged
     * are what the RecyclerView shows.
     */
    private List<Fenzu.DataBean> mList = new ArrayList<>();
    private SelectGroupPopAdapter mAdapter;

    /**
     * Holds the current selection, set by httpLoad and groupClick. Both stay null until a load
     * succeeds or a row is tapped, and dismiss does not reset them.
     */
    private String mGroupId,mGroupName;

    private OnItemClickListener mOnItemClickListener;

    public SelectGroupPopWindow(Context context) {
        super(context);
        this.mContext = context;

        mPopView = LayoutInflater.from(context).inflate(R.layout.view_select_group_pop_layou, null);
        mRvAddGroup = mPopView.findViewById(R.id.rlSelectGroupPop);
        mLlSelectGroupProgress = mPopView.findViewById(R.id.llSelectGroupPopProgress);
        mPbSelectGroupProgress = mPopView.findViewById(R.id.pbSelectGroupPopProgress);

        initAdapter();

        // 设置PopupWindow的View
        this.setContentView(mPopView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.dialog_common);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击内容区域外部时关闭PopupWindow
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                View inflate = mPopView.findViewById(R.id.llPop);
                int top = inflate.getTop();
                int bottom = inflate.getBottom();
                int left = inflate.getLeft();
                int righ = inflate.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > righ) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        mPopView.findViewById(R.id.tvSelectGroupPopNo).setOnClickListener(v -> dismiss());
        // Yes does nothing without a listener. With one, it passes the current selection and
        // closes.
        mPopView.findViewById(R.id.tvSelectGroupPopYes).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.sure(mGroupId,mGroupName);
                dismiss();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvAddGroup.setLayoutManager(manager);

        mAdapter = new SelectGroupPopAdapter(mContext, mList);
        mRvAddGroup.setAdapter(mAdapter);

        mAdapter.setCallBack(new SelectGroupPopAdapter.CallBack() {
            @Override
            public void addGroup() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.addGroup();
                }
            }

            @Override
            public void groupClick(int position) {
                // All click flags are cleared before the tapped row is set, so exactly one row is
                // marked selected after each tap.
                for (Fenzu.DataBean dataBean : mList) {
                    dataBean.setClick(false);
                }
                mGroupId = mList.get(position).getId();
                mGroupName = mList.get(position).getGroupName();
                mList.get(position).setClick(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * selectedGroupId is the id of the group to preselect. If it is null or matches nothing, the
     * first group stays selected.
     */
    public void httpLoad(String selectedGroupId) {
        // Shows the progress indicators before the request starts.
        mLlSelectGroupProgress.setVisibility(View.VISIBLE);
        mPbSelectGroupProgress.setVisibility(View.VISIBLE);
        // Requests the group list using the token from SPUtil. The subscription is kept so dismiss
        // can cancel it.
        Flowable<Fenzu> flowable = mRetrofitHelper.getDebtList(SPUtil.getToken());
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                mLlSelectGroupProgress.setVisibility(View.GONE);
                // Only code 200 is treated as success; any other code shows the server message in
                // a failure toast.
                if (fenzu.getCode() == 200) {
                    mList.clear();
                    mList.addAll(fenzu.getData());
                    // The first group is selected by default. If an id equals selectedGroupId, the
                    // selection moves there. For example, with ids a, b, c and "b", row 0 is
                    // flagged, then at i = 1 it is unflagged and b becomes selected. With a null
                    // selectedGroupId, equals never matches and a stays selected.
                    if (!mList.isEmpty()) {
                        mGroupId = mList.get(0).getId();
                        mGroupName = mList.get(0).getGroupName();
                        mList.get(0).setClick(true);
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getId().equals(selectedGroupId)) {
                                mList.get(0).setClick(false);
                                mGroupId = mList.get(i).getId();
                                mGroupName = mList.get(i).getGroupName();
                                mList.get(i).setClick(true);
                                break;
                            }
                        }
                    }
                    // More than four groups caps the list at 275 dp, so it scrolls; for example,
                    // five groups give a 275 dp list. Four or fewer wrap their content.
                    if (mList.size() > 4) {
                        mRvAddGroup.getLayoutParams().height = DensityUtil.dp2px(mContext, 275);
                    } else {
                        mRvAddGroup.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUitl.showToastImg(fenzu.getMsg(), "toast_failed");
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                mPbSelectGroupProgress.setVisibility(View.GONE);
                ToastUitl.showShort(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * true shows the llSelectGroupPopTop area and false hides it.
     */
    public void setTransparent(boolean isTransparent) {
        if (isTransparent) {
            mPopView.findViewById(R.id.llSelectGroupPopTop).setVisibility(View.VISIBLE);
        } else {
            mPopView.findViewById(R.id.llSelectGroupPopTop).setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlphaExt(0.5f);
    }

    @Override
    public void dismiss() {
        // Clearing the subscriptions first keeps a late response from refilling the list after the
        // popup has closed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // The list is emptied and the adapter told, so the next showing starts blank until
        // httpLoad finishes.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        super.dismiss();
        backgroundAlphaExt(1f);
    }

    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    /**
     * A null disposable is ignored. Otherwise the container is created on first use and the
     * subscription added to it.
     */
    private void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * addGroup forwards the adapter's add-group request. sure receives the selected id and name,
     * which may be null if nothing was loaded.
     */
    public interface OnItemClickListener {
        void addGroup();

        void sure(String groupId, String groupName);
    }
}
