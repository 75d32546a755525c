/*
 * Resolves the launcher activity from the manifest's MAIN and LAUNCHER intent, builds it with
 * Robolectric and records what the start reached in a Result. On success the visible non-empty
 * texts are collected depth-first and the decor view is drawn into a PNG. Any throwable from
 * building the activity is stored in Result.failure instead, and the screenshot is then skipped.
 * The test method only prints the outcome; StartTest asserts on it.
 */
package net.dalnevex.client.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start under Robolectric: launches the manifest's launcher activity as a device would,
 * prints the visible texts of its first screen and saves a screenshot to target/screenshot.png.
 * Run it with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** What the start reached: the launcher's visible texts, or the exception that stopped it. */
    public static final class Result {
        /**
         * Filled in the order the views are visited, parents before children.
         */
        public final List<String> texts = new ArrayList<>();
        /**
         * Null when the activity was built; when set, texts is empty.
         */
        public Throwable failure;
    }

    public static Result launch(File screenshot) throws Exception {
        Result result = new Result();
        // setPackage restricts resolution to this app, so another app's launcher cannot be chosen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Makes the intent explicit, as a device's launcher would, before it is handed to the
        // activity.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity;
        try {
            // asSubclass throws ClassCastException if the resolved class is not an Activity, which
            // is then caught below.
            activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                    .setup().get();
        } catch (Throwable failure) {
            result.failure = failure;
            return result;
        }
        View root = activity.getWindow().getDecorView();
        collectTexts(root, result.texts);
        // A decor view that was never laid out has zero size, and createBitmap rejects zero
        // dimensions.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return result;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible or gone views and all their children are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Result result = launch(new File("target/screenshot.png"));
        // Either branch passes; the test fails only if launch itself throws, for example while
        // writing the screenshot.
        if (result.failure != null) {
            System.out.println("The launcher stopped with:");
            result.failure.printStackTrace(System.out);
        } else {
            System.out.println("Launcher screen texts: " + result.texts);
            System.out.println("Screenshot: target/screenshot.png");
        }
    }
}
