/*
 * Data model for an error payload with a code, a message and a list of nested error entries. Each
 * nested entry carries domain, location, location type, message and reason. Both classes override
 * the base class's copy and field-setting methods and return their own type. Copy methods route to
 * super.cancel(), and set methods route to super.onTransact(name, value), with a cast to the
 * subclass. Each cast throws ClassCastException if the base class returns some other type. The
 * static block registers the nested class with Renderer when the outer class is first initialized.
 */
package o;

import com.google.api.client.util.GenericData;

import java.util.List;

public class computeFitSystemWindows extends SafeIterableMap$SupportRemove {
    @UiVersions
    private int code;
    @UiVersions
    private List<onTransact> errors;
    @UiVersions
    private String message;

    public static class onTransact extends SafeIterableMap$SupportRemove {
        @UiVersions
        private String domain;
        @UiVersions
        private String location;
        @UiVersions
        private String locationType;
        @UiVersions
        private String message;
        @UiVersions
        private String reason;

        @Override
        public GenericData asInterface(String fieldName, Object value) {
            return asBinder(fieldName, value);
        }

        @Override
        public SafeIterableMap$SupportRemove cancel() {
            return asBinder();
        }

        @Override
        public Object clone() {
            return asBinder();
        }

        @Override
        public GenericData onTransact() {
            return asBinder();
        }

        @Override
        public SafeIterableMap$SupportRemove onTransact(String fieldName, Object value) {
            return asBinder(fieldName, value);
        }

        public onTransact asBinder(String fieldName, Object value) {
            // Both setter overrides above funnel here, so a change to how a field is set belongs
            // in this one place.
            return (onTransact) super.onTransact(fieldName, value);
        }

        public onTransact asBinder() {
            return (onTransact) super.cancel();
        }
    }

    static {
        Renderer.asBinder(onTransact.class);
    }

    @Override
    public GenericData asInterface(String fieldName, Object value) {
        return cancel(fieldName, value);
    }

    @Override
    public SafeIterableMap$SupportRemove cancel() {
        return INotificationSideChannel();
    }

    @Override
    public Object clone() {
        return INotificationSideChannel();
    }

    @Override
    public GenericData onTransact() {
        return INotificationSideChannel();
    }

    @Override
    public SafeIterableMap$SupportRemove onTransact(String fieldName, Object value) {
        return cancel(fieldName, value);
    }

    public computeFitSystemWindows cancel(String fieldName, Object value) {
        return (computeFitSystemWindows) super.onTransact(fieldName, value);
    }

    public computeFitSystemWindows INotificationSideChannel() {
        return (computeFitSystemWindows) super.cancel();
    }
}
