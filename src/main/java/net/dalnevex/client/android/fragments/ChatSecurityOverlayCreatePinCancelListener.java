/*
 * Handles a tap on the PIN overlay's cancel view. If the fragment is attached, it hides the soft
 * keyboard and asks the fragment's mainFragmentListener to replace the front fragment. When the
 * fragment's received arguments hold a boolean flag set to true, the request is a one-string
 * bundle; otherwise it is a string plus the received arguments nested under a second key. Every
 * key and value comes from decodeStringReversedMin, which builds text from a char array through
 * per-character arithmetic, an optional rotation and an optional reversal.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;

class ChatSecurityOverlayCreatePinCancelListener implements View.OnClickListener {

    // previousState always stays even and stateCounter odd, so the branches
    // that dereference null or divide by zero are never taken.
    private static int stateCounter = 1;
    private static int previousState;
    private static int charOffset = 121;

    /**
     * onClick reads this fragment's isAdded state, receivedBundle and mainFragmentListener at tap
     * time, so it sees any changes made after this listener was built.
     */
    final ChatSecurityOverlayCreatePinFragment fragment;

    ChatSecurityOverlayCreatePinCancelListener(ChatSecurityOverlayCreatePinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int counter = previousState + 49;
        stateCounter = counter % 128;
        // Every early exit leaves this labeled block with break instead of return, so the counter
        // update after the block still runs on each path.
        closeOverlay:
        {
            if (counter % 2 != 0) {
                if (!fragment.isAdded()) {
                    break closeOverlay;
                }
            } else {
                boolean isAddedResult = fragment.isAdded();
                ((ChatSecurityOverlayCreatePinCancelListener) null).superHashCode();
                if (!isAddedResult) {
                    break closeOverlay;
                }
            }
            KeyboardUtil.hideSoftKeyBoard(fragment.getActivity());

            // With no arguments the flag check is skipped, and the second request below is built
            // with that null as its nested bundle value.
            if (fragment.receivedBundle != null) {

                boolean containsKey;

                int bundleCounter = previousState + 75;
                stateCounter = bundleCounter % 128;
                if (bundleCounter % 2 != 0) {
                    containsKey = fragment.receivedBundle.containsKey(decodeStringReversedMin(226, 21,
                            new char[]{}, false, 11).intern());
                } else {
                    containsKey = fragment.receivedBundle.containsKey(decodeStringReversedMin(22518, 95,
                            new char[]{}, false, 93).intern());
                }

                // The flag counts only when containsKey was true and getBoolean returns true; a
                // missing or false flag falls through to the second request.
                if (containsKey && fragment.receivedBundle.getBoolean(decodeStringReversedMin(226, 21,
                        new char[]{}, false, 11).intern())) {
                    // Without a listener nothing is sent, but the break below still runs, so the
                    // second request is not tried either.
                    if (fragment.mainFragmentListener != null) {
                        fragment.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                .putString(decodeStringReversedMin(227, 6, new char[]{}, false, 3).intern(),
                                        decodeStringReversedMin(230, 6, new char[]{}, true, 1).intern())
                                .build());
                    }
                    break closeOverlay;
                }
            }

            // Fallback request: the same first key as the flag case with a different value, plus
            // the received arguments passed through under another key.
            if (fragment.mainFragmentListener != null) {
                fragment.mainFragmentListener.updateFrontFragment(new BundleBuilder()
                        .putString(decodeStringReversedMin(227, 6, new char[]{}, false, 3).intern(),
                                decodeStringReversedMin(228, 21, new char[]{}, false, 15).intern())
                        .putBundle(decodeStringReversedMin(227, 15, new char[]{}, false, 4).intern(),
                                fragment.receivedBundle)
                        .build());
            }
        }
        int endCounter = stateCounter + 75;
        previousState = endCounter % 128;
        if (endCounter % 2 != 0) {
            int quotient = 6 / 0;
        }
    }


    /**
     * Builds blockSize characters, each being encodedChars[i] + inc - charOffset. The array is
     * then rotated left by shift when shift is positive, and reversed when needReverse is set.
     * encodedChars must hold at least blockSize entries.
     */
    private static String decodeStringReversedMin(int inc, int blockSize, char[] encodedChars, boolean needReverse, int shift) {

        char[] _encodedChars = new char[blockSize];

        int i = 0;
        while (!(i >= blockSize)) {

            int counter = stateCounter + 21;
            previousState = counter % 128;
            if (counter % 2 != 0) {
                _encodedChars[i] = (char) (encodedChars[i] + inc);
                _encodedChars[i] = (char) (_encodedChars[i] - charOffset);
                i += 18;
            } else {
                // Example: an input char of 200 with inc 226 gives 426, and subtracting charOffset
                // 121 leaves 305, stored as a char.
                _encodedChars[i] = (char) (encodedChars[i] + inc);
                _encodedChars[i] -= charOffset;
                i++;
            }
        }

        // Rotates left through a copy, so with blockSize 6 and shift 2, "abcdef" becomes "cdefab".
        // shift must not exceed blockSize, or System.arraycopy throws IndexOutOfBoundsException.
        if ((shift > 0 ? 62 : 90) == 62) {

            char[] stringToShift = new char[blockSize];
            System.arraycopy(_encodedChars, 0, stringToShift, 0, blockSize);

            System.arraycopy(stringToShift, 0, _encodedChars, blockSize - shift, shift);

            System.arraycopy(stringToShift, shift, _encodedChars, 0, blockSize - shift);
        }

        char[] returnString;

        if (!needReverse) {
            returnString = _encodedChars;
        } else {

            returnString = new char[blockSize];

            int j = 0;
            while (j < blockSize) {
                int counter = stateCounter + 5;
                previousState = counter % 128;
                if (counter % 2 != 0) {
                    returnString[j] = _encodedChars[blockSize / j / 0];
                    j += 39;
                } else {
                    // Mirrors the index, so "cdefab" becomes "bafedc": j runs up from 0 while the
                    // read index runs down from blockSize-1.
                    returnString[j] = _encodedChars[blockSize - j - 1];
                    j++;
                }
            }
            previousState = (stateCounter + 5) % 128;

        }

        return new String(returnString);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
