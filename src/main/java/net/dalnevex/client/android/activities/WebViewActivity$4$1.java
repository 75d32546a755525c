/*
 * Callback for the positive button of the certificate-error dialog. It cancels the pending WebView
 * SSL request, so the page is not loaded, and then dismisses the dialog.
 */
package net.dalnevex.client.android.activities;

import android.webkit.SslErrorHandler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WebViewActivity$4$1 implements MaterialDialog.SingleButtonCallback {
   final WebViewActivity$4 this$1;
   final SslErrorHandler val$handler;

   WebViewActivity$4$1(WebViewActivity$4 client, SslErrorHandler handler) {
      this.this$1 = client;
      this.val$handler = handler;
   }

   @Override
   public void onClick(MaterialDialog dialog, DialogAction action) {
      this.val$handler.cancel();
      dialog.dismiss();
   }
}
