/*
 * Drives page loading for the activity's WebView. Navigation stays inside the same view, and the
 * view returned by WebViewActivity.onTransact is shown while a page loads and hidden when it
 * finishes. A certificate error opens a dialog built from resource strings plus a pattern produced
 * by decode, and both buttons cancel the SslErrorHandler. A failure while building that dialog
 * goes to a handler looked up at runtime.
 */
package net.dalnevex.client.android.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

class WebViewActivity$4 extends WebViewClient {
   private static long decodeKey = 5922841002359278956L;
   private static int decodeIntMask;
   private static char decodeCharMask;
   /**
    * Outer activity, which the dialog callbacks also reach through this field.
    */
   final WebViewActivity this$0;

   WebViewActivity$4(final WebViewActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
         // Keeps navigation in this WebView; returning false lets the WebView carry on with the
         // request as well.
         view.loadUrl(url);
      } catch (Exception e) {
         throw e;
      }

      return false;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The view may be null, so both load callbacks check it before changing its visibility.
      if (WebViewActivity.onTransact(this.this$0) != null) {
         WebViewActivity.onTransact(this.this$0).setVisibility(View.GONE);
      }
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      if (WebViewActivity.onTransact(this.this$0) != null) {
         WebViewActivity.onTransact(this.this$0).setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
      try {
         // The message starts as the default text, which is also the dialog title. Primary error
         // codes 0 to 3 match SslError's not-yet-valid, expired, id-mismatch and untrusted
         // constants, and any other code keeps the default.
         String message = this.this$0.getString(2131954405);
         switch(error.getPrimaryError()) {
         case 0:
            message = this.this$0.getString(2131954408);
            break;
         case 1:
            message = this.this$0.getString(2131954406);
            break;
         case 2:
            message = this.this$0.getString(2131954407);
            break;
         case 3:
            message = this.this$0.getString(2131954409);
            break;
         }

         // The pattern from decode gets the chosen message and one more resource string as its two
         // format arguments, and the result is appended after the message.
         String content = message + String.format(decode(new char[]{}, new char[]{},
               (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1811926092,
               new char[]{}, (char) TextUtils.getOffsetBefore("", 0)).intern(),
               message, this.this$0.getString(2131952646));
         // The positive button only cancels and closes the dialog, while the negative one also
         // navigates back. Neither callback calls proceed on the handler.
         MaterialDialog dialog = (new MaterialDialog.Builder(this.this$0)).backgroundColorRes(R.color.background_secondary_color).title(2131954405).titleColorRes(R.color.text_style_primary).titleGravity(GravityEnum.CENTER).content(content).contentColorRes(R.color.text_style_primary).contentGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER).positiveText(2131955013).positiveColor(this.this$0.getResources().getColor(R.color.red_500)).negativeText(2131953660).negativeColor(this.this$0.getResources().getColor(R.color.red_500)).onPositive(new WebViewActivity$4$1(this, handler)).onNegative(new WebViewActivity$4$5(this, handler)).build();
         dialog.show();
      } catch (Exception e) {
         // Hand the failure to the error reporter resolved at runtime
         try {
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                  - (ViewConfiguration.getWindowTouchSlop() >> 8),
                  42 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) Color.red(0)))
                  .getMethod("asBinder", Throwable.class).invoke(null, e);
         } catch (Throwable t) {
            // Reflective invoke wraps exceptions thrown by the target in an
            // InvocationTargetException. So the cause is rethrown when present; otherwise the
            // reflection failure itself is rethrown.
            Throwable cause = t.getCause();
            if (cause != null) {
               throw WebViewActivity$4.<RuntimeException>sneakyThrow(cause);
            }
            throw WebViewActivity$4.<RuntimeException>sneakyThrow(t);
         }
      }
   }

   // Decodes an obfuscated string from the given key arrays
   private static String decode(char[] seed, char[] state, int offset, char[] data, char mask) {
      String result;
      // The loop counter and the scratch value live in static fields of
      // launchAsTrustedWebActivity, so this lock keeps concurrent calls from overwriting each
      // other's progress.
      synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
         // Works on copies so the caller's arrays stay unchanged.
         char[] stateCopy = (char[]) state.clone();
         char[] seedCopy = (char[]) seed.clone();
         stateCopy[0] = (char) (mask ^ stateCopy[0]);
         seedCopy[2] += (char) offset;
         int length = data.length;
         char[] decoded = new char[length];
         launchAsTrustedWebActivity.onTransact = 0;
         while (launchAsTrustedWebActivity.onTransact < length) {
            // Indices rotate over four slots. At step 0 the carry comes from slot 2 and the target
            // is slot 3; at step 1 they are slots 3 and 0, and so on.
            int carryIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
            int targetIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;
            // Each step multiplies a state slot by 32718 and adds the carry. The remainder mod
            // 65535 becomes the new state, and the quotient becomes the next carry stored in
            // seedCopy.
            launchAsTrustedWebActivity.asInterface = (char) ((stateCopy[launchAsTrustedWebActivity.onTransact % 4] * 32718
                  + seedCopy[carryIndex]) % 65535);
            seedCopy[targetIndex] = (char) ((stateCopy[targetIndex] * 32718 + seedCopy[carryIndex]) / 65535);
            stateCopy[targetIndex] = launchAsTrustedWebActivity.asInterface;
            int position = launchAsTrustedWebActivity.onTransact;
            char encoded = data[launchAsTrustedWebActivity.onTransact];
            // Each output char is the fresh state XORed with the input char and the three static
            // key fields, so the result is as long as data.
            decoded[position] = (char) (int) (stateCopy[targetIndex] ^ encoded ^ decodeKey ^ decodeIntMask
                  ^ decodeCharMask);
            launchAsTrustedWebActivity.onTransact++;
         }
         result = new String(decoded);
      }
      return result;
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked after erasure, so a checked throwable escapes without being
      // declared. The RuntimeException return type lets callers write throw at the call site.
      throw (T) thrown;
   }
}
