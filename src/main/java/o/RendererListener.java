/*
 * A callback interface with one method, cancel, that receives a MapsInitializer.Renderer value.
 */
package o;

import com.google.android.gms.maps.MapsInitializer;

public interface RendererListener {
    void cancel(MapsInitializer.Renderer renderer);
}
