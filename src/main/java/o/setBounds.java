/*
 * Adapts a helper and a strategy into the message operations of setActivityChooserPolicyIfNeeded,
 * such as size, equality, hashing, merging and default instances. Most operations go through the
 * helper, which maps a message to a value via asBinder. The strict flag is fixed at construction
 * by asking the strategy about the store, and it decides whether the strategy is also consulted.
 * Instances are made through the static cancel factory.
 */
package o;

final class setBounds implements setActivityChooserPolicyIfNeeded {
   private final getIcon2 helper;
   // Set when the strategy reports support for the given store.
   private final boolean strict;
   private final setSearchView store;
   private final setQueryRefinementEnabled strategy;

   private setBounds(getIcon2 helper, setQueryRefinementEnabled strategy, setSearchView store) {
      this.helper = helper;
      this.strict = strategy.onTransact(store);
      this.strategy = strategy;
      this.store = store;
   }

   static setBounds cancel(getIcon2 helper, setQueryRefinementEnabled strategy, setSearchView store) {
      return new setBounds(helper, strategy, store);
   }

   /**
    * The size is the helper's count of the value it extracts from the message; that count is
    * returned when strict is false.
    */
   @Override
   public final int INotificationSideChannel(Object message) {
      getIcon2 fieldHelper = this.helper;
      int size = fieldHelper.cancel(fieldHelper.asBinder(message));
      if (this.strict) {
         this.strategy.cancel(message);
         throw null;
      } else {
         return size;
      }
   }

   @Override
   public final Object asBinder() {
      setSearchView view = this.store;
      // Picks the default instance: a SearchView$8 store supplies it directly, while any other
      // store goes through cancelAll() first.
      return view instanceof SearchView$8 ? ((SearchView$8)view).INotificationSideChannel$Stub$Proxy() : view.cancelAll().INotificationSideChannel();
   }

   @Override
   public final void asBinder(Object target, Object source) {
      setOnShareTargetSelectedListener.asInterface(this.helper, target, source);
      if (this.strict) {
         this.strategy.cancel(source);
         throw null;
      }
   }

   @Override
   public final boolean asInterface(Object message) {
      this.strategy.cancel(message);
      throw null;
   }

   @Override
   public final boolean asInterface(Object first, Object second) {
      // Messages are equal when the helper's extracted values are equal; a mismatch returns false
      // before the strategy is consulted.
      if (!this.helper.asBinder(first).equals(this.helper.asBinder(second))) {
         return false;
      } else {
         if (this.strict) {
            this.strategy.cancel(first);
            this.strategy.cancel(second);
            throw null;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int cancel(Object message) {
      int hash = this.helper.asBinder(message).hashCode();
      if (this.strict) {
         this.strategy.cancel(message);
         throw null;
      } else {
         return hash;
      }
   }

   @Override
   public final void cancel(Object message, byte[] data, int offset, int limit, isSubmitButtonEnabled registers) {
      SearchView$8 view = (SearchView$8)message;
      // Replace the shared default instance with a fresh one before writing into it.
      if (view.zzc == storeInIconCache.asBinder()) {
         view.zzc = storeInIconCache.cancel();
      }

      SearchView$3 extendable = (SearchView$3)message;
      throw null;
   }

   /**
    * Finishes the message by letting the helper act on it first and then the strategy.
    */
   @Override
   public final void onTransact(Object message) {
      this.helper.onTransact(message);
      this.strategy.INotificationSideChannel(message);
   }

   @Override
   public final void onTransact(Object message, setQueryRefinement writer) {
      this.strategy.cancel(message);
      throw null;
   }
}
