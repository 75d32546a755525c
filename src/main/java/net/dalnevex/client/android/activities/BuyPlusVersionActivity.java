/*
 * Runs the upgrade screen: it loads in-app products, shows a billing status message and hands
 * recognised purchases back to the billing listener. onCreate builds the views, applies a typeface
 * obtained through reflection and creates the PurchasesUpdatedListener with this activity as its
 * callback. onResume asks that listener for a BillingResult and makes a further call on it when
 * the result is OK, and onDestroy cancels it. The addEmailTo$asBinder overrides handle follow-up
 * work: the no-argument INotificationSideChannel starts ProductLoadTask, the list overload
 * forwards purchase tokens, and cancel logs billing steps. Most collaborators are reached by
 * reflection through PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel. Strings are built
 * by decryptChars and decryptBytes from key fields that initKeys sets.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.play.billing.InAppProduct;

import o.CustomTabsSession;
import o.NotificationCompatBuilder$Api29Impl;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.addEmailTo$asBinder;
import o.getCardBackgroundColor;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

/**
 * Implements addEmailTo$asBinder because onCreate passes this activity to the listener's
 * constructor as that callback. Every reflective call in the class unwraps the target's own
 * exception before rethrowing it, so callers see the original failure and not the reflection
 * wrapper.
 */
public class BuyPlusVersionActivity extends BaseActivity implements addEmailTo$asBinder {
   /**
    * Static counter shared by all instances. Most methods add a constant to it or to lastSequence
    * and store the result modulo 128 in the other field, and the parity of the sum picks a branch.
    * Starting from 1, the static initializer computes 1 + 27 = 28 and stores 28 in lastSequence.
    */
   static int sequence = 1;
   /**
    * This field, cipherKeyLong and cipherKeyInt are XORed into every character decryptChars
    * produces. Only initKeys assigns them.
    */
   private static char cipherKeyChar;
   private static long cipherKeyLong;
   private static int cipherKeyInt;
   /**
    * Character pool that decryptBytes slices, with params[0] as the start and params[1] as the
    * length. A slice past its end makes System.arraycopy throw.
    */
   private static char[] cipherKeyChars;
   /**
    * Each of the four keys is decoded once during class initialisation and interned, so it holds
    * the canonical String instance for its text.
    */
   private static final String keyOne;
   private static final String keyTwo;
   private static final String keyThree;
   private static final String keyFour;
   /**
    * Per-SKU flags that this class never writes. Other classes reach the live map through the
    * static asInterface accessor.
    */
   private final HashMap<String, Boolean> skuStates = new HashMap<>();
   /**
    * Counterpart of sequence. The two fields are written alternately, each set to the other plus a
    * constant, modulo 128.
    */
   static int lastSequence;
   /**
    * Null until the end of onCreate. onResume, onDestroy and the no-argument
    * INotificationSideChannel check it for null before using it. showBillingStatus also checks it,
    * but the purchase loop does not.
    */
   private PurchasesUpdatedListener billingListener;
   /**
    * Assigned only through the static INotificationSideChannel(activity, products) setter.
    */
   private ArrayList<InAppProduct> products;
   /**
    * Set in onCreate and cleared in onDestroy, so the static cancel accessor returns null after
    * destruction.
    */
   private Button upgradeButton;
   private TextView restoreView;

