/*
 * Centres the fragment's map on a newly obtained device location, after first passing that
 * location through two methods looked up by reflection at run time. When the result is not null, a
 * static asInterface(Context) call on one looked-up class returns an object, and
 * onTransact(Location) is then invoked on that object through a second looked-up class. The camera
 * moves only if both calls return normally. Any failure, checked or not, leaves onSuccess
 * unchanged through rethrow.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.location.Location;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.LatLng;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.tasks.OnSuccessListener;

class ShareLocationFragment$10$3 implements OnSuccessListener<Location> {
    /**
     * Enclosing listener instance; its this$0 field is the fragment whose Context and map this
     * callback uses.
     */
    final ShareLocationFragment$10 outer;

    ShareLocationFragment$10$3(final ShareLocationFragment$10 this$1) {
        this.outer = this$1;
    }

    @Override
    public void onSuccess(final Location location) {
        try {
            // A null result (no fix available) skips everything, so the map keeps its current
            // position.
            if (location != null) {
                final Context context = this.outer.this$0.getContext();
                final Object value;
                try {
                    final float maxVolume = AudioTrack.getMaxVolume();
                    // The null receiver means asInterface must be static; its result becomes the
                    // receiver of the onTransact call below.
                    value = ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437 + (ViewConfiguration.getPressedStateDuration() >> 16), 29 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char)(-1 - TextUtils.lastIndexOf("", '0', 0, 0)))).getMethod("asInterface", Context.class).invoke(null, context);
                }
                catch (Throwable obj) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is thrown to expose the real error; lookup failures have no
                    // cause and are thrown as they are.
                    final Throwable cause = obj.getCause();
                    if (cause == null) {
                        throw obj;
                    }
                    throw cause;
                }
                try {
                    ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 28 - KeyEvent.keyCodeFromString(""), (char)(ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("onTransact", Location.class).invoke(value, location);
                }
                catch (Throwable obj2) {
                    final Throwable cause2 = obj2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw obj2;
                }
                // Zooms to three levels below the map's maximum, e.g. a maximum of 21 gives 18.
                ShareLocationFragment.access$100(this.outer.this$0).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), ShareLocationFragment.access$100(this.outer.this$0).getMaxZoomLevel() - 3.0f));
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable passes through without
     * a throws clause; the RuntimeException return type only lets callers write "throw
     * rethrow(t)", and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
