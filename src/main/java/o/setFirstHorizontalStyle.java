/*
 * Closed hierarchy of three states over one boolean flag, exposed through cancel(). The private
 * constructor limits subclasses to the nested ones. The public constructor taking a
 * DefaultConstructorMarker only forwards the flag. asBinder holds a type string and reports false.
 * cancel is a singleton that reports true, and INotificationSideChannel is a singleton that
 * reports false.
 */
package o;

import android.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class setFirstHorizontalStyle {
    private final boolean onTransact;

    private setFirstHorizontalStyle(boolean onTransact) {
        this.onTransact = onTransact;
    }
    public final boolean cancel() { return this.onTransact; }

    public static final class asBinder extends setFirstHorizontalStyle {
        private final String INotificationSideChannel;

        public asBinder(String type) {
            // Uses the marker constructor with false, so cancel() returns false for this state.
            super(false, null);
            // Color.argb(0,0,0,0) is 0, so the length argument is 5. The type is passed to
            // displayHash.cancel together with the resulting string before it is stored.
            displayHash.cancel(type, INotificationSideChannel(5-Color.argb(0,0,0,0), new char[]{}).intern());
            this.INotificationSideChannel = type;
        }
        private static char KEY_A =59914;
        private static char KEY_B =52167;
        private static char KEY_C =29653;
        private static char KEY_D =24915;
        private static String INotificationSideChannel(int text, char[] charArray) {
            String str;
            // The pair index lives in the static getContentPaddingLeft.onTransact, hence the lock
            // on getContentPaddingLeft.cancel.
            synchronized(getContentPaddingLeft.cancel) {
                char[] receiver = new char[charArray.length];
                getContentPaddingLeft.onTransact=0;
                char[] crypted = new char[2];
                // Chars are taken two at a time, reading index and index+1, so an odd-length input
                // would read past the end.
                while(getContentPaddingLeft.onTransact < charArray.length) {
                    crypted[0] = charArray[getContentPaddingLeft.onTransact];
                    crypted[1] = charArray[getContentPaddingLeft.onTransact+1];
                    int sum=58224;
                    // Each pair goes through 16 rounds: the second char, then the first, is
                    // reduced by a mix of the other char shifted left 4 and right 5 with the four
                    // key chars. sum starts at 58224 and falls by 40503 each round.
                    for(int i=0; i<16; i++) {
                        crypted[1]-=(crypted[0]+sum)^((crypted[0]<<4)+KEY_C)^((crypted[0]>>>5)+KEY_D);
                        crypted[0]-=(crypted[1]+sum)^((crypted[1]<<4)+KEY_A)^((crypted[1]>>>5)+KEY_B);
                        sum-=40503;
                    }
                    receiver[getContentPaddingLeft.onTransact]=crypted[0];
                    receiver[getContentPaddingLeft.onTransact+1]=crypted[1];
                    getContentPaddingLeft.onTransact+=2;
                }
                // Keeps only the first text chars of the result.
                str=new String(receiver, 0, text);
            }
            return str;
        }

    }

    public static final class cancel extends setFirstHorizontalStyle {
        /**
         * Single shared instance; the only state whose cancel() returns true.
         */
        public static final cancel asBinder = new cancel();

        private cancel() {
            super(true, null);
        }
    }

    public static final class INotificationSideChannel extends setFirstHorizontalStyle {
        /**
         * Single shared instance with flag false.
         */
        public static final INotificationSideChannel asInterface = new INotificationSideChannel();

        private INotificationSideChannel() {
            super(false, null);
        }
    }
    public setFirstHorizontalStyle(boolean z, DefaultConstructorMarker marker) {
        this(z);
    }
}
