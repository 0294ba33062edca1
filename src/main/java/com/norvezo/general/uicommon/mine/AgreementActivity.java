/*
 * Shows one of three fixed web pages in a WebView, chosen by the integer "flag" intent extra, with
 * a toolbar title set through the view model. initData reads the flag, sets the title, then calls
 * setupWebView, which configures the WebView, loads the URL for that flag and drives a progress
 * bar from load progress; onDestroy tears the WebView down. The network dialog is shown only while
 * this screen is the current activity, and confirming it finishes every activity in AppManager.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityAgreementBinding;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOo00;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, AreementViewModle> {
    /**
     * Read from the "flag" extra in initData; 1, 2 and 3 each select a page, and the default 0
     * selects none.
     */
    private int agreementType;
    /**
     * Assigned only in setupWebView, so it stays null if that never ran, which is why onDestroy
     * checks it.
     */
    private WebView webView;

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Comparing with AppManager's current activity keeps a background instance of this screen
        // from raising its own dialog.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    public void setupWebView() {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用JavaScript支持
        webSettings.setDefaultTextEncodingName("GBK"); // 设置字符编码(防止乱码)
        webView.setVerticalScrollbarOverlay(true); // 设置滚动条叠加在文本上面
        webSettings.setUseWideViewPort(true); // 支持viewport
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列布局显示内容
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            //允许加载混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Any flag other than 1, 2 or 3 leaves this empty, and the empty string is still passed to
        // loadUrl below.
        String url = "";
        if (agreementType == 1){
            url = "https://docs.example/gg/policy.html";
        }else if (agreementType == 2){
            url = "https://docs.example/gg/agreement.html";
        }else if (agreementType == 3){
            url = "https://beian.miit.gov.cn/";
        }
        KLog.e("devtag","链接为：" + url);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; nothing here makes it visible again, so a later load
                // in the same WebView shows no progress.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE); //加载完网页进度条消失
                } else {
                    binding.progressBar.setProgress(newProgress); //设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public AreementViewModle initViewModel() {
        return new AreementViewModle(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // This must run before setupWebView, because the URL choice reads agreementType; a missing
        // extra gives 0, which leaves the title unchanged.
        agreementType = getIntent().getIntExtra("flag",0);
        if (agreementType == 1){
            viewModel.titleText.set("用户协议");
        }else if (agreementType == 2){
            viewModel.titleText.set("隐私政策");
        }else if (agreementType == 3){
            viewModel.titleText.set("");
        }
        setupWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clients are detached and JavaScript turned off before destroy, and the field is nulled
        // so a repeated call skips this block.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

}
