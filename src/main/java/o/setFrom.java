/*
 * Defines a yes/no check over a class descriptor and a function descriptor, with two singleton
 * implementations. asInterface.cancel accepts every pair. onTransact.onTransact rejects a function
 * when the value from its asInterface() accepts setOnSwipe.INotificationSideChannel(). Both run
 * displayHash.cancel on each argument with its parameter name before deciding.
 */
package o;

public interface setFrom {
    boolean asInterface(setWavePeriod classDescriptor, setLimitBoundsTo functionDescriptor);

    public static final class asInterface implements setFrom {
        public static final setFrom.asInterface cancel = new setFrom.asInterface();

        private asInterface() {
        }

        @Override // o.setFrom
        public final boolean asInterface(setWavePeriod classDescriptor, setLimitBoundsTo functionDescriptor) {
            displayHash.cancel(classDescriptor, "classDescriptor");
            displayHash.cancel(functionDescriptor, "functionDescriptor");
            // The result is the constant true once both checks pass; neither descriptor affects
            // the answer.
            return true;
        }
    }

    public static final class onTransact implements setFrom {
        public static final setFrom.onTransact onTransact = new setFrom.onTransact();

        private onTransact() {
        }

        @Override // o.setFrom
        public final boolean asInterface(setWavePeriod classDescriptor, setLimitBoundsTo functionDescriptor) {
            displayHash.cancel(classDescriptor, "classDescriptor");
            displayHash.cancel(functionDescriptor, "functionDescriptor");
            // Returns false exactly when the function's asInterface() value accepts
            // setOnSwipe.INotificationSideChannel(); the class descriptor is only passed to the
            // check above.
            return !functionDescriptor.asInterface().asInterface(setOnSwipe.INotificationSideChannel());
        }
    }
}
