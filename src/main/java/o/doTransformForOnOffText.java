/*
 * Holds a message with a one-of slot and an int field. zzf carries the slot's value, and zze
 * records which case it holds. zzg stores the int, and bit 0 of zzd marks that it is set. The
 * cancel dispatcher answers the superclass's lifecycle requests, such as returning the default
 * instance, a new instance or a builder. The static access methods are the only setters shown for
 * these fields.
 */
package o;

public final class doTransformForOnOffText extends SearchView$8 {
    static final doTransformForOnOffText zzb = new doTransformForOnOffText();
    int zzd;
    Object zzf;
    int zzg;
    int zze = 0;

    private doTransformForOnOffText() {
    }

    static {
        // Passes the class and its single default instance zzb to the superclass's static cancel
        // when the class loads.
        SearchView$8.cancel(doTransformForOnOffText.class, zzb);
    }

    // Dispatches the generated message's lifecycle operations.
    @Override
    protected final Object cancel(int operation, Object obj, Object obj2) {
        // Codes are 1-based. Code 1 reaches case 0, code 2 and any unknown code return null, and
        // code 6 returns the default instance.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", animateThumbToCheckedState.cancel, getSwitchMinWidth.class};
                return onTransact(zzb, "", objArr);
            case 3:
                return new doTransformForOnOffText();
            case 4:
                return new constrain(null);
            case 5:
                return zzb;
        }
    }

    public static constrain getInterfaceDescriptor() {
        // The builder comes from the default instance's asBinder, cast to constrain.
        return (constrain) zzb.asBinder();
    }

    static void access$5800(doTransformForOnOffText message, getSwitchMinWidth value) {
        // null check
        value.getClass();
        message.zzf = value;
        // Case 2 means zzf now holds a getSwitchMinWidth.
        message.zze = 2;
    }

    static void access$5900(doTransformForOnOffText message, int value) {
        // The value is stored minus one, so an argument of 3 leaves zzg at 2.
        message.zzg = value - 1;
        message.zzd |= 1;
    }
}
