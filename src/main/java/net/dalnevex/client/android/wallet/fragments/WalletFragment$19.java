/*
 * Receives a profile load result and applies only its wallet data. On success it builds two
 * strings with decode and passes them to a static onTransact(String, String) resolved at runtime.
 * It then hands the wallet data to the fragment and, while the fragment is attached and both
 * balance views exist, fills them with crypto and fiat balances. On failure it forwards the
 * message to access$6100.
 */
package net.dalnevex.client.android.wallet.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ProfileData;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.UnusedAppRestrictionsBackportServiceConnection$1;
import o.getProtectionFlags;

class WalletFragment$19 implements getProtectionFlags.asBinder {
    // Counters that only steer the branch selection below
    private static int counterA;
    /**
     * Key passed to CardView.onTransact and mixed into each character in decode.
     */
    private static long cipherKey = 5559130050977351699L;
    private static int counterB = 1;
    final WalletFragment walletFragment;
    
    WalletFragment$19(final WalletFragment walletFragment) {
        this.walletFragment = walletFragment;
    }

    @Override
    public void onTransact(final UserIdentity userIdentity, final ProfileData profileData) {
        try {
            int step = counterB + 85;
            counterA = step % 128;
            int parity = step % 2;
            String first = decode(Gravity.getAbsoluteGravity(0, 0) + 1, new char[]{}).intern();
            String second = decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, new char[]{}).intern();
            // Calls a helper class that is resolved at runtime
            try {
                // The arguments are placed first then second, matching the (String, String)
                // signature looked up below.
                Object[] args = new Object[2];
                args[1] = second;
                args[0] = first;
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.rgb(0, 0, 0) + 16789425, TextUtils.indexOf("", '0') + 43, (char) (android.os.Process.myPid() >> 22))).getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                // The cause of the wrapping reflection exception is rethrown so callers see the
                // original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Wallet data reaches the fragment even when it is detached; only the balance updates
            // below depend on isAdded.
            WalletFragment.asInterface(this.walletFragment, profileData.getWalletData());
            // The 3/10 marker simply encodes isAdded, so balances are pushed only while the
            // fragment is attached.
            if ((this.walletFragment.isAdded() ? 3 : 10) != 10) {
                int nextStep = counterA + 25;
                counterB = nextStep % 128;
                if (nextStep % 2 == 0) {
                    UnusedAppRestrictionsBackportServiceConnection$1 cryptoView = WalletFragment.onTransact(this.walletFragment);
                    try {
                        ((WalletFragment$19) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (cryptoView == null) {
                        return;
                    }
                } else if ((WalletFragment.onTransact(this.walletFragment) != null ? 34 : 37) == 37) {
                    return;
                }
                int thirdStep = counterB + 59;
                counterA = thirdStep % 128;
                if (thirdStep % 2 != 0) {
                    UnusedAppRestrictionsBackportServiceConnection$1 fiatView = WalletFragment.INotificationSideChannel(this.walletFragment);
                    try {
                        int unused = 54 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (fiatView == null) {
                        return;
                    }
                } else if (WalletFragment.INotificationSideChannel(this.walletFragment) == null) {
                    return;
                }
                // Both views are set together from one connect(fragment) object, so they are only
                // ever updated as a pair.
                WalletFragment.onTransact(this.walletFragment).setBalances(WalletFragment.connect(this.walletFragment).getCryptoWalletBalances());
                WalletFragment.INotificationSideChannel(this.walletFragment).setBalances(WalletFragment.connect(this.walletFragment).getFiatWalletBalances());
            }
        }
        catch (Throwable thrown) {
            // rethrow lets any Throwable leave a method that declares no exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void cancel(final UserIdentity userIdentity, final String s) {
        // The counters stay within 0..127. For example, counterB 0 gives counterA 71 and then
        // counterB 84.
        int step = counterB + 71;
        counterA = step % 128;
        int parity = step % 2;
        // The failure message is forwarded before any counter-driven branch, so it always reaches
        // the fragment.
        WalletFragment.access$6100(this.walletFragment, s);
        int nextStep = counterA + 13;
        counterB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 99 : 78) != 78) {
            try {
                ((WalletFragment$19) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string with the class key
    private static String decode(int seed, char[] encoded) {
        String result;
        // The lock is held for the whole decode because CardView.asBinder and CardView.cancel are
        // shared static loop variables.
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(cipherKey, encoded, seed);
            CardView.asBinder = 4;
            // The first four chars act as a repeating mask. From index 4 on, each char is XORed
            // with chars[i % 4] and with (i - 4) times the key, and the cast keeps only the low 16
            // bits. Index 5, for example, uses chars[1] and 1 times the key.
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4] ^ CardView.cancel * cipherKey);
                CardView.asBinder++;
            }
            // The four-char mask prefix is dropped, so the result is four chars shorter than the
            // array.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
