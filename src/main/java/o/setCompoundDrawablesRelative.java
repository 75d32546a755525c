/*
 * Holds one public, mutable Cursor field. The public constructor ignores its argument.
 */
package o;

import android.database.Cursor;

public final class setCompoundDrawablesRelative {

    public Cursor onTransact;

    private setCompoundDrawablesRelative() {
    }

    public setCompoundDrawablesRelative(setDropDownBackgroundResource resource) {
        this();
    }
}
