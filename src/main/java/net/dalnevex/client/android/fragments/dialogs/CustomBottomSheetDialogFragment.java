/*
 * Shows a bottom sheet with an icon on a colored card, a title, a description and a list of
 * actions built from the given items. newInstance stores the resource ids and items only in
 * fields, not in arguments, and onCreateView reads them when inflating. A title or description
 * string that starts with a marker built by unscramble has its first four characters removed, and
 * the rest is decoded by decode; spans from the styled resource text are copied onto the decoded
 * text. Two static counters are updated throughout, and their parity chooses between some
 * branches. onCreateDialog opens the sheet expanded with a half-screen peek height.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.dalnevex.client.android.adapters.BottomSheetActionsList;

import o.notifyMessageChannelReady;

import org.jitsi.meet.sdk.R;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * counterA and counterB are static and shared by every instance; each update sets one to
     * (other + constant) % 128, so both stay within 0 to 127.
     */
    private static int counterA = 1;
    /**
     * Subtracted from every char in unscramble; set to 21 by initCharOffset during class
     * initialization.
     */
    private static int charOffset;
    /**
     * Every decoded byte is XORed with this key in decode.
     */
    private static byte xorKey;
    private static int counterB;

    static {
        // Must run in the static initializer, before any call to unscramble; until then charOffset
        // is 0.
        initCharOffset();
        xorKey = -125;
        int i = counterA + 15;
        // With counterA at 1, counterB starts at (1 + 15) % 128 = 16.
        counterB = i % 128;
        int i2 = i % 2;
    }

    /**
     * These fields are filled only by newInstance; a fragment built through the empty constructor
     * has 0 for each id and null items.
     */
    private int icon;
    private int iconBgColor;
    private int title;
    private int text;
    private List<BottomSheetActionsList.asBinder> items;

    public CustomBottomSheetDialogFragment() {
    }

    public static CustomBottomSheetDialogFragment newInstance(
            @DrawableRes int icon,
            @ColorRes int iconBgColor,
            @StringRes int title,
            @StringRes int text,
            List<BottomSheetActionsList.asBinder> items
    ) {
        CustomBottomSheetDialogFragment dialogFragment = new CustomBottomSheetDialogFragment();
        dialogFragment.icon = icon;
        dialogFragment.iconBgColor = iconBgColor;
        dialogFragment.title = title;
        dialogFragment.text = text;
        dialogFragment.items = items;
        int i = counterB + 107;
        counterA = i % 128;
        if (i % 2 == 0) {
            int i2 = 19 / 0;
            return dialogFragment;
        }
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            int i = counterB + 65;
            counterA = i % 128;
            int i2 = i % 2;
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // Comparing the char to 28 is a null check: the value is 28 only when the sheet
            // container exists.
            if ((bottomSheet != null ? (char) 28 : '\\') == 28) {
                int i3 = counterB + 109;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // With a display 2000 px tall, the peek height is 1000 px; the expanded state
                // still opens the sheet fully, and because it is draggable the user can pull it
                // down toward the peek height.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 2);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(true);
                int i5 = counterB + 53;
                counterA = i5 % 128;
                int i6 = i5 % 2;
            }
        });
        int i7 = counterB + 85;
        counterA = i7 % 128;
        int i8 = i7 % 2;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String decoded;
        String string;
        View view = inflater.inflate(one.socializer.android.R.layout.layout_custom_bottom_sheet_dialog, container, false);
        MaterialCardView iconBg = view.findViewById(one.socializer.android.R.id.action_icon_bg);
        // iconBgColor is a color resource id, resolved against the inflater's context.
        iconBg.setCardBackgroundColor(ContextCompat.getColor(inflater.getContext(), this.iconBgColor));
        AppCompatImageView icon = view.findViewById(one.socializer.android.R.id.action_icon);
        icon.setImageResource(this.icon);
        AppCompatTextView title = view.findViewById(one.socializer.android.R.id.action_title);
        int titleRes = this.title;
        Context titleContext = title.getContext();
        // getString returns plain text for the marker check and decoding; getText, called later,
        // returns the styled version with any spans.
        string = titleContext.getString(titleRes);
        CharSequence str = string;
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Strings carrying the encoded prefix are decoded before display
        if (string.startsWith(unscramble(true,
                58 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                View.combineMeasuredStates(0, 0) + 4, new char[]{},
                4 - KeyEvent.keyCodeFromString("")).intern())) {
            int i = counterB + 73;
            counterA = i % 128;
            CharSequence sequence;
            if (i % 2 != 0) {
                decoded = decode(string.substring(4)).intern();
                sequence = titleContext.getText(titleRes);
            } else {
                decoded = decode(string.substring(4)).intern();
                sequence = titleContext.getText(titleRes);
                int length = ((Object[]) null).length;
            }
            // Unstyled resource text is shown as the decoded string; styled text has its spans
            // copied from 0 to the decoded length onto a SpannableString.
            if (!(sequence instanceof Spanned)) {
                str = decoded;
                int i3 = counterB + 73;
                counterA = i3 % 128;
                int i4 = i3 % 2;
            } else {
                str = new SpannableString(decoded);
                TextUtils.copySpansFrom((SpannedString) sequence, 0, decoded.length(), Object.class, (SpannableString) str, 0);
            }
        }
        title.setText(str);
        AppCompatTextView description = view.findViewById(one.socializer.android.R.id.action_description);
        int textRes = this.text;
        Context textContext = description.getContext();
        string = textContext.getString(textRes);
        CharSequence desc = string;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The description goes through the same steps as the title; the ternary with 74 and 53 is
        // only a boolean test.
        if ((string.startsWith(unscramble(true,
                59 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (ViewConfiguration.getTapTimeout() >> 16) + 4, new char[]{},
                4 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 74 : 53) == 74) {
            int i5 = counterA + 9;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            decoded = decode(string.substring(4)).intern();
            desc = decoded;
            CharSequence sequence2 = textContext.getText(textRes);
            if (sequence2 instanceof Spanned) {
                SpannableString spannable = new SpannableString(desc);
                TextUtils.copySpansFrom((SpannedString) sequence2, 0, decoded.length(), Object.class, spannable, 0);
                desc = spannable;
            }
        }
        description.setText(desc);
        RecyclerView actionList = view.findViewById(one.socializer.android.R.id.action_list);
        // A vertical LinearLayoutManager stacks the actions; the items are handed to the adapter
        // only after it is attached to the list.
        actionList.setLayoutManager(new LinearLayoutManager(getContext()));
        BottomSheetActionsList.INotificationSideChannel adapter = new BottomSheetActionsList.INotificationSideChannel();
        actionList.setAdapter(adapter);
        adapter.asInterface(this.items);
        return view;
    }

    @Override
    public void onDestroyView() {
        try {
            // Apart from calling super, this only updates the counters; both catch blocks rethrow
            // the same exception unchanged.
            int i = counterA;
            int i2 = i + 97;
            try {
                counterB = i2 % 128;
                int i3 = i2 % 2;
                super.onDestroyView();
                int i4 = counterB + 125;
                counterA = i4 % 128;
                int i5 = i4 % 2;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    // Base64-decodes the text, reverses the bytes and XORs each with the key
    private String decode(String str) {
        byte[] decoded;
        int i = counterA + 57;
        counterB = i % 128;
        // Counter parity chooses the Base64 flag: 0 is DEFAULT and 1 is NO_PADDING.
        if (i % 2 == 0) {
            decoded = Base64.decode(str, 0);
        } else {
            decoded = Base64.decode(str, 1);
        }
        byte[] bytes = new byte[decoded.length];
        for (int i2 = 0; i2 < decoded.length; i2++) {
            int i3 = counterA + 13;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            // Output byte i comes from the input counted from its end: for three decoded bytes,
            // out[0] = in[2] ^ key and out[2] = in[0] ^ key; the result is read as UTF-8.
            bytes[i2] = (byte) (decoded[decoded.length - i2 - 1] ^ xorKey);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Shifts each char, optionally rotates and reverses the result
    private static String unscramble(boolean reverse, int offset, int rotation, char[] chars, int length) {
        String str;
        // The loop index and temporary values are static fields of notifyMessageChannelReady, so
        // every call locks the same shared object to stop concurrent calls from overwriting them.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] result = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = chars[notifyMessageChannelReady.onTransact];
                // Each char gets offset added and charOffset subtracted; for example, char 100
                // with offset 58 becomes 100 + 58 - 21 = 137.
                result[notifyMessageChannelReady.onTransact] = (char) (((char) (notifyMessageChannelReady.INotificationSideChannel + offset)) - charOffset);
                notifyMessageChannelReady.onTransact++;
            }
            // Rotation moves the first `rotation` chars to the end: "abcde" with rotation 2
            // becomes "cdeab". A rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, result, 0, length - notifyMessageChannelReady.asBinder);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = result[(length - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                result = reversed;
            }
            str = new String(result);
        }
        return str;
    }

    static void initCharOffset() {
        charOffset = 21;
    }
}
