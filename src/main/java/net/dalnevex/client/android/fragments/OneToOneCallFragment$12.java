/*
 * Click handler that, when the fragment has an activity, either requests two runtime permissions
 * or opens ShowLocationDuringCallDialogFragment. The request is made only when neither permission
 * is granted, so holding either one is enough to reach the dialog. The dialog gets a bundle
 * carrying access$1700 and a one-element list with the identity of access$1600. It is skipped
 * without notice when that object or its identity is null.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import net.dalnevex.client.android.utils.BundleBuilder;

class OneToOneCallFragment$12 implements View.OnClickListener {
    /**
     * Subtracted from every character in decodeString after the value argument has been added.
     */
    private static int charShift = 91;
    private static int valueTag = 1;
    private static int mergedStoreCount;
    final net.dalnevex.client.android.fragments.OneToOneCallFragment fragment;

    OneToOneCallFragment$12(net.dalnevex.client.android.fragments.OneToOneCallFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        int currentValue = valueTag + 45;
        mergedStoreCount = currentValue % 128;
        if (fragment.getActivity() != null) {
            // checkSelfPermission returns 0 for a granted permission, so both comparisons being
            // non-zero means neither permission is held.
            if (ActivityCompat.checkSelfPermission(fragment.getActivity(), decodeString(179, 39, new char[]{}, true, 25).intern()) != 0 && ActivityCompat.checkSelfPermission(fragment.getActivity(), decodeString(178, 41, new char[]{}, false, 39).intern()) != 0) {
                // Request code 1033 lets the activity's permission result callback recognise this
                // request; the dialog is not opened on this click even if the user then grants.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{decodeString(178, 41, new char[]{}, false, 39).intern(), decodeString(179, 39, new char[]{}, true, 25).intern()}, 1033);
            } else if (!(net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1600(fragment) == null || net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1600(fragment).getIdentity() == null)) {
                ShowLocationDuringCallDialogFragment newInstance = ShowLocationDuringCallDialogFragment.newInstance();
                ArrayList arrayList = new ArrayList();
                arrayList.add(net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1600(fragment).getIdentity());
                // Both bundle keys and the show tag come from decodeString, so they must match the
                // keys the dialog reads from its arguments.
                newInstance.setArguments(new BundleBuilder().putParcelable(decodeString(198, 25, new char[]{}, true, 18).intern(), net.dalnevex.client.android.fragments.OneToOneCallFragment.access$1700(fragment)).putParcelableArrayList(decodeString(198, 26, new char[]{}, true, 20).intern(), arrayList).build());
                newInstance.show(fragment.getActivity().getSupportFragmentManager(), decodeString(196, 41, new char[]{}, false, 27).intern());
            }
        }
        mergedStoreCount = (valueTag + 53) % 128;
    }

    // Decodes an obfuscated string constant: shifts, rotates and optionally reverses the characters.
    private static String decodeString(int value, int length, char[] chars, boolean flag, int rotation) {
        // Each character is shifted by value minus charShift, then the array is rotated left by
        // rotation, then reversed when flag is set; the start index of the first loop depends on
        // the counter's parity.
        int startCounter = mergedStoreCount + 49;
        valueTag = startCounter % 128;
        int currentValueIndex;
        char[] result;
        if (startCounter % 2 == 0) {
            result = new char[length];
            currentValueIndex = 1;
        } else {
            result = new char[length];
            currentValueIndex = 0;
        }
        while (currentValueIndex < length) {
            mergedStoreCount = (valueTag + 121) % 128;
            result[currentValueIndex] = (char) (((char) (chars[currentValueIndex] + value)) - charShift);
            currentValueIndex++;
        }
        // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; a rotation of zero
        // or less leaves the array unchanged.
        if (!(rotation <= 0)) {
            char[] cArr = new char[length];
            System.arraycopy(result, 0, cArr, 0, length);
            System.arraycopy(cArr, 0, result, length - rotation, rotation);
            System.arraycopy(cArr, rotation, result, 0, length - rotation);
            valueTag = (mergedStoreCount + 111) % 128;
        }
        if (flag) {
            char[] result2 = new char[length];
            int currentValueIndex2 = 0;
            while (currentValueIndex2 < length) {
                int reverseCounter = mergedStoreCount + 91;
                valueTag = reverseCounter % 128;
                if (reverseCounter % 2 == 0) {
                    result2[currentValueIndex2] = result[length - currentValueIndex2 + 1];
                    currentValueIndex2 += 12;
                } else {
                    // Reversal writes position i from position length - 1 - i, so "cdeab" becomes
                    // "baedc".
                    result2[currentValueIndex2] = result[(length - currentValueIndex2) - 1];
                    currentValueIndex2++;
                }
            }
            result = result2;
        }
        return new String(result);
    }
}
