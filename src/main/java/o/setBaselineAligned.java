/*
 * Builds a lookup table from each zznm constant's ordinal to a small case number, 1 through 17, so
 * that a switch over zznm values can branch on a fixed int rather than on the enum's ordinals. The
 * table is filled once when the class loads and is only read after that. Each entry is set in its
 * own try block, so a constant that is missing at run time leaves just that slot unset while the
 * other entries are still filled.
 */
package o;

import com.google.android.gms.internal.drive.zznm;

final class setBaselineAligned {
    /**
     * Sized by the number of zznm constants so every ordinal has a slot; any slot left unassigned
     * keeps the default 0, which no case number uses, so such a value reaches a switch's default
     * branch.
     */
    static final int[] $SwitchMap$com$google$android$gms$internal$drive$zznm = new int[zznm.values().length];

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // For example, ENUM's slot holds 9, so a switch on ENUM jumps to case 9 whatever
            // ordinal ENUM has.
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