   static {
      // Must run before the four keys are decoded. Both decoders read the fields it sets, and
      // without it decryptBytes would find cipherKeyChars still null.
      initKeys();
      // decryptBytes with a non-null flags array applies flag decoding before rotation, reversal
      // and shift. keyThree below passes null flags and skips that step.
      keyOne = decryptBytes(new byte[]{}, new int[]{}, true).intern();
      // The offset argument is added to carry[2] inside decryptChars. View.MeasureSpec.getSize(0)
      // is 0, so only the constant is added.
      keyTwo = decryptChars(
              new char[]{},
              new char[]{},
              -1720765955 - View.MeasureSpec.getSize(0),
              new char[]{},
              (char) Color.red(0)
      )
              .intern();
      keyThree = decryptBytes(null, new int[]{}, true).intern();
      // Drawable.resolveOpacity(0, 0) returns 0 because both opacities are equal, so the salt
      // XORed into state[0] is 0.
      keyFour = decryptChars(
              new char[]{},
              new char[]{},
              -1 - (byte) KeyEvent.getModifierMetaStateMask(),
              new char[]{},
              (char) Drawable.resolveOpacity(0, 0)
      )
              .intern();
      // With sequence at 1, next is 28 and lastSequence becomes 28. Since 28 is even, 27 is
      // chosen, the condition is false and the block is skipped.
      int next = sequence + 27;
      lastSequence = next % 128;
      if ((next % 2 != 0 ? 30 : 27) != 27) {
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         // Layout resource id given as a literal. The findViewById lookups below depend on views
         // with those ids existing in it.
         this.setContentView(2131558439);
         this.upgradeButton = (Button) this.findViewById(R.id.btn_upgrade);
         this.restoreView = (TextView) this.findViewById(R.id.txt_restore_purchases);
         TextView iconInfo = (TextView) this.findViewById(R.id.txt_icon_info);
         // The reflective asBinder(Context) factory below receives the base context, not the
         // activity itself.
         Context baseContext = getBaseContext();
         Object fontProvider;
         try {
            Object[] args = {baseContext};
            // The shift only moves the index for an unusually large touch slop. For example, a
            // slop of 32 shifted right by 8 is 0, which leaves 5465.
            int classIndex = 5465 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int classSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 66;
            float length = PointF.length(0.0F, 0.0F);
            // Resolves a class and invokes its static asBinder(Context). The returned object is
            // used only to ask for a Typeface in the next step.
            fontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classSize,
                    (char) (27440 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                    .getMethod("asBinder", Context.class).invoke(null, args);
         } catch (Throwable e) {
            // Method.invoke wraps anything the target throws in InvocationTargetException.
            // Rethrowing getCause() surfaces the target's own exception, and a lookup failure with
            // no cause is rethrown unchanged. The same unwrapping follows every reflective call in
            // this class.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         Typeface typeface;
         try {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // getPackedPositionForGroup(0) is 0, so the index stays 5465.
            // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, giving a size of
            // 66. A positive elapsedRealtime gives 27440. These are the same three arguments as
            // the provider lookup above.
            int classIndex = 5465 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int classSize = 65 - ImageFormat.getBitsPerPixel(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classSize,
                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27439)))
                    .getMethod("cancel").invoke(fontProvider);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         // The typeface comes from the provider object built just above, so the provider must be
         // created first.
         iconInfo.setTypeface(typeface);
         // Shows the info dialog about the upgrade icons.
         iconInfo.setOnClickListener(v -> {
            try {
               int counter = sequence + 5;
               lastSequence = counter % 128;
               int parity = counter % 2;
               // The title and both format arguments are string resources, and the template comes
               // from decryptBytes. String.format ignores surplus arguments, so the template
               // decides how many of the two appear.
               String title = getString(2131951816);
               Object[] formatArgs = {getString(2131954570), getString(2131954571)};
               String message = String.format(decryptBytes(new byte[]{}, new int[]{}, true).intern(), formatArgs);
               try {
                  // The slots follow the order of asBinder(String, String, Activity) looked up
                  // below: title first, then the formatted message, then this activity.
                  Object[] args = new Object[3];
                  args[2] = this;
                  args[1] = message;
                  args[0] = title;
                  // The default scroll friction is positive, so the index is 8575 - 1 = 8574. With
                  // size 8 and char 37278, this matches the triple showBillingStatus uses for
                  // onTransact(Activity, CharSequence, int).
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575
                          - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                          8 - View.MeasureSpec.getMode(0),
                          (char) (37278 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                          .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               int after = lastSequence + 53;
               sequence = after % 128;
               if ((after % 2 == 0 ? 3 : 67) != 3) {
                  return;
               }
               try {
                  int length = ((Object[]) null).length;
                  return;
               } catch (Throwable e) {
                  throw e;
               }
            } catch (Throwable undeclared) {
               // A lambda body cannot declare checked exceptions, so sneakyThrow passes any
               // Throwable on unchanged instead of wrapping it.
               throw sneakyThrow(undeclared);
            }
         });
         ((MaterialToolbar) this.findViewById(R.id.topAppBar)).setNavigationOnClickListener(v -> {
            int counter = sequence + 13;
            lastSequence = counter % 128;
            int parity = counter % 2;
            // The toolbar's navigation icon behaves like the system back key.
            onBackPressed();
            int branch;
            try {
               int after = sequence + 109;
               lastSequence = after % 128;
               branch = after % 2 != 0 ? 19 : 75;
            } catch (Exception e) {
               throw e;
            }
            if (branch != 75) {
               try {
                  int length = ((Object[]) null).length;
                  return;
               } catch (Throwable e) {
                  throw e;
               }
            }
         });
         PurchasesUpdatedListener listener;
         try {
            Object[] args = new Object[2];
            args[1] = this;
            args[0] = this;
            // complexToFloat(0) and convertQuartSecToDecDegrees(0) are both 0, and a thread id
            // below 2^22 shifts to 0. That gives 9973, 12 and 14096, the triple every later call
            // on billingListener resolves to.
            float complexToFloat = TypedValue.complexToFloat(0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The constructor takes (Activity, addEmailTo$asBinder) and gets this activity for
            // both, so the listener can use it as an Activity and report back through the
            // overrides below.
            listener = (PurchasesUpdatedListener) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(9973
                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12,
                    (char) ((android.os.Process.myTid() >> 22) + 14096)))
                    .getDeclaredConstructor(Activity.class, addEmailTo$asBinder.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // This is the only assignment. onDestroy calls cancel() on the listener but leaves the
         // field set.
         this.billingListener = listener;
         int next = sequence + 59;
         lastSequence = next % 128;
         int parity = next % 2;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void onResume() {
      try {
         super.onResume();
         PurchasesUpdatedListener listener;
         int missing;
         try {
            // missing is 1 when no listener exists, and in that case the whole billing check is
            // skipped.
            listener = this.billingListener;
            missing = listener != null ? 0 : 1;
         } catch (Exception e) {
            throw e;
         }
         if (missing != 1) {
            int next = lastSequence + 63;
            sequence = next % 128;
            // Both parity branches call the no-argument asInterface() on the listener and return
            // when it yields null, so the BillingResult below is requested only after that call
            // returned an object.
            if (next % 2 == 0) {
               Object client;
               try {
                  client = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.makeMeasureSpec(0,
                          0) + 9973, ExpandableListView.getPackedPositionChild(0L) + 13,
                          (char) (14096 - KeyEvent.getDeadChar(0, 0)))).getMethod("asInterface")
                          .invoke(listener);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               int branch;
               try {
                  ((BuyPlusVersionActivity) null).superHashCode();
                  branch = client != null ? 27 : 11;
               } catch (Throwable e) {
                  throw e;
               }
               if (branch != 27) {
                  return;
               }
            } else {
               Object client;
               try {
                  client = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.combineMeasuredStates(0,
                          0) + 9973, TextUtils.indexOf("", "", 0, 0) + 12,
                          (char) (14096 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                          .getMethod("asInterface").invoke(listener);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               if (client == null) {
                  return;
               }
            }
            PurchasesUpdatedListener resultSource = this.billingListener;
            BillingResult result;
            try {
               // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the index is -16777216 +
               // 16787189 = 9973. The result of asInterface here is cast to BillingResult.
               result = (BillingResult) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.rgb(0,
                       0, 0) + 16787189, 12 - Color.green(0),
                       (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14096))).getMethod("asInterface")
                       .invoke(resultSource);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            // Response code 0 is BillingResponseCode.OK in the Play Billing library. Only for that
            // code is the listener's no-argument asBinder() invoked.
            if ((result.getResponseCode() == 0 ? 1 : 0) == 1) {
               PurchasesUpdatedListener queryTarget = this.billingListener;
               try {
                  ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.combineMeasuredStates(0,
                          0) + 9973, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
                          (char) (14096 - View.getDefaultSize(0, 0)))).getMethod("asBinder")
                          .invoke(queryTarget);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               int after = sequence + 19;
               lastSequence = after % 128;
               int parity = after % 2;
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void onDestroy() {
      try {
         int next = lastSequence + 43;
         sequence = next % 128;
         int parity = next % 2;
         // The offset is read from a resource string that must have at least 131 characters, or
         // substring throws before anything is passed on.
         String tag = decryptChars(
                 new char[]{},
                 new char[]{},
                 this.getResources().getString(2131951670).substring(0, 131).codePointAt(40) - 99,
                 new char[]{},
                 (char) (KeyEvent.getMaxKeyCode() >> 16)
         )
                 .intern();
         String message = decryptBytes(new byte[]{}, new int[]{}, true).intern();
         try {
            Object[] args = new Object[2];
            args[1] = message;
            args[0] = tag;
            int classIndex = Color.blue(0) + 12209;
            int classSize = 42 - Color.red(0);
            // AudioTrack.getMinVolume() is 0.0, so the char argument is 0. Together with 12209 and
            // 42, this selects the class whose static onTransact(String, String) receives every
            // (tag, message) pair in this activity.
            float minVolume = AudioTrack.getMinVolume();
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classSize,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // The listener is cancelled before the view fields are cleared and before super.onDestroy
         // runs.
         PurchasesUpdatedListener listener = this.billingListener;
         if ((listener != null ? 82 : 45) == 82) {
            try {
               ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTapTimeout()
                       >> 16) + 9973, 11 - TextUtils.lastIndexOf("", '0', 0),
                       (char) (14096 - TextUtils.getCapsMode("", 0, 0)))).getMethod("cancel")
                       .invoke(listener);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int after = lastSequence + 109;
            sequence = after % 128;
            int afterParity = after % 2;
         }
         // Clearing the fields means the static cancel accessor returns null from now on instead
         // of a view of a destroyed screen.
         this.upgradeButton = null;
         this.restoreView = null;
         super.onDestroy();
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void INotificationSideChannel() {
      // When no listener exists the method returns at once, so no product load starts before
      // onCreate has created one.
      int next = sequence + 117;
      lastSequence = next % 128;
      int parity = next % 2;
      if (this.billingListener == null) {
         int after = lastSequence + 37;
         sequence = after % 128;
         int afterParity = after % 2;
         return;
      }
      // runOnUiThread makes the task start on the main thread, as AsyncTask requires, whichever
      // thread calls this method. The task runs loadProducts on THREAD_POOL_EXECUTOR and hands the
      // list to BuyPlusVersionActivity$1.
      this.runOnUiThread(() -> {
         // An empty parameter array is passed because loadProducts ignores its arguments.
         new ProductLoadTask(this, new BuyPlusVersionActivity$1(this))
                 .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
         int counter = sequence + 67;
         lastSequence = counter % 128;
         if ((counter % 2 == 0 ? 1 : 0) != 1) {
            try {
               int length = ((Object[]) null).length;
               return;
            } catch (Throwable e) {
               throw e;
            }
         }
      });
   }

   /**
    * Receives the name of a billing step and its BillingResult, and passes them on as one (tag,
    * message) pair. A second pair is sent only for response code 0, and a closing pair is always
    * sent last.
    */
   @Override
   public void cancel(String method, BillingResult billingResult) {
      try {
         // The offset is the length of a two-character substring minus 2, which is 0 when it does
         // not throw. The resource must have at least 43 characters for that substring to exist.
         String tag = decryptChars(
                 new char[]{},
                 new char[]{},
                 getResources().getString(2131954595).substring(41, 43).length() - 2,
                 new char[]{},
                 (char) (getResources().getString(2131951949).substring(76, 78).length() - 2)
         ).intern();
         // The message is built in order: decoded text, the step name, more decoded text, then
         // BillingResult.toString().
         String message = new StringBuilder(decryptBytes(new byte[]{}, new int[]{}, false).intern())
                 .append(method)
                 .append(decryptChars(
                         new char[]{},
                         new char[]{},
                         getResources().getString(2131954603).substring(0, 1).codePointAt(0) - 84,
                         new char[]{},
                         (char) (getResources().getString(2131954477).substring(0, 3).length() - 3)
                 ).intern())
                 .append(billingResult)
                 .toString();
         try {
            Object[] args = new Object[2];
            args[1] = message;
            args[0] = tag;
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - View.resolveSize(0, 0),
                    42 - Color.alpha(0), (char) View.resolveSizeAndState(0, 0, 0)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // 39 is chosen for response code 0 and 95 for any other code, so this block runs only for
         // an OK result.
         if ((billingResult.getResponseCode() == 0 ? 39 : 95) != 95) {
            int next = lastSequence + 45;
            sequence = next % 128;
            int parity = next % 2;
            String okTag = decryptChars(
                    new char[]{},
                    new char[]{},
                    getResources().getString(2131953379).substring(0, 2).codePointAt(0) - 49,
                    new char[]{},
                    (char) (getResources().getString(2131955011).substring(0, 3).length() - 3)
            ).intern();
            // substring(24, 25) has length 1, so the offset is 1 - 707781318 = -707781317. The
            // resource needs at least 25 characters.
            String okMessage = decryptChars(
                    new char[]{},
                    new char[]{},
                    getResources().getString(2131951858).substring(24, 25).length() - 707781318,
                    new char[]{},
                    (char) (getResources().getString(2131952120).substring(0, 21).codePointAt(12) - 114)
            ).intern();
            try {
               Object[] args = new Object[2];
               args[1] = okMessage;
               args[0] = okTag;
               ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("", '0', 0,
                       0) + 12210, View.resolveSize(0, 0) + 42,
                       (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                       .getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         // substring(0, 17).length() - 17 is 0 whenever it does not throw, and PointF.length(0, 0)
         // is 0, so both the offset and the salt here are 0.
         int tagOffset = getResources().getString(2131951668).substring(0, 17).length() - 17;
         float length = PointF.length(0.0F, 0.0F);
         String endTag = decryptChars(new char[]{}, new char[]{}, tagOffset, new char[]{},
                 (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
         String endMessage = decryptBytes(new byte[]{}, new int[]{}, false).intern();
         try {
            Object[] args = new Object[2];
            args[1] = endMessage;
            args[0] = endTag;
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((android.os.Process.myTid() >> 22)
                    + 12209, TextUtils.indexOf("", "") + 42, (char) KeyEvent.keyCodeFromString("")))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         int after = lastSequence + 77;
         sequence = after % 128;
         if ((after % 2 == 0 ? 26 : 44) != 44) {
            try {
               int nullLength = ((Object[]) null).length;
               return;
            } catch (Throwable e) {
               throw e;
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Walks every SKU of every purchase and passes the purchase token to the listener's
    * INotificationSideChannel(String) for the three SKUs it recognises; any other SKU is skipped
    * silently. An empty list does nothing. A purchase listing two recognised SKUs has its token
    * passed twice, once per SKU.
    */
   @Override
   public void INotificationSideChannel(List<Purchase> purchases) {
      try {
         int next = lastSequence + 121;
         sequence = next % 128;
         Iterator<Purchase> iterator;
         if ((next % 2 == 0 ? 64 : 91) != 91) {
            iterator = purchases.iterator();
            try {
               ((BuyPlusVersionActivity) null).superHashCode();
            } catch (Throwable e) {
               throw e;
            }
         } else {
            iterator = purchases.iterator();
         }
         while (iterator.hasNext()) {
            Purchase purchase = iterator.next();
            for (String sku : purchase.getSkus()) {
               // The hash comparison narrows the candidates and equals confirms the match, because
               // different strings can share a hash. skuIndex stays -1 when neither check passes.
               int skuHash = sku.hashCode();
               int skuIndex = -1;
               if (skuHash != 864373265) {
                  if (skuHash != 873694394) {
                     if (skuHash == 1193393213 && sku.equals(decryptBytes(new byte[]{}, new int[]{}, true).intern())) {
                        skuIndex = 2;
                     }
                  } else if (sku.equals(decryptChars(
                          new char[]{},
                          new char[]{},
                          View.MeasureSpec.getSize(0) - 1720765955,
                          new char[]{},
                          (char) (getPackageName().length() - 22)).intern())) {
                     skuIndex = 1;
                  }
               } else if (sku.equals(decryptBytes(null, new int[]{}, true).intern())) {
                  int counter = sequence + 93;
                  lastSequence = counter % 128;
                  int parity = counter % 2;
                  skuIndex = 0;
               }
               // Indexes 1 and 2 share one message and index 0 has its own. All three end in the
               // same token call, so only the text passed on differs.
               if (skuIndex != 0) {
                  if (skuIndex != 1 && skuIndex != 2) {
                     continue;
                  }
                  // The salt is targetSdkVersion - 34, so it is 0 only for an app targeting API
                  // level 34.
                  String tag = decryptChars(
                          new char[]{},
                          new char[]{},
                          getResources().getString(2131952482).substring(3, 4).codePointAt(0) - 101,
                          new char[]{},
                          (char) (getApplicationInfo().targetSdkVersion - 34)).intern();
                  String message = new StringBuilder(decryptChars(
                          new char[]{},
                          new char[]{},
                          ExpandableListView.getPackedPositionChild(0L) + 1,
                          new char[]{}, (char) (getApplicationInfo().targetSdkVersion - 34)).intern()).append(sku)
                          .toString();
                  try {
                     Object[] args = new Object[2];
                     args[1] = message;
                     args[0] = tag;
                     ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                             - View.resolveSizeAndState(0, 0, 0),
                             42 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                             (char) KeyEvent.keyCodeFromString("")))
                             .getMethod("onTransact", String.class, String.class).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  PurchasesUpdatedListener listener = this.billingListener;
                  // The listener receives the purchase token, not the SKU.
                  String purchaseToken = purchase.getPurchaseToken();
                  try {
                     Object[] args = {purchaseToken};
                     ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity()
                             >> 16) + 9973, 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                             (char) (14096 - (ViewConfiguration.getScrollBarSize() >> 8))))
                             .getMethod("INotificationSideChannel", String.class).invoke(listener, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  int counter = sequence + 109;
                  lastSequence = counter % 128;
                  int parity = counter % 2;
                  continue;
               }
               // Path for index 0: the same order as above, first the (tag, message) pair, then
               // the token.
               String tag = decryptChars(
                       new char[]{},
                       new char[]{},
                       getResources().getString(2131951660).substring(0, 71).codePointAt(45) - 99,
                       new char[]{},
                       (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern();
               // A resource of at least 8 characters gives a salt of 8 + 55443 = 55451. A shorter
               // one makes substring throw.
               String message = new StringBuilder(decryptChars(
                       new char[]{},
                       new char[]{},
                       getResources().getString(2131953062).substring(0, 1).codePointAt(0) + 619352857,
                       new char[]{}, (char) (getResources().getString(2131954600).substring(0, 8).length() + 55443))
                       .intern()).append(sku).toString();
               try {
                  Object[] args = new Object[2];
                  args[1] = message;
                  args[0] = tag;
                  // AndroidCharacter.getMirror('0') returns '0' itself, which is 48, because the
                  // digit has no mirrored form. That gives 12257 - 48 = 12209, the same index as
                  // the other (tag, message) calls.
                  int classIndex = 12257 - AndroidCharacter.getMirror('0');
                  float length = PointF.length(0.0F, 0.0F);
                  ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                          42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                          (char) KeyEvent.normalizeMetaState(0)))
                          .getMethod("onTransact", String.class, String.class).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               PurchasesUpdatedListener listener = this.billingListener;
               String purchaseToken = purchase.getPurchaseToken();
               try {
                  Object[] args = {purchaseToken};
                  // uptimeMillis is positive on a running device, giving 9972 + 1 = 9973.
                  // ImageFormat.getBitsPerPixel(0) returns -1, giving 14096.
                  long uptimeMillis = SystemClock.uptimeMillis();
                  ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((uptimeMillis < 0L ? -1
                          : uptimeMillis == 0L ? 0 : 1) + 9972, 12 - View.combineMeasuredStates(0, 0),
                          (char) (ImageFormat.getBitsPerPixel(0) + 14097)))
                          .getMethod("INotificationSideChannel", String.class).invoke(listener, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Shows a message for the current billing state, or logs when the screen is gone.
   final void showBillingStatus() {
      // A message is shown only on a live screen. When the activity is finishing, or when it is
      // destroyed and the labelled block is left by break, control falls to the (tag, message)
      // pair at the end instead.
      try {
         active: {
            if ((!isFinishing() ? 76 : 88) != 88) {
               int next = sequence + 29;
               lastSequence = next % 128;
               if ((next % 2 != 0 ? 1 : 0) != 0) {
                  boolean destroyed = isDestroyed();
                  try {
                     int length = ((Object[]) null).length;
                  } catch (Throwable e) {
                     throw e;
                  }
                  if (destroyed) {
                     break active;
                  }
               } else if (isDestroyed()) {
                  break active;
               }
               PurchasesUpdatedListener listener = this.billingListener;
               // 6 is the fallback used when there is no listener or when asInterface() returns
               // null. Since it is neither 0 nor 3, it leads to the general message.
               int responseCode = 6;
               if ((listener != null ? 32 : 17) != 17) {
                  Object client;
                  try {
                     // Gravity.getAbsoluteGravity(0, 0) is 0 and a positive CPU time gives 14097 -
                     // 1. With size 12, this resolves the listener's usual triple of 9973, 12 and
                     // 14096.
                     int classIndex = Gravity.getAbsoluteGravity(0, 0) + 9973;
                     int classSize = (ViewConfiguration.getWindowTouchSlop() >> 8) + 12;
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     client = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classSize,
                             (char) (14097 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                             .getMethod("asInterface").invoke(listener);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  if (client != null) {
                     int counter = lastSequence + 27;
                     sequence = counter % 128;
                     int parity = counter % 2;
                     PurchasesUpdatedListener resultSource = this.billingListener;
                     BillingResult result;
                     try {
                        // getMirror('0') is 48, so the size is 60 - 48 = 12. A thread priority of
                        // 0 gives (0 + 20) >> 6 = 0, so the char is 14096.
                        result = (BillingResult) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(9973
                                - Color.red(0), 60 - AndroidCharacter.getMirror('0'),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14096)))
                                .getMethod("asInterface").invoke(resultSource);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     responseCode = result.getResponseCode();
                  }
               }
               // There are three outcomes. Code 0 shows resource 2131952867, code 3 shows
               // 2131952800, and any other code, including the fallback 6, shows 2131952799. Each
               // text goes to onTransact(Activity, CharSequence, int) with 1 as the last argument.
               if ((responseCode != 0 ? 1 : 0) != 0) {
                  int counter = lastSequence + 47;
                  sequence = counter % 128;
                  int parity = counter % 2;
                  // 94 is chosen for every code other than 3, so this first branch covers all
                  // non-zero codes except 3.
                  if ((responseCode != 3 ? 94 : 56) != 56) {
                     CharSequence text = getText(2131952799);
                     try {
                        Object[] args = new Object[3];
                        // The int is boxed to Integer here, and invoke unboxes it for the int
                        // parameter.
                        args[2] = 1;
                        args[1] = text;
                        args[0] = this;
                        int classIndex = View.resolveSizeAndState(0, 0, 0) + 8574;
                        int classSize = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classSize,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                + 37278)))
                                .getMethod("onTransact", Activity.class, CharSequence.class, int.class)
                                .invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  } else {
                     CharSequence text = getText(2131952800);
                     try {
                        Object[] args = new Object[3];
                        args[2] = 1;
                        args[1] = text;
                        args[0] = this;
                        int classIndex = TextUtils.lastIndexOf("", '0') + 8575;
                        int classSize = 8 - KeyEvent.normalizeMetaState(0);
                        // Thread CPU time is never negative, so the comparison yields 1 and the
                        // char is 37279 - 1 = 37278, matching the other two branches.
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classSize,
                                (char) (37279
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))))
                                .getMethod("onTransact", Activity.class, CharSequence.class, int.class)
                                .invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  }
               } else {
                  CharSequence text = getText(2131952867);
                  try {
                     Object[] args = new Object[3];
                     args[2] = 1;
                     args[1] = text;
                     args[0] = this;
                     // MotionEvent.axisFromString("") returns -1 for an unknown name, so the index
                     // is 8574. With a degrees value of 0, the size is 8.
                     int classIndex = MotionEvent.axisFromString("") + 8575;
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                             (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                             + 8, (char) (KeyEvent.normalizeMetaState(0) + 37278)))
                             .getMethod("onTransact", Activity.class, CharSequence.class, int.class)
                             .invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               }
               // Returning here means the (tag, message) call below runs only when the screen is
               // finishing or destroyed.
               return;
            }
         }
         // Both the offset and the salt are targetSdkVersion - 34.
         String tag = decryptChars(
                 new char[]{},
                 new char[]{}, getApplicationInfo().targetSdkVersion - 34,
                 new char[]{}, (char) (getApplicationInfo().targetSdkVersion - 34)).intern();
         String message = decryptBytes(new byte[]{}, new int[]{}, true).intern();
         try {
            Object[] args = new Object[2];
            args[1] = message;
            args[0] = tag;
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                    - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.getTrimmedLength("") + 42,
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
            return;
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Keystream decoder. A four-slot state array and a carry array are advanced once per output
    * character, and each character is the new state slot XORed with the input and the three key
    * fields. mask and seed are cloned so the caller's arrays stay unchanged, and both need at
    * least four entries. The loop index and scratch value are static fields of
    * launchAsTrustedWebActivity, so the decode holds that class's INotificationSideChannel lock;
    * without it, two threads would advance the same index.
    */
   private static String decryptChars(char[] seed, char[] mask, int offset, char[] data, char salt) {
      String result;
      synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
         char[] state = mask.clone();
         char[] carry = seed.clone();
         state[0] = (char) (salt ^ state[0]);
         carry[2] += (char) offset;
         int length = data.length;
         char[] out = new char[length];
         launchAsTrustedWebActivity.onTransact = 0;
         while (launchAsTrustedWebActivity.onTransact < length) {
            // The slots rotate with the position. At i = 0 the carry is read from slot 2 and slot
            // 3 is updated. At i = 5 the carry comes from slot 3 and slot 0 is updated.
            int carryIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
            int stateIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;
            // A slot holds at most 65535, and 65535 * 32718 + 65535 = 2,144,239,665 is below
            // Integer.MAX_VALUE, so the product never overflows an int. The remainder lies in 0 to
            // 65534.
            launchAsTrustedWebActivity.asInterface = (char) ((state[launchAsTrustedWebActivity.onTransact % 4] * 32718
                    + carry[carryIndex]) % 65535);
            // The quotient becomes the new carry for this slot. It is computed from the slot's old
            // value, before the next statement overwrites it.
            carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
            state[stateIndex] = launchAsTrustedWebActivity.asInterface;
            int position = launchAsTrustedWebActivity.onTransact;
            char encrypted = data[launchAsTrustedWebActivity.onTransact];
            // XOR with cipherKeyLong widens the expression to long, and the (int) and (char) casts
            // then keep only the low 16 bits.
            out[position] = (char) (int) (state[stateIndex] ^ encrypted ^ cipherKeyLong ^ cipherKeyInt
                    ^ cipherKeyChar);
            launchAsTrustedWebActivity.onTransact++;
         }
         result = new String(out);
      }
      return result;
   }

   /**
    * Takes a slice of cipherKeyChars using params {start, length, shift, rotation} and applies up
    * to four steps in fixed order: flag decoding when flags is non-null, rotation, reversal when
    * reverse is set, then subtraction of shift. params needs four entries, flags needs at least
    * length entries, start + length must fit the pool, and rotation must not exceed length. The
    * shared index getCardBackgroundColor.asBinder is why the work runs under the
    * getCardBackgroundColor.cancel lock.
    */
   private static String decryptBytes(byte[] flags, int[] params, boolean reverse) {
      String result;
      synchronized (getCardBackgroundColor.cancel) {
         int start = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = cipherKeyChars;
         char[] chars = new char[length];
         System.arraycopy(source, start, chars, 0, length);
         if (flags != null) {
            char[] decoded = new char[length];
            getCardBackgroundColor.asBinder = 0;
            char previous = '\0';
            while (getCardBackgroundColor.asBinder < length) {
               if (flags[getCardBackgroundColor.asBinder] == 1) {
                  // Each decoded char is twice the input plus its flag bit, minus the previous
                  // decoded char. For example, input 65 with flag 1 after a previous value of 100
                  // gives 130 + 1 - 100 = 31.
                  decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                          - previous);
               } else {
                  decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1)
                          - previous);
               }
               previous = decoded[getCardBackgroundColor.asBinder];
               getCardBackgroundColor.asBinder++;
            }
            chars = decoded;
         }
         if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by the given amount. With length 5 and rotation 2, abcde becomes cdeab:
            // the first two chars move to the tail and the last three to the front.
            int tail = length - rotation;
            System.arraycopy(copy, 0, chars, tail, rotation);
            System.arraycopy(copy, rotation, chars, 0, tail);
         }
         if (reverse) {
            char[] reversed = new char[length];
            getCardBackgroundColor.asBinder = 0;
            while (getCardBackgroundColor.asBinder < length) {
               reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
               getCardBackgroundColor.asBinder++;
            }
            chars = reversed;
         }
         // Each char is lowered by params[2], the same value as shift. The char cast wraps results
         // below zero to the top of the range.
         if (shift > 0) {
            getCardBackgroundColor.asBinder = 0;
            while (getCardBackgroundColor.asBinder < length) {
               chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
               getCardBackgroundColor.asBinder++;
            }
         }
         result = new String(chars);
      }
      return result;
   }

   /**
    * Static accessor that runs showBillingStatus on the given activity.
    */
   static void access$5800(BuyPlusVersionActivity activity) {
      int next = lastSequence + 21;
      sequence = next % 128;
      int odd = next % 2 == 0 ? 0 : 1;
      activity.showBillingStatus();
      if (odd == 0) {
         try {
            int crash = 90 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   /**
    * Stores the given list on the activity as is, without copying, and replaces any earlier list.
    */
   static void INotificationSideChannel(BuyPlusVersionActivity activity, ArrayList products) {
      try {
         Exception error;
         try {
            int next = lastSequence + 97;
            BuyPlusVersionActivity.sequence = next % 128;
            int parity = next % 2;
         } catch (Exception e) {
            error = e;
            throw error;
         }
         activity.products = products;
         int current;
         try {
            current = BuyPlusVersionActivity.sequence;
         } catch (Exception e) {
            error = e;
            throw error;
         }
         int next = current + 123;
         int wrapped = next % 128;
         try {
            lastSequence = wrapped;
         } catch (Exception e) {
            error = e;
            throw error;
         }
         if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
         }
         try {
            int length = ((Object[]) null).length;
            return;
         } catch (Throwable e) {
            throw e;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Returns the activity's own skuStates map, so changes the caller makes are visible to this
    * activity.
    */
   static HashMap asInterface(BuyPlusVersionActivity activity) {
      int next = sequence + 65;
      lastSequence = next % 128;
      int parity = next % 2;
      HashMap<String, Boolean> states = activity.skuStates;
      int after = lastSequence + 39;
      sequence = after % 128;
      int afterParity = after % 2;
      return states;
   }

   /**
    * Returns upgradeButton, which is null after onDestroy.
    */
   static Button cancel(BuyPlusVersionActivity activity) {
      int next = sequence + 99;
      lastSequence = next % 128;
      int branch = next % 2 != 0 ? 31 : 20;
      Button button = activity.upgradeButton;
      if (branch == 31) {
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }
      return button;
   }

   /**
    * Sets the key fields both decoders read. The static initializer calls it before any key is
    * decoded.
    */
   static void initKeys() {
      cipherKeyChar = '\0';
      cipherKeyLong = 0L;
      cipherKeyInt = -155686905;
      cipherKeyChars = new char[]{};
   }

   /**
    * Returns billingListener, which is null until onCreate has created it.
    */
   static PurchasesUpdatedListener onTransact$52a4f1b1(BuyPlusVersionActivity activity) {
      int odd;
      try {
         int next = lastSequence + 35;
         sequence = next % 128;
         odd = next % 2 == 0 ? 0 : 1;
      } catch (Exception e) {
         throw e;
      }
      PurchasesUpdatedListener listener = activity.billingListener;
      if (odd != 1) {
         try {
            ((BuyPlusVersionActivity) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      return listener;
   }

   /**
    * Every getString and getText call in this activity goes through this override. The resources
    * returned by CustomTabsSession.asBinder therefore also supply the substring lengths and code
    * points passed to the decoders.
    */
   @Override
   public Resources getResources() {
      int next = lastSequence + 111;
      sequence = next % 128;
      int branch = next % 2 == 0 ? 11 : 91;
      Resources resources = CustomTabsSession.asBinder(super.getResources());
      if (branch == 11) {
         try {
            ((BuyPlusVersionActivity) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }
      int after = sequence + 79;
      lastSequence = after % 128;
      if ((after % 2 != 0 ? 75 : 81) != 81) {
         try {
            int length = ((Object[]) null).length;
            return resources;
         } catch (Throwable e) {
            throw e;
         }
      }
      return resources;
   }

   /**
    * The cast to the type parameter is unchecked and erased, so the throwable is rethrown as is,
    * checked or not, without callers needing a throws clause. The RuntimeException return type
    * lets callers write throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Loads the PLUS product list off the main thread and delivers it to the callback on the main
    * thread. It holds the activity only through a WeakReference, so a running task does not keep a
    * closed screen in memory. Loading and delivery are both skipped once the activity is gone,
    * destroyed or finishing.
    */
   static class ProductLoadTask extends AsyncTask {
      private NotificationCompatBuilder$Api29Impl callback;
      private WeakReference<Activity> activityRef;

      @Override
      protected Object doInBackground(Object[] params) {
         // The raw AsyncTask type passes Object[]. The cast holds because the task is started with
         // an empty String[].
         return loadProducts((String[]) params);
      }

      @Override
      protected void onPostExecute(Object result) {
         // A null result is filtered out in deliverResult.
         deliverResult((ArrayList) result);
      }

      private ProductLoadTask(Activity activity, NotificationCompatBuilder$Api29Impl callback) {
         this.callback = callback;
         // Only the activity is held weakly; the callback is held by a normal reference.
         this.activityRef = new WeakReference<>(activity);
      }

      protected ArrayList<InAppProduct> loadProducts(String... params) {
         try {
            Activity activity = this.activityRef.get();
            ArrayList list = null;
            // Nothing is loaded for a missing, destroyed or finishing activity, and the method
            // then returns null.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
               try {
                  // The context for the store factory comes from CnxComBaseApp.asInterface(), not
                  // from the activity.
                  Context context = CnxComBaseApp.asInterface();
                  Object billingStore;
                  try {
                     Object[] args = {context};
                     // AudioTrack.getMaxVolume() is 1.0, giving 5296 - 1 = 5295, and
                     // getGidForName("") returns -1, giving 15. The list call below resolves the
                     // same 5295, 15 and 0, so asBinder(Category) is found on the store's own
                     // class.
                     float maxVolume = AudioTrack.getMaxVolume();
                     billingStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5296
                             - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                             android.os.Process.getGidForName("") + 16, (char) (KeyEvent.getMaxKeyCode() >> 16)))
                             .getMethod("asBinder", Context.class).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  // Only the PLUS category is requested.
                  InAppProduct.Category category = InAppProduct.Category.PLUS;
                  try {
                     Object[] args = {category};
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     list = (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((degrees
                             > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5295,
                             (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15,
                             (char) KeyEvent.normalizeMetaState(0)))
                             .getMethod("asBinder", InAppProduct.Category.class).invoke(billingStore, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               } catch (Exception error) {
                  try {
                     Object[] args = {error};
                     long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                     ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                             - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                             42 - Color.red(0), (char) ExpandableListView.getPackedPositionType(0L)))
                             .getMethod("asBinder", Throwable.class).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               }
            }
            // null when the load was skipped or failed. onPostExecute passes the value to
            // deliverResult, which drops null.
            return list;
         } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
         }
      }

      /**
       * Checks the activity again because it may have finished while the background load ran. Only
       * a non-null list reaches a non-null callback, through asBinder.
       */
      protected void deliverResult(ArrayList<InAppProduct> products) {
         Activity activity = this.activityRef.get();
         if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && products != null) {
            NotificationCompatBuilder$Api29Impl target = this.callback;
            if (target != null) {
               target.asBinder(products);
            }
         }
      }

      @Override
      protected void onPreExecute() {
         Activity activity = this.activityRef.get();
         if (activity != null && !activity.isDestroyed()) {
            activity.isFinishing();
         }
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   /**
    * Exposes super.hashCode() as a private instance method.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
