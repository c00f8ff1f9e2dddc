/*
 * Shows a web page whose address comes from the "flag" extra, under a toolbar whose title is set
 * by setToolBar. initEventAndData reads the address, creates the loading dialog and configures the
 * WebView. The WebView setup shows the dialog and starts loading, and a WebChromeClient hides the
 * dialog once progress reaches 100. onDestroy releases the dialog's context.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.dialog.LoadDialog;

public class WebViewActivity extends SimpleActivity {
    @BindView(R.id.wvWebViewActivity)
    WebView mWvWebViewActivity;
    /**
     * Read from the "flag" extra and passed to loadUrl unchanged.
     */
    private String url;
    private LoadDialog mLoadDialog;


    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }


    @Override
    protected void initEventAndData() {
        setToolBar("期聊");
        url = getIntent().getStringExtra("flag");
        // The dialog must exist before initWebView, which shows it and refers to it from the
        // progress callback.
        mLoadDialog = new LoadDialog(mContext);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWvWebViewActivity.getSettings();

        mWvWebViewActivity.setVerticalScrollBarEnabled(false);//隐藏右边滚动条
        webSettings.setDefaultTextEncodingName("UTF-8");
        //不保存表单数据
        webSettings.setSaveFormData(false);
        //以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);

        //设置加载进来的页面自适应手机屏幕
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A wide viewport combined with overview mode lays the page out at the screen's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // The dialog is shown before the client is attached and the load starts, so the first
        // progress report can already dismiss it.
        mLoadDialog.showLoading();
        mWvWebViewActivity.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs up to 100, and only a full load closes the dialog; intermediate
                // values leave it open.
                if (newProgress >= 100) {
                    mLoadDialog.dismissLoading();
                }
            }

        });
        // setMixedContentMode exists only from API 21, so older versions skip it. On 21 and later
        // it lets http resources load inside https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            //自适应与http https
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWvWebViewActivity.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog's hold on this activity's context after the base class has finished
        // its own teardown.
        mLoadDialog.unBindContext();
    }



}
