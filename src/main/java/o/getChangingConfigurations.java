/*
 * Holds a name string in cancel and an int in asInterface, both fixed at construction.
 */
package o;

public final class getChangingConfigurations implements getAlpha {
    public final String cancel;
    public final int asInterface;

    public getChangingConfigurations(String name, int value) {
        this.cancel = name;
        this.asInterface = value;
    }
}
