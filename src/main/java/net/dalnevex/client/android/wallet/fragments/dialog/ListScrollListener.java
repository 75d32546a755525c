package net.dalnevex.client.android.wallet.fragments.dialog;

import android.widget.AbsListView;

/**
 * Обработчик скролла списка контактов
 * Управляет подгрузкой контактов при достижении конца
 */
class ListScrollListener implements AbsListView.OnScrollListener {

    private final ListSetupRunnable owner;

    ListScrollListener(ListSetupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Не используется
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Проверка: последний элемент виден и список не пустой
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
            if (!SelectContactDialogFragment.isLoading(owner.fragment) &&
                SelectContactDialogFragment.getContactAdapter(owner.fragment).getCount() > 0) {
                // Загрузка дополнительных контактов
                SelectContactDialogFragment.loadContacts(owner.fragment, false);
            }
        }
    }
}
