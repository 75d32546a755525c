/*
 * Shows a four-field PIN entry overlay and hands the entered PIN to the host through
 * mainFragmentListener. Text watchers move focus forward as each field fills. Backspace clears the
 * last filled field, and the shared focus and click listeners push focus to the first empty field.
 * Save is enabled only when the last field fills or when a walk finds all four fields filled. Save
 * joins the four texts and, depending on a boolean in the arguments, either returns them inside
 * those arguments or updates the front fragment and starts a new one.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;

public class ChatSecurityOverlayCreatePinFragment extends MainFragment {

    /**
     * The four one-character PIN fields in entry order; focus always moves from edt1 toward edt4,
     * and each walk below checks them in that order.
     */
    EditText edt1, edt2, edt3, edt4;
    TextView txtHeader, txtLabel, txtCancel, txtSave;
    /**
     * Set from getArguments in onCreateView and left package-visible because the cancel listener
     * reads it directly; the save listener also writes the PIN into it.
     */
    Bundle receivedBundle;

    // previousState always stays even and stateCounter odd, so the branches
    // that dereference null are never taken.
    private static int stateCounter = 1;
    private static int previousState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        previousState = (stateCounter + 63) % 128;
        super.onCreate(savedInstanceState);
        int counter = previousState + 109;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        stateCounter = (previousState + 67) % 128;

        final View view = inflater.inflate(R.layout.fragment_chat_security_overlay_create_pin, container, false);

        edt1 = (EditText) view.findViewById(R.id.edt_first);
        edt2 = (EditText) view.findViewById(R.id.edt_second);
        edt3 = (EditText) view.findViewById(R.id.edt_third);
        edt4 = (EditText) view.findViewById(R.id.edt_fourth);
        txtHeader = (TextView) view.findViewById(R.id.txt_header);
        txtLabel = (TextView) view.findViewById(R.id.txt_label);
        txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtSave = (TextView) view.findViewById(R.id.txt_save);

        // getArguments may return null, and then the header keeps its layout text and a save tap
        // only hides the keyboard.
        receivedBundle = getArguments();

        if ((receivedBundle != null ? 'H' : ':') == 'H') {
            stateCounter = (previousState + 49) % 128;
            // The header text is replaced only when the key is present; otherwise the layout's own
            // header text stays.
            if (receivedBundle.containsKey(decodeSeededString(0, '\0', 5).intern())) {
                stateCounter = (previousState + 63) % 128;
                txtHeader.setText(receivedBundle.getString(decodeSeededString(0, '\0', 5).intern()));
            }
        }

        // Both shared listeners are instance fields set at declaration, so they already exist when
        // onCreateView wires them.
        edt1.setOnFocusChangeListener(onFocusChangeListener);
        edt2.setOnFocusChangeListener(onFocusChangeListener);
        edt3.setOnFocusChangeListener(onFocusChangeListener);
        edt4.setOnFocusChangeListener(onFocusChangeListener);

        edt1.setOnClickListener(onClickListener);
        edt2.setOnClickListener(onClickListener);
        edt3.setOnClickListener(onClickListener);
        edt4.setOnClickListener(onClickListener);

        // Example: typing "7" into edt1 makes its length 1, so edt2 takes focus; clearing edt1
        // leaves focus in edt1.
        edt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.length() > 0) {
                    edt2.requestFocusFromTouch();
                } else {
                    edt1.requestFocusFromTouch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same forward step as edt1's watcher, from edt2 to edt3.
        edt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.length() > 0) {
                    edt3.requestFocusFromTouch();
                } else {
                    edt2.requestFocusFromTouch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same forward step, from edt3 to edt4.
        edt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (charSequence.length() > 0) {
                    edt4.requestFocusFromTouch();
                } else {
                    edt3.requestFocusFromTouch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The last field has no next field, so it keeps focus and enables save. A later
                // clear is handled by backSpacePressed, which disables save.
                if (charSequence.length() > 0) {
                    edt4.requestFocusFromTouch();
                    txtSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * Set OnKey Listener for each edit text
         * Capture the backspace key pressed
         */
        edt1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Only the delete key is handled, and it is consumed by returning true, so the
                // field's own deletion does not run and backSpacePressed does the clearing. A
                // delete press calls it once on ACTION_DOWN; all other keys return false and type
                // normally.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            backSpacePressed();
                            break;
                        case KeyEvent.ACTION_UP:
                            break;
                        default:
                            return true;
                    }
                    return true;
                }

                return false;
            }
        });

        edt2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Same backspace handling as edt1.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            backSpacePressed();
                            break;
                        case KeyEvent.ACTION_UP:
                            break;
                        default:
                            return true;
                    }
                    return true;
                }

                return false;
            }
        });

        edt3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Same backspace handling as edt1.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            backSpacePressed();
                            break;
                        case KeyEvent.ACTION_UP:
                            break;
                        default:
                            return true;
                    }
                    return true;
                }

                return false;
            }
        });

        edt4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // Same backspace handling as edt1.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            backSpacePressed();
                            break;
                        case KeyEvent.ACTION_UP:
                            break;
                        default:
                            return true;
                    }
                    return true;
                }

                return false;
            }
        });

        // Cancel logic lives in a separate class that holds this fragment and reads its fields at
        // tap time.
        txtCancel.setOnClickListener(new ChatSecurityOverlayCreatePinCancelListener(this));

        txtSave.setOnClickListener(new View.OnClickListener() {
            // These static fields and the decodeSeededString below shadow the outer class's ones,
            // so calls inside this listener use this seed and table.
            private static int stateCounter = 1;
            private static long stringSeed = -8642873719872498037L;
            private static int previousState;
            private static char[] encable = {};

            @Override
            public void onClick(View view) {
                // The isAdded check guards getActivity and the listener calls, since a tap can
                // arrive while the fragment is detaching.
                if (isAdded()) {
                    KeyboardUtil.hideSoftKeyBoard(getActivity(), edt4.getWindowToken());

                    // Example: fields "1", "2", "3", "4" give "1234"; an empty field contributes
                    // nothing and shortens the result.
                    String pinPassword = edt1.getText().toString() + edt2.getText().toString() + edt3.getText().toString() + edt4.getText().toString();

                    if (receivedBundle != null) {
                        stateCounter = (previousState + 35) % 128;

                        boolean isReceivedLocalBundle;

                        // The flag is true only when the key exists and its boolean is true; a
                        // missing key counts as false.
                        if (receivedBundle.containsKey(decodeSeededString(0, '\0', 21).intern())) {
                            if (receivedBundle.getBoolean(decodeSeededString(0, '\0', 21).intern())) {
                                isReceivedLocalBundle = true;
                            } else {
                                isReceivedLocalBundle = false;
                            }
                        } else {
                            isReceivedLocalBundle = false;
                        }

                        if (!isReceivedLocalBundle) {
                            // The PIN is written into the arguments bundle itself before it is
                            // nested in the request, and this write happens even when no listener
                            // is set.
                            receivedBundle.putString(decodeSeededString(33, '\0', 3).intern(), pinPassword);

                            if (mainFragmentListener != null) {
                                mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                        .putString(decodeSeededString(21, '\u9d29', 6).intern(), decodeSeededString(152, '\0', 21).intern())
                                        .putBundle(decodeSeededString(137, '\0', 15).intern(), receivedBundle).build());
                            }
                        } else {
                            int counter = stateCounter + 19;
                            previousState = counter % 128;
                            if (counter % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }

                            // The flag case makes two calls in order: it first updates the front
                            // fragment with a one-string bundle, then starts a new fragment.
                            if (mainFragmentListener != null) {
                                mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                        .putString(decodeSeededString(21, '\u9d29', 6).intern(), decodeSeededString(27, '\u1247', 6).intern()).build());
                            }

                            if (mainFragmentListener != null) {
                                Bundle mainBundle = new Bundle();
                                mainBundle.putString(decodeSeededString(33, '\0', 3).intern(), pinPassword);
                                // Copies one string from the arguments under the same key;
                                // Bundle.getString gives null when that key is absent.
                                mainBundle.putString(decodeSeededString(36, '\0', 4).intern(), receivedBundle.getString(decodeSeededString(36, '\0', 4).intern()));
                                // Start request: two booleans (false, true), a string, four slide
                                // animation resource ids, a second string copied from the
                                // arguments, and mainBundle with the PIN as a parcelable.
                                mainFragmentListener.startFragment(new BundleBuilder()
                                        .putBoolean(decodeSeededString(40, '\u3643', 16).intern(), false)
                                        .putBoolean(decodeSeededString(56, '\u93f0', 17).intern(), true)
                                        .putString(decodeSeededString(21, '\u9d29', 6).intern(), decodeSeededString(73, '\ub312', 4).intern())
                                        .putInt(decodeSeededString(77, '\ub1c6', 9).intern(), R.anim.out_to_left)
                                        .putInt(decodeSeededString(86, '\0', 13).intern(), R.anim.out_to_right)
                                        .putInt(decodeSeededString(99, '\uf746', 10).intern(), R.anim.in_from_right)
                                        .putInt(decodeSeededString(109, '\u3e80', 14).intern(), R.anim.in_from_left)
                                        .putString(decodeSeededString(123, '\u694e', 14).intern(), receivedBundle.getString(decodeSeededString(123, '\u694e', 14).intern()))
                                        .putParcelable(decodeSeededString(137, '\0', 15).intern(), mainBundle).build());
                            }

                        }
                    }
                }
            }

            // Each char is encable[offset + index] XOR index * stringSeed XOR key, truncated to 16
            // bits; at index 0 the seed term is 0, so the char is encable[offset] XOR key. offset
            // + length must not exceed encable.length.
            private static String decodeSeededString(int offset, char key, int length) {
                previousState = (stateCounter + 111) % 128;
                char[] chars = new char[length];
                previousState = (stateCounter + 123) % 128;
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (encable[offset + index] ^ index * stringSeed ^ key);
                }
                return new String(chars);
            }
        });

        // Posting defers this until the message queue reaches it, after the view is returned.
        // isAdded is rechecked because the fragment may detach before then. edt1 is focused and
        // the keyboard shown on open.
        edt1.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    KeyboardUtil.showSoftKeyBoard(getActivity());
                    edt1.requestFocusFromTouch();
                }
            }
        });

        return view;
    }

    /**
     * The view references are cleared after super.onDestroy; editTextHasText returns false for a
     * null field.
     */
    @Override
    public void onDestroy() {
        int counter = previousState + 107;
        stateCounter = counter % 128;
        super.onDestroy();
        edt1 = null;
        edt2 = null;
        edt3 = null;
        edt4 = null;
        txtHeader = null;
        txtLabel = null;
        txtCancel = null;
        txtSave = null;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns one of two fixed modes picked by parity. Example: previousState 0 gives counter 9,
     * which is odd, so 18 is returned.
     */
    @Override
    public int getSoftInputMode() {
        boolean isCounterEven;

        int counter = previousState + 9;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            isCounterEven = true;
        } else {
            isCounterEven = false;
        }

        if (isCounterEven) {
            return 117;
        } else {
            return 18;
        }
    }

    /**
     * Clears the last non-empty field, searching from edt4 back to edt1, then focuses it and
     * disables save. When all four fields are empty, it only focuses edt1.
     */
    private void backSpacePressed() {
        int counter = previousState + 61;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            boolean isAddedResult;
            isAddedResult = isAdded();
            ((ChatSecurityOverlayCreatePinFragment) null).superHashCode();
            if (!isAddedResult) {
                return;
            }
        } else if (!isAdded()) {
            return;
        }

        boolean isEdt4HaveText;

        if (editTextHasText(edt4)) {
            isEdt4HaveText = true;
        } else {
            isEdt4HaveText = false;
        }

        // Example: edt1 "1", edt2 "2", edt3 and edt4 empty. The check reaches edt2, which is
        // cleared and focused, and save is disabled.
        if (!isEdt4HaveText) {

            boolean isEdt3HaveText;

            if (editTextHasText(edt3)) {
                isEdt3HaveText = true;
            } else {
                isEdt3HaveText = false;
            }

            if (!isEdt3HaveText) {
                previousState = (stateCounter + 97) % 128;

                boolean isEdt2HaveText;

                if (editTextHasText(edt2)) {
                    isEdt2HaveText = true;
                } else {
                    isEdt2HaveText = false;
                }

                if (!isEdt2HaveText) {

                    boolean isEdt1HaveText;

                    stateCounter = (previousState + 123) % 128;

                    if (editTextHasText(edt1)) {
                        isEdt1HaveText = true;
                    } else {
                        isEdt1HaveText = false;
                    }

                    if (!isEdt1HaveText) {
                        edt1.requestFocusFromTouch();
                        previousState = (stateCounter + 33) % 128;
                    } else {
                        // setText("") also fires that field's watcher, whose empty branch
                        // refocuses the same field, which agrees with the request here.
                        edt1.setText("");
                        edt1.requestFocusFromTouch();
                        txtSave.setEnabled(false);
                    }

                } else {
                    edt2.setText("");
                    edt2.requestFocusFromTouch();
                    txtSave.setEnabled(false);
                }

            } else {
                edt3.setText("");
                edt3.requestFocusFromTouch();
                txtSave.setEnabled(false);
            }

        } else {
            edt4.setText("");
            edt4.requestFocusFromTouch();
            txtSave.setEnabled(false);
        }
    }

    /**
     * Returns false for a null field, such as after onDestroy cleared it; otherwise it reports
     * whether the text length is above 0.
     */
    private boolean editTextHasText(final EditText editText) {
        previousState = (stateCounter + 7) % 128;
        if (editText != null) {
            int counter = stateCounter + 85;
            previousState = counter % 128;
            boolean isEditTextHasTextResult = editText.getText().length() > 0;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return isEditTextHasTextResult;
        }
        return false;
    }

    /**
     * Runs on both gaining and losing focus, since isFocused is ignored. It moves focus to the
     * first empty field, so the fields fill in order. Example: with edt1 and edt2 filled, focusing
     * edt4 sends focus to edt3 and disables save.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View view, final boolean isFocused) {
            boolean isEdt1HaveText, isEdt2HaveText, isEdt3HaveText, isEdt4HaveText;

            if (isAdded()) {
                if (editTextHasText(edt1)) {
                    isEdt1HaveText = true;
                } else {
                    isEdt1HaveText = false;
                }

                if (isEdt1HaveText) {
                    if (editTextHasText(edt2)) {
                        isEdt2HaveText = true;
                    } else {
                        isEdt2HaveText = false;
                    }

                    if (isEdt2HaveText) {
                        if (editTextHasText(edt3)) {
                            isEdt3HaveText = true;
                        } else {
                            isEdt3HaveText = false;
                        }
                        if (isEdt3HaveText) {
                            if (editTextHasText(edt4)) {
                                isEdt4HaveText = true;
                            } else {
                                isEdt4HaveText = false;
                            }

                            // Save is enabled here only when all four fields hold text.
                            if (isEdt4HaveText) {
                                txtSave.setEnabled(true);
                            } else {
                                edt4.requestFocusFromTouch();
                                txtSave.setEnabled(false);
                            }
                        } else {
                            edt3.requestFocusFromTouch();
                            txtSave.setEnabled(false);
                        }
                    } else {
                        edt2.requestFocusFromTouch();
                        txtSave.setEnabled(false);
                    }
                } else {
                    edt1.requestFocusFromTouch();
                    txtSave.setEnabled(false);
                }
            }
        }
    };

    /**
     * Same walk as the focus listener, but it first shows the keyboard, so a tap on a field that
     * already has focus still redirects and reopens input.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            boolean isEdt1Have, isEdt2Have, isEdt3Have, isEdt4Have;

            if (isAdded()) {
                KeyboardUtil.showSoftKeyBoard(getActivity());
                if (editTextHasText(edt1)) {
                    isEdt1Have = true;
                } else {
                    isEdt1Have = false;
                }

                if (isEdt1Have) {
                    if (editTextHasText(edt2)) {
                        isEdt2Have = true;
                    } else {
                        isEdt2Have = false;
                    }

                    if (isEdt2Have) {
                        if (editTextHasText(edt3)) {
                            isEdt3Have = true;
                        } else {
                            isEdt3Have = false;
                        }
                        if (isEdt3Have) {
                            if (editTextHasText(edt4)) {
                                isEdt4Have = true;
                            } else {
                                isEdt4Have = false;
                            }
                            if (!isEdt4Have) {
                                edt4.requestFocusFromTouch();
                                txtSave.setEnabled(false);
                            } else {
                                txtSave.setEnabled(true);
                            }
                        } else {
                            edt3.requestFocusFromTouch();
                            txtSave.setEnabled(false);
                        }
                    } else {
                        edt2.requestFocusFromTouch();
                        txtSave.setEnabled(false);
                    }
                } else {
                    edt1.requestFocusFromTouch();
                    txtSave.setEnabled(false);
                }
            }
        }
    };

    /**
     * Seed used by the outer decodeSeededString, which onCreateView calls for the header key.
     */
    private static long stringSeed = 6043434969278571383L;

    /**
     * Same XOR scheme as the save listener's helper, but with the outer seed and table: each char
     * is encable[offset + index] XOR index * stringSeed XOR key, cut to a char.
     */
    private static String decodeSeededString(int offset, char key, int length) {
        previousState = (stateCounter + 73) % 128;

        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 3 : 4) != 4) {
            int counter = stateCounter + 29;
            previousState = counter % 128;
            if (counter % 2 != 0) {
                chars[index] = (char) ((encable[offset / index] | (index | stringSeed)) * key);
                index += 95;
            } else {
                chars[index] = (char) (encable[offset + index] ^ index * stringSeed ^ key);
                index++;
            }
        }
        return new String(chars);
    }

    /**
     * Table read by the outer decodeSeededString; offset + length must stay within its length.
     */
    private static char[] encable = new char[]{};

    private int superHashCode() {
        return super.hashCode();
    }
}
