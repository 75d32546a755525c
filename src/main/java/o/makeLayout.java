/*
 * Stores two strings, zze and zzf; each access method sets one string and marks it set in zzd (bit
 * 1 for zze, bit 2 for zzf). A shared default instance is registered when the class loads, and
 * cancel answers numbered requests.
 */
package o;

public final class makeLayout extends SearchView$8 {
    static final makeLayout zzb = new makeLayout();
    int zzd;
    java.lang.String zze = "";
    java.lang.String zzf = "";

    // Registers the default instance with the message base class.
    static {
        SearchView$8.cancel(makeLayout.class, zzb);
    }

    private makeLayout() {
    }

    static void access$5800(makeLayout layout, java.lang.String zze) {
        // getClass throws NullPointerException on a null string before any bit is set, so the
        // message stays unchanged.
        zze.getClass();
        layout.zzd |= 1;
        layout.zze = zze;
    }

    static void access$5900(makeLayout layout, java.lang.String zzf) {
        zzf.getClass();
        layout.zzd |= 2;
        layout.zzf = zzf;
    }

    public static setOnStateDescriptionOnRAndAbove getInterfaceDescriptor() {
        return (setOnStateDescriptionOnRAndAbove) zzb.asBinder();
    }

    @Override
    protected final java.lang.Object cancel(int i, java.lang.Object obj, java.lang.Object obj2) {
        // Codes are shifted down by one, so i = 1 hits case 0 and returns 1, while i = 2 and
        // unlisted codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return onTransact(zzb, "", objArr);
            case 3:
                return new makeLayout();
            case 4:
                return new setOnStateDescriptionOnRAndAbove(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
