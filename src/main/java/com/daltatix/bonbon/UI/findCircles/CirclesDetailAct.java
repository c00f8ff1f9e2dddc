/*
 * Shows one circle. Its id comes from the "bean" extra when one is present, otherwise from "flag".
 * The detail request fills mCircle, which showCircle draws and which the follow, publish and edit
 * actions read. Following flips the local state only after the server agrees, then tells other
 * screens through a static flag and Event 50. Events from EditCircleAct reload the details, a
 * returned publish reloads the posts, and finish reports both kinds of change to the caller.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.ReleaseDynamicAct;
import com.daltatix.bonbon.UI.center.fragment.WordFragment;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleDetailContract;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleDetailPresenter;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.UI.search.activity.CircleSearchDynamicAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;
import com.daltatix.bonbon.weight.HeaderViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A circle's page: cover, portrait, name, member count, intro, follow button (edit for its creator),
 * publish into the circle, search its posts, and the circle's posts. Opened with the circle as
 * "bean" or its id as "flag".
 */
public class CirclesDetailAct extends BaseActivity<CircleDetailPresenter> implements CircleDetailContract.View {
    /**
     * Request code for ReleaseDynamicAct; onActivityResult matches on it.
     */
    private static final int REQUEST_RELEASE = 1;
    /**
     * Read from the intent once in initView; every request on this screen uses it.
     */
    private String mId;
    /**
     * Null until the first detail answer with code 200, so the follow and publish taps do nothing
     * until then.
     */
    private CircleInfoBean mCircle;
    /** The follow state changed here: the caller reloads its followed circles. */
    private boolean isCircleRefresh;
    /** A post was published here: the caller's feed reloads too. */
    private boolean isRefresh;
    private TextView mTitle, mTvRight, mName, mNum, mInfo, mFocus;
    private ImageView mImage, mBg;
    private WordFragment mPosts;

    @Override
    protected int getLayout() {
        return R.layout.act_circle_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mTitle = findViewById(R.id.title);
        mTvRight = findViewById(R.id.tv_right);
        mName = findViewById(R.id.circle_name);
        mNum = findViewById(R.id.circle_num);
        mInfo = findViewById(R.id.circle_info);
        mFocus = findViewById(R.id.text_focus);
        mImage = findViewById(R.id.circle_image);
        mBg = findViewById(R.id.circle_bg);
        CircleInfoBean bean = (CircleInfoBean) getIntent().getSerializableExtra("bean");
        mId = bean != null ? bean.id : getIntent().getStringExtra("flag");
        // When the system recreated this screen the posts' page came back in the manager: that one is kept.
        mPosts = (WordFragment) getSupportFragmentManager().findFragmentById(R.id.fl_dynamic);
        if (mPosts == null) {
            mPosts = new WordFragment(0, 0, mId);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_dynamic, mPosts).commit();
        }
        ((HeaderViewPager) findViewById(R.id.scrollableLayout)).setCurrentScrollableContainer(mPosts);
        findViewById(R.id.iv_left).setOnClickListener(v -> onBackPressedSupport());
        // Sends 0 to stop following when already concerned, or 1 to follow; the screen changes
        // only once attentionCycle reports success.
        mFocus.setOnClickListener(v -> {
            if (mCircle != null) {
                mPresenter.attentionCycle(SPUtil.getToken(), mId, mCircle.concerned ? 0 : 1);
            }
        });
        findViewById(R.id.tv_release).setOnClickListener(v -> {
            if (mCircle != null) {
                // The circle goes to the publish screen, and REQUEST_RELEASE brings its result
                // back to onActivityResult.
                startActivityForResult(new Intent(this, ReleaseDynamicAct.class).putExtra("bean", mCircle), REQUEST_RELEASE);
            }
        });
        findViewById(R.id.iv_right).setOnClickListener(v -> getIntent(CircleSearchDynamicAct.class, mId));
        mTvRight.setText("编辑");
        // Hidden until showCircle finds that the current user is the creator.
        mTvRight.setVisibility(View.GONE);
        mTvRight.setOnClickListener(v -> startActivity(new Intent(this, EditCircleAct.class).putExtra("bean", mCircle)));
        // The loading dialog shown here is closed by showCircleDetail or showError.
        mLoadDialog.showLoading();
        mPresenter.getCircleDetail(SPUtil.getToken(), mId);
    }

    @Override
    public void showCircleDetail(BaseModel<CircleInfoBean> model) {
        mLoadDialog.dismissLoading();
        // Both a 200 code and non-null data are needed; otherwise any earlier mCircle stays on
        // screen.
        if (model.code == 200 && model.data != null) {
            mCircle = model.data;
            showCircle();
        } else {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    private void showCircle() {
        mTitle.setText(mCircle.name);
        mName.setText(mCircle.name);
        // addedNum followed by 人已加入, e.g. 36 gives 36人已加入.
        mNum.setText(mCircle.addedNum + "人已加入");
        mInfo.setText(mCircle.notes);
        mFocus.setText(mCircle.concerned ? "已关注" : "关注");
        mFocus.setTextColor(Color.parseColor(mCircle.concerned ? "#999999" : "#1D1D1D"));
        mFocus.setBackgroundResource(mCircle.concerned ? R.drawable.boader_grey_e : R.drawable.boader_yellow);
        // Only the creator sees 编辑: createBy must equal the stored user id. TextUtils.equals also
        // treats two nulls as equal.
        mTvRight.setVisibility(TextUtils.equals(mCircle.createBy, SPUtil.getUserId()) ? View.VISIBLE : View.GONE);
        load(mCircle.portraitImage, mImage);
        load(mCircle.backgroundImage, mBg);
    }

    private void load(String key, ImageView view) {
        // An empty key skips loading, so the view keeps whatever the layout gives it.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), key, Constants.bucket_name_TIME);
            Glide.with(this).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into(view);
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attentionCycle(BaseModel model) {
        if (model.code == 200) {
            // The server confirmed, so the flag flips locally without a reload. The member count
            // moves with it, e.g. 36 becomes 37 on follow and 35 on unfollow.
            mCircle.concerned = !mCircle.concerned;
            mCircle.addedNum += mCircle.concerned ? 1 : -1;
            isCircleRefresh = true;
            // 我的圈子 and the home tab's followed circles reload.
            CenterFragment.isCircleRefresh = true;
            EventBusUtil.sendEvent(new Event(50));
            showCircle();
        } else {
            ToastUitl.showToastImg(model.msg, "toast_failed");
        }
    }

    @Override
    public void saveCycle(BaseModel data) {
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
    }

    /** EditCircleAct's changes (20 portrait, 48 cover, 49 intro): shown again from the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Any of the three codes refetches the whole circle rather than patching one field, and
        // marks the caller for reload.
        if (event.getCode() == 20 || event.getCode() == 48 || event.getCode() == 49) {
            isCircleRefresh = true;
            mPresenter.getCircleDetail(SPUtil.getToken(), mId);
        }
    }

    /** A post published into the circle: its posts load again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RELEASE && resultCode == RESULT_OK) {
            isRefresh = true;
            // The posts fragment reloads through httpLoad(1), so the new post can appear without
            // reopening the screen.
            mPosts.httpLoad(1);
        }
    }

    @Override
    public void finish() {
        // A result is set only when something changed. The caller then sees RESULT_OK with two
        // flags telling it what to reload; otherwise the default cancelled result stands.
        if (isCircleRefresh || isRefresh) {
            setResult(RESULT_OK, new Intent().putExtra("isCircleRefresh", isCircleRefresh).putExtra("isRefresh", isRefresh));
        }
        super.finish();
    }
}
