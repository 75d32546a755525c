/*
 * Holds one menu entry (id, title and icon resource names, enabled flag, section, fragment class
 * name and a selected flag) and carries it across processes through a Parcel. getTitle and
 * getIconResource look up the stored names in the context's resources. They pass as the package
 * argument the string returned by a method named through buildName and invoked reflectively on the
 * context. Equality and hashing depend on id alone. The static seed, xorKey, data table and the
 * two counters are set once in the static initializer and shared by every instance and by the
 * decoding helpers.
 */
package net.dalnevex.client.android.models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import o.CardView;
import o.launchUrl;

public class MenuModel implements Parcelable {
    /**
     * Each persisted field carries a launchUrl annotation with its key string; selected has none
     * but is still written to the Parcel.
     */
    @launchUrl(asBinder = "id")
    public String id;

    @launchUrl(asBinder = "title_id")
    public String titleId;

    @launchUrl(asBinder = "icon_id")
    public String iconId;

    @launchUrl(asBinder = "enabled")
    public boolean enabled;

    @launchUrl(asBinder = "section")
    public String section;

    @launchUrl(asBinder = "fragment_class")
    public String fragmentClass;


    public boolean selected;

    public MenuModel(){
    }

    /**
     * Returns the resolved string resource for titleId, or titleId itself when no resource of that
     * name exists. A resolved text starting with the decrypted prefix is decoded first.
     */
    public String getTitle(Context context) {
        try {
            int i = tick + 29;
            sequence = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            String resolved;
            try {
                // Both the class name and the no-argument method name come from buildName over the
                // data table. The method's String result becomes the package argument of
                // getIdentifier below.
                Method method = Class.forName(buildName((byte) (data[5] - 1), data[38], (byte) (data[38] + 1))).getMethod(buildName(data[38], (byte) (data[38] + 1), data[38]));
                resolved = (String) method.invoke(context);
            } catch (Throwable th) {
                // Reflection wraps errors thrown inside the invoked method, so the cause is
                // rethrown when present; otherwise the reflection failure itself propagates.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int resId = context.getResources()
                    .getIdentifier(titleId, decrypt(1 - Color.argb(0, 0, 0, 0) , new char[]{}).intern(), resolved);
            // getIdentifier returns 0 when nothing matches, which selects the raw titleId
            // fallback.
            if (resId <= 0) {
                int i2 = sequence + 71;
                tick = i2 % 128;
                if (i2 % 2 != 0) {
                    throw new ArithmeticException("/ by zero");
                }
                return titleId;
            }
            String title = context.getString(resId);
            float length = PointF.length(0.0f, 0.0f);
            // PointF.length(0,0) is 0.0, so the sign expression yields 0 and decrypt receives 1,
            // the same argument getTitle passes above.
            boolean z = title.startsWith(decrypt((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 1 , new char[]{}).intern());
            if (z) {
                int i3 = sequence + 101;
                tick = i3 % 128;
                // The first four characters are dropped, and the rest is handed to decodeString as
                // Base64 text.
                title = decodeString(title.substring(4)).intern();
                if (i3 % 2 != 0) {
                    throw new NullPointerException();
                }
            }
            return title;
        } catch (Throwable th2) {
            // Checked exceptions from the reflective call leave unchanged and undeclared.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Resolves iconId against the same reflectively obtained package and returns a fixed resource
     * id when the lookup finds nothing.
     */
    public int getIconResource(Context context) {
        try {
            int i = tick + 39;
            sequence = i % 128;
            String resolved;
            try {
                Method method = Class.forName(buildName((byte) (data[5] - 1), data[38], (byte) (data[38] + 1))).getMethod(buildName(data[38], (byte) (data[38] + 1), data[38]));
                resolved = (String) method.invoke(context);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int resId = context.getResources()
                    .getIdentifier(iconId, decrypt(TextUtils.getOffsetAfter("", 0) + 1 , new char[]{}).intern(), resolved);
            if (resId <= 0) {
                int i2 = tick + 41;
                sequence = i2 % 128;
                if (i2 % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                // fallback icon resource
                resId = 2131953155;
            }
            return resId;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override
    public int hashCode() {
        String str = id;
        int result = 0;
        if (str == null) {
            int i = sequence + 19;
            tick = i % 128;
        } else {
            result = str.hashCode();
            int i = tick + 41;
            sequence = i % 128;
        }
        // A null id hashes to 31. For id "a" (hash 97) the result is 128, consistent with equals
        // comparing ids only.
        return result + 31;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MenuModel menuModel = (MenuModel) obj;
        // Two entries with null ids count as equal; a null id never equals a non-null one.
        if (id == null) {
            int i = sequence + 61;
            tick = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            if (menuModel.id == null) {
                return true;
            }
            int i2 = sequence + 97;
            tick = i2 % 128;
            if (i2 % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return false;
        }
        return id.equals(menuModel.id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the booleans travel as bytes
     * where any nonzero value means true.
     */
    protected MenuModel(Parcel in) {
        this.id = in.readString();
        this.titleId = in.readString();
        this.iconId = in.readString();
        this.enabled = in.readByte() != 0;
        this.section = in.readString();
        this.fragmentClass = in.readString();
        boolean z = false;
        if (in.readByte() != 0) {
            int i = tick + 13;
            sequence = i % 128;
            z = true;
        }
        this.selected = z;
        int i2 = sequence + 117;
        tick = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags){
        int i = tick + 79;
        sequence = i % 128;
        dest.writeString(id);
        dest.writeString(titleId);
        dest.writeString(iconId);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(section);
        dest.writeString(fragmentClass);
        dest.writeByte((byte) (selected ? 1 : 0));
        int i2 = sequence + 97;
        tick = i2 % 128;
    }

    @Override
    public int describeContents ( ){
        int i = tick + 33;
        sequence = i % 128;
        int i2 = tick + 39;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        // Zero: the Parcel carries no file descriptors.
        return 0;
    }

    // Base64-decodes the input, reverses the bytes and XORs each with xorKey.
    private String decodeString (String str){
        int i = tick + 63;
        sequence = i % 128;
        // Flag 0 is Base64.DEFAULT. For decoded bytes [b0, b1, b2] the output is [b2^k, b1^k,
        // b0^k] with k = xorKey, read as UTF-8.
        byte[] decode2 = android.util.Base64.decode(str, 0);
        int length2 = decode2.length;
        byte[] bArr = new byte[length2];
        int i7 = 0;
        while (i7 < decode2.length) {
            bArr[i7] = (byte) (decode2[length2 - i7 - 1] ^ xorKey);
            i7++;
        }
        String str2 = new String(bArr, StandardCharsets.UTF_8);
        int i6 = tick + 103;
        sequence = i6 % 128;
        if (i6 % 2 == 0) {
            throw new NullPointerException();
        }
        return str2;
    }

    // Decodes an obfuscated string using CardView's keystream and the seed.
    private static String decrypt ( int i, char[] cArr ){
        String str;
        // The loop index and step live in CardView's static fields, so the lock keeps concurrent
        // callers from overwriting each other's counters.
        synchronized (CardView.asInterface) {
            char[] onTransact = CardView.onTransact(seed, cArr, i);
            CardView.asBinder = 4;
            while (CardView.asBinder < onTransact.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each char from index 4 on is XORed with one of the first four chars (index mod
                // 4) and with seed times (index - 4), truncated to 16 bits; those first four are
                // then cut from the result.
                onTransact[CardView.asBinder] = (char) ((int) ((onTransact[CardView.asBinder] ^ onTransact[CardView.asBinder % 4]) ^ (seed * CardView.cancel)));
                CardView.asBinder++;
            }
            str = new String(onTransact, 4, onTransact.length - 4);
        }
        return str;
    }

    // Builds a string by walking the data table from the given offsets.
    private static String buildName ( int i, byte b, byte b2){
        // The arguments set the start offset, output length and first byte. With i=0, b=0, b2=0
        // this gives start 4, length 14 and first byte 103.
        int i2 = b * 22 + 4;
        int i3 = i * 9 + 14;
        int i4 = 103 - b2 * 6;
        byte[] bArr = data;
        byte[] bArr2 = new byte[i3];
        int i5;
        if (bArr != null) {
            i5 = 0;
        } else {
            int i6 = tick + 81;
            sequence = i6 % 128;
            if (i6 % 2 == 0) {
                throw new NullPointerException();
            }
            int i8 = sequence + 59;
            tick = i8 % 128;
            i5 = 0;
            i2++;
            i4 = i4 - i3 - 8;
        }
        while (true) {
            bArr2[i5] = (byte) i4;
            if (++i5 == i3) {
                // This deprecated constructor uses 0 as the high byte, so each char equals its
                // byte value in 0–255 with no charset involved.
                return new String(bArr2, 0);
            }
            byte next = bArr[i2];
            i2++;
            // Each following byte is the previous one minus the next table byte minus 8, wrapping
            // as a byte when stored.
            i4 = i4 - next - 8;
        }
    }

    /**
     * Key used by decrypt, set by initSeed before any instance method can run.
     */
    private static long seed;

    // obfuscation counters
    private static int sequence = 1;
    private static int tick;

    /**
     * XOR key for decodeString, assigned in initXorKey.
     */
    private static byte xorKey;

    public final static byte[] data;

    static final void initSeed() {
        seed = 5567322614890979535L;
    }

    static final void initXorKey (){
        try {
            int i = sequence + 53;
            tick = i % 128;
            try {
                xorKey = (byte) -125;
                int i3 = sequence + 97;
                tick = i3 % 128;
            }catch (Exception e){
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    public static final int ENTRY_COUNT;

    static {
        // The keys are initialized here, before any call to decrypt or decodeString.
        initSeed();
        data = new byte[]{};
        ENTRY_COUNT = 74;
        initXorKey();
        int i = sequence + 27;
        tick = i % 128;
    }

    /**
     * Android calls this factory to rebuild MenuModel objects and arrays from a Parcel.
     */
    public static final Creator<MenuModel> CREATOR = new Parcelable.Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel in) {
            return new MenuModel(in);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so any Throwable passes through. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
