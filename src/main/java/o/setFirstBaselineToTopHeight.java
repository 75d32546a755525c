/*
 * Message type with one shared default instance and a list field. A static parse entry goes
 * through the base class with that default. An integer dispatch method answers the base class's
 * requests.
 */
package o;

import java.util.List;

public final class setFirstBaselineToTopHeight extends AppCompatSpinner$1 {
    static final setFirstBaselineToTopHeight zzb;
    private getHorizontalOriginalOffset zzd;
    static {
        setFirstBaselineToTopHeight instance = new setFirstBaselineToTopHeight();
        zzb = instance;
        // Registers the default instance with the base class under this class.
        AppCompatSpinner$1.asBinder(setFirstBaselineToTopHeight.class, instance);
    }

    private setFirstBaselineToTopHeight() {
        // Starts with whatever list AppCompatSpinner$1.asInterface() supplies;
        // INotificationSideChannel$Stub returns it.
        this.zzd = AppCompatSpinner$1.asInterface();
    }

    public static setFirstBaselineToTopHeight asBinder(byte[] bytes) {
        // Parsing starts from the shared default instance zzb.
        return (setFirstBaselineToTopHeight) AppCompatSpinner$1.cancel(zzb, bytes);
    }

    @Override
    protected final Object INotificationSideChannel(int method, Object arg0, Object arg1) {
        // Maps method to a result: 1 gives Byte 1, 3 gives onTransact(zzb, "", {""}), 4 a new
        // instance, 5 a new setCompoundDrawablesWithIntrinsicBounds, 6 the default zzb. Method 2
        // and any other value give null.
        int index = method-1;
        if(index != 0) {
            if(index != 2) {
                if(index != 3) {
                    if(index != 4) {
                        if(index != 5) {
                            return null;
                        }

                        return zzb;
                    }

                    return new setCompoundDrawablesWithIntrinsicBounds(null);
                }

                return new setFirstBaselineToTopHeight();
            }

            Object[] objects = new Object[]{""};
            return onTransact(zzb, "", objects);
        }

        return Byte.valueOf((byte) 1);
    }

    public final List INotificationSideChannel$Stub() {
        return this.zzd;
    }
}
