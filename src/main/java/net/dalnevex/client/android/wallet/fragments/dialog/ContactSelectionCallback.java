/*
 * Handles the outcome of an identity lookup in one of two modes, fixed by the constructor used.
 * Built with a contact dialog, it closes that dialog and forwards a matching identity to the
 * parent fragment's callback; on error it passes decoded strings and the error text to methods
 * found by reflection. Built with the receive money fragment, it stores the picked contact and
 * remote user on that fragment and refreshes its identity views. A static decode helper, guarded
 * by a shared lock, turns slices of a char table into strings.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.ClassResolver;
import o.ContactSelection;
import o.DecodeState;
import o.openFile;

/**
 * Слушатель результата выбора идентификатора
 * Управляет валидацией выбора и отправкой результата обратному вызову.
 * Built for the receive money sheet instead, it stores the picked contact and remote wallet user,
 * then refreshes the identity views and buttons.
 */
class ContactSelectionCallback implements ContactSelection.Listener, SelectContactDialogFragment.cancel {

    /**
     * Char table read by decode; each call copies the slice selected by offset and length.
     */
    private static char[] encodedChars = {};

    private final SelectContactDialogFragment fragment;
    private final MaterialDialog dialog;
    private final FavouriteContactInfo contact;
    /**
     * Each instance sets only one side: this field for the single-argument constructor, the other
     * three fields for the three-argument one.
     */
    final WalletReceiveMoneyDialogFragment receiveMoneyFragment;

    ContactSelectionCallback(
            SelectContactDialogFragment fragment,
            MaterialDialog dialog,
            FavouriteContactInfo contact
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.contact = contact;
        this.receiveMoneyFragment = null;
    }

    ContactSelectionCallback(WalletReceiveMoneyDialogFragment fragment){
        this.receiveMoneyFragment = fragment;
        this.fragment = null;
        this.dialog = null;
        this.contact = null;
    }

    /**
     * Uses only receiveMoneyFragment, so it applies to instances built with the single-argument
     * constructor; the contact and user are stored before updateUserIdentityUI is called.
     */
    @Override
    public void asBinder(UserIdentity localUserIdentity, FavouriteContactInfo favouriteContactInfo, openFile.asBinder asbinder) {
        WalletReceiveMoneyDialogFragment.setFavouriteContactInfo(receiveMoneyFragment, favouriteContactInfo);
        WalletReceiveMoneyDialogFragment.setRemoteWalletUser(receiveMoneyFragment, asbinder);
        receiveMoneyFragment.updateUserIdentityUI();
    }

    @Override
    public void onTransact() {

    }

    /**
     * Needs the three-argument constructor. Whenever the fragment is added and has a callback, the
     * dialog is dismissed, even if the result is then rejected. The callback fires and the
     * fragment closes only if the result identity equals the dialog contact's identity and its
     * user identity equals that of the fragment's selected contact.
     */
    @Override
    public void onIdentitySelected(
            UserIdentity userIdentity,
            openFile.asBinder result
    ) {
        if (fragment.isAdded() && fragment.callback != null) {
            // Закрытие диалога
            dialog.dismiss();

            boolean isIdentitySelected = contact.getIdentity()
                    .equals(result.cancel());

            if (isIdentitySelected) {
                if (SelectContactDialogFragment.getSelectedContact(fragment) != null) {
                    FavouriteContactInfo selected = SelectContactDialogFragment.getSelectedContact(fragment);

                    if (selected
                            .getIdentity()
                            .getUserIdentity()
                            .equals(result.cancel().getUserIdentity())) {
                        // Отправка результата обратному вызову
                        fragment.callback.asBinder(userIdentity, contact, result);
                        // Закрытие родительского диалога
                        fragment.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Needs the three-argument constructor. If the first reflective call fails, the exception
     * leaves through rethrow and the dialog work below never runs.
     */
    @Override
    public void onIdentityError(UserIdentity userIdentity, String error) {
        try {
            // Both strings come from decode and are interned; the message is the decoded prefix
            // followed by the error text.
            String tag = decode(new byte[]{}, new int[]{}, true).intern();
            String message = decode(new byte[]{}, new int[]{}, true).intern() + error;
            try {
                // Передача строк методу, найденному по имени
                ((Class<?>) ClassResolver.resolve(12209, 42, (char) 0))
                        .getMethod("INotificationSideChannel", String.class, String.class)
                        .invoke(null, new Object[]{tag, message});
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the original; a
                // failure with no cause is rethrown itself.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }

            if (fragment.isAdded() && fragment.callback != null) {
                // Закрытие диалога
                dialog.dismiss();

                if (fragment.getActivity() != null) {
                    // The title is read from string resources by numeric id and passed along with
                    // the raw error and the activity.
                    String errorMessageTitle = fragment.getString(2131952795);
                    try {
                        // Передача заголовка, текста ошибки и активности методу, найденному по имени
                        ((Class<?>) ClassResolver.resolve(8574, 8, (char) 37278))
                                .getMethod("asBinder", String.class, String.class, Activity.class)
                                .invoke(null, new Object[]{errorMessageTitle, error, fragment.getActivity()});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Восстанавливает строку из таблицы encodedChars
     */
    private static String decode(byte[] flags, int[] params, boolean reverse) {
        String result;
        // The whole decode runs under DecodeState.lock because the loop counter DecodeState.index
        // is shared static state that concurrent calls would overwrite. params holds offset,
        // length, shift and rotation, in that order.
        synchronized (DecodeState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    // When flags is given, each char becomes twice its value, plus its flag, minus
                    // the previous decoded char: chars {3, 5} with flags {1, 0} give 2*3+1-0 = 7,
                    // then 2*5-7 = 3.
                    if (flags[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - shift);
                    DecodeState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Пробрасывает исключение без объявления в throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked or not, is thrown without a
        // throws clause; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
