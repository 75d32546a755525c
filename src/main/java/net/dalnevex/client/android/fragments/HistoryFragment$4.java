/*
 * Shows a fragment view while the watched text field holds any text, and hides it with GONE,
 * taking no layout space, once the field is empty.
 */
package net.dalnevex.client.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HistoryFragment$4 implements TextWatcher {
   final HistoryFragment fragment;

   HistoryFragment$4(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   public void afterTextChanged(Editable editable) {
      // The length is rechecked after every edit, so clearing or pasting all the text at once also
      // updates visibility.
      if (editable.length() > 0) {
         HistoryFragment.INotificationSideChannel$Stub$Proxy(this.fragment).setVisibility(View.VISIBLE);
      } else {
         HistoryFragment.INotificationSideChannel$Stub$Proxy(this.fragment).setVisibility(View.GONE);
      }

   }

   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
