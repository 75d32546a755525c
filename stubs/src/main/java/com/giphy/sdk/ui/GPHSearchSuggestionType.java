// Stand-in for the Giphy SDK's search suggestion kinds (the Giphy SDK is not part of this build).
package com.giphy.sdk.ui;

public enum GPHSearchSuggestionType {
    Trending, Recents, Text
}
