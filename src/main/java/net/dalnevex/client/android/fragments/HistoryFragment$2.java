/*
 * Receives the contact picker's audio or video conference choice. It forwards the fragment's
 * Activity, the chosen identity and the contacts to static methods of a class resolved by
 * reflection.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;

import java.util.ArrayList;

import net.dalnevex.client.android.fragments.dialogs.SelectContactForConferenceDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class HistoryFragment$2 implements SelectContactForConferenceDialogFragment.ContactSelectionListener {
   final HistoryFragment fragment;

   HistoryFragment$2(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The audio path needs at least one contact; a null or empty list is ignored without any
    * feedback.
    */
   public void onAudioConferenceSelected(UserIdentity identity, ArrayList<FavouriteContactInfo> contacts) {
      if (contacts != null && !contacts.isEmpty()) {
         Activity activity = this.fragment.getActivity();
         // The Class array must match the declared parameters exactly, with boolean.class for the
         // primitive, or getMethod fails. The two nulls fill the FavouriteContactInfo and
         // GroupChatInfo slots, and the flag is false.
         invokeResolved("onTransact",
               new Class[]{Activity.class, FavouriteContactInfo.class, GroupChatInfo.class, ArrayList.class, UserIdentity.class, boolean.class},
               new Object[]{activity, null, null, contacts, identity, false});
      }
   }

   /**
    * Unlike the audio path, contacts are forwarded even when null or empty.
    */
   public void onVideoConferenceSelected(UserIdentity identity, ArrayList<FavouriteContactInfo> contacts) {
      Activity activity = this.fragment.getActivity();
      invokeResolved("cancel",
            new Class[]{Activity.class, UserIdentity.class, ArrayList.class},
            new Object[]{activity, identity, contacts});
   }

   // Resolves the target class at runtime and calls the named static method, rethrowing the original failure
   private static Object invokeResolved(String name, Class<?>[] parameterTypes, Object[] args) {
      try {
         // The null invoke target requires the resolved method to be static; otherwise invoke
         // throws.
         Class<?> type = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5984, 24, (char) 63867);
         return type.getMethod(name, parameterTypes).invoke(null, args);
      } catch (Throwable e) {
         // The cause of an InvocationTargetException is what the target method threw, so that is
         // rethrown instead of the wrapper.
         Throwable cause = e.getCause();
         throw HistoryFragment$2.<RuntimeException>rethrow(cause != null ? cause : e);
      }
   }

   /**
    * The unchecked cast lets checked exceptions escape without being declared or wrapped.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
