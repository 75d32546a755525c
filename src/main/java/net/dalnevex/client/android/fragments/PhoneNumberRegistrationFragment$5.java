/*
 * Loads the country list and hands it to the UI. A static no-argument cancelAll on a
 * runtime-resolved class yields a source object, and that object's no-argument cancel returns the
 * ArrayList stored in fragment.countries. A $5$1 is then posted to fragment.handler so the spinner
 * is filled there. onCreateView creates this Runnable and submits it through an executor obtained
 * at runtime.
 */
package net.dalnevex.client.android.fragments;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import o.fromCustomAction;

class PhoneNumberRegistrationFragment$5 implements Runnable {
    /**
     * The fragment whose countries field this fills and whose handler receives the follow-up
     * Runnable; $5$1 reaches the fragment again through this reference.
     */
    final PhoneNumberRegistrationFragment fragment;

    PhoneNumberRegistrationFragment$5(PhoneNumberRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            PhoneNumberRegistrationFragment target = fragment;
            Object source;
            try {
                int i = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7185;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                source = ((Class) fromCustomAction.cancelAll(i,
                        23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (29819 - TextUtils.getOffsetAfter("", 0)))).getMethod("cancelAll", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException from invoke so that callers see the real
                // failure, or the wrapper itself when it has no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList list;
            try {
                int i = View.MeasureSpec.makeMeasureSpec(0, 0) + 7185;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                list = (ArrayList) ((Class) fromCustomAction.cancelAll(i,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 21,
                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                        + 29819))).getMethod("cancel", null).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Stored before the post, so the posted Runnable, which builds the adapter from this
            // field, sees the new list. With no handler the list is still stored, but the spinner
            // stays empty and no country is preselected.
            target.countries = list;
            // Fill the spinner on the main thread
            if (fragment.handler != null) {
                fragment.handler.post(new PhoneNumberRegistrationFragment$5$1(this));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
