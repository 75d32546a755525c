/*
 * Converts an Android Location into latitude, longitude, accuracy and fix-age fields for JSON
 * output under the JsonField names. The constructor copies the coordinates and accuracy, then asks
 * fixAgeSeconds how old the fix is; that method picks its clock by the running API level. type
 * keeps its initial value 1 unless a caller writes the public field.
 */
package com.galvovik.advantage.models;

import android.location.Location;
import android.os.Build;
import android.os.SystemClock;

import com.galvovik.advantage.json.JsonField;

import java.util.concurrent.TimeUnit;

public class MraidGeoLocation
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    @JsonField(name = "lat")
    public double latitude = 0;
    @JsonField(name = "lon")
    public double longitude = 0;
    @JsonField(name = "type")
    public int type = 1;
    @JsonField(name = "accuracy")
    public float accuracy = 0;
    @JsonField(name = "lastfix")
    public long lastfix = 0;

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public MraidGeoLocation(Location targetLocation)
    {
        // targetLocation must not be null, because this first call on it would throw.
        latitude = targetLocation.getLatitude();
        longitude = targetLocation.getLongitude();
        accuracy = targetLocation.getAccuracy();
        lastfix = fixAgeSeconds(targetLocation);
    }

    //--------------------//
    //  Private Functions //
    //--------------------//
    // Age of the location fix in seconds
    private long fixAgeSeconds(Location location)
    {
        long time;
        long fixTime;
        TimeUnit unit;
        // From API 17 both times come from the elapsed-realtime clock, so changes to the device's
        // wall clock cannot skew the age. Older levels compare the fix's wall-clock time with the
        // current wall-clock time.
        if (Build.VERSION.SDK_INT >= 17)
        {
            unit = TimeUnit.NANOSECONDS;
            time = SystemClock.elapsedRealtimeNanos();
            fixTime = location.getElapsedRealtimeNanos();
        }
        else
        {
            unit = TimeUnit.MILLISECONDS;
            time = System.currentTimeMillis();
            fixTime = location.getTime();
        }
        // toSeconds truncates: for example, 2,500,000,000 ns gives 2. A fix time later than now
        // gives a negative age.
        return unit.toSeconds(time - fixTime);
    }

    //-------------//
    //  Getters    //
    //-------------//
    public float getAccuracy()
    {
        return accuracy;
    }

    public long getLastfix()
    {
        return lastfix;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    /**
     * The int field is widened to double on return.
     */
    public double getType()
    {
        return type;
    }

}
