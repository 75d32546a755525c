/*
 * Lazily caches, in static fields, whether the device reports a phone type and which activities
 * handle a privileged call intent. `asInterface` and `asBinder(Context)` run `init` when the
 * `initialized` flag is false and otherwise return the cached values. `INotificationSideChannel`
 * clears the flag so that the next query recomputes everything.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class getDefaultDarkScrim {
    private static ResolveInfo resolveInfo = null;
    private static List<ResolveInfo> activities = null;
    private static boolean hasPhone = false;
    private static boolean initialized = false;

    public static List<ResolveInfo> asBinder(Context ctx, Intent intent) {
        PackageManager pm = ctx.getPackageManager();
        try {
            return pm.queryIntentActivities(intent, 65600);
        } catch (NullPointerException e) {
            return new ArrayList<>();
        }
    }

    public static boolean asInterface(Context ctx) {
        if (!initialized) {
            init(ctx);
        }
        return hasPhone;
    }

    private static void init(Context ctx) {
        boolean phone;
        // `TelephonyManager.PHONE_TYPE_NONE` is 0, so any other type counts as having a phone.
        if (((TelephonyManager) ctx.getSystemService("phone")).getPhoneType() != 0) {
            phone = true;
        } else {
            phone = false;
        }
        hasPhone = phone;
        // Builds the call intent for the number "123" and resolves it both as a list of activities
        // and as a single best match.
        Intent intent = onTransact("123");
        activities = asBinder(ctx, intent);
        resolveInfo = ctx.getPackageManager().resolveActivity(intent, 65536);
        // The flag is set only after every cached value is filled in. If a query throws, the next
        // call retries.
        initialized = true;
    }

    public static void INotificationSideChannel() {
        initialized = false;
    }

    public static Intent onTransact(String number) {
        Intent callIntent = new Intent("android.intent.action.CALL_PRIVILEGED");
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("").appendPath(number);
        callIntent.setData(builder.build());
        return callIntent;
    }

    public static final List<ResolveInfo> asBinder(Context ctx) {
        if (!initialized) {
            init(ctx);
        }
        return activities;
    }
}
