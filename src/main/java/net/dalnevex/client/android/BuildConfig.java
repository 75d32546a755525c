package net.dalnevex.client.android;

/**
 * Build settings of the app (the Android build generates this class; the Maven build has it as source).
 */
public final class BuildConfig {
    /** The app shows its intro screens (IntroScreenActivity) after the first login. */
    public static final boolean IS_INTRO_SCREENS_ENABLED = true;
}
