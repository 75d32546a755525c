/*
 * Describes a named feature that only some device versions support. asInterface tests a version,
 * and onTransact builds the message shown when the feature is unsupported.
 */
package o;

public abstract class isDeleted<T extends group<T>> {
    protected final String asInterface;

    protected String onTransact() {
        return String.format("%s is not supported by this YubiKey", this.asInterface);
    }

    public abstract boolean asInterface(getSentinel$annotations getsentinel_annotations);

    protected isDeleted(String str) {
        this.asInterface = str;
    }

    public static class asBinder<T extends group<T>> extends isDeleted<T> {
        private final getSentinel$annotations minVersion;

        @Override // o.isDeleted
        protected String onTransact() {
            return String.format("%s requires YubiKey %s or later", this.asInterface, this.minVersion);
        }

        public asBinder(String str, int i, int i2, int i3) {
            super(str);
            this.minVersion = new getSentinel$annotations(i, i2, i3);
        }

        @Override // o.isDeleted
        public boolean asInterface(getSentinel$annotations getsentinel_annotations) {
            // Supported when the version's onTransact field is 0, or when comparing it with
            // minVersion through INotificationSideChannel gives a non-negative result.
            return getsentinel_annotations.onTransact == 0 || getsentinel_annotations.INotificationSideChannel(this.minVersion) >= 0;
        }
    }
}
