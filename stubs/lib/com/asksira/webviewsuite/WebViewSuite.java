/*
 * Stand-in for WebViewSuite (com.asksira:webviewsuite): not served here.
 * A FrameLayout holding a WebView; startLoading loads the URL, and the bar given to
 * setCustomProgressBar is shown while a page loads and hidden when it has finished.
 */
package com.asksira.webviewsuite;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WebViewSuite extends FrameLayout {

    private WebView webView;
    private ProgressBar progressBar;

    public WebViewSuite(Context context) {
        super(context);
        init(context);
    }

    public WebViewSuite(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewSuite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startLoading(String url) {
        webView.loadUrl(url);
    }

    public void setCustomProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
