package net.dalnevex.client.android.wallet.fragments.dialog;

/**
 * Runnable для настройки списка контактов
 * Устанавливает слушатели событий для списка контактов
 */
class ListSetupRunnable implements Runnable {

    final SelectContactDialogFragment fragment;

    ListSetupRunnable(SelectContactDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (SelectContactDialogFragment.getContactList(fragment) != null) {
            // Установка слушателя скролла для подгрузки контактов
            SelectContactDialogFragment.getContactList(fragment).setOnScrollListener(
                    new ListScrollListener(this)
            );

            // Установка слушателя клика по элементу списка
            SelectContactDialogFragment.getContactList(fragment).setOnItemClickListener(
                    new ListItemClickListener(this)
            );
        }
    }

}
