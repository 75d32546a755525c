/*
 * Holds the theme names as string constants, so callers compare against a single spelling of each.
 */
package net.dalnevex.client.android.utils;

public class Theme {
    public static final String CONNEXT = "connext";
    public static final String ALTAMIDES = "altamides";
    public static final String CONSEC = "consec";
    public static final String SECOMTRAX = "secomtrax";
    public static final String SOCIALIZER = "socializer";

}
