/*
 * Lets the user pin, unpin and reorder the circles they follow, then saves the pinned order.
 * initView asks the presenter for the list; findConcernedCycleList passes it to setAdapterData,
 * which splits circles into pinned ones (order other than 100) and the rest, rebuilds circleList
 * with an empty divider bean between them and hands it to MyCircleTopAdapter. Pin and unpin taps
 * rewrite a bean's order and rebuild the list, drag swaps are decided by the adapter, and saving
 * sends a new order only when the pinned list differs from the one first loaded.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.CircleSortRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.UIUtils;
import com.daltatix.bonbon.Util.ViewUtil;
import com.daltatix.bonbon.View.DragListView;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MyCircleSettingAct extends BaseActivity<UserCirclePresenter> implements UserCircleContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.drag_list)
    DragListView dragList;
    private MyCircleTopAdapter mAdapter;

    /**
     * Rebuilt on each save: one entry per pinned circle with its index as order, plus unpin
     * entries with order 100.
     */
    private List<CircleSortRequest> requestList = new ArrayList<>();
    /**
     * Working list shown by the adapter: sorted pinned circles, one bean with isEmpty set, then
     * unpinned circles.
     */
    private List<CircleInfoBean> circleList = new ArrayList<>();
    /**
     * Pinned and unpinned circles as first loaded; only a call with isNew true replaces them, so
     * edits are compared against the loaded state.
     */
    private List<CircleInfoBean> topSortList = new ArrayList<>();
    private List<CircleInfoBean> normalList = new ArrayList<>();
    /**
     * Circles unpinned during this visit; pinning one again removes it through deleteListChange,
     * and ones already unpinned at load are skipped when saving.
     */
    private List<CircleInfoBean> deleteList = new ArrayList<>();
    private MyCircleAdapter myCircleAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_circle_setting;
    }

    @Override
    protected void initView() {
        ivLeft.setImageResource(R.mipmap.sy_wdqz_close);
        ivLeft.setPadding(35, 0, 20, 0);
        title.setText("我的圈子");
        tvRight.setText("保存");

        mLoadDialog.showLoading();
        mPresenter.findConcernedCycleList(SPUtil.getToken());
        mAdapter = new MyCircleTopAdapter(this);
        dragList.setAdapter(mAdapter);
        dragItemListener();

        mAdapter.setOnChildClickListener(new MyCircleTopAdapter.OnChildClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Order 100 marks a circle as unpinned, so the rebuild below moves it from the
                // pinned block to the unpinned block.
                circleList.get(position).order = 100;
                deleteList.add(circleList.get(position));
                setAdapterData(circleList, false);
            }

            @Override
            public void onTopClick(int position) {
                // The pinned block is capped at five; a sixth pin only shows a toast and changes
                // nothing.
                if (mAdapter.getTopList().size() == 5) {
                    ToastUitl.showShort("最多置顶5个哟");
                } else {
                    //如果是重新置顶的
                    deleteListChange(circleList.get(position));
                    // The new pin takes the current pinned count as its order, so with three
                    // already pinned it gets 3 and is placed by that value in the sort.
                    circleList.get(position).order = mAdapter.getTopList().size();
                    setAdapterData(circleList, false);
                }
            }
        });
    }


    @Override
    public void findRecent(BaseModel<List<CircleInfoBean>> listBaseModel) {

    }

    @Override
    public void findConcernedCycleList(BaseModel<List<CircleInfoBean>> listBaseModel) {
        mLoadDialog.dismissLoading();
        if (listBaseModel.code == 200) {
            setAdapterData(listBaseModel.getData(), true);
        }
    }

    private void setAdapterData(List<CircleInfoBean> data, boolean isNew) {
        // An empty list returns early, so circleList and the adapter keep their previous contents.
        if (data.isEmpty()) return;
        List<CircleInfoBean> topData = new ArrayList<>();
        List<CircleInfoBean> normalData = new ArrayList<>();

        for (CircleInfoBean bean : data) {
            // Beans with isEmpty set, such as the divider added below, are dropped, so rebuilding
            // from circleList never duplicates the divider.
            if (!bean.isEmpty) {
                if (bean.order != 100)
                    topData.add(bean);
                else
                    normalData.add(bean);
            }
        }
        circleList.clear();
        if (topData.size() > 0) {
            // Ascending sort by order: orders 2, 0, 1 become 0, 1, 2. Unpinned circles keep their
            // incoming sequence.
            Collections.sort(topData, new sortCircle());
            circleList.addAll(topData);
        }

        // Every rebuild that passes the empty check adds this divider, even when one of the two
        // blocks is empty.
        CircleInfoBean bean = new CircleInfoBean();
        bean.isEmpty = true;
        circleList.add(bean);

        if (normalData.size() > 0) {
            circleList.addAll(normalData);
        }
        if (isNew) {
            topSortList = topData;
            normalList = normalData;
        }

        mAdapter.setData(circleList, topData);
    }

    public void dragItemListener() {
        dragList.setDragItemListener(new DragListView.SimpleAnimationDragItemListener() {
            private boolean mIsSelected;
            private Rect mFrame = new Rect();

            @Override
            public boolean canExchange(int oldPos, int newPos) {
                // Whether two rows may swap is left to the adapter's exchange result.
                return mAdapter.exchange(oldPos, newPos);
            }

            @Override
            public void onExchange(int oldPos, int newPos, View oldView, View newView) {
                super.onExchange(oldPos, newPos, oldView, newView);
            }

            // A drag starts only when the touch falls inside a visible iv_move handle; x and y are
            // made relative to the row by subtracting its position, to match getHitRect, which
            // reports the handle's rect in its parent's coordinates.
            @Override
            public boolean canDrag(View view, int x, int y) {
                View handle = view.findViewById(R.id.iv_move);
                if (handle == null || handle.getVisibility() != View.VISIBLE) {
                    return false;
                }

                float tx = ViewUtil.getX(view);
                float ty = ViewUtil.getY(view);

                x -= tx;
                y -= ty;

                handle.getHitRect(mFrame);
                return mFrame.contains(x, y);
            }

            @Override
            public void beforeDrawingCache(View itemView) {
                // Marks row and handle selected while the drag image is drawn, saving the row's
                // prior state for afterDrawingCache to restore.
                mIsSelected = itemView.isSelected();

                View handle = itemView.findViewById(R.id.iv_move);
                itemView.setSelected(true);
                if (handle != null) {
                    handle.setSelected(true);
                }
            }

            @Override
            public Bitmap afterDrawingCache(View itemView, Bitmap bitmap) {
                itemView.setSelected(mIsSelected);

                View handle = itemView.findViewById(R.id.iv_move);
                if (handle != null) {
                    handle.setSelected(false);
                }
                return bitmap;
            }
        });

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as double clicks are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressedSupport();
                break;
            case R.id.tv_right:
                List<CircleInfoBean> data = mAdapter.getTopList();
                boolean isSame = UIUtils.compareList(topSortList, data);//对比顶部List是否相同
                if (!isSame) {
                    requestList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        CircleSortRequest request = new CircleSortRequest();
                        request.id = data.get(i).id;
                        // Order is the index in the adapter's pinned list, so the first pinned
                        // circle is sent with 0.
                        request.order = i;
                        requestList.add(request);
                    }
                    //删除
                    for (int i = 0; i < deleteList.size(); i++) {
                        // Circles already unpinned at load are skipped, so only circles that were
                        // pinned are sent with order 100.
                        if (!isContainsCircle(normalList, deleteList.get(i))) {
                            CircleSortRequest request = new CircleSortRequest();
                            request.id = deleteList.get(i).id;
                            request.order = 100;
                            requestList.add(request);
                        }
                    }
                    mPresenter.updateConcernedCycleOrder(SPUtil.getToken(), requestList);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Removes every deleteList entry with the bean's id, so re-pinning a circle cancels its
     * pending unpin.
     */
    private void deleteListChange(CircleInfoBean bean) {
        Iterator<CircleInfoBean> iterator = deleteList.iterator();
        while (iterator.hasNext()) {
            CircleInfoBean infoBean = iterator.next();
            if (bean.id.equals(infoBean.id)) {
                iterator.remove();
            }
        }
    }

    private boolean isContainsCircle(List<CircleInfoBean> normalList, CircleInfoBean infoBean) {
        for (CircleInfoBean infoBeans : normalList) {
            if (infoBean.id.equals(infoBeans.id))
                return true;
        }
        return false;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void updateConcernedCycleOrder(BaseModel model) {
        if (model.code == 200) {
            // On code 200 an Event with value 50 is posted on the event bus before the screen
            // closes; any other code keeps the screen open and toasts the server message.
            EventBusUtil.sendEvent(new Event<>(50));
            finish();
        } else {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    /**
     * Orders circles ascending by their order field.
     */
    public class sortCircle implements Comparator<CircleInfoBean> {
        @Override
        public int compare(CircleInfoBean bean, CircleInfoBean t1) {
            return Integer.valueOf(bean.order).compareTo(Integer.valueOf(t1.order));
        }
    }
}
