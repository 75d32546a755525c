/*
 * Lists the choices for which contacts get synchronised, with DEFAULT kept as a value separate
 * from ALL.
 */
package net.dalnevex.client.android.models;

/**
 * Which contacts are synchronised: all, the address book only or the local ones only.
 */
public enum ContactsSyncingPreference {
    DEFAULT, ALL, ADDRESS_BOOK, LOCAL_ONLY
}
