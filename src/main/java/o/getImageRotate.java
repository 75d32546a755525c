/*
 * Inflates one layout and looks up its views once, keeping them in public final fields so the
 * owning screen reads them directly instead of searching again. asInterface is the entry point: it
 * inflates, optionally attaches to the parent and wraps the result; asBinder hands that root back
 * for the screen to display. The nested Loader holds the loader view found by its id.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the sheet that moves funds between the wallet's locations
 * (WalletTransferBtwWalletsDialogFragment; layout layout_wallet_transfer_btw_wallets_dialog).
 */
public final class getImageRotate {
    /** The sheet's full screen loader. */
    public static final class Loader {
        /**
         * The view found under full_screen_loader, or null if the layout lacks that id.
         */
        public final View onTransact;

        Loader(View onTransact) {
            this.onTransact = onTransact;
        }
    }

    /**
     * What inflate returned; when attachToParent is true that is the parent itself, not the
     * inflated layout.
     */
    private final View root;
    public final MaterialToolbar INotificationSideChannel$Stub;
    public final Loader INotificationSideChannel$Stub$Proxy;
    public final View asInterface;
    public final TextView getInterfaceDescriptor;
    public final TextView access$000;
    public final EditText INotificationSideChannel;
    public final TextView read;
    public final TextView readTypedObject;
    public final View cancel;
    public final AppCompatTextView INotificationSideChannel$_Parcel;
    public final TextInputLayout INotificationSideChannel$Default;
    public final EditText cancelAll;
    public final EditText notify;
    public final TextView access$100;
    public final MaterialButton onTransact;

    /**
     * Each field takes the first view with the matching id under root; a missing id leaves the
     * field null, and a view of another class fails with ClassCastException at its line.
     */
    private getImageRotate(View root) {
        this.root = root;
        INotificationSideChannel$Stub = root.findViewById(one.socializer.android.R.id.topAppBar);
        INotificationSideChannel$Stub$Proxy = new Loader(root.findViewById(one.socializer.android.R.id.full_screen_loader));
        asInterface = root.findViewById(one.socializer.android.R.id.card_currency);
        getInterfaceDescriptor = root.findViewById(one.socializer.android.R.id.txt_currency_logo);
        access$000 = root.findViewById(one.socializer.android.R.id.txt_currency_code);
        INotificationSideChannel = root.findViewById(one.socializer.android.R.id.edt_amount);
        read = root.findViewById(one.socializer.android.R.id.txt_wallet_source);
        readTypedObject = root.findViewById(one.socializer.android.R.id.txt_wallet_source_available_amount);
        cancel = root.findViewById(one.socializer.android.R.id.card_destination);
        INotificationSideChannel$_Parcel = root.findViewById(one.socializer.android.R.id.txt_destination);
        INotificationSideChannel$Default = root.findViewById(one.socializer.android.R.id.input_lyt_master_password);
        cancelAll = root.findViewById(one.socializer.android.R.id.edt_master_password);
        notify = root.findViewById(one.socializer.android.R.id.edt_mfa);
        access$100 = root.findViewById(one.socializer.android.R.id.txt_mfa);
        onTransact = root.findViewById(one.socializer.android.R.id.btn_send);
    }

    /**
     * parent supplies layout parameters even when attachToParent is false; with a null parent the
     * layout root's own layout attributes are not applied.
     */
    public static getImageRotate asInterface(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new getImageRotate(inflater.inflate(one.socializer.android.R.layout.layout_wallet_transfer_btw_wallets_dialog, parent, attachToParent));
    }

    public View asBinder() {
        return root;
    }
}
