/*
 * Runs on the fragment's handler once the country list has been stored. It gives the spinner an
 * ArrayAdapter over fragment.countries and then tries to preselect a country. The first attempt
 * reads the network country ISO and passes it to selectCountry. Any exception there, including the
 * IllegalStateException that selectCurrentCountry throws for an empty or unmatched code, is
 * reported, and the SIM country ISO is tried instead. A second failure starts a CountryLookupTask.
 * The telephony service name comes from decodeString, which keeps its scratch state in static
 * fields of another class and therefore holds that class's cancel lock while it runs.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import o.MenuItemWrapperICS$OnActionExpandListenerWrapper;
import o.fromCustomAction;

import one.socializer.android.R;

class PhoneNumberRegistrationFragment$5$1 implements Runnable {
    /**
     * Rewritten on each run as a value modulo 128; nothing in this class reads it back.
     */
    private static int counter = 1;
    private static int counterBase;
    /**
     * Subtracted from every character in decodeString after offset is added. ValidationTask's copy
     * of decodeString uses its own shift of 144, so the two copies give different output for the
     * same arguments.
     */
    private static int shift = 173;
    /**
     * The enclosing loader. run reaches the fragment, its spinner and its country list only
     * through loader.fragment.
     */
    final PhoneNumberRegistrationFragment$5 loader;

    PhoneNumberRegistrationFragment$5$1(PhoneNumberRegistrationFragment$5 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            int i = counterBase + 97;
            counter = i % 128;
            int i1 = i % 2;
            // Without a spinner, which is also the state after onDestroy clears it, nothing is
            // done at all.
            if ((loader.fragment.countrySpinner != null ? 0 : 1) != 1) {
                int i2 = counterBase + 35;
                counter = i2 % 128;
                // counterBase is never assigned in this class, so it stays 0 and i2 is 35 on every
                // run. 35 % 2 is 1, the ternary yields 49, and control always takes the else
                // branch below.
                if ((i2 % 2 == 0 ? 40 : 49) != 49) {
                    boolean added = loader.fragment.isAdded();
                    try {
                        ((PhoneNumberRegistrationFragment$5$1) null).baseHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!added) {
                        return;
                    }
                } else if (!loader.fragment.isAdded()) {
                    return;
                }
                // Each row shows the element's text in txt_list_item. The adapter wraps countries
                // itself, so spinner positions equal list indexes; the item-selected listener and
                // selectCurrentCountry both rely on this.
                ArrayAdapter adapter = new ArrayAdapter<>(loader.fragment.getContext(),
                        R.layout.country_spinner_dropdown_item, R.id.txt_list_item, loader.fragment.countries);
                loader.fragment.countrySpinner.setAdapter(adapter);
                Activity activity = loader.fragment.getActivity();
                // Preselect the country from the network, then the SIM, then the lookup task
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    String networkCountryIso = ((TelephonyManager) activity.getSystemService(decodeString((packedPositionForGroup
                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3,
                            (android.os.Process.myPid() >> 22) + 280,
                            new char[]{},
                            View.MeasureSpec.getSize(0) + 5, false).intern())).getNetworkCountryIso();
                    // If this call returns normally, the country is selected and the SIM and
                    // lookup paths are skipped; if it throws, the catch below takes over.
                    PhoneNumberRegistrationFragment.selectCountry(loader.fragment, networkCountryIso);
                } catch (Exception e) {
                    // Each caught exception is passed to a static cancel(Throwable) on a class
                    // resolved at runtime by fromCustomAction.cancelAll. Method.invoke wraps
                    // whatever that method throws in an InvocationTargetException, so the handler
                    // rethrows the cause, and rethrows the wrapper itself only when there is no
                    // cause.
                    try {
                        Object[] args = {e};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i3 = 10635 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int i4 = 42 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        ((Class) fromCustomAction.cancelAll(i3, i4,
                                (char) (26297 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                .getMethod("cancel", Throwable.class).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    try {
                        String simCountryIso = ((TelephonyManager) activity.getSystemService(decodeString((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 3, 280 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                new char[]{}, Color.alpha(0) + 5, false)
                                .intern())).getSimCountryIso();
                        // The SIM ISO follows the same rule: an empty or unmatched code throws and
                        // leads to the CountryLookupTask fallback.
                        PhoneNumberRegistrationFragment.selectCountry(loader.fragment, simCountryIso);
                        return;
                    } catch (Exception e1) {
                        try {
                            Object[] args = {e1};
                            ((Class) fromCustomAction.cancelAll(10635 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    42 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (26296 - TextUtils.getOffsetAfter("", 0))))
                                    .getMethod("cancel", Throwable.class).invoke(null, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        // This is the last resort. The task fetches a country string in the
                        // background and later feeds the parsed code back through selectCountry; a
                        // failure there is reported, not retried.
                        new PhoneNumberRegistrationFragment.CountryLookupTask(loader.fragment)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        return;
                    }
                }
                // Reached only after the network ISO matched.
                int i3 = counterBase + 43;
                counter = i3 % 128;
                int i4 = i3 % 2;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the reflective calls leave run, which cannot
            // declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of length chars. Each cs[i] + offset - shift is taken modulo 65536; the
     * array is then rotated left by rotation places when rotation is positive, and reversed when
     * reverse is set. cs must hold at least length chars, and rotation must not exceed length. The
     * loop index and the current char live in static fields of
     * MenuItemWrapperICS$OnActionExpandListenerWrapper, so the body runs under that class's cancel
     * lock.
     */
    private static String decodeString(int rotation, int offset, char[] cs, int length, boolean reverse) {
        String s;
        synchronized (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancel) {
            char[] cs1 = new char[length];
            MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
            while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel = cs[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll];
                cs1[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] = (char) (MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel
                        + offset);
                cs1[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] -= shift;
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll++;
            }
            // Rotation example: with length 5 and rotation 2, abcde becomes cdeab, because
            // cs2[0..1] goes to the tail and cs2[2..4] goes to the head.
            if (rotation > 0) {
                MenuItemWrapperICS$OnActionExpandListenerWrapper.notify = rotation;
                char[] cs2 = new char[length];
                System.arraycopy(cs1, 0, cs2, 0, length);
                System.arraycopy(cs2, 0, cs1, length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify,
                        MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
                System.arraycopy(cs2, MenuItemWrapperICS$OnActionExpandListenerWrapper.notify, cs1, 0,
                        length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
            }
            if (reverse) {
                char[] cs2 = new char[length];
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
                while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                    cs2[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] = cs1[length
                            - MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll - 1];
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll++;
                }
                cs1 = cs2;
            }
            s = new String(cs1);
        }
        return s;
    }

    /**
     * Throws the argument unchecked. The cast to T is erased, so no throws clause is demanded. The
     * RuntimeException return type only lets callers write throw rethrow(x); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode directly.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
