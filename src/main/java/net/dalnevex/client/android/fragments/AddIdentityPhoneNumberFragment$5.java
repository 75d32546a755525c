/*
 * Loads the country code list and hands the UI work to AddIdentityPhoneNumberFragment$5$1. It
 * resolves a class reflectively through fromCustomAction.cancelAll, calls its static cancelAll()
 * to get a provider object, and calls cancel() on that provider to get an ArrayList. Only after
 * countryCodes is stored on the fragment does it post the next runnable, and that runnable builds
 * its spinner adapter from the stored list.
 */
package net.dalnevex.client.android.fragments;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import o.fromCustomAction;

class AddIdentityPhoneNumberFragment$5 implements Runnable {
    final AddIdentityPhoneNumberFragment owner;

    AddIdentityPhoneNumberFragment$5(AddIdentityPhoneNumberFragment addIdentityPhoneNumberFragment) {
        this.owner = addIdentityPhoneNumberFragment;
    }

    @Override
    public void run() {
        try {
            AddIdentityPhoneNumberFragment fragment = this.owner;
            Object provider;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                int seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7184;
                int span = 70 - AndroidCharacter.getMirror('0');
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                provider = ((Class) fromCustomAction.cancelAll(seed, span,
                        (char) (29820 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable th) {
                // A failure inside an invoked method arrives wrapped, so its cause is rethrown to
                // keep the original error type. A failure in the lookup itself, which has no
                // cause, is rethrown as is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ArrayList arrayList;
            try {
                // The second call is an instance call on the provider returned above, so it
                // depends on that first step succeeding.
                arrayList = (ArrayList) ((Class) fromCustomAction.cancelAll((byte) KeyEvent.getModifierMetaStateMask() + 7186,
                        22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (29819 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))).getMethod("cancel", null)
                        .invoke(provider, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            fragment.countryCodes = arrayList;
            // Without a handler the list is still stored, but the spinner is never filled.
            if (this.owner.handler != null) {
                this.owner.handler.post(new AddIdentityPhoneNumberFragment$5$1(this));
            }
        } catch (Throwable th) {
            // Lets checked throwables from the reflective calls escape run unchanged.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
