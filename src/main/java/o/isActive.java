/*
 * asBinder reports whether a source is handled under the options; onTransact converts it at a
 * width and height.
 */
package o;

import java.io.IOException;

public interface isActive<T, Z> {
    boolean asBinder(T source, getRemoteControlClient options) throws IOException;

    onSetRepeatMode<Z> onTransact(T source, int width, int height, getRemoteControlClient options) throws IOException;
}
