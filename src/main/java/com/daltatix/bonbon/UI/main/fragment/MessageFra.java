/*
 * Hosts a two-page message screen: a message list, a friend list, tab headers that follow the
 * selected page, a red dot on the friend tab, and a drop-down menu for starting a group, adding a
 * friend or scanning. initEventAndData may show a one-time guide dialog, registers with EventBus,
 * sizes the top spacer, creates the popup and both child fragments, and then wires the pager. Page
 * changes write the shared index field, and the search click reads it to choose which search to
 * open. The red dot is recomputed on resume and on each EventDrop or EventCount event, all on the
 * main thread.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleFragment;
import com.daltatix.bonbon.Model.bean.ViewRedBean;
import com.daltatix.bonbon.Model.event.EventCount;
import com.daltatix.bonbon.Model.event.EventDrop;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SelectContactActivity;
import com.daltatix.bonbon.UI.chat.fragment.MailListFragment;
import com.daltatix.bonbon.UI.chat.fragment.MessageCenterFragment;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonGroupAct;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.Util.AnimUtil;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.dialog.DialogGuide;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;
import com.daltatix.bonbon.db.DaoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */

public class MessageFra extends SimpleFragment {

    @BindView(R.id.viewTop)
    View mViewTop;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.viewFriend)
    View viewFriend;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.viewMsg)
    View viewMsg;

    /**
     * The parent of this button is hidden while the guide dialog is up, and the button itself
     * anchors the drop-down popup.
     */
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_chat_msg_count)
    TextView tv_chat_msg_count;

    /**
     * Red dot on the friend tab: initFriendRed shows or hides it, and tapping the friend tab hides
     * it at once.
     */
    @BindView(R.id.tv_chat_msg_red)
    View tv_chat_msg_red;


    /**
     * A single popup is reused for every open; showPop replaces its content view each time.
     */
    private PopupWindow mPopupWindow;

    private AnimUtil animUtil;

    private MessageCenterFragment messageCenterFragment;
    private MailListFragment  mailListFragment;

    /**
     * Both arrays are indexed by page position, 0 for messages and 1 for friends; the adapter
     * reads them directly, so their length sets the page count.
     */
    private String[] mTabTitles = new String[2];

    private Fragment[] mFragmentArrays = new Fragment[2];

    private static final int REQUEST_CODE_NORMAL = 1;

    /**
     * The window alpha animates between these two values: 0.7 is the dimmed state and 1 is full
     * brightness, over 500 ms.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    private float bgAlpha = 1f;
    /**
     * Chooses the direction of the next animation; false means the next run dims, and the end
     * listener flips it after each run.
     */
    private boolean bright = false;
    private Intent mIntent;
    /**
     * Selected page; it starts at 0 to match the pager's first page and is updated only by
     * onPageSelected.
     */
    private int index=0;
    private DialogGuide dialogGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_msg;
    }


    @Override
    protected void initEventAndData() {
        // The guide shows only while the "message_guide" preference is empty; both ways of closing
        // it store a non-empty value so it is not shown again, and both restore the add button's
        // container.
        if (TextUtils.isEmpty(SPUtil.getString("message_guide")))
        {
            //第一次进入引导
            dialogGuide = new DialogGuide(mContext,"message_guide");
            dialogGuide.show();
            ((View) mImgAdd.getParent()).setVisibility(View.INVISIBLE);
            dialogGuide.setOnCallBack(view -> {
                ((View) mImgAdd.getParent()).setVisibility(View.VISIBLE);
                SPUtil.putString("message_guide","message_guide");
            });
            dialogGuide.setOnCancelListener(dialog -> {
                ((View) mImgAdd.getParent()).setVisibility(View.VISIBLE);
                SPUtil.putString("message_guide","message_guide");
            });

        }
        // Paired with unregister in onDestroy; without it, neither @Subscribe method receives
        // events.
        EventBus.getDefault().register(this);
        // The top spacer is as tall as the status bar, so the header sits below it.
        mViewTop.getLayoutParams().height = StatusUtils.getBarHeight(mContext);
        mPopupWindow = new PopupWindow(mContext);
        animUtil = new AnimUtil();
        messageCenterFragment = new MessageCenterFragment();
        mailListFragment = new MailListFragment();
        // This must run after both child fragments exist, because the array stores these
        // references.
        initTabAndViewPager();
    }

    private void initTabAndViewPager() {

        mTabTitles[0] = "消息";mTabTitles[1] = "好友";

        mFragmentArrays[0] = messageCenterFragment;mFragmentArrays[1] = mailListFragment;

        MyDynamicPagerAdapter adapter = new MyDynamicPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With a limit equal to the page count (2), both pages stay alive while switching, so
        // neither child fragment is torn down.
        viewPager.setOffscreenPageLimit(mFragmentArrays.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index is stored before the headers are restyled, so a later search tap uses
                // the new page.
                index=i;
               setView(index);


            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Styles the two headers: the selected one shows its underline view and 18sp text, the other
     * hides its view (GONE) and uses 17sp. For example, index 1 gives viewMsg gone, tvMsg 17,
     * viewFriend visible and tvFriend 18. Nothing calls this before the first page change, so the
     * layout sets the first look.
     */
    private void setView(int index) {
        if (index == 0)
        {
            viewMsg.setVisibility(View.VISIBLE);
            tvMsg.setTextSize(18);
        } else {
            viewMsg.setVisibility(View.GONE);
            tvMsg.setTextSize(17);

        }
        if (index == 1)
        {
            viewFriend.setVisibility(View.VISIBLE);
            tvFriend.setTextSize(18);
        }else {
            viewFriend.setVisibility(View.GONE);
            tvFriend.setTextSize(17);
        }
    }




    @OnClick({R.id.friend_layout, R.id.img_add, R.id.msg_layout,R.id.search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.friend_layout:
                // The stored red count of type 20 is cleared and the dot is hidden right away,
                // before the pager moves to the friend page.
                DaoUtils.getInstanceHomeRedManager().setRedClearByType(20);
                tv_chat_msg_red.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(1);
                break;
            case R.id.img_add:
                // showPop then toggleBright dims the window; dismissing the popup calls
                // toggleBright again to bring it back.
                showPop();
                toggleBright();
                break;
            case R.id.msg_layout:
            viewPager.setCurrentItem(0);
            break;
            case R.id.search_layout:
                //搜索
                if (index ==0)
                {
                    getIntent(SearchMessageHostoryActivity.class,"");
                }else
                {
                    getIntent(SearchMessageHostoryActivity.class,"friend");
                }

           break;
        }
    }

    /**
     * Each call inflates a new content view and attaches fresh click listeners to its items. The
     * popup is focusable and outside-touchable, so a tap outside it dismisses it, and it drops
     * down directly below mImgAdd with no offset.
     */
    private void showPop() {
        mPopupWindow.setContentView(LayoutInflater.from(mContext).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mImgAdd, 0, 0);
        // This runs on every dismissal, including the ones the menu items trigger, so the dimming
        // is always reversed once.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        mPopupWindow.getContentView().findViewById(R.id.add_qun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新建群 跳转至创建群的页面
                mIntent=new Intent(mContext, SelectContactActivity.class);
                startActivityForResult(mIntent, 1);
                mPopupWindow.dismiss();

            }
        });

        mPopupWindow.getContentView().findViewById(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加好友 跳转至查询好友的页面
                getIntent(FindPersonGroupAct.class);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.getContentView().findViewById(R.id.add_gruop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //邀请进群 跳转至选择联系人页面
                Intent intent = new Intent(mContext, SelectContactActivity.class);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.getContentView().findViewById(R.id.sao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Android6.0申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};

                        ActivityCompat.requestPermissions(mActivity, mPermissionList, 301);
                    } else {
                        mIntent = new Intent(mContext, CaptureActivity.class);
                        startActivity(mIntent);
                    }
                } else {
                    //这个说明系统版本在6.0之下，不需要动态获取权限。
                    mIntent = new Intent(mContext, CaptureActivity.class);
                    startActivity(mIntent);
                }

                // Every branch dismisses the popup, which also restores the brightness through the
                // dismiss listener.
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Each animation tick maps progress (0.7 to 1) to the window alpha. When bright is true, alpha
     * follows progress, which brightens from 0.7 to 1; when false, it uses 1.7 − progress, which
     * dims from 1 to 0.7. For example, progress 0.8 with bright false gives 0.9. Because bright
     * starts false, opening the popup dims, the end listener flips bright to true, and the
     * dismissal call brightens and flips it back.
     */
    private void toggleBright() { //改变屏幕背景透明度
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Changes the alpha of the whole host activity window (0.0 to 1.0), not just this fragment's
     * views.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onResume() {
        super.onResume();
        initFriendRed();
    }

    /**
     * 好友红点更新
     */
    public void initFriendRed() {
        // The dot is visible only when a type-20 record exists, its count is above 0 and
        // getVerification() returns 1. Otherwise it is INVISIBLE, which keeps its layout space.
        // The null checks cover calls made after unbind has cleared the field.
        ViewRedBean viewRedBean = DaoUtils.getInstanceHomeRedManager().queryViewRedByType(20);
        if (viewRedBean != null && viewRedBean.getRedNumber() > 0 && SPUtil.getVerification() == 1) {
            if (tv_chat_msg_red != null)
                tv_chat_msg_red.setVisibility(View.VISIBLE);
        } else {
            if (tv_chat_msg_red != null)
                tv_chat_msg_red.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Both event types only recompute the red dot; they are delivered on the main thread because
     * the handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNotice2(EventDrop event) {
        initFriendRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEventCount(EventCount event) {
        initFriendRed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }


    /**
     * Returns the prebuilt fragments by position. FragmentPagerAdapter calls getItem only when the
     * child FragmentManager does not already hold a fragment for that position, so each array
     * entry is used at most once per manager.
     */
    final class MyDynamicPagerAdapter extends FragmentPagerAdapter {

        public MyDynamicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentArrays[i];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register in initEventAndData, so events stop reaching this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
