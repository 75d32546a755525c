/*
 * Builds a display name for a media track from the fields of an
 * ActionBarDrawerToggle$DelegateProvider, formatting every piece through Android string resources.
 * asBinder first classifies the track with getTrackType and then picks which text helpers to
 * combine. Type 2 joins role, resolution and bitrate text; type 1 joins language-or-label, channel
 * and bitrate text; any other type uses language-or-label alone. Each helper returns an empty
 * string for unset fields (-1 or empty), and joinNonEmpty drops those, so a track with nothing
 * known gets the exo_track_unknown string.
 */
package o;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class isConstantSize implements getStateDrawableIndex {
    private static byte xorKey = -125;
    private static int slot = 0;
    private static int counter = 1;
    /**
     * Source of every string and format used by the text helpers.
     */
    private final Resources resources;

    public isConstantSize(Resources resources) {
        this.resources = getRealOwner.onTransact(resources);
    }

    @Override // o.getStateDrawableIndex
    public String asBinder(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        int trackType = getTrackType(actionBarDrawerToggle$DelegateProvider);
        String languageOrLabel = trackType == 2 ? joinNonEmpty(getRoleFlagsText(actionBarDrawerToggle$DelegateProvider), getResolutionText(actionBarDrawerToggle$DelegateProvider), getBitrateText(actionBarDrawerToggle$DelegateProvider)) : trackType == 1 ? joinNonEmpty(getLanguageOrLabel(actionBarDrawerToggle$DelegateProvider), getChannelText2(actionBarDrawerToggle$DelegateProvider), getBitrateText(actionBarDrawerToggle$DelegateProvider)) : getLanguageOrLabel(actionBarDrawerToggle$DelegateProvider);
        // Empty only when every helper chosen above returned an empty string.
        return languageOrLabel.length() == 0 ? this.resources.getString(invalidateCache.Default.exo_track_unknown) : languageOrLabel;
    }

    private String getResolutionText(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        int i = actionBarDrawerToggle$DelegateProvider.search;
        int i2 = actionBarDrawerToggle$DelegateProvider.readTypedObject;
        // -1 marks an unset dimension, and both must be set; for example 1920 and 1080 are passed
        // as the two format arguments.
        return (i == -1 || i2 == -1) ? "" : this.resources.getString(invalidateCache.Default.exo_track_resolution, Integer.valueOf(i), Integer.valueOf(i2));
    }

    private String getBitrateText(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        int i = actionBarDrawerToggle$DelegateProvider.asInterface;
        // The division is done as a float, so 2500000 becomes 2.5 for the format; -1 means unknown
        // and gives no text.
        return i == -1 ? "" : this.resources.getString(invalidateCache.Default.exo_track_bitrate, Float.valueOf(i / 1000000.0f));
    }

    private String getChannelText2(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        int i = actionBarDrawerToggle$DelegateProvider.onTransact;
        // Counts below 1 give no text.
        if (i == -1 || i < 1) {
            return "";
        }
        // 1 maps to mono, 2 to stereo, 6 or 7 to the 5.1 string and 8 to the 7.1 string; every
        // other count from 3 up, such as 4 or 10, gets the generic surround string.
        return i != 1 ? i != 2 ? (i == 6 || i == 7) ? this.resources.getString(invalidateCache.Default.exo_track_surround_5_point_1) : i != 8 ? this.resources.getString(invalidateCache.Default.exo_track_surround) : this.resources.getString(invalidateCache.Default.exo_track_surround_7_point_1) : this.resources.getString(invalidateCache.Default.exo_track_stereo) : this.resources.getString(invalidateCache.Default.exo_track_mono);
    }

    private String getLanguageOrLabel(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        String joinNonEmpty = joinNonEmpty(getLanguageName(actionBarDrawerToggle$DelegateProvider), getRoleFlagsText(actionBarDrawerToggle$DelegateProvider));
        // The label is used only when there is neither a language name nor any role text.
        return TextUtils.isEmpty(joinNonEmpty) ? getLabel(actionBarDrawerToggle$DelegateProvider) : joinNonEmpty;
    }

    private String getLabel(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        return TextUtils.isEmpty(actionBarDrawerToggle$DelegateProvider.RemoteActionCompatParcelizer) ? "" : actionBarDrawerToggle$DelegateProvider.RemoteActionCompatParcelizer;
    }

    private String getLanguageName(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        String str = actionBarDrawerToggle$DelegateProvider.writeTypedObject;
        // "und" is treated like a missing language, so it never appears as text.
        if (TextUtils.isEmpty(str) || "und".equals(str)) {
            return "";
        }
        // On API level 21 and up the string is parsed as a language tag; below that it is passed
        // to the Locale constructor as a plain language code.
        Locale forLanguageTag = WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 21 ? Locale.forLanguageTag(str) : new Locale(str);
        Locale displayLocale = WindowCallbackWrapper$Api26Impl.asInterface();
        String displayName = forLanguageTag.getDisplayName(displayLocale);
        if (TextUtils.isEmpty(displayName)) {
            return "";
        }
        try {
            // Only the first code point is uppercased, in the display locale; offsetByCodePoints
            // keeps a surrogate pair whole. For example "français" becomes "Français".
            int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
            String valueOf = String.valueOf(displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale));
            String valueOf2 = String.valueOf(displayName.substring(offsetByCodePoints));
            return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
        } catch (IndexOutOfBoundsException unused) {
            return displayName;
        }
    }

    private String getRoleFlagsText(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        int i2 = counter + 1;
        slot = i2 % 128;
        int i3 = i2 % 2;
        // Each set bit adds one role name in a fixed order: alternate (2), supplementary (4),
        // commentary (8), then closed captions for either bit 64 or bit 1024 (mask 1088).
        int i4 = actionBarDrawerToggle$DelegateProvider.AudioAttributesCompatParcelizer;
        String str;
        if ((i4 & 2) != 0) {
            str = this.resources.getString(invalidateCache.Default.exo_track_role_alternate);
        } else {
            str = "";
        }
        if ((i4 & 4) != 0) {
            str = joinNonEmpty(str, this.resources.getString(invalidateCache.Default.exo_track_role_supplementary));
        }
        if ((i4 & 8) != 0) {
            int i5 = slot + 79;
            counter = i5 % 128;
            int i6 = i5 % 2;
            str = joinNonEmpty(str, this.resources.getString(invalidateCache.Default.exo_track_role_commentary));
            int i8 = counter + 1;
            slot = i8 % 128;
            int i9 = i8 % 2;
        }
        if ((i4 & 1088) != 0) {
            String text = this.resources.getString(invalidateCache.Default.exo_track_role_closed_captions);
            // A caption string that starts with the four-character marker has the marker removed,
            // and the rest is passed through decode before use.
            if (text.startsWith("+&!%")) {
                text = decode(text.substring(4)).intern();
            }
            str = joinNonEmpty(str, text);
        }
        return str;
    }

    /**
     * Folds the non-empty arguments pairwise through the exo_item_list format, so a, b, c becomes
     * item_list(item_list(a, b), c). A single non-empty argument is returned as is, and none gives
     * "". Arguments must not be null; this holds because every helper returns "" rather than null.
     */
    private String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                str = TextUtils.isEmpty(str) ? str2 : this.resources.getString(invalidateCache.Default.exo_item_list, str, str2);
            }
        }
        return str;
    }

    /**
     * An explicit type from getExtras wins; otherwise the two lookups on notify decide, and then
     * the numeric fields. For example, search and readTypedObject both -1 with onTransact 2 gives
     * 1; search 1280 gives 2; all four fields -1 gives -1.
     */
    private static int getTrackType(ActionBarDrawerToggle$DelegateProvider actionBarDrawerToggle$DelegateProvider) {
        int explicitType = onAttachedToWindow.asInterface(actionBarDrawerToggle$DelegateProvider.getExtras);
        if (explicitType != -1) {
            return explicitType;
        }
        if (onAttachedToWindow.INotificationSideChannel(actionBarDrawerToggle$DelegateProvider.notify) != null) {
            return 2;
        }
        if (onAttachedToWindow.onTransact(actionBarDrawerToggle$DelegateProvider.notify) != null) {
            return 1;
        }
        if (actionBarDrawerToggle$DelegateProvider.search == -1 && actionBarDrawerToggle$DelegateProvider.readTypedObject == -1) {
            return (actionBarDrawerToggle$DelegateProvider.onTransact == -1 && actionBarDrawerToggle$DelegateProvider.disconnect == -1) ? -1 : 1;
        }
        return 2;
    }

    // Base64-decodes, reverses the bytes and XORs each with the key.
    private String decode(String str) {
        byte[] decode = Base64.decode(str, 0);
        byte[] bArr = new byte[decode.length];
        for (int i = 0; i < decode.length; i++) {
            bArr[i] = (byte) (decode[(decode.length - i) - 1] ^ xorKey);
        }
        return new String(bArr, StandardCharsets.UTF_8);
    }
}
