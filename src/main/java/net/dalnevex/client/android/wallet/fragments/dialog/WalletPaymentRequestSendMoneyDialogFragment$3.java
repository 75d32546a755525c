/*
 * Carries out a confirmed payment-request send once the confirmation dialog fires onAction. It
 * reads the address, memo and reference hash from the outer dialog's views, picks the source
 * address by wallet location, and starts a PersonsLoadTask on the thread pool. On success it may
 * hand the reference code to a reflectively resolved handler through a reflectively resolved
 * executor, then reports to the dialog's listener and dismisses the dialog. On error it passes a
 * title, the error text and the activity to a reflectively called static method. All state is read
 * from the outer fragment through its static accessors at the moment each is called.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletLocation;

import o.ReflectiveLookup;
import o.PersonsLoadTask;

class WalletPaymentRequestSendMoneyDialogFragment$3 implements ActionConfirmationDialogFragment.ActionListener {
    /**
     * The payment-request dialog whose views, wallet selection and listener every step reads, and
     * which is also handed to the task.
     */
    final WalletPaymentRequestSendMoneyDialogFragment fragment;

    WalletPaymentRequestSendMoneyDialogFragment$3(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        try {
            // The inner try catches Exception and passes it to a handler. The outer try catches
            // the checked throwables rethrown by the reflection blocks and passes them on through
            // sneakyThrow.
            try {
                // Each text value falls back to "" when either the view or its text is null, so
                // the task never receives null for these three. For example, a missing memo view
                // gives memo "".
                String addressTo = WalletPaymentRequestSendMoneyDialogFragment.getAddressToView(fragment) != null
                        && WalletPaymentRequestSendMoneyDialogFragment.getAddressToView(fragment).getText() != null
                        ? WalletPaymentRequestSendMoneyDialogFragment.getAddressToView(fragment).getText().toString() : "";
                String memo = WalletPaymentRequestSendMoneyDialogFragment.getMemoView(fragment) != null
                        && WalletPaymentRequestSendMoneyDialogFragment.getMemoView(fragment).getText() != null
                        ? WalletPaymentRequestSendMoneyDialogFragment.getMemoView(fragment).getText().toString() : "";
                String referenceHash = WalletPaymentRequestSendMoneyDialogFragment.getReferenceHashView(fragment) != null
                        && WalletPaymentRequestSendMoneyDialogFragment.getReferenceHashView(fragment).getText() != null
                        ? WalletPaymentRequestSendMoneyDialogFragment.getReferenceHashView(fragment).getText().toString() : "";
                // There is no null check here. A missing selected wallet throws
                // NullPointerException, which the catch below hands to the error handler instead
                // of starting the task.
                String currencyCode = WalletPaymentRequestSendMoneyDialogFragment.getSelectedWallet(fragment).getCode();

                String addressFrom;
                // The source address depends on both the location and whether that custody side
                // exists. SELF_CUSTODY with a self-custody entry uses its address, and HYBRID with
                // a trading entry uses the trading address. HYBRID with no trading entry, or any
                // other location, gives "".
                if(WalletPaymentRequestSendMoneyDialogFragment.getWalletLocation(fragment) == WalletLocation.SELF_CUSTODY
                        && WalletPaymentRequestSendMoneyDialogFragment.getSelectedWallet(fragment).getSelfCustody() != null){
                    addressFrom = WalletPaymentRequestSendMoneyDialogFragment.getSelectedWallet(fragment).getSelfCustody().getAddress();
                }else if(WalletPaymentRequestSendMoneyDialogFragment.getWalletLocation(fragment) == WalletLocation.HYBRID
                        && WalletPaymentRequestSendMoneyDialogFragment.getSelectedWallet(fragment).getTrading() != null){
                    addressFrom = WalletPaymentRequestSendMoneyDialogFragment.getSelectedWallet(fragment).getTrading().getAddress();
                }else{
                    addressFrom = "";
                }
                // Captured here for onSendMoney. The task reads getAmount again on its own, so
                // both values come from the same getter at confirm time.
                double amount = WalletPaymentRequestSendMoneyDialogFragment.getAmount(fragment);

                // The outer fragment is passed to the task together with the collected values; the
                // listener below receives the task's outcome.
                PersonsLoadTask paymentRequestTask = new PersonsLoadTask(WalletPaymentRequestSendMoneyDialogFragment.getLocalUserIdentity(fragment),
                        WalletPaymentRequestSendMoneyDialogFragment.getSourceAccount(fragment), addressTo, currencyCode,
                        WalletPaymentRequestSendMoneyDialogFragment.getAmount(fragment), memo,
                        addressFrom, referenceHash,
                        fragment, new PersonsLoadTask.Listener() {
                    // Success runs two steps in order: the optional reference-code handoff first,
                    // then the listener report and dismissal.
                    @Override
                    public void onSuccess(UserIdentity localUserIdentity, String requestMessage) {
                        try {

                            // Hand the reference code to a reflectively resolved handler on a background executor
                            if(!TextUtils.isEmpty(WalletPaymentRequestSendMoneyDialogFragment.getReferenceCode(fragment))){
                                Object executor;
                                try {
                                    // Gets the executor object from a static, no-argument
                                    // asInterface() on a looked-up class. It is fetched before the
                                    // runnable is built and is the target of the submit call
                                    // below.
                                    executor = ((Class) ReflectiveLookup.lookupClass(8188 - KeyEvent.keyCodeFromString(""),
                                            12 - (android.os.Process.myPid() >> 22),
                                            (char) (9265 - AndroidCharacter.getMirror('0')))).getMethod("asInterface")
                                            .invoke(null);
                                } catch (Throwable e) {
                                    // Method.invoke wraps target exceptions, so the cause is
                                    // rethrown to surface the real failure. Throwables with no
                                    // cause are rethrown as they are.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // Nothing inside this runnable runs until the executor method runs
                                // it. A failure inside it is rethrown there through sneakyThrow
                                // rather than reaching onSuccess.
                                Runnable referenceCodeTask = () -> {
                                    try {
                                        Context context = CnxComBaseApp.getAppContext();
                                        Object handlerSource;
                                        try {
                                            // Gets a source object from a static
                                            // asInterface(Context) on a looked-up class. The next
                                            // block calls read() on it to get the handler, so the
                                            // two must run in this order.
                                            int classIndex = 5196 - (android.os.Process.myPid() >> 22);
                                            int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 14;
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            handlerSource = ((Class) ReflectiveLookup.lookupClass(classIndex, classLength,
                                                    (char) (9607
                                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                                    .getMethod("asInterface", Context.class).invoke(null, context);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        Object handler;
                                        try {
                                            handler = ((Class) ReflectiveLookup.lookupClass(5196 - TextUtils.indexOf("", ""),
                                                    14 - Drawable.resolveOpacity(0, 0),
                                                    (char) (9606 - ExpandableListView.getPackedPositionGroup(0L))))
                                                    .getMethod("read").invoke(handlerSource);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // Read when the runnable runs, not when it was submitted,
                                        // so it reflects the fragment's field at that later
                                        // moment.
                                        String referenceCode = WalletPaymentRequestSendMoneyDialogFragment.getReferenceCode(fragment);
                                        // Calls asBinder(String, boolean) on the handler with the
                                        // code and true. The result must be a Boolean, since it is
                                        // cast and unboxed.
                                        try {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            int classIndex = 5253 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                            int classLength = Drawable.resolveOpacity(0, 0) + 10;
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            ((Boolean) ((Class) ReflectiveLookup.lookupClass(classIndex, classLength,
                                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                                    + 7505))).getMethod("asBinder", String.class, boolean.class)
                                                    .invoke(handler, referenceCode, true)).booleanValue();
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    } catch (Throwable thrown) {
                                        throw sneakyThrow(thrown);
                                    }
                                };
                                try {
                                    // Submits the runnable by calling a one-argument
                                    // INotificationSideChannel(Runnable) method on the executor
                                    // resolved above.
                                    int classIndex = 8188 - TextUtils.indexOf("", "", 0, 0);
                                    int classLength = 12 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    ((Class) ReflectiveLookup.lookupClass(classIndex, classLength,
                                            (char) (9218 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                                            .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, referenceCodeTask);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }

                            // The listener is optional, but getSourceAccount must be non-null once a
                            // listener is set.
                            if(WalletPaymentRequestSendMoneyDialogFragment.getListener(fragment) != null){
                                WalletPaymentRequestSendMoneyDialogFragment.getListener(fragment).onSendMoney(localUserIdentity,
                                        WalletPaymentRequestSendMoneyDialogFragment.getSourceAccount(fragment).cancel(),
                                        currencyCode, amount, requestMessage,
                                        WalletPaymentRequestSendMoneyDialogFragment.getReferenceCode(fragment));
                            }
                            // isAdded skips the dismiss when the fragment has already been
                            // removed. The state-loss variant avoids an IllegalStateException if
                            // this callback arrives after the activity has saved its state.
                            if (fragment.isAdded()) {
                                fragment.dismissAllowingStateLoss();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    @Override
                    public void onError(UserIdentity localUserIdentity, String errorMessage) {
                        try {

                            // With no attached activity there is nothing to pass, so the error
                            // goes unreported.
                            if(fragment.getActivity() != null) {

                                // The title comes from a string resource given by its numeric id.
                                // getString needs an attached fragment, which the check above
                                // ensures.
                                String title = fragment.getString(2131952795);
                                FragmentActivity activity = fragment.getActivity();

                                try {
                                    // Passes the title, the task's error message and the activity
                                    // to a static asBinder(String, String, Activity) on a
                                    // looked-up class.
                                    int classIndex = 8574 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int classLength = 7 - ImageFormat.getBitsPerPixel(0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    ((Class) ReflectiveLookup.lookupClass(classIndex, classLength,
                                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37278)))
                                            .getMethod("asBinder", String.class, String.class, Activity.class)
                                            .invoke(null, title, errorMessage, activity);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }

                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                });
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // queuing on the serial default executor.
                paymentRequestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception exception) {
                // An exception from reading the views or creating and starting the task goes to a
                // static asBinder(Throwable) on a looked-up class and is not rethrown, so onAction
                // returns normally.
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ((Class) ReflectiveLookup.lookupClass(12210 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            TextUtils.getTrimmedLength("") + 42, (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                            .getMethod("asBinder", Throwable.class).invoke(null, exception);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Throwables outside the inner catch, including causes rethrown by the reflection
            // blocks, leave onAction unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dismissing the confirmation without acting starts no task.
     */
    @Override
    public void onCancel() {

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked throwable passes
        // through without being declared.
        throw (T) thrown;
    }
}
