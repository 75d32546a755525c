/*
 * Builds a static lookup table, filled once when the class initializes, that maps each zznm
 * constant's ordinal to a fixed case number from 1 to 18.
 */
package o;

import com.google.android.gms.internal.drive.zznm;

public final class onKeyPreIme {

	/**
	 * Sized by zznm.values().length so every ordinal has a slot; a slot that is never assigned
	 * keeps the default 0, which matches none of the numbers 1 to 18.
	 */
	private static final int[] $SwitchMap$com$google$android$gms$internal$drive$zznm = new int[zznm.values().length];

	static {
		// Each assignment sits in its own try block, so if a named constant is missing from the
		// zznm present at run time, the NoSuchFieldError is swallowed. Only that slot stays 0, and
		// the other slots are still filled.
		try {
			// For example, DOUBLE's slot holds 1 and ENUM's slot holds 18, whatever their ordinals
			// are; the numbers follow this listing, not the ordinals.
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.DOUBLE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.FLOAT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.INT64.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.UINT64.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.INT32.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.FIXED64.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.FIXED32.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.BOOL.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.BYTES.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.UINT32.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SFIXED32.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SFIXED64.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SINT32.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.SINT64.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.STRING.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.GROUP.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.MESSAGE.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$android$gms$internal$drive$zznm[zznm.ENUM.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
	}

}
