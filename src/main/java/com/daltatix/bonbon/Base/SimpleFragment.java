/*
 * Fragment base without a presenter. onAttach saves the host, onCreateView inflates getLayoutId(),
 * onViewCreated binds the views with ButterKnife and then calls initEventAndData(), and onDestroy
 * releases the binding. The getIntent helpers start activities from the saved context with "flag"
 * and "flag1" extras.
 */
package com.daltatix.bonbon.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base without presenter: inflates getLayoutId(), binds views, then calls
 * initEventAndData().
 */
public abstract class SimpleFragment extends Fragment {
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // Runs only after binding, so subclasses can use their bound views there.
        initEventAndData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected void getIntent(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void getIntent(Class<?> cls, String flag) {
        startActivity(new Intent(mContext, cls).putExtra("flag", flag));
    }

    protected void getIntent(Class<?> cls, String flag, String flag1) {
        startActivity(new Intent(mContext, cls).putExtra("flag", flag).putExtra("flag1", flag1));
    }
}
