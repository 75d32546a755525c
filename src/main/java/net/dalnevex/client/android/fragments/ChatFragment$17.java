/*
 * Classifies touch gestures on the chat message RecyclerView of its ChatFragment. On a press over
 * a DEFAULT item whose sender identity equals the fragment's INotificationSideChannel field and
 * which has no group service message, onInterceptTouchEvent hands the message to the notify()
 * callback through asBinder and sets longPressed. Movement then picks drag mode when vertical
 * travel passes the asInterface threshold, or swipe mode for leftward travel past the access$6200
 * threshold. A long-pressed swipe makes interception return true, so onTouchEvent gets the rest of
 * the stream, forwards a clamped raw X to the callback's cancel and on release calls its
 * INotificationSideChannel method. Both handlers feed every event to the fragment's
 * GestureDetectorCompat first.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingTop;
import net.dalnevex.client.android.adapters.ChatMessageListAdapter;

class ChatFragment$17 implements RecyclerView.OnItemTouchListener {
   /**
    * sequenceA and sequenceB are static, so all instances share them; each update is reduced
    * modulo 128, which keeps them in 0..127 as long as they start non-negative.
    */
   private static int sequenceA = 0;
   private static int sequenceB = 1;
   /**
    * Used by decryptString; because each XOR result is cast to char, only the low 16 bits of this
    * constant affect the output.
    */
   private static long xorKey = 4556829124165968070L;
   final ChatFragment fragment;
   /**
    * Holds one of modeIdle, modeSwipe or modeDrag; it starts at 0, which equals modeIdle, and each
    * ACTION_DOWN and the intercepted ACTION_UP reset it to idle.
    */
   private int touchMode;
   /**
    * Set only when the notify() callback was given the pressed message on ACTION_DOWN; swipe
    * interception and the release call both depend on it, and both up paths clear it.
    */
   private boolean longPressed;
   /**
    * The three mode values are assigned 0, 1 and 2 in the constructor and only compared, never
    * changed.
    */
   private int modeIdle;
   private int modeSwipe;
   private int modeDrag;
   /**
    * Coordinates of the last ACTION_DOWN, the baseline for the move deltas and for the
    * leftward-direction test.
    */
   private float downX;
   private float downY;

   @Override
   public void onRequestDisallowInterceptTouchEvent(boolean flag) {
      int counter = sequenceA + 41;
      sequenceB = counter % 128;
      if (counter % 2 == 0) {
         try {
            int zero = 57 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   ChatFragment$17(ChatFragment fragment) {
      try {
         this.fragment = fragment;
         this.modeIdle = 0;
         this.modeSwipe = 1;
         this.modeDrag = 2;
         this.longPressed = false;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
      try {
         int action = event.getAction();
         // The gesture detector sees every event before classification, even when this method
         // returns false.
         if (ChatFragment.access$5800(this.fragment) != null) {
            ChatFragment.access$5800(this.fragment).onTouchEvent(event);
         }

         // Action 0 is handled in the final else branch, action 1 in the inner else and action 2
         // in the innermost if.
         if (action != 0) {
            int counter = sequenceB + 7;
            sequenceA = counter % 128;
            if (action != 1) {
               counter = sequenceA + 51;
               sequenceB = counter % 128;
               if (action == 2) {
                  // Each branch first builds two strings and reflectively invokes a static
                  // two-String method named onTransact on the Class returned by
                  // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel.
                  String first = decryptString(TextUtils.getOffsetBefore("", 0) + 56263, new char[0]).intern();
                  String second = decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 25358, new char[0]).intern();

                  // Reflective call through the obfuscation helper
                  try {
                     Object[] args = new Object[2];
                     args[1] = second;
                     args[0] = first;
                     int classId = android.os.Process.getGidForName("") + 12210;
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, 42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("onTransact", String.class, String.class).invoke(null, args);
                  } catch (Throwable e) {
                     // Unwraps the InvocationTargetException from Method.invoke so the called
                     // method's own exception propagates; a throwable without a cause is rethrown
                     // unchanged.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }

                     throw e;
                  }

                  // Absolute distances drop the direction; only the horizontal direction is
                  // checked later, against downX.
                  float deltaY = Math.abs(event.getY() - this.downY);
                  float deltaX = Math.abs(event.getX() - this.downX);
                  // If neither delta passes its threshold, the move returns false with touchMode
                  // unchanged; with both thresholds at 20, a move of 5 across and 8 down ends
                  // here.
                  if (!(Math.abs(deltaY) > ChatFragment.asInterface(this.fragment))) {
                     int slopCounter = sequenceB + 17;
                     sequenceA = slopCounter % 128;
                     // Both branches make the same test and return false when horizontal travel is
                     // within the access$6200 threshold.
                     if (slopCounter % 2 != 0) {
                        float absX = Math.abs(deltaX);
                        float horizontalSlop = ChatFragment.access$6200(this.fragment);
                        int belowSlop;
                        try {
                           int length = ((Object[]) null).length;
                           belowSlop = absX > horizontalSlop ? 0 : 1;
                        } catch (Throwable e) {
                           throw e;
                        }

                        if (belowSlop != 0) {
                           return false;
                        }
                     } else if (!(Math.abs(deltaX) > ChatFragment.access$6200(this.fragment))) {
                        return false;
                     }
                  }

                  // Vertical travel wins when both thresholds are passed; drag mode never returns
                  // true, so the list keeps handling the gesture.
                  if (Math.abs(deltaY) > ChatFragment.asInterface(this.fragment)) {
                     int dragCounter = sequenceB + 109;
                     sequenceA = dragCounter % 128;
                     if (dragCounter % 2 != 0) {
                        this.touchMode = this.modeDrag;
                        try {
                           ((ChatFragment$17) null).superHashCode();
                        } catch (Throwable e) {
                           throw e;
                        }
                     } else {
                        this.touchMode = this.modeDrag;
                     }
                  } else if (deltaX > ChatFragment.access$6200(this.fragment)) {
                     int swipeCounter = sequenceA + 9;
                     sequenceB = swipeCounter % 128;
                     // Moving to the left switches to swipe mode
                     if (this.downX > event.getX()) {
                        swipeCounter = sequenceA + 101;
                        sequenceB = swipeCounter % 128;
                        this.touchMode = this.modeSwipe;
                        if (this.longPressed) {
                           swipeCounter = sequenceB + 59;
                           sequenceA = swipeCounter % 128;
                           return true;
                        }
                     }
                  }
               }
            } else {
               // ACTION_UP reaches this method only if no earlier event was intercepted;
               // intercepted gestures end in onTouchEvent instead.
               long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
               String first = decryptString(56264 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new char[0]).intern();
               long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
               String second = decryptString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 52433, new char[0]).intern();

               try {
                  Object[] args = new Object[2];
                  args[1] = second;
                  args[0] = first;
                  ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.blue(0), 42 - Color.argb(0, 0, 0, 0), (char) TextUtils.getTrimmedLength(""))).getMethod("onTransact", String.class, String.class).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }

                  throw e;
               }

               // Clearing both here makes the next gesture start from idle with no pending long
               // press.
               this.longPressed = false;
               this.touchMode = this.modeIdle;
            }
         } else {
            String first = decryptString(TextUtils.indexOf("", '0', 0) + 56264, new char[0]).intern();
            String second = decryptString((ViewConfiguration.getJumpTapTimeout() >> 16) + 32621, new char[0]).intern();

            try {
               Object[] args = new Object[2];
               args[1] = second;
               args[0] = first;
               float maxVolume = AudioTrack.getMaxVolume();
               ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (android.os.Process.myTid() >> 22) + 42, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw e;
            }

            // ACTION_DOWN resets the mode and records the origin that later move events measure
            // from.
            this.touchMode = this.modeIdle;
            this.downX = event.getX();
            this.downY = event.getY();
            // findChildViewUnder returns null when the press lands outside every child, and then
            // no long press is started.
            View child = view.findChildViewUnder(event.getX(), event.getY());
            if (child != null) {
               int position = view.getChildAdapterPosition(child);
               if (view.getAdapter() != null) {
                  // The cast requires the attached adapter to be a ChatMessageListAdapter; any
                  // other adapter type throws ClassCastException.
                  ChatMessageListAdapter adapter = (ChatMessageListAdapter) view.getAdapter();
                  // Only items typed DEFAULT are treated as ChatMessageInfo; other item types
                  // never start a long press.
                  if (adapter.getItem(position) != null && adapter.getItem(position).getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                     ChatMessageInfo info = (ChatMessageInfo) adapter.getItem(position);
                     if (info != null) {
                        int counter = sequenceB + 113;
                        sequenceA = counter % 128;
                        // Only the user's own messages can be long-pressed
                        if (this.fragment.INotificationSideChannel.equals(info.getSenderIdentity())) {
                           GroupChatServiceMessage serviceMessage = info.getGroupChatServiceMessage();
                           if (ChatFragment.notify(this.fragment) != null) {
                              counter = sequenceA + 33;
                              sequenceB = counter % 128;
                              // Both branches reject messages that carry a group service message
                              // by returning false before the callback is told.
                              if (counter % 2 == 0) {
                                 int marker;
                                 try {
                                    int zero = 11 / 0;
                                    marker = serviceMessage == null ? 80 : 29;
                                 } catch (Throwable e) {
                                    throw e;
                                 }

                                 if (marker == 29) {
                                    return false;
                                 }
                              } else if (serviceMessage != null) {
                                 return false;
                              }

                              counter = sequenceA + 19;
                              sequenceB = counter % 128;
                              // The callback gets the message on the press itself, before any
                              // movement, and longPressed then enables swipe interception.
                              ChatFragment.notify(this.fragment).asBinder(info);
                              this.longPressed = true;
                           }
                        }
                     }
                  }
               }
            }
         }

         // Every other path declines interception; true is returned only for a leftward swipe
         // after a long press.
         return false;
      } catch (Throwable e) {
         // The generic rethrow lets checked throwables from the reflective calls escape this
         // method without a throws clause.
         throw rethrow(e);
      }
   }

   @Override
   public void onTouchEvent(RecyclerView view, MotionEvent event) {
      try {
         int action = event.getAction();
         GestureDetectorCompat detector = ChatFragment.access$5800(this.fragment);
         if (detector != null) {
            ChatFragment.access$5800(this.fragment).onTouchEvent(event);
         }

         // Actions other than up and move, such as ACTION_CANCEL, only reach the gesture detector.
         if (action != 1) {
            if (action == 2) {
               String first = decryptString((ViewConfiguration.getJumpTapTimeout() >> 16) + 56263, new char[0]).intern();
               String second = decryptString((android.os.Process.myTid() >> 22) + 52147, new char[0]).intern();

               try {
                  Object[] args = new Object[2];
                  args[1] = second;
                  args[0] = first;
                  float complexValue = TypedValue.complexToFloat(0);
                  ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), View.getDefaultSize(0, 0) + 42, (char) KeyEvent.keyCodeFromString(""))).getMethod("onTransact", String.class, String.class).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }

                  throw e;
               }

               if (this.longPressed) {
                  int counter = sequenceB + 119;
                  sequenceA = counter % 128;
                  if (this.touchMode == this.modeSwipe) {
                     counter = sequenceA + 23;
                     sequenceB = counter % 128;
                     // Clamp the swipe position to the fragment width
                     int rawX = (int) event.getRawX();
                     if (rawX > ChatFragment.getServiceComponent(this.fragment)) {
                        counter = sequenceA + 5;
                        sequenceB = counter % 128;
                        rawX = ChatFragment.getServiceComponent(this.fragment);
                     }

                     // The callback is checked for null before each use because the fragment may
                     // not have one.
                     if (ChatFragment.notify(this.fragment) != null) {
                        ChatFragment.notify(this.fragment).cancel(rawX);
                     }
                  }
               }
            }
         } else {
            String first = decryptString(Drawable.resolveOpacity(0, 0) + 56263, new char[0]).intern();
            String second = decryptString(22876 - TextUtils.indexOf("", '0', 0, 0), new char[0]).intern();

            try {
               Object[] args = new Object[2];
               args[1] = second;
               args[0] = first;
               long elapsedRealtime = SystemClock.elapsedRealtime();
               float complexValue = TypedValue.complexToFloat(0);
               ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 42 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), (char) KeyEvent.getDeadChar(0, 0))).getMethod("onTransact", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw e;
            }

            // The labeled block lets a missing callback skip the release call while still reaching
            // the longPressed reset below.
            release: {
               if (this.longPressed) {
                  int counter = sequenceB + 109;
                  sequenceA = counter % 128;
                  if (counter % 2 != 0) {
                     ChatFragment.cancel callback = ChatFragment.notify(this.fragment);
                     try {
                        int zero = 96 / 0;
                     } catch (Throwable e) {
                        throw e;
                     }

                     if (callback == null) {
                        break release;
                     }
                  } else if (ChatFragment.notify(this.fragment) == null) {
                     break release;
                  }

                  counter = sequenceB + 23;
                  sequenceA = counter % 128;
                  if (counter % 2 != 0) {
                     // Both branches make the same call, passing the
                     // AudioAttributesCompatParcelizer and getServiceComponent values of the
                     // fragment.
                     ChatFragment.notify(this.fragment).INotificationSideChannel(ChatFragment.AudioAttributesCompatParcelizer(this.fragment), ChatFragment.getServiceComponent(this.fragment));
                     try {
                        int length = ((Object[]) null).length;
                     } catch (Throwable e) {
                        throw e;
                     }
                  } else {
                     ChatFragment.notify(this.fragment).INotificationSideChannel(ChatFragment.AudioAttributesCompatParcelizer(this.fragment), ChatFragment.getServiceComponent(this.fragment));
                  }
               }
            }

            // longPressed is cleared whether or not a release call was made; touchMode stays as is
            // until the next ACTION_DOWN.
            this.longPressed = false;
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Builds a result of the same length as chars, XORing each char with its index times key and
    * with xorKey. Key and loop index live in shared static fields of getContentPaddingTop, so the
    * whole loop holds the getContentPaddingTop.cancel lock to keep concurrent callers from
    * overwriting each other's state.
    */
   private static String decryptString(int key, char[] chars) {
      synchronized(getContentPaddingTop.cancel) {
         getContentPaddingTop.onTransact = key;
         char[] result = new char[chars.length];
         getContentPaddingTop.INotificationSideChannel = 0;

         while(getContentPaddingTop.INotificationSideChannel < chars.length) {
            // At index 0 the product term is zero, so the first character is XORed only with the
            // low bits of xorKey.
            result[getContentPaddingTop.INotificationSideChannel] = (char)(chars[getContentPaddingTop.INotificationSideChannel] ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact ^ xorKey);
            getContentPaddingTop.INotificationSideChannel++;
         }

         return new String(result);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At call sites T is inferred as RuntimeException, so javac accepts throwing any throwable,
      // and the RuntimeException return type lets callers write throw rethrow(e) so the path
      // visibly ends.
      throw (T) thrown;
   }

   /**
    * Returns Object's identity hash code, ignoring any hashCode override.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
