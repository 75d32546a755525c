/*
 * Represents a callable's qualified name: a package name, an optional outer name, a callable name
 * and an optional module. `toString` builds a slash-separated path from these parts and joins them
 * with strings returned by `decrypt`. `decrypt` depends on key chars that `initKeys` sets in the
 * static initializer before anything else runs. `equals` and `hashCode` both cover all four
 * fields. Several methods also read and write the static `stateA` and `stateB` fields; depending
 * on their parity, `toString` and `equals` throw instead of returning.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class getDebugName {
    /**
     * Each `keyPart` field is one of the four cipher key chars that `decrypt` reads. They are zero
     * until `initKeys` runs.
     */
    private static char keyPart3 = 0;
    // Obfuscation counters; their parity keeps the throwing branches below unreachable.
    private static int stateA = 1;
    private static char keyPart2 = 0;
    private static char keyPart4 = 0;
    private static char keyPart1 = 0;
    private static int stateB = 0;
    private static final Sentinel MARKER;
    private static final CLKey ROOT_NAME;
    private static final hasContent ROOT_PACKAGE;
    /**
     * `packageName` and `callableName` are required parts. `outerName` and `module` may be null.
     */
    private final CLKey callableName;
    private final hasContent module;
    private final hasContent outerName;
    private final hasContent packageName;

    /**
     * Only `packageName` and `callableName` are passed, with their names, to `displayHash.cancel`.
     * `outerName` and `module` are stored unchecked.
     */
    public getDebugName(hasContent packageName, hasContent outerName, CLKey callableName, hasContent module) {
        displayHash.cancel(packageName, "packageName");
        displayHash.cancel(callableName, "callableName");
        this.packageName = packageName;
        this.outerName = outerName;
        this.callableName = callableName;
        this.module = module;
    }

    public getDebugName(hasContent packageName, hasContent outerName, CLKey callableName, hasContent module, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of `mask` makes `module` null whatever was passed. For example, mask 8 gives a
        // null module, and mask 0 keeps the argument.
        this(packageName, outerName, callableName, (mask & 8) != 0 ? null : module);
    }

    public getDebugName(hasContent packageName, CLKey callableName) {
        // Passes a null outer name and mask 8, so the new instance has neither an outer name nor a
        // module.
        this(packageName, null, callableName, null, 8, null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String packagePath = this.packageName.asInterface();
        displayHash.onTransact(packagePath, "packageName.asString()");
        // Passes the package string to `createBoxes.onTransact` along with the chars '.' and '/'.
        sb.append(createBoxes.onTransact(packagePath, '.', '/', false, 4, null));
        sb.append(decrypt(1 - Color.green(0), new char[]{}).intern());
        hasContent outer = this.outerName;
        // The outer name and its trailing decoded string are appended only when `outerName` is
        // non-null.
        if ((outer != null ? 69 : 59) != 59) {
            int i = stateB + 105;
            stateA = i % 128;
            if (!(i % 2 != 0)) {
                sb.append(outer).append(decrypt(0 << TextUtils.indexOf("", "", 1, 0), new char[]{}).intern());
            } else {
                sb.append(outer).append(decrypt(1 - TextUtils.indexOf("", "", 0, 0), new char[]{}).intern());
            }
        }
        String result = sb.append(this.callableName).toString();
        displayHash.onTransact(result, "StringBuilder().apply(builderAction).toString()");
        int i2 = stateB + 67;
        stateA = i2 % 128;
        // The method throws when `stateB + 67` is even. With `stateB` at 10 after class init, 10 +
        // 67 = 77 is odd, so the method returns.
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    // Decodes an obfuscated character array two chars at a time with a TEA-style cipher.
    private static String decrypt(int length, char[] chars) {
        String str;
        // The loop index is the shared static `getContentPaddingLeft.onTransact`. Locking
        // `getContentPaddingLeft.cancel` stops concurrent calls from moving each other's index.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[chars.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            // Reads chars in pairs, so `chars` must have an even length. `length` must not exceed
            // `chars.length`, since only the first `length` decoded chars are kept.
            while (getContentPaddingLeft.onTransact < chars.length) {
                block[0] = chars[getContentPaddingLeft.onTransact];
                block[1] = chars[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                // Sixteen rounds run per pair. `sum` starts at 58224 and drops by 40503 each
                // round. The char casts make every subtraction wrap modulo 65536.
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - ((((block[0] << 4) + keyPart1) ^ (block[0] + sum)) ^ ((block[0] >>> 5) + keyPart2)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + keyPart3) ^ (block[1] + sum)) ^ ((block[1] >>> 5) + keyPart4)));
                    sum -= 40503;
                }
                decoded[getContentPaddingLeft.onTransact] = block[0];
                decoded[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            str = new String(decoded, 0, length);
        }
        return str;
    }

    /**
     * Must run before any `decrypt` call. Until it runs, all four key parts are zero.
     */
    static void initKeys() {
        keyPart1 = '\u7775';
        keyPart2 = '\u2082';
        keyPart3 = '\u30fd';
        keyPart4 = '\uc348';
    }

    @Override
    public boolean equals(Object other) {
        int i = stateB + 55;
        stateA = i % 128;
        // Throws when `stateB + 55` is even. With `stateB` at 10, 65 is odd, so the comparison
        // goes ahead.
        if ((i % 2 == 0 ? 'i' : '?') == 'i') {
            throw new NullPointerException();
        } else if (this == other) {
            return true;
        }
        if (!(other instanceof getDebugName)) {
            return false;
        }
        getDebugName that = (getDebugName) other;
        // Fields are compared pairwise with `displayHash.INotificationSideChannel`, and the first
        // mismatch returns false.
        if (!displayHash.INotificationSideChannel(this.packageName, that.packageName) || !displayHash.INotificationSideChannel(this.outerName, that.outerName)) {
            return false;
        }
        // 29 marks differing callable names, which returns false. 37 continues on to the module
        // check.
        int i2 = !displayHash.INotificationSideChannel(this.callableName, that.callableName) ? 29 : 37;
        if (i2 != 37) {
            int i3 = stateB + 107;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            return false;
        } else if (!displayHash.INotificationSideChannel(this.module, that.module)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int outerHash;
        int hashCode = this.packageName.hashCode();
        hasContent outer = this.outerName;
        if (outer == null) {
            int i3 = stateA + 67;
            stateB = i3 % 128;
            outerHash = 0;
        } else {
            outerHash = outer.hashCode();
        }
        // Uses the usual 31-multiplier combination, with 0 standing in for a null outer name or
        // module. For example, package hash 1, no outer name, callable hash 2 and no module give
        // ((1·31+0)·31+2)·31 = 29853.
        int hashCode2 = ((((hashCode * 31) + outerHash) * 31) + this.callableName.hashCode()) * 31;
        hasContent moduleRef = this.module;
        if (moduleRef != null) {
            hashCode2 += moduleRef.hashCode();
            int i5 = stateA + 87;
            stateB = i5 % 128;
            int i6 = i5 % 2;
        }
        return hashCode2;
    }

    static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Keys are set first, so any later `decrypt` call sees non-zero key parts.
        initKeys();
        Sentinel sentinel = new Sentinel(null);
        MARKER = sentinel;
        CLKey rootName = notStarted.INotificationSideChannel$Stub$Proxy;
        ROOT_NAME = rootName;
        hasContent rootPackage = hasContent.onTransact(rootName);
        displayHash.onTransact(rootPackage, "topLevel(LOCAL_NAME)");
        ROOT_PACKAGE = rootPackage;
        int i = stateA + 9;
        stateB = i % 128;
        int i2 = i % 2;
    }
}
