/*
 * Holds one character's shape list together with its size, width, style and font family, exposing
 * only the shapes and the width. The hash mixes just the character, font family and style through
 * a static helper that can also be called with those three values and no instance.
 */
package o;

import java.util.List;

public class writeToParcel {
    private final double size;
    private final List<getSubtitle> shapes;
    private final char character;
    private final double width;
    private final String style;
    private final String fontFamily;

    public writeToParcel(List<getSubtitle> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public List<getSubtitle> cancel() {
        return this.shapes;
    }

    public double INotificationSideChannel() {
        return this.width;
    }

    @Override
    public int hashCode() {
        return INotificationSideChannel(this.character, this.fontFamily, this.style);
    }

    /**
     * Example: for 'A' (65) the result is (65*31 + fontFamily.hashCode())*31 + style.hashCode(),
     * with int overflow wrapping. A null fontFamily or style throws NullPointerException.
     */
    public static int INotificationSideChannel(char character, String fontFamily, String style) {
        return (((character * 31) + fontFamily.hashCode()) * 31) + style.hashCode();
    }
}
