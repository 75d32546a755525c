package o;

/**
 * asBinder delegates to onTransact, which throws UnsupportedOperationException unless a subclass
 * overrides it.
 */
public class setHandler implements setCaptioningEnabled {
    @Override // o.setCaptioningEnabled
    public Object asBinder(String str) {
        return onTransact(str);
    }

    public String onTransact(String str) {
        throw new UnsupportedOperationException();
    }
}
