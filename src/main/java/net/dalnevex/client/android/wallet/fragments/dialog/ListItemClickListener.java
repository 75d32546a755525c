/*
 * Handles a tap on the contact list. When the owner's fragment is attached, it passes the
 * fragment's activity to a method found by reflection, then starts a background lookup for the
 * tapped contact's id.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import net.dalnevex.client.android.models.ContactInfo;

import o.ClassResolver;

/**
 * Обработчик клика по элементу списка контактов
 * Запускает задачу для выбранного контакта
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final ListSetupRunnable owner;

    ListItemClickListener(ListSetupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null parent or a detached fragment makes the tap do nothing.
        if (parent != null && owner.fragment.isAdded()) {
            try {
                Activity parentActivity = owner.fragment.getActivity();
                try {
                    // Вызов метода по имени у класса, возвращаемого ClassResolver
                    ((Class<?>) ClassResolver.resolve(12185, 11, (char) 0))
                            .getMethod("INotificationSideChannel", Activity.class)
                            .invoke(null, new Object[]{parentActivity});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
            } catch (Exception e) {
                // An Exception from the reflective call, once unwrapped, is handed to another
                // method found by reflection and the tap goes on; an Error escapes the handler.
                try {
                    // Передача исключения методу, найденному по имени
                    ((Class<?>) ClassResolver.resolve(12209, 42, (char) 0))
                            .getMethod("asBinder", Throwable.class)
                            .invoke(null, new Object[]{e});
                } catch (Throwable reportError) {
                    Throwable cause = reportError.getCause();
                    throw rethrow(cause != null ? cause : reportError);
                }
            }
            
            // The adapter item is cast to ContactInfo; a null item starts no task.
            ContactInfo contact = (ContactInfo) parent.getItemAtPosition(position);
            
            if (contact != null) {
                // Запуск задачи для выбранного контакта
                ContactLookupTask task = new ContactLookupTask(
                        owner.fragment,
                        contact.getId()
                );
                // THREAD_POOL_EXECUTOR lets lookups from quick successive taps run in parallel
                // instead of queueing on AsyncTask's default serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    // Пробрасывает исключение без объявления в throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
