/*
 * Manages the user's contact groups: it lists them and lets the user add, rename, delete and
 * reorder them through the injected presenter, always passing the stored token. A successful add,
 * rename or delete posts EventFenzu(true) on EventBus. This activity receives that event and
 * reloads, so the list refreshes through the bus. Add and rename share one name dialog whose
 * listener is replaced each time it opens. Dragging works only after the adapter's move callback
 * arms a long-press listener; each move reorders dataBeans and sends the full id order to the
 * server.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.event.EventQiute;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.UpdataGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.FenzuManAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.EditFenzuContract;
import com.daltatix.bonbon.UI.contacts.presenter.EditFenzuPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.OnRecyclerItemClickListener;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.SetNickNameDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditFenzuActivity extends BaseActivity<EditFenzuPresenter> implements EditFenzuContract.View {

    @BindView(R.id.rvSearchDynamicActivityHotTopic)
    RecyclerView mRecycle;
    private FenzuManAdapter mFenzuManAdapter;
    private DialogCommon mDeleteGroupPop;
    private SetNickNameDialog mAddGroupDialog;
    /**
     * Holds the name last shown in, or confirmed from, the rename dialog.
     */
    String mGroupName;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Group list from the last successful load; click, rename and drag handlers index into it by
     * adapter position, so they rely on showList having filled it.
     */
    List<Fenzu.DataBean> dataBeans;
    /**
     * Id of the group chosen for deletion, set by the adapter's delete callback before the confirm
     * dialog opens and read when it is confirmed.
     */
    private String groupId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fenzu_mananger;
    }

    @Override
    protected void initView() {
        // The guard stops a second register call from throwing if initView runs again while this
        // activity is still subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One dialog serves both adding and renaming, with names limited to 20 characters.
        mAddGroupDialog = new SetNickNameDialog(EditFenzuActivity.this, "分组名", "支持中英文与数字，4-20个字符", 20, true, false);
        mDeleteGroupPop = new DialogCommon(mContext, "", getResources().getString(R.string.delete_group1), getResources().getString(R.string.delete_group), true);
        initAdapter();
        mLoadDialog.showLoading();
        mPresenter.getList(SPUtil.getToken());
        mDeleteGroupPop.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View v) {
                mLoadDialog.showLoading();
                // Deletes the group whose id was stored in groupId when the dialog was opened.
                mPresenter.getDeleteGroup(SPUtil.getToken(),groupId);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
    }
    /*
    * 接收消息
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventFenzu eventFenzu) {
        // Events with a false flag are ignored; a true flag reloads the whole list from the
        // server.
        if (eventFenzu.isflag()) {
            mPresenter.getList(SPUtil.getToken());
        }
    }


    @OnClick({R.id.back, R.id.tv_add_fen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_fen:
                mAddGroupDialog.show();
                // Clears any name left over from an earlier rename before the user types a new
                // group name.
                mAddGroupDialog.setEditTextContent("");
                // The listener is replaced on each open because the same dialog's sure() means
                // "add" here and "rename" in the item click handler.
                mAddGroupDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void sure(String contents) {
                        mLoadDialog.showLoading();
                        // The second argument is always an empty string for a new group.
                        AddGroup addGroup = new AddGroup(contents, "");
                        mPresenter.getAddGroup(SPUtil.getToken(),addGroup);


                    }

                    @Override
                    public void show() {
                    }
                });

                break;
        }
    }

    @Override
    public void showList(Fenzu fenzu) {
        mLoadDialog.dismissLoading();
        if (fenzu.getCode() == 200) {
            // Keeps the loaded list for position lookups, then replaces the adapter contents
            // rather than appending to them.
            dataBeans = fenzu.getData();
            mFenzuManAdapter.clear();
            mFenzuManAdapter.addAll(fenzu.getData());
        } else {
            ToastUitl.showToastImg(fenzu.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showFenzuSort(SmsCode smsCode) {
        // No loading dialog is shown for sorting, so none is dismissed here. Each successful sort
        // reloads the list and posts EventQiute(true).
        if (smsCode.getCode() == 200) {
            mPresenter.getList(SPUtil.getToken());
            EventBus.getDefault().post(new EventQiute(true));
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showAddGroup(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            // The refresh comes back to this activity through onDataSynEvent, not through a direct
            // reload.
            EventBus.getDefault().post(new EventFenzu(true));
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showUpdateGroup(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            EventBus.getDefault().post(new EventFenzu(true));
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeleteGroup(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg("已删除", "toast_success");
            // The list refreshes through the same EventFenzu round trip used by add and rename.
            EventBus.getDefault().post(new EventFenzu(true));
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only errors whose text contains "timeout" produce a toast; a null or other error just
        // closes the loading dialog.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    private void initAdapter() {
        mFenzuManAdapter = new FenzuManAdapter(mContext, "");
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(mFenzuManAdapter);
        // Tapping an item opens the shared dialog pre-filled with that group's current name, so
        // the user can rename it.
        mFenzuManAdapter.setOnItemClickListener((position, ItemId) -> {
            mGroupName = dataBeans.get(position).getGroupName();
            mAddGroupDialog.show();
            mAddGroupDialog.setEditTextContent(mGroupName);

            mAddGroupDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                @Override
                public void dismiss() {
                }

                @Override
                public void sure(String contents) {
                    mGroupName=contents;
                    mLoadDialog.showLoading();
                    // The group is looked up again by position when sure() runs, so a reload in
                    // between could change which group is renamed.
                    UpdataGroup addGroup = new UpdataGroup(dataBeans.get(position).getId(), mGroupName, "");
                    mPresenter.getUpdateGroup(SPUtil.getToken(),addGroup);
                }

                @Override
                public void show() {
                }
            });

        });

        mFenzuManAdapter.setCallBack(new FenzuManAdapter.CallBack() {
            @Override
            public void delete(String id) {
                groupId = id;
                mDeleteGroupPop.show();
            }

            @Override
            public void move() {
                // Dragging is not active until this callback runs, because long-press drag is
                // turned off below. Each call adds another touch listener that starts a drag on
                // long press.
                mRecycle.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecycle) {
                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder vh) {
                        mItemTouchHelper.startDrag(vh);
                    }

                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {

                    }
                });
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                // A grid may be dragged in four directions, but this screen sets a
                // LinearLayoutManager, so in practice only up and down are used.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // Swipe flags of 0 turn swiping off, so onSwiped is never reached.
                return makeMovementFlags(dragFlags, 0);

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int fromPosition = viewHolder.getAdapterPosition();
                Log.i("olj", fromPosition + "______");
                final int toPosition = target.getAdapterPosition();

                // Moving one slot at a time keeps every other entry in order. For example, from 0
                // to 2 on [A,B,C], swap(0,1) gives [B,A,C] and swap(1,2) gives [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(dataBeans, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(dataBeans, i, i - 1);
                    }
                }
                String groupId = dataBeans.get(viewHolder.getLayoutPosition()).getId();
                String groupId1 = dataBeans.get(target.getLayoutPosition()).getId();

                Log.i("olj", dataBeans.toString());
                //直接刷新 进行交换两个item位置 这里无需 notifyDataSetChanged
                mFenzuManAdapter.notifyItemMoved(fromPosition, toPosition);
                // The server receives the complete id order, not just the moved pair.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    list.add(dataBeans.get(i).getId());
                }
                // ItemTouchHelper calls onMove once for each slot crossed, so one long drag can
                // send several sort requests, each followed by a reload on success.
                mPresenter.getFenList(SPUtil.getToken(), list);

                // 返回 true 表示已完成移动
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Highlights the item being dragged; clearView removes the highlight when the drag
                // ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // 不是静止状态，即拖动或滑动中，设置 item 背景色
                    viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.c_F8F8F8));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // 手指抬起缓慢至终点时，保证还原 item 背景色
                viewHolder.itemView.setBackgroundColor(0);
                // 这里 使用 0 保证 绝对透明
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // 因为我们手动进行控制，不自动进行长按拖拽
                return false;
            }
        });
        // Attaching enables the drag callbacks above; startDrag in the move listener only works
        // after this step.
        mItemTouchHelper.attachToRecyclerView(mRecycle);


    }
}
