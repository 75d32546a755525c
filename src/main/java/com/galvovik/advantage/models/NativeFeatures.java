/*
 * Lists which device features are reported as supported, with one Boolean flag per feature under
 * its JsonField name. The only constructor starts all seventeen flags at false. A feature
 * therefore reads as supported only after a caller sets its public field to true.
 */
package com.galvovik.advantage.models;

import com.galvovik.advantage.json.JsonField;

/**
 * The flags are boxed Booleans, so unlike primitives they can hold null if a caller assigns it,
 * and that null would go out as it is.
 */
public class NativeFeatures
{

    //-------------//
    //  VARIABLES  //
    //-------------//
    @JsonField(name = "supportsSMS")
    public Boolean supportsSMS;
    @JsonField(name = "supportsTel")
    public Boolean supportsTel;
    @JsonField(name = "supportsCalendar")
    public Boolean supportsCalendar;
    @JsonField(name = "supportsStorePicture")
    public Boolean supportsStorePicture;
    @JsonField(name = "supportsInlineVideo")
    public Boolean supportsInlineVideo;
    @JsonField(name = "supportsLocation")
    public Boolean supportsLocation;
    @JsonField(name = "supportsRotation")
    public Boolean supportsRotation;
    @JsonField(name = "supportsCompass")
    public Boolean supportsCompass;
    @JsonField(name = "supportsAccelerometer")
    public Boolean supportsAccelerometer;
    @JsonField(name = "supportsGyroscope")
    public Boolean supportsGyroscope;
    @JsonField(name = "supportsLight")
    public Boolean supportsLight;
    @JsonField(name = "supportsPressure")
    public Boolean supportsPressure;
    @JsonField(name = "supportsTemperature")
    public Boolean supportsTemperature;
    @JsonField(name = "supportsHumidity")
    public Boolean supportsHumidity;
    @JsonField(name = "supportsPedometer")
    public Boolean supportsPedometer;
    @JsonField(name = "supportsProximity")
    public Boolean supportsProximity;
    @JsonField(name = "supportsContact")
    public Boolean supportsContact;

    public NativeFeatures()
    {
        // Autoboxing turns false into Boolean.FALSE, so every flag starts with that one shared
        // instance. Boolean is immutable, so later setting one flag leaves the others unchanged.
        Boolean f = false;
        supportsSMS = f;
        supportsTel = f;
        supportsCalendar = f;
        supportsStorePicture = f;
        supportsInlineVideo = f;
        supportsLocation = f;
        supportsRotation = f;
        supportsCompass = f;
        supportsAccelerometer = f;
        supportsGyroscope = f;
        supportsLight = f;
        supportsPressure = f;
        supportsTemperature = f;
        supportsHumidity = f;
        supportsPedometer = f;
        supportsProximity = f;
        supportsContact = f;
    }
}
