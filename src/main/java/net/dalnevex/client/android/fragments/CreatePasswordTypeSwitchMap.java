package net.dalnevex.client.android.fragments;

/**
 * This array is indexed by TYPE ordinal. A 0 entry means no case, so a constant missing at runtime
 * takes the default branch.
 */
class CreatePasswordTypeSwitchMap {
    // Maps each TYPE ordinal to its switch case label
    static final int[] TYPE_CASES = new int[SettingsPrivacyActivationCreatePasswordFragment.TYPE.values().length];

    static {
        // Constants missing at runtime are skipped
        try {
            TYPE_CASES[SettingsPrivacyActivationCreatePasswordFragment.TYPE.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_CASES[SettingsPrivacyActivationCreatePasswordFragment.TYPE.CONFIRM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_CASES[SettingsPrivacyActivationCreatePasswordFragment.TYPE.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
