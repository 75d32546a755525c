/*
 * Callback for a profile-data load. On success it copies the returned account profile into the
 * dialog's fields, and on failure it reports the error to the user. onTransact reads the account
 * profile's sub-objects and writes each non-empty value into the matching field that the fragment
 * exposes through its static accessors. Along the way it resolves the country and state into model
 * objects. cancel shows the error through a helper class looked up by reflection, but only while
 * the fragment is attached to an activity. Any Throwable from either method is rethrown unchecked
 * through sneakyThrow.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.CountryState;
import net.dalnevex.client.android.wallet.models.ProfileData;
import net.dalnevex.client.android.wallet.models.WalletCountry;

import o.AccountProfileData;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getProtectionFlags;

class UpdateAccountProfileDataDialogFragment$1 implements getProtectionFlags.asBinder {
    final UpdateAccountProfileDataDialogFragment fragment;

    UpdateAccountProfileDataDialogFragment$1(UpdateAccountProfileDataDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransact(UserIdentity userIdentity, ProfileData profileData) {
        try {
            // Nothing is filled when the result or its account profile is null, so the fields keep
            // whatever they held before.
            if (profileData != null && profileData.getAccountProfileData() != null) {
                AccountProfileData.Stub stub = profileData.getAccountProfileData().asInterface();
                AccountProfileData.asInterface cb = profileData.getAccountProfileData().onTransact();
                AccountProfileData.INotificationSideChannel bc = cb.asBinder();

                // Each field is written only when its accessor returns non-null and the source
                // string is non-empty, so an empty value never blanks text already in the field.
                if (UpdateAccountProfileDataDialogFragment.notify(fragment) != null) if (!TextUtils.isEmpty(stub.cancel()))
                    UpdateAccountProfileDataDialogFragment.notify(fragment).setText(stub.cancel());

                if (UpdateAccountProfileDataDialogFragment.access$6100(fragment) != null) if (!TextUtils.isEmpty(stub.asInterface()))
                    UpdateAccountProfileDataDialogFragment.access$6100(fragment).setText(stub.asInterface());

                if (UpdateAccountProfileDataDialogFragment.access$6200(fragment) != null) if (!TextUtils.isEmpty(cb.INotificationSideChannel()))
                    UpdateAccountProfileDataDialogFragment.access$6200(fragment).setText(cb.INotificationSideChannel());

                if (UpdateAccountProfileDataDialogFragment.INotificationSideChannel$Default(fragment) != null) if (!TextUtils.isEmpty(bc.asBinder()))
                    UpdateAccountProfileDataDialogFragment.INotificationSideChannel$Default(fragment).setText(bc.asBinder());

                if (UpdateAccountProfileDataDialogFragment.INotificationSideChannel$Stub(fragment) != null) if (!TextUtils.isEmpty(bc.cancelAll()))
                    UpdateAccountProfileDataDialogFragment.INotificationSideChannel$Stub(fragment).setText(bc.cancelAll());

                if (UpdateAccountProfileDataDialogFragment.asInterface(fragment) != null) if (!TextUtils.isEmpty(bc.cancel()))
                    UpdateAccountProfileDataDialogFragment.asInterface(fragment).setText(bc.cancel());

                if (UpdateAccountProfileDataDialogFragment.INotificationSideChannel$_Parcel(fragment) != null) if (!TextUtils.isEmpty(bc.INotificationSideChannel$Default()))
                    UpdateAccountProfileDataDialogFragment.INotificationSideChannel$_Parcel(fragment).setText(bc.INotificationSideChannel$Default());

                // The country block is keyed on bc.INotificationSideChannel(), the same value
                // stored as the country code. The field then shows bc.asInterface(), the value
                // stored as the country name.
                if (UpdateAccountProfileDataDialogFragment.INotificationSideChannel(fragment) != null) if (!TextUtils.isEmpty(bc.INotificationSideChannel())) {
                    // A fresh WalletCountry is handed to the fragment first. The setters below
                    // then fill the object that readTypedObject returns with this load's code,
                    // name and banned flag.
                    UpdateAccountProfileDataDialogFragment.cancel(fragment, new WalletCountry());

                    UpdateAccountProfileDataDialogFragment.readTypedObject(fragment).setCountryCode(bc.INotificationSideChannel());
                    UpdateAccountProfileDataDialogFragment.readTypedObject(fragment).setCountryName(bc.asInterface());
                    UpdateAccountProfileDataDialogFragment.readTypedObject(fragment).setBanned(bc.INotificationSideChannel$Stub$Proxy());

                    UpdateAccountProfileDataDialogFragment.INotificationSideChannel(fragment).setText(bc.asInterface());
                }

                if (UpdateAccountProfileDataDialogFragment.INotificationSideChannel$Stub$Proxy(fragment) != null) if (!TextUtils.isEmpty(bc.onTransact())) {
                    try {
                        // The state starts as an empty CountryState, so a code absent from
                        // getAllStates leaves the loop without a match and that blank object stays
                        // in place.
                        UpdateAccountProfileDataDialogFragment.access$6000(fragment, new CountryState());
                        for (CountryState countryState : CountryState.getAllStates()) {
                            // Null entries are skipped, and equals is called on the code from bc,
                            // so a case difference counts as no match. The first match wins and
                            // ends the scan.
                            if (countryState != null && bc.onTransact().equals(countryState.getStateCode())) {
                                UpdateAccountProfileDataDialogFragment.access$6000(fragment, countryState);
                                break;
                            }
                        }

                        // The field shows the state name, not the raw code, and only when
                        // _access$000 returns an object.
                        if (UpdateAccountProfileDataDialogFragment._access$000(fragment) != null)
                            UpdateAccountProfileDataDialogFragment.INotificationSideChannel$Stub$Proxy(fragment).setText(UpdateAccountProfileDataDialogFragment._access$000(fragment).getStateName());
                    } catch (Throwable e) {
                        // Hand the failure to the reflectively loaded error reporter
                        try {
                            // The Throwable goes to asBinder(Throwable) on the class returned by
                            // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel with three
                            // computed arguments. The receiver is null, which Method.invoke
                            // accepts only for a static method.
                            Object[] os = {e};
                            long uptimeMillis = SystemClock.uptimeMillis();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 12208,
                                    42 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, os);
                        } catch (Throwable e1) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // reporter's own error. Failures without a cause are rethrown
                            // unchanged.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked Throwables escape onTransact, whose signature declares
            // none, without wrapping them.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void cancel(UserIdentity userIdentity, String error) {
        try {
            // When the fragment is no longer attached, the error is not shown at all.
            if (fragment.getActivity() != null) {
                String string = fragment.getString(2131952795);
                FragmentActivity activity = fragment.getActivity();
                // Show the error through the reflectively loaded message helper
                try {
                    // The array order must match the looked-up signature (String, String,
                    // Activity): the string resource first, then the error text, then the
                    // activity.
                    Object[] os = new Object[3];
                    os[2] = activity;
                    os[1] = error;
                    os[0] = string;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((KeyEvent.getMaxKeyCode() >> 16)
                            + 8574, (ViewConfiguration.getScrollBarSize() >> 8) + 8,
                            (char) (37278 - (android.os.Process.myPid() >> 22))))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t), so the compiler
     * sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
