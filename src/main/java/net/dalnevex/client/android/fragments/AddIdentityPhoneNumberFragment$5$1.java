/*
 * Fills the fragment's country spinner and preselects a country, reading countrySpinner and
 * countryCodes from the owning fragment. It expects AddIdentityPhoneNumberFragment$5 to have
 * stored countryCodes before posting it to the handler. It builds an ArrayAdapter over that list
 * and then tries the network country, the SIM country and finally a CountryCodeTask. It attaches
 * the selection listener last. decodeString turns an encoded byte array into the system service
 * name through a static lookup table.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import o.fromCustomAction;
import o.showPopup;

import one.socializer.android.R;

class AddIdentityPhoneNumberFragment$5$1 implements Runnable {
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int charShift = 280;
    /**
     * decodeBytes and decodeChars choose which input array decodeString reads; while decodeBytes
     * is true the byte branch returns first and the other branches are not reached.
     */
    private static boolean decodeBytes = true;
    private static int flowState;
    /**
     * Seed for the step values in run; flowState takes (flowSeed + n) % 128 each time.
     */
    private static int flowSeed = 1;
    private static boolean decodeChars = true;
    /**
     * Lookup table indexed by decodeString; each entry minus charShift is one output character.
     */
    private static char[] table = {};
    final AddIdentityPhoneNumberFragment$5 this$1;

    AddIdentityPhoneNumberFragment$5$1(AddIdentityPhoneNumberFragment$5 addIdentityPhoneNumberFragment$5) {
        this.this$1 = addIdentityPhoneNumberFragment$5;
    }

    @Override
    public void run() {
        try {
            int step = flowSeed + 107;
            flowState = step % 128;
            // With flowSeed at 1, step is 108, which is even, so the ternary yields 31 and only
            // the plain null check on countrySpinner runs. An odd step would take the else branch.
            if ((step % 2 != 0 ? 66 : 31) != 66) {
                if (this.this$1.owner.countrySpinner == null) {
                    return;
                }
            } else {
                Spinner spinner = this.this$1.owner.countrySpinner;
                int missing;
                try {
                    ((AddIdentityPhoneNumberFragment$5$1) null).baseHashCode();
                    missing = spinner != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing != 0) {
                    return;
                }
            }
            // With flowSeed at 1, nextStep is 114, so flowState becomes 114 and parity is 0.
            int nextStep = flowSeed + 113;
            flowState = nextStep % 128;
            int parity = nextStep % 2;
            // getContext and getActivity are needed for the adapter and for system services, so
            // nothing is built once the fragment is detached.
            if (this.this$1.owner.isAdded()) {
                // The adapter wraps countryCodes itself, so spinner positions match the indices
                // the selection listener reads back.
                ArrayAdapter adapter = new ArrayAdapter<>(this.this$1.owner.getContext(), R.layout.layout_add_identity_phone_number, R.id.txt_list_item,
                        this.this$1.owner.countryCodes);
                this.this$1.owner.countrySpinner.setAdapter(adapter);
                Activity activity = this.this$1.owner.getActivity();
                // Preselect the country from the network, falling back to the SIM and then to a background lookup
                try {
                    String networkCountryIso = ((TelephonyManager) activity.getSystemService(decodeString(null,
                            null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127,
                            new byte[]{}).intern())).getNetworkCountryIso();
                    this.this$1.owner.selectCurrentCountry(networkCountryIso);
                } catch (Exception exception) {
                    // The network lookup failure is passed to a reflectively resolved static
                    // cancel(Throwable). If that call fails, the cause of the failure is rethrown
                    // instead of the wrapper, which also skips the SIM fallback.
                    try {
                        Object[] objArr = {exception};
                        ((Class) fromCustomAction.cancelAll((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10635,
                                42 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) ((android.os.Process.myPid() >> 22) + 26296)))
                                .getMethod("cancel", Throwable.class).invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        // Second attempt: the country of the SIM card.
                        String simCountryIso = ((TelephonyManager) activity.getSystemService(decodeString(null,
                                null, 126 - android.os.Process.getGidForName(""),
                                new byte[]{}).intern())).getSimCountryIso();
                        this.this$1.owner.selectCurrentCountry(simCountryIso);
                    } catch (Exception simException) {
                        try {
                            Object[] objArr = {simException};
                            // A failure here is reported the same way before the background task
                            // starts.
                            int seed = 10635 - View.resolveSizeAndState(0, 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            ((Class) fromCustomAction.cancelAll(seed,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41,
                                    (char) (AndroidCharacter.getMirror('0') + 26248)))
                                    .getMethod("cancel", Throwable.class).invoke(null, objArr);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                        // Last resort: a CountryCodeTask on the shared thread pool, so the lookup
                        // does not block the thread that runs this runnable.
                        new AddIdentityPhoneNumberFragment.CountryCodeTask(this.this$1.owner)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                }
                // Reached after whichever lookup succeeded or after the task was started, so the
                // listener is set in each of those paths.
                this.this$1.owner.countrySpinner.setOnItemSelectedListener(new AddIdentityPhoneNumberFragment$5$1$2(this));
            }
        } catch (Throwable th3) {
            // Checked throwables rethrown by the reflective calls leave run unchanged, although
            // run cannot declare them.
            throw sneakyThrow(th3);
        }
    }

    // Decodes an encoded string through the lookup table
    private static String decodeString(int[] ints, char[] chars, int offset, byte[] bytes) {
        String result;
        // The loop index and length are static fields of showPopup, so this lock keeps concurrent
        // callers from overwriting each other's counters.
        synchronized (showPopup.cancel) {
            char[] lookup = table;
            int shift = charShift;
            if (decodeBytes) {
                // Reads the bytes from last to first: for a length of 3, output 0 comes from
                // bytes[2] and output 2 from bytes[0]. Each byte plus offset indexes the table,
                // and charShift is subtracted. An empty array yields an empty string.
                char[] decoded = new char[showPopup.INotificationSideChannel$Default = bytes.length];
                showPopup.notify = 0;
                while (showPopup.notify < showPopup.INotificationSideChannel$Default) {
                    decoded[showPopup.notify] = (char) (lookup[bytes[showPopup.INotificationSideChannel$Default - 1
                            - showPopup.notify] + offset] - shift);
                    showPopup.notify++;
                }
                return new String(decoded);
            }
            // The char and int branches subtract offset from each element instead of adding it,
            // but otherwise work like the byte branch.
            if (decodeChars) {
                char[] decoded = new char[showPopup.INotificationSideChannel$Default = chars.length];
                showPopup.notify = 0;
                while (showPopup.notify < showPopup.INotificationSideChannel$Default) {
                    decoded[showPopup.notify] = (char) (lookup[chars[showPopup.INotificationSideChannel$Default - 1
                            - showPopup.notify] - offset] - shift);
                    showPopup.notify++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[showPopup.INotificationSideChannel$Default = ints.length];
            showPopup.notify = 0;
            while (showPopup.notify < showPopup.INotificationSideChannel$Default) {
                decoded[showPopup.notify] = (char) (lookup[ints[showPopup.INotificationSideChannel$Default - 1
                        - showPopup.notify] - offset] - shift);
                showPopup.notify++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the generic type is erased at runtime, so any throwable, checked or not,
        // leaves through a method that declares none.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
