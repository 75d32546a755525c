/*
 * Describes work run against a client of type A that completes an updateNavigationIcon<ResultT>,
 * along with a Feature array, an auth flag and a feature version. Subclasses put the work in
 * INotificationSideChannel(client, source). The nested builder, obtained from cancel(), collects
 * features, an execute callback, a version and an auth flag. Its onTransact() builds a
 * MenuWrapperICS from them after checking that a callback was set.
 */
package o;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;

public abstract class saveActionViewStates<A extends changeMenuMode.asInterface, ResultT> {
    private final Feature[] requiredFeatures;

    private final boolean authRequired;

    private final int featureVersion;

    @Deprecated
    public saveActionViewStates() {
        this.requiredFeatures = null;
        this.authRequired = false;
        this.featureVersion = 0;
    }

    protected saveActionViewStates(Feature[] requiredFeatures, boolean authRequired, int featureVersion) {
        this.requiredFeatures = requiredFeatures;
        // The auth flag is kept only when features are given: (null, true, 0) stores false, while
        // (features, true, 0) stores true.
        this.authRequired = requiredFeatures != null && authRequired;
        this.featureVersion = featureVersion;
    }

    protected abstract void INotificationSideChannel(A client, updateNavigationIcon<ResultT> taskCompletionSource);

    /**
     * The builder is created through the constructor that ignores its argument, here null. It
     * starts with authRequired true and featureVersion 0.
     */
    public static <A extends changeMenuMode.asInterface, ResultT> INotificationSideChannel<A, ResultT> cancel() {
        return new INotificationSideChannel<>(null);
    }

    public boolean INotificationSideChannel() {
        return this.authRequired;
    }

    public final Feature[] asInterface() {
        return this.requiredFeatures;
    }

    public final int onTransact() {
        return this.featureVersion;
    }

    public static class INotificationSideChannel<A extends changeMenuMode.asInterface, ResultT> {
        private Feature[] requiredFeatures;

        private removeItemAt execute;
        /**
         * Defaults to true, unlike the deprecated no-argument outer constructor, which stores
         * false.
         */
        private boolean authRequired = true;
        private int featureVersion = 0;

        private INotificationSideChannel() {
        }

        INotificationSideChannel(ShowableListMenu menu) {
        }

        // Gives other classes in the package access to the execute callback.
        static removeItemAt getExecute(INotificationSideChannel builder) {
            return builder.execute;
        }

        public INotificationSideChannel<A, ResultT> asBinder(Feature... requiredFeatures) {
            this.requiredFeatures = requiredFeatures;
            return this;
        }

        public INotificationSideChannel<A, ResultT> asInterface(removeItemAt<A, updateNavigationIcon<ResultT>> execute) {
            this.execute = execute;
            return this;
        }

        public INotificationSideChannel<A, ResultT> cancel(int featureVersion) {
            this.featureVersion = featureVersion;
            return this;
        }

        public INotificationSideChannel<A, ResultT> onTransact(boolean authRequired) {
            this.authRequired = authRequired;
            return this;
        }

        public saveActionViewStates<A, ResultT> onTransact() {
            // Preconditions.checkArgument throws IllegalArgumentException when asInterface was
            // never called, so the callback must be set before building.
            Preconditions.checkArgument(this.execute != null, "execute parameter required");
            return new MenuWrapperICS(this, this.requiredFeatures, authRequired, featureVersion);
        }
    }
}
