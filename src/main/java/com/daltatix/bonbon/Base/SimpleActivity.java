/*
 * Activity base without a presenter. onCreate sets getLayout(), binds the views with ButterKnife,
 * registers with the default EventBus when isRegisterEventBus() returns true, then calls
 * initEventAndData(). onDestroy undoes the registration and the binding. It also offers a toolbar
 * set-up, a single back path that subclasses can override, and helpers that start activities with
 * fixed extra keys.
 */
package com.daltatix.bonbon.Base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltatix.bonbon.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base without presenter: sets the layout, binds views, registers EventBus on request,
 * then calls initEventAndData().
 */
public abstract class SimpleActivity extends AppCompatActivity {
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife would find no views.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first, since only activities that opted in were registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Title in the layout's R.id.title, back arrow on R.id.toolbar.
     */
    protected void setToolBar(String title) {
        // Needs both R.id.toolbar and R.id.title in the layout; if either is missing, a null is
        // dereferenced here.
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.title)).setText(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
    }

    @Override
    public void onBackPressed() {
        // System back and the toolbar arrow both go through onBackPressedSupport, so a subclass
        // overrides that one method to change back handling.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    protected void getIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void getIntent(Class<?> cls, String flag) {
        // Extras use the key "flag", and in the next overload also "id"; the target activity must
        // read these exact names.
        startActivity(new Intent(this, cls).putExtra("flag", flag));
    }

    protected void getIntent(Class<?> cls, String flag, String id) {
        startActivity(new Intent(this, cls).putExtra("flag", flag).putExtra("id", id));
    }

    protected void getIntentBundle(Class<?> cls, Serializable bean) {
        startActivity(new Intent(this, cls).putExtra("bean", bean));
    }

    protected void getIntentBundle(Class<?> cls, Parcelable bean) {
        startActivity(new Intent(this, cls).putExtra("bean", bean));
    }
}
