/*
 * putCallback subclass built from a list of onShuffleModeChangedRemoved<getIconBitmap> entries.
 * Both INotificationSideChannel and asInterface return a new fromMediaItemList built from the
 * inherited asInterface field.
 */
package o;

import android.graphics.Path;

import java.util.List;

public class unregisterCallbackMessenger extends putCallback<getIconBitmap, Path> {
    @Override
    public getStateLabel INotificationSideChannel() {
        return this.asInterface();
    }
    
    public unregisterCallbackMessenger(final List<onShuffleModeChangedRemoved<getIconBitmap>> list) {
        super(list);
    }
    
    public fromMediaItemList asInterface() {
        return new fromMediaItemList(this.asInterface);
    }
}
