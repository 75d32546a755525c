// Stand-in for the Giphy SDK's pingback response (the Giphy SDK is not part of this build).
package com.giphy.sdk.analytics.network.response;

public class PingbackResponse {
}
