/*
 * Resolves a descriptor by asking each resolver from the subclass-supplied cancel() list, in list
 * order, and using the first one that accepts it. When no resolver matches, a shared fallback
 * result is returned.
 */
package o;

import java.util.List;

public abstract class getWrapMode {
    public final setFirstHorizontalStyle onTransact(Keys functionDescriptor) {
        displayHash.cancel(functionDescriptor, "functionDescriptor");
        for (final setFirstVerticalBias functionResolver : this.cancel()) {
            if (functionResolver.onTransact(functionDescriptor)) {
                return functionResolver.asInterface(functionDescriptor);
            }
        }
        return (setFirstHorizontalStyle) setFirstHorizontalStyle.INotificationSideChannel.asInterface;
    }
    
    public abstract List<setFirstVerticalBias> cancel();
}
