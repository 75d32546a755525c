/*
 * Callback interface that receives the WebView to cancel.
 */
package o;

import android.webkit.WebView;

public interface WebViewCanceller {
    void cancel(WebView webView);
}
