/*
 * onCreate enables JavaScript, installs WebViewActivity$4 as the page client and loads the String
 * extra, closing the screen when there is none. The static onTransact gives that client the
 * progress view. Back steps through the WebView's history before it leaves the screen.
 */
package net.dalnevex.client.android.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import net.dalnevex.client.android.R;

/**
 * Shows the web page whose address is the String extra of the starting intent.
 */
public class WebViewActivity extends BaseActivity {

    private View progressBar;
    private WebView webView;

    static View onTransact(WebViewActivity activity) {
        return activity.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        progressBar = findViewById(R.id.web_view_progress);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so it receives the events of the first page too.
        webView.setWebViewClient(new WebViewActivity$4(this));
        String url = getExtraOfType(String.class);
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The screen is left only when the WebView has no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
