package o;

/**
 * Empty marker type, passed into a shouldDelayChildPressedState constructor that ignores it.
 */
public final class shouldHideActionBarOnFling {}
