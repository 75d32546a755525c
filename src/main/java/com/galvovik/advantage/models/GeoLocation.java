/*
 * Carries one position reading for JSON output under the JsonField names: coordinates, altitude,
 * accuracy, heading, speed and a watch id. The only constructor sets every field from its
 * arguments, and the getters return those values unchanged. Because the fields are public, callers
 * can also change them after construction.
 */
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

public class GeoLocation
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    @JsonField(name = "latitude")
    public double latitude = 0;
    @JsonField(name = "longitude")
    public double longitude = 0;
    @JsonField(name = "altitude")
    public double altitude = 0;
    @JsonField(name = "accuracy")
    public float accuracy = 0;
    @JsonField(name = "heading")
    public float heading = 0;
    @JsonField(name = "speed")
    public float speed = 0;
    @JsonField(name = "watchID")
    public int watchID = 0;

    //----------------------//
    //  INSTANTIATE OBJECT  //
    //----------------------//
    public GeoLocation(double targetLatitude, double targetLongitude, double targetAltitude, float targetAccuracy, float targetHeading, float targetSpeed, int targetWatchID)
    {
        // There is no unit conversion or range check, so values keep whatever units the caller
        // used, and a NaN or out-of-range latitude is stored as is.
        latitude = targetLatitude;
        longitude = targetLongitude;
        altitude = targetAltitude;
        accuracy = targetAccuracy;
        heading = targetHeading;
        speed = targetSpeed;
        watchID = targetWatchID;
    }

    //----------------------//
    //  Getters and Setters //
    //----------------------//
    public float getAccuracy()
    {
        return accuracy;
    }

    public double getAltitude()
    {
        return altitude;
    }

    public float getHeading()
    {
        return heading;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public float getSpeed()
    {
        return speed;
    }

    public int getWatchID()
    {
        return watchID;
    }
}
