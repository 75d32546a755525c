/*
 * Highlights one key of an on-screen keyboard by setting its pressed flag, and lets callers move
 * and press that highlight. applyKeyboard installs a keyboard and picks the starting key from a
 * reference key's label. selectKeyAt moves the highlight to the key under a touch point.
 * pressSelectedKey sends the highlighted key's codes to the action listener. The selectedIndex
 * field links these methods, so applyKeyboard must run first. On detach, all flags are cleared and
 * the starting highlight is rebuilt.
 */
package o;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.List;

// Special keyboard which shows the selected key
class CustomKeyboardView extends KeyboardView {

    /**
     * Reference key given to applyKeyboard, kept so the starting highlight can be rebuilt on
     * detach.
     */
    private Keyboard.Key selectedKey;
    /**
     * Position in getKeyboard().getKeys() of the key currently drawn as pressed.
     */
    private int selectedIndex;

    /**
     * Two-argument constructor, the form used when the view is inflated from a layout.
     */
    public CustomKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Disable the popup letter preview
        setPreviewEnabled(false);
    }

    final void applyKeyboard(Keyboard keyboard, Keyboard.Key selectedKey) {

        // The keyboard must be set first because updateSelection reads its key list.
        super.setKeyboard(keyboard);

        this.selectedKey = selectedKey;

        updateSelection(selectedKey);
    }

    // Updates the selection
    private void updateSelection(Keyboard.Key selectedKey) {

        List <Keyboard.Key> keys = getKeyboard().getKeys();
        int numKeys = keys.size();
        int selectedIndex;

        // Handle one key keyboard
        if (numKeys == 1) {

            // A single key is always the highlight; the selectedIndex field is not changed on this
            // path.
            getKeyboard().getKeys().get(0).pressed = true;
            return;
        }

        // Get the selected key code
        String selectedKeyCode = selectedKey.label.toString();

        // Index of the selected key
        switch (selectedKeyCode.hashCode()) {
        // For a one-character label the hash equals its character code, such as 97 for "a", and
        // equals then confirms the match. This case compares the label with a string built by
        // getTagVersion.
        case 46:
            if (selectedKeyCode.equals(getTagVersion(new byte[]{-127}, null,
                    127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null).intern())) {
                selectedIndex = 5;
            } else {
                selectedIndex = -1;
            }
            break;
        case 97:
            selectedIndex = selectedKeyCode.equals("a") ? 4 : -1;
            break;
        case 101:
            selectedIndex = selectedKeyCode.equals("e") ? 0 : -1;
            break;
        case 105:
            selectedIndex = selectedKeyCode.equals("i") ? 2 : -1;
            break;
        case 111:
            selectedIndex = selectedKeyCode.equals("o") ? 3 : -1;
            break;
        case 117:
            selectedIndex = selectedKeyCode.equals("u") ? 1 : -1;
            break;
        default:
            selectedIndex = -1;
            break;
        }

        // Set the selection
        switch (selectedIndex) {
        case 0: // e, u, i
        case 1:
        case 2:
            keys.get(1).pressed = true;
            this.selectedIndex = 1;
            break;
        // The label's preset is mapped to a list position here, so the keyboard must have at least
        // that many keys, and at least 15 for case 5.
        case 3: // o
            keys.get(2).pressed = true;
            this.selectedIndex = 2;
            break;
        case 4: // a
            keys.get(4).pressed = true;
            this.selectedIndex = 4;
            break;
        case 5:
            keys.get(14).pressed = true;
            this.selectedIndex = 14;
            break;
        // Unknown labels highlight the middle key, for example index 5 of 10 keys.
        default: // middle button
            keys.get(numKeys / 2).pressed = true;
            this.selectedIndex = numKeys / 2;
            break;
        }
    }

    // Updates the selection according to the touch position
    final void selectKeyAt(MotionEvent touchEvent, int yMargin) {

        // Convert the touch position into keyboard coordinates
        int touchX = (int) touchEvent.getX();
        int touchY = (int) touchEvent.getY();
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: a touch at x 300, a view at screen x 100 and a left padding of 8 give keyX 208.
        int keyX = touchX - location[0] + getPaddingLeft();
        int keyY = touchY - location[1] + getPaddingTop() + yMargin;
        Keyboard keyboard = getKeyboard();
        int keyCode;

        try {
            // The key lookup method is resolved at runtime
            Class<?> keyboardClass = (Class<?>) ArrayMap.onTransact(
                    (char) (17432 - TextUtils.getTrimmedLength("")),
                    TextUtils.getOffsetBefore("", 0) + 265,
                    Long.signum(SystemClock.uptimeMillis()) + 10);
            // A class is taken from ArrayMap.onTransact, and its asInterface(int, int) is invoked
            // on the current keyboard with the converted point. The Integer it returns is used as
            // the new list position.
            keyCode = (Integer) keyboardClass.getMethod("asInterface", int.class, int.class)
                    .invoke(keyboard, keyX, keyY);
        } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            // A wrapped exception is unwrapped to its cause. Writing throw before sneakyThrow
            // tells the compiler this path ends, so keyCode counts as assigned below.
            throw sneakyThrow(cause != null ? cause : throwable);
        }

        // Update the selection
        if (selectedIndex == keyCode) {

            // The same key is under the touch, so no redraw is needed.
            return;
        }

        // The flags only take effect on screen after invalidateAllKeys redraws the keys.
        getKeyboard().getKeys().get(keyCode).pressed = true;
        getKeyboard().getKeys().get(selectedIndex).pressed = false;
        selectedIndex = keyCode;

        invalidateAllKeys();
    }

    // Invoke this to press the selected key
    final void pressSelectedKey() {

        // Requires a listener to be set and the key to have at least one code.
        int[] selectedKeyIds = getKeyboard().getKeys().get(selectedIndex).codes;

        // The first code is the primary code, and the full array goes along with it.
        getOnKeyboardActionListener().onKey(selectedKeyIds[0], selectedKeyIds);
    }

    // Reset the selection when removed from window
    @Override
    public void onDetachedFromWindow() {

        // Clearing every flag first removes any highlight that touches had moved.
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            key.pressed = false;
        }

        // Runs before super, so the view is re-attached with its starting highlight.
        updateSelection(selectedKey);
        super.onDetachedFromWindow();
    }

    private static boolean compare = true;
    private static char[] cmp = {0x77};
    private static boolean print = true;
    private static int charShift = 0x49;

    private static String getTagVersion(byte[] bytes, int[] ints, int offset, char[] chars) {
        // The lock is on a shared object because the loop length and index are static fields of
        // getMaxCardElevation.
        synchronized (getMaxCardElevation.INotificationSideChannel) {

            char[] table = cmp;
            int shift = charShift;

            // The static flags choose the input array. Each output character is a table entry,
            // looked up from the input read in reverse plus or minus offset, less shift.
            if (print) {
                char[] decoded = new char[getMaxCardElevation.asBinder = bytes.length];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; getMaxCardElevation.asInterface++) {

                    decoded[getMaxCardElevation.asInterface] = (char) (table[bytes[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + offset] - shift);
                }

                String strset = new String(decoded);
                return strset;

            } else if (compare) {
                char[] decoded = new char[getMaxCardElevation.asBinder = chars.length];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; getMaxCardElevation.asInterface++) {

                    decoded[getMaxCardElevation.asInterface] = (char) (table[chars[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - offset] - shift);
                }

                String strset = new String(decoded);
                return strset;

            } else {
                char[] decoded = new char[getMaxCardElevation.asBinder = ints.length];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; getMaxCardElevation.asInterface++) {

                    decoded[getMaxCardElevation.asInterface] = (char) (table[ints[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - offset] - shift);
                }

                String strset = new String(decoded);
                return strset;
            }

        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable leaves the method unchecked. The
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
