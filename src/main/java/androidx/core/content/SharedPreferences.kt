/*
 * Runs a caller's block on one fresh editor, then saves its edits.
 */
package androidx.core.content

import android.content.SharedPreferences

public inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor: SharedPreferences.Editor = edit()
    action.invoke(editor)
    // commit blocks until written; the default apply saves asynchronously.
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
