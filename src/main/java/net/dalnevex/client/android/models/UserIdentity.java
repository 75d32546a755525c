/*
 * Models a user as a user name plus a domain and lets Android pass it between components as a
 * Parcelable. from() splits a combined string on a separator built at class load into domain and
 * user, and getUserIdentity() joins them back in the same domain-first order. When the split does
 * not give two parts, the one-argument constructor takes the domain from a static method found by
 * reflection. toString() also calls a reflected static method, passing this object and the
 * application Context. The static counters stateA and stateB are shared by every instance and are
 * rewritten modulo 128 by most methods.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.launchAsTrustedWebActivity;

public class UserIdentity implements Parcelable {

    /**
     * Static terms that decode() XORs into each character it produces; initXor() sets them.
     */
    private static int xorKey;
    private static char xorChar;
    private static long xorLong;
    /**
     * Shared by all instances together with stateB; the parity of sums built from them picks
     * between branches in several methods.
     */
    private static int stateA;
    public static final String USER_IDENTITY_SEPARATOR;
    public static final Creator<UserIdentity> CREATOR;
    private static int stateB;
    private String userName;
    private String domain;

    static {
        stateB = 1;
        // initXor() has to run before the first decode() call, because decode() XORs xorKey into
        // every output character and xorKey holds its default until initXor() sets it.
        initXor();
        // intern() makes every use of the constant share one String instance.
        USER_IDENTITY_SEPARATOR = decode(new char[]{}, new char[]{}, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) - 321508447, new char[]{}, (char) (36657 - Color.blue(0))).intern();
        // Lets Parcel unmarshalling rebuild a UserIdentity through the protected Parcel
        // constructor, and sizes arrays for typed array reads.
        CREATOR = new Creator<UserIdentity>() {
            public UserIdentity createFromParcel(Parcel in) {
                return new UserIdentity(in);
            }

            public UserIdentity[] newArray(int size) {
                return new UserIdentity[size];
            }
        };
        stateB = (stateA + 73) % 128;
    }

    /**
     * The input must be non-null. String.split treats the separator as a regular expression and
     * drops trailing empty parts. Exactly one separator between two non-empty texts gives two
     * parts: the first becomes the domain and the second the user name. With no separator, with
     * two separators (three parts), or with an empty user after the separator (one part), the
     * whole input becomes the user name.
     */
    public static UserIdentity from(String combined) {
        String[] splits = combined.split(decode(new char[]{}, new char[]{}, -321508448 - Color.argb(0, 0, 0, 0), new char[]{}, (char) (36657 - (KeyEvent.getMaxKeyCode() >> 16))).intern());
        if (splits.length == 2) {
            String domain = splits[0];
            String user = splits[1];
            int i = stateB;
            stateA = (i + 115) % 128;
            if ((i + 115) % 2 != 0) {
                ((UserIdentity) null).hashCode();
            }
            // The constructor takes the user name first, although the split yields the domain
            // first.
            return new UserIdentity(user, domain);
        }
        UserIdentity userIdentity = new UserIdentity(combined);
        stateB = (stateA + 111) % 128;
        return userIdentity;
    }

    public UserIdentity(String userName, String domain) {
        this.domain = domain;
        this.userName = userName;
    }

    public UserIdentity(String userName) {
        try {
            try {
                this.userName = userName;
                // The domain comes from a parameterless static method named IconCompatParcelizer.
                // It is looked up on the class returned by
                // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and invoked with a null
                // receiver.
                this.domain = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.alpha(0) + 5437, 28 - (ViewConfiguration.getEdgeSlop() >> 16), (char) Color.blue(0))).getMethod("IconCompatParcelizer", null).invoke(null, null);
            } catch (Throwable cause) {
                // Reflection wraps the invoked method's own exception in
                // InvocationTargetException, so rethrowing its cause lets the caller see the
                // original exception type.
                Throwable th = cause.getCause();
                if (th != null) {
                    throw th;
                }
                throw cause;
            }
        } catch (Throwable th2) {
            // sneakyThrow lets checked throwables leave a constructor that declares none.
            throw sneakyThrow(th2);
        }
    }

    public String getUserName() {
        int i = stateA;
        stateB = (i + 115) % 128;
        if ((i + 115) % 2 != 0) {
            return this.userName;
        }
        String str = this.userName;
        int length = ((Object[]) null).length;
        return str;
    }

    public void setUserName(String userName) {
        stateA = (stateB + 55) % 128;
        this.userName = userName;
        stateB = (stateA + 39) % 128;
    }

    public String getDomain() {
        String str;
        int i = stateB + 77;
        stateA = i % 128;
        if (i % 2 != 0) {
            str = this.domain;
            ((UserIdentity) null).hashCode();
        } else {
            str = this.domain;
        }
        int i2 = stateB + 9;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        ((UserIdentity) null).hashCode();
        return str;
    }

    public void setDomain(String domain) {
        int i = stateB + 73;
        stateA = i % 128;
        this.domain = domain;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = stateB + 57;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((UserIdentity) null).hashCode();
    }

    /**
     * Appends the domain, then the separator, then the user name, the same order from() expects.
     * StringBuilder writes a null field as the text "null".
     */
    public String getUserIdentity() {
        String intern = decode(new char[]{}, new char[]{}, TextUtils.lastIndexOf("", '0', 0) - 321508447, new char[]{}, (char) (36657 - Color.argb(0, 0, 0, 0))).intern();
        StringBuilder sb = new StringBuilder();
        sb.append(this.domain);
        sb.append(intern);
        sb.append(this.userName);
        String obj = sb.toString();
        stateB = (stateA + 57) % 128;
        return obj;
    }

    /**
     * Identity and null are checked first. Because classes are compared with getClass(), a
     * subclass instance never equals a plain UserIdentity. Both fields of this object must be
     * non-null for the comparisons.
     */
    public boolean equals(Object rhs) {
        stateB = (stateA + 49) % 128;
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        int i = stateA + 89;
        stateB = i % 128;
        if (i % 2 == 0) {
            ((UserIdentity) null).hashCode();
        }
        if (getClass() != rhs.getClass()) {
            return false;
        }
        UserIdentity userIdentity = (UserIdentity) rhs;
        if (!this.userName.equals(userIdentity.userName)) {
            stateA = (stateB + 101) % 128;
            return false;
        }
        // Reached only after the user names have matched.
        return this.domain.equals(userIdentity.domain);
    }

    /**
     * The text comes from a static method named INotificationSideChannel, found by reflection and
     * called with this object and CnxComBaseApp.asInterface() as the Context. The two branches
     * differ only in how the lookup arguments are computed, and the parity of stateB + 37 picks
     * between them.
     */
    public String toString() {
        try {
            String str;
            stateA = (stateB + 37) % 128;
            if (((stateB + 37) % 2 != 0 ? 27 : 88) != 27) {
                Context asInterface = CnxComBaseApp.asInterface();
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = asInterface;
                    objArr[0] = this;
                    str = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("", '0') + 12770, 50 - TextUtils.indexOf("", "", 0, 0), (char) View.resolveSizeAndState(0, 0, 0))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, objArr);
                } catch (Throwable cause) {
                    // Unwraps the reflective wrapper, as the constructor does.
                    Throwable th = cause.getCause();
                    if (th != null) {
                        throw th;
                    }
                    throw cause;
                }
            } else {
                Context asInterface2 = CnxComBaseApp.asInterface();
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = asInterface2;
                    objArr2[0] = this;
                    str = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12769, View.getDefaultSize(0, 0) + 50, (char) View.resolveSizeAndState(0, 0, 0))).getMethod("INotificationSideChannel", UserIdentity.class, Context.class).invoke(null, objArr2);
                } catch (Throwable cause2) {
                    Throwable th2 = cause2.getCause();
                    if (th2 != null) {
                        throw th2;
                    }
                    throw cause2;
                }
                ((UserIdentity) null).hashCode();
            }
            return str;
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    public int hashCode() {
        stateB = (stateA + 31) % 128;
        // Both fields must be non-null. For example, userName "a" (hash 97) and domain "b" (hash
        // 98) give 97 * 31 + 98 = 3105. The hash uses the same two fields that equals compares, so
        // the two stay consistent.
        int hashCode = (this.userName.hashCode() * 31) + this.domain.hashCode();
        int i = stateA + 43;
        stateB = i % 128;
        if (!(i % 2 == 0)) {
            return hashCode;
        }
        int i2 = 3 / 0;
        return hashCode;
    }

    /**
     * Reads the user name and then the domain, the order writeToParcel writes them. Changing the
     * order on either side would swap the fields after a round trip.
     */
    protected UserIdentity(Parcel in) {
        this.userName = in.readString();
        this.domain = in.readString();
    }

    /**
     * Returns 1 when stateB + 25 is odd and 0 otherwise, so the result depends on the shared
     * counter and not on the instance.
     */
    public int describeContents() {
        int i = 0;
        stateA = (stateB + 25) % 128;
        if (!((stateB + 25) % 2 == 0)) {
            i = 1;
        }
        stateB = (stateA + 121) % 128;
        return i;
    }

    /**
     * Both paths write the user name first and then the domain.
     */
    public void writeToParcel(Parcel dest, int flags) {
        stateA = (stateB + 69) % 128;
        int i = stateB + 69;
        if (i % 2 != 0) {
            dest.writeString(this.userName);
            dest.writeString(this.domain);
            int i2 = 7 / 0;
            return;
        }
        dest.writeString(this.userName);
        dest.writeString(this.domain);
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] cArr, char[] cArr2, int i, char[] cArr3, char c) {
        String str;
        // The loop index and running value are static fields of launchAsTrustedWebActivity.
        // Holding the lock on its INotificationSideChannel keeps concurrent decodes from
        // overwriting each other's state.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Cloning keeps the caller's key arrays unchanged.
            char[] cArr4 = (char[]) cArr2.clone();
            char[] cArr5 = (char[]) cArr.clone();
            cArr4[0] = (char) (cArr4[0] ^ c);
            cArr5[2] = (char) (cArr5[2] + i);
            int length = cArr3.length;
            char[] cArr6 = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                // Positions cycle modulo 4 over both key arrays, so each key array needs at least
                // four characters.
                int index = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int index2 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // Each step forms a new key character as (key * 32718 + carry) mod 65535 and keeps
                // the quotient as the next carry. That key character is then XORed with the input
                // character and the static terms.
                launchAsTrustedWebActivity.asInterface = (char) (((cArr4[launchAsTrustedWebActivity.onTransact % 4] * 32718) + cArr5[index]) % 65535);
                cArr5[index2] = (char) (((cArr4[index2] * 32718) + cArr5[index]) / 65535);
                cArr4[index2] = launchAsTrustedWebActivity.asInterface;
                cArr6[launchAsTrustedWebActivity.onTransact] = (char) (cArr4[index2] ^ cArr3[launchAsTrustedWebActivity.onTransact] ^ xorLong ^ xorKey ^ xorChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            str = new String(cArr6);
        }
        return str;
    }

    /**
     * Sets the XOR terms that decode() reads; the static initializer calls it before its first
     * decode.
     */
    static void initXor() {
        xorChar = 0;
        xorLong = 0;
        xorKey = -743837930;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
