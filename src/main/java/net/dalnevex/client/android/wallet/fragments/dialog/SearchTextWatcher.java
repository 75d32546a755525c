package net.dalnevex.client.android.wallet.fragments.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Слушатель изменений текста в поле поиска контактов
 * Управляет отображением кнопки очистки и запуском поиска
 */
class SearchTextWatcher implements TextWatcher {

    private final SelectContactDialogFragment fragment;

    SearchTextWatcher(SelectContactDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Не используется
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Не используется
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (SelectContactDialogFragment.getClearButton(fragment) != null) {
            if (text.length() > 0) {
                // Отображение кнопки очистки
                SelectContactDialogFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
                
                // Запуск поиска при наличии значимого текста
                if (text.toString().trim().length() > 0) {
                    SelectContactDialogFragment.loadContacts(
                            fragment,
                            true
                    );
                }
            } else {
                // Сброс списка к полному набору контактов
                SelectContactDialogFragment.loadContacts(
                        fragment,
                        true
                );
                
                // Скрытие кнопки очистки
                SelectContactDialogFragment.getClearButton(fragment).setVisibility(View.GONE);
            }
        }
    }
}
