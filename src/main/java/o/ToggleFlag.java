/*
 * Mutable on/off flag, enabled by default, whose setter returns this so calls can be chained.
 */
package o;

public class ToggleFlag {
    private boolean enabled = true;

    /**
     * Whether this flag is enabled or not
     * @return true if this flag is enabled
     */
    boolean isEnabled() { return enabled; }

    public ToggleFlag setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
