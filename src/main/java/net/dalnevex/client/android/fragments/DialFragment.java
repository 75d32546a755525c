/*
 * Dial pad screen. Each key in DIGIT_KEYS appends its character to the number field, the clear key
 * removes the last character, and every text change goes to DialFragment$3. The static helpers at
 * the end expose the field, the clear key, the hint, PhoneUtil filtering and the stored number to
 * the other classes of the package. INotificationSideChannel(fragment, number) is the one place
 * where dialNumber and its formatted display are updated together.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.utils.PhoneUtil;

/**
 * Dial pad: digit keys build a number in the number field; the options key opens the dialer menu
 * (DialFragment$1).
 */
public class DialFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each row pairs a button view id with the character it types, stored as an int. onCreateView
     * uses column 0 to attach listeners and onClick casts column 1 back to char, so adding a key
     * needs only a new row here.
     */
    private static final int[][] DIGIT_KEYS = {
            {R.id.btn_zero, '0'}, {R.id.btn_one, '1'}, {R.id.btn_two, '2'}, {R.id.btn_three, '3'},
            {R.id.btn_four, '4'}, {R.id.btn_five, '5'}, {R.id.btn_six, '6'}, {R.id.btn_seven, '7'},
            {R.id.btn_eight, '8'}, {R.id.btn_nine, '9'}, {R.id.btn_star, '*'}, {R.id.btn_hash, '#'}};

    private EditText edtNumber;
    private View txtClear;
    private TextView txtFormattedNumber;
    private NumberHint numberHint;
    /**
     * Starts empty and never becomes null, because the static setter maps null to an empty string.
     */
    private String dialNumber = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dial, container, false);
        edtNumber = view.findViewById(R.id.edt_number);
        txtClear = view.findViewById(R.id.txt_clear);
        txtFormattedNumber = view.findViewById(R.id.txt_formatted_number);
        numberHint = new NumberHint(txtFormattedNumber);
        for (int[] key : DIGIT_KEYS) {
            view.findViewById(key[0]).setOnClickListener(this);
        }
        edtNumber.addTextChangedListener(new DialFragment$3(this));
        // Deletes only the last character, so a field holding 12# becomes 12; on an empty field
        // the click does nothing.
        txtClear.setOnClickListener(v -> {
            int length = edtNumber.length();
            if (length > 0) {
                edtNumber.getText().delete(length - 1, length);
            }
        });
        view.findViewById(R.id.txt_options).setOnClickListener(new DialFragment$1(this));
        return view;
    }

    @Override
    public void onClick(View view) {
        // Every row is checked, and a view id not in the table appends nothing.
        for (int[] key : DIGIT_KEYS) {
            if (key[0] == view.getId()) {
                edtNumber.append(String.valueOf((char) key[1]));
            }
        }
    }

    /** The number as it will be dialled. */
    public String getDialNumber() {
        return dialNumber;
    }

    /** Shows the formatted number under the field, once something was typed. */
    static class NumberHint {
        /**
         * NumberHint only reads and shows the formatted-number view; nothing here hides it again
         * once shown.
         */
        private final View view;

        NumberHint(View view) {
            this.view = view;
        }

        boolean INotificationSideChannel() {
            return view.getVisibility() == View.VISIBLE;
        }

        void asInterface() {
            view.setVisibility(View.VISIBLE);
        }
    }

    static EditText asInterface(DialFragment fragment) {
        return fragment.edtNumber;
    }

    static View onTransact(DialFragment fragment) {
        return fragment.txtClear;
    }

    static NumberHint access$5800(DialFragment fragment) {
        return fragment.numberHint;
    }

    /** Filters the typed text down to a dialable number. */
    static String access$5900(DialFragment fragment, String typed, String fieldText) {
        // A null typed value falls back to the field text; which characters survive is decided by
        // PhoneUtil.getFilteredNumber.
        return PhoneUtil.getFilteredNumber(typed != null ? typed : fieldText, fragment.getContext());
    }

    static void INotificationSideChannel(DialFragment fragment, String number) {
        // Null becomes an empty string, so getDialNumber never returns null.
        fragment.dialNumber = number != null ? number : "";
        // Before onCreateView the formatted view is null; the number is still stored and only the
        // display is skipped.
        if (fragment.txtFormattedNumber != null) {
            fragment.txtFormattedNumber.setText(PhoneUtil.formatNumber(fragment.dialNumber, fragment.getContext()));
        }
    }

    /** Puts the found contact's number in the number field. */
    static void access$6000(DialFragment fragment, FavouriteContactInfo contact) {
        // A null contact or an unbound field leaves the field as it was. Setting the text fires
        // the field's text watcher just as typing does.
        if (contact != null && fragment.edtNumber != null) {
            fragment.edtNumber.setText(contact.getUserName());
        }
    }
}
