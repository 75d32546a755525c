/*
 * Shows and hides the Android soft keyboard through InputMethodManager, whose service name comes
 * from decodeName. The Activity hide acts only when the keyboard is accepting text and some view
 * has focus, using that view's window token; the Context variant takes the token directly.
 * Exceptions inside the try blocks are logged, not thrown.
 */
package net.dalnevex.client.android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import runtime.CharCipher;

public class KeyboardUtil {

    public static void hideSoftKeyBoard(Activity activity) {
        if (activity == null) return;
        // This lookup and the isAcceptingText call sit outside the try, so a failure there
        // propagates to the caller instead of being logged.
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(decodeName(new char[]{}).intern());
        if (inputMethodManager.isAcceptingText()) {
            try {
                View view = activity.getCurrentFocus();
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
        }
    }

    public static void showSoftKeyBoard(Activity activity) {
        if (activity == null) return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(decodeName(new char[]{}).intern());
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, not only
            // implicitly.
            inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
            );
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
    }

    public static void hideSoftKeyBoard(Context context, IBinder windowToken){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    context.getSystemService(decodeName(new char[]{}).intern());

            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        }
    }

	private static long decodeKey = -2748353285119419725l;

	// Deciphers the input; the first four chars only seed the remaining ones.
	private static String decodeName(char[] encoded) {

			char[] enciphered = CharCipher.decipher(decodeKey, encoded);
            for (int index = 4; index < enciphered.length; index ++) {
                // Worked trace: index 5 is XORed with char 1 and with 1 * decodeKey cut to 16
                // bits; index 8 wraps back to char 0 with 4 * decodeKey.
                enciphered[index ] ^= enciphered[index % 4 ] ^ (index - 4) * decodeKey;
            }
			return new String(enciphered, 4 ,enciphered.length -4 );
		
	}
}
