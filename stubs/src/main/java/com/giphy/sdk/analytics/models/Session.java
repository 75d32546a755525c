// Stand-in for the Giphy SDK's analytics session (the Giphy SDK is not part of this build).
package com.giphy.sdk.analytics.models;

public class Session {
}
