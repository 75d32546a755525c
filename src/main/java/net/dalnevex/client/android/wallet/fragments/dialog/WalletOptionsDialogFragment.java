/*
 * Shows the wallet's send, receive and convert actions as a bottom sheet that opens at full screen
 * height, and reports the user's choice to the caller through ActionListener. newInstance stores
 * the caller's identity and listener in fields. onCreateDialog expands the sheet when it is shown.
 * onCreateView inflates the layout, sets a typeface on each of the three icons and wires the three
 * cards. Receive and convert report at once; send first opens a contact picker as a child dialog
 * and reports only when a contact comes back. Each report is followed by dismissing the sheet, and
 * onDestroyView drops the listener.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.openFile;
import o.ReflectiveLookup;

import org.jitsi.meet.sdk.R;

public class WalletOptionsDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set only by newInstance and cleared in onDestroyView. Each click handler checks it for null,
     * so with no listener a tap just closes the sheet without reporting anything.
     */
    private ActionListener actionListener;
    /**
     * Passed unchanged to every ActionListener callback and to the contact picker. Like the
     * listener, it lives only in this field and is not written to the arguments bundle, so it is
     * not restored if the framework recreates the fragment.
     */
    private UserIdentity localUserIdentity;


    /**
     * Each callback fires just before the sheet dismisses itself. onSendMoney also carries the
     * contact and the remote wallet user that the contact picker returned.
     */
    public interface ActionListener {
        void onSendMoney(UserIdentity localUserIdentity, FavouriteContactInfo contactInfo, openFile.asBinder remoteWalletUser);
        void onReceiveMoney(UserIdentity localUserIdentity);
        void onConvertMoney(UserIdentity localUserIdentity);
    }

    
    /**
     * Assigns both values directly to fields; use this rather than the bare constructor, since
     * nothing else sets them.
     */
    public static WalletOptionsDialogFragment newInstance(UserIdentity localUserIdentity, ActionListener actionListener) {
        
        WalletOptionsDialogFragment returnFragment = new WalletOptionsDialogFragment();
        returnFragment.actionListener = actionListener;
        returnFragment.localUserIdentity = localUserIdentity;

        return returnFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class must produce a BottomSheetDialog, because both the cast and the show
        // listener rely on its design_bottom_sheet container.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Runs on every show, when the dialog's sheet container can be looked up.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {

            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // If the container is not found, the sheet keeps the library's default peek and state.
            if (bottomSheet != null) {
                // Get BottomSheetBehavior from BottomSheet
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

                // The whole display height becomes the peek height. For example, a 2400-pixel-tall
                // display sets a 2400-pixel peek, so even the collapsed state is as tall as the
                // screen.
                int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                bottomSheetBehavior.setPeekHeight(height);

                // Expand BottomSheet
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return bottomSheetDialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure while building the view, including checked throwables rethrown by the
        // reflective calls below, is rethrown unchanged through sneakyThrow, so this override
        // needs no throws clause.
        try {

            View fragment;

            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            fragment = inflater.inflate(one.socializer.android.R.layout.layout_wallet_options_dialog, container, false);

            ConstraintLayout constraintLayoutSendMoney = fragment.findViewById(one.socializer.android.R.id.constraint_lyt_send_money);
            ConstraintLayout constraintLayoutReceiveMoney = fragment.findViewById(one.socializer.android.R.id.constraint_lyt_receive_money);
            ConstraintLayout constraintLayoutConvertCurrency = fragment.findViewById(one.socializer.android.R.id.constraint_lyt_convert_money);

            // The cards are the click targets; the icon text views below only receive a typeface.
            MaterialCardView cardSendMoney = fragment.findViewById(one.socializer.android.R.id.card_send_money);
            MaterialCardView cardReceiveMoney = fragment.findViewById(one.socializer.android.R.id.card_receive_money);
            MaterialCardView cardConvertCurrency = fragment.findViewById(one.socializer.android.R.id.card_convert_money);

            TextView textViewSendMoneyIcon = fragment.findViewById(one.socializer.android.R.id.txt_icon_send_money);
            TextView textViewReceiveMoneyIcon = fragment.findViewById(one.socializer.android.R.id.txt_icon_receive_money);
            TextView textViewConvertMoneyIcon = fragment.findViewById(one.socializer.android.R.id.txt_icon_convert_money);

            // The icon typefaces are obtained through a reflectively resolved provider
            Context sendMoneyIconContext = CnxComBaseApp.getAppContext();
            Object sendMoneyFontSource;
            try {
                // Looks up a class with ReflectiveLookup.lookupClass using three computed
                // arguments, then calls its static asBinder(Context) with the application context.
                // The returned object is the source for the send icon's typeface.
                sendMoneyFontSource = ((Class) ReflectiveLookup.lookupClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5465,
                        65 - ImageFormat.getBitsPerPixel(0), (char) (Gravity.getAbsoluteGravity(0, 0) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, sendMoneyIconContext);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target method, so the cause is
                // rethrown to surface the real failure. Errors with no cause, such as lookup
                // failures, are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface sendMoneyTypeface;
            try {
                // Calls cancel() on the object obtained just above and casts the result to
                // Typeface. It must run after that block, because it uses that block's result.
                sendMoneyTypeface = (Typeface) ((Class) ReflectiveLookup.lookupClass(Gravity.getAbsoluteGravity(0, 0) + 5465,
                        66 - TextUtils.indexOf("", ""), (char) (ImageFormat.getBitsPerPixel(0) + 27441)))
                        .getMethod("cancel").invoke(sendMoneyFontSource);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            textViewSendMoneyIcon.setTypeface(sendMoneyTypeface);

            Context receiveMoneyIconContext = CnxComBaseApp.getAppContext();
            Object receiveMoneyFontSource;
            try {
                // Repeats the two-step pattern for the receive icon: a static asBinder(Context)
                // call on a looked-up class, then cancel() on what it returns.
                receiveMoneyFontSource = ((Class) ReflectiveLookup.lookupClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 5465,
                        View.resolveSizeAndState(0, 0, 0) + 66,
                        (char) (27440 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                        .getMethod("asBinder", Context.class).invoke(null, receiveMoneyIconContext);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface receiveMoneyTypeface;
            try {
                int classIndex = TextUtils.indexOf("", "", 0) + 5465;
                int classLength = 66 - View.combineMeasuredStates(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                receiveMoneyTypeface = (Typeface) ((Class) ReflectiveLookup.lookupClass(classIndex, classLength,
                        (char) (27440 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                        .getMethod("cancel").invoke(receiveMoneyFontSource);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            textViewReceiveMoneyIcon.setTypeface(receiveMoneyTypeface);

            // Repeats the pattern a third time for the convert icon. Each icon gets its own source
            // object rather than sharing one.
            Context convertMoneyIconContext = CnxComBaseApp.getAppContext();
            Object convertMoneyFontSource;
            try {
                int classIndex = TextUtils.indexOf("", '0', 0, 0) + 5466;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                convertMoneyFontSource = ((Class) ReflectiveLookup.lookupClass(classIndex,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 65,
                        (char) (27439 - TextUtils.lastIndexOf("", '0')))).getMethod("asBinder", Context.class)
                        .invoke(null, convertMoneyIconContext);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface convertMoneyTypeface;
            try {
                convertMoneyTypeface = (Typeface) ((Class) ReflectiveLookup.lookupClass(AndroidCharacter.getMirror('0') + 5417,
                        MotionEvent.axisFromString("") + 67, (char) (27440 - View.MeasureSpec.getMode(0))))
                        .getMethod("cancel").invoke(convertMoneyFontSource);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            textViewConvertMoneyIcon.setTypeface(convertMoneyTypeface);

            // Send does not report straight away. It first opens SelectContactDialogFragment and
            // waits for the contact it returns.
            cardSendMoney.setOnClickListener(view1 -> {

                //Send money
                SelectContactDialogFragment selectContactDialog = SelectContactDialogFragment.newInstance(localUserIdentity, new SelectContactDialogFragment.cancel() {

                    // The picker calls this with the chosen contact. It forwards all three values
                    // to onSendMoney and then closes this sheet. Its localUserIdentity parameter
                    // hides the field, so the identity the picker passes back is the one
                    // forwarded.
                    @Override
                    public void asBinder(UserIdentity localUserIdentity, FavouriteContactInfo contactInfo, openFile.asBinder remoteWalletUser) {

                        if(actionListener != null) {
                            actionListener.onSendMoney(localUserIdentity, contactInfo, remoteWalletUser);
                        }
                        WalletOptionsDialogFragment.this.dismiss();
                    }

                    // The picker's other callback does nothing, so this sheet stays open.
                    @Override
                    public void onTransact() {

                    }
                });
                // Back press and outside taps cannot dismiss the picker, so it ends only through
                // its own callbacks.
                selectContactDialog.setCancelable(false);
                // The child fragment manager ties the picker to this fragment's lifecycle; the
                // class name serves as its tag.
                selectContactDialog.show(getChildFragmentManager(), SelectContactDialogFragment.class.getName());

            });

            // Receive and convert report at once with only the stored identity, then close the
            // sheet.
            cardReceiveMoney.setOnClickListener(view1 -> {

                if(actionListener != null) {
                    actionListener.onReceiveMoney(localUserIdentity);
                }
                WalletOptionsDialogFragment.this.dismiss();
            });

            cardConvertCurrency.setOnClickListener(view1 -> {

                if(actionListener != null) {
                    actionListener.onConvertMoney(localUserIdentity);
                }
                WalletOptionsDialogFragment.this.dismiss();
            });

            return fragment;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the listener here stops this fragment from holding the host's callback once its
        // view is gone.
        actionListener = null;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the compiler accepts a checked
        // throwable thrown here. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so flow analysis sees that branch end.
        throw (T) thrown;
    }
}
