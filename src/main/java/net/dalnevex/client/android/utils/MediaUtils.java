/*
 * Answers questions about media and files from names, URIs and file headers: readable sizes,
 * extensions and MIME types, display names, durations, and whether a GIF is animated. It also
 * builds a static map image URL, a folder per identity for avatars, and android.resource URIs.
 * Failures inside getFileName, getDuration and isAnimatedGif are logged through LogUtil and
 * answered with a fallback value instead of an exception.
 */
package net.dalnevex.client.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/** Media and file name helpers. */
public class MediaUtils {

    /** A byte count for display: B, KB, MB or GB. */
    public static String getFileSize(long size) {
        // Below 1024 the raw count is shown, negatives included; for example, 500 gives 500 B.
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Division stops at TB. For example, 1536 gives 1.5 KB, 1048576 gives 1.0 MB, and larger
        // values still show in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** The extension of a file name (lower case, without the dot); empty when there is none. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // No dot, a dot only in a folder part such as dir.v1/readme, or a trailing dot all give an
        // empty string. archive.tar.gz gives gz, and .bashrc gives bashrc.
        if (dot < 0 || dot < fileName.lastIndexOf('/') || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static String getFileExtension(File file) {
        return file == null ? "" : getFileExtension(file.getName());
    }

    public static String getMimeTypeFromExtension(String extension) {
        if (extension == null) {
            return null;
        }
        // Lower-casing lets JPG and jpg look up the same entry, and an unknown extension gives
        // null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    public static String getMimeType(File file) {
        return getMimeTypeFromExtension(getFileExtension(file));
    }

    /** Display name of a content or file URI. */
    public static String getFileName(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // Only content URIs are queried for DISPLAY_NAME. File URIs, failed queries and null names
        // fall back to the last path segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /** Duration of an audio or video in milliseconds, 0 when unknown. */
    public static long getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string of milliseconds. A missing value gives 0,
            // and an unparsable one is caught below and also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return 0;
        } finally {
            try {
                // release runs in every case, and its own failure is only logged.
                retriever.release();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    /** URL of a static map image of the given size centred on and marking the position. */
    public static String getDownloadMapURL(double latitude, double longitude, int width, int height) {
        // Locale.US keeps a dot as the decimal separator, where some locales would write a comma
        // into the query; %f prints six decimals.
        String position = String.format(Locale.US, "%f,%f", latitude, longitude);
        return "https://staticmap.openstreetmap.de/staticmap.php?center=" + position + "&zoom=15&size=" + width + "x" + height
                + "&markers=" + position + ",red-pushpin";
    }

    /** Folder where the downloaded avatars of the identity are kept. */
    public static String getProfileAvatarDownloadCompletePath(Context context, String userIdentity) {
        // The identity string becomes a folder name under files/avatars, and the folder is created
        // on each call if it is missing.
        File folder = new File(new File(context.getFilesDir(), "avatars"), userIdentity);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** android.resource URI of a drawable or mipmap resource. */
    public static Uri getUriToDrawable(Context context, int resourceId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resourceId)
                + '/' + resources.getResourceTypeName(resourceId) + '/' + resources.getResourceEntryName(resourceId));
    }

    /** True for a GIF file with more than one frame. */
    public static boolean isAnimatedGif(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] header = new byte[6];
            // Fewer than six header bytes, or no GIF signature, returns false without scanning
            // further.
            if (in.read(header) != 6 || header[0] != 'G' || header[1] != 'I' || header[2] != 'F') {
                return false;
            }
            // Count graphic control extensions (0x21 0xF9 0x04); each frame of an animation has one.
            int frames = 0;
            // b0 and b1 hold the two bytes before b, forming a sliding three-byte window. The
            // second match returns at once, while a file with one frame is read to the end.
            int b0 = -1, b1 = -1, b;
            while ((b = in.read()) != -1) {
                if (b0 == 0x21 && b1 == 0xF9 && b == 0x04 && ++frames > 1) {
                    return true;
                }
                b0 = b1;
                b1 = b;
            }
            return false;
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
            return false;
        }
    }
}
