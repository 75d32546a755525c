/*
 * Reordering or inserting constants changes the ordinal each level is parcelled as.
 */
package net.dalnevex.client.android.call.webrtc;

/**
 * The quality of a call participant's network, as the conference screens show it. AudioConferenceItemModel
 * parcels it by ordinal.
 */
public enum NetworkQuality {
    UNKNOWN, GOOD, WEAK, POOR
}
