/*
 * Receives a profile load result for the wallet screen. On success it makes two reflective calls,
 * each passing a pair of strings built by decode to a static onTransact resolved at runtime. It
 * then hands the profile and its wallet data to the fragment, swaps the progress bar for the
 * content views and may perform a guarded click. Last, it pushes crypto and fiat balances into
 * their views. On failure it hides the progress bar and forwards the message to access$6100. The
 * static counters are shared by all instances and are read and written without locking.
 */
package net.dalnevex.client.android.wallet.fragments;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ProfileData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletSecondFactor;
import o.getCardBackgroundColor;
import o.getProtectionFlags;

class WalletFragment$16 implements getProtectionFlags.asBinder {
    // Counters that only steer the branch selection below
    private static int counterA;
    private static int counterB = 1;
    /**
     * This is the source table that decode copies its slices from, always while holding the
     * getCardBackgroundColor.cancel lock.
     */
    private static char[] encodedChars = {};
    final WalletFragment walletFragment;
    
    WalletFragment$16(final WalletFragment walletFragment) {
        try {
            this.walletFragment = walletFragment;
        } catch (Exception ex) {
            throw ex;
        }
    }

    @Override
    public void onTransact(final UserIdentity userIdentity, final ProfileData profileData) {
        try {
            // Each pair of strings is built fresh on every call and interned, so equal results
            // share one instance.
            String first = decode(new byte[]{}, new int[]{}, true).intern();
            String second = decode(new byte[]{}, new int[]{}, false).intern();
            // Calls a helper class that is resolved at runtime
            try {
                // The arguments are placed first then second, matching the (String, String)
                // signature looked up below.
                Object[] args = new Object[2];
                args[1] = second;
                args[0] = first;
                float length = PointF.length(0.0F, 0.0F);
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), KeyEvent.getDeadChar(0, 0) + 42, (char) View.getDefaultSize(0, 0))).getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps failures of the invoked method in InvocationTargetException.
                // Rethrowing its cause surfaces the original error, and a throwable without a
                // cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The profile reaches the fragment before the second reflective call, the wallet data
            // and the view updates.
            WalletFragment.INotificationSideChannel(this.walletFragment, profileData);
            String third = decode(new byte[]{}, new int[]{}, true).intern();
            String fourth = decode(new byte[]{}, new int[]{}, false).intern();
            try {
                Object[] args = new Object[2];
                args[1] = fourth;
                args[0] = third;
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Gravity.getAbsoluteGravity(0, 0), 42 - ExpandableListView.getPackedPositionType(0L), (char) TextUtils.getTrimmedLength(""))).getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // getWalletData is called without a null check, so profileData must be non-null on the
            // success path.
            WalletFragment.asInterface(this.walletFragment, profileData.getWalletData());
            // Only the progress bar is null-checked, yet it gates all four visibility changes, so
            // the three content views are assumed to exist whenever it does.
            if (WalletFragment._access$100(this.walletFragment) != null) {
                WalletFragment._access$100(this.walletFragment).setVisibility(View.GONE);
                WalletFragment.writeTypedObject(this.walletFragment).setVisibility(View.VISIBLE);
                WalletFragment.RemoteActionCompatParcelizer(this.walletFragment).setVisibility(View.VISIBLE);
                WalletFragment.INotificationSideChannel$Stub(this.walletFragment).setVisibility(View.VISIBLE);
            }
            // That view is hidden only when it exists and the account profile's nested
            // onTransact().cancel() check returns true.
            if (WalletFragment.notify(this.walletFragment) != null && profileData.getAccountProfileData().onTransact().cancel()) {
                WalletFragment.notify(this.walletFragment).setVisibility(View.GONE);
            }
            // Three conditions must all hold: WalletSecondFactor reports false for the current
            // identity, its string for that identity is empty, and the clickable view exists.
            if (!WalletSecondFactor.cancel().asInterface(WalletFragment.access$7600(this.walletFragment)) && TextUtils.isEmpty(WalletSecondFactor.cancel().INotificationSideChannel(WalletFragment.access$7600(this.walletFragment))) && WalletFragment.AudioAttributesImplApi21Parcelizer(this.walletFragment) != null) {
                // Holding the lock across the _access$000 check, the click and the following call
                // with true stops two concurrent callers from both passing the check.
                synchronized (WalletFragment.getInterfaceDescriptor(this.walletFragment)) {
                    if (!WalletFragment._access$000(this.walletFragment)) {
                        WalletFragment.AudioAttributesImplApi21Parcelizer(this.walletFragment).performClick();
                        WalletFragment.INotificationSideChannel(this.walletFragment, true);
                    }
                }
            }
            // Both balance views must exist. Crypto balances go to one and fiat balances to the
            // other, both read from the same connect(fragment) object.
            if (WalletFragment.onTransact(this.walletFragment) != null && WalletFragment.INotificationSideChannel(this.walletFragment) != null) {
                WalletFragment.onTransact(this.walletFragment).setBalances(WalletFragment.connect(this.walletFragment).getCryptoWalletBalances());
                WalletFragment.INotificationSideChannel(this.walletFragment).setBalances(WalletFragment.connect(this.walletFragment).getFiatWalletBalances());
            }
        }
        catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave a method that declares no
            // exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void cancel(final UserIdentity userIdentity, final String s) {
        // Arithmetic modulo 128 keeps the counters within 0..127. For example, counterA 0 gives
        // step 47, which is odd, so the else branch runs and counterB becomes 47.
        int step = counterA + 47;
        counterB = step % 128;
        // Breaking out of this label when the progress bar is null skips the hide call and goes
        // straight to forwarding the message.
        hideProgress: {
            if (step % 2 == 0) {
                ProgressBar bar = WalletFragment._access$100(this.walletFragment);
                int marker;
                try {
                    int unused = 89 / 0;
                    marker = bar != null ? 65 : 78;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 78) {
                    break hideProgress;
                }
            } else {
                int marker;
                try {
                    marker = WalletFragment._access$100(this.walletFragment) != null ? 51 : 4;
                } catch (Exception e) {
                    throw e;
                }
                if (marker == 4) {
                    break hideProgress;
                }
            }
            WalletFragment._access$100(this.walletFragment).setVisibility(View.GONE);
            int nextStep = counterA + 43;
            counterB = nextStep % 128;
            int parity = nextStep % 2;
        }
        // The failure message reaches the fragment whether or not a progress bar was hidden.
        WalletFragment.access$6100(this.walletFragment, s);
        int nextStep = counterB + 111;
        counterA = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Decodes a string from the shared character table
    private static String decode(byte[] flags, int[] params, boolean reverse) {
        String result;
        // Every step runs under this lock because the loop index lives in the shared static
        // getCardBackgroundColor.asBinder. Concurrent calls without the lock would overwrite each
        // other's index.
        synchronized (getCardBackgroundColor.cancel) {
            // params holds offset, length, shift and rotation in that order, and the table slice
            // from offset to offset+length is copied out.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // With flags, each char becomes twice its copied value, plus one where the flag is 1,
            // minus the previous decoded char. For example, chars 3,4 with flags 1,0 give 7, then
            // 8-7=1.
            if (flags != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
            // abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so swapping these steps would change the result.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // The shift is subtracted from every char last. Chars are unsigned, so a value below
            // the shift wraps around to a high code point.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Casting to the inferred T makes the compiler treat the throw as unchecked. The
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
