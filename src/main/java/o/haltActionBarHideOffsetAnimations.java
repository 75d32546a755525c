/*
 * Holds an activity, an intent and a request code; cancel() launches the intent for a result under
 * that code.
 */
package o;

import android.app.Activity;
import android.content.Intent;

final class haltActionBarHideOffsetAnimations extends onNestedScrollAccepted
{
    final Activity activity;
    final Intent intent;
    final int requestCode;
    
    @Override
    public final void cancel() {
        // A null intent makes cancel() do nothing rather than throw.
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
    
    haltActionBarHideOffsetAnimations(final Intent intent, final Activity activity, final int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
