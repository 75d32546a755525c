/*
 * Turns a ViewPager page selection into fragment updates, then passes the fragment's UserIdentity
 * to a method found by reflection. Only onPageSelected does anything; the scroll callbacks are
 * empty.
 */
package net.dalnevex.client.android.fragments;

import androidx.viewpager.widget.ViewPager;

import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class HistoryFragment$1 implements ViewPager.OnPageChangeListener {
   final HistoryFragment fragment;

   HistoryFragment$1(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   public void onPageScrollStateChanged(int state) {
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   /**
    * The selected position goes through asInterface(fragment).cancel and the result is handed to
    * HistoryFragment.cancel before the reflective calls; access$6000 runs last.
    */
   public void onPageSelected(int position) {
      HistoryFragment.cancel(this.fragment, HistoryFragment.asInterface(this.fragment).cancel(position));
      // The null target means the resolved asInterface is invoked as a static method; its result
      // becomes the receiver for asBinder below.
      Object instance = invokeResolved("asInterface", new Class[0], null, new Object[0]);
      UserIdentity identity = HistoryFragment.cancelAll(this.fragment);
      invokeResolved("asBinder", new Class[]{UserIdentity.class}, instance, new Object[]{identity});
      HistoryFragment.access$6000(this.fragment);
   }

   // Resolves the target class at runtime and calls the named method, rethrowing the original failure
   private static Object invokeResolved(String name, Class<?>[] parameterTypes, Object target, Object[] args) {
      try {
         // getMethod finds only public methods. A missing name or a signature mismatch throws
         // NoSuchMethodException, which is caught below.
         Class<?> type = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30, (char) 18645);
         return type.getMethod(name, parameterTypes).invoke(target, args);
      } catch (Throwable e) {
         // Method.invoke wraps whatever the called method throws in InvocationTargetException, so
         // the cause is unwrapped. Failures with no cause are rethrown as they are.
         Throwable cause = e.getCause();
         throw HistoryFragment$1.<RuntimeException>rethrow(cause != null ? cause : e);
      }
   }

   /**
    * The cast to T is erased at runtime, so any Throwable, checked ones included, propagates
    * unwrapped. The RuntimeException return type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
