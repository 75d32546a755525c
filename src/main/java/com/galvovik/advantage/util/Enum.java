/*
 * Groups the fixed value sets used in the program as nested enums: resize close-button positions,
 * connection types, ad and placement types, view states, forced orientation, size units and
 * loading outcomes.
 */
package com.galvovik.advantage.util;

/**
 * Importing this class hides java.lang.Enum by its simple name in that file. Nested enums are
 * implicitly static, so the static keyword on some of them changes nothing.
 */
public final class Enum
{

   

    // Resize Properties
    public enum ResizeCustomClosePosition
    {
        TOP_LEFT, TOP_RIGHT, TOP_CENTER, CENTER, BOTTOM_LEFT,
        BOTTOM_RIGHT, BOTTOM_CENTER
    }

    // Connection Types
    public enum ConnectionType
    {
        UNKNOWN, ETHERNET, CELL, CELL_2G, CELL_3G, CELL_4G
    }

    // Advertisement Types
    public static enum AdTypes
    {
        NONE, ONE_PART, TWO_PART
    }

    // Placement Types
    public static enum PlacementTypes
    {
        INLINE, INTERSTITIAL
    }

    // States
    public enum States
    {
        LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN, ERROR, OFFLINE
    }

    public enum ForceOrientationProperties
    {
        PORTRAIT, LANDSCAPE, NONE
    }
    public enum SizeMeasures
    {
        PX, DIP
    }
    public static enum LoadingStatus
    {
        LOAD_WITHOUT_ERROR, LOAD_WITH_ERROR, LOAD_WITHOUT_CAMPAIGN
    }
}
