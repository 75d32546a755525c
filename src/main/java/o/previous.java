/*
 * Looks up a Package by the name play.asInterface derives from str, ignoring the class loader.
 */
package o;

public class previous implements playFromMediaId {
    @Override // o.playFromMediaId
    public Package cancel(ClassLoader classLoader, String str) {
        return Package.getPackage(play.asInterface(str));
    }
}
