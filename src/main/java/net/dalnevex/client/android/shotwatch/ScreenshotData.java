package net.dalnevex.client.android.shotwatch;

/**
 * A screenshot the screenshot watcher saw; the screens only receive it (onScreenShotTaken).
 */
public class ScreenshotData {
}
