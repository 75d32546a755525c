/*
 * Handler on the given looper that passes each message to its owning setSubMenuArrowVisible
 * through the static access$5800 method.
 */
package o;

import android.os.Looper;
import android.os.Message;

final class onFinishInflate extends AppCompatToggleButton$InspectionCompanion {
    final setSubMenuArrowVisible asInterface;

    onFinishInflate(setSubMenuArrowVisible owner, Looper looper) {
        super(looper);
        this.asInterface = owner;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        setSubMenuArrowVisible.access$5800(this.asInterface, message);
    }
}
