package net.dalnevex.client.android.wallet.fragments.dialog;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import o.ClassResolver;

/**
 * Обработчик кнопки очистки поля поиска
 * Очищает поле поиска и передаёт его windowToken методу, найденному по имени
 */
class ClearSearchClickListener implements View.OnClickListener {

    private final SelectContactDialogFragment fragment;

    ClearSearchClickListener(SelectContactDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (SelectContactDialogFragment.getSearchInput(fragment) != null) {
            SelectContactDialogFragment.getSearchInput(fragment).setText("");
            Context context = fragment.getContext();
            IBinder windowToken = SelectContactDialogFragment.getSearchInput(fragment).getWindowToken();
            try {
                // Вызов метода по имени у класса, возвращаемого ClassResolver
                ((Class<?>) ClassResolver.resolve(12185, 11, (char) 0))
                        .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                        .invoke(null, new Object[]{context, windowToken});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }
    }

    // Пробрасывает исключение без объявления в throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
