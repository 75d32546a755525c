/*
 * Declares a public class whose body is empty, adding no members.
 */
package net.dalnevex.client.android.activities;

public class MainHideApplicationAliasActivity {
}
