/*
 * ColorKt subclass whose static onTransact tests whether a string starts with an underscore; an
 * empty string makes charAt throw.
 */
package o;

public final class getColorSpace extends ColorKt {
	protected getColorSpace(String str) {
		super(str);
	}

	protected static boolean onTransact(String str) {
		return str.charAt(0) == '_';
	}
}
